/*
 * Describes one failed validation: the path of the field, the message and the rejected value.
 * toString quotes each one and prints a null value as 'null'.
 */
package pl.dalnevan.dto;

public class RestValidationError {
    public String path;
    public String message;
    public String errorValue;

    @Override
    public String toString() {
        return "RestValidationError{" +
                "path='" + path + '\'' +
                ", message='" + message + '\'' +
                ", errorValue='" + errorValue + '\'' +
                '}';
    }
}
