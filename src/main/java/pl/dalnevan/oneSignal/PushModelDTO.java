/*
 * Carries a push's action name and JSON payload text; both getters turn null into an empty string,
 * which PushMatcher relies on before calling isEmpty.
 */
package pl.dalnevan.oneSignal;

import java.io.Serializable;

public class PushModelDTO implements Serializable {

    /**
     * OneSignal available fields
     */

    private String action;
    private String payload;

    public PushModelDTO(String action, String payload) {
        this.action = action;
        this.payload = payload;
    }

    public String getAction() {
        return action == null ? "" : action;
    }

    public String getPayload() {
        return payload == null ? "" : payload;
    }
}
