/*
 * Screen that confirms a bundle action for one phone number and posts
 * BundlesMngEvents.CancelRenewingBundleEvent when its button is clicked. onCreateView binds views,
 * injects NumbersManager, then reads the msisdn argument and builds a title highlighting the
 * selected name and the number. While resumed the fragment is registered on EventBus, and
 * CancelRenewingBundleClickedEvent pops it off the back stack. When destroyed it posts a sticky
 * PopBackBundlesListFragmentEvent.
 */
package pl.dalnevan.fragments;

import pl.dalnevan.R;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.byoutline.secretsauce.utils.LogUtils;
import com.byoutline.secretsauce.views.CustomFontTextView;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

import pl.dalnevan.dagger.Injector;
import pl.dalnevan.events.BundlesMngEvents;
import pl.dalnevan.events.PopBackBundlesListFragmentEvent;
import pl.dalnevan.events.ShowHideDialogsUiEvents;
import pl.dalnevan.managers.NumbersManager;
import pl.dalnevan.views.PaymentButtons;

public class DezactivateBundleFragment extends DalneVanFragment {

    /**
     * Bound by the view injector and nulled again by its reset.
     */
    CustomFontTextView titleTv;
    CustomFontTextView messageTxt;

    PaymentButtons paymentButtons;
    /**
     * Filled by Injector.inject in onCreateView, so it is null before that call.
     */
    @Inject
    NumbersManager numbersManager;

    /**
     * Phone number read from the "msisdn" argument; stays null when the fragment has no arguments.
     */
    private String msisdn;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_dezactivate_bundle, container, false);
        // Views must be bound and fields injected before readArguments, which uses paymentButtons
        // and numbersManager.
        ButterKnife.inject(this, v);
        Injector.inject(this);
        readArguments();
        return v;
    }

    private void readArguments() {
        Bundle arguments = getArguments();
        // Without an arguments bundle, the message and payment buttons keep their inflated state.
        if (arguments == null) {
            logInvalidArguments(arguments);
            return;
        }
        msisdn = arguments.getString("msisdn");
        // An empty or missing number is only logged; execution continues and the message is still
        // built.
        if (TextUtils.isEmpty(msisdn)) {
            logInvalidArguments(arguments);
        }
        paymentButtons.showMessage();
        updateMessage();

    }

    private void logInvalidArguments(Bundle args) {

        LogUtils.error(LOG_TAG, "Dialog called with invalid arguments: " + args);
    }

    private void updateMessage() {
        // The formatted resource text and msisdn are joined by one space, e.g. text T and number
        // 600100200 give "T 600100200".
        String numberString = getString(R.string.dezactivate_bundle_message, numbersManager.getSelectedName()) + " " + msisdn;
        messageTxt.setText(R.string.bundles_dialog_text_5);
        // highlights both the selected number's name and the msisdn in the title
        SpannableStringBuilder text = ActivateBundleFragment.buildSpannableText(getActivity(), R.color.color_status_due, numberString, numbersManager.getSelectedName());
        ActivateBundleFragment.highlightMatch(getActivity(), R.color.color_status_due, numberString, msisdn, text);
        titleTv.setText(text);
    }



    @Override
    public boolean isTitleOptionEnabled() {
        return true;
    }

    @Override
    public void onResume() {
        // Registers for events only while started; onPause unregisters, so clicks from dialogs reach
        // this fragment only when visible.
        super.onResume();
        // Sticky registration also delivers the latest already-posted sticky event of each
        // subscribed type.
        EventBus.getDefault().registerSticky(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Posted sticky so a subscriber that registers later still receives it.
        EventBus.getDefault().postSticky(new PopBackBundlesListFragmentEvent());
    }


    void dezactivateClicked(View v) {
        // The last sticky event of this type stays in the bus and is handed to any later sticky
        // subscriber.
        EventBus.getDefault().postSticky(new BundlesMngEvents.CancelRenewingBundleEvent("uuuid"));

    }

    public void onEventMainThread(ShowHideDialogsUiEvents.CancelRenewingBundleClickedEvent e) {
        // EventBus calls this on the main thread; it removes the top back-stack entry.
        getActivity().getSupportFragmentManager().popBackStack();
    }

    @Override
    public String getTitle() {
        return getString(R.string.dezactivate_bundle_title);
    }
}
