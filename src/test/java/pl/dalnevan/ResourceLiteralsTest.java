/*
 * Scans every .java and .kt file under src/main/java for numbers shaped like resource ids, decimal
 * or hex, and checks each against the generated R class for the kind its type byte names.
 * literals() gathers each value together with the files it appears in. The kinds map turns the
 * type byte into an R inner-class name, and values() reads that class's ids by reflection. A
 * literal with an unmapped type byte, or a value no field of that kind holds, is listed in one
 * failing assertion.
 */
package pl.dalnevan;

import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.junit.Test;

/**
 * Every numeric resource id written in the code (0x7fTTEEEE) must be a resource of the kind its
 * type byte had in the original build, with the same number (res/values/public*.xml pins them).
 */
public class ResourceLiteralsTest {

    /**
     * Matches ten-digit decimals starting with 21, and 0x7f or 0x7F followed by six hex digits.
     * Word boundaries keep it from matching inside longer numbers.
     */
    private static final Pattern LITERAL = Pattern.compile("\\b(21[0-9]{8}|0x7[fF][0-9a-fA-F]{6})\\b");

    @Test
    public void everyLiteralIsAPinnedResourceOfItsKind() throws Exception {
        Map<Integer, String> kinds = new HashMap<>();
        kinds.put(0x02, "animator");
        kinds.put(0x03, "array");
        kinds.put(0x06, "color");
        kinds.put(0x07, "dimen");
        kinds.put(0x08, "drawable");
        kinds.put(0x09, "id");
        kinds.put(0x0c, "layout");
        kinds.put(0x0d, "menu");
        kinds.put(0x0f, "plurals");
        kinds.put(0x11, "string");
        kinds.put(0x12, "style");

        List<String> wrong = new ArrayList<>();
        for (Map.Entry<Integer, Set<String>> literal : literals().entrySet()) {
            int value = literal.getKey();
            // The top byte must be 0x7f, and the next byte picks the kind. For 0x7f0c0012, >>> 24
            // gives 0x7f and (>>> 16) & 0xff gives 0x0c, so the value is sought among layout ids.
            // Any other top byte gives a null kind, which is reported.
            String kind = (value >>> 24) == 0x7f ? kinds.get((value >>> 16) & 0xff) : null;
            if (kind == null || !values(kind).contains(value)) {
                wrong.add(value + " (" + kind + ") in " + literal.getValue());
            }
        }
        assertTrue(wrong.size() + " literals resolve to no resource of their kind: " + wrong, wrong.isEmpty());
    }

    private static Map<Integer, Set<String>> literals() throws IOException {
        Map<Integer, Set<String>> found = new HashMap<>();
        try (Stream<Path> files = Files.walk(Paths.get("src/main/java"))) {
            // The cast turns the iterator into an Iterable, so the loop body can throw the checked
            // IOException from readAllBytes, which a forEach lambda could not.
            for (Path file : (Iterable<Path>) files::iterator) {
                String name = file.toString();
                if (!name.endsWith(".java") && !name.endsWith(".kt")) {
                    continue;
                }
                Matcher m = LITERAL.matcher(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
                while (m.find()) {
                    String text = m.group(1);
                    // Both notations end as the same int, so a resource written once in hex and
                    // once in decimal is reported under one key.
                    int value = text.startsWith("0x") ? (int) Long.parseLong(text.substring(2), 16) : Integer.parseInt(text);
                    // Only file names are kept, not paths, so same-named files in different
                    // packages merge in the report.
                    found.computeIfAbsent(value, k -> new HashSet<>()).add(file.getFileName().toString());
                }
            }
        }
        return found;
    }

    private static Set<Integer> values(String kind) throws ReflectiveOperationException {
        Set<Integer> values = new HashSet<>();
        // Kinds are nested classes such as R$layout, so the binary name with $ is needed here.
        for (Field field : Class.forName("pl.dalnevan.R$" + kind).getFields()) {
            // Only int fields are counted as ids; fields of any other type are skipped.
            if (field.getType() == int.class) {
                values.add(field.getInt(null));
            }
        }
        return values;
    }
}
