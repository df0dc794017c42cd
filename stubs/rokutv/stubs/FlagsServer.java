/*
 * Stand-in for the app's remote-config server: serves the feature-flag JSON that
 * RemoteConfig.onResponse reads, at http://127.0.0.1:8077/flags.json.
 *
 * By hand: FlagsServer ['{"bannerAdEnabled":false,...}']  (runs until killed)
 */
package stubs;

import java.io.IOException;
import java.net.InetAddress;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Any request whose path starts with /flags.json, including one with a query string, gets the same
 * JSON body, and any other path gets 404; close() does nothing if start() never ran.
 */
public class FlagsServer implements AutoCloseable {
    public static final String DEFAULT_FLAGS =
            "{\"bannerAdEnabled\":false,\"interstitialMinPresses\":\"7\",\"show-rating\":false}";

    private final String json;
    private MockWebServer http;

    /** A null json serves DEFAULT_FLAGS. */
    public FlagsServer(String json) {
        this.json = json != null ? json : DEFAULT_FLAGS;
    }

    public void start() throws IOException {
        http = new MockWebServer();
        http.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath() != null && request.getPath().startsWith("/flags.json")) {
                    return new MockResponse().setHeader("Content-Type", "application/json").setBody(json);
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        http.start(InetAddress.getByName("127.0.0.1"), 8077);
    }

    @Override
    public void close() {
        if (http != null) {
            try {
                http.shutdown();
            } catch (IOException ignored) {
            }
        }
    }

    public static void main(String[] args) throws Exception {
        FlagsServer server = new FlagsServer(args.length > 0 ? args[0] : null);
        server.start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::close));
        System.out.println("FlagsServer: http://127.0.0.1:8077/flags.json");
        Thread.currentThread().join();
    }
}
