/*
 * Stand-in for the orders (track and trace) server that
 * android/mail/trackandtrace/network/TrackAndTraceCommunicator.kt calls (the real backend cannot be
 * had here). A small working server on loopback, started by the tests (start(port) / stop()) and by
 * main. It keeps the orders of trackandtrace-data.json (beside this file) per account in memory;
 * addOrder and removeOrder change them on the server's side. Paths, relative to the base URL:
 *
 *   GET genericOrders?offset=&amount=&attachments=ALL|ATTACHMENT&unread=ALL|UNREAD
 *                                        {"genericOrders": [...]}: amount orders from offset,
 *                                        newest first, narrowed by the two filters
 *   GET genericOrders?mailUid=<uid>       the orders found in that mail
 *   GET shipments/{id}/trackingHistory    {"trackingHistory": [...]} of one shipment
 *
 * Dates are milliseconds in the answers (ISO-8601 in the data file). Every call needs
 * "Authorization: Basic base64(email:password)" of a known account, else 401.
 */
package com.meltarix.portal.servers.trackandtrace;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class TrackAndTraceServer {
    public static final Path DATA = Paths.get("stubs/servers/com/meltarix/portal/servers/trackandtrace/trackandtrace-data.json");

    private static final ObjectMapper JSON = new ObjectMapper();

    /** The orders of each account, by "email:password". */
    private final Map<String, List<ObjectNode>> orders = new HashMap<>();
    private final Map<String, String> credentials = new HashMap<>();
    private HttpServer server;

    public TrackAndTraceServer() throws IOException {
        this(DATA);
    }

    public TrackAndTraceServer(Path data) throws IOException {
        for (JsonNode account : JSON.readTree(data.toFile()).path("accounts")) {
            String email = account.path("email").asText();
            credentials.put(email, email + ":" + account.path("password").asText());
            orders.put(email, new ArrayList<>());
            for (JsonNode order : account.path("orders")) {
                addOrder(email, order.toString());
            }
        }
    }

    public synchronized int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    /** Stops without holding this server's lock, which a request still being handled waits for. */
    public void stop() {
        HttpServer running;
        synchronized (this) {
            running = server;
            server = null;
        }
        if (running != null) {
            running.stop(0);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = new TrackAndTraceServer(args.length > 1 ? Paths.get(args[1]) : DATA).start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("TrackAndTraceServer listening on http://127.0.0.1:" + port + "/");
    }

    /** A new order of the account, as in the data file. */
    public synchronized void addOrder(String email, String orderJson) throws IOException {
        ObjectNode order = (ObjectNode) JSON.readTree(orderJson);
        order.put("date", millis(order.path("date")));
        for (JsonNode shipment : order.path("shipments")) {
            for (JsonNode step : shipment.path("trackingHistory")) {
                ((ObjectNode) step).put("date", millis(step.path("date")));
            }
        }
        orders.get(email).add(order);
    }

    /** The order is gone from the server, e.g. because its mails were deleted. */
    public synchronized boolean removeOrder(String email, String genericOrderId) {
        return orders.get(email).removeIf(order -> order.path("genericOrderId").asText().equals(genericOrderId));
    }

    private static long millis(JsonNode date) {
        return date.isNumber() ? date.asLong() : Instant.parse(date.asText()).toEpochMilli();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String email = authorizedEmail(exchange.getRequestHeaders().getFirst("Authorization"));
            if (email == null) {
                send(exchange, 401, "{\"error\":\"unauthorized\"}");
                return;
            }
            String path = exchange.getRequestURI().getPath().replaceFirst("^/", "");
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            String[] parts = path.split("/");
            if (!"GET".equals(exchange.getRequestMethod())) {
                send(exchange, 405, "{\"error\":\"GET only\"}");
            } else if (path.equals("genericOrders")) {
                send(exchange, 200, genericOrders(email, query));
            } else if (parts.length == 3 && parts[0].equals("shipments") && parts[2].equals("trackingHistory")) {
                String history = trackingHistory(email, parts[1]);
                send(exchange, history == null ? 404 : 200, history == null ? "{\"error\":\"unknown shipment\"}" : history);
            } else {
                send(exchange, 404, "{\"error\":\"unknown path\"}");
            }
        }
    }

    private synchronized String authorizedEmail(String authorization) {
        if (authorization == null || !authorization.startsWith("Basic ")) {
            return null;
        }
        String login = new String(Base64.getDecoder().decode(authorization.substring(6)), StandardCharsets.UTF_8);
        return credentials.entrySet().stream().filter(it -> it.getValue().equals(login)).map(Map.Entry::getKey).findFirst().orElse(null);
    }

    private synchronized String genericOrders(String email, Map<String, String> query) {
        List<ObjectNode> found = orders.get(email).stream()
                .filter(order -> !query.containsKey("mailUid") || contains(order.path("mailUids"), query.get("mailUid")))
                .filter(order -> !"ATTACHMENT".equals(query.get("attachments")) || order.path("hasAttachments").asBoolean())
                .filter(order -> !"UNREAD".equals(query.get("unread")) || order.path("unread").asBoolean())
                .sorted(Comparator.comparingLong((ObjectNode order) -> order.path("date").asLong()).reversed()
                        .thenComparing(order -> order.path("genericOrderId").asText()))
                .collect(Collectors.toList());
        int offset = Integer.parseInt(query.getOrDefault("offset", "0"));
        int amount = Integer.parseInt(query.getOrDefault("amount", String.valueOf(found.size())));
        ArrayNode page = JSON.createArrayNode();
        for (ObjectNode order : found.subList(Math.min(offset, found.size()), Math.min(offset + amount, found.size()))) {
            ObjectNode entry = order.deepCopy();
            entry.remove(List.of("hasAttachments", "unread"));
            entry.withArray("shipments").forEach(shipment -> ((ObjectNode) shipment).remove("trackingHistory"));
            page.add(entry);
        }
        return JSON.createObjectNode().set("genericOrders", page).toString();
    }

    private synchronized String trackingHistory(String email, String shipmentId) {
        for (ObjectNode order : orders.get(email)) {
            for (JsonNode shipment : order.path("shipments")) {
                if (shipment.path("shipmentId").asText().equals(shipmentId)) {
                    return JSON.createObjectNode().set("trackingHistory", shipment.path("trackingHistory").deepCopy()).toString();
                }
            }
        }
        return null;
    }

    private static boolean contains(JsonNode array, String value) {
        for (JsonNode item : array) {
            if (item.asText().equals(value)) {
                return true;
            }
        }
        return false;
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] keyValue = pair.split("=", 2);
                query.put(URLDecoder.decode(keyValue[0], StandardCharsets.UTF_8),
                        keyValue.length > 1 ? URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    private static void send(HttpExchange exchange, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
