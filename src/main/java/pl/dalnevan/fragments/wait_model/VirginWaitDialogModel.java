package pl.dalnevan.fragments.wait_model;

/**
 * Whether the wait dialog should be on screen. One instance is shared through the object graph,
 * so a dialog resumed after a hide request sees it and closes.
 */
public class VirginWaitDialogModel {

    private boolean shouldBeVisible;

    public boolean shouldBeVisible() {
        return shouldBeVisible;
    }

    public void setShouldBeVisible(boolean shouldBeVisible) {
        this.shouldBeVisible = shouldBeVisible;
    }
}
