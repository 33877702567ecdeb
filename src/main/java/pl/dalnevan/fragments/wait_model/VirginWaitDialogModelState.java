/*
 * Holds the shared wait-dialog model; the constructor injects its own field immediately.
 */
package pl.dalnevan.fragments.wait_model;

import javax.inject.Inject;

import pl.dalnevan.dagger.Injector;

public class VirginWaitDialogModelState {

    @Inject
    public VirginWaitDialogModel model;

    public VirginWaitDialogModelState() {
        Injector.inject(this);
    }
}
