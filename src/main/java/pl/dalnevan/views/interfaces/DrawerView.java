/*
 * Drawer contract for SlideMenuPresenter: user details, a number list with show and hide calls, a
 * no-numbers state, and separate menus for a chosen number or for having no numbers, each given
 * the number and the user data.
 */
package pl.dalnevan.views.interfaces;

import java.util.List;

import pl.dalnevan.dto.UserDetailDTO;
import pl.dalnevan.model.PhoneNumber;
import pl.dalnevan.presenters.SlideMenuPresenter;

public interface DrawerView extends BaseView<SlideMenuPresenter> {

    void showUserDetails(UserDetailDTO data);

    void showNumberDetails(PhoneNumber phoneNumber, UserDetailDTO data);

    void hideNumbers();

    void showNumbers(List<PhoneNumber> data);

    void showNoNumbersMenu(PhoneNumber phoneNumber, UserDetailDTO data);

    void showNumberMenu(PhoneNumber phoneNumber, UserDetailDTO data);

    void showNoNumbers();
}
