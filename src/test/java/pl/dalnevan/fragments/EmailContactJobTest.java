/*
 * Opens the contact e-mail form from the contact screen and checks that its e-mail and phone
 * fields come filled from the logged-in user. The test then types a title and message and sends
 * them. The stub server records outgoing mail by recipient. The test waits for a message to the
 * contact address, then checks that the subject carries the title and number and that the body
 * carries the e-mail and the text.
 */
package pl.dalnevan.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.dalnevan.JobTests;
import pl.dalnevan.R;
import pl.dalnevan.TestServer;
import pl.dalnevan.activities.DalneVanActivity;
import pl.dalnevan.stubserver.StubServer;
import pl.dalnevan.views.HintLabelEditText;

/**
 * Job: send a contact e-mail. The form comes prefilled with the user's e-mail and number; the
 * message typed reaches the operator's contact inbox.
 */
@RunWith(RobolectricTestRunner.class)
public class EmailContactJobTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.fresh();
    }

    @Test
    public void typedMessageReachesContactInbox() throws Exception {
        DalneVanActivity main = JobTests.logIn("jan.kowalski@example.com", "Haslo123");
        click(main, R.id.menu_contact);
        JobTests.waitFor(() -> JobTests.screen(main) instanceof ContactFragment);
        click(main, R.id.contact_email_row);
        JobTests.waitFor(() -> JobTests.screen(main) instanceof EmailContactFragment);
        assertEquals("jan.kowalski@example.com", text(main, R.id.contact_email_et));
        assertEquals("48600100200", text(main, R.id.contact_phone_et));

        ((HintLabelEditText) main.findViewById(R.id.contact_title_et)).setText("Faktura");
        ((HintLabelEditText) main.findViewById(R.id.contact_content_et)).setText("Prosze o korekte");
        click(main, R.id.contact_send);

        JobTests.waitFor(() -> server.lastMessageTo("kontakt@operator") != null);
        StubServer.Message sent = server.lastMessageTo("kontakt@operator");
        // The subject or text passed first is the failure message, so a failed check prints what
        // was received.
        assertTrue(sent.subject, sent.subject.contains("Faktura") && sent.subject.contains("48600100200"));
        assertTrue(sent.text, sent.text.contains("jan.kowalski@example.com") && sent.text.contains("Prosze o korekte"));
    }

    private static String text(DalneVanActivity main, int id) {
        return ((HintLabelEditText) main.findViewById(id)).getText().toString();
    }

    /**
     * Waits until the view exists before clicking, since a menu item or row may appear only after
     * the screen is built.
     */
    private static void click(DalneVanActivity main, int id) throws Exception {
        JobTests.waitFor(() -> main.findViewById(id) != null);
        main.findViewById(id).performClick();
    }
}
