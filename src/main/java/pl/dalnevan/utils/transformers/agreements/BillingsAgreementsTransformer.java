/*
 * Converts agreement DTOs in two ways. mergeAgreementStates copies the customer's current state
 * onto each catalogue agreement with a matching id and converts it to a CustomerAgreementDTO.
 * toBillingAgreements converts a customer agreements container into the billing form, keeping the
 * context and mapping each agreement's state, id and short text.
 */
package pl.dalnevan.utils.transformers.agreements;

import java.util.ArrayList;
import java.util.List;

import pl.dalnevan.dto.AgreementDTO;
import pl.dalnevan.dto.CustomerAgreementDTO;
import pl.dalnevan.dto.CustomerAgreementsDTO;
import pl.dalnevan.dto.CustomerBillingAgreementDTO;
import pl.dalnevan.dto.CustomerBillingAgreementsDTO;

public class BillingsAgreementsTransformer {

    public List<CustomerAgreementDTO> mergeAgreementStates(List<CustomerAgreementDTO> currentAgreements, List<AgreementDTO> agreementList) {
        List<CustomerAgreementDTO> resultList = new ArrayList<>();

        // The output has one entry per agreementList element, in its order; currentAgreements only
        // supplies states. The state is written onto the input AgreementDTO itself, so the
        // caller's objects change. If several current agreements share an id, the last one wins,
        // and an agreement with no match keeps its previous actualState.
        for (AgreementDTO dto : agreementList) {
            for (CustomerAgreementDTO cust : currentAgreements) {
                if (dto.agreementId == cust.id) {
                    dto.actualState = cust.agreementState;
                }
            }

            resultList.add(toCustomerAgreement(dto));
        }

        return resultList;
    }

    private CustomerAgreementDTO toCustomerAgreement(AgreementDTO agreementDTO) {
        return CustomerAgreementDTO.fromAgreement(agreementDTO);
    }

    public CustomerBillingAgreementsDTO toBillingAgreements(CustomerAgreementsDTO customerAgreementsDTO) {
        CustomerBillingAgreementsDTO customerBillingAgreementsDTO = new CustomerBillingAgreementsDTO();

        // A null input gives a new, unfilled CustomerBillingAgreementsDTO instead of null.
        if (customerAgreementsDTO != null) {
            customerBillingAgreementsDTO.agreementContext = customerAgreementsDTO.getAgreementContext();
            customerBillingAgreementsDTO.customerAgreementDTOs = toBillingAgreementList(customerAgreementsDTO.getCustomerAgreementDTOs());
        }

        return customerBillingAgreementsDTO;
    }

    private List<CustomerBillingAgreementDTO> toBillingAgreementList(List<CustomerAgreementDTO> customerAgreementsDTO) {
        List<CustomerBillingAgreementDTO> billingAgreementDTOList = new ArrayList<>();

        // The agreement list itself must not be null. A null entry becomes an empty
        // CustomerBillingAgreementDTO rather than being skipped, so the output size always equals
        // the input size.
        for (CustomerAgreementDTO customerAgreementDTO : customerAgreementsDTO) {
            billingAgreementDTOList.add(toBillingAgreement(customerAgreementDTO));
        }

        return billingAgreementDTOList;
    }

    private CustomerBillingAgreementDTO toBillingAgreement(CustomerAgreementDTO customerAgreementDTO) {
        CustomerBillingAgreementDTO customerBillingAgreementDTO = new CustomerBillingAgreementDTO();

        if (customerAgreementDTO != null) {
            customerBillingAgreementDTO.agreementState = customerAgreementDTO.agreementState;
            customerBillingAgreementDTO.id = customerAgreementDTO.id;
            customerBillingAgreementDTO.text = customerAgreementDTO.shortText;
        }

        return customerBillingAgreementDTO;
    }
}
