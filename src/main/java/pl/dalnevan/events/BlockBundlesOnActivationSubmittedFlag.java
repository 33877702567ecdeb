/*
 * Carries a single submitted flag, fixed at construction and read through isSubmitted.
 */
package pl.dalnevan.events;

public class BlockBundlesOnActivationSubmittedFlag {

    private boolean isSubmitted;

    public BlockBundlesOnActivationSubmittedFlag(boolean isSubmitted) {
        this.isSubmitted = isSubmitted;
    }

    public boolean isSubmitted() {
        return isSubmitted;
    }
}
