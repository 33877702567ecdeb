/*
 * Registration payload of email, password and agreements. All three fields are final and set only
 * in the constructor, and there are getters but no setters.
 */
package pl.dalnevan.dto;

public class WebRegistrationDataDTO {
	private final PasswordDTO password;
	private final CustomerAgreementsNormalDTO customerAgreements;
	private final String emailAddress;

	/**
	 * Stores the arguments as given, with no null checks. Note the parameter order is email first,
	 * then password, then agreements.
	 */
	public WebRegistrationDataDTO(final String emailAddress, final PasswordDTO password,
								  final CustomerAgreementsNormalDTO customerAgreements) {
		super();
		this.emailAddress = emailAddress;
		this.password = password;
		this.customerAgreements = customerAgreements;
	}

	public PasswordDTO getPassword() {
		return password;
	}

	public CustomerAgreementsNormalDTO getCustomerAgreements() {
		return customerAgreements;
	}

	public String getEmailAddress() {
		return emailAddress;
	}

}
