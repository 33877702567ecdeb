/*
 * Part of the stand-in for the operator's self-care REST server (the backend behind
 * ApiClient.DalneVanRestApi and ContactRestWebApi), which can't be had here: its state (accounts,
 * numbers and SIM registry, catalogue, orders, payments, billing, agreements) held in memory,
 * seeded from data/dalnevan-server.json, and the rules that change it.
 */
package pl.dalnevan.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static pl.dalnevan.stubserver.Json.*;

/**
 * Holds all of the server's state as mutable Gson trees and applies each request's rules to them
 * in place. Members whose names start with "_" are internal and are dropped by Json.out before a
 * reply. A rejection is thrown as Json.Fail, either from bad(...) or from a Check whose done()
 * reports every failed field at once. Of the collections, only outbox is wrapped for concurrent
 * use; the others are plain maps and lists.
 */
final class Store {
    /**
     * Ten minutes in milliseconds. issueOtp stores the current time plus this value, and
     * otpMatches accepts a code only while that stored time is still later than the current time.
     */
    static final long OTP_TTL = 10 * 60_000L;
    /**
     * These are the six categories that activate's switch handles by name. Any other category
     * falls through to postpaidEffect.
     */
    static final String[] PREPAID_CATEGORIES = {"Data Packs", "Old Data Packs", "Voice Packs", "3in1 Packs", "Text Packs", "Supplement Packs"};

    /**
     * Keyed by numeric account id, in insertion order. accountByLogin's e-mail scan therefore
     * returns the earliest matching account.
     */
    final Map<Long, JsonObject> accounts = new LinkedHashMap<>();
    /**
     * Keyed by the msisdn exactly as seeded. Lookups normalize their input with Json.msisdn first,
     * so a seeded number is found only if it is stored in that normalized form.
     */
    final Map<String, JsonObject> numbers = new LinkedHashMap<>();
    /**
     * Billing accounts, keyed by their billingAccountId.
     */
    final Map<Integer, JsonObject> billing = new LinkedHashMap<>();
    /**
     * Searched linearly by product(id), where the first product with a matching id wins.
     */
    final List<JsonObject> products = new ArrayList<>();
    /**
     * Keyed by the payment's orderId. For an order-backed payment this is the order's
     * spitfireOrderId, so settle can also find the order; a PayPal agreement has no order and gets
     * a fresh id instead.
     */
    final Map<Integer, JsonObject> payments = new LinkedHashMap<>();
    /**
     * Maps an msisdn to {code, expiry millis as text}. There is one pending code per number, and a
     * new code replaces the old one.
     */
    final Map<String, String[]> otps = new HashMap<>();
    /**
     * Maps a sign-up confirmation token to an account id. Each token works once, because confirm
     * removes it.
     */
    final Map<String, Long> confirmations = new HashMap<>();
    final List<StubServer.Message> outbox = Collections.synchronizedList(new ArrayList<StubServer.Message>());
    /**
     * Holds the agreement catalogue by role name, with each role an array. findAgreement,
     * requireMandatory and agreementsOf all read it.
     */
    JsonObject agreements;
    /**
     * Holds the premium limit levels by kind ("call" and "monthly"), each kind an array of objects
     * that carry a limitLevel name.
     */
    JsonObject limitLevels;
    /**
     * Maps promo codes to bonus percents. topUp upper-cases the code before looking it up, so only
     * upper-case keys can ever match.
     */
    JsonObject promoCodes;
    /**
     * One counter shared by orders, payments that have no order, and change-pack ids. This keeps
     * all of those ids distinct from each other.
     */
    int nextId = 5000;
    /**
     * Starts at 100, but the constructor raises it past every seeded account id.
     */
    long nextAccountId = 100;
    final SecureRandom random = new SecureRandom();

    /**
     * Dates in the seed are made absolute first, relative to the moment of construction. The maps
     * then keep references to the seed's own objects, so every later change edits that tree. A
     * missing array (getAsJsonArray gives null) yields no entries, because objects(null) returns
     * an empty list.
     */
    Store(JsonObject seed) {
        resolveDates(seed, System.currentTimeMillis());
        for (JsonObject a : objects(seed.getAsJsonArray("accounts"))) {
            accounts.put(a.get("id").getAsLong(), a);
            // For example, seeded ids 100 and 250 leave nextAccountId at 251, so new sign-ups
            // never reuse a seeded id.
            nextAccountId = Math.max(nextAccountId, a.get("id").getAsLong() + 1);
        }
        for (JsonObject n : objects(seed.getAsJsonArray("numbers"))) numbers.put(str(n, "msisdn"), n);
        for (JsonObject b : objects(seed.getAsJsonArray("billingAccounts"))) billing.put(b.get("billingAccountId").getAsInt(), b);
        products.addAll(objects(seed.getAsJsonArray("products")));
        agreements = seed.getAsJsonObject("agreements");
        limitLevels = seed.getAsJsonObject("premiumLimitLevels");
        promoCodes = seed.getAsJsonObject("promoCodes");
    }

    // ---- outbox and codes -------------------------------------------------------------------

    void send(String to, String subject, String text, String code) {
        // The code, link or password travels in its own field next to the human text, so it can be
        // read straight from the outbox without parsing the message.
        StubServer.Message m = new StubServer.Message(to, subject, text, code);
        outbox.add(m);
        System.out.println("[outbox] to " + to + ": " + subject + " | " + text);
    }

