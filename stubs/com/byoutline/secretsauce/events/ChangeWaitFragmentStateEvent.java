package com.byoutline.secretsauce.events;

/**
 * Stand-in for secretsauce's ChangeWaitFragmentStateEvent (com.byoutline.secretsauce, not served
 * by the registry): the wait screen should be shown (shouldBeVisible true) or hidden. Show- and
 * HideWaitFragmentEvent are its two cases, so a handler of this event gets both.
 */
public class ChangeWaitFragmentStateEvent {

    public final boolean shouldBeVisible;

    public ChangeWaitFragmentStateEvent(boolean shouldBeVisible) {
        this.shouldBeVisible = shouldBeVisible;
    }
}
