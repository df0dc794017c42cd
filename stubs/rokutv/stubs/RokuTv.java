/*
 * Stand-in for a Roku TV on the local network, for tests and by-hand runs of the app.
 * It answers the SSDP M-SEARCH for "roku:ecp" (UDP port 1900, shared with other copies), serves its
 * UPnP device description on <address>:8060 and accepts the External Control Protocol web-socket
 * session on /ecp-session (protocol ecp-2). Each request it gets is logged (and printed), answered
 * with a JSON reply naming it; query-apps lists the apps added, query-icon sends a small PNG, and
 * input fetches the media URL it was sent.
 *
 * By hand: RokuTv 127.0.0.2 "Living Room" [apps-file | id=name ...]  (runs until killed)
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class RokuTv implements AutoCloseable {
    public static final int SSDP_PORT = 1900;
    public static final int ECP_PORT = 8060;

    private final String address;
    private final String friendlyName;
    private final String serial;
    private final Map<String, String> apps = new LinkedHashMap<>();
    private final List<String> log = new ArrayList<>();
    private final Set<WebSocket> sessions = ConcurrentHashMap.newKeySet();
    private MockWebServer http;
    private DatagramSocket ssdp;
    private Thread ssdpThread;

    public RokuTv(String address, String friendlyName) {
        this.address = address;
        this.friendlyName = friendlyName;
        this.serial = "STANDIN" + address.replace(".", "");
    }

    public void addApp(String id, String name) {
        synchronized (apps) {
            apps.put(id, name);
        }
    }

    public void start() throws IOException {
        http = new MockWebServer();
        http.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                if ("/ecp-session".equals(path)) {
                    return new MockResponse().setHeader("Sec-WebSocket-Protocol", "ecp-2")
                            .withWebSocketUpgrade(new Session());
                }
                if ("/".equals(path)) {
                    return new MockResponse().setHeader("Content-Type", "text/xml; charset=\"utf-8\"")
                            .setBody(description());
                }
                // Every other path gets 404 here, unlike a real Roku, which also answers the ECP
                // HTTP commands on port 8060, such as keypress and query/apps requests.
                return new MockResponse().setResponseCode(404);
            }
        });
        http.start(InetAddress.getByName(address), ECP_PORT);

        ssdp = new DatagramSocket(null);
        ssdp.setReuseAddress(true);
        ssdp.bind(new InetSocketAddress(SSDP_PORT));
        ssdpThread = new Thread(this::answerSearches, "RokuTv-ssdp-" + address);
        ssdpThread.setDaemon(true);
        ssdpThread.start();
    }

    /** Answers each M-SEARCH for roku:ecp (or ssdp:all) to its sender. */
    private void answerSearches() {
        byte[] buffer = new byte[2048];
        while (!ssdp.isClosed()) {
            try {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                ssdp.receive(packet);
                String text = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8);
                if (!text.startsWith("M-SEARCH")) {
                    continue;
                }
                String searchTarget = header(text, "ST");
                if (!"roku:ecp".equalsIgnoreCase(searchTarget) && !"ssdp:all".equalsIgnoreCase(searchTarget)) {
                    continue;
                }
                String reply = "HTTP/1.1 200 OK\r\n"
                        + "Cache-Control: max-age=3600\r\n"
                        + "ST: roku:ecp\r\n"
                        + "USN: uuid:roku:ecp:" + serial + "\r\n"
                        + "Ext: \r\n"
                        + "Server: Roku/12.0.0 UPnP/1.0 Roku/12.0.0\r\n"
                        + "LOCATION: http://" + address + ":" + ECP_PORT + "/\r\n"
                        + "\r\n";
                byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
                ssdp.send(new DatagramPacket(bytes, bytes.length, packet.getSocketAddress()));
            } catch (IOException e) {
                if (ssdp.isClosed()) {
                    return;
                }
            }
        }
    }

    private static String header(String message, String name) {
        for (String line : message.split("\r\n")) {
            int colon = line.indexOf(':');
            if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase(name)) {
                return line.substring(colon + 1).trim();
            }
        }
        return null;
    }

    private String description() {
        // The modelName and modelNumber are fixed strings here, while a real Roku reports its own
        // model in its description.
        return "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n"
                + "<root xmlns=\"urn:schemas-upnp-org:device-1-0\">\n"
                + "<specVersion><major>1</major><minor>0</minor></specVersion>\n"
                + "<device>\n"
                + "<deviceType>urn:roku-com:device:player:1-0</deviceType>\n"
                + "<friendlyName>" + xml(friendlyName) + "</friendlyName>\n"
                + "<manufacturer>Roku</manufacturer>\n"
                + "<modelName>Roku Stand-in TV</modelName>\n"
                + "<modelNumber>0000X</modelNumber>\n"
                + "<serialNumber>" + serial + "</serialNumber>\n"
                + "<UDN>uuid:roku:ecp:" + serial + "</UDN>\n"
                + "</device>\n"
                + "</root>\n";
    }

    private static String xml(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** The server side of one ECP web-socket session. */
    private final class Session extends WebSocketListener {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            sessions.add(webSocket);
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            JsonObject request = JsonParser.parseString(text).getAsJsonObject();
            String name = string(request, "request");
            JsonObject reply = new JsonObject();
            reply.addProperty("response", name);
            reply.addProperty("response-id", string(request, "request-id"));
            reply.addProperty("status", "200");
            String url = null;
            if ("input".equals(name)) {
                JsonObject params = JsonParser.parseString(string(request, "param-params")).getAsJsonObject();
                record("input t=" + string(params, "t"));
                url = string(params, "u");
            } else if ("query-apps".equals(name)) {
                record(name);
                // Only the apps added through addApp are listed, so a RokuTv with none added
                // returns an empty list, where a real Roku lists its installed channels.
                JsonArray list = new JsonArray();
                synchronized (apps) {
                    for (Map.Entry<String, String> app : apps.entrySet()) {
                        JsonObject item = new JsonObject();
                        item.addProperty("$", app.getValue());
                        item.addProperty("@id", app.getKey());
                        item.addProperty("@type", "appl");
                        item.addProperty("@version", "1.0");
                        list.add(item);
                    }
                }
                reply.add("apps", list);
            } else if (request.has("param-key")) {
                record(name + " " + string(request, "param-key"));
            } else if (request.has("param-channel-id")) {
                record(name + " " + string(request, "param-channel-id"));
                if ("query-icon".equals(name)) {
                    // Every channel id gets the same 16 by 16 checkerboard PNG from icon(), unlike
                    // a real Roku, which sends that channel's own icon.
                    reply.addProperty("content-type", "image/png");
                    reply.addProperty("content-data", Base64.getEncoder().encodeToString(icon()));
                }
            } else {
                record(name);
            }
            webSocket.send(reply.toString());
            if (url != null) {
                fetch(url);
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            sessions.remove(webSocket);
            webSocket.close(code, null);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            sessions.remove(webSocket);
        }
    }

    private static String string(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : "";
    }

    /** Fetches the media URL an input request names, as the TV's player would. */
    private void fetch(String url) {
        Thread thread = new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(10000);
                long total = 0;
                try (InputStream in = connection.getInputStream()) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        total += n;
                    }
                }
                record("fetched " + total + " bytes");
            } catch (IOException e) {
                record("fetch failed " + e);
            }
        }, "RokuTv-fetch");
        thread.setDaemon(true);
        thread.start();
    }

    private static byte[] icon() {
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 16; x++) {
            for (int y = 0; y < 16; y++) {
                image.setRGB(x, y, (x + y) % 2 == 0 ? Color.MAGENTA.getRGB() : Color.WHITE.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private void record(String line) {
        System.out.println("RokuTv " + address + ": " + line);
        synchronized (log) {
            log.add(line);
            log.notifyAll();
        }
    }

    public List<String> log() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    /** Waits up to timeoutMs for the line to be logged. */
    public boolean awaitLog(String line, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        synchronized (log) {
            while (!log.contains(line)) {
                long left = end - System.currentTimeMillis();
                if (left <= 0) {
                    return false;
                }
                try {
                    log.wait(left);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return false;
                }
            }
            return true;
        }
    }

    /** The TV closes the open ECP session (normal closure). */
    public void dropSession() {
        for (WebSocket session : sessions) {
            sessions.remove(session);
            session.close(1000, "session closed by TV");
        }
    }

    @Override
    public void close() {
        if (ssdp != null) {
            ssdp.close();
        }
        for (WebSocket session : sessions) {
            session.close(1001, null);
        }
        sessions.clear();
        if (http != null) {
            try {
                http.shutdown();
            } catch (IOException ignored) {
            }
        }
    }

    public static void main(String[] args) throws Exception {
        if (args.length < 2) {
            System.err.println("usage: RokuTv <loopback-address> <friendly-name> [apps-file | id=name ...]");
            System.exit(2);
        }
        RokuTv tv = new RokuTv(args[0], args[1]);
        List<String> pairs = new ArrayList<>();
        for (int i = 2; i < args.length; i++) {
            if (args[i].contains("=")) {
                pairs.add(args[i]);
            } else {
                pairs.addAll(Files.readAllLines(Paths.get(args[i])));
            }
        }
        for (String pair : pairs) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                tv.addApp(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
            }
        }
        tv.start();
        Runtime.getRuntime().addShutdownHook(new Thread(tv::close));
        System.out.println("RokuTv " + args[0] + ": \"" + args[1] + "\" on " + args[0] + ":" + ECP_PORT
                + ", SSDP on port " + SSDP_PORT);
        Thread.currentThread().join();
    }
}
