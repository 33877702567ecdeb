/*
 * Shows a non-cancelable info dialog with a title, a text and a mode-dependent set of buttons, and
 * reports button clicks as dialog events. The factories chain down to newInstanceWithEvents, which
 * packs resource ids, uid, mode and event classes into the arguments bundle. onCreateView inflates
 * the layout, binds the views and then calls loadArguments, which reads the bundle into fields and
 * fills the views. The click handlers read those fields to post the success or negative event
 * class, together with TAG and uid, through EventPoster.
 */
package pl.dalnevan.dialogs;

import pl.dalnevan.R;
import android.annotation.TargetApi;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.byoutline.secretsauce.events.DialogEvent;
import com.byoutline.secretsauce.utils.LogUtils;
import com.byoutline.secretsauce.utils.ViewUtils;
import com.byoutline.secretsauce.views.CustomFontTextView;

import pl.dalnevan.events.EventPoster;

/**
 * Generic info dialog which posts a dialog event when one of its buttons is clicked.
 */
@TargetApi(11)
public class SimpleInfoGenericDialogFragment extends DialogFragment {
    public static final String TAG = SimpleInfoGenericDialogFragment.class.getSimpleName();
    private View rootView;
    private String text;
    private String title;
    private String uid;
    private Class<? extends DialogEvent> successEvent;
    private Class<? extends DialogEvent> negativeEvent;
    private int mode;

    CustomFontTextView dialogTitleTv;

    CustomFontTextView dialogTextTv;

    TextView dialogNegativeButtonTv;

    TextView dialogNeutralButtonTv;

    TextView dialogPositiveButtonTv;

    LinearLayout dialogButtonContainerLl;

    TextView dialogSecondButtonTv;

    FrameLayout dialogSaveButtonFl;

    /**
     * Uses the default button texts and no negative event, so the negative button only dismisses.
     */
    public static SimpleInfoGenericDialogFragment newInstance(int titleId, int textId, Class<? extends DialogEvent> successEvent, String uid, int mode) {
        return newInstanceWithButtons(titleId, textId, 0, 0, successEvent, uid, mode);
    }

    /**
     * @param positiveBtnTextStringId  may be 0 if default text will be used.
     * @param negativeButtonTextStringId may be 0 if default text will be used.
     */
    public static SimpleInfoGenericDialogFragment newInstanceWithButtons(int titleId, int textId,
            int positiveBtnTextStringId, int negativeButtonTextStringId, Class<? extends DialogEvent> successEvent, String uid, int mode) {
        return newInstanceWithEvents(titleId, textId, positiveBtnTextStringId, negativeButtonTextStringId, successEvent, null, uid, mode);
    }

