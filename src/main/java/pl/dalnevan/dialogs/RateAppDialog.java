package pl.dalnevan.dialogs;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;

import pl.dalnevan.R;
import pl.dalnevan.events.AppRatedEvent;

public class RateAppDialog extends DialogFragment {

    public static RateAppDialog newInstance() {
        RateAppDialog rateAppDialog = new RateAppDialog();
        // The arguments bundle is empty; nothing in this class reads it.
        Bundle args = new Bundle();
        rateAppDialog.setArguments(args);
        return rateAppDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogTheme_GustoDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_dialog_rate_app, container, false);
        ButterKnife.inject(this, rootView);
        setCancelable(false);

        return rootView;
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_rate_cancel_button_tv:
                RateAppDialog.this.dismiss();
                break;
            case R.id.dialog_rate_save_button_tv:
                final String appPackage = getActivity().getPackageName();
                final String marketUrl = "market://details?id=" + appPackage;

                Uri uri = Uri.parse(marketUrl);
                Intent goMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(goMarket);
                    // The event is posted only after startActivity returns without throwing.
                    // Because it is sticky, subscribers that register later still receive the last
                    // one.
                    EventBus.getDefault().postSticky(new AppRatedEvent());
                } catch (ActivityNotFoundException e) {
                    // no app can open the store link
                }
                // The dialog closes whether or not the store page could be opened.
                RateAppDialog.this.dismiss();
                break;
        }
    }
}