    /**
     * Builds n independent decimal digits, so leading zeros are possible (for example "004217").
     * issueOtp and simReplacement use it.
     */
    String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(random.nextInt(10));
        return b.toString();
    }

    String token(int n) {
        // A 56-character alphabet made of 24 capitals, 24 lower-case letters and 8 digits. It
        // leaves out I, O, l, o, 0 and 1.
        String abc = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnpqrstuvwxyz23456789";
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(abc.charAt(random.nextInt(abc.length())));
        return b.toString();
    }

    void issueOtp(String msisdn) {
        String code = digits(6);
        // The code is stored under the msisdn string exactly as given, and callers pass the
        // number's stored msisdn. Issuing a code again for the same number replaces the previous
        // code and its expiry.
        otps.put(msisdn, new String[]{code, String.valueOf(System.currentTimeMillis() + OTP_TTL)});
        send(msisdn, "SMS", "Twój kod weryfikacyjny: " + code, code);
    }

    boolean otpMatches(String msisdn, String otp) {
        String[] o = otps.get(msisdn);
        // Only the submitted code is trimmed. The check does not use the code up: callers must
        // call consumeOtp after success, so until then a code can be reused within its ten
        // minutes.
        return o != null && otp != null && o[0].equals(otp.trim()) && Long.parseLong(o[1]) > System.currentTimeMillis();
    }

    void consumeOtp(String msisdn) {
        otps.remove(msisdn);
    }

    /** PUK and the ICCID's last digits (three at least) of the SIM in the number. */
    boolean simMatches(JsonObject num, String puk, String iccidEnd) {
        // If the number has no "_sim", str(null, ...) gives null. Both checks then fail instead of
        // throwing.
        JsonObject sim = objOrNull(num, "_sim");
        String iccid = str(sim, "iccid");
        // The ICCID tail is trimmed and must be at least 3 characters long. For an iccid ending in
        // 12345, "345" matches, while "45" is rejected as too short.
        return sim != null && puk != null && puk.trim().equals(str(sim, "puk"))
                && iccidEnd != null && iccidEnd.trim().length() >= 3 && iccid != null && iccid.endsWith(iccidEnd.trim());
    }

    // ---- accounts ---------------------------------------------------------------------------

    JsonObject accountByLogin(String username) {
        // An input with "@" is compared against e-mail addresses, case-insensitively and after
        // trimming the input only; accounts without an e-mail never match. Any other input is
        // taken as a phone number, normalized, and resolved through that number's "_owner" id.
        if (blank(username)) return null;
        if (username.contains("@")) {
            for (JsonObject a : accounts.values()) if (username.trim().equalsIgnoreCase(str(a, "email"))) return a;
            return null;
        }
        JsonObject n = numbers.get(msisdn(username));
        return n == null || !n.has("_owner") ? null : accounts.get(n.get("_owner").getAsLong());
    }

    List<String> msisdnsOf(JsonObject acc) {
        // arr adds an empty "_msisdns" array to an account that lacks one, so this read can change
        // the account.
        return strings(arr(acc, "_msisdns"));
    }

    /** UserDetailDTO: the profile without the numbers. */
    JsonObject user(JsonObject acc) {
        // Json.out builds new objects, so removing uuid here leaves the stored account unchanged.
        // The uuid is reported by userData together with the numbers instead.
        JsonObject u = (JsonObject) out(acc);
        u.remove("uuid");
        return u;
    }

    JsonObject userData(JsonObject acc) {
        JsonObject h = new JsonObject();
        h.addProperty("uuid", str(acc, "uuid"));
        JsonArray ms = new JsonArray();
        for (String m : msisdnsOf(acc)) ms.add(m);
        h.add("msisdns", ms);
        return h;
    }

    /**
     * Each number goes through details, which calls expire. Reading the full profile can therefore
     * lapse stored balances.
     */
    JsonObject fullDetails(JsonObject acc) {
        JsonObject u = user(acc);
        JsonArray details = new JsonArray();
        for (String m : msisdnsOf(acc)) details.add(details(numbers.get(m)));
        u.add("msisdnDetails", details);
        return u;
    }

    JsonObject details(JsonObject num) {
        // Expiry runs before the copy is made, so the reply already shows idle states and zeroed
        // bundles. These changes are also written back to the stored number.
        expire(num);
        return (JsonObject) out(num);
    }

    /** What time does to a number: past validity makes it idle, spent bundles and a cancelled 3in1 lapse. */
    void expire(JsonObject num) {
        // The steps are as follows. A prepaid number past accountValidDate moves from active to
        // idle, and other states stay as they are. Every balance object except generalBalance
        // whose validDate has passed is zeroed and marked not unlimited. Its validDate is kept, so
        // repeating the step changes nothing more. An unparsable date throws a 400 from
        // Json.parse.
        long now = System.currentTimeMillis();
        JsonObject cb = balances(num);
        if (!postpaid(num) && num.has("accountValidDate") && parse(str(num, "accountValidDate")) < now && "active".equals(str(cb, "msisdnState")))
            cb.addProperty("msisdnState", "idle");
        for (Map.Entry<String, JsonElement> e : cb.entrySet()) {
            JsonObject b = e.getValue().isJsonObject() ? e.getValue().getAsJsonObject() : null;
            if (b != null && !e.getKey().equals("generalBalance") && b.has("validDate") && parse(str(b, "validDate")) < now) {
                b.addProperty("quantity", 0);
                b.addProperty("unlimited", false);
            }
        }
        // Only a bundle whose renewal was cancelled (NON_RENEWABLE) lapses here. An ACTIVATED
        // bundle keeps its name and state even after its date.
        if ("NON_RENEWABLE".equals(str(num, "complexBundleState")) && num.has("complexBundleValidDate") && parse(str(num, "complexBundleValidDate")) < now) {
            num.remove("complexBundleName");
            num.addProperty("complexBundleState", "NONE");
        }
    }

    /** The number the request names in its msisdn header: one of the account's, else its first. */
    JsonObject selected(JsonObject acc, String header) {
        List<String> own = msisdnsOf(acc);
        // With no header, the account's first number is used, and an account without numbers gets
        // a 400.
        if (blank(header)) {
            if (own.isEmpty()) throw bad("Brak numerów na koncie");
            return numbers.get(own.get(0));
        }
        return owned(acc, header);
    }

    JsonObject owned(JsonObject acc, String msisdn) {
        // Before the ownership check, the input is normalized by Json.msisdn. For example, "600
        // 100 200" loses its spaces, has 9 digits, and becomes "48600100200".
        String m = msisdn(msisdn);
        if (!msisdnsOf(acc).contains(m)) throw bad("Numer " + m + " nie należy do konta").field("msisdn", "Nieznany numer", msisdn);
        return numbers.get(m);
    }

    JsonObject signUp(JsonObject dto, String base) {
        String email = str(dto, "emailAddress");
        JsonObject pw = objOrNull(dto, "password");
        // If the password object is missing, str(null, ...) gives null, and the length check then
        // fails instead of throwing.
        String p = str(pw, "password");
        // E-mail, password length, password confirmation and every mandatory REGISTRATION
        // agreement are all collected into one Check. done() reports them together, using the
        // first failure's message as the top message.
        Check c = new Check()
                .need(validEmail(email), "emailAddress", "Niepoprawny adres e-mail", email)
                .need(p != null && p.length() >= 5, "password.password", "Hasło musi mieć co najmniej 5 znaków", null)
                .need(p != null && p.equals(str(pw, "confirmPassword")), "password.confirmPassword", "Hasła nie są takie same", null);
        Map<Integer, String> answers = answers(objOrNull(dto, "customerAgreements"));
        for (JsonObject ag : objects(agreements.getAsJsonArray("REGISTRATION")))
            c.need(!bool(ag, "mandatory") || "ANSWER_OK".equals(answers.get(ag.get("agreementId").getAsInt())),
                    "customerAgreements", "Zgoda \"" + str(ag, "shortText") + "\" jest wymagana", null);
        c.done();
        if (accountByLogin(email) != null) throw bad("Konto z tym adresem już istnieje").field("emailAddress", "Adres jest już zajęty", email);
        JsonObject acc = newAccount(email);
        acc.addProperty("_password", p);
        acc.addProperty("_confirmed", false);
        saveAnswers(acc, answers);
        String t = token(24);
        // The token is redeemed by confirm, which sets "_confirmed" and removes the token.
        confirmations.put(t, acc.get("id").getAsLong());
        String link = base + "/__stub/confirm/" + t;
        send(email, "Potwierdź adres e-mail", "Aby aktywować konto otwórz " + link, link);
        return success("Na podany adres wysłaliśmy link do potwierdzenia konta");
    }

    JsonObject newAccount(String email) {
        // The new account is put into accounts immediately. It starts with no numbers, pass level
        // NONE and a random uuid, and email may be null, as it is for a Facebook account.
        JsonObject acc = new JsonObject();
        long id = nextAccountId++;
        acc.addProperty("id", id);
        acc.addProperty("uuid", java.util.UUID.randomUUID().toString());
        acc.addProperty("email", email);
        acc.addProperty("registered", false);
        acc.addProperty("payPalAgreement", false);
        acc.addProperty("customerType", "INDIVIDUAL");
        acc.add("_msisdns", new JsonArray());
        acc.addProperty("_passLevel", "NONE");
        accounts.put(id, acc);
        return acc;
    }

    boolean confirm(String token) {
        // Removing the token makes confirmation single-use. An unknown token or a repeated call
        // returns false.
        Long id = confirmations.remove(token);
        if (id == null) return false;
        accounts.get(id).addProperty("_confirmed", true);
        return true;
    }

    /** Facebook log-in: the token is the user's external id; an unknown one opens a new account. */
    JsonObject facebookAccount(String fbToken) {
        if (blank(fbToken)) throw bad("Brak tokenu Facebook");
        // Accounts are matched on the stored "_fbToken". A new account is flagged
        // "_agreementsPending" until updateFacebookAgreements saves answers that satisfy the
        // mandatory REGISTRATION agreements.
        for (JsonObject a : accounts.values()) if (fbToken.equals(str(a, "_fbToken"))) return a;
        JsonObject acc = newAccount(null);
        acc.addProperty("_fbToken", fbToken);
        acc.addProperty("_agreementsPending", true);
        return acc;
    }

    Map<Integer, String> answers(JsonObject agreementsDto) {
        // Maps agreement id to answer state. A later entry with the same id overwrites an earlier
        // one, and a null DTO or missing list gives an empty map.
        Map<Integer, String> m = new LinkedHashMap<>();
        if (agreementsDto != null)
            for (JsonObject a : objects(agreementsDto.getAsJsonArray("customerAgreementDTOs")))
                m.put(a.get("id").getAsInt(), str(a, "agreementState"));
        return m;
    }

    void saveAnswers(JsonObject acc, Map<Integer, String> answers) {
        // Answers are stored under "_agreements" with the id as a string key. Ids that are not in
        // the map keep whatever answer was stored before.
        JsonObject st = obj(acc, "_agreements");
        for (Map.Entry<Integer, String> e : answers.entrySet()) st.addProperty(String.valueOf(e.getKey()), e.getValue());
    }

    JsonObject updateFacebookAgreements(JsonObject acc, JsonObject dto) {
        Map<Integer, String> answers = answers(dto);
        requireMandatory(answers, "REGISTRATION");
        saveAnswers(acc, answers);
        acc.remove("_agreementsPending");
        return success("Zgody zostały zapisane");
    }

    void requireMandatory(Map<Integer, String> answers, String role) {
        // Every agreement of the role marked mandatory must be answered ANSWER_OK, and the failing
        // agreement's id goes in as the error value. A role that is not in the catalogue gives no
        // array, so it requires nothing.
        Check c = new Check();
        for (JsonObject ag : objects(agreements.getAsJsonArray(role)))
            c.need(!bool(ag, "mandatory") || "ANSWER_OK".equals(answers.get(ag.get("agreementId").getAsInt())),
                    "customerAgreements", "Zgoda \"" + str(ag, "shortText") + "\" jest wymagana", String.valueOf(ag.get("agreementId")));
        c.done();
    }

    /** Catalogue of a role with the caller's answers (LACK_OF_ANSWER where none). */
    JsonArray agreementsOf(String role, JsonObject acc) {
        // Unlike requireMandatory, an unknown role here is a 400.
        JsonArray list = agreements.getAsJsonArray(role);
        if (list == null) throw bad("Nieznana rola zgód: " + role);
        JsonArray res = new JsonArray();
        JsonObject st = acc == null ? null : objOrNull(acc, "_agreements");
        for (JsonObject ag : objects(list)) {
            // A deep copy is made so that adding actualState never writes into the shared
            // catalogue. With a null account, every entry reads LACK_OF_ANSWER.
            JsonObject a = ag.deepCopy();
            String s = str(st, String.valueOf(ag.get("agreementId").getAsInt()));
            a.addProperty("actualState", s == null ? "LACK_OF_ANSWER" : s);
            res.add(a);
        }
        return res;
    }

    JsonObject findAgreement(int id, String... roles) {
        // Roles are searched in the order given, and the first agreement with the id wins. A role
        // without an array is skipped.
        for (String r : roles)
            for (JsonObject ag : objects(agreements.getAsJsonArray(r))) if (ag.get("agreementId").getAsInt() == id) return ag;
        return null;
    }

    JsonObject updateAdditionalAgreement(JsonObject acc, JsonObject dto) {
        int id = integer(dto, "id");
        // Only agreements of the VIRGIN_PASS role can be answered through this route. The id must
        // be a whole number, because integer(...) turns a missing or wrong id into a 400.
        if (findAgreement(id, "VIRGIN_PASS") == null) throw bad("Nieznana zgoda " + id);
        Map<Integer, String> m = new HashMap<>();
        m.put(id, str(dto, "agreementState"));
        saveAnswers(acc, m);
        return success("Zgoda została zapisana");
    }

    JsonObject updateUser(JsonObject acc, JsonObject dto) {
        Check c = new Check()
                .need(!blank(str(dto, "firstName")), "firstName", "Podaj imię", str(dto, "firstName"))
                .need(!blank(str(dto, "lastName")), "lastName", "Podaj nazwisko", str(dto, "lastName"))
                .need(blank(str(dto, "pesel")) || validPesel(str(dto, "pesel")), "pesel", "Niepoprawny PESEL", str(dto, "pesel"));
        JsonObject inv = objOrNull(dto, "invoiceData");
        // The invoice e-mail is checked only when invoiceData is sent. A blank address passes.
        if (inv != null) c.need(blank(str(inv, "emailAddress")) || validEmail(str(inv, "emailAddress")), "emailAddress", "Niepoprawny adres e-mail", str(inv, "emailAddress"));
        JsonObject corr = objOrNull(dto, "correspondenceAddress");
        // If a correspondence address is sent, its street, a postal code of the form 00-000 and
        // its city are all required.
        if (corr != null) {
            c.need(!blank(str(corr, "addressLine1")), "correspondenceStreet", "Podaj ulicę", str(corr, "addressLine1"))
                    .need(str(corr, "postalCode") != null && str(corr, "postalCode").matches("\\d{2}-\\d{3}"), "correspondencePostalCode", "Kod pocztowy w formacie 00-000", str(corr, "postalCode"))
                    .need(!blank(str(corr, "city")), "correspondenceCity", "Podaj miejscowość", str(corr, "city"));
        }
        // A BUSINESS customer must send invoiceData in the same request; data stored earlier does
        // not count.
        c.need(!"BUSINESS".equals(str(dto, "customerType")) || inv != null, "invoiceData", "Klient biznesowy musi podać dane do faktury", null);
        c.done();
        JsonObject carried = new JsonObject();
        // Only these profile keys are copied, so e-mail, password and internal members cannot be
        // changed through this call. merge then updates nested objects member by member and skips
        // nulls, which means no field can be cleared to null here.
        for (String k : new String[]{"firstName", "middleName", "lastName", "pesel", "gender", "invoiceData", "correspondenceAddress",
                "residenceAddress", "documentType", "customerType", "documentNumber"}) if (dto.has(k)) carried.add(k, dto.get(k));
        merge(acc, carried);
        return success("Dane konta zostały zapisane");
    }

    JsonObject changePassword(JsonObject acc, JsonObject dto) {
        String cur = str(dto, "currentPassword"), nw = str(dto, "newPassword");
        // The new password is stored only after all three checks pass.
        new Check()
                .need(cur != null && cur.equals(str(acc, "_password")), "currentPassword", "Błędne obecne hasło", null)
                .need(nw != null && nw.length() >= 5, "newPassword", "Hasło musi mieć co najmniej 5 znaków", null)
                .need(nw != null && nw.equals(str(dto, "repeatPassword")), "repeatPassword", "Hasła nie są takie same", null)
                .done();
        acc.addProperty("_password", nw);
        return success("Hasło zostało zmienione");
    }

    JsonObject updateInvoiceData(JsonObject acc, JsonObject dto) {
        new Check()
                .need(blank(str(dto, "emailAddress")) || validEmail(str(dto, "emailAddress")), "emailAddress", "Niepoprawny adres e-mail", str(dto, "emailAddress"))
                .need(blank(str(dto, "postalCode")) || str(dto, "postalCode").matches("\\d{2}-\\d{3}"), "postalCode", "Kod pocztowy w formacie 00-000", str(dto, "postalCode"))
                .need(blank(str(dto, "pesel")) || validPesel(str(dto, "pesel")), "pesel", "Niepoprawny PESEL", str(dto, "pesel"))
                .done();
        // Unlike updateUser, the whole DTO replaces invoiceData, so members left out of the
        // request are dropped. Blank e-mail, postal code or PESEL values pass validation.
        acc.add("invoiceData", dto);
        return success("Dane do faktury zostały zapisane");
    }

    /** Password recovery: a known address gets a temporary password; the reply is the same for any address. */
    JsonObject recoverPassword(JsonObject dto, String expectedCaptcha) {
        String answer = str(dto, "captchaAnswer");
        // The captcha answer is trimmed and compared case-insensitively. A null expected value,
        // meaning no captcha was issued, always fails.
        if (expectedCaptcha == null || answer == null || !expectedCaptcha.equalsIgnoreCase(answer.trim()))
            throw bad("Błędnie przepisany kod z obrazka").field("captchaAnswer", "Błędny kod", answer);
        String email = str(dto, "emailAddress");
        if (!validEmail(email)) throw bad("Niepoprawny adres e-mail").field("emailAddress", "Niepoprawny adres e-mail", email);
        JsonObject acc = accountByLogin(email);
        if (acc != null) {
            String temp = token(10);
            // The temporary 10-character password replaces the old one immediately, before the
            // mail is read.
            acc.addProperty("_password", temp);
            send(email, "Nowe hasło", "Twoje tymczasowe hasło: " + temp, temp);
        }
        return success("Jeśli konto z tym adresem istnieje, wysłaliśmy na nie tymczasowe hasło");
    }

    // ---- numbers ----------------------------------------------------------------------------

    JsonObject network(String msisdn) {
        // Any number in the network is found, whether or not an account owns it. assign and
        // requestAssignOtp rely on this.
        JsonObject n = numbers.get(msisdn(msisdn));
        if (n == null) throw bad("Numer nie należy do sieci").field("msisdn", "Nieznany numer", msisdn);
        return n;
    }

    JsonObject requestAssignOtp(String msisdn) {
        JsonObject n = network(msisdn);
        issueOtp(str(n, "msisdn"));
        return success("Kod weryfikacyjny został wysłany SMS-em");
    }

    JsonObject assign(JsonObject acc, String msisdn, String otp, String puk, String iccidEnd, JsonObject agreementsDto) {
        JsonObject n = network(msisdn);
        String m = str(n, "msisdn");
        if (n.has("_owner")) {
            // Assigning your own number again is a 400, while a number owned by another account is
            // a 409.
            if (n.get("_owner").getAsLong() == acc.get("id").getAsLong()) throw bad("Numer jest już na Twoim koncie");
            throw new Fail(409, "Numer jest przypisany do innego konta");
        }
        // If an OTP is sent it is the only check, and PUK plus ICCID are ignored. The failure
        // names field otp or puk to match.
        boolean ok = otp != null ? otpMatches(m, otp) : simMatches(n, puk, iccidEnd);
        if (!ok) throw bad(otp != null ? "Błędny lub wygasły kod SMS" : "Błędny PUK lub numer karty SIM")
                .field(otp != null ? "otp" : "puk", "Weryfikacja nie powiodła się", null);
        Map<Integer, String> answers = answers(agreementsDto);
        requireMandatory(answers, "ASSIGN_NUMBER");
        // The code is consumed only after the mandatory ASSIGN_NUMBER agreements pass. A rejection
        // for missing consents therefore leaves the code usable for a retry.
        if (otp != null) consumeOtp(m);
        n.addProperty("_owner", acc.get("id").getAsLong());
        arr(acc, "_msisdns").add(m);
        saveAnswers(acc, answers);
        return details(n);
    }

    JsonObject removeNumber(JsonObject acc, String msisdn, String otp) {
        JsonObject n = owned(acc, msisdn);
        String m = str(n, "msisdn");
        // Removing a number always requires a fresh SMS code, unlike assign, which also accepts a
        // SIM check.
        if (!otpMatches(m, otp)) throw bad("Błędny lub wygasły kod SMS").field("otp", "Błędny kod", otp);
        consumeOtp(m);
        n.remove("_owner");
        JsonArray own = arr(acc, "_msisdns");
        // Stepping i back after a removal means the element that moved into slot i is checked too.
        // In this way every duplicate entry of the number is removed.
        for (int i = 0; i < own.size(); i++) if (own.get(i).getAsString().equals(m)) own.remove(i--);
        return new JsonObject();
    }

    JsonObject rename(JsonObject acc, String msisdn, String name) {
        JsonObject n = owned(acc, msisdn);
        // A null name becomes "" and is rejected. The allowed length is 1 to 30 characters after
        // trimming.
        String v = name == null ? "" : name.trim();
        if (v.isEmpty() || v.length() > 30) throw bad("Nazwa musi mieć od 1 do 30 znaków").field("name", "Niepoprawna nazwa", v);
        n.addProperty("name", v);
        return success("Nazwa numeru została zmieniona");
    }

    JsonObject simReplacement(JsonObject num, JsonObject dto) {
        // Only one SIM swap may be pending per number. Settling is not done here, so the order
        // stays PENDING.
        for (JsonObject o : objects(arr(num, "_orders")))
            if ("SIM_SWAP".equals(str(o, "orderType")) && "PENDING".equals(str(o, "status"))) throw bad("Wymiana karty SIM jest już w toku");
        JsonObject sim = new JsonObject();
        sim.addProperty("iccid", "8948" + digits(15));
        sim.addProperty("puk", digits(8));
        sim.addProperty("size", str(dto, "size") == null ? "DUAL_NORMAL_MICRO" : str(dto, "size"));
        sim.addProperty("status", "SENT_FOR_REPLACEMENT");
        sim.addProperty("dispatchDate", now());
        // The new card is stored as "_newSim", and "_sim" is left unchanged. simMatches therefore
        // keeps checking the current card's PUK and ICCID.
        num.add("_newSim", sim);
        JsonObject o = order(num, "SIM_SWAP", "Wymiana karty SIM", 0, "PENDING", false);
        obj(o, "orderItem").add("sim", sim.deepCopy());
        // A suspended state makes requireActive reject every later purchase on the number.
        if (bool(dto, "blockCurrentSim")) balances(num).addProperty("msisdnState", "suspended");
        return success("Nowa karta SIM została zamówiona");
    }

    JsonObject balances(JsonObject num) {
        // Creates customerBalancesDto when it is missing, so callers can always write into the
        // returned object.
        return obj(num, "customerBalancesDto");
    }

    double general(JsonObject num) {
        // Returns the quantity of generalBalance, or 0 when the balance or its quantity is
        // missing.
        return num(objOrNull(balances(num), "generalBalance"), "quantity");
    }

    void requireActive(JsonObject num) {
        // Expiry runs first, so a number that has just passed its validity counts as idle. States
        // active and idle, and a missing state, are accepted; anything else, such as suspended or
        // disconnected, is a 400.
        expire(num);
        String st = str(balances(num), "msisdnState");
        if (st != null && !"active".equals(st) && !"idle".equals(st)) throw bad("Numer jest nieaktywny (" + st + ")");
    }

    // ---- subscriber registration ------------------------------------------------------------

    JsonObject validateRegistration(JsonObject acc, JsonObject dto) {
        boolean company = "COMPANY".equals(str(dto, "type"));
        String pesel = str(dto, "pesel"), idType = str(dto, "identificationType"), email = str(dto, "contactEmail"),
                phone = str(dto, "contactPhone");
        Check c = new Check()
                .need(!blank(str(dto, "firstName")), "firstName", "Podaj imię", str(dto, "firstName"))
                .need(!blank(str(dto, "lastName")), "lastName", "Podaj nazwisko", str(dto, "lastName"))
                .need(str(dto, "middleName") == null || str(dto, "middleName").length() <= 50, "middleName", "Za długie drugie imię", str(dto, "middleName"))
                .need(blank(email) || validEmail(email), "contactEmail", "Niepoprawny adres e-mail", email)
                .need(blank(phone) || phone.replaceAll("\\D", "").matches("(48)?\\d{9}"), "contactPhone", "Niepoprawny numer telefonu", phone);
        // A sent PESEL, or the absence of any document type, requires a valid PESEL. Otherwise a
        // document number and one of the three listed document types are required.
        if (!blank(pesel) || idType == null) c.need(validPesel(pesel), "pesel", "Niepoprawny PESEL", pesel);
        else c.need(!blank(str(dto, "identificationNumber")), "identificationNumber", "Podaj numer dokumentu", str(dto, "identificationNumber"))
                .need(idType.matches("IDENTITY_CARD|PASSPORT|RESIDENCE_CARD"), "identificationType", "Wybierz dokument", idType);
        // Both company name and NIP are checked together, and a failure is reported under
        // companyName only.
        if (company) c.need(!blank(str(dto, "companyName")) && !blank(str(dto, "nip")), "companyName", "Podaj nazwę firmy i NIP", str(dto, "companyName"));
        if ("DPD".equals(str(dto, "acceptationType"))) {
            JsonObject a = objOrNull(dto, "address");
            c.need(a != null && !blank(str(a, "addressLine1")), "addressLine1", "Podaj adres", str(a, "addressLine1"))
                    .need(a != null && str(a, "postalCode") != null && str(a, "postalCode").matches("\\d{2}-\\d{3}"), "postalCode", "Kod pocztowy w formacie 00-000", str(a, "postalCode"))
                    .need(a != null && !blank(str(a, "city")), "city", "Podaj miejscowość", str(a, "city"));
        }
        List<String> ms = strings(dto.getAsJsonArray("msisdns"));
        c.need(!ms.isEmpty(), "msisdns", "Wybierz numer", null);
        c.done();
        // Ownership and verification run per number only after the field checks pass, and the
        // first number that fails stops the call with its own 400. Nothing is consumed here;
        // register consumes the codes afterwards.
        JsonObject ver = objOrNull(dto, "verifications");
        for (String m : ms) {
            JsonObject n = owned(acc, m);
            if (bool(n, "registered")) throw bad("Numer " + m + " jest już zarejestrowany");
            // Verifications are looked up first by the normalized msisdn and then by the key
            // exactly as the client sent it.
            JsonObject v = objOrNull(ver, str(n, "msisdn"));
            if (v == null) v = objOrNull(ver, m);
            boolean ok = v != null && (str(v, "otp") != null ? otpMatches(str(n, "msisdn"), str(v, "otp")) : simMatches(n, str(v, "puk"), str(v, "iccid")));
            if (!ok) throw bad("Weryfikacja numeru " + m + " nie powiodła się").field("verifications", "Błędny kod", m);
        }
        return success("Dane do rejestracji są poprawne");
    }

    JsonObject register(JsonObject acc, JsonObject dto) {
        // Validation runs in full again, so the SMS codes must still be valid and unused when this
        // step arrives.
        validateRegistration(acc, dto);
        for (String m : strings(dto.getAsJsonArray("msisdns"))) {
            JsonObject n = owned(acc, m);
            n.addProperty("registered", true);
            consumeOtp(str(n, "msisdn"));
        }
        acc.addProperty("registered", true);
        // Only non-null values are copied, so a registration never blanks an existing name or
        // PESEL.
        for (String k : new String[]{"firstName", "middleName", "lastName", "pesel"})
            if (dto.has(k) && !dto.get(k).isJsonNull()) acc.add(k, dto.get(k));
        if (!blank(str(dto, "identificationNumber"))) {
            acc.addProperty("documentNumber", str(dto, "identificationNumber"));
            String t = str(dto, "identificationType");
            // IDENTITY_CARD is stored as ID, and the other document types are stored unchanged.
            acc.addProperty("documentType", "IDENTITY_CARD".equals(t) ? "ID" : t);
        }
        // A COMPANY registration turns the account into a BUSINESS customer, and any other type
        // turns it into INDIVIDUAL.
        acc.addProperty("customerType", "COMPANY".equals(str(dto, "type")) ? "BUSINESS" : "INDIVIDUAL");
        return success("Rejestracja została zakończona");
    }

    JsonObject registerNext(JsonObject acc, JsonObject num, String otp, String puk, String iccid) {
        // Requires a completed first registration of the account, then verifies the one extra
        // number by OTP or by SIM, as assign does.
        if (!bool(acc, "registered")) throw bad("Najpierw zarejestruj się jako abonent");
        if (bool(num, "registered")) throw bad("Numer jest już zarejestrowany");
        String m = str(num, "msisdn");
        boolean ok = otp != null ? otpMatches(m, otp) : simMatches(num, puk, iccid);
        if (!ok) throw bad("Weryfikacja nie powiodła się").field(otp != null ? "otp" : "puk", "Błędne dane", null);
        consumeOtp(m);
        num.addProperty("registered", true);
        return success("Numer został zarejestrowany");
    }

    // ---- catalogue and bundles --------------------------------------------------------------

    JsonArray catalogue(List<String> categories) {
        JsonArray res = new JsonArray();
        // An empty list selects every product. Each product is copied through out, so internal
        // members never leave the server.
        for (JsonObject p : products) if (categories.isEmpty() || categories.contains(str(p, "category"))) res.add(out(p));
        return res;
    }

    JsonObject product(int id) {
        for (JsonObject p : products) if (p.get("id").getAsInt() == id) return p;
        // Raises a 400 naming the product id when no product matches.
        throw bad("Nieznany produkt " + id).field("productId", "Nieznany produkt", String.valueOf(id));
    }

    String attr(JsonObject p, String k) {
        return str(objOrNull(p, "attributes"), k);
    }

    boolean postpaid(JsonObject num) {
        return "POSTPAID".equals(str(num, "contractType"));
    }

    JsonObject sku(JsonObject p, JsonObject num) {
        List<JsonObject> skus = objects(p.getAsJsonArray("skus"));
        // A number counts as legacy unless it is on the new tariff, not ported, and not migrated.
        // A legacy number gets the second SKU when there is one. For example, a number with
        // newTariff true and no other flags gets the first SKU, while after completeMigration it
        // gets the second.
        boolean legacy = !bool(num, "newTariff") || bool(num, "mnp") || bool(num, "migratedFromOldTariff");
        return legacy && skus.size() > 1 ? skus.get(1) : skus.get(0);
    }

    float price(JsonObject p, JsonObject num) {
        JsonObject s = sku(p, num);
        // A postpaid number with a positive cyclicPrice pays that price, and otherwise the SKU's
        // price applies.
        return (float) (postpaid(num) && num(s, "cyclicPrice") > 0 ? num(s, "cyclicPrice") : num(s, "price"));
    }

    /** POST /selfCare/product: one route for balance, free, PayU/PayPal and freemium activation. */
    JsonObject buy(JsonObject acc, JsonObject num, JsonObject dto, String base) {
        JsonObject p = product(integer(dto, "productId"));
        String provider = str(dto, "paymentProvider") == null ? "BALANCE" : str(dto, "paymentProvider");
        long now = System.currentTimeMillis();
        // validFrom is inclusive and required, while validTo is optional and exclusive.
        if (parse(str(p, "validFrom")) > now || (str(p, "validTo") != null && parse(str(p, "validTo")) <= now))
            throw bad("Produkt jest niedostępny");
        String cat = str(p, "category");
        // The category prefix must match the contract. For example, "Postpaid Data Cyclic" on a
        // prepaid number is rejected, as is "Data Packs" on a postpaid number.
        if (cat.startsWith("Postpaid") != postpaid(num)) throw bad("Produkt nie jest dostępny dla tego numeru");
        if ("Virgin Pass Coupons".equals(cat)) throw bad("Kupony aktywuje się w zakładce okazji");
        requireActive(num);
        if (cat.equals("3in1 Packs") && "ACTIVATION_SUBMITTED".equals(str(num, "complexBundleState")))
            throw bad("Poprzedni pakiet jest w trakcie aktywacji");
        boolean freemium = "true".equals(attr(p, "freemium"));
        // The request must carry agreements exactly when the product is freemium. Sending consents
        // for a paid product is also a 400.
        if (dto.has("agreements") != freemium) throw bad(freemium ? "Brak zgód do aktywacji" : "Produkt nie jest ofertą freemium");
        if (freemium) {
            Map<Integer, String> answers = answers(objOrNull(dto, "agreements"));
            requireMandatory(answers, "FREEMIUM");
            saveAnswers(acc, answers);
        }
        float price = price(p, num);
        JsonObject res = success("Aktywowano: " + str(p, "name"));
        if (freemium) { // free for the consents, whichever payment button sent it
            activate(num, p, 0);
            order(num, "PACKAGE_ORDER", str(p, "name"), 0, "COMPLETED", false);
            return res;
        }
        if (postpaid(num)) {
            // Postpaid add-ons accept only the default BALANCE provider. The price is added to the
            // owning billing account's "_unbilled" total, and the order's paymentState becomes
            // ON_INVOICE.
            if (!"BALANCE".equals(provider)) throw bad("Dodatki abonamentowe są doliczane do rachunku");
            // The change pack's skuId is read as 0 when there is no pack, so a first purchase
            // always passes this check.
            if (cat.equals("Postpaid 3in1 Cyclic") && p.get("id").getAsInt() == (int) num(objOrNull(num, "complexBundlePostpaidCyclicChangePack"), "skuId"))
                throw bad("Ten plan jest już aktywny");
            JsonObject ba = billingOf(num);
            if (ba != null) ba.addProperty("_unbilled", num(ba, "_unbilled") + price);
            activate(num, p, price);
            order(num, "PACKAGE_ORDER", str(p, "name"), price, "COMPLETED", false);
            return res;
        }
        switch (provider) {
            case "BALANCE":
                if (!bool(p, "payableWithBalance")) throw bad("Tego pakietu nie można opłacić ze stanu konta");
                if (general(num) < price) throw bad("Za mało środków na koncie").field("productId", "Brak środków", String.valueOf(price));
                JsonObject g = obj(balances(num), "generalBalance");
                // The result is rounded to two decimals. For example, 20 minus a price of 9.99f
                // gives about 10.0100002, which becomes 1001 after multiplying by 100 and
                // rounding, and so 10.01.
                g.addProperty("quantity", Math.round((general(num) - price) * 100) / 100.0);
                activate(num, p, price);
                order(num, "PACKAGE_ORDER", str(p, "name"), price, "COMPLETED", true);
                return res;
            case "FREE":
                if (price > 0) throw bad("Ten pakiet jest płatny");
                activate(num, p, 0);
                order(num, "PACKAGE_ORDER", str(p, "name"), 0, "COMPLETED", false);
                return res;
            case "PAYU":
            case "PAYPAL":
                // Each provider has its own availability flag on the product. The flag names are
                // used exactly as written.
                if (!bool(p, "PAYU".equals(provider) ? "payableWithPayU" : "payableWithPayPall")) throw bad("Ta forma płatności jest niedostępna dla pakietu");
                // The number stays unchanged until settle reports the payment. Then the product is
                // activated, or on failure a waiting 3in1 reverts to NONE.
                JsonObject o = order(num, "PACKAGE_ORDER", str(p, "name"), price, "PENDING", false);
                if (cat.equals("3in1 Packs")) num.addProperty("complexBundleState", "WAITING_FOR_PAYMENT");
                JsonObject pay = payment(o, provider, "product", str(num, "msisdn"), price);
                pay.addProperty("productId", p.get("id").getAsInt());
                return paymentReply(success("Zamówienie czeka na płatność"), pay, base);
            default:
                throw bad("Nieznana forma płatności " + provider);
        }
    }

    JsonObject paymentReply(JsonObject into, JsonObject pay, String base) {
        // The reply reuses the order-backed payment id. paymentUrl and redirectUrl both point at
        // the same stub payment page, and parameters stays empty.
        int id = pay.get("orderId").getAsInt();
        into.addProperty("orderId", id);
        into.addProperty("paymentUrl", base + "/__stub/pay/" + id);
        into.addProperty("redirectUrl", base + "/__stub/pay/" + id);
        into.add("parameters", new JsonObject());
        return into;
    }

    JsonObject payment(JsonObject order, String provider, String kind, String msisdn, double amount) {
        JsonObject pay = new JsonObject();
        // An order-backed payment shares the order's spitfireOrderId, which lets settle update
        // that order through findOrder. A payment without an order draws a fresh id.
        int id = order == null ? nextId++ : order.get("spitfireOrderId").getAsInt();
        pay.addProperty("orderId", id);
        pay.addProperty("provider", provider);
        pay.addProperty("kind", kind);
        pay.addProperty("msisdn", msisdn);
        pay.addProperty("amount", amount);
        pay.addProperty("status", "PENDING");
        payments.put(id, pay);
        return pay;
    }

    /** The product's effect on the number's balances, bundle and change packs. */
    void activate(JsonObject num, JsonObject p, float price) {
        String cat = str(p, "category");
        // Validity defaults to 30 days when the product sets no validityDays. The resulting date
        // is then used for every balance the product touches.
        int days = attr(p, "validityDays") == null ? 30 : Integer.parseInt(attr(p, "validityDays"));
        String valid = inDays(days);
        JsonObject cb = balances(num);
        // A pending tariff migration completes with this purchase, so sku() already sees the
        // migrated flags for later purchases.
        if (bool(num, "migrationPending")) completeMigration(num);
        switch (cat) {
            case "Data Packs":
            case "Old Data Packs":
                add(obj(cb, "dataBalance"), attr(p, "data"), "MB", valid);
                break;
            case "Voice Packs":
                add(obj(cb, "voiceBalance"), attr(p, "voice"), "MINUTES", valid);
                break;
            case "Text Packs":
                add(obj(cb, "smsBalance"), attr(p, "text"), "UNIT", valid);
                break;
            // Attributes that are missing are skipped by add, so a supplement may top up any
            // subset of data, voice and texts.
            case "Supplement Packs":
                add(obj(cb, "dataBalance"), attr(p, "data"), "MB", valid);
                add(obj(cb, "voiceBalance"), attr(p, "voice"), "MINUTES", valid);
                add(obj(cb, "smsBalance"), attr(p, "text"), "UNIT", valid);
                break;
            case "3in1 Packs":
                boolean freemium = "true".equals(attr(p, "freemium"));
                // A freemium 3in1 is recorded under the name "#freemium" and switches the contract
                // to PREPAID_FREEMIUM.
                num.addProperty("complexBundleName", freemium ? "#freemium" : str(p, "name"));
                num.addProperty("complexBundleState", "ACTIVATED");
                num.addProperty("complexBundleValidDate", valid);
                if (freemium) num.addProperty("contractType", "PREPAID_FREEMIUM");
                add(obj(cb, "dataBalance"), attr(p, "data"), "MB", valid);
                // 3in1 minutes go to complexBundleVoiceBalance, which is kept apart from
                // voiceBalance, while data and texts share the ordinary balances.
                add(obj(cb, "complexBundleVoiceBalance"), attr(p, "voice"), "MINUTES", valid);
                add(obj(cb, "smsBalance"), attr(p, "text"), "UNIT", valid);
                break;
            default:
                postpaidEffect(num, p, cat, price, valid);
        }
    }

    void postpaidEffect(JsonObject num, JsonObject p, String cat, float price, String valid) {
        JsonObject split = obj(num, "splitBalancesDto");
        boolean cyclic = cat.endsWith("Cyclic");
        // The kind comes from stripping the category's prefix and suffix. For example, "Postpaid
        // Voice One-Off" gives Voice, which is not cyclic, so it tops up oneOffVoiceBalance;
        // "Postpaid 3in1 Cyclic" gives 3in1, which is cyclic.
        String kind = cat.replace("Postpaid ", "").replace(" Cyclic", "").replace(" One-Off", "");
        if (cyclic) {
            JsonObject pack = new JsonObject();
            pack.addProperty("skuId", p.get("id").getAsInt());
            pack.addProperty("price", price);
            pack.addProperty("name", str(p, "name"));
            pack.addProperty("changePackId", "CP-" + nextId++);
            pack.addProperty("state", "ACTIVE");
            // A cyclic purchase replaces the pack held in its field. Kinds other than 3in1, Voice,
            // SMS and Data go to the application pack and change no balance.
            String field = kind.equals("3in1") ? "complexBundlePostpaidCyclicChangePack" : kind.equals("Voice") ? "voicePostpaidCyclicChangePack"
                    : kind.equals("SMS") ? "smsPostpaidCyclicChangePack" : kind.equals("Data") ? "dataPostpaidCyclicChangePack" : "applicationPostpaidCyclicChangePack";
            num.add(field, pack);
            if (kind.equals("3in1")) {
                num.addProperty("complexBundleName", str(p, "name"));
                num.addProperty("complexBundleState", "ACTIVATED");
                // A cyclic 3in1 replaces its three cyclic balances instead of adding to them, with
                // data counted in KB.
                split.add("cyclicVoiceBalance", fresh(attr(p, "voice"), "MINUTES", valid));
                split.add("cyclicSmsBalance", fresh(attr(p, "text"), "UNIT", valid));
                split.add("cyclicDataBalance", fresh(attr(p, "data"), "KB", valid));
                return;
            }
        }
        String pre = cyclic ? "cyclic" : "oneOff";
        if (kind.equals("Voice")) add(obj(split, pre + "VoiceBalance"), attr(p, "voice"), "MINUTES", valid);
        else if (kind.equals("SMS")) add(obj(split, pre + "SmsBalance"), attr(p, "text"), "UNIT", valid);
        else if (kind.equals("Data")) add(obj(split, pre + "DataBalance"), attr(p, "data"), "KB", valid);
    }

    JsonObject fresh(String amount, String unit, String valid) {
        JsonObject b = new JsonObject();
        add(b, amount, unit, valid);
        return b;
    }

    /** Adds "2 GB", "500 MB", "100 MIN", "50 SMS", a plain number or INF to a balance. */
    void add(JsonObject b, String amount, String unit, String valid) {
        // A null amount leaves the balance completely untouched, with no unit and no date. A
        // balance that already has a unit keeps it.
        if (amount == null) return;
        b.addProperty("unit", b.has("unit") ? str(b, "unit") : unit);
        if (amount.trim().equalsIgnoreCase("INF")) b.addProperty("unlimited", true);
        else {
            String[] parts = amount.trim().split("\\s+");
            // The amount is converted into the balance's own unit. For example, "2 GB" into an MB
            // balance gives 2 × 1048576 / 1024 = 2048, while "100 MIN" into MINUTES gives 100 × 1
            // / 1. Text that is not a number throws NumberFormatException.
            double q = Double.parseDouble(parts[0]) * kb(parts.length > 1 ? parts[1] : unit) / kb(str(b, "unit"));
            b.addProperty("quantity", num(b, "quantity") + q);
            b.addProperty("initialQuantity", num(b, "initialQuantity") + q);
        }
        // The validity date only ever moves later, so buying a shorter pack never shortens an
        // existing one.
        if (!b.has("validDate") || parse(str(b, "validDate")) < parse(valid)) b.addProperty("validDate", valid);
    }

    /** KB in one of a data unit (1 for other units): "2 GB" goes into a balance in its own unit. */
    static double kb(String unit) {
        // Units other than GB and MB, including KB, count as 1, which makes conversions between
        // non-data units a plain copy.
        return "GB".equalsIgnoreCase(unit) ? 1024 * 1024 : "MB".equalsIgnoreCase(unit) ? 1024 : 1;
    }

    JsonObject migrateTariff(JsonObject num) {
        if (postpaid(num)) throw bad("Migracja dotyczy tylko numerów na kartę");
        // A ported (mnp) number may migrate even if it is already marked as on the new tariff.
        if (bool(num, "newTariff") && !bool(num, "mnp")) throw bad("Numer jest już w nowej taryfie");
        if (bool(num, "migrationPending")) throw bad("Migracja jest już w toku");
        // Only the flag and a PENDING order are set here. The switch itself happens in
        // completeMigration on the next activation.
        num.addProperty("migrationPending", true);
        order(num, "MIGRATE_TARIFF", "Migracja taryfy", 0, "PENDING", false);
        return success("Migracja taryfy została rozpoczęta");
    }

    /** A pending migration completes with the purchase that follows it. */
    void completeMigration(JsonObject num) {
        // Besides the flags, every pending MIGRATE_TARIFF order of the number is marked COMPLETED.
        num.addProperty("migrationPending", false);
        num.addProperty("newTariff", true);
        num.addProperty("migratedFromOldTariff", true);
        for (JsonObject o : objects(arr(num, "_orders")))
            if ("MIGRATE_TARIFF".equals(str(o, "orderType")) && "PENDING".equals(str(o, "status"))) setStatus(o, "COMPLETED");
    }

    JsonObject cancelRenewing(JsonObject num) {
        // Only an ACTIVATED bundle can stop renewing. expire then drops it once
        // complexBundleValidDate has passed.
        if (!"ACTIVATED".equals(str(num, "complexBundleState"))) throw bad("Pakiet nie odnawia się");
        num.addProperty("complexBundleState", "NON_RENEWABLE");
        return success("Pakiet nie będzie się już odnawiał");
    }

    JsonObject bundleFund(JsonObject acc, JsonObject num, JsonObject dto) {
        String f = str(dto, "bundleFund");
        if (!"BALANCE".equals(f) && !"PAYPAL".equals(f)) throw bad("Nieznane źródło płatności").field("bundleFund", "Nieznane źródło", f);
        // The account's payPalAgreement flag is set only by settle, once a payPalAgreement payment
        // is reported paid.
        if ("PAYPAL".equals(f) && !bool(acc, "payPalAgreement")) throw bad("Najpierw podłącz konto PayPal");
        num.addProperty("bundleFund", f);
        return success("Źródło płatności za pakiety zostało zmienione");
    }

    JsonObject payPalAgreement(JsonObject acc, String base) {
        if (bool(acc, "payPalAgreement")) throw bad("Subskrypcja PayPal jest już aktywna");
        // This payment has no order, so it takes a fresh id. It records the account, which settle
        // uses to set the flag.
        JsonObject pay = payment(null, "PAYPAL", "payPalAgreement", null, 0);
        pay.addProperty("account", acc.get("id").getAsLong());
        JsonObject r = new JsonObject();
        r.addProperty("redirectUrl", base + "/__stub/pay/" + pay.get("orderId").getAsInt());
        return r;
    }

    JsonObject topUp(JsonObject num, JsonObject dto, String base) {
        double amount = num(dto, "amount");
        String provider = str(dto, "paymentProvider"), promo = str(dto, "promoCode");
        // A missing amount reads as 0 and fails the range check; the allowed range is 5 to 300
        // inclusive. The promo code is trimmed and upper-cased before lookup.
        new Check()
                .need(amount >= 5 && amount <= 300, "amount", "Kwota doładowania od 5 do 300 zł", String.valueOf(amount))
                .need("PAYU".equals(provider) || "PAYPAL".equals(provider), "paymentProvider", "Wybierz PayU lub PayPal", provider)
                .need(blank(promo) || promoCodes.has(promo.trim().toUpperCase()), "promoCode", "Nieznany kod promocyjny", promo)
                .done();
        // Only a disconnected number is refused, so a suspended or idle number can still be topped
        // up.
        if ("disconnected".equals(str(balances(num), "msisdnState"))) throw bad("Numer jest odłączony");
        // The order name uses the double's text form, so an amount of 20 appears as "20.0".
        JsonObject o = order(num, "TOPUP_ORDER", "Doładowanie " + amount + " zł", (float) amount, "PENDING", false);
        JsonObject pay = payment(o, provider, "topup", str(num, "msisdn"), amount);
        // The bonus is only recorded on the payment here. settle applies it when the payment is
        // reported paid.
        if (!blank(promo)) pay.addProperty("bonusPercent", promoCodes.get(promo.trim().toUpperCase()).getAsDouble());
        return paymentReply(new JsonObject(), pay, base);
    }

    /** Billing's word that a payment went through (only a test's own call says so) or failed. */
    boolean settle(int orderId, boolean paid) {
        JsonObject pay = payments.get(orderId);
        // Only a PENDING payment is settled, so an unknown id or a second report returns false and
        // changes nothing.
        if (pay == null || !"PENDING".equals(str(pay, "status"))) return false;
        pay.addProperty("status", paid ? "PAID" : "FAILED");
        String kind = str(pay, "kind");
        if (kind.equals("payPalAgreement")) {
            if (paid) accounts.get(pay.get("account").getAsLong()).addProperty("payPalAgreement", true);
            return true;
        }
        JsonObject num = numbers.get(str(pay, "msisdn"));
        JsonObject o = findOrder(orderId);
        if (kind.equals("coupon")) {
            if (paid) createCoupon(num, product(pay.get("productId").getAsInt()), str(pay, "level"), str(pay, "couponType"), orderId);
        } else if (!paid) {
            if ("WAITING_FOR_PAYMENT".equals(str(num, "complexBundleState"))) num.addProperty("complexBundleState", "NONE");
        } else if (kind.equals("topup")) {
            // The paid amount is increased by the promo bonus. For example, 50 with a 10 percent
            // bonus adds 55.0 to the general balance.
            double amount = num(pay, "amount") * (1 + num(pay, "bonusPercent") / 100);
            JsonObject g = obj(balances(num), "generalBalance");
            g.addProperty("unit", "PLN");
            g.addProperty("quantity", Math.round((general(num) + amount) * 100) / 100.0);
            // Validity is extended by 30 days from the later of now and the current
            // accountValidDate. A top-up before expiry therefore adds to the remaining time
            // instead of restarting it.
            long valid = Math.max(System.currentTimeMillis(), num.has("accountValidDate") ? parse(str(num, "accountValidDate")) : 0);
            num.addProperty("accountValidDate", fmt(valid + 30 * DAY));
            g.addProperty("validDate", fmt(valid + 30 * DAY));
            if ("idle".equals(str(balances(num), "msisdnState"))) balances(num).addProperty("msisdnState", "active");
        } else {
            // Product payments activate with the paid amount as the price. For postpaid products,
            // that amount is only relevant to cyclic packs.
            activate(num, product(pay.get("productId").getAsInt()), (float) num(pay, "amount"));
        }
        if (o != null) {
            o.addProperty("paymentState", paid ? "PAID" : "FAILED");
            // setStatus runs after paymentState is updated, so a paid, completed order becomes
            // eligible for an invoice.
            setStatus(o, paid ? "COMPLETED" : "CANCELED");
        }
        return true;
    }

    // ---- orders -----------------------------------------------------------------------------

    JsonObject order(JsonObject num, String type, String name, float price, String status, boolean fromBalance) {
        // The id serves as the numeric spitfireOrderId, as "ORD-" plus the id for orderId, and as
        // the item id. The order is appended to the number's "_orders".
        JsonObject o = new JsonObject();
        int id = nextId++;
        o.addProperty("spitfireOrderId", id);
        o.addProperty("orderId", "ORD-" + id);
        o.addProperty("msisdn", str(num, "msisdn"));
        o.addProperty("date", now());
        o.addProperty("orderType", type);
        o.addProperty("componentName", name);
        o.addProperty("display", name);
        o.addProperty("price", price);
        o.addProperty("paidFromBalance", fromBalance);
        // The payment state is chosen in this order: ON_INVOICE for a priced postpaid order, then
        // BALANCE when paid from balance, then NOT_REQUIRED when free, and PENDING otherwise. For
        // example, a prepaid PAYU order at 9.99 starts PENDING.
        o.addProperty("paymentState", postpaid(num) && price > 0 ? "ON_INVOICE" : fromBalance ? "BALANCE" : price == 0 ? "NOT_REQUIRED" : "PENDING");
        o.addProperty("action", "ON");
        o.addProperty("channel", "MOBILE_V1");
        o.addProperty("retries", 0);
        JsonObject item = obj(o, "orderItem");
        item.addProperty("id", id);
        item.addProperty("itemName", name);
        item.addProperty("price", price);
        item.addProperty("quantity", 1);
        item.addProperty("msisdnToDisplay", str(num, "msisdn"));
        // Status is set last, after paymentState, because canRequestInvoice is computed from both.
        setStatus(o, status);
        arr(num, "_orders").add(o);
        return o;
    }

    void setStatus(JsonObject o, String status) {
        o.addProperty("status", status);
        o.addProperty("lastStatusChange", now());
        // Only COMPLETED orders with paymentState PAID and no invoice qualify. Orders paid from
        // balance (BALANCE) or on an invoice therefore never allow a request.
        o.addProperty("canRequestInvoice", "COMPLETED".equals(status) && "PAID".equals(str(o, "paymentState")) && !o.has("invoice"));
    }

    JsonObject findOrder(int id) {
        // Searches every number, and arr adds an empty "_orders" array to numbers that lack one.
        for (JsonObject n : numbers.values())
            for (JsonObject o : objects(arr(n, "_orders"))) if (o.get("spitfireOrderId").getAsInt() == id) return o;
        return null;
    }

    JsonObject ownOrder(JsonObject acc, int id) {
        JsonObject o = findOrder(id);
        // The order's number must belong to the account now. Orders of a removed number become
        // unreachable through this check.
        if (o == null || !msisdnsOf(acc).contains(str(o, "msisdn"))) throw bad("Nieznane zamówienie " + id);
        return o;
    }

    JsonArray orders(JsonObject num, String type) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : objects(arr(num, "_orders"))) if (type == null || type.equals(str(o, "orderType"))) l.add(o);
        // Orders are sorted newest first by date, and orders with equal dates put the higher id
        // first, so the later of two orders in the same millisecond comes first.
        l.sort((a, b) -> parse(str(b, "date")) != parse(str(a, "date")) ? Long.compare(parse(str(b, "date")), parse(str(a, "date")))
                : Integer.compare(b.get("spitfireOrderId").getAsInt(), a.get("spitfireOrderId").getAsInt()));
        JsonArray res = new JsonArray();
        for (JsonObject o : l) res.add(out(o));
        return res;
    }

    JsonObject requestInvoice(JsonObject acc, int id, JsonObject dto, String base) {
        JsonObject o = ownOrder(acc, id);
        if (!bool(o, "canRequestInvoice")) throw bad("Dla tego zamówienia nie można wystawić faktury");
        if (acc.get("invoiceData") == null) throw bad("Uzupełnij dane do faktury").field("invoiceData", "Brak danych", null);
        // The address is resolved and validated before the flag is cleared, so a bad address
        // leaves the order still eligible.
        String email = invoiceEmail(acc, dto);
        o.addProperty("canRequestInvoice", false);
        JsonObject inv = new JsonObject();
        inv.addProperty("downloadPath", base + "/__stub/files/order-" + id + ".pdf");
        // The invoice member has no "_" prefix, so later order listings show its downloadPath.
        // invoiceFile also finds the file through it.
        o.add("invoice", inv);
        if (bool(dto, "shouldSendEmail")) send(email, "Faktura do zamówienia " + str(o, "orderId"), "Faktura: " + str(inv, "downloadPath"), str(inv, "downloadPath"));
        return success("Faktura została wystawiona");
    }

    JsonObject sendInvoiceByEmail(JsonObject acc, int id, JsonObject dto) {
        JsonObject o = ownOrder(acc, id);
        JsonObject inv = objOrNull(o, "invoice");
        if (inv == null) throw bad("Zamówienie nie ma jeszcze faktury");
        String email = invoiceEmail(acc, dto);
        send(email, "Faktura do zamówienia " + str(o, "orderId"), "Faktura: " + str(inv, "downloadPath"), str(inv, "downloadPath"));
        return success("Faktura została wysłana e-mailem");
    }

    String invoiceEmail(JsonObject acc, JsonObject dto) {
        // A non-blank address in the request overrides the account's address. A Facebook account,
        // which has no e-mail, needs the request to supply one.
        String email = blank(str(dto, "email")) ? str(acc, "email") : str(dto, "email");
        if (!validEmail(email)) throw bad("Niepoprawny adres e-mail").field("email", "Niepoprawny adres e-mail", email);
        return email;
    }

    // ---- call history -----------------------------------------------------------------------

    JsonObject callHistory(JsonObject num, int page, int size, String start, String end, String type) {
        // Pages are zero-based. Null bounds leave that side of the date range open, and both
        // bounds are inclusive.
        if (page < 0 || size <= 0) throw bad("Niepoprawna strona");
        long from = start == null ? Long.MIN_VALUE : parse(start), to = end == null ? Long.MAX_VALUE : parse(end);
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject r : objects(arr(num, "_records"))) {
            long d = parse(str(r, "date"));
            if (d >= from && d <= to && (type == null || type.equals(str(r, "type")))) l.add(r);
        }
        l.sort((a, b) -> Long.compare(parse(str(b, "date")), parse(str(a, "date"))));
        // The totals cover every filtered record, not only the returned page.
        double secs = 0, sms = 0, data = 0;
        Map<String, JsonObject> changes = new LinkedHashMap<>();
        for (JsonObject r : l) {
            String t = str(r, "type");
            if ("VOICE".equals(t)) secs += num(r, "quantity");
            else if ("SMS".equals(t)) sms += Math.max(1, num(r, "quantity"));
            else if ("DATA".equals(t)) data += num(r, "quantity");
            for (JsonObject c : objects(r.getAsJsonArray("balanceChanges"))) {
                // Balance changes are summed by name and unit together, and kept in the order in
                // which they first appear.
                JsonObject sum = changes.computeIfAbsent(str(c, "name") + "|" + str(c, "unit"), k -> {
                    JsonObject x = new JsonObject();
                    x.addProperty("name", str(c, "name"));
                    x.addProperty("unit", str(c, "unit"));
                    x.addProperty("value", 0.0);
                    return x;
                });
                sum.addProperty("value", num(sum, "value") + num(c, "value"));
            }
        }
        JsonObject res = new JsonObject();
        res.addProperty("totalSeconds", secs);
        res.addProperty("totalSms", sms);
        res.addProperty("totalData", data);
        JsonArray recs = new JsonArray();
        // For example, with 25 matching records, page 2 of size 10 returns records 20 to 24, and
        // any page beyond the end returns none.
        for (int i = page * size; i < Math.min(l.size(), (page + 1) * size); i++) recs.add(out(l.get(i)));
        res.add("records", recs);
        JsonArray tot = new JsonArray();
        for (JsonObject c : changes.values()) tot.add(c);
        res.add("totalBalanceChanges", tot);
        return res;
    }

    // ---- services, limits, giganet, bonus ---------------------------------------------------

    JsonObject setService(JsonObject num, JsonObject dto) {
        String id = str(dto, "serviceId");
        // A missing or null active member is rejected. The service is then matched by serviceId
        // among the number's "_services".
        Boolean on = dto.has("active") && !dto.get("active").isJsonNull() ? dto.get("active").getAsBoolean() : null;
        if (on == null) throw bad("Brak stanu usługi").field("active", "Wymagane", null);
        for (JsonObject s : objects(arr(num, "_services"))) {
            if (!str(s, "serviceId").equals(id)) continue;
            boolean active = "ACTIVE".equals(str(s, "state"));
            // Switching a service to the state it already has is a 400. A real change writes a
            // free, completed SERVICE_ORDER with action ON or OFF.
            if (active == on) throw bad(on ? "Usługa jest już włączona" : "Usługa jest już wyłączona");
            s.addProperty("state", on ? "ACTIVE" : "DEACTIVATED");
            if (on) s.addProperty("activationDate", now());
            JsonObject o = order(num, "SERVICE_ORDER", str(s, "serviceName"), 0, "COMPLETED", false);
            o.addProperty("action", on ? "ON" : "OFF");
            return success(on ? "Usługa została włączona" : "Usługa została wyłączona");
        }
        throw bad("Nieznana usługa " + id).field("serviceId", "Nieznana usługa", id);
    }

    /** Switches one supplementary service of the number, within what it allows. */
    JsonObject setSupplementaryService(JsonObject num, JsonObject dto) {
        // A missing id becomes -1, which matches nothing and gives a 400. A missing active member
        // means switching off.
        int id = dto.has("supplementaryServiceId") ? dto.get("supplementaryServiceId").getAsInt() : -1;
        boolean on = dto.has("active") && dto.get("active").getAsBoolean();
        // Every category array under "_supplementary" is searched, and the service's own
        // canActivate or canDeactivate flag must allow the change.
        for (Map.Entry<String, JsonElement> category : obj(num, "_supplementary").entrySet()) {
            for (JsonObject sv : objects(category.getValue().getAsJsonArray())) {
                if (sv.get("supplementaryServiceId").getAsInt() != id) continue;
                boolean active = sv.get("active").getAsBoolean();
                if (active == on) throw bad(on ? "Usługa jest już włączona" : "Usługa jest już wyłączona");
                if (!sv.get(on ? "canActivate" : "canDeactivate").getAsBoolean())
                    throw bad(on ? "Tej usługi nie można włączyć" : "Tej usługi nie można wyłączyć");
                sv.addProperty("active", on);
                JsonObject o = order(num, "SERVICE_ORDER", str(sv, "displayName"), 0, "COMPLETED", false);
                o.addProperty("action", on ? "ON" : "OFF");
                return success(on ? "Usługa została włączona" : "Usługa została wyłączona");
            }
        }
        throw bad("Nieznana usługa " + id).field("supplementaryServiceId", "Nieznana usługa", String.valueOf(id));
    }

    JsonObject premiumLimits(JsonObject num) {
        JsonObject res = new JsonObject();
        JsonObject lim = obj(num, "_limits");
        // The active levels are looked up by their stored names. A missing or unknown stored name
        // gives a null entry.
        res.add("activeCallLimit", level("call", str(lim, "call")));
        res.add("activeMonthlyLimit", level("monthly", str(lim, "monthly")));
        res.add("availableCallLimitLevels", limitLevels.getAsJsonArray("call").deepCopy());
        res.add("availableMonthlyLimitLevels", limitLevels.getAsJsonArray("monthly").deepCopy());
        return res;
    }

    JsonObject level(String kind, String name) {
        // Returns a copy of the level with this name, or null, which includes the case of a null
        // name.
        for (JsonObject l : objects(limitLevels.getAsJsonArray(kind))) if (str(l, "limitLevel").equals(name)) return l.deepCopy();
        return null;
    }

    JsonObject changePremiumLimits(JsonObject num, JsonObject dto) {
        String call = str(objOrNull(dto, "targetCallLimit"), "limitLevel"), monthly = str(objOrNull(dto, "targetMonthlyLimit"), "limitLevel");
        // Each level that is sent must exist, and at least one must be sent. Only the levels that
        // are sent are changed.
        new Check()
                .need(call == null || level("call", call) != null, "targetCallLimit", "Niedostępny limit", call)
                .need(monthly == null || level("monthly", monthly) != null, "targetMonthlyLimit", "Niedostępny limit", monthly)
                .need(call != null || monthly != null, "targetCallLimit", "Wybierz limit", null)
                .done();
        JsonObject lim = obj(num, "_limits");
        if (call != null) lim.addProperty("call", call);
        if (monthly != null) lim.addProperty("monthly", monthly);
        return success("Limity zostały zmienione");
    }

    JsonObject giganet(JsonObject num, boolean on) {
        String st = str(num, "_giganet") == null ? "NONE" : str(num, "_giganet");
        // With no stored state, the number counts as NONE. Switching on fails only when OPTED_IN,
        // and switching off fails unless OPTED_IN; for example, NONE plus off gives a 400.
        if (on == "OPTED_IN".equals(st)) throw bad(on ? "GigaNet jest już włączony" : "GigaNet nie jest włączony");
        num.addProperty("_giganet", on ? "OPTED_IN" : "DEACTIVATED");
        return success(on ? "GigaNet został włączony" : "GigaNet został wyłączony");
    }

    JsonObject bonus(JsonObject num) {
        JsonObject b = objOrNull(num, "_bonus");
        JsonObject res = new JsonObject();
        // A number without "_bonus" reports NotEligible, zero amounts and a null date.
        res.addProperty("status", b == null ? "NotEligible" : str(b, "status"));
        res.addProperty("currentBonus", b == null ? 0 : (int) num(b, "currentBonus"));
        res.addProperty("nextBonus", b == null ? 0 : (int) num(b, "nextBonus"));
        res.addProperty("nextBonusDate", str(b, "nextBonusDate"));
        res.addProperty("basicBonus", b == null ? 0 : (int) num(b, "basicBonus"));
        return res;
    }

    JsonObject activateBonus(JsonObject num) {
        JsonObject b = objOrNull(num, "_bonus");
        if (b == null || !"Eligible".equals(str(b, "status"))) throw bad("Bonus nie jest dostępny dla tego numeru");
        b.addProperty("status", "Active");
        // The next bonus becomes current when it is positive, and otherwise the basic bonus
        // applies.
        b.addProperty("currentBonus", num(b, "nextBonus") > 0 ? num(b, "nextBonus") : num(b, "basicBonus"));
        b.addProperty("nextBonusDate", inDays(30));
        return success("Bonus został aktywowany");
    }

    // ---- occasions (Virgin Pass) ------------------------------------------------------------

    JsonObject occasions(JsonObject acc) {
        // The reply pairs the account's level with its CUSTOMER coupons, and each number's level
        // with that number's MSISDN coupons. A missing level reads as NONE.
        JsonObject res = new JsonObject();
        JsonObject cust = new JsonObject();
        cust.addProperty("level", str(acc, "_passLevel") == null ? "NONE" : str(acc, "_passLevel"));
        cust.add("coupons", couponsOf(acc, null));
        res.add("customerLevel", cust);
        JsonArray levels = new JsonArray();
        for (String m : msisdnsOf(acc)) {
            JsonObject l = new JsonObject();
            String lv = str(numbers.get(m), "_passLevel");
            l.addProperty("level", lv == null ? "NONE" : lv);
            l.addProperty("msisdn", m);
            l.add("coupons", couponsOf(acc, m));
            levels.add(l);
        }
        res.add("msisdnLevels", levels);
        return res;
    }

    JsonArray couponsOf(JsonObject acc, String msisdn) {
        JsonArray res = new JsonArray();
        for (JsonObject c : objects(arr(acc, "_coupons")))
            if (msisdn == null ? "CUSTOMER".equals(str(c, "type")) : "MSISDN".equals(str(c, "type")) && msisdn.equals(str(c, "msisdn"))) res.add(c);
        return res;
    }

    JsonObject activateCoupon(JsonObject acc, JsonObject num, JsonObject dto, String base) {
        JsonObject p = product(integer(dto, "productId"));
        if (!"Virgin Pass Coupons".equals(str(p, "category"))) throw bad("To nie jest kupon okazji");
        Map<Integer, String> answers = new HashMap<>();
        JsonObject st = objOrNull(acc, "_agreements");
        // The mandatory VIRGIN_PASS agreements are checked against the answers already stored on
        // the account, not against the request.
        if (st != null) for (Map.Entry<String, JsonElement> e : st.entrySet()) answers.put(Integer.valueOf(e.getKey()), e.getValue().getAsString());
        requireMandatory(answers, "VIRGIN_PASS");
        String level = str(num, "_passLevel");
        // A number without its own level falls back to the account's level, and the coupon is then
        // a CUSTOMER coupon instead of an MSISDN one.
        boolean customer = level == null || "NONE".equals(level);
        if (customer) level = str(acc, "_passLevel");
        if (level == null || "NONE".equals(level)) throw bad("Nie masz jeszcze poziomu Virgin Pass");
        JsonObject sku = null;
        for (JsonObject s : objects(p.getAsJsonArray("skus")))
            for (JsonObject sel : objects(s.getAsJsonArray("selection"))) if (level.equals(str(sel, "value"))) sku = s;
        if (sku == null) throw bad("Kupon nie jest dostępny na Twoim poziomie");
        if (num(sku, "quantityAvailable") <= 0) throw bad("Kupony się skończyły");
        // A second claim of the same product for the same number is refused, whichever coupon type
        // the first claim had.
        for (JsonObject c : objects(arr(acc, "_coupons")))
            if (c.get("productId").getAsInt() == p.get("id").getAsInt() && str(num, "msisdn").equals(str(c, "msisdn"))) throw bad("Ten kupon został już odebrany");
        // Stock is taken when the coupon is requested. A priced coupon gets its code only when
        // settle reports the payment paid.
        sku.addProperty("quantityAvailable", (int) num(sku, "quantityAvailable") - 1);
        JsonObject res = new JsonObject();
        if (num(sku, "price") > 0) {
            JsonObject o = order(num, "COMPONENT_ORDER", str(p, "name"), (float) num(sku, "price"), "PENDING", false);
            JsonObject pay = payment(o, "PAYU", "coupon", str(num, "msisdn"), num(sku, "price"));
            pay.addProperty("productId", p.get("id").getAsInt());
            pay.addProperty("level", level);
            pay.addProperty("couponType", customer ? "CUSTOMER" : "MSISDN");
            res.addProperty("orderId", o.get("spitfireOrderId").getAsInt());
            res.add("paymentInfoDTO", paymentReply(new JsonObject(), pay, base));
            ((JsonObject) res.get("paymentInfoDTO")).remove("redirectUrl");
            return res;
        }
        JsonObject o = order(num, "COMPONENT_ORDER", str(p, "name"), 0, "COMPLETED", false);
        int id = o.get("spitfireOrderId").getAsInt();
        createCoupon(num, p, level, customer ? "CUSTOMER" : "MSISDN", id);
        res.addProperty("orderId", id);
        JsonObject ok = new JsonObject();
        ok.addProperty("orderId", id);
        res.add("paymentSuccessResponse", ok);
        return res;
    }

    void createCoupon(JsonObject num, JsonObject p, String level, String type, int orderId) {
        // The account is found through the number's "_owner". The number must therefore still be
        // assigned when settle creates a paid coupon.
        JsonObject acc = accounts.get(num.get("_owner").getAsLong());
        JsonObject c = new JsonObject();
        c.addProperty("code", token(8).toUpperCase());
        c.addProperty("name", str(p, "name"));
        c.addProperty("description", str(p, "offerMessage"));
        c.addProperty("level", level);
        c.addProperty("type", type);
        c.addProperty("customerId", acc.get("id").getAsLong());
        c.addProperty("orderId", orderId);
        c.addProperty("productId", p.get("id").getAsInt());
        c.addProperty("startDate", now());
        // The coupon ends when the product does, or 30 days from now when the product has no end
        // date.
        c.addProperty("endDate", str(p, "validTo") != null ? str(p, "validTo") : inDays(30));
        c.addProperty("msisdn", str(num, "msisdn"));
        arr(acc, "_coupons").add(c);
    }

    // ---- billing (postpaid) -----------------------------------------------------------------

    JsonObject billingOf(JsonObject num) {
        // Returns the first billing account whose msisdns list contains the number, or null for a
        // number with none.
        for (JsonObject b : billing.values()) if (strings(b.getAsJsonArray("msisdns")).contains(str(num, "msisdn"))) return b;
        return null;
    }

    List<JsonObject> billingAccounts(JsonObject acc) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject b : billing.values()) if (b.get("_owner").getAsLong() == acc.get("id").getAsLong()) l.add(b);
        return l;
    }

    JsonObject ownBilling(JsonObject acc, int id) {
        JsonObject b = billing.get(id);
        // An unknown id and another customer's id both give the same 400.
        if (b == null || b.get("_owner").getAsLong() != acc.get("id").getAsLong()) throw bad("Nieznane konto rozliczeniowe " + id);
        return b;
    }

    JsonObject billingDto(JsonObject b) {
        // Only the three public members are copied; "_owner", "_invoices" and the rest stay
        // internal.
        JsonObject d = new JsonObject();
        d.add("billingAccountId", b.get("billingAccountId"));
        d.add("billingAccountName", b.get("billingAccountName"));
        d.add("msisdns", b.get("msisdns"));
        return d;
    }

    JsonArray billingWithInvoices(JsonObject acc) {
        JsonArray res = new JsonArray();
        for (JsonObject b : billingAccounts(acc)) {
            JsonObject x = new JsonObject();
            x.add("billingAccountDTO", billingDto(b));
            // The invoice list is deep-copied, so the reply cannot share objects with stored
            // state.
            x.add("invoices", arr(b, "_invoices").deepCopy());
            res.add(x);
        }
        return res;
    }

    JsonObject billingDetails(JsonObject acc, int id) {
        JsonObject b = ownBilling(acc, id);
        JsonObject x = new JsonObject();
        x.add("billingAccountDTO", billingDto(b));
        x.add("virtualBankAccountNumber", b.get("virtualBankAccountNumber"));
        return x;
    }

    JsonObject invoiceLink(JsonObject acc, int id, JsonObject dto, String base) {
        JsonObject b = ownBilling(acc, id);
        String code = str(dto, "invoiceCode");
        for (JsonObject inv : objects(arr(b, "_invoices")))
            if (str(inv, "invoiceCode").equals(code)) {
                JsonObject r = new JsonObject();
                // Characters other than letters, digits and dashes become underscores. For
                // example, code "A/1" gives invoice-A_1.pdf, and invoiceFile applies the same rule
                // to resolve it.
                r.addProperty("url", base + "/__stub/files/invoice-" + code.replaceAll("[^A-Za-z0-9-]", "_") + ".pdf");
                return r;
            }
        throw bad("Nieznana faktura " + code).field("invoiceCode", "Nieznana faktura", code);
    }

    /** The file behind a download address: the name must be an order's invoice or an issued invoice. */
    String invoiceFile(String name) {
        // An order invoice matches on the end of its downloadPath, while a billing invoice matches
        // on its rebuilt file name. The result is a one-line text body for the file, or null when
        // nothing matches.
        for (JsonObject n : numbers.values())
            for (JsonObject o : objects(arr(n, "_orders")))
                if (o.has("invoice") && str(o.getAsJsonObject("invoice"), "downloadPath").endsWith("/" + name))
                    return "Faktura do zamowienia " + str(o, "orderId") + ", kwota " + num(o, "price") + " PLN";
        for (JsonObject b : billing.values())
            for (JsonObject inv : objects(arr(b, "_invoices")))
                if (name.equals("invoice-" + str(inv, "invoiceCode").replaceAll("[^A-Za-z0-9-]", "_") + ".pdf"))
                    return "Faktura " + str(inv, "invoiceCode") + ", kwota " + num(inv, "amount") + " PLN";
        return null;
    }

    JsonArray billingAgreements(JsonObject acc, int id) {
        JsonObject b = ownBilling(acc, id);
        JsonArray res = new JsonArray();
        JsonObject st = obj(b, "_agreements");
        // Only answers already stored on the billing account are listed, not the whole catalogue.
        // An id found in neither postpaid role gets null text and mandatory false.
        for (Map.Entry<String, JsonElement> e : st.entrySet()) {
            JsonObject ag = findAgreement(Integer.parseInt(e.getKey()), "ESHOP_POSTPAID_MKT_CONSENTS", "ESHOP_POSTPAID_E_INVOICE");
            JsonObject c = new JsonObject();
            c.addProperty("id", Integer.parseInt(e.getKey()));
            c.addProperty("text", str(ag, "text"));
            c.add("agreementState", e.getValue());
            c.addProperty("mandatory", bool(ag, "mandatory"));
            c.add("childAgreements", new JsonArray());
            res.add(c);
        }
        return res;
    }

    JsonObject saveBillingAgreements(JsonObject acc, int id, JsonArray list) {
        JsonObject b = ownBilling(acc, id);
        // All answers are collected and checked before any is stored, so one rejected item leaves
        // every stored answer unchanged.
        Map<String, String> upd = new LinkedHashMap<>();
        for (JsonObject group : objects(list)) {
            String ctx = str(group, "agreementContext");
            for (JsonObject a : objects(group.getAsJsonArray("customerAgreementDTOs"))) {
                int aid = a.get("id").getAsInt();
                // A group without agreementContext is checked against both postpaid roles, and any
                // other group only against its named role.
                JsonObject known = ctx == null ? findAgreement(aid, "ESHOP_POSTPAID_MKT_CONSENTS", "ESHOP_POSTPAID_E_INVOICE") : findAgreement(aid, ctx);
                if (known == null) throw bad("Nieznana zgoda " + aid);
                String state = str(a, "agreementState");
                if (bool(known, "mandatory") && !"ANSWER_OK".equals(state)) throw bad("Zgoda \"" + str(known, "shortText") + "\" jest wymagana");
                upd.put(String.valueOf(aid), state);
            }
        }
        JsonObject st = obj(b, "_agreements");
        for (Map.Entry<String, String> e : upd.entrySet()) st.addProperty(e.getKey(), e.getValue());
        return success("Zgody zostały zapisane");
    }

    JsonObject renameBilling(JsonObject acc, JsonObject dto) {
        JsonObject b = ownBilling(acc, integer(dto, "billingAccountId"));
        String name = str(dto, "billingAccountName");
        // The name is trimmed and must be 1 to 50 characters. The reply is the updated public view
        // of the account.
        if (blank(name) || name.trim().length() > 50) throw bad("Nazwa musi mieć od 1 do 50 znaków").field("billingAccountName", "Niepoprawna nazwa", name);
        b.addProperty("billingAccountName", name.trim());
        return billingDto(b);
    }
}
