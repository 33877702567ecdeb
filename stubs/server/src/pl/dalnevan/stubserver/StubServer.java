/*
 * Stand-in for the operator's self-care REST server, which can't be had here: every call of
 * ApiClient.DalneVanRestApi and ContactRestWebApi at the paths, methods, bodies and reply types the
 * app uses, over a small HTTP/1.1 server on the JDK's sockets, with sessions (JSESSIONID cookie), the UserData and
 * complexBundleState headers, RestErrorWithMsg errors, and the payment page of PayU/PayPal, which as
 * billing answers unpaid until a test's own call marks a payment paid. SMS, e-mails and temporary
 * passwords go to an outbox that is printed and that tests read.
 * Start: java pl.dalnevan.stubserver.StubServer [port, default 8099] [seed.json]
 */
package pl.dalnevan.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import static pl.dalnevan.stubserver.Json.*;

public class StubServer {
    public static final int DEFAULT_PORT = 8099;
    static final String SEED = "dalnevan-server.json";
    static final String PREFIX = "/spitfire-web-api/api/v1";
    static final long SESSION_TTL = 30 * 60_000L;
    static final Gson GSON = new Gson();

    /** Something the world would deliver by SMS or e-mail; code is the OTP, link or password in it. */
    public static final class Message {
        public final String to, subject, text, code;

        Message(String to, String subject, String text, String code) {
            this.to = to;
            this.subject = subject;
            this.text = text;
            this.code = code;
        }

        @Override
        public String toString() {
            return to + ": " + subject + " | " + text;
        }
    }

    static final class Session {
        final String id;
        Long account;
        String captcha;
        long expires;

        Session(String id) {
            this.id = id;
        }
    }

    static final class Req {
        String method, path, base, body;
        byte[] raw;
        Map<String, List<String>> query = new LinkedHashMap<>();
        final Map<String, List<String>> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        final List<String[]> out = new ArrayList<>();
        Session session;

