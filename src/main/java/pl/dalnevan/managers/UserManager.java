/*
 * Holds the current user's details in memory. They are set directly, rebuilt by DetailsTransformer
 * from a user-with-msisdns response, or cleared back to null, which makes hasUserDetail false.
 */
package pl.dalnevan.managers;

import pl.dalnevan.dto.UserDetailDTO;
import pl.dalnevan.dto.UserWithMsisdnsDetailsDTO;
import pl.dalnevan.utils.transformers.DetailsTransformer;

public class UserManager {

    private UserDetailDTO userDetail;

    private final NumbersManager numbersManager;

    public UserManager(NumbersManager numbersManager) {
        this.numbersManager = numbersManager;
    }

    public void setUserDetail(UserDetailDTO userDetailDTO) {
        this.userDetail = userDetailDTO;
    }

    public void updateUserDetail(UserWithMsisdnsDetailsDTO userWithMsisdnsDetailsDTO) {
        // Replaces the stored details wholesale with the converted DTO; no fields are merged.
        userDetail = DetailsTransformer.toUserDetail(userWithMsisdnsDetailsDTO);
    }

    public UserDetailDTO getUserDetail() {
        return userDetail;
    }

    public boolean hasUserDetail() {
        return userDetail != null;
    }

    public void clearUserDetail() {
        userDetail = null;
    }

}
