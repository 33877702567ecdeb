package pl.dalnevan;

import pl.dalnevan.api.ApiClient;
import pl.dalnevan.stubserver.StubServer;

/**
 * One replacement server per test JVM. The app reads the dalnevan.server setting once, so the
 * build hands every test JVM a free port in that setting (pom.xml) and every test shares the
 * server started there, its state reset before use.
 */
public final class TestServer {

    private static StubServer server;

    private TestServer() {
    }

    /** The running server, its state reset to the seed data. */
    public static synchronized StubServer fresh() throws Exception {
        if (server == null) {
            String url = System.getProperty(ApiClient.SERVER_PROPERTY);
            int port = url == null ? 0 : Integer.parseInt(url.substring(url.lastIndexOf(':') + 1));
            server = new StubServer();
            System.setProperty(ApiClient.SERVER_PROPERTY, "http://127.0.0.1:" + server.start(port));
        } else {
            server.reset();
        }
        return server;
    }
}
