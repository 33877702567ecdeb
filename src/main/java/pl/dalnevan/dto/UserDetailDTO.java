/*
 * Holds the user profile as received, with a getter and a setter for every field and no checks.
 * Any object field may be null, and a primitive that is never set keeps zero or false. The only
 * derived value is getFullName. UserDataChangeDTO copies most of the fields from here to start a
 * profile edit.
 */
package pl.dalnevan.dto;

import android.text.TextUtils;

/**
 * User profile as GET /user returns it, without the msisdn details.
 */
public class UserDetailDTO {
	/**
	 * The only id in the profile; UserDataChangeDTO does not copy it, so an edit built from this
	 * carries no id.
	 */
	private long id;
	private String email;
	private String firstName;
	private String middleName;
	private String lastName;
	private String pesel;
	private Gender gender;
	/**
	 * Like payPalAgreement, this has no counterpart in UserDataChangeDTO, so a profile edit built
	 * from this object has no field for it.
	 */
	private boolean registered;
	private InvoiceDataDTO invoiceData;
	private AddressDTO correspondenceAddress;
	private AddressDTO residenceAddress;
	private DocumentType documentType;
	private CustomerType customerType;
	private String documentNumber;
	private boolean payPalAgreement;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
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

	public String getPesel() {
		return pesel;
	}

	public void setPesel(String pesel) {
		this.pesel = pesel;
	}

	public Gender getGender() {
		return gender;
	}

	public void setGender(Gender gender) {
		this.gender = gender;
	}

	public boolean isRegistered() {
		return registered;
	}

	public void setRegistered(boolean registered) {
		this.registered = registered;
	}

	public InvoiceDataDTO getInvoiceData() {
		return invoiceData;
	}

	public void setInvoiceData(InvoiceDataDTO invoiceData) {
		this.invoiceData = invoiceData;
	}

	public AddressDTO getCorrespondenceAddress() {
		return correspondenceAddress;
	}

	public void setCorrespondenceAddress(AddressDTO correspondenceAddress) {
		this.correspondenceAddress = correspondenceAddress;
	}

	public AddressDTO getResidenceAddress() {
		return residenceAddress;
	}

	public void setResidenceAddress(AddressDTO residenceAddress) {
		this.residenceAddress = residenceAddress;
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

	/**
	 * The middle name is left out when it is empty, as in UserWithMsisdnsDetailsDTO.
	 */
	public String getFullName() {
		// TextUtils.isEmpty treats null and the empty string alike, and both give the two-part
		// form. For example, first "A", middle null and last "C" gives "A C".
		if (TextUtils.isEmpty(middleName)) {
			return firstName + " " + lastName;
		} else {
			// With a middle name, "A", "B", "C" gives "A B C", with single spaces between the
			// parts. A middle name of spaces only is not empty, so it is kept.
			return firstName + " " + middleName + " " + lastName;
		}
	}
}
