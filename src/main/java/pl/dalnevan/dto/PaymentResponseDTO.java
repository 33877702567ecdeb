package pl.dalnevan.dto;

import android.text.TextUtils;

import java.util.Map;

public class PaymentResponseDTO {
    public int orderId;
    public String redirectUrl;
    public String paymentUrl;
    public Map<String, String> parameters;

    public String getPaymentUrl() {
        // falls back to redirectUrl when no paymentUrl is given
        if (TextUtils.isEmpty(this.paymentUrl)) {
            return redirectUrl;
        }
        return paymentUrl;
    }
}
