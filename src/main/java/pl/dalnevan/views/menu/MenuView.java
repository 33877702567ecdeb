/*
 * Menu contract: bindNumber builds the menu for a number and user data and returns the menu,
 * getView exposes its root view, and release is the teardown call.
 */
package pl.dalnevan.views.menu;

import android.view.View;

import pl.dalnevan.dto.UserDetailDTO;
import pl.dalnevan.model.PhoneNumber;

public interface MenuView {
    MenuView bindNumber(PhoneNumber phoneNumber, UserDetailDTO data);

    View getView();

    void release();
}
