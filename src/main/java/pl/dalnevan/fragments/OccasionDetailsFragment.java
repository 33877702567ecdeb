/*
 * Shows one occasion's details and lets the user request its code and then copy it. The occasion
 * arrives in the fragment arguments, or in saved state after recreation, and populateViews fills
 * the bound views and picks the layout from the occasion's state. Tapping the code button while
 * AVAILABLE asks OccasionsManager to activate the coupon; the answer returns over EventBus, which
 * reaches this fragment only between onResume and onPause, and onCodeReceived then switches the
 * screen to OWNED. Once OWNED, the same button copies the code to the clipboard.
 */
package pl.dalnevan.fragments;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.byoutline.secretsauce.events.HideWaitFragmentEvent;
import com.byoutline.secretsauce.events.ShowWaitFragmentEvent;
import com.byoutline.secretsauce.utils.LogUtils;
import com.byoutline.secretsauce.utils.ViewUtils;
import com.byoutline.secretsauce.views.CustomFontTextView;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

import pl.dalnevan.Constants;
import pl.dalnevan.R;
import pl.dalnevan.dagger.Injector;
import pl.dalnevan.events.FetchOccasionCodeErrorEvent;
import pl.dalnevan.events.RefreshOccasionsAfterCodeRequestErrorEvent;
import pl.dalnevan.events.RequestedCodeFoundEvent;
import pl.dalnevan.managers.OccasionsManager;
import pl.dalnevan.model.OccasionBundle;
import pl.dalnevan.model.OccasionDetailsWrapper;
import pl.dalnevan.utils.ImageLoader;
import pl.dalnevan.views.ParallaxScrollView;

/**
 * Fragment for displaying Occasion promotion details.
 */
public class OccasionDetailsFragment extends DalneVanFragment implements View.OnClickListener {

    public static final String LOG_TAG = LogUtils.makeLogTag(OccasionDetailsFragment.class);
    /**
     * Key used both for the creation arguments and for the saved instance state, so onViewCreated
     * can read the occasion from either bundle.
     */
    private static final String OCCASION_ARG = "OCCASION_ARG";
    private static final String CODE_REFRESH_ARG = "CODE_REFRESH_ARG";

    /**
     * Set in onViewCreated and then mutated by onCodeReceived, so the saved copy carries the
     * received code and OWNED state.
     */
    private OccasionDetailsWrapper occasionDetails;

    /**
     * Package-private so the view injector can assign these; they are null until
     * ButterKnife.inject runs in onCreateView.
     */
    CustomFontTextView benefitDescriptionTv;
    CustomFontTextView promotionTermBtnTv;
    CustomFontTextView getCodeBtnTv;
    CustomFontTextView codeTv;
    CustomFontTextView headerTv;
    ImageView mainBackgroundIv;
    CustomFontTextView itemNameTv;
    CustomFontTextView codeTopTv;
    CustomFontTextView benefitItemDescriptionTv;
    LinearLayout benefitsFetchedLayout;
    ParallaxScrollView parallaxScroll;

    @Inject
    OccasionsManager occasionsManager;

    private View rootView;
    /**
     * Decides what the code button does in handleGetCodeClick; set by updateStateViews and
     * switched to OWNED by onCodeReceived.
     */
    private OccasionBundle.OccasionState occasionState;
    /**
     * While true, an AVAILABLE click shows the wait screen but does not call activateCoupon; set
     * after a null code or a refresh error event and cleared after each RequestedCodeFoundEvent.
     */
    private boolean codeRefresh = false;
    private ClipboardManager clipboardManager;

