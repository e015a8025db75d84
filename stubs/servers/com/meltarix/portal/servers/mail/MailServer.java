/*
 * Stand-in for the mail REST API that network/interfaces/MailRetrofitRestInterface.java calls (the
 * real mail backend cannot be had here). A small working mail server on loopback, started by the
 * tests (start(port) / stop()) and by the start command (main). It keeps the accounts, folders and
 * mails of mail-data.json (beside this file) in memory; every change alters later answers and the
 * ETags. Paths are relative to the base URL http://127.0.0.1:<port>/:
 *
 *   GET    Folder                          folder list; ETag, If-None-Match -> 304
 *   POST   Folder                          create {"folderName", "parentFolderURI"?} -> 201 folder
 *   POST   Folder/{id}                     update {"folderName"? (rename), "expireDays"?} -> folder
 *   DELETE Folder/{id}                     delete a user folder with its subfolders and mails
 *   GET    Folder/{id}/Mail                headers (JSON) or ids (Accept: text/uri-list), newest
 *                                          first; amount, repeated condition; ETag per folder
 *   DELETE Folder/{id}/Mail                delete all mails (moveToTrash=true moves them)
 *   POST   Mail/Query                      composite search, paged by from/size
 *   GET    Mail/{id}                       one header
 *   GET    Mail/{id}/Header                RFC 822 header text
 *   GET    Mail/{id}/Body                  text/plain, or HTML when Accept names html
 *   GET    Mail/{id}/Attachment/{n}        attachment bytes
 *   POST   Mail/{id}/(deny)mdnSubmissions  read receipt sent or denied
 *   POST   MailBatchDelete                 form: mailURI..., moveToTrash
 *   POST   MailBatchUpdate                 {"mailURI": [...], "targetFolderURI"?, "flags"?: {FLAG: bool}}
 *   POST   MarkAsSpam                      form: mailURI... -> the moved headers
 *
 * Every call needs "Authorization: Basic base64(email:password)" of a known account, else 401.
 * Conditions: mail.internaldate.after:<ms> (>=), mail.internaldate.before:<ms> (<),
 * mail.revision.min:<etag>, mail.id.in:<id,id>, mail.tag:<TAG>, mail.flag:<FLAG>. The ETag of a
 * folder is the revision of its last change; mails changed with or after it match revision.min.
 */
package com.meltarix.portal.servers.mail;

