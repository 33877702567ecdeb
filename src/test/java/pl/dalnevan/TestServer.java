package pl.dalnevan;

import pl.dalnevan.api.ApiClient;
import pl.dalnevan.stubserver.StubServer;

/**
 * One replacement server per test JVM: the app reads the dalnevan.server setting once, so every
 * test shares this server (started on a free port) and resets its state before use.
 */
public final class TestServer {

    private static StubServer server;

    private TestServer() {
    }

    /** The running server, its state reset to the seed data. */
    public static synchronized StubServer fresh() throws Exception {
        if (server == null) {
            server = new StubServer();
            System.setProperty(ApiClient.SERVER_PROPERTY, "http://127.0.0.1:" + server.start(0));
        } else {
            server.reset();
        }
        return server;
    }
}