    /**
     * The wrapper goes through putSerializable, so it must be Serializable for the arguments to
     * survive recreation.
     */
    public static OccasionDetailsFragment newInstance(OccasionDetailsWrapper occasion) {
        OccasionDetailsFragment fragment = new OccasionDetailsFragment();
        Bundle args = new Bundle();
        args.putSerializable(OCCASION_ARG, occasion);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injector.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.benefit_details_fr, container, false);
        // Must run before bindClickListeners, which dereferences the injected button fields.
        ButterKnife.inject(this, rootView);
        Injector.inject(this);
        bindClickListeners();
        return rootView;
    }

    private void bindClickListeners() {
        promotionTermBtnTv.setOnClickListener(this);
        getCodeBtnTv.setOnClickListener(this);
    }

    /**
     * Text fields come from the parameter but the image path uses the occasionDetails field; both
     * are the same object when called from onViewCreated. With sortIndex 3 the image path is
     * "/static/img/benefits/3_full.jpg", resolved against BASE_URL.
     */
    private void populateViews(OccasionDetailsWrapper occasion) {
        if (occasion == null) {
            return;
        }
        ViewUtils.setTextOrEmpty(itemNameTv, occasion.getBundle().code);
        ViewUtils.setTextOrEmpty(benefitItemDescriptionTv, occasion.getProduct().description);
        ViewUtils.setTextOrEmpty(benefitDescriptionTv,
                textBeforeSeparator(occasion.getProduct().longDescription));
        updateStateViews(occasion.getState(), occasion);
        ImageLoader.loadImage(mainBackgroundIv,
                "/static/img/benefits/" + occasionDetails.getBundle().sortIndex + "_full.jpg",
                getActivity(),
                Constants.BASE_URL);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(OCCASION_ARG, occasionDetails);
        outState.putSerializable(CODE_REFRESH_ARG, codeRefresh);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Saved state wins over arguments, so a code received before recreation is not lost and
        // the screen comes back as OWNED.
        occasionDetails = (OccasionDetailsWrapper) (savedInstanceState == null
                ? getArguments().getSerializable(OCCASION_ARG)
                : savedInstanceState.getSerializable(OCCASION_ARG)
        );
        codeRefresh = savedInstanceState != null && savedInstanceState.getBoolean(CODE_REFRESH_ARG, false);
        populateViews(occasionDetails);
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * OWNED shows the code and turns the button into a copy action; AVAILABLE hides the
     * fetched-code block; any other state throws IllegalArgumentException.
     */
    private void updateStateViews(OccasionBundle.OccasionState occasionState, OccasionDetailsWrapper occasion) {
        this.occasionState = occasionState;
        switch (occasionState) {
            case OWNED:
                getCodeBtnTv.setText(getString(R.string.copy_to_clipborad));
                ViewUtils.setVisible(headerTv, true);
                ViewUtils.setVisible(codeTv, true);
                codeTv.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                codeTv.setText(occasion.getOccasionCode());
                // Line count is only known after layout.
                codeTv.post(new Runnable() {
                    @Override
                    public void run() {
                        updateCodeLayout();
                    }
                });
                break;
            case AVAILABLE:
                ViewUtils.setVisible(benefitsFetchedLayout, false);
                break;
            default:
                throw new IllegalArgumentException("Not supported Occasion Type : " + occasionState.name());
        }
    }

    /**
     * When the code wraps onto more than one line, the top label replaces the header; nothing here
     * switches back for a shorter code.
     */
    private void updateCodeLayout() {
        if (codeTv.getLineCount() > 1) {
            headerTv.setVisibility(View.GONE);
            codeTopTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A null code leaves the state unchanged, shows a toast and sets codeRefresh. Otherwise the
     * code is stored in the product and the state becomes OWNED before any view changes.
     */
    private void onCodeReceived(final String code) {
        if (code == null) {
            Toast.makeText(getContext(),
                    getString(R.string.no_code_received),
                    Toast.LENGTH_SHORT).show();
            codeRefresh = true;
            return;
        }
        occasionDetails.getProduct().occasionCode = code;
        occasionDetails.setState(OccasionBundle.OccasionState.OWNED);
        occasionState = OccasionBundle.OccasionState.OWNED;

        Animation animationFadeOut =
                AnimationUtils.loadAnimation(
                        getActivity().getApplicationContext(),
                        R.anim.fast_fade_out);
        animationFadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                benefitsFetchedLayout.setVisibility(View.VISIBLE);
                // Kept invisible until the posted runnable has measured the line count, so the
                // header-or-top-label choice is made before the code appears.
                codeTv.setVisibility(View.INVISIBLE);
                getCodeBtnTv.setText(getString(R.string.copy_to_clipborad));
                codeTv.setText(code);
                codeTv.post(new Runnable() {
                    @Override
                    public void run() {
                        updateCodeLayout();
                        codeTv.setVisibility(View.VISIBLE);
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // The fade, and with it the reveal in onAnimationEnd, runs only while the fetched block is
        // hidden, as it is after updateStateViews for AVAILABLE.
        if (benefitsFetchedLayout.getVisibility() != View.VISIBLE) {
            getCodeBtnTv.startAnimation(animationFadeOut);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.promotion_partner_site_btn_tv:
                try {
                    // The partner address is whatever follows the last '|' in longDescription,
                    // trimmed: "Deal| example.org" gives "example.org".
                    String address =
                            textAfterSeparator(occasionDetails.getProduct().longDescription).trim();
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(address)));
                } catch (ActivityNotFoundException anfe) {
                    Toast.makeText(getActivity(),
                            getString(R.string.url_unavailable),
                            Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.benefit_details_get_code_tv:
                handleGetCodeClick();
                break;
        }
    }

    private void handleGetCodeClick() {
        switch (occasionState) {
            case OWNED:
                copyCodeToClipboard();
                break;
            case AVAILABLE:
                EventBus.getDefault().post(new ShowWaitFragmentEvent());
                if (!codeRefresh) {
                    occasionsManager.activateCoupon(occasionDetails.getBundle().sortIndex,
                            occasionDetails.getLevel());
                }
                break;
        }
    }

    /**
     * Fires once on the next primary clip change and then unregisters itself, so each copy yields
     * one toast.
     */
    private ClipboardManager.OnPrimaryClipChangedListener clipChangeListener =
            new ClipboardManager.OnPrimaryClipChangedListener() {
        @Override
        public void onPrimaryClipChanged() {
            Toast.makeText(getActivity(),
                    getString(R.string.code_copied_to_clipboard),
                    Toast.LENGTH_SHORT).show();
            clipboardManager.removePrimaryClipChangedListener(clipChangeListener);
        }
    };

    private void copyCodeToClipboard() {
        String code = occasionDetails.getOccasionCode();

        clipboardManager =
                (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);

        // Registered before setPrimaryClip so that this very change triggers the toast; the
        // manager is kept in a field so the listener can remove itself.
        clipboardManager.addPrimaryClipChangedListener(clipChangeListener);

        ClipData clip = ClipData.newPlainText("code", code);
        clipboardManager.setPrimaryClip(clip);
    }

    /**
     * Returns the part before the first '|': "Deal| example.org" gives "Deal ". A '|' at index 0
     * or no '|' at all gives an empty string.
     */
    private String textBeforeSeparator(String text) {
        int position = text.indexOf("|");
        if (position > 0) {
            return text.substring(0, position);
        }
        return "";
    }

    /**
     * Mirrors textBeforeSeparator with the last '|'; a '|' only at index 0 or no '|' gives an
     * empty string.
     */
    private String textAfterSeparator(String text) {
        String result = "";
        int position = text.lastIndexOf("|");
        if (position > 0) {
            result = text.substring(position + 1, text.length());
        }
        return result;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Events are delivered only while resumed; a code arriving while paused is not seen by
        // this instance.
        EventBus.getDefault().register(this);
        // Re-applied on each resume, linking the scroll view to the background image.
        parallaxScroll.setImageViewToParallax(mainBackgroundIv);
    }

    @Override
    public void onPause() {
        // Unregisters before the superclass pause, mirroring the registration in onResume.
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Override
    public String getTitle() {
        return getString(R.string.benefit_details_screen_title);
    }

    @Override
    public boolean isTitleOptionEnabled() {
        return true;
    }

    /**
     * The wait screen is hidden before processing, and codeRefresh is cleared after onCodeReceived
     * has run.
     */
    public void onEventMainThread(RequestedCodeFoundEvent ev) {
        EventBus.getDefault().post(new HideWaitFragmentEvent());
        onCodeReceived(ev.getCode());
        codeRefresh = false;
    }

    /**
     * Only hides the wait screen; state and codeRefresh stay as they were, so the user can tap
     * again and trigger another activateCoupon.
     */
    public void onEventMainThread(FetchOccasionCodeErrorEvent ev) {
        EventBus.getDefault().post(new HideWaitFragmentEvent());
    }

    /**
     * Sets codeRefresh, so later AVAILABLE taps show the wait screen without calling
     * activateCoupon again.
     */
    public void onEventMainThread(RefreshOccasionsAfterCodeRequestErrorEvent e) {
        EventBus.getDefault().post(new HideWaitFragmentEvent());
        codeRefresh = true;
    }

}
