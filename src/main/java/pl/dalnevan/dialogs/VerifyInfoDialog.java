/*
 * Shows a non-cancelable dialog whose title and picture are chosen by an integer info mode.
 * newInstance stores the mode in the arguments. onCreateView inflates and binds the layout, then
 * passes the stored mode to updateInfo. The ok button dismisses the dialog.
 */
package pl.dalnevan.dialogs;

import pl.dalnevan.R;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.byoutline.secretsauce.views.CustomFontTextView;

/**
 * Shows verification info for the given info mode.
 */
public class VerifyInfoDialog extends DialogFragment {

    CustomFontTextView titleTv;

    ImageView infoImage;

    public static VerifyInfoDialog newInstance(int infoMode) {
        VerifyInfoDialog fragment = new VerifyInfoDialog();
        Bundle args = new Bundle();
        args.putInt("info_mode", infoMode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Remove title from dialog
        setStyle(STYLE_NO_TITLE, R.style.DialogNoTitle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_verify_info, container,
                false);

        ButterKnife.inject(this, view);
        setCancelable(false);

        // Expects arguments to be set. A missing "info_mode" key reads as 0, which matches no
        // case, so the layout's default title and image stay.
        updateInfo(getArguments().getInt("info_mode"));

        return view;
    }


    /**
     * Set title and image for the given info mode.
     */
    private void updateInfo(int infoMode) {
        // Modes 1, 2 and 3 each pick a matching title string and drawable; for example, mode 2
        // shows verify_info_title_tv_2 with img_verify_info_2. Any other value leaves both views
        // unchanged.
        switch (infoMode) {
            case 1:
                titleTv.setText(getString(R.string.verify_info_title_tv));
                infoImage.setImageDrawable(getResources().getDrawable(R.drawable.img_verify_info_1));
                break;
            case 2:
                titleTv.setText(getString(R.string.verify_info_title_tv_2));
                infoImage.setImageDrawable(getResources().getDrawable(R.drawable.img_verify_info_2));
                break;
            case 3:
                titleTv.setText(getString(R.string.verify_info_title_tv_3));
                infoImage.setImageDrawable(getResources().getDrawable(R.drawable.img_verify_info_3));
                break;
        }

    }

    /**
     * Bound to the ok button by the injector; this is the dialog's only way out, since it is not
     * cancelable.
     */
    public void onOkButtonClicked() {
        dismiss();
    }

}
