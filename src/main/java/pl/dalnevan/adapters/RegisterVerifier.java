/*
 * Callback for a number row's register button; it receives the number's raw msisdn.
 */
package pl.dalnevan.adapters;

public interface RegisterVerifier {
    void onRegisterClick(String msisdn);
}
