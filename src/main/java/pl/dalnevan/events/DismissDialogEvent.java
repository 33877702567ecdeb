/*
 * DialogEvent for a given dialog ID, always built with false as its second argument.
 */
package pl.dalnevan.events;

import com.byoutline.secretsauce.events.DialogEvent;

public class DismissDialogEvent extends DialogEvent {

    public DismissDialogEvent(String dialogID) {
        super(dialogID, false);
    }

}
