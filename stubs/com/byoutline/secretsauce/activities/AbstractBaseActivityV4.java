package com.byoutline.secretsauce.activities;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Stand-in for secretsauce's AbstractBaseActivityV4 (com.byoutline.secretsauce, not served by the
 * registry): an AppCompatActivity that hosts fragments, hiding the soft keyboard when the user
 * touches outside a text field or a fragment navigates away.
 */
public abstract class AbstractBaseActivityV4 extends AppCompatActivity implements HostActivityV4 {

    @Override
    public void hideKeyboard() {
        View focused = getCurrentFocus();
        if (focused != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
    }

    @Override
    public void onUserTouch() {
        hideKeyboard();
    }

    @Override
    public void onFragmentNavigation() {
        hideKeyboard();
    }
}
