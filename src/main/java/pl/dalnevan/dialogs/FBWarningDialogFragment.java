/*
 * Non-cancelable warning dialog whose negative button logs the user out and returns to login,
 * while its other buttons only close it. newInstance packs string resource ids, a uid and a mode
 * into the arguments. onCreate injects LoginManager. onCreateView inflates the layout and binds
 * the views, then loadArguments sets the title, text and button labels and picks the visible
 * buttons from the mode. Binding must come before loadArguments, because loadArguments writes to
 * the bound fields.
 */
package pl.dalnevan.dialogs;

import android.annotation.TargetApi;
import android.content.Context;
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

import com.byoutline.secretsauce.utils.LogUtils;
import com.byoutline.secretsauce.utils.ViewUtils;
import com.byoutline.secretsauce.views.CustomFontTextView;

import javax.inject.Inject;

import pl.dalnevan.R;
import pl.dalnevan.activities.LoginActivity;
import pl.dalnevan.dagger.Injector;
import pl.dalnevan.managers.LoginManager;

@TargetApi(11)
public class FBWarningDialogFragment extends DialogFragment {
    public static final String TAG = SimpleInfoGenericDialogFragment.class.getSimpleName();

    // Bound by FBWarningDialogFragment$$ViewInjector
    CustomFontTextView dialogTitleTv;
    CustomFontTextView dialogTextTv;
    TextView dialogNegativeButtonTv;
    TextView dialogNeutralButtonTv;
    TextView dialogPositiveButtonTv;
    LinearLayout dialogButtonContainerLl;
    TextView dialogSecondButtonTV;
    FrameLayout dialogSaveButtonFl;

    @Inject LoginManager loginManager;

    private View rootView;
    private String title;
    private String text;
    private String uid;
    private int mode;

    /**
     * title and text are string resource ids. A button text id of 0 or below is left out of the
     * arguments, so that button keeps the label from the layout.
     */
    public static FBWarningDialogFragment newInstance(int title, int text, int positiveButtonText, int negativeButtonText, String uid, int mode) {
        FBWarningDialogFragment fragment = new FBWarningDialogFragment();

        Bundle args = new Bundle();
        args.putInt("dialog_title", title);
        args.putInt("dialog_text", text);
        args.putString("dialog_uid", uid);
        args.putInt("dialog_mode", mode);

        if (positiveButtonText > 0) {
            args.putInt("dialog_positive_btn_text", positiveButtonText);
        }
        if (negativeButtonText > 0) {
            args.putInt("dialog_negative_btn_text", negativeButtonText);
        }
        fragment.setArguments(args);

        return fragment;
    }

    private void loadArguments() {
        Bundle arguments = getArguments();
        // With no arguments the dialog only logs. No text is set and no button visibility is
        // changed.
        if (arguments == null) {
            logInvalidArguments(arguments);
        } else {
            // A missing title or text key reads as id 0, and getString then throws
            // Resources.NotFoundException. The error is logged and setup goes on without those
            // strings; if the title fails, the text is not read either.
            try {
                title = getString(arguments.getInt("dialog_title"));
                text = getString(arguments.getInt("dialog_text"));
            } catch (Resources.NotFoundException e) {
                logInvalidArguments(arguments);
            }

            uid = arguments.getString("dialog_uid");
            // An empty or absent uid is only logged, and setup continues.
            if (TextUtils.isEmpty(uid)) {
                logInvalidArguments(arguments);
            }

            // An absent mode defaults to 1. That hides the button container and shows the neutral
            // button, with the save frame visible.
            mode = arguments.getInt("dialog_mode", 1);
            updateButtonVisibility();

            dialogTitleTv.setText(title);
            dialogTextTv.setText(text);

            // The same positive label goes to both the positive and the second button, so it
            // appears on whichever one the mode shows.
            if (arguments.containsKey("dialog_positive_btn_text")) {
                int positiveButtonText = arguments.getInt("dialog_positive_btn_text");
                dialogPositiveButtonTv.setText(positiveButtonText);
                dialogSecondButtonTV.setText(positiveButtonText);

            }
            if (arguments.containsKey("dialog_negative_btn_text")) {
                dialogNegativeButtonTv.setText(arguments.getInt("dialog_negative_btn_text"));
            }
        }
    }

    private void logInvalidArguments(Bundle arguments) {
        LogUtils.error(TAG, "Dialog called with invalid arguments: " + arguments);
    }

    // Modes 0 and 2 show the button container, mode 2 also swaps the save button for the second button
    private void updateButtonVisibility() {
        // Example for mode 0: container shown, neutral hidden, second hidden, save shown. Any
        // value other than 0 and 2 gives the same result as 1.
        boolean showButtonContainer = (mode == 0) || (mode == 2);
        ViewUtils.setVisible(dialogButtonContainerLl, showButtonContainer);
        ViewUtils.setVisible(dialogNeutralButtonTv, !showButtonContainer);
        ViewUtils.setVisible(dialogSecondButtonTV, mode == 2);
        ViewUtils.setVisible(dialogSaveButtonFl, mode != 2);
    }

    /**
     * The neutral button, the second button and the save frame all land here.
     */
    void onPositiveButtonClicked() {
        FBWarningDialogFragment.this.dismiss();
    }

    /**
     * Starts LoginActivity from the host, then finishes the host, then logs out. getActivity is
     * read twice, so the fragment must still be attached when this runs.
     */
    void onNegativeButtonClicked() {
        LoginActivity.startLoginActivity(getActivity());
        getActivity().finish();
        loginManager.logout();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injecting here sets loginManager before any view exists, so it is ready before any click
        // can reach onNegativeButtonClicked.
        Injector.inject(this);
        setStyle(STYLE_NO_TITLE, R.style.DialogTheme_GustoDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_dialog_generic, container, false);
        ButterKnife.inject(this, rootView);
        // Back and outside touches won't close the dialog, so one of the buttons has to.
        setCancelable(false);
        loadArguments();
        return rootView;
    }
}
