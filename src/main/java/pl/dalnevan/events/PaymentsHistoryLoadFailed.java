/*
 * Wraps the RetrofitError from a failed load so receivers can inspect it through getError.
 */
package pl.dalnevan.events;

import retrofit.RetrofitError;

public class PaymentsHistoryLoadFailed {
    private RetrofitError error;

    public PaymentsHistoryLoadFailed(RetrofitError error) {
        this.error = error;
    }

    public RetrofitError getError() {
        return error;
    }
}
