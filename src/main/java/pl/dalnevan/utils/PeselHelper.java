/*
 * Validates an 11-character identifier with a weighted checksum. When it is valid, an age is
 * derived from the birth date encoded in its first six digits. validate trims the input and checks
 * length and checksum before computing the age, so invalid input reports age 0. One lazily created
 * instance is shared through getInstance.
 */
package pl.dalnevan.utils;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class PeselHelper {

    public static PeselHelper instance;

    public static PeselHelper getInstance() {
        if (instance == null) {
            instance = new PeselHelper();
        }
        return instance;
    }

    private PeselHelper() {
    }

    public PeselValidationResponse validate(String pesel) {

        // A null argument throws a NullPointerException here.
        pesel = pesel.trim();

        boolean isValid = false;
        int age = 0;

        isValid = isFormatValid(pesel);
        if (isValid) {
            age = getAgeFromPesel(pesel);
        }

        return new PeselValidationResponse(isValid, age);
    }

    private int getAgeFromPesel(String pesel) {
        return calculateAge(pesel);
    }

    private boolean isFormatValid(String pesel) {
        if (pesel.length() != 11) {
            return false;
        }

        return hasValidChecksum(pesel);
    }

    /**
     * Weights 1, 3, 7, 9 repeat over the first ten digits, and the last digit must equal 10 minus
     * the sum mod 10. Example: 44051401359 gives 4+12+0+45+1+12+0+9+3+15 = 101. 101 mod 10 is 1,
     * and 10 - 1 = 9, which matches the last digit.
     */
    private boolean hasValidChecksum(String pesel) {

        boolean hasValidChecksum = false;

        int d0 = Character.getNumericValue(pesel.charAt(0));
        int d1 = Character.getNumericValue(pesel.charAt(1)) * 3;
        int d2 = Character.getNumericValue(pesel.charAt(2)) * 7;
        int d3 = Character.getNumericValue(pesel.charAt(3)) * 9;
        int d4 = Character.getNumericValue(pesel.charAt(4));
        int d5 = Character.getNumericValue(pesel.charAt(5)) * 3;
        int d6 = Character.getNumericValue(pesel.charAt(6)) * 7;
        int d7 = Character.getNumericValue(pesel.charAt(7)) * 9;
        int d8 = Character.getNumericValue(pesel.charAt(8));
        int d9 = Character.getNumericValue(pesel.charAt(9)) * 3;
        int d10 = Character.getNumericValue(pesel.charAt(10));

        int checksum = d0 + d1 + d2 + d3 + d4 + d5 + d6 + d7 + d8 + d9;
        checksum = checksum % 10;

        // A remainder of 0 needs check digit 0, because 10 - 0 is not a single digit.
        if (checksum == 0) {
            if (checksum == d10) {
                hasValidChecksum = true;
            }
        } else {
            if (10 - checksum == d10) {
                hasValidChecksum = true;
            }
        }

        return hasValidChecksum;
    }

    private int calculateAge(String pesel) {
        int age;
        String year = pesel.substring(0, 2);
        String month = pesel.substring(2, 4);
        String day = pesel.substring(4, 6);

        // a month value of 20 or more marks a birth year from 2000 on
        if (Integer.parseInt(month) >= 20) {
            // Example: digits starting "0227" give year 2002 and month 27 - 21 = 6, which is July
            // in Calendar's zero-based months.
            GregorianCalendar birthDate = new GregorianCalendar(parseYear(year, true),
                    parseMonth(month, true),
                    Integer.parseInt(day));
            age = (int) calculateYearsSince(birthDate);
        } else {
            GregorianCalendar birthDate = new GregorianCalendar(parseYear(year, false),
                    parseMonth(month, false),
                    Integer.parseInt(day));
            age = (int) calculateYearsSince(birthDate);
        }

        return age;
    }

    /**
     * Only two centuries are produced: 1900 to 1999, and 2000 to 2099.
     */
    private int parseYear(String year, boolean went2k) {
        if (went2k) {
            return Integer.parseInt(year) + 2000;
        } else {
            return Integer.parseInt(year) + 1900;
        }
    }

    /**
     * GregorianCalendar months are zero-based, so 1 to 12 and 21 to 32 both map onto 0 to 11.
     */
    private int parseMonth(String month, boolean went2k) {
        if (went2k) {
            return Integer.parseInt(month) - 21;
        } else {
            return Integer.parseInt(month) - 1;
        }
    }

    private long calculateYearsSince(Calendar birthDate) {
        long currentTime = GregorianCalendar.getInstance().getTime().getTime();
        long birthTime = birthDate.getTime().getTime();

        long deltaTime = currentTime - birthTime;
        // Divides the elapsed milliseconds by an average Gregorian year of 365.2425 days and
        // truncates. The result is therefore an approximate count of completed years.
        return (long) (deltaTime / (1000d * 60 * 60 * 24 * 365.2425));
    }

    public class PeselValidationResponse {
        boolean valid = false;
        int age = 0;

        public PeselValidationResponse(boolean valid, int age) {
            this.valid = valid;
            this.age = age;
        }

        public boolean isValid() {
            return this.valid;
        }

        public int getAge() {
            return this.age;
        }
    }

}
