/*
 * Holds fourteen fieldless nested marker classes used as signals. Each carries no data and is told
 * apart from the others only by its type.
 */
package pl.dalnevan.events;

public class RefreshVmaUiEvents {
    public static class BundleActivatedEvent {
    }

    /**
     * A distinct type from PaypalMngEvents.PaypalBundleFundChangedEvent despite the same simple
     * name. This one carries no number or value, so an import must pick the intended one.
     */
    public static class PaypalBundleFundChangedEvent {
    }

    public static class BundlesLoadedEvent {
    }

    public static class RefreshNumbersEvent {
    }

    public static class RefreshNumberAfterAddEvent {
    }

    public static class RefreshNumberAfterInitialsEvent {
    }

    public static class RefreshUserDetailsInDrawer {
    }

    public static class DashboardDataFetchedEvent {
    }

    public static class DashboardDataRefreshedEvent {
    }

    public static class ShowTopUpFragment {
    }

    public static class CloseBuyBundleFragmentOnSucces {
    }
    public static class SetDefaultFragmentForActivity{
    }

    public static class CloseBuyBundleFreemiumFragment {
    }

    public static class UnlockLogoutDrawerButton {
    }
}
