package com.byoutline.secretsauce.activities;

/**
 * Stand-in for secretsauce's StubHostActivityV4 (com.byoutline.secretsauce, not served by the
 * registry): a host that does nothing, for a fragment that is not attached.
 */
public class StubHostActivityV4 implements HostActivityV4 {

    @Override
    public void hideKeyboard() {
    }

    @Override
    public void onUserTouch() {
    }

    @Override
    public void onFragmentNavigation() {
    }
}
