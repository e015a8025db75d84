/*
 * Stand-in for the online-storage REST server that the storage module calls
 * (restfsrepository/FullRestFSClientImpl.kt; the real storage backend cannot be had here). A small
 * working server on loopback, started by the tests and by the start command: it keeps the folders
 * and files of each account it knows in memory, and every call alters what later calls see.
 * Paths are relative to the base URL http://127.0.0.1:<port>/; ids ROOT and TRASH name an
 * account's root folder and its trash:
 *
 *   GET    accounts/{a}/resources/{id}            the resource, with "children" for a folder
 *   POST   accounts/{a}/resources/{id}            rename {"name"}; 409 when the name is taken
 *   POST   accounts/{a}/resources/{id}/children   new folder {"name"} -> 201; 409 when taken
 *   GET    accounts/{a}/resources/{id}/content    a file's bytes
 *   PUT    accounts/{a}/resources/{id}/content?name=N   upload file N into folder id (replaces N)
 *   POST   accounts/{a}/trash                     {"ids"} into the trash
 *   POST   accounts/{a}/copy | move               {"ids", "target"}; a copy into the same folder
 *                                                 is named "N (copy)", a move onto a taken name 409
 *   GET    accounts/{a}/search?folder=F&q=Q       files and folders below F whose names hold Q
 *   POST   accounts/{a}/resources/{id}/share      the share link of the resource {"url"}
 *   DELETE accounts/{a}/resources/{id}/share      ends the share
 *   GET    share/{hash}                           the shared file's bytes, or the folder
 *   GET    share/{owner}/{hash}                   the same; a share link names its owner account
 * The share link's API (below the shared resource only; id ROOT names the shared one; ?pin=P):
 *   GET    share/{o}/{h}/resources/{id}           the resource with its children and
 *                                                 "share": {"expirationMillis", "writable"}
 *   POST   share/{o}/{h}/resources/{id}, .../children, share/{o}/{h}/trash, and
 *   GET|PUT share/{o}/{h}/resources/{id}/content  as for an account; writing needs a writable share
 *   Answers: 401 a PIN is needed, 403 wrong PIN, 410 expired, 423 the share is read-only.
 *   GET    accounts/{a}/timeline?offset=O&limit=L&q=Q   the photos and videos outside the trash,
 *                                                 newest first: {"total", "items"}; q narrows names
 *
 * A resource is {"id","name","mimeType","parentId","container","size","lastModified","shared"}.
 * An account the server does not know gets 401, a missing resource 404.
 */
