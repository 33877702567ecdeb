/*
 * Groups agreement events for three flows: registration, add-number and freemium. Each flow has a
 * field-less failure marker and a fetched event whose public agreements list is filled through
 * ResponseEvent.setResponse, so the list stays null until that setter runs.
 */
package pl.dalnevan.events;

import com.byoutline.eventcallback.ResponseEvent;

import java.util.List;

import pl.dalnevan.dto.AgreementDTO;

public class AgreementsMngEvents {

    public static class RegistrationAgreementsLoadingFailed {
    }

    public static class AddNumberAgreementsLoadingFailed {
    }

    public static class FreemiumAgreementsLoadingFailed {
    }

    /**
     * setResponse assigns the given list straight to the public field, with no copy or null check,
     * as in the two fetched events below.
     */
    public static class RegistrationAgreementsFetched implements ResponseEvent<List<AgreementDTO>> {

        public List<AgreementDTO> agreements;

        @Override
        public void setResponse(List<AgreementDTO> data) {
            this.agreements = data;
        }
    }

    public static class AddNumberAgreementsFetched implements ResponseEvent<List<AgreementDTO>> {

        public List<AgreementDTO> agreements;

        @Override
        public void setResponse(List<AgreementDTO> data) {
            this.agreements = data;
        }
    }

    public static class FreemiumAgreementFetched implements ResponseEvent<List<AgreementDTO>> {

        public List<AgreementDTO> agreements;

        @Override
        public void setResponse(List<AgreementDTO> data) {
            this.agreements = data;
        }
    }
}
