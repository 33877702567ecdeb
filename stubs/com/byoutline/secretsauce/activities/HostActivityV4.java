package com.byoutline.secretsauce.activities;

/**
 * Stand-in for secretsauce's HostActivityV4 (com.byoutline.secretsauce, not served by the
 * registry): what a fragment asks of the activity hosting it. The names are the ones the app's
 * code calls.
 */
public interface HostActivityV4 {

    /**
     * Hides the soft keyboard.
     */
    void i();

    /**
     * The user touched the screen outside a text field.
     */
    void u_();

    /**
     * A fragment starts navigating away.
     */
    void v_();
}
