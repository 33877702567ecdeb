package com.byoutline.secretsauce.activities;

/**
 * Stand-in for secretsauce's HostActivityV4 (com.byoutline.secretsauce, not served by the
 * registry): what a fragment asks of the activity hosting it.
 */
public interface HostActivityV4 {

    /**
     * Hides the soft keyboard.
     */
    void hideKeyboard();

    /**
     * The user touched the screen outside a text field.
     */
    void onUserTouch();

    /**
     * A fragment starts navigating away.
     */
    void onFragmentNavigation();
}
