package com.byoutline.secretsauce.events;

/**
 * Stand-in for secretsauce's ShowWaitFragmentEvent (com.byoutline.secretsauce, not served by the
 * registry): a request to show the wait screen.
 */
public class ShowWaitFragmentEvent extends ChangeWaitFragmentStateEvent {

    public ShowWaitFragmentEvent() {
        super(true);
    }
}
