/*
 * Response event whose setResponse stores the received RestErrorWithMsg in the public error field,
 * replacing any earlier value.
 */
package pl.dalnevan.events;

import com.byoutline.eventcallback.ResponseEvent;

import pl.dalnevan.dto.RestErrorWithMsg;

public class RestErrorWithMsgEvent implements ResponseEvent<RestErrorWithMsg> {

    public RestErrorWithMsg error;

    @Override
    public void setResponse(RestErrorWithMsg receivedError) {
        error = receivedError;
    }
}
