/*
 * Events about numbers identified by an msisdn string: an alias change carrying the new alias, a
 * deletion, and an added number whose MsisdnDetailDTO arrives through setResponse.
 */
package pl.dalnevan.events;

import com.byoutline.eventcallback.ResponseEvent;

import pl.dalnevan.dto.MsisdnDetailDTO;

public class NumbersMngEvents {

    public static class NumberAliasChanged {

        public final String msisdn;
        public final String newAlias;

        public NumberAliasChanged(String msisdn, String newAlias) {
            this.msisdn = msisdn;
            this.newAlias = newAlias;
        }
    }

    public static class NumberDeleted {
        public final String msisdn;

        public NumberDeleted(String msisdn) {
            this.msisdn = msisdn;
        }
    }

    /**
     * msisdnDetails is public and stays null until setResponse assigns the response to it.
     */
    public static class NewNumberAddedEvent implements ResponseEvent<MsisdnDetailDTO> {

        public MsisdnDetailDTO msisdnDetails;

        @Override
        public void setResponse(MsisdnDetailDTO response) {
            this.msisdnDetails = response;
        }
    }
}
