/*
 * Stand-in for Connect SDK (not served by the registry): finds Roku TVs with SSDP. While running it
 * sends an M-SEARCH for "roku:ecp" every few seconds to the SSDP address (the standard multicast
 * group, or the address the system property "ssdp.address" names), reads each reply's LOCATION,
 * fetches that device description for friendlyName/modelName and hands each new TV to the manager.
 * A TV that answered none of the last two searches is reported as removed once (and as new again
 * if it answers later).
 */
package com.connectsdk.discovery.provider;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.discovery.DiscoveryManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SSDPDiscoveryProvider {
    public static final int SSDP_PORT = 1900;
    private static final long SEARCH_INTERVAL_MS = 4000;

    private final DiscoveryManager manager;
    /** The search round in which each TV last answered, and the TVs reported, by LOCATION. */
    private final Map<String, Integer> lastAnswered = new HashMap<>();
    private final Map<String, ConnectableDevice> reported = new HashMap<>();
    private int round;
    private volatile boolean running;
    private volatile DatagramSocket socket;

    public SSDPDiscoveryProvider(DiscoveryManager manager) {
        this.manager = manager;
    }

    public void start() {
        running = true;
        Thread thread = new Thread(this::search, "SSDPDiscoveryProvider");
        thread.setDaemon(true);
        thread.start();
    }

    public void stop() {
        running = false;
        DatagramSocket open = socket;
        if (open != null) {
            open.close();
        }
    }

    private void search() {
        String message = "M-SEARCH * HTTP/1.1\r\n"
                + "HOST: 239.255.255.250:1900\r\n"
                + "MAN: \"ssdp:discover\"\r\n"
                + "MX: 3\r\n"
                + "ST: roku:ecp\r\n"
                + "\r\n";
        byte[] search = message.getBytes(StandardCharsets.UTF_8);
        try (DatagramSocket datagramSocket = new DatagramSocket()) {
            socket = datagramSocket;
            if (!running) {
                return;
            }
            datagramSocket.setBroadcast(true);
            datagramSocket.setSoTimeout(500);
            InetAddress target = InetAddress.getByName(System.getProperty("ssdp.address", "239.255.255.250"));
            long nextSearch = 0;
            byte[] buffer = new byte[2048];
            while (running) {
                if (System.currentTimeMillis() >= nextSearch) {
                    removeSilent();
                    round++;
                    datagramSocket.send(new DatagramPacket(search, search.length, target, SSDP_PORT));
                    nextSearch = System.currentTimeMillis() + SEARCH_INTERVAL_MS;
                }
                DatagramPacket reply = new DatagramPacket(buffer, buffer.length);
                try {
                    datagramSocket.receive(reply);
                } catch (SocketTimeoutException e) {
                    continue;
                }
                String location = header(new String(reply.getData(), 0, reply.getLength(), StandardCharsets.UTF_8), "LOCATION");
                if (location != null) {
                    lastAnswered.put(location, round);
                }
                if (location != null && !reported.containsKey(location)) {
                    describe(location);
                }
            }
        } catch (IOException e) {
            if (running) {
                manager.reportFailure(e.getMessage());
            }
        }
    }

    /** Reports as removed each TV that answered neither of the last two rounds (this one and the one before). */
    private void removeSilent() {
        for (Iterator<Map.Entry<String, ConnectableDevice>> it = reported.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, ConnectableDevice> entry = it.next();
            if (lastAnswered.get(entry.getKey()) < round - 1) {
                it.remove();
                manager.reportRemoved(entry.getValue());
            }
        }
    }

    /** Fetches the device description at location and reports the TV; a TV that does not answer is asked again on the next reply. */
    private void describe(String location) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(location).openConnection();
            connection.setConnectTimeout(3000);
            connection.setReadTimeout(3000);
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
            }
            String xml = body.toString("UTF-8");
            String host = new URL(location).getHost();
            if (running) {
                ConnectableDevice device = new ConnectableDevice(host, element(xml, "friendlyName"), element(xml, "modelName"), location);
                reported.put(location, device);
                manager.reportDevice(device);
            }
        } catch (IOException ignored) {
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

    private static String element(String xml, String name) {
        Matcher matcher = Pattern.compile("<" + name + ">([^<]*)</" + name + ">").matcher(xml);
        if (!matcher.find()) {
            return "";
        }
        return matcher.group(1).replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
                .replace("&apos;", "'").replace("&amp;", "&");
    }
}
