/*
 * Holds the editable profile fields and is built in one of two ways: empty, for a caller to fill
 * through the setters, or copied from a UserDetailDTO so an edit can start from the current
 * profile. The copying constructor takes every field the two classes share, e-mail included. The
 * setters cover every field except the e-mail, so copying is the only way the e-mail gets a value.
 */
package pl.dalnevan.dto;

/**
 * Body of PUT /user: the profile fields the user can change. The e-mail is only carried over from
 * the profile to fill the form; a DTO built from the form has none, so none is sent.
 */
public class UserDataChangeDTO {
	private String firstName;
	private String middleName;
	private String lastName;
	/**
	 * Kept as a String, so its digits are neither converted nor checked here.
	 */
	private String pesel;
	private Gender gender;
	private DocumentType documentType;
	private CustomerType customerType;
	private String documentNumber;
	private InvoiceDataDTO invoiceData;
	private AddressDTO correspondenceAddress;
	private AddressDTO residenceAddress;
	/**
	 * There is no setter: this is set only by the copying constructor and stays null in a DTO
	 * built empty.
	 */
	private String email;

	/**
	 * Leaves every field null until the setters fill them.
	 */
	public UserDataChangeDTO() {
	}

	/**
	 * Copies the profile fields by reference, nested objects included.
	 */
	public UserDataChangeDTO(UserDetailDTO userDetail) {
		// Each field is taken as it is, nulls included. The id, the registered flag and
		// payPalAgreement of UserDetailDTO are not carried over, since this class has no fields
		// for them.
		firstName = userDetail.getFirstName();
		middleName = userDetail.getMiddleName();
		lastName = userDetail.getLastName();
		pesel = userDetail.getPesel();
		gender = userDetail.getGender();
		documentType = userDetail.getDocumentType();
		customerType = userDetail.getCustomerType();
		documentNumber = userDetail.getDocumentNumber();
		// As these nested objects are shared, editing them in place through either DTO shows up in
		// both.
		invoiceData = userDetail.getInvoiceData();
		correspondenceAddress = userDetail.getCorrespondenceAddress();
		residenceAddress = userDetail.getResidenceAddress();
		email = userDetail.getEmail();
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

	public String getEmail() {
		return email;
	}
}
