// Stand-in for com.byoutline.eventcallback.ResponseEvent (eventcallback library, not served): an
// event that EventCallback fills with the reply (or the error body) before posting it.
package com.byoutline.eventcallback;

public interface ResponseEvent<R> {
    void setResponse(R response);
}
