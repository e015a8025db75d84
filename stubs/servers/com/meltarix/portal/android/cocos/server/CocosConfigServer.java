// Stand-in for the remote configuration ("Cocos") server that the app asks for its app settings.
// Plain Java on loopback: it keeps the configurations it is given, published and draft, by type
// (and, if given, by the app they are for), and answers POST /configurations/{type}[?draft=true]
// with the configuration's JSON when the request carries the app's context as JSON: the one for the
// context's appName if there is one, else the one for every app.
package com.meltarix.portal.android.cocos.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CocosConfigServer implements AutoCloseable {
    private static final String PREFIX = "/configurations/";
    private static final Pattern APP_NAME = Pattern.compile("\"appName\"\\s*:\\s*\"([^\"]*)\"");

    private final HttpServer server;
    private final Map<String, String> published = new ConcurrentHashMap<>();
    private final Map<String, String> drafts = new ConcurrentHashMap<>();
    private final List<String> receivedContexts = new CopyOnWriteArrayList<>();

    public CocosConfigServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext(PREFIX, this::handle);
        server.start();
    }

    /** The base URL to point the app's cocos server setting at. */
    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Publishes (or, with draft, drafts) the JSON configuration of a type. */
    public void putConfiguration(String type, String json, boolean draft) {
        (draft ? drafts : published).put(type, json);
    }

    /** Publishes (or drafts) the JSON configuration of a type for one app, the context's appName. */
    public void putConfiguration(String type, String appName, String json, boolean draft) {
        putConfiguration(type + "@" + appName, json, draft);
    }

    /** The contexts the app sent, in order. */
    public List<String> getReceivedContexts() {
        return receivedContexts;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            if (!"POST".equals(exchange.getRequestMethod())) {
                send(exchange, 405, "{\"error\":\"POST only\"}");
                return;
            }
            String body = readBody(exchange.getRequestBody()).trim();
            if (!body.startsWith("{") || !body.contains("\"appName\"")) {
                send(exchange, 400, "{\"error\":\"context missing\"}");
                return;
            }
            receivedContexts.add(body);
            String type = exchange.getRequestURI().getPath().substring(PREFIX.length());
            String query = exchange.getRequestURI().getQuery();
            boolean draft = query != null && query.contains("draft=true");
            Matcher appName = APP_NAME.matcher(body);
            String configuration = appName.find() ? configuration(type + "@" + appName.group(1), draft) : null;
            if (configuration == null) {
                configuration = configuration(type, draft);
            }
            if (configuration == null) {
                send(exchange, 404, "{\"error\":\"unknown configuration " + type + "\"}");
            } else {
                send(exchange, 200, configuration);
            }
        } finally {
            exchange.close();
        }
    }

    private String configuration(String key, boolean draft) {
        return draft && drafts.containsKey(key) ? drafts.get(key) : published.get(key);
    }

    private static String readBody(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
