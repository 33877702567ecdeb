/*
 * UI events for the login screens; all are field-less markers except ShowConfirmEmailFragment,
 * which carries a final email string set by its constructor.
 */
package pl.dalnevan.events;

public class LoginUiEvents {

    public static class RegistrationAgreementsLoaded {
    }

    public static class GoBackToLoginFragment {
    }

    public static class CaptchaLoaded {
    }

    public static class UnlockLoginButtonsEvent {
    }

    public static class ShowFBAgreementsFragment {
    }

    public static class ShowConfirmEmailFragment {

        public final String email;

        public ShowConfirmEmailFragment(String email) {
            this.email = email;
        }
    }
}
