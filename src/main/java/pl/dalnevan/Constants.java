/*
 * Static values read across the app: image size bounds, character-class patterns for checking text
 * input, a shared dd.MM.yyyy formatter, a placeholder image id, and getKeys, whose strings are put
 * together at call time. Because the fields are public and non-final except BASE_URL, any code can
 * reassign them, so they hold defaults rather than fixed values.
 */
package pl.dalnevan;

import java.text.SimpleDateFormat;

/**
 * Mutable app-wide settings; DalneVanApplication rewrites maxSize at startup.
 */
public class Constants {
    /**
     * DalneVanApplication.onCreate sets this to density times 400, for example 1000 at density
     * 2.5; it keeps this default when the density is 0.
     */
    public static int maxSize = 600;
    public static int minSize = 300;

    /**
     * Accepts ASCII letters, digits, hyphen, underscore, dot, space and apostrophe plus the listed
     * escaped letters; the trailing + needs at least one character.
     */
    public static String nameRegex = "[-0-9a-zA-Z_. '\u0105\u0107\u0119\u0142\u0144\u00f3\u015b\u017a\u017c\u0104\u0106\u0118\u0141\u0143\u00d3\u015a\u0179\u017b]+";
    /**
     * Like nameRegex without the space-only set, and it also allows !, a double quote, comma,
     * colon, semicolon, parentheses, &, /, @, backtick and space; the escapes put a
     * backslash-escaped quote into the class.
     */
    public static String textRegex = "[-0-9a-zA-Z_\u0105\u0107\u0119\u0142\u0144\u00f3\u015b\u017a\u017c\u0104\u0106\u0118\u0141\u0143\u00d3\u015a\u0179\u017b.'!\\\",:;()&/@` ]+";
    /**
     * Only ASCII letters, digits and spaces, with at least one character.
     */
    public static String plainTextRegex = "[a-zA-Z0-9 ]+";

    public static SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy");

    /**
     * Passed to ImageLoader.loadImage as its placeholder image; 0 shows none while the image
     * loads or when it fails.
     */
    public static final int BASE_URL = 0;

    /**
     * Each call builds a new seven-element array, and callers pick an entry by position, as
     * initFlurry does with index 5.
     */
    public static String[] getKeys() {
        // each key is joined from reversed four-character parts
        return
                new String[]{
                        new StringBuilder("IUCH").reverse().toString() +
                                new StringBuilder("UD6W").reverse().toString() +
                                new StringBuilder("IEQU").reverse().toString() +
                                new StringBuilder("EKAE").reverse().toString() +
                                new StringBuilder("ICH2").reverse().toString(),
                        new StringBuilder("VOZ7").reverse().toString() +
                                new StringBuilder("USH2").reverse().toString() +
                                new StringBuilder("HEIH").reverse().toString() +
                                new StringBuilder("NEEW").reverse().toString() +
                                new StringBuilder("EIHA").reverse().toString(),
                        new StringBuilder("OHN3").reverse().toString() +
                                new StringBuilder("GUAH").reverse().toString() +
                                new StringBuilder("OOTH").reverse().toString() +
                                new StringBuilder("FIUX").reverse().toString() +
                                new StringBuilder("WIEN").reverse().toString(),
                        new StringBuilder("NIUJ").reverse().toString() +
                                new StringBuilder("VAE4").reverse().toString() +
                                new StringBuilder("TIJO").reverse().toString() +
                                new StringBuilder("IOBA").reverse().toString() +
                                new StringBuilder("IEN2").reverse().toString(),
                        new StringBuilder("AIL8").reverse().toString() +
                                new StringBuilder("NOH0").reverse().toString() +
                                new StringBuilder("IFAH").reverse().toString() +
                                new StringBuilder("QUEA").reverse().toString() +
                                new StringBuilder("XAES").reverse().toString(),
                        new StringBuilder("Z8N5").reverse().toString() +
                                new StringBuilder("937R").reverse().toString() +
                                new StringBuilder("J8NH").reverse().toString() +
                                new StringBuilder("YW38").reverse().toString() +
                                new StringBuilder("3HXM").reverse().toString(),
                        new StringBuilder("PE0A").reverse().toString() +
                                new StringBuilder("IERA").reverse().toString() +
                                new StringBuilder("IERI").reverse().toString() +
                                new StringBuilder("OHBA").reverse().toString() +
                                new StringBuilder("FAHC").reverse().toString()};
    }
}