        String header(String k) {
            List<String> v = headers.get(k);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        String q(String k) {
            List<String> v = query.get(k);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        JsonObject json() {
            JsonElement e = body == null || body.trim().isEmpty() ? null : new JsonParser().parse(body);
            if (e == null || !e.isJsonObject()) throw bad("Brak danych w zapytaniu");
            return e.getAsJsonObject();
        }
    }

    /** A reply that is not JSON (image, file, page, redirect). */
    static final class Raw {
        int status = 200;
        String type, location;
        byte[] bytes = new byte[0];
    }

    private final JsonObject seed;
    private Store store;
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private ServerSocket socket;
    private ExecutorService pool;
    private final Set<Socket> open = ConcurrentHashMap.newKeySet();
    private String lastCaptcha;

    public StubServer() {
        this(null);
    }

    /** A server seeded from the given file, or from the class path resource when null. */
    public StubServer(String seedFile) {
        try (Reader r = seedFile != null ? Files.newBufferedReader(Paths.get(seedFile), StandardCharsets.UTF_8)
                : new InputStreamReader(StubServer.class.getClassLoader().getResourceAsStream(SEED), StandardCharsets.UTF_8)) {
            seed = new JsonParser().parse(r).getAsJsonObject();
        } catch (IOException | NullPointerException e) {
            throw new IllegalStateException("Cannot read the seed " + (seedFile != null ? seedFile : SEED), e);
        }
        reset();
    }

    public static void main(String[] args) throws IOException, InterruptedException {
        StubServer s = new StubServer(args.length > 1 ? args[1] : null);
        int port = s.start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("Replacement server listening on http://127.0.0.1:" + port);
        Thread.currentThread().join(); // serves until the process is stopped
    }

    /** Listens on 127.0.0.1 at the port (0 = a free one); returns the bound port. */
    public int start(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        socket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        pool = Executors.newCachedThreadPool(task -> {
            Thread t = new Thread(task, "stub-server");
            t.setDaemon(true);
            return t;
        });
        pool.execute(this::accept);
        return socket.getLocalPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + socket.getLocalPort();
    }

    public void stop() {
        if (socket == null) return;
        try {
            socket.close();
            for (Socket c : open) c.close();
        } catch (IOException ignored) {
            // closing anyway
        }
        pool.shutdownNow();
        socket = null;
    }

    /** Back to the seed: state, sessions, outbox. */
    public synchronized void reset() {
        store = new Store(seed.deepCopy());
        sessions.clear();
    }

    public List<Message> outbox() {
        synchronized (store.outbox) {
            return new ArrayList<>(store.outbox);
        }
    }

    /** The last message sent to the recipient (number or e-mail), or null. */
    public Message lastMessageTo(String to) {
        List<Message> l = outbox();
        Collections.reverse(l);
        for (Message m : l) if (m.to != null && m.to.equalsIgnoreCase(to)) return m;
        return null;
    }

    /** The answer of the last captcha image served (a test reads what a person would see). */
    public String lastCaptcha() {
        return lastCaptcha;
    }

    /** A test's own call: billing reports the payment of that order as paid. */
    public synchronized boolean markPaid(int orderId) {
        return store.settle(orderId, true);
    }

    public synchronized boolean markFailed(int orderId) {
        return store.settle(orderId, false);
    }

    /** A test's look at a number as the server holds it (a copy: balances, bundle, orders). */
    public synchronized JsonObject number(String msisdn) {
        return store.numbers.get(msisdn).deepCopy();
    }

    /** Ends every session, as their expiry would: the next call gets 401. */
    public void expireSessions() {
        sessions.clear();
    }

    // ---- transport --------------------------------------------------------------------------
    // A small HTTP/1.1 server of its own: the JDK's com.sun.net.httpserver rewrites response header
    // names to "Userdata", and the app matches "UserData" and "complexBundleState" case-sensitively.

    private void accept() {
        while (!socket.isClosed()) {
            try {
                Socket c = socket.accept();
                open.add(c);
                pool.execute(() -> serve(c));
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket c) {
        try (Socket sock = c) {
            sock.setSoTimeout(60_000);
            InputStream in = new BufferedInputStream(sock.getInputStream());
            OutputStream out = sock.getOutputStream();
            for (String line; (line = readLine(in)) != null && !line.isEmpty(); ) {
                Req r = new Req();
                String[] first = line.split(" ");
                r.method = first[0];
                String uri = first.length > 1 ? first[1] : "/";
                for (String h; (h = readLine(in)) != null && !h.isEmpty(); ) {
                    int i = h.indexOf(':');
                    if (i > 0) r.headers.computeIfAbsent(h.substring(0, i).trim(), k -> new ArrayList<>()).add(h.substring(i + 1).trim());
                }
                if ("100-continue".equalsIgnoreCase(r.header("Expect"))) out.write("HTTP/1.1 100 Continue\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                r.raw = body(in, r);
                Raw reply = handle(r, uri);
                boolean close = "close".equalsIgnoreCase(r.header("Connection"));
                StringBuilder head = new StringBuilder("HTTP/1.1 ").append(reply.status).append(' ').append(reason(reply.status)).append("\r\n");
                if (reply.type != null) r.out.add(new String[]{"Content-Type", reply.type});
                if (reply.location != null) r.out.add(new String[]{"Location", reply.location});
                for (String[] h : r.out) head.append(h[0]).append(": ").append(h[1]).append("\r\n");
                head.append("Content-Length: ").append(reply.bytes.length).append("\r\n");
                head.append("Connection: ").append(close ? "close" : "keep-alive").append("\r\n\r\n");
                out.write(head.toString().getBytes(StandardCharsets.UTF_8));
                if (!"HEAD".equals(r.method)) out.write(reply.bytes);
                out.flush();
                if (close) break;
            }
        } catch (IOException ignored) {
            // the client went away
        } finally {
            open.remove(c);
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (int ch; (ch = in.read()) != '\n'; ) {
            if (ch < 0) return b.size() == 0 ? null : b.toString("ISO-8859-1");
            if (ch != '\r') b.write(ch);
        }
        return b.toString("ISO-8859-1");
    }

    private static byte[] body(InputStream in, Req r) throws IOException {
        if ("chunked".equalsIgnoreCase(r.header("Transfer-Encoding"))) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            for (int n; (n = Integer.parseInt(readLine(in).split(";")[0].trim(), 16)) > 0; readLine(in)) b.write(readN(in, n));
            while (!readLine(in).isEmpty()) {
                // trailers
            }
            return b.toByteArray();
        }
        String len = r.header("Content-Length");
        return readN(in, len == null ? 0 : Integer.parseInt(len.trim()));
    }

    private static byte[] readN(InputStream in, int n) throws IOException {
        byte[] b = new byte[n];
        for (int off = 0, k; off < n; off += k) if ((k = in.read(b, off, n - off)) < 0) throw new IOException("short body");
        return b;
    }

    private static String reason(int status) {
        switch (status) {
            case 200: return "OK";
            case 302: return "Found";
            case 400: return "Bad Request";
            case 401: return "Unauthorized";
            case 404: return "Not Found";
            case 405: return "Method Not Allowed";
            case 409: return "Conflict";
            default: return "Status";
        }
    }

    private Raw handle(Req r, String uri) {
        int q = uri.indexOf('?');
        String path = (q < 0 ? uri : uri.substring(0, q)).replaceAll("/{2,}", "/");
        if (path.startsWith(PREFIX)) path = path.substring(PREFIX.length());
        if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
        r.path = path;
        String host = r.header("Host");
        r.base = "http://" + (host != null ? host : "127.0.0.1:" + socket.getLocalPort());
        parseQuery(q < 0 ? null : uri.substring(q + 1), r.query);
        r.body = new String(r.raw, StandardCharsets.UTF_8);
        String type = r.header("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) parseQuery(r.body, r.query);
        r.session = session(r);
        int status = 200;
        Object reply;
        try {
            synchronized (this) {
                reply = route(r);
            }
        } catch (Fail f) {
            status = f.status;
            reply = f.body;
        } catch (RuntimeException e) {
            status = 400;
            reply = new Fail(400, "Niepoprawne dane w zapytaniu").body;
            ((JsonObject) reply).addProperty("internalMessage", e.toString());
        }
        Raw raw;
        if (reply instanceof Raw) raw = (Raw) reply;
        else {
            raw = new Raw();
            raw.status = status;
            raw.type = "application/json; charset=UTF-8";
            raw.bytes = GSON.toJson((JsonElement) reply).getBytes(StandardCharsets.UTF_8);
        }
        System.out.println(r.method + " " + uri + " -> " + raw.status);
        return raw;
    }

    private static void parseQuery(String q, Map<String, List<String>> into) {
        if (q == null || q.isEmpty()) return;
        for (String kv : q.split("&")) {
            int i = kv.indexOf('=');
            try {
                String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8");
                String v = i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8");
                into.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private Session session(Req r) {
        List<String> cookies = r.headers.get("Cookie");
        if (cookies == null) return null;
        for (String line : cookies)
            for (String c : line.split(";")) {
                String t = c.trim();
                if (!t.startsWith("JSESSIONID=")) continue;
                Session s = sessions.get(t.substring("JSESSIONID=".length()));
                if (s != null && s.expires > System.currentTimeMillis()) {
                    s.expires = System.currentTimeMillis() + SESSION_TTL;
                    return s;
                }
            }
        return null;
    }

    private Session newSession(Req r, Long account) {
        Session s = new Session(store.token(32));
        s.account = account;
        s.expires = System.currentTimeMillis() + SESSION_TTL;
        sessions.put(s.id, s);
        r.out.add(new String[]{"Set-Cookie", "JSESSIONID=" + s.id + "; Path=/; HttpOnly"});
        r.session = s;
        return s;
    }

    private JsonObject account(Req r) {
        if (r.session == null || r.session.account == null || !store.accounts.containsKey(r.session.account))
            throw new Fail(401, "Sesja wygasła, zaloguj się ponownie");
        return store.accounts.get(r.session.account);
    }

    private JsonObject selected(Req r) {
        return store.selected(account(r), r.header("msisdn"));
    }

    private static int intOf(String s, String name) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException | NullPointerException e) {
            throw bad("Niepoprawny parametr " + name).field(name, "Niepoprawna wartość", s);
        }
    }

    // ---- routes -----------------------------------------------------------------------------

    private static final Pattern SELF_NUMBER = Pattern.compile("/selfCare/(\\d+)(/assignToAccount|/name)?");
    private static final Pattern REQUEST_OTP = Pattern.compile("/request/(\\d+)/otp");
    private static final Pattern ORDER = Pattern.compile("/order/(\\d+)/(requestInvoice|sendInvoiceByEmail)");
    private static final Pattern BILLING = Pattern.compile("/billingAccount/(\\d+)/(invoices|details|invoices/downloadLinks|payments|agreements)");
    private static final Pattern STUB = Pattern.compile("/__stub/(pay|markPaid|markFailed|confirm|files)/([^/]+)");

    private Object route(Req r) {
        String m = r.method, p = r.path, key = m + " " + p;
        Store s = store;
        switch (key) {
            // log-in, account
            case "POST /authentication/login": {
                JsonObject acc = s.accountByLogin(r.q("username"));
                if (acc == null || r.q("password") == null || !r.q("password").equals(str(acc, "_password")))
                    throw new Fail(401, "Niepoprawny login lub hasło");
                if (acc.has("_confirmed") && !bool(acc, "_confirmed")) throw new Fail(401, "Konto nie zostało jeszcze potwierdzone");
                newSession(r, acc.get("id").getAsLong());
                return new JsonPrimitive("OK");
            }
            case "POST /authentication/facebookLogin": {
                JsonObject acc = s.facebookAccount(r.q("token"));
                newSession(r, acc.get("id").getAsLong());
                return new JsonObject();
            }
            case "POST /authentication/logout":
                if (r.session != null) sessions.remove(r.session.id);
                return new JsonPrimitive("OK");
            case "GET /user": {
                JsonObject acc = account(r);
                r.out.add(new String[]{"UserData", GSON.toJson(s.userData(acc))});
                return s.user(acc);
            }
            case "GET /user/fullDetails":
                return s.fullDetails(account(r));
            case "PUT /user":
                return s.updateUser(account(r), r.json());
            case "PUT /user/changePassword":
                return s.changePassword(account(r), r.json());
            case "PUT /user/invoiceData":
                return s.updateInvoiceData(account(r), r.json());
            case "POST /user":
                return s.signUp(r.json(), r.base);
            case "GET /user/agreements":
                if ("REGISTRATION".equals(r.q("role")))
                    return s.agreementsOf("REGISTRATION", r.session == null || r.session.account == null ? null : s.accounts.get(r.session.account));
                if (r.q("role") != null) return s.agreementsOf(r.q("role"), account(r));
                return freemiumAgreements(r);
            case "GET /user/captcha":
                return captcha(r);
            case "POST /user/passwordRecovery": {
                String expected = r.session == null ? null : r.session.captcha;
                if (r.session != null) r.session.captcha = null;
                return s.recoverPassword(r.json(), expected);
            }
            case "POST /user/updateFacebookAgreements":
                return s.updateFacebookAgreements(account(r), r.json());
            case "POST /user/payPalAgreement":
                return s.payPalAgreement(account(r), r.base);
            case "GET /user/p4orderHistory": {
                JsonObject num = s.owned(account(r), r.q("msisdn"));
                return s.orders(num, r.q("type"));
            }
            // numbers
            case "GET /selfCare/msisdnDetails":
                return s.details(selected(r));
            case "POST /selfCare/otp":
                account(r);
                return s.requestAssignOtp(r.q("msisdn"));
            case "GET /selfCare/members/simCards": {
                JsonObject num = selected(r);
                String st = str(num, "complexBundleState");
                r.out.add(new String[]{"complexBundleState", st == null ? "NONE" : st});
                JsonObject sims = new JsonObject();
                sims.addProperty("simsToOrder", num.has("_newSim") ? 1 : 0);
                return sims;
            }
            case "POST /selfCare/simReplacement":
                return s.simReplacement(selected(r), r.json());
            case "POST /selfCare/register": {
                JsonObject acc = account(r);
                if (blank(r.q("otp"))) throw bad("Podaj kod z SMS").field("otp", "Wymagany", null);
                return s.registerNext(acc, s.selected(acc, r.header("msisdn")), r.q("otp"), null, null);
            }
            case "POST /selfCare/registerMsisdn": {
                JsonObject acc = account(r), dto = r.json();
                return s.registerNext(acc, s.selected(acc, r.header("msisdn")), null, str(dto, "puk"), str(dto, "iccid"));
            }
            // registration of the subscriber
            case "POST /request/validate":
                return s.validateRegistration(account(r), r.json());
            case "POST /request/registerSubscriber":
                return s.register(account(r), multipartJson(r, "registrationRequest"));
            // catalogue, bundles, payments
            case "GET /catalog/product": {
                List<String> cats = r.query.get("category");
                return s.catalogue(cats == null ? Collections.<String>emptyList() : cats);
            }
            case "POST /selfCare/product": {
                JsonObject acc = account(r);
                return s.buy(acc, s.selected(acc, r.header("msisdn")), r.json(), r.base);
            }
            case "POST /selfCare/topup":
                return s.topUp(selected(r), r.json(), r.base);
            case "POST /selfCare/tariffMigration":
                return s.migrateTariff(selected(r));
            case "DELETE /selfCare/complexBundle":
                return s.cancelRenewing(selected(r));
            case "PUT /selfCare/bundleFund": {
                JsonObject acc = account(r);
                return s.bundleFund(acc, s.selected(acc, r.header("msisdn")), r.json());
            }
            // services, limits, giganet
            case "GET /selfCare/service": {
                JsonArray l = new JsonArray();
                for (JsonObject sv : objects(arr(s.owned(account(r), r.q("msisdn")), "_services"))) l.add(out(sv));
                return l;
            }
            case "PUT /selfCare/service":
                return s.setService(selected(r), r.json());
            case "GET /selfCare/supplementaryServices": {
                JsonObject res = new JsonObject();
                res.add("supplementaryServicesByCategory", obj(selected(r), "_supplementary").deepCopy());
                return res;
            }
            case "PUT /selfCare/supplementaryServices":
                return s.setSupplementaryService(selected(r), r.json());
            case "GET /selfCare/supplementaryServices/premiumLimits":
                return s.premiumLimits(selected(r));
            case "POST /selfCare/supplementaryServices/premiumLimits":
                return s.changePremiumLimits(selected(r), r.json());
            case "GET /selfCare/giganet": {
                JsonObject res = new JsonObject();
                String st = str(selected(r), "_giganet");
                res.addProperty("giganetStatus", st == null ? "NONE" : st);
                return res;
            }
            case "POST /selfCare/giganet":
                return s.giganet(selected(r), true);
            case "DELETE /selfCare/giganet":
                return s.giganet(selected(r), false);
            case "GET /selfCare/callHistory":
                return s.callHistory(selected(r), r.q("page") == null ? 0 : intOf(r.q("page"), "page"),
                        r.q("pageSize") == null ? 50 : intOf(r.q("pageSize"), "pageSize"), r.q("start"), r.q("end"), r.q("callType"));
            // billing
            case "GET /billingAccount/all/invoices":
                return s.billingWithInvoices(account(r));
            case "PUT /billingAccount/name":
                return s.renameBilling(account(r), r.json());
            case "GET /agreement":
                return s.agreementsOf(r.q("role"), account(r));
            case "PUT /agreement/customer":
                return s.updateAdditionalAgreement(account(r), r.json());
            // loyalty, bonus, contact
            case "GET /virginPass":
                return s.occasions(account(r));
            case "POST /virginPass/coupon":
                return s.activateCoupon(account(r), selected(r), r.json(), r.base);
            case "GET /bonus/status":
                return s.bonus(s.owned(account(r), r.q("msisdn")));
            case "POST /bonus/activate":
                return s.activateBonus(s.owned(account(r), str(r.json(), "msisdn")));
            case "POST /api/send_contact_mobile": {
                JsonObject dto = r.json();
                new Check()
                        .need(validEmail(str(dto, "email")), "email", "Niepoprawny adres e-mail", str(dto, "email"))
                        .need(!blank(str(dto, "message")), "message", "Wpisz wiadomość", null)
                        .done();
                s.send("kontakt@operator", "Kontakt: " + str(dto, "subject"), "Od " + str(dto, "email") + ": " + str(dto, "message"), null);
                return success("Wiadomość została wysłana");
            }
            case "GET /__stub/outbox":
                return GSON.toJsonTree(outbox());
            default:
        }
        Matcher x;
        if ((x = SELF_NUMBER.matcher(p)).matches()) {
            JsonObject acc = account(r);
            String msisdn = x.group(1), sub = x.group(2);
            if ("/assignToAccount".equals(sub) && m.equals("POST")) {
                JsonObject dto = r.json(), v = objOrNull(dto, "msisdnAssignmentVerificationDTO");
                String otp = str(v, "otp");
                return s.assign(acc, msisdn, blank(otp) ? null : otp, str(v, "puk"), str(v, "iccidThreeLastDigits"), objOrNull(dto, "customerAgreementsDTO"));
            }
            if ("/name".equals(sub) && m.equals("PUT")) return s.rename(acc, msisdn, r.body);
            if (sub == null && m.equals("POST")) {
                if (blank(r.q("otp"))) throw bad("Podaj kod z SMS").field("otp", "Wymagany", null);
                return s.assign(acc, msisdn, r.q("otp"), null, null, r.body.trim().isEmpty() ? null : r.json());
            }
            if (sub == null && m.equals("DELETE")) return s.removeNumber(acc, msisdn, r.q("otp"));
        }
        if ((x = REQUEST_OTP.matcher(p)).matches() && m.equals("POST")) {
            JsonObject num = s.owned(account(r), x.group(1));
            s.issueOtp(str(num, "msisdn"));
            return success("Kod weryfikacyjny został wysłany SMS-em");
        }
        if ((x = ORDER.matcher(p)).matches() && m.equals("POST")) {
            JsonObject acc = account(r);
            int id = intOf(x.group(1), "orderId");
            return x.group(2).equals("requestInvoice") ? s.requestInvoice(acc, id, r.json(), r.base) : s.sendInvoiceByEmail(acc, id, r.json());
        }
        if ((x = BILLING.matcher(p)).matches()) {
            JsonObject acc = account(r);
            int id = intOf(x.group(1), "billingAccountId");
            switch (m + " " + x.group(2)) {
                case "GET invoices":
                    return arr(s.ownBilling(acc, id), "_invoices").deepCopy();
                case "GET details":
                    return s.billingDetails(acc, id);
                case "POST invoices/downloadLinks":
                    return s.invoiceLink(acc, id, r.json(), r.base);
                case "GET payments":
                    return arr(s.ownBilling(acc, id), "_payments").deepCopy();
                case "GET agreements":
                    return s.billingAgreements(acc, id);
                case "POST agreements":
                    return s.saveBillingAgreements(acc, id, new JsonParser().parse(r.body).getAsJsonArray());
                default:
            }
        }
        if ((x = STUB.matcher(p)).matches()) return stubPage(r, x.group(1), x.group(2));
        throw new Fail(404, "Nie ma takiej usługi: " + key);
    }

    private Object freemiumAgreements(Req r) {
        account(r);
        String role = "FREEMIUM";
        try {
            String own = store.attr(store.product(Integer.parseInt(r.q("productId"))), "agreementRole");
            if (own != null) role = own;
        } catch (RuntimeException ignored) {
            // an unknown id (the app passes a number here) gets the generic freemium set
        }
        return store.agreementsOf(role, account(r));
    }

    /** The pages of the world outside the API: payment (billing), e-mail confirmation, files. */
    private Object stubPage(Req r, String what, String arg) {
        Raw raw = new Raw();
        raw.type = "text/html; charset=UTF-8";
        switch (what) {
            case "pay": {
                JsonObject pay = store.payments.get(intOf(arg, "orderId"));
                if (pay == null) throw new Fail(404, "Nieznana płatność");
                String st = str(pay, "status"), provider = "PAYPAL".equals(str(pay, "provider")) ? "paypal" : "payu";
                if ("PENDING".equals(st)) {
                    raw.bytes = ("<html><body><h1>Płatność " + arg + "</h1><p>Oczekuje na zapłatę " + num(pay, "amount")
                            + " PLN</p></body></html>").getBytes(StandardCharsets.UTF_8);
                    return raw;
                }
                raw.status = 302;
                raw.location = "https://operator.example/" + provider + ("PAID".equals(st) ? "-sukces" : "-blad") + "?orderId=" + arg;
                return raw;
            }
            case "markPaid":
            case "markFailed":
                if (!r.method.equals("POST")) throw new Fail(405, "POST only");
                if (!store.settle(intOf(arg, "orderId"), what.equals("markPaid"))) throw bad("Płatność nie oczekuje na zapłatę");
                return success("Płatność została rozliczona");
            case "confirm":
                if (!store.confirm(arg)) throw new Fail(404, "Link wygasł");
                raw.bytes = "<html><body>Konto potwierdzone</body></html>".getBytes(StandardCharsets.UTF_8);
                return raw;
            default:
                String text = store.invoiceFile(arg);
                if (text == null) throw new Fail(404, "Nie ma takiego pliku");
                raw.type = "application/pdf";
                raw.bytes = pdf(text);
                return raw;
        }
    }

    /** A one-page PDF holding the line of text. */
    static byte[] pdf(String text) {
        String t = text.replaceAll("[^\\x20-\\x7e]", "?").replace("(", "[").replace(")", "]");
        String content = "BT /F1 12 Tf 40 780 Td (" + t + ") Tj ET";
        String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder b = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objs.length; i++) {
            offsets.add(b.length());
            b.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = b.length();
        b.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int o : offsets) b.append(String.format("%010d 00000 n \n", o));
        b.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return b.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** A new captcha text kept in the caller's (possibly anonymous) session, drawn as a PNG. */
    private Object captcha(Req r) {
        Session session = r.session != null ? r.session : newSession(r, null);
        String text = store.token(5);
        session.captcha = text;
        lastCaptcha = text;
        BufferedImage img = new BufferedImage(140, 48, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 140, 48);
        g.setColor(Color.GRAY);
        for (int i = 0; i < 8; i++) g.drawLine(store.random.nextInt(140), store.random.nextInt(48), store.random.nextInt(140), store.random.nextInt(48));
        g.setColor(Color.DARK_GRAY);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 26));
        g.drawString(text, 18, 34);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        Raw raw = new Raw();
        raw.type = "image/png";
        raw.bytes = png.toByteArray();
        return raw;
    }

    /** The JSON of one named part of a multipart/form-data body. */
    private static JsonObject multipartJson(Req r, String name) {
        String type = r.header("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) throw bad("Oczekiwano multipart/form-data");
        String boundary = "--" + type.substring(at + 9).replace("\"", "").split(";")[0].trim();
        String body = new String(r.raw, StandardCharsets.ISO_8859_1);
        for (String part : body.split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0 || !part.substring(0, split).contains("name=\"" + name + "\"")) continue;
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            return new JsonParser().parse(new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8)).getAsJsonObject();
        }
        throw bad("Brak części " + name);
    }
}
