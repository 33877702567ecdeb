/*
 * Checks the character rules of AccountDetailsValidator on HintLabelEditText fields made in code.
 * It covers which texts each rule accepts and refuses, and that validateName sets an error only on
 * the field it refuses.
 */
package pl.dalnevan.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import pl.dalnevan.views.HintLabelEditText;

/** The character rules of the account and registration forms. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountDetailsValidatorTest {

    private static HintLabelEditText field(String text) {
        HintLabelEditText field = new HintLabelEditText(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().addAttribute(android.R.attr.id, "@id/register_name_tv").build());
        field.setText(text);
        return field;
    }

    @Test
    public void namesTakePolishLettersApostropheAndHyphen() {
        assertTrue(AccountDetailsValidator.isValidName(field("Łukasz O'Neil-Żółć")));
        // An empty name passes this rule.
        assertTrue(AccountDetailsValidator.isValidName(field("")));
        assertFalse(AccountDetailsValidator.isValidName(field("Jan <b>")));
        // The comma is refused in names, although addresses below allow it.
        assertFalse(AccountDetailsValidator.isValidName(field("Jan, Adam")));
    }

    @Test
    public void addressesAlsoTakePunctuation() {
        assertTrue(AccountDetailsValidator.isValidAddress(field("ul. Długa 5/7, m. 2")));
        // "#" falls outside the address rule, while commas, dots and slashes pass.
        assertFalse(AccountDetailsValidator.isValidAddress(field("ul. Długa #5")));
    }

    @Test
    public void documentNumberIsRequiredLettersAndDigits() {
        assertTrue(AccountDetailsValidator.isValidIdentificationNumber(field("ABC 123456")));
        // Unlike a name, an empty document number fails.
        assertFalse(AccountDetailsValidator.isValidIdentificationNumber(field("")));
        // The hyphen is refused here, although names allow it.
        assertFalse(AccountDetailsValidator.isValidIdentificationNumber(field("ABC-123456")));
    }

    @Test
    public void validateMarksOnlyTheInvalidField() {
        HintLabelEditText good = field("Anna");
        HintLabelEditText bad = field("Anna!");
        assertTrue(AccountDetailsValidator.validateName(good));
        assertFalse(AccountDetailsValidator.validateName(bad));
        assertNull(good.getEditText().getError());
        // The refused field carries the error on its inner EditText; the accepted field carries
        // none.
        assertNotNull(bad.getEditText().getError());
    }
}
