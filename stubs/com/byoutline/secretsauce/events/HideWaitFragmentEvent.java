package com.byoutline.secretsauce.events;

/**
 * Stand-in for secretsauce's HideWaitFragmentEvent (com.byoutline.secretsauce, not served by the
 * registry): a request to hide the wait screen.
 */
public class HideWaitFragmentEvent extends ChangeWaitFragmentStateEvent {

    public HideWaitFragmentEvent() {
        super(false);
    }
}
