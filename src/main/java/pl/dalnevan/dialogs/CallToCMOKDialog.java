/*
 * Creates this dialog with its title, text, button labels, event classes, uid and mode stored in
 * the arguments Bundle under fixed string keys. newInstance is the form with no negative event,
 * and it passes null for that event.
 */
package pl.dalnevan.dialogs;

import android.os.Bundle;

import com.byoutline.secretsauce.events.DialogEvent;

public class CallToCMOKDialog extends SimpleInfoGenericDialogFragment {

    public static CallToCMOKDialog newInstance(final int title, final int text, final int positiveButtonText,
        final int negativeButtonText,
        final Class<? extends DialogEvent> successEvent, String uid, int mode) {
        return newInstanceWithNegativeEvent(title, text, positiveButtonText, negativeButtonText, successEvent, null, uid, mode);
    }

    public static CallToCMOKDialog newInstanceWithNegativeEvent(final int title, final int text, final int positiveButtonText,
        final int negativeButtonText,
        final Class<? extends DialogEvent> successEvent,
        final Class<? extends DialogEvent> negativeEvent, String uid, int mode) {
        CallToCMOKDialog res = new CallToCMOKDialog();
        Bundle args = new Bundle();
        args.putInt("dialog_title", title);
        args.putInt("dialog_text", text);

        args.putString("dialog_uid", uid);
        args.putInt("dialog_mode", mode);

        // A resource id of 0 or less means no label was given, so the key is left out of the
        // Bundle.
        if (positiveButtonText > 0) {
            args.putInt("dialog_positive_btn_text", positiveButtonText);
        }
        if (negativeButtonText > 0) {
            args.putInt("dialog_negative_btn_text", negativeButtonText);
        }
        // Event classes are stored as Serializable Class objects. The negative event is stored
        // even when it is null, as it is when called from newInstance.
        args.putSerializable("dialog_on_success_event", successEvent);
        args.putSerializable("dialog_on_negative_event", negativeEvent);
        res.setArguments(args);
        return res;
    }
}
