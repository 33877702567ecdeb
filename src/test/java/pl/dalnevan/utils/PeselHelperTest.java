/*
 * Checks that PeselHelper accepts numbers whose check digit is correct and reads the birth year,
 * including the 2000s month code. It also checks that a wrong digit or a wrong length is refused
 * with age 0.
 */
package pl.dalnevan.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import org.junit.Test;

/** The PESEL rule that registration rests on: length, checksum and the age it carries. */
public class PeselHelperTest {

    @Test
    public void acceptsValidPeselAndReadsAgeAcrossCenturies() {
        // 1990-01-01: 900101 + serial 1234 -> check digit 9
        PeselHelper.PeselValidationResponse old = PeselHelper.getInstance().validate(" 90010112349 ");
        assertTrue(old.isValid());
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        // The age can be one less than the difference in years until the birthday has passed, so a
        // tolerance of 1 is allowed.
        assertTrue(Math.abs(thisYear - 1990 - old.getAge()) <= 1);

        // 2010-05-01: month 25 marks the 2000s
        PeselHelper.PeselValidationResponse young = PeselHelper.getInstance().validate("10250112347");
        assertTrue(young.isValid());
        assertTrue(Math.abs(thisYear - 2010 - young.getAge()) <= 1);
    }

    @Test
    public void refusesWrongChecksumOrLengthWithAgeZero() {
        PeselHelper.PeselValidationResponse wrongSum = PeselHelper.getInstance().validate("90010112348");
        assertFalse(wrongSum.isValid());
        assertEquals(0, wrongSum.getAge());
        // Ten digits fail on length alone.
        assertFalse(PeselHelper.getInstance().validate("9001011234").isValid());
    }
}
