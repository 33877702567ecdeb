/*
 * Login-related events: markers for failure, Facebook login, Facebook agreement updates, profile
 * refresh and failed user data fetch, plus LoggedByName with a final login name.
 */
package pl.dalnevan.events;

import com.byoutline.eventcallback.ResponseEvent;

import pl.dalnevan.dto.UserWithMsisdnsDetailsDTO;

public class LoginMngEvents {

    public static class LoginFailed {
    }

    public static class LoggedByName {

        public final String loginName;

        public LoggedByName(String loginName) {
            this.loginName = loginName;
        }
    }

    public static class LoggedByFacebook {

    }

    public static class FacebookAgreementsUpdatedEvent {
    }

    public static class ProfileRefreshed {
    }

    /**
     * userDetails is public and stays null until setResponse stores the UserWithMsisdnsDetailsDTO
     * in it.
     */
    public static class SetUserDetails
            implements ResponseEvent<UserWithMsisdnsDetailsDTO> {

        public UserWithMsisdnsDetailsDTO userDetails;

        @Override
        public void setResponse(UserWithMsisdnsDetailsDTO response) {
            userDetails = response;
        }
    }

    public static class FetchingUserDataFailed {
    }
}
