/*
 * Defines dialog show and dismiss events keyed by a tag string. Dismiss variants pass a tag to
 * DismissDialogEvent, either fixed to a dialog class's TAG constant or taken from the caller. Show
 * variants go through ShowDialogEvent, which hands the tag, with true, to DialogEvent.
 * DismissAddNumberDialogFromModel extends neither base and carries no tag.
 */
package pl.dalnevan.events;

import com.byoutline.secretsauce.events.DialogEvent;

import java.util.UUID;

import pl.dalnevan.dialogs.AddNumberDialogFragment;
import pl.dalnevan.dialogs.EditPhoneNameDF;
import pl.dalnevan.dialogs.ServiceActivationDialogFragment;
import pl.dalnevan.fragments.DeleteNumberDialogFragment;

public class ShowHideDialogsUiEvents {

    public static class DismissServiceDialogEvent extends DismissDialogEvent {
        public DismissServiceDialogEvent() {
            super(ServiceActivationDialogFragment.TAG);
        }
    }

    public static class DismissAddNumberDialog extends DismissDialogEvent {
        public DismissAddNumberDialog() {
            super(AddNumberDialogFragment.TAG);
        }
    }

    public static class DismissEditPhoneNameDf extends DismissDialogEvent {
        public DismissEditPhoneNameDf() {
            super(EditPhoneNameDF.TAG);
        }
    }

    public static class DismissAddNumberDialogFromModel {
        public DismissAddNumberDialogFromModel() {
        }
    }

    /**
     * Fixes the tag to DeleteNumberDialogFragment.TAG and also keeps the given msisdn in the final
     * phoneNumber field.
     */
    public static class ShowDeleteNumberDialogEvent extends ShowDialogEvent {
        public final String phoneNumber;

        public ShowDeleteNumberDialogEvent(String msisdn) {
            super(DeleteNumberDialogFragment.TAG);
            this.phoneNumber = msisdn;
        }
    }

    /**
     * Base for every show event here: it fixes the second DialogEvent argument to true, so
     * subclasses supply only the tag.
     */
    public static class ShowDialogEvent extends DialogEvent {
        public ShowDialogEvent(String tag) {
            super(tag, true);
        }
    }

    /**
     * Built on DismissDialogEvent, so it carries only the tag the caller passes in.
     */
    public static class ShowEditAccountFragmentAndCloseDrawerEvent extends DismissDialogEvent {
        public ShowEditAccountFragmentAndCloseDrawerEvent(String EditAccountFragment_TAG) {
            super(EditAccountFragment_TAG);
        }
    }

    public static class CallToCMOKEvent extends ShowDialogEvent {
        public CallToCMOKEvent(String tag) {
            super(tag);
        }
    }

    public static class CancelRenewingBundleClickedEvent extends DismissDialogEvent {
        public CancelRenewingBundleClickedEvent(String TAG) {
            super(TAG);
        }
    }

    /**
     * Builds a fresh random UUID string as the tag for each instance, so no fixed TAG constant
     * ties it to one dialog.
     */
    public static class ShowEditAccountDialog extends ShowDialogEvent {
        public ShowEditAccountDialog() {
            super(UUID.randomUUID().toString());
        }
    }

    public static class ConfirmedSimCardChange extends DismissDialogEvent {
        public ConfirmedSimCardChange(String TAG) {
            super(TAG);
        }
    }
}
