/*
 * Maps a UserWithMsisdnsDetailsDTO onto a new UserDetailDTO by copying the profile, identity,
 * address, document and agreement fields one by one through their getters and setters.
 */
package pl.dalnevan.utils.transformers;

import pl.dalnevan.dto.UserDetailDTO;
import pl.dalnevan.dto.UserWithMsisdnsDetailsDTO;

public class DetailsTransformer {

    public static UserDetailDTO toUserDetail(UserWithMsisdnsDetailsDTO userWithMsisdnsDetailsDTO){
       // A null source gives a null result, not an empty DTO, so callers must check the return
       // value.
       if(userWithMsisdnsDetailsDTO == null){
           return null;
       }
        UserDetailDTO userDetailDTO = new UserDetailDTO();

        // Each value goes from getter to setter with no conversion or checks here. A field added
        // to both DTOs is only carried over if a line is added to this list.
        userDetailDTO.setId(userWithMsisdnsDetailsDTO.getId());
        userDetailDTO.setEmail(userWithMsisdnsDetailsDTO.getEmail());
        userDetailDTO.setFirstName(userWithMsisdnsDetailsDTO.getFirstName());
        userDetailDTO.setMiddleName(userWithMsisdnsDetailsDTO.getMiddleName());
        userDetailDTO.setLastName(userWithMsisdnsDetailsDTO.getLastName());
        userDetailDTO.setPesel(userWithMsisdnsDetailsDTO.getPesel());
        userDetailDTO.setGender(userWithMsisdnsDetailsDTO.getGender());
        userDetailDTO.setRegistered(userWithMsisdnsDetailsDTO.isRegistered());
        userDetailDTO.setInvoiceData(userWithMsisdnsDetailsDTO.getInvoiceData());
        userDetailDTO.setCorrespondenceAddress(userWithMsisdnsDetailsDTO.getCorrespondenceAddress());
        userDetailDTO.setResidenceAddress(userWithMsisdnsDetailsDTO.getResidenceAddress());
        userDetailDTO.setDocumentType(userWithMsisdnsDetailsDTO.getDocumentType());
        userDetailDTO.setCustomerType(userWithMsisdnsDetailsDTO.getCustomerType());
        userDetailDTO.setDocumentNumber(userWithMsisdnsDetailsDTO.getDocumentNumber());
        userDetailDTO.setPayPalAgreement(userWithMsisdnsDetailsDTO.isPayPalAgreement());
        return userDetailDTO;

    }
}
