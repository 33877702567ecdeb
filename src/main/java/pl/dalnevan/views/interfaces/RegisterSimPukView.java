/*
 * Screen contract for RegisterSimPukPresenter: shows the SIM owner's UserDetailDTO, separate SIM
 * and PUK errors, and a successful registration.
 */
package pl.dalnevan.views.interfaces;

import pl.dalnevan.dto.UserDetailDTO;
import pl.dalnevan.presenters.RegisterSimPukPresenter;

public interface RegisterSimPukView extends BaseView<RegisterSimPukPresenter> {
    void showSimOwner(UserDetailDTO registerSimOwner);

    void showSimError();

    void showPukError();

    void showRegistered();
}
