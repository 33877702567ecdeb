/*
 * A plain holder for one address. Each String field is read and written through its own getter and
 * setter, with no checks or formatting, so any of them may be null. The user profile DTOs use it
 * for both the correspondence and the residence address.
 */
package pl.dalnevan.dto;

/**
 * A postal address, with the recipient's names for a correspondence address.
 */
public class AddressDTO {
	private String firstName;
	private String lastName;
	private String companyName;
	/**
	 * A single street line; there is no field for a second line.
	 */
	private String addressLine1;
	private String postalCode;
	private String city;

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getAddressLine1() {
		return addressLine1;
	}

	public void setAddressLine1(String addressLine1) {
		this.addressLine1 = addressLine1;
	}

	public String getPostalCode() {
		return postalCode;
	}

	public void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}
}
