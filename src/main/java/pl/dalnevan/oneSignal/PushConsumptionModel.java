package pl.dalnevan.oneSignal;

/**
 * State of a push argument on the screen it opened: pending until the screen applies it, then
 * consumed, so the same push acts only once even when the screen's view is built again.
 */
public class PushConsumptionModel {

    private boolean openedFromPush;
    private boolean pending;
    private boolean consumed;

    public boolean isOpenedFromPush() {
        return openedFromPush;
    }

    public void setOpenedFromPush(boolean openedFromPush) {
        this.openedFromPush = openedFromPush;
    }

    public boolean isPending() {
        return pending;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    public boolean isConsumed() {
        return consumed;
    }

    public void setConsumed(boolean consumed) {
        this.consumed = consumed;
    }
}
