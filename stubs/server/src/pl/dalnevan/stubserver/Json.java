/*
 * Part of the stand-in for the operator's self-care REST server (the backend behind
 * ApiClient.DalneVanRestApi and ContactRestWebApi), which can't be had here: JSON, date and
 * error helpers shared by its state and its router.
 */
package pl.dalnevan.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Json {
    /** Dates go out as the app's JVM-side Gson can read them: 2024-05-01T10:00:00.000+0000. */
    static final String DATE = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
    static final long DAY = 24L * 3600 * 1000;
    private static final Pattern RELATIVE = Pattern.compile("^([+-]\\d+)([dhm])$");

    private Json() {
    }

    /** A business or session error: the status and a RestErrorWithMsg body. */
    static final class Fail extends RuntimeException {
        final int status;
        final JsonObject body = new JsonObject();

        Fail(int status, String message) {
            super(message);
            this.status = status;
            body.addProperty("message", message);
            body.add("validationErrors", new JsonArray());
        }

        Fail field(String path, String message, String value) {
            JsonObject e = new JsonObject();
            e.addProperty("path", path);
            e.addProperty("message", message);
            e.addProperty("errorValue", value);
            body.getAsJsonArray("validationErrors").add(e);
            return this;
        }

        boolean hasFields() {
            return body.getAsJsonArray("validationErrors").size() > 0;
        }
    }

    static Fail bad(String message) {
        return new Fail(400, message);
    }

    /** Collects field errors; {@link #done()} throws them as one 400. */
    static final class Check {
        final Fail fail = new Fail(400, "Validation failed");

        Check need(boolean ok, String path, String message, String value) {
            if (!ok) fail.field(path, message, value);
            return this;
        }

        void done() {
            if (!fail.hasFields()) return;
            JsonObject first = fail.body.getAsJsonArray("validationErrors").get(0).getAsJsonObject();
            fail.body.addProperty("message", first.get("message").getAsString());
            throw fail;
        }
    }

    static String fmt(long millis) {
        SimpleDateFormat f = new SimpleDateFormat(DATE);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new java.util.Date(millis));
    }

    static String now() {
        return fmt(System.currentTimeMillis());
    }

    static String inDays(long days) {
        return fmt(System.currentTimeMillis() + days * DAY);
    }

    /** Reads +hh:mm, +hhmm and Z zones, with or without milliseconds, or a plain day. */
    static long parse(String s) {
        String t = s.trim().replaceAll(" (\\d\\d:?\\d\\d)$", "+$1"); // a '+' sent unencoded arrives as a space
        if (t.endsWith("Z")) t = t.substring(0, t.length() - 1) + "+0000";
        if (t.matches(".*[+-]\\d\\d:\\d\\d$")) t = t.substring(0, t.length() - 3) + t.substring(t.length() - 2);
        for (String p : new String[]{DATE, "yyyy-MM-dd'T'HH:mm:ssZ", "yyyy-MM-dd"}) {
            SimpleDateFormat f = new SimpleDateFormat(p);
            f.setTimeZone(TimeZone.getTimeZone("UTC"));
            f.setLenient(false);
            try {
                return f.parse(t).getTime();
            } catch (ParseException ignored) {
            }
        }
        throw bad("Wrong date: " + s).field("date", "Wrong date format", s);
    }

    /** Seed dates are written relative to the start ("+30d", "-2h", "now"): make them absolute. */
    static JsonElement resolveDates(JsonElement e, long start) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) en.setValue(resolveDates(en.getValue(), start));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, resolveDates(a.get(i), start));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String v = e.getAsString();
            if ("now".equals(v)) return new JsonPrimitive(fmt(start));
            Matcher m = RELATIVE.matcher(v);
            if (m.matches()) {
                long unit = "d".equals(m.group(2)) ? DAY : "h".equals(m.group(2)) ? 3600_000L : 60_000L;
                return new JsonPrimitive(fmt(start + Long.parseLong(m.group(1)) * unit));
            }
        }
        return e;
    }

    /** The reply form of a state object: internal "_" members left out. */
    static JsonElement out(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet())
                if (!en.getKey().startsWith("_")) o.add(en.getKey(), out(en.getValue()));
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(out(x));
            return a;
        }
        return e;
    }

    static String str(JsonObject o, String k) {
        if (o == null) return null;
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static double num(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    /** A required whole number of a request body: missing or wrong gives a 400 on that field. */
    static int integer(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        try {
            return e.getAsInt();
        } catch (RuntimeException ex) {
            throw bad("Brak lub błędne pole " + k).field(k, "Wymagana liczba", e == null ? null : e.toString());
        }
    }

    static boolean bool(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    static JsonObject obj(JsonObject o, String k) {
        JsonElement e = o.get(k);
        if (e == null || e.isJsonNull()) {
            o.add(k, e = new JsonObject());
        }
        return e.getAsJsonObject();
    }

    /** A member that may be absent: null then, never created. */
    static JsonObject objOrNull(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || !e.isJsonObject() ? null : e.getAsJsonObject();
    }

    static JsonArray arr(JsonObject o, String k) {
        JsonElement e = o.get(k);
        if (e == null || e.isJsonNull()) {
            o.add(k, e = new JsonArray());
        }
        return e.getAsJsonArray();
    }

    static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        if (a != null) for (JsonElement e : a) l.add(e.getAsJsonObject());
        return l;
    }

    static List<String> strings(JsonArray a) {
        List<String> l = new ArrayList<>();
        if (a != null) for (JsonElement e : a) l.add(e.getAsString());
        return l;
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** A SuccessDTO: the status and a short sentence on what was done, which the app shows. */
    static JsonObject success(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "OK");
        o.addProperty("message", message);
        return o;
    }

    /**
     * Writes what the update carries over what is held, objects member by member (an address's
     * recipient names stay when only its street comes); what it leaves out or sends as null stays.
     */
    static void merge(JsonObject held, JsonObject update) {
        for (Map.Entry<String, JsonElement> e : update.entrySet()) {
            JsonElement v = e.getValue(), old = held.get(e.getKey());
            if (v.isJsonNull()) continue;
            if (v.isJsonObject() && old != null && old.isJsonObject()) merge(old.getAsJsonObject(), v.getAsJsonObject());
            else held.add(e.getKey(), v);
        }
    }

    /** MSISDNs are 48 + 9 digits; shorter input gets the prefix, as the app does. */
    static String msisdn(String s) {
        if (s == null) return null;
        String t = s.trim().replace(" ", "");
        if (t.startsWith("+")) t = t.substring(1);
        return t.length() <= 9 ? "48" + t : t;
    }

    static boolean validPesel(String p) {
        if (p == null || !p.matches("\\d{11}")) return false;
        int[] w = {1, 3, 7, 9, 1, 3, 7, 9, 1, 3};
        int sum = 0;
        for (int i = 0; i < 10; i++) sum += w[i] * (p.charAt(i) - '0');
        return (10 - sum % 10) % 10 == p.charAt(10) - '0';
    }

    static boolean validEmail(String e) {
        return e != null && e.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }
}
