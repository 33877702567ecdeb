// Stand-in for com.byoutline.eventcallback.SuccessHandler (eventcallback library, not served):
// run by EventCallback on each successful reply of the type it is registered for in CallbackConfig.
package com.byoutline.eventcallback;

public interface SuccessHandler<T> {
    void onSuccess(T response);
}
