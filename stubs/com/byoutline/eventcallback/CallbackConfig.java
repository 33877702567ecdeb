// Stand-in for com.byoutline.eventcallback.CallbackConfig (eventcallback library, not served): what
// every EventCallback shares: the bus, the provider of the current session id and the success
// handlers by response class.
package com.byoutline.eventcallback;

import java.util.Map;

import javax.inject.Provider;

public class CallbackConfig {
    /** When set, a reply dropped for an old session is logged. */
    final boolean debug;
    final IBus bus;
    final Provider sessionIdProvider;
    final Map<Class, SuccessHandler> successHandlers;

    public CallbackConfig(boolean debug, IBus bus, Provider sessionIdProvider,
                          Map<Class, SuccessHandler> successHandlers) {
        this.debug = debug;
        this.bus = bus;
        this.sessionIdProvider = sessionIdProvider;
        this.successHandlers = successHandlers;
    }
}
