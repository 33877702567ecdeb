// Stand-in for com.byoutline.eventcallback.IBus (eventcallback library, not served): the bus
// through which EventCallback posts its events. Only the members the app calls or implements.
package com.byoutline.eventcallback;

public interface IBus {
    /** Posts an event. */
    void post(Object event);

    /** Posts a sticky event: it stays on the bus until someone removes it. */
    void postSticky(Object event);
}
