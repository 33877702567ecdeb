package pl.dalnevan.dialogs;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.greenrobot.event.EventBus;

import java.io.Serializable;

import pl.dalnevan.R;
import pl.dalnevan.events.ConfirmBuyBundleDuringTimestampEvent;

/**
 * Asks to confirm buying a bundle again when the activation checker found a purchase of it on the
 * selected number within its time limit. "Yes" goes on with the purchase the checker held back:
 * the screen that shows this dialog handles ConfirmBuyBundleDuringTimestampEvent.
 */
public class ConfirmBuyBundleDialogOnTimestamp extends DialogFragment implements View.OnClickListener {

    private static final String ARG_TEXT = "arg_text_res";
    private static final String ARG_TIMESTAMP = "arg_timestamp";
    private static final String ARG_BUNDLE = "arg_bundle";
    private static final long MINUTE_MILLIS = 60 * 1000;

    /**
     * @param timestamp time since the earlier purchase, in milliseconds
     */
    public static ConfirmBuyBundleDialogOnTimestamp newInstance(int textId, long timestamp, pl.dalnevan.model.Bundle bundle) {
        return withArguments(new ConfirmBuyBundleDialogOnTimestamp(), textId, timestamp, bundle);
    }

    protected static <T extends ConfirmBuyBundleDialogOnTimestamp> T withArguments(T dialog, int textId, long timestamp, Serializable bundle) {
        Bundle args = new Bundle();
        args.putInt(ARG_TEXT, textId);
        args.putLong(ARG_TIMESTAMP, timestamp);
        args.putSerializable(ARG_BUNDLE, bundle);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.DialogTheme_GustoDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_dialog, container, false);
        ((TextView) rootView.findViewById(R.id.dialog_text_tv)).setText(getMessage());
        rootView.findViewById(R.id.dialog_negative_button_tv).setOnClickListener(this);
        rootView.findViewById(R.id.dialog_positive_button_tv).setOnClickListener(this);
        return rootView;
    }

    String getMessage() {
        // minutes started since the earlier purchase, so a purchase 30 s ago reads "1 min"
        long minutes = (getArguments().getLong(ARG_TIMESTAMP) + MINUTE_MILLIS - 1) / MINUTE_MILLIS;
        return getString(getArguments().getInt(ARG_TEXT)) + "\n"
                + "Ten pakiet został kupiony " + minutes + " min temu. Czy na pewno chcesz kupić go ponownie?";
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dialog_positive_button_tv) {
            onConfirmed(getArguments().getSerializable(ARG_BUNDLE));
        }
        dismiss();
    }

    protected void onConfirmed(Serializable bundle) {
        EventBus.getDefault().post(new ConfirmBuyBundleDuringTimestampEvent((pl.dalnevan.model.Bundle) bundle));
    }
}
