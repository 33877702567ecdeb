package pl.dalnevan.views.interfaces;

import pl.dalnevan.model.PhoneNumber;
import pl.dalnevan.presenters.BonusDetailsPresenter;

/**
 * Bonus details screen: the bonus texts of one number, and the notice after activation.
 */
public interface BonusDetailsView extends BaseView<BonusDetailsPresenter> {
    void showBonusDetails(PhoneNumber phoneNumber, int bonusValue);

    void showAlert();
}
