/*
 * Carries one text string, held in a package-private field and returned by getText.
 */
package pl.dalnevan.events;

public class AutomaticLoginValidationEvent {

    String text;

    public AutomaticLoginValidationEvent(String text) {
        this.text=text;
    }

    public String getText() {
        return text;
    }
}
