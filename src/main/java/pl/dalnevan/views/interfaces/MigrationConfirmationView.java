/*
 * Screen contract for MigrationConfirmationPresenter with one callback signalling that the
 * migration is done.
 */
package pl.dalnevan.views.interfaces;

import pl.dalnevan.presenters.MigrationConfirmationPresenter;

public interface MigrationConfirmationView extends BaseView<MigrationConfirmationPresenter> {
    void showMigrationDone();
}
