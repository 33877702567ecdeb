/*
 * Contact screen offering a phone call or an email form. After binding views, onCreateView adapts
 * the call row to the device. Without telephony the row stops taking clicks, the arrow is hidden
 * and the number text is shown. Both actions are handed to hostActivity.
 */
package pl.dalnevan.fragments;

import pl.dalnevan.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.byoutline.secretsauce.views.CustomFontTextView;

import pl.dalnevan.utils.Utility;

public class ContactFragment extends DalneVanFragment {

    LinearLayout callToCmokRow;

    ImageView callToCmokArrow;

    CustomFontTextView callToCmokNumber;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_contact, container, false);
        ButterKnife.inject(this, rootView);
        updateCallVisibility();
        return rootView;
    }

    /**
     * Views change only in the no-telephony case; on a device with telephony the layout's defaults
     * stand.
     */
    protected final void updateCallVisibility() {
        if (!Utility.hasTelephony(getContext())) {
            callToCmokRow.setClickable(false);
            callToCmokArrow.setVisibility(View.GONE);
            callToCmokNumber.setVisibility(View.VISIBLE);
        }
    }

    public void callToCmok() {
        hostActivity.callCmok();
    }

    public void emailContact() {
        // A new EmailContactFragment is created on each click and shown through the host's
        // replaceFragment.
        hostActivity.replaceFragment(new EmailContactFragment(), true, false);
    }

    @Override
    public String getTitle() {
        return getString(R.string.contact_title);
    }

    @Override
    public boolean isTitleOptionEnabled() {
        return false;
    }
}
