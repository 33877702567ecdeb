// Stand-in for com.byoutline.eventcallback.ResponseEventImpl (eventcallback library, not served):
// a ResponseEvent that keeps the response it is given.
package com.byoutline.eventcallback;

public class ResponseEventImpl<R> implements ResponseEvent<R> {
    private R response;

    public R getResponse() {
        return response;
    }

    @Override
    public void setResponse(R response) {
        this.response = response;
    }
}