package com.meltarix.portal.servers.storage;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public final class StorageServer implements AutoCloseable {
    public static final String ROOT = "ROOT";
    public static final String TRASH = "TRASH";

    private static final ObjectMapper JSON = new ObjectMapper();

    /** A file or folder of an account. */
    public static final class Node {
        public final String id;
        public String name;
        public final String mimeType;
        public String parentId;
        public final boolean container;
        public byte[] bytes = new byte[0];
        public long lastModified = System.currentTimeMillis();
        public String shareHash;
        /** The share link's PIN (null: none), end (0: none) and whether it may be written. */
        public String sharePin;
        public long shareExpires;
        public boolean shareWritable;

        Node(String id, String name, String mimeType, String parentId, boolean container) {
            this.id = id;
            this.name = name;
            this.mimeType = mimeType;
            this.parentId = parentId;
            this.container = container;
        }
    }

    private static final class HttpError extends RuntimeException {
        final int status;

        HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private final Map<String, Map<String, Node>> accounts = new HashMap<>();
    private final HttpServer server;

    public StorageServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The base URL to point the app's storage server setting at. */
    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @Override
    public void close() {
        server.stop(0);
    }

    /** Makes the account known, with an empty root folder and trash. */
    public synchronized void addAccount(String accountId) {
        Map<String, Node> nodes = new LinkedHashMap<>();
        nodes.put(ROOT, new Node(ROOT, "", "", "", true));
        nodes.put(TRASH, new Node(TRASH, "Trash", "", "", true));
        accounts.put(accountId, nodes);
    }

    /** Adds a folder below parentId (server side) and returns its id. */
    public synchronized String addFolder(String accountId, String parentId, String name) {
        return add(nodes(accountId), parentId, name, "", true, null).id;
    }

    /** Adds a file below parentId (server side) and returns its id. */
    public synchronized String addFile(String accountId, String parentId, String name, String mimeType, byte[] bytes) {
        return add(nodes(accountId), parentId, name, mimeType, false, bytes).id;
    }

    /** The resource named name in folder parentId, or null. */
    public synchronized Node find(String accountId, String parentId, String name) {
        for (Node node : nodes(accountId).values()) {
            if (node.parentId.equals(parentId) && node.name.equals(name)) {
                return node;
            }
        }
        return null;
    }

    /** The names in folder parentId, in the order they were added. */
    public synchronized List<String> names(String accountId, String parentId) {
        List<String> names = new ArrayList<>();
        for (Node node : children(nodes(accountId), parentId)) {
            names.add(node.name);
        }
        return names;
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String type = "application/json";
        byte[] body;
        try {
            Object reply = dispatch(exchange);
            if (reply instanceof Node) {
                type = ((Node) reply).mimeType;
                body = ((Node) reply).bytes;
            } else {
                body = reply.toString().getBytes(StandardCharsets.UTF_8);
                boolean created = exchange.getRequestURI().getPath().endsWith("/children") || "PUT".equals(exchange.getRequestMethod());
                status = created ? 201 : 200;
            }
        } catch (HttpError e) {
            status = e.status;
            type = "text/plain; charset=utf-8";
            body = e.getMessage().getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            status = 400;
            type = "text/plain; charset=utf-8";
            body = ("bad request: " + e).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            exchange.getResponseBody().write(body);
        }
        exchange.close();
    }

    private synchronized Object dispatch(HttpExchange exchange) throws IOException {
        List<String> path = new ArrayList<>();
        for (String segment : exchange.getRequestURI().getRawPath().split("/")) {
            if (!segment.isEmpty()) {
                path.add(URLDecoder.decode(segment.replace("+", "%2B"), StandardCharsets.UTF_8));
            }
        }
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        byte[] body = exchange.getRequestBody().readAllBytes();
        String method = exchange.getRequestMethod();
        if (path.size() == 2 && "share".equals(path.get(0)) && "GET".equals(method)) {
            return shared(path.get(1));
        }
        if (path.size() >= 3 && "share".equals(path.get(0))) {
            return shareLink(exchange, path, query, body);
        }
        if (path.size() < 3 || !"accounts".equals(path.get(0))) {
            throw new HttpError(404, "no such call");
        }
        Map<String, Node> nodes = accounts.get(path.get(1));
        if (nodes == null) {
            throw new HttpError(401, "unknown account");
        }
        String route = method + " " + String.join("/", path.subList(2, Math.min(path.size(), 3)))
                + (path.size() > 3 ? "/*" : "") + (path.size() > 4 ? "/" + path.get(4) : "");
        switch (route) {
            case "GET resources/*":
                return json(nodes, node(nodes, path.get(3)), true);
            case "POST resources/*":
                return rename(nodes, node(nodes, path.get(3)), JSON.readTree(body).path("name").asText());
            case "POST resources/*/children":
                return json(nodes, add(nodes, path.get(3), JSON.readTree(body).path("name").asText(), "", true, null), false);
            case "GET resources/*/content":
                return file(node(nodes, path.get(3)));
            case "PUT resources/*/content":
                return upload(nodes, path.get(3), query.get("name"), exchange.getRequestHeaders().getFirst("Content-Type"), body);
            case "POST resources/*/share":
                JsonNode settings = body.length == 0 ? JSON.createObjectNode() : JSON.readTree(body);
                return share(path.get(1), node(nodes, path.get(3)), settings.path("pin").textValue(),
                        settings.path("expirationMillis").asLong(), settings.path("writable").asBoolean());
            case "DELETE resources/*/share":
                node(nodes, path.get(3)).shareHash = null;
                return "{}";
            case "POST trash":
                for (JsonNode id : JSON.readTree(body).path("ids")) {
                    trash(nodes, node(nodes, id.asText()));
                }
                return "{}";
            case "POST copy":
            case "POST move":
                return copyOrMove(nodes, JSON.readTree(body), route.endsWith("move"));
            case "GET timeline":
                return timeline(nodes, query);
            case "GET search":
                ArrayNode results = JSON.createArrayNode();
                search(nodes, node(nodes, query.getOrDefault("folder", ROOT)).id,
                        query.getOrDefault("q", "").toLowerCase(Locale.ROOT), results);
                return JSON.createObjectNode().set("results", results);
            default:
                throw new HttpError(404, "no such call: " + route);
        }
    }

    private Map<String, Node> nodes(String accountId) {
        Map<String, Node> nodes = accounts.get(accountId);
        if (nodes == null) {
            throw new IllegalArgumentException("unknown account " + accountId);
        }
        return nodes;
    }

    private static Node node(Map<String, Node> nodes, String id) {
        Node node = nodes.get(id);
        if (node == null) {
            throw new HttpError(404, "no resource " + id);
        }
        return node;
    }

    private static Node folder(Map<String, Node> nodes, String id) {
        Node folder = node(nodes, id);
        if (!folder.container) {
            throw new HttpError(400, id + " is no folder");
        }
        return folder;
    }

    private static List<Node> children(Map<String, Node> nodes, String parentId) {
        List<Node> children = new ArrayList<>();
        for (Node node : nodes.values()) {
            if (node.parentId.equals(parentId)) {
                children.add(node);
            }
        }
        return children;
    }

    private static boolean taken(Map<String, Node> nodes, String parentId, String name) {
        for (Node node : children(nodes, parentId)) {
            if (node.name.equalsIgnoreCase(name)) {
                return true;
            }
        }
        return false;
    }

    /** name, or name with " (n)" added when the folder holds it already (the trash keeps all). */
    private static String free(Map<String, Node> nodes, String parentId, String name) {
        String candidate = name;
        for (int n = 1; taken(nodes, parentId, candidate); n++) {
            candidate = name + " (" + n + ")";
        }
        return candidate;
    }

    private static void checkName(String name) {
        if (name == null || name.isBlank() || name.contains("/")) {
            throw new HttpError(400, "invalid name");
        }
    }

    private static Node add(Map<String, Node> nodes, String parentId, String name, String mimeType, boolean container,
            byte[] bytes) {
        folder(nodes, parentId);
        checkName(name);
        if (taken(nodes, parentId, name)) {
            throw new HttpError(409, name + " exists");
        }
        Node node = new Node(UUID.randomUUID().toString(), name, mimeType, parentId, container);
        if (bytes != null) {
            node.bytes = bytes;
        }
        nodes.put(node.id, node);
        return node;
    }

    private static Object rename(Map<String, Node> nodes, Node node, String name) {
        checkName(name);
        if (!node.name.equals(name) && taken(nodes, node.parentId, name)) {
            throw new HttpError(409, name + " exists");
        }
        node.name = name;
        node.lastModified = System.currentTimeMillis();
        return json(nodes, node, false);
    }

    private static Node file(Node node) {
        if (node.container) {
            throw new HttpError(400, node.id + " is a folder");
        }
        return node;
    }

    private static Object upload(Map<String, Node> nodes, String parentId, String name, String mimeType, byte[] bytes) {
        folder(nodes, parentId);
        checkName(name);
        Node existing = null;
        for (Node node : children(nodes, parentId)) {
            if (node.name.equals(name) && !node.container) {
                existing = node;
            }
        }
        if (existing != null) {
            nodes.remove(existing.id);
        }
        return json(nodes, add(nodes, parentId, name, mimeType == null ? "application/octet-stream" : mimeType, false, bytes), false);
    }

    /** Shares the resource of the account (again: with these settings) and returns the link. */
    public synchronized String share(String accountId, String resourceId, String pin, long expirationMillis, boolean writable) {
        return share(accountId, node(nodes(accountId), resourceId), pin, expirationMillis, writable).path("url").asText();
    }

    private ObjectNode share(String accountId, Node node, String pin, long expirationMillis, boolean writable) {
        if (node.shareHash == null) {
            node.shareHash = UUID.randomUUID().toString().replace("-", "");
        }
        node.sharePin = pin;
        node.shareExpires = expirationMillis;
        node.shareWritable = writable;
        return JSON.createObjectNode().put("url", getUrl() + "share/" + accountId + "/" + node.shareHash);
    }

    private static void trash(Map<String, Node> nodes, Node node) {
        node.name = free(nodes, TRASH, node.name);
        node.parentId = TRASH;
    }

    /** The calls on a share link, checked against its PIN, end and write access. */
    private Object shareLink(HttpExchange exchange, List<String> path, Map<String, String> query, byte[] body) throws IOException {
        Map<String, Node> nodes = accounts.get(path.get(1));
        Node root = null;
        for (Node node : nodes == null ? new ArrayList<Node>() : nodes.values()) {
            if (path.get(2).equals(node.shareHash)) {
                root = node;
            }
        }
        String method = exchange.getRequestMethod();
        if (root == null) {
            throw new HttpError(404, "no share " + path.get(2));
        }
        if (path.size() == 3 && "GET".equals(method)) {
            return root.container ? json(nodes, root, true) : root;
        }
        if (root.shareExpires > 0 && root.shareExpires < System.currentTimeMillis()) {
            throw new HttpError(410, "the share has expired");
        }
        if (root.sharePin != null && query.get("pin") == null) {
            throw new HttpError(401, "the share needs its PIN");
        }
        if (root.sharePin != null && !root.sharePin.equals(query.get("pin"))) {
            throw new HttpError(403, "wrong PIN");
        }
        if (!"GET".equals(method) && !root.shareWritable) {
            throw new HttpError(423, "the share is read-only");
        }
        String route = method + " " + path.get(3) + (path.size() > 4 ? "/*" : "") + (path.size() > 5 ? "/" + path.get(5) : "");
        switch (route) {
            case "GET resources/*":
                ObjectNode json = json(nodes, below(nodes, root, path.get(4)), true);
                json.putObject("share").put("writable", root.shareWritable)
                        .put("expirationMillis", root.shareExpires > 0 ? root.shareExpires : null);
                return json;
            case "POST resources/*":
                return rename(nodes, below(nodes, root, path.get(4)), JSON.readTree(body).path("name").asText());
            case "POST resources/*/children":
                return json(nodes, add(nodes, below(nodes, root, path.get(4)).id, JSON.readTree(body).path("name").asText(), "", true, null), false);
            case "GET resources/*/content":
                return file(below(nodes, root, path.get(4)));
            case "PUT resources/*/content":
                return upload(nodes, below(nodes, root, path.get(4)).id, query.get("name"), exchange.getRequestHeaders().getFirst("Content-Type"), body);
            case "POST trash":
                for (JsonNode id : JSON.readTree(body).path("ids")) {
                    trash(nodes, below(nodes, root, id.asText()));
                }
                return "{}";
            default:
                throw new HttpError(404, "no such call: " + route);
        }
    }

    /** The resource id (ROOT: the shared one) when it lies in the share. */
    private static Node below(Map<String, Node> nodes, Node root, String id) {
        Node node = ROOT.equals(id) ? root : node(nodes, id);
        for (String above = node.id; !above.isEmpty(); above = nodes.get(above).parentId) {
            if (above.equals(root.id)) {
                return node;
            }
        }
        throw new HttpError(404, id + " is not in the share");
    }

    private Object shared(String hash) {
        for (Map<String, Node> nodes : accounts.values()) {
            for (Node node : nodes.values()) {
                if (hash.equals(node.shareHash)) {
                    return node.container ? json(nodes, node, true) : node;
                }
            }
        }
        throw new HttpError(404, "no share " + hash);
    }

    private static Object copyOrMove(Map<String, Node> nodes, JsonNode request, boolean move) {
        String target = folder(nodes, request.path("target").asText()).id;
        for (JsonNode id : request.path("ids")) {
            Node node = node(nodes, id.asText());
            for (String above = target; !above.isEmpty(); above = nodes.get(above).parentId) {
                if (above.equals(node.id)) {
                    throw new HttpError(400, "a folder cannot go into itself");
                }
            }
            if (move) {
                if (!node.parentId.equals(target) && taken(nodes, target, node.name)) {
                    throw new HttpError(409, node.name + " exists");
                }
                node.parentId = target;
            } else {
                copy(nodes, node, target, taken(nodes, target, node.name) ? free(nodes, target, node.name + " (copy)") : node.name);
            }
        }
        return "{}";
    }

    private static void copy(Map<String, Node> nodes, Node node, String target, String name) {
        Node copy = add(nodes, target, name, node.mimeType, node.container, node.bytes.clone());
        for (Node child : children(nodes, node.id)) {
            copy(nodes, child, copy.id, child.name);
        }
    }

    private static void search(Map<String, Node> nodes, String folderId, String phrase, ArrayNode results) {
        for (Node node : children(nodes, folderId)) {
            if (node.name.toLowerCase(Locale.ROOT).contains(phrase)) {
                results.add(json(nodes, node, false));
            }
            if (node.container) {
                search(nodes, node.id, phrase, results);
            }
        }
    }

    private static Object timeline(Map<String, Node> nodes, Map<String, String> query) {
        String phrase = query.getOrDefault("q", "").toLowerCase(Locale.ROOT);
        List<Node> media = new ArrayList<>();
        for (Node node : nodes.values()) {
            if ((node.mimeType.startsWith("image/") || node.mimeType.startsWith("video/")) && !inTrash(nodes, node)
                    && node.name.toLowerCase(Locale.ROOT).contains(phrase)) {
                media.add(node);
            }
        }
        media.sort((a, b) -> Long.compare(b.lastModified, a.lastModified));
        int offset = Math.min(Integer.parseInt(query.getOrDefault("offset", "0")), media.size());
        int end = Math.min(offset + Integer.parseInt(query.getOrDefault("limit", "50")), media.size());
        ObjectNode reply = JSON.createObjectNode().put("total", media.size());
        ArrayNode items = reply.putArray("items");
        for (Node node : media.subList(offset, end)) {
            items.add(json(nodes, node, false));
        }
        return reply;
    }

    private static boolean inTrash(Map<String, Node> nodes, Node node) {
        for (String above = node.parentId; !above.isEmpty(); above = nodes.get(above).parentId) {
            if (above.equals(TRASH)) {
                return true;
            }
        }
        return false;
    }

    private static ObjectNode json(Map<String, Node> nodes, Node node, boolean withChildren) {
        ObjectNode json = JSON.createObjectNode()
                .put("id", node.id)
                .put("name", node.name)
                .put("mimeType", node.mimeType)
                .put("parentId", node.parentId)
                .put("container", node.container)
                .put("size", node.bytes.length)
                .put("lastModified", node.lastModified)
                .put("shared", node.shareHash != null);
        if (withChildren && node.container) {
            ArrayNode children = json.putArray("children");
            for (Node child : children(nodes, node.id)) {
                children.add(json(nodes, child, false));
            }
        }
        return json;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> values = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0) {
                    values.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return values;
    }
}
