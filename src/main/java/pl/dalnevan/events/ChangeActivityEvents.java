/*
 * Events that ask for a switch to the payment, login or main screen; only the payment one carries
 * data.
 */
package pl.dalnevan.events;

import com.byoutline.eventcallback.ResponseEvent;

import pl.dalnevan.dto.PaymentResponseDTO;

public class ChangeActivityEvents {

    /**
     * The topUp flag is final and set by both constructors; paymentInfo is either passed to the
     * second constructor or filled later by setResponse, which overwrites any earlier value.
     */
    public static class StartPaymentActivity implements ResponseEvent<PaymentResponseDTO> {
        public final boolean topUp;
        public PaymentResponseDTO paymentInfo;

        public StartPaymentActivity(boolean isTopUp) {
            this.topUp = isTopUp;
        }

        public StartPaymentActivity(boolean isTopUp, PaymentResponseDTO paymentInfo) {
            this.paymentInfo = paymentInfo;
            this.topUp = isTopUp;
        }

        @Override
        public void setResponse(PaymentResponseDTO response) {
            this.paymentInfo = response;
        }
    }

    public static class StartLoginActivity {
    }

    public static class StartMainActivity {
    }
}