    /**
     * Button text ids are stored only when greater than zero; with 0 the key is absent and
     * loadArguments keeps the layout's own button text. Event classes go in as Serializable, which
     * Class implements.
     */
    public static SimpleInfoGenericDialogFragment newInstanceWithEvents(int titleId, int textId,
            int positiveBtnTextStringId, int negativeButtonTextStringId,
            Class<? extends DialogEvent> successEvent, Class<? extends DialogEvent> negativeEvent, String uid, int mode) {
        SimpleInfoGenericDialogFragment fragment = new SimpleInfoGenericDialogFragment();
        Bundle args = new Bundle();
        args.putInt("dialog_title", titleId);
        args.putInt("dialog_text", textId);
        args.putString("dialog_uid", uid);
        args.putInt("dialog_mode", mode);
        if (positiveBtnTextStringId > 0) {
            args.putInt("dialog_positive_btn_text", positiveBtnTextStringId);
        }
        if (negativeButtonTextStringId > 0) {
            args.putInt("dialog_negative_btn_text", negativeButtonTextStringId);
        }
        args.putSerializable("dialog_on_success_event", successEvent);
        args.putSerializable("dialog_on_negative_event", negativeEvent);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Load arguments and log when the passed arguments list is invalid.
     */
    private void loadArguments() {
        // Without arguments this only logs. It skips mode setup and every view update, so the
        // layout's default visibility and texts remain.
        Bundle data = getArguments();
        if (data == null) {
            logInvalidArguments(data);
        } else {
            // A missing title or text key reads as 0. An id with no string resource throws
            // Resources.NotFoundException, which is logged and otherwise ignored, so title or text
            // keeps its previous value (null on first load).
            try {
                title = getString(data.getInt("dialog_title"));
                text = getString(data.getInt("dialog_text"));
            } catch (Resources.NotFoundException e) {
                logInvalidArguments(data);
            }
            uid = data.getString("dialog_uid");
            successEvent = (Class<? extends DialogEvent>)data.getSerializable("dialog_on_success_event");
            negativeEvent = (Class<? extends DialogEvent>)data.getSerializable("dialog_on_negative_event");


            // A missing uid or success event is only logged; the dialog still shows, and clicks
            // pass the null or empty values on to EventPoster.
            if (TextUtils.isEmpty(uid) || successEvent == null) {
                logInvalidArguments(data);
            }

            //setup mode
            mode = data.getInt("dialog_mode", 1);
            // Runs after mode is read because the visibility depends on it.
            updateButtonVisibility();
            dialogTitleTv.setText(title);
            dialogTextTv.setText(text);

            //set custom button text
            if (data.containsKey("dialog_positive_btn_text")) {
                // The positive text id goes to both the positive and the second button, since both
                // trigger onPositiveButtonClicked.
                int buttonText = data.getInt("dialog_positive_btn_text");
                dialogPositiveButtonTv.setText(buttonText);
                dialogSecondButtonTv.setText(buttonText);
            }
            if (data.containsKey("dialog_negative_btn_text")) {
                dialogNegativeButtonTv.setText(data.getInt("dialog_negative_btn_text"));
            }
        }
    }

    private void logInvalidArguments(Bundle data) {
        LogUtils.error(TAG, "Dialog called with invalid arguments: " + data);
    }

    protected void updateButtonVisibility() {
        // Mode picks the flags passed to ViewUtils.setVisible. Mode 0 gives container true,
        // neutral false, second false, save true. Mode 2 gives container true, neutral false,
        // second true, save false. Any other value, such as the default 1, gives container false,
        // neutral true, second false, save true.
        boolean showButtons = mode == 0 || mode == 2;
        boolean showSecondButton = mode == 2;
        ViewUtils.setVisible(dialogButtonContainerLl, showButtons);
        ViewUtils.setVisible(dialogNeutralButtonTv, !showButtons);
        ViewUtils.setVisible(dialogSecondButtonTv, showSecondButton);
        ViewUtils.setVisible(dialogSaveButtonFl, !showSecondButton);
    }

    protected void onPositiveButtonClicked() {
        postSuccessEvent();
    }

    /**
     * Without a negative event this dismisses; with one it only posts the event and leaves the
     * dialog open. Positive clicks likewise only post and never dismiss here.
     */
    protected void onNegativeButtonClicked() {
        if (negativeEvent == null) {
            dismiss();
        } else {
            postNegativeEvent();
        }
    }

    private void postDialogEvent(Class<? extends DialogEvent> successEvent) {
        // Posts the given event class together with this dialog's TAG and current uid.
        EventPoster.tryToPostDialogEvent(successEvent, TAG, uid);
    }

    protected void postNegativeEvent() {
        postDialogEvent(negativeEvent);
    }

    protected void postSuccessEvent() {
        postDialogEvent(successEvent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Remove title from dialog
        setStyle(STYLE_NO_TITLE, R.style.DialogNoTitle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters: views must be bound before loadArguments writes to them.
        // setCancelable(false) keeps back presses and outside taps from cancelling, so the dialog
        // closes only through dismiss calls.
        rootView = inflater.inflate(R.layout.dialog_simple_info, container, false);
        ButterKnife.inject(this, rootView);
        setCancelable(false);

        loadArguments();
        return rootView;
    }
}
