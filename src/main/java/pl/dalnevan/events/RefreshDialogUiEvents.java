/*
 * Three fieldless nested marker classes; each signals by its type alone and carries no data.
 */
package pl.dalnevan.events;

public class RefreshDialogUiEvents {
    public static class FreemiumAgreementsLoaded {
    }

    public static class AddNumberAgreementsLoaded {
    }

    public static class AddNumberDialogOTPSent {
    }
}
