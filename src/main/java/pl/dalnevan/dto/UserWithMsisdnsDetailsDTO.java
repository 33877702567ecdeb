/*
 * Holds a user's identity, contact, document, address and invoice data plus the msisdns attached
 * to that user. Apart from getters and setters, the only logic is getFullName and updateData.
 * updateData applies a UserDataChangeDTO onto this object and leaves account-level fields as they
 * were.
 */
package pl.dalnevan.dto;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class UserWithMsisdnsDetailsDTO {
	private long id;
	private String firstName;
	private String middleName;
	private String lastName;
	private String pesel;
	private String email;
	private AddressDTO residenceAddress;
	private AddressDTO correspondenceAddress;
	private InvoiceDataDTO invoiceData;
	private boolean payPalAgreement;
	private boolean registered;

	private Gender gender;
	private DocumentType documentType;
	private CustomerType customerType;
	private String documentNumber;
	/**
	 * Starts as an empty list, so getMsisdnDetails never returns null unless setMsisdnDetails is
	 * given null. The getter hands out the live list, not a copy.
	 */
	private List<MsisdnDetailDTO> msisdnDetails = new ArrayList<MsisdnDetailDTO>();

	/**
	 * Overwrites eleven personal, document, address and invoice fields with whatever the change
	 * object holds, nulls included. It leaves id, email, payPalAgreement, registered and
	 * msisdnDetails untouched. A null argument throws NullPointerException at the first read.
	 */
	public void updateData(final UserDataChangeDTO userDataChangeDTO) {
		firstName = userDataChangeDTO.getFirstName();
		middleName = userDataChangeDTO.getMiddleName();
		lastName = userDataChangeDTO.getLastName();
		pesel = userDataChangeDTO.getPesel();
		gender = userDataChangeDTO.getGender();
		invoiceData = userDataChangeDTO.getInvoiceData();
		correspondenceAddress = userDataChangeDTO.getCorrespondenceAddress();
		residenceAddress = userDataChangeDTO.getResidenceAddress();
		documentType = userDataChangeDTO.getDocumentType();
		customerType = userDataChangeDTO.getCustomerType();
		documentNumber = userDataChangeDTO.getDocumentNumber();
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getMiddleName() {
		return middleName;
	}

	public void setMiddleName(String middleName) {
		this.middleName = middleName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public AddressDTO getResidenceAddress() {
		return residenceAddress;
	}

	public void setResidenceAddress(AddressDTO residenceAddress) {
		this.residenceAddress = residenceAddress;
	}

	public AddressDTO getCorrespondenceAddress() {
		return correspondenceAddress;
	}

	public void setCorrespondenceAddress(AddressDTO correspondenceAddress) {
		this.correspondenceAddress = correspondenceAddress;
	}

	public Gender getGender() {
		return gender;
	}

	public void setGender(Gender gender) {
		this.gender = gender;
	}

	public List<MsisdnDetailDTO> getMsisdnDetails() {
		return msisdnDetails;
	}

	public void setMsisdnDetails(List<MsisdnDetailDTO> msisdnDetails) {
		this.msisdnDetails = msisdnDetails;
	}

	/**
	 * TextUtils.isEmpty treats both null and "" as empty, so first "Ann", middle "" and last "Lee"
	 * gives "Ann Lee", and middle "Jo" gives "Ann Jo Lee". A null first or last name is
	 * concatenated as the text "null".
	 */
	public String getFullName() {
		if (TextUtils.isEmpty(middleName)) {
			return firstName + " " + lastName;
		} else {
			return firstName + " " + middleName + " " + lastName;
		}
	}

    /**
	 * @return users pesel
	 */
	public String getPesel() {
		return pesel;
	}

	public void setPesel(String pesel) {
		this.pesel = pesel;
	}

	public InvoiceDataDTO getInvoiceData() {
		return invoiceData;
	}

	public void setInvoiceData(InvoiceDataDTO invoiceData) {
		this.invoiceData = invoiceData;
	}

	public DocumentType getDocumentType() {
		return documentType;
	}

	public void setDocumentType(DocumentType documentType) {
		this.documentType = documentType;
	}

	public CustomerType getCustomerType() {
		return customerType;
	}

	public void setCustomerType(CustomerType customerType) {
		this.customerType = customerType;
	}

	public String getDocumentNumber() {
		return documentNumber;
	}

	public void setDocumentNumber(String documentNumber) {
		this.documentNumber = documentNumber;
	}

	public boolean isPayPalAgreement() {
		return payPalAgreement;
	}

	public void setPayPalAgreement(boolean payPalAgreement) {
		this.payPalAgreement = payPalAgreement;
	}


	public boolean isRegistered() {
		return registered;
	}

	public void setRegistered(boolean registered) {
		this.registered = registered;
	}
}
