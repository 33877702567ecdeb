/*
 * Holds an error body from the REST API: a message, an internal message and a list of validation
 * errors. toString prints all three, and prints the list through each RestValidationError's own
 * toString.
 */
package pl.dalnevan.dto;

import java.util.List;

public class RestErrorWithMsg {
    public String message;
    public String internalMessage;
    public List<RestValidationError> validationErrors;

    @Override
    public String toString() {
        return "RestErrorWithMsg{" +
                "message='" + message + '\'' +
                ", internalMessage='" + internalMessage + '\'' +
                ", validationErrors=" + validationErrors +
                '}';
    }
}
