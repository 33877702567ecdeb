package com.byoutline.secretsauce.events;

/**
 * Stand-in for secretsauce's DialogEvent (com.byoutline.secretsauce, not served by the registry):
 * a request about the dialog with tag dialogUid, to show it (show true) or dismiss it.
 */
public class DialogEvent {

    public final String dialogUid;
    public final boolean show;

    public DialogEvent(String dialogUid, boolean show) {
        this.dialogUid = dialogUid;
        this.show = show;
    }
}
