/*
 * Serializable public-field request that registers one subscriber's personal or company data
 * against a list of msisdns. Fields without an initializer start null.
 */
package pl.dalnevan.dto;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

@SuppressWarnings("UnusedDeclaration")
public class SubscriberRegistrationRequestForMsisdnsDTO implements Serializable {
	public List<String> msisdns;
	/**
	 * Acceptation defaults to POS and subscriber type defaults to INDIVIDUAL, so a request built
	 * without setting them still carries both values.
	 */
	public AcceptationType acceptationType = AcceptationType.POS;
	public SubscriberType type = SubscriberType.INDIVIDUAL;
	public AddressDTO address;
	public Map<String, RegistrationRequestVerificationDTO> verifications;

	public String firstName;
	public String middleName;
	public String lastName;
	public String identificationNumber;
	public SubscriberIdentificationType identificationType;
	public String pesel;
	public String regon;
	public String krs;
	public String nip;
	public String contactPhone;
	public String contactEmail;
	public String companyName;
}