import com.fasterxml.jackson.databind.DeserializationFeature;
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
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class MailServer {
    /** The data set, relative to the project folder (the working directory of Maven's tests). */
    public static final Path DATA = Paths.get("stubs/servers/com/meltarix/portal/servers/mail/mail-data.json");

    private static final ObjectMapper JSON = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    private static final Set<String> CATEGORIES = Set.of("NEWSLETTER", "SHOPPING", "SOCIAL_MEDIA", "DATING");
    private static final String TRINITY = "application/vnd.ui.trinity.";

    public static class Data {
        public List<Account> accounts = new ArrayList<>();
    }

    public static class Account {
        public String email;
        public String password;
        public List<Folder> folders = new ArrayList<>();
        public List<Mail> mails = new ArrayList<>();
        long revision = 1;
    }

    /** type is the REST folder type (INBOX, DRAFTS, ...); null for the user's own folders. */
    public static class Folder {
        public String id;
        public String path;
        public String type;
        public int expireDays;
        long revision = 1;
    }

    public static class Mail {
        public String id;
        public String folder;
        public String date;
        public String from;
        public String to;
        public String cc;
        public String subject;
        public String text = "";
        public String html;
        public int priority = 3;
        public String dispositionNotificationTo;
        public String newsletterUnsubscribeUri;
        public boolean oneClickNewsletterUnsubscription;
        public Set<String> flags = new TreeSet<>();
        public Set<String> tags = new TreeSet<>();
        public List<Attachment> attachments = new ArrayList<>();
        long time;
        long revision = 1;
    }

    public static class Attachment {
        public String id;
        public String filename;
        public String contentType;
        public String text;
        public String base64;
        public boolean inline;
        public String contentId;

        byte[] bytes() {
            return text != null ? text.getBytes(StandardCharsets.UTF_8) : Base64.getDecoder().decode(base64);
        }
    }

    private static final class HttpError extends RuntimeException {
        final int status;

        HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private static final class Request {
        String method;
        List<String> path;
        Map<String, List<String>> query;
        byte[] body;
        HttpExchange exchange;

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        String param(String name) {
            List<String> values = query.get(name);
            return values == null ? null : values.get(0);
        }
    }

    private static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        Reply(int status, String contentType, String body) {
            this(status, contentType, body.getBytes(StandardCharsets.UTF_8));
        }

        Reply(int status, String contentType, JsonNode json) {
            this(status, contentType, json.toString());
        }

        Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    private final Data data;
    private HttpServer server;
    private int nextMailId = 10001;

    public MailServer() throws IOException {
        this(DATA);
    }

    public MailServer(Path dataFile) throws IOException {
        data = JSON.readValue(dataFile.toFile(), Data.class);
        for (Account account : data.accounts) {
            for (Mail mail : account.mails) {
                mail.time = Instant.parse(mail.date).toEpochMilli();
            }
        }
    }

    /** Listens on loopback at port (0: a free one) and returns the bound port. */
    public synchronized int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    /** Stops without holding the lock: a request still being handled needs it to finish. */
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

    /** Arguments: [port, default 0] [data file, default DATA]. */
    public static void main(String[] args) throws IOException {
        MailServer mailServer = new MailServer(args.length > 1 ? Paths.get(args[1]) : DATA);
        int port = mailServer.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("MailServer listening on http://127.0.0.1:" + port + "/");
    }

    /** A new mail arrives in the folder folderId (server side); returns its mailURI. */
    public synchronized String deliver(String folderId, String from, String subject, String text, long time) {
        for (Account account : data.accounts) {
            Folder folder = findFolder(account, folderId);
            if (folder != null) {
                Mail mail = new Mail();
                mail.id = "M" + nextMailId++;
                mail.folder = folderId;
                mail.date = Instant.ofEpochMilli(time).toString();
                mail.time = time;
                mail.from = from;
                mail.to = account.email;
                mail.subject = subject;
                mail.text = text;
                account.mails.add(mail);
                touch(account, mail, folder);
                return mail.id;
            }
        }
        throw new IllegalArgumentException("no folder " + folderId);
    }

    /** The mail mailId vanishes on the server side; false if there is none. */
    public synchronized boolean remove(String mailId) {
        for (Account account : data.accounts) {
            Mail mail = findMail(account, mailId);
            if (mail != null) {
                delete(account, mail);
                return true;
            }
        }
        return false;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = dispatch(parse(exchange));
        } catch (HttpError e) {
            reply = new Reply(e.status, "text/plain; charset=utf-8", e.getMessage());
            if (e.status == 401) {
                reply.header("WWW-Authenticate", "Basic realm=\"mail\"");
            }
        } catch (RuntimeException | IOException e) {
            reply = new Reply(400, "text/plain; charset=utf-8", "bad request: " + e);
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        reply.headers.forEach(exchange.getResponseHeaders()::set);
        if (reply.status == 304 || reply.body.length == 0) {
            exchange.sendResponseHeaders(reply.status, -1);
        } else {
            exchange.sendResponseHeaders(reply.status, reply.body.length);
            exchange.getResponseBody().write(reply.body);
        }
        exchange.close();
    }

    private static Request parse(HttpExchange exchange) throws IOException {
        Request request = new Request();
        request.exchange = exchange;
        request.method = exchange.getRequestMethod();
        request.path = new ArrayList<>();
        for (String segment : exchange.getRequestURI().getRawPath().split("/")) {
            if (!segment.isEmpty()) {
                request.path.add(decode(segment.replace("+", "%2B")));
            }
        }
        request.query = form(exchange.getRequestURI().getRawQuery());
        request.body = exchange.getRequestBody().readAllBytes();
        return request;
    }

    private static String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }

    private static Map<String, List<String>> form(String encoded) {
        Map<String, List<String>> values = new HashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                int equals = pair.indexOf('=');
                String name = decode(equals < 0 ? pair : pair.substring(0, equals));
                values.computeIfAbsent(name, k -> new ArrayList<>()).add(equals < 0 ? "" : decode(pair.substring(equals + 1)));
            }
        }
        return values;
    }

    private synchronized Reply dispatch(Request request) throws IOException {
        Account account = authenticate(request.header("Authorization"));
        List<String> path = request.path;
        StringBuilder route = new StringBuilder(request.method).append(' ');
        for (int i = 0; i < path.size(); i++) {
            boolean id = (i == 1 && !(path.size() == 2 && "Query".equals(path.get(1)))) || i == 3;
            route.append(i > 0 ? "/" : "").append(id ? "*" : path.get(i));
        }
        switch (route.toString()) {
            case "GET Folder":
                return etagged(request, String.valueOf(account.revision),
                        () -> new Reply(200, TRINITY + "folders+json", folderList(account)));
            case "POST Folder":
                return createFolder(account, JSON.readTree(request.body));
            case "POST Folder/*":
                return updateFolder(account, folder(account, path.get(1)), JSON.readTree(request.body));
            case "DELETE Folder/*":
                return deleteFolder(account, folder(account, path.get(1)));
            case "GET Folder/*/Mail":
                return mailList(account, folder(account, path.get(1)), request);
            case "DELETE Folder/*/Mail":
                return emptyFolder(account, folder(account, path.get(1)), "true".equals(request.param("moveToTrash")));
            case "POST Mail/Query":
                return search(account, JSON.readTree(request.body));
            case "GET Mail/*":
                return new Reply(200, TRINITY + "message+json", header(mail(account, path.get(1))));
            case "GET Mail/*/Header":
                return new Reply(200, "text/plain; charset=utf-8", rfcHeader(mail(account, path.get(1))));
            case "GET Mail/*/Body":
                return body(mail(account, path.get(1)), request.header("Accept"));
            case "GET Mail/*/Attachment/*":
                return attachment(mail(account, path.get(1)), path.get(3));
            case "POST Mail/*/mdnSubmissions":
            case "POST Mail/*/denyMdnSubmissions":
                Mail mail = mail(account, path.get(1));
                if (mail.dispositionNotificationTo == null) {
                    throw new HttpError(409, "no read receipt requested");
                }
                mail.dispositionNotificationTo = null;
                touch(account, mail, findFolder(account, mail.folder));
                return new Reply(200, TRINITY + "mdnsubmissions+json", JSON.createObjectNode());
            case "POST MailBatchDelete":
                return batchDelete(account, form(body(request)));
            case "POST MailBatchUpdate":
                return batchUpdate(account, JSON.readTree(request.body));
            case "POST MarkAsSpam":
                return markAsSpam(account, form(body(request)));
            default:
                throw new HttpError(404, "no resource " + route);
        }
    }

    private static String body(Request request) {
        return new String(request.body, StandardCharsets.UTF_8);
    }

    private Account authenticate(String authorization) {
        if (authorization != null && authorization.startsWith("Basic ")) {
            try {
                String[] login = new String(Base64.getDecoder().decode(authorization.substring(6).trim()),
                        StandardCharsets.UTF_8).split(":", 2);
                for (Account account : data.accounts) {
                    if (login.length == 2 && account.email.equalsIgnoreCase(login[0]) && account.password.equals(login[1])) {
                        return account;
                    }
                }
            } catch (IllegalArgumentException ignored) {
                // not Base64: refused below
            }
        }
        throw new HttpError(401, "unknown account or wrong password");
    }

    private interface ReplySupplier {
        Reply get();
    }

    private static Reply etagged(Request request, String etag, ReplySupplier reply) {
        String ifNoneMatch = request.header("If-None-Match");
        Reply result = ifNoneMatch != null && unquote(ifNoneMatch).equals(etag)
                ? new Reply(304, "text/plain", new byte[0]) : reply.get();
        return result.header("ETag", etag);
    }

    private static String unquote(String etag) {
        return etag.trim().replaceFirst("^W/", "").replace("\"", "");
    }

    // ---- folders

    private static Folder findFolder(Account account, String id) {
        return account.folders.stream().filter(f -> f.id.equals(id)).findFirst().orElse(null);
    }

    private static Folder folder(Account account, String id) {
        Folder folder = findFolder(account, id);
        if (folder == null) {
            throw new HttpError(404, "no folder " + id);
        }
        return folder;
    }

    private static Folder folderOfType(Account account, String type) {
        return account.folders.stream().filter(f -> type.equals(f.type)).findFirst()
                .orElseThrow(() -> new HttpError(404, "no folder of type " + type));
    }

    private static String name(Folder folder) {
        return folder.path.substring(folder.path.lastIndexOf('/') + 1);
    }

    private static List<Mail> mailsIn(Account account, Folder folder) {
        return account.mails.stream().filter(m -> m.folder.equals(folder.id)).collect(Collectors.toList());
    }

    private static ObjectNode folderJson(Account account, Folder folder) {
        List<Mail> mails = mailsIn(account, folder);
        ObjectNode json = JSON.createObjectNode().put("folderIdentifier", folder.id);
        json.putObject("attribute").put("folderName", name(folder)).put("folderFullname", folder.path)
                .put("folderType", folder.type == null ? "USER" : folder.type).put("expireDays", folder.expireDays);
        json.putObject("quota").put("unreadMessages", mails.stream().filter(m -> !m.flags.contains("SEEN")).count())
                .put("totalMessages", mails.size());
        return json;
    }

    private static ObjectNode folderList(Account account) {
        ObjectNode json = JSON.createObjectNode();
        ArrayNode folders = json.putArray("folder");
        account.folders.forEach(f -> folders.add(folderJson(account, f)));
        return json;
    }

    private static String checkedPath(Account account, Folder parent, JsonNode nameNode) {
        String name = nameNode.asText("").trim();
        if (name.isEmpty() || name.contains("/")) {
            throw new HttpError(400, "bad folder name '" + name + "'");
        }
        String path = parent == null ? name : parent.path + "/" + name;
        if (account.folders.stream().anyMatch(f -> f.path.equalsIgnoreCase(path))) {
            throw new HttpError(409, "folder exists: " + path);
        }
        return path;
    }

    private static void requireUserFolder(Folder folder) {
        if (folder.type != null) {
            throw new HttpError(403, "system folder " + folder.path);
        }
    }

    private Reply createFolder(Account account, JsonNode request) {
        JsonNode parentId = request.get("parentFolderURI");
        Folder parent = parentId == null || parentId.isNull() ? null : folder(account, parentId.asText());
        Folder folder = new Folder();
        folder.path = checkedPath(account, parent, request.path("folderName"));
        int max = 0;
        for (Folder f : account.folders) {
            max = Math.max(max, Integer.parseInt(f.id.substring(1)));
        }
        folder.id = "F" + (max + 1);
        account.folders.add(folder);
        touch(account, null, folder);
        return new Reply(201, TRINITY + "folder-v2+json", folderJson(account, folder));
    }

    private Reply updateFolder(Account account, Folder folder, JsonNode request) {
        if (request.has("folderName")) {
            requireUserFolder(folder);
            int slash = folder.path.lastIndexOf('/');
            Folder parent = slash < 0 ? null : account.folders.stream()
                    .filter(f -> f.path.equals(folder.path.substring(0, slash))).findFirst().orElse(null);
            String oldPath = folder.path;
            String newPath = checkedPath(account, parent, request.get("folderName"));
            for (Folder f : account.folders) {
                if (f.path.equals(oldPath) || f.path.startsWith(oldPath + "/")) {
                    f.path = newPath + f.path.substring(oldPath.length());
                }
            }
        }
        if (request.has("expireDays")) {
            folder.expireDays = request.get("expireDays").asInt();
        }
        touch(account, null, folder);
        return new Reply(200, TRINITY + "folder-v2+json", folderJson(account, folder));
    }

    private Reply deleteFolder(Account account, Folder folder) {
        requireUserFolder(folder);
        List<Folder> gone = account.folders.stream()
                .filter(f -> f.path.equals(folder.path) || f.path.startsWith(folder.path + "/")).collect(Collectors.toList());
        Set<String> ids = gone.stream().map(f -> f.id).collect(Collectors.toSet());
        account.folders.removeAll(gone);
        account.mails.removeIf(m -> ids.contains(m.folder));
        touch(account, null);
        return new Reply(200, "application/json", JSON.createObjectNode());
    }

    private Reply emptyFolder(Account account, Folder folder, boolean moveToTrash) {
        Folder trash = moveToTrash ? folderOfType(account, "TRASH") : null;
        for (Mail mail : mailsIn(account, folder)) {
            if (trash != null && trash != folder) {
                move(account, mail, trash);
            } else {
                delete(account, mail);
            }
        }
        touch(account, null, folder);
        return new Reply(200, "application/json", JSON.createObjectNode());
    }

    // ---- mails

    private static Mail findMail(Account account, String id) {
        return account.mails.stream().filter(m -> m.id.equals(id)).findFirst().orElse(null);
    }

    private static Mail mail(Account account, String id) {
        Mail mail = findMail(account, id);
        if (mail == null) {
            throw new HttpError(404, "no mail " + id);
        }
        return mail;
    }

    /** Marks a change: the mail (if any) and the folders get the account's next revision. */
    private static void touch(Account account, Mail mail, Folder... folders) {
        account.revision++;
        if (mail != null) {
            mail.revision = account.revision;
        }
        for (Folder folder : folders) {
            folder.revision = account.revision;
        }
    }

    private static void move(Account account, Mail mail, Folder target) {
        Folder source = findFolder(account, mail.folder);
        mail.folder = target.id;
        touch(account, mail, source, target);
    }

    private static void delete(Account account, Mail mail) {
        account.mails.remove(mail);
        touch(account, null, findFolder(account, mail.folder));
    }

    private static Set<String> tags(Mail mail) {
        Set<String> tags = new TreeSet<>(mail.tags);
        if (tags.stream().noneMatch(CATEGORIES::contains)) {
            tags.add("GENERAL");
        }
        return tags;
    }

    private static String contentType(Mail mail) {
        if (!mail.attachments.isEmpty()) {
            return "multipart/mixed";
        }
        return mail.html != null ? "multipart/alternative" : "text/plain";
    }

    private static ObjectNode header(Mail mail) {
        ObjectNode json = JSON.createObjectNode().put("mailURI", mail.id).put("folderURI", mail.folder)
                .put("mailBodyURI", "Mail/" + mail.id + "/Body");
        long size = mail.text.length() + (mail.html == null ? 0 : mail.html.length());
        ArrayNode attachments = json.putObject("attachments").putArray("attachment");
        for (Attachment attachment : mail.attachments) {
            int length = attachment.bytes().length;
            size += length;
            attachments.addObject().put("contentType", attachment.contentType)
                    .put("attachmentURI", "Mail/" + mail.id + "/Attachment/" + attachment.id)
                    .put("filename", attachment.filename).put("estimatedSize", length)
                    .put("inline", attachment.inline).put("contentId", attachment.contentId);
        }
        json.putObject("attribute").put("internalDate", mail.time).put("size", size).put("contentType", contentType(mail));
        json.putObject("mailHeader").put("subject", mail.subject).put("from", mail.from).put("to", mail.to)
                .put("cc", mail.cc).put("date", mail.time).put("priority", mail.priority)
                .put("dispositionNotificationTo", mail.dispositionNotificationTo);
        json.set("flags", JSON.valueToTree(mail.flags));
        json.set("tags", JSON.valueToTree(tags(mail)));
        if (mail.dispositionNotificationTo != null) {
            json.put("dispositionNotificationSubmissionUri", "Mail/" + mail.id + "/mdnSubmissions")
                    .put("denyDispositionNotificationSubmissionUri", "Mail/" + mail.id + "/denyMdnSubmissions");
        }
        return json.put("newsletterUnsubscribeUri", mail.newsletterUnsubscribeUri)
                .put("oneClickNewsletterUnsubscription", mail.oneClickNewsletterUnsubscription)
                .put("trustedSender", false);
    }

    private static ObjectNode headerList(List<Mail> mails, int totalCount) {
        ObjectNode json = JSON.createObjectNode().put("totalCount", totalCount);
        ArrayNode list = json.putArray("mail");
        mails.forEach(m -> list.add(header(m)));
        return json;
    }

    private static Predicate<Mail> term(String term) {
        int colon = term.indexOf(':');
        String name = colon < 0 ? term : term.substring(0, colon);
        String value = colon < 0 ? "" : term.substring(colon + 1);
        switch (name) {
            case "mail.internaldate.after":
                long after = Long.parseLong(value.trim());
                return m -> m.time >= after;
            case "mail.internaldate.before":
                long before = Long.parseLong(value.trim());
                return m -> m.time < before;
            case "mail.revision.min":
                long revision = Long.parseLong(unquote(value));
                return m -> m.revision >= revision;
            case "mail.id.in":
                Set<String> ids = new HashSet<>(Arrays.asList(value.split(",")));
                return m -> ids.contains(m.id);
            case "mail.tag":
                return m -> tags(m).contains(value);
            case "mail.flag":
                return m -> m.flags.contains(value);
            default:
                throw new HttpError(400, "unknown condition " + term);
        }
    }

    private static Predicate<Mail> allOf(Iterable<String> terms) {
        Predicate<Mail> all = m -> true;
        for (String term : terms) {
            all = all.and(term(term));
        }
        return all;
    }

    private static Comparator<Mail> order(String orderBy) {
        Comparator<Mail> byDate = Comparator.comparingLong(m -> m.time);
        return orderBy != null && orderBy.toLowerCase().endsWith(" asc") ? byDate : byDate.reversed();
    }

    private Reply mailList(Account account, Folder folder, Request request) {
        return etagged(request, String.valueOf(folder.revision), () -> {
            List<String> conditions = request.query.getOrDefault("condition", List.of());
            List<Mail> inFolder = mailsIn(account, folder);
            List<Mail> mails = inFolder.stream().filter(allOf(conditions))
                    .sorted(order(request.param("orderBy"))).collect(Collectors.toList());
            String amount = request.param("amount");
            if (amount != null) {
                mails = mails.subList(0, Math.min(mails.size(), Integer.parseInt(amount)));
            }
            String accept = request.header("Accept");
            if (accept != null && accept.contains("text/uri-list")) {
                String ids = mails.stream().map(m -> m.id + "\r\n").collect(Collectors.joining());
                return new Reply(200, "text/uri-list; charset=utf-8", ids);
            }
            return new Reply(200, TRINITY + "messages+json", headerList(mails, inFolder.size()));
        });
    }

    private static List<String> strings(JsonNode array) {
        List<String> strings = new ArrayList<>();
        if (array != null) {
            array.forEach(n -> strings.add(n.asText()));
        }
        return strings;
    }

    /** Only the signed-in account is searched; its "accounts" field is not needed. */
    private Reply search(Account account, JsonNode query) {
        boolean or = "OR".equals(query.path("operator").asText("AND"));
        Predicate<Mail> match = null;
        for (JsonNode part : query.path("conditions")) {
            Predicate<Mail> all = allOf(strings(part.get("conditions")));
            match = match == null ? all : or ? match.or(all) : match.and(all);
        }
        List<String> folders = strings(query.get("folders"));
        List<String> excluded = strings(query.get("excludeFolders"));
        Predicate<Mail> inFolders = m -> {
            Folder f = findFolder(account, m.folder);
            return (folders.isEmpty() || folders.contains(f.type) || folders.contains(f.id))
                    && !excluded.contains(f.type) && !excluded.contains(f.id);
        };
        List<Mail> found = account.mails.stream().filter(inFolders.and(match == null ? m -> true : match))
                .sorted(order(query.path("sort").asText(null))).collect(Collectors.toList());
        int from = Math.min(found.size(), query.path("from").asInt(0));
        int size = query.path("size").asInt(found.size());
        return new Reply(200, TRINITY + "messages+json",
                headerList(found.subList(from, Math.min(found.size(), from + size)), found.size()));
    }

    private static Reply body(Mail mail, String accept) {
        if (accept != null && accept.contains("html")) {
            String html = mail.html != null ? mail.html : "<html><body><pre>"
                    + mail.text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;") + "</pre></body></html>";
            return new Reply(200, "text/vnd.ui.insecure+html; charset=utf-8", html);
        }
        return new Reply(200, "text/plain; charset=utf-8", mail.text);
    }

    private static String rfcHeader(Mail mail) {
        StringBuilder header = new StringBuilder()
                .append("Message-ID: <").append(mail.id).append("@mail.meltarix.com>\r\n")
                .append("Date: ").append(DateTimeFormatter.RFC_1123_DATE_TIME.format(Instant.ofEpochMilli(mail.time).atOffset(ZoneOffset.UTC))).append("\r\n")
                .append("From: ").append(mail.from).append("\r\n")
                .append("To: ").append(mail.to).append("\r\n");
        if (mail.cc != null) {
            header.append("Cc: ").append(mail.cc).append("\r\n");
        }
        if (mail.dispositionNotificationTo != null) {
            header.append("Disposition-Notification-To: ").append(mail.dispositionNotificationTo).append("\r\n");
        }
        return header.append("Subject: ").append(mail.subject).append("\r\n")
                .append("MIME-Version: 1.0\r\nContent-Type: ").append(contentType(mail)).append("\r\n").toString();
    }

    private static Reply attachment(Mail mail, String id) {
        for (Attachment attachment : mail.attachments) {
            if (attachment.id.equals(id)) {
                return new Reply(200, attachment.contentType, attachment.bytes())
                        .header("Content-Disposition", "attachment; filename=\"" + attachment.filename + "\"");
            }
        }
        throw new HttpError(404, "no attachment " + id);
    }

    // ---- batch calls: each answers {"result": [{"mailURI", "status"}]}, 404 for unknown mails

    private static Reply batchResult(Map<String, Integer> statuses) {
        ObjectNode json = JSON.createObjectNode();
        ArrayNode result = json.putArray("result");
        statuses.forEach((id, status) -> result.addObject().put("mailURI", id).put("status", status));
        return new Reply(200, TRINITY + "message.batchupdate.result-v2+json", json);
    }

    private Reply batchDelete(Account account, Map<String, List<String>> form) {
        Folder trash = "true".equals(form.getOrDefault("moveToTrash", List.of("false")).get(0))
                ? folderOfType(account, "TRASH") : null;
        Map<String, Integer> statuses = new LinkedHashMap<>();
        for (String id : form.getOrDefault("mailURI", List.of())) {
            Mail mail = findMail(account, id);
            if (mail != null && trash != null && !trash.id.equals(mail.folder)) {
                move(account, mail, trash);
            } else if (mail != null) {
                delete(account, mail);
            }
            statuses.put(id, mail == null ? 404 : 200);
        }
        return batchResult(statuses);
    }

    private Reply batchUpdate(Account account, JsonNode request) {
        JsonNode targetId = request.get("targetFolderURI");
        Folder target = targetId == null ? null : folder(account, targetId.asText());
        Map<String, Integer> statuses = new LinkedHashMap<>();
        for (String id : strings(request.get("mailURI"))) {
            Mail mail = findMail(account, id);
            statuses.put(id, mail == null ? 404 : 200);
            if (mail == null) {
                continue;
            }
            for (Iterator<Map.Entry<String, JsonNode>> it = request.path("flags").fields(); it.hasNext(); ) {
                Map.Entry<String, JsonNode> flag = it.next();
                if (flag.getValue().asBoolean()) {
                    mail.flags.add(flag.getKey());
                } else {
                    mail.flags.remove(flag.getKey());
                }
            }
            touch(account, mail, findFolder(account, mail.folder));
            if (target != null) {
                move(account, mail, target);
            }
        }
        return batchResult(statuses);
    }

    private Reply markAsSpam(Account account, Map<String, List<String>> form) {
        Folder spam = folderOfType(account, "SPAM");
        List<Mail> moved = new ArrayList<>();
        for (String id : form.getOrDefault("mailURI", List.of())) {
            Mail mail = findMail(account, id);
            if (mail != null) {
                move(account, mail, spam);
                moved.add(mail);
            }
        }
        return new Reply(200, TRINITY + "basicmessages+json", headerList(moved, moved.size()));
    }
}
