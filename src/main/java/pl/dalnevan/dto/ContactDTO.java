package pl.dalnevan.dto;

/**
 * Body of the contact form, POST /api/send_contact_mobile.
 */
public class ContactDTO {
	private final String email;
	private final String subject;
	private final String message;

	public ContactDTO(String email, String subject, String message) {
		this.email = email;
		this.subject = subject;
		this.message = message;
	}
}
