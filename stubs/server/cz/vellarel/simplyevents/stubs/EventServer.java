/*
 * Stand-in for the event platform's JSON server (not part of the app): the API that the app
 * reaches at R.string.jsonUrl, for the tests and for manual runs. In-memory state seeded from
 * stubs/server/seed.json; every call but /login needs a valid "x-auth-token" header.
 */
package cz.vellarel.simplyevents.stubs;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;

/**
 * Serves the app's URLs from one JSON tree (the seed's shape) that the calls read and change:
 * sent chat messages, read flags, votes, the profile and its photo, conversations and meetings.
 * Start it with {@link #start(int)} (tests) or {@link #main(String[])} (by hand).
 */
public class EventServer {

    private static final int DEFAULT_PORT = 8765;
    private static final ObjectMapper JSON = new ObjectMapper();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private final HttpServer http;
    private final ObjectNode db;

    private EventServer(int port, ObjectNode seed) throws IOException {
        db = seed;
        http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        http.createContext("/", this::handle);
    }

    /** Starts a server with a fresh copy of the seed state on localhost:port. */
    public static EventServer start(int port) throws IOException {
        EventServer server = new EventServer(port, loadSeed());
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    /** Optional argument: the port (8765 by default). */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        start(port);
        System.out.println("Event server stand-in on http://localhost:" + port + " (stop with Ctrl+C)");
    }

    /** Reads stubs/server/seed.json from the working directory (the project root under surefire and exec:java). */
    private static ObjectNode loadSeed() throws IOException {
        return (ObjectNode) JSON.readTree(Paths.get("stubs/server/seed.json").toFile());
    }

    /** An answer with an error status; its message becomes {"error": ...}. */
    private static class Failure extends RuntimeException {
        final int code;

        Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            if (path.length() > 1 && path.endsWith("/")) {
                path = path.substring(0, path.length() - 1);
            }
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "localhost:" + http.getAddress().getPort());
            byte[] raw = ex.getRequestBody().readAllBytes();
            JsonNode body = raw.length == 0 ? JSON.createObjectNode() : JSON.readTree(raw);
            synchronized (db) {
                if (method.equals("GET") && path.startsWith("/files/")) {
                    out = file(path.substring("/files/".length()));
                    type = path.endsWith(".pdf") ? "application/pdf" : "image/jpeg";
                } else {
                    JsonNode result;
                    if (method.equals("POST") && path.equals("/login")) {
                        result = login(body);
                    } else {
                        ObjectNode me = null;
                        String token = ex.getRequestHeaders().getFirst("x-auth-token");
                        for (JsonNode u : db.withArray("users")) {
                            if (token != null && token.equals(u.path("token").asText(null))) {
                                me = (ObjectNode) u;
                            }
                        }
                        if (me == null) {
                            throw new Failure(401, "missing or invalid x-auth-token");
                        }
                        result = route(method, path.substring(1).split("/"), me, body, base);
                    }
                    out = JSON.writeValueAsBytes(result);
                }
            }
        } catch (Failure f) {
            code = f.code;
            out = JSON.writeValueAsBytes(JSON.createObjectNode().put("error", f.getMessage()));
        } catch (IOException e) {
            code = 400;
            out = JSON.writeValueAsBytes(JSON.createObjectNode().put("error", "malformed JSON body"));
        } catch (RuntimeException e) {
            code = 500;
            out = JSON.writeValueAsBytes(JSON.createObjectNode().put("error", String.valueOf(e)));
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /**
     * Dispatches on the method and the path with its ids as "*": the 2nd segment (but in
     * /user/...) and the 4th in /events/....
     */
    private JsonNode route(String method, String[] p, ObjectNode me, JsonNode body, String base) {
        StringBuilder shape = new StringBuilder(method).append(' ');
        for (int i = 0; i < p.length; i++) {
            shape.append(i > 0 ? "/" : "").append(i == 1 && !p[0].equals("user") || i == 3 && p[0].equals("events") ? "*" : p[i]);
        }
        String id = p.length > 1 ? p[1] : null;
        switch (shape.toString()) {
            case "GET events": return events(me);
            case "GET events/*": return dashboard(event(id, me), me, base);
            case "GET events/*/locality": return locality(event(id, me));
            case "GET events/*/meetings": return meetingLists(event(id, me), me, base);
            case "POST events/*/meetings": return invite(event(id, me), me, body);
            case "GET events/*/messages": return messages(event(id, me), me);
            case "GET events/*/votes/*": return votes(event(id, me), p[3], me);
            case "GET events/*/attendees": return attendees(event(id, me), me, base);
            case "POST events/*/newConversation": return newConversation(event(id, me), me, body);
            case "GET events/*/meetingSlots/*": return slots(event(id, me), p[3], me);
            case "GET messages": return messages(null, me);
            case "POST messages/*/read": return readMessage(id, me);
            case "GET votes/*/answers": return answers(id, me);
            case "POST answers/*/vote": return vote(id, me, body);
            case "GET meetings/*": return meetingDetail(meeting(id, me), me, base);
            case "POST meetings/*/read": return meetingRead(meeting(id, me), me);
            case "POST meetings/*/accept": return answerMeeting(meeting(id, me), me, "accepted");
            case "POST meetings/*/decline": return answerMeeting(meeting(id, me), me, "declined");
            case "GET meetings/*/messages": return chat(meeting(id, me), me);
            case "POST meetings/*/messages": return send(meeting(id, me), me, body);
            case "POST meetings/*/messages/read": return chatRead(meeting(id, me), me);
            case "GET conversations/*/messages": return chat(conversation(id, me), me);
            case "POST conversations/*/messages": return send(conversation(id, me), me, body);
            case "POST conversations/*/messages/read": return chatRead(conversation(id, me), me);
            case "GET user/getOwnProfile": return user(me, null, me, base);
            case "POST user/saveOwnProfile": return saveProfile(me, body);
            case "POST user/saveOwnProfilePhoto": return savePhoto(me, body);
            case "GET eventsToMeetingDetail/*": return pushMeeting(meeting(id, me), me, base, false);
            case "GET eventsToMeetingMessages/*": return pushMeeting(meeting(id, me), me, base, true);
            case "GET eventsToMessage/*": return pushMessage(id, me);
            case "GET eventsToConversation/*": return pushConversation(conversation(id, me), me);
            default: throw new Failure(404, "no such call: " + shape);
        }
    }

    // ---------------------------------------------------------------- lookups

    private static ObjectNode ok() {
        return JSON.createObjectNode().put("status", "ok");
    }

    private static String id(JsonNode node) {
        return node.path("id").asText();
    }

    private static boolean contains(JsonNode array, String value) {
        for (JsonNode n : array) {
            if (n.asText().equals(value)) {
                return true;
            }
        }
        return false;
    }

    private ObjectNode find(String table, String key, String value) {
        for (JsonNode n : db.withArray(table)) {
            if (n.path(key).asText().equals(value)) {
                return (ObjectNode) n;
            }
        }
        return null;
    }

    private ObjectNode userById(String id) {
        return find("users", "id", id);
    }

    /** The event, if the user attends it. */
    private ObjectNode event(String id, ObjectNode me) {
        ObjectNode event = find("events", "id", id);
        if (event == null || !contains(event.path("attendees"), id(me))) {
            throw new Failure(404, "no such event: " + id);
        }
        return event;
    }

    /** The meeting, if the user organizes it or is invited to it. */
    private ObjectNode meeting(String id, ObjectNode me) {
        ObjectNode m = find("meetings", "id", id);
        if (m == null || !(m.path("from").asText().equals(id(me)) || m.path("to").asText().equals(id(me)))) {
            throw new Failure(404, "no such meeting: " + id);
        }
        return m;
    }

    private ObjectNode conversation(String id, ObjectNode me) {
        ObjectNode c = find("conversations", "id", id);
        if (c == null || !contains(c.path("users"), id(me))) {
            throw new Failure(404, "no such conversation: " + id);
        }
        return c;
    }

    /** The other participant of a meeting or a conversation. */
    private ObjectNode other(ObjectNode chat, ObjectNode me) {
        if (chat.has("users")) {
            for (JsonNode u : chat.get("users")) {
                if (!u.asText().equals(id(me))) {
                    return userById(u.asText());
                }
            }
        }
        return userById(chat.path(chat.path("from").asText().equals(id(me)) ? "to" : "from").asText());
    }

    private static String nextId(ArrayNode table, String key) {
        long max = 0;
        for (JsonNode n : table) {
            max = Math.max(max, n.path(key).asLong());
        }
        return String.valueOf(max + 1);
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static long unixTime(String time) {
        return LocalDateTime.parse(time, TIME).atZone(ZoneId.systemDefault()).toEpochSecond();
    }

    private static String text(JsonNode body, String key) {
        String value = body.path(key).asText("").trim();
        if (value.isEmpty()) {
            throw new Failure(400, "missing " + key);
        }
        return value;
    }

    // ---------------------------------------------------------------- sign-in, events, dashboard

    private JsonNode login(JsonNode body) {
        ObjectNode u = find("users", "email", body.path("email").asText());
        if (u == null || !u.path("password").asText().equals(body.path("password").asText())) {
            throw new Failure(401, "wrong e-mail or password");
        }
        return JSON.createObjectNode().put("token", u.get("token").asText()).put("name", u.path("name").asText())
                .put("surname", u.path("surname").asText()).put("email", u.path("email").asText());
    }

    private JsonNode events(ObjectNode me) {
        ArrayNode out = JSON.createArrayNode();
        for (JsonNode e : db.withArray("events")) {
            if (contains(e.path("attendees"), id(me))) {
                ObjectNode item = out.addObject();
                for (String key : new String[]{"id", "name", "place", "date_from", "date_to", "logo_url"}) {
                    item.set(key, e.get(key));
                }
            }
        }
        return out;
    }

    /**
     * The dashboard: the seed's module items, with the messages module's "messages" and the voting
     * modules' "questions" (answered = voted by the user) taken from the state.
     */
    private JsonNode dashboard(ObjectNode event, ObjectNode me, String base) {
        ObjectNode out = JSON.createObjectNode();
        ArrayNode messages = messages(event, me);
        int unreadMessages = 0;
        for (JsonNode m : messages) {
            unreadMessages += m.path("status").asText().equals("new") ? 1 : 0;
        }
        int unreadMeetings = 0;
        for (JsonNode m : db.withArray("meetings")) {
            if (m.path("event_id").asText().equals(id(event)) && isParticipant((ObjectNode) m, me)
                    && (contains(m.path("unread_by"), id(me)) || unread((ObjectNode) m, me) > 0)) {
                unreadMeetings++;
            }
        }
        out.put("unread_messages_count", String.valueOf(unreadMessages));
        out.put("unread_meetings_count", String.valueOf(unreadMeetings));
        out.set("colors", event.get("colors"));
        out.put("useBeacons", event.path("useBeacons").asBoolean());
        out.set("menu", event.get("menu"));
        out.putObject("offline").put("change_unixtime", event.path("offline_change_unixtime").asText())
                .put("url", base + "/files/event-" + id(event) + ".pdf");
        out.set("dashboard_bottom_strip", event.get("dashboard_bottom_strip"));
        out.put("linkIsExternalWebBrowser", event.path("linkIsExternalWebBrowser").asBoolean());
        ObjectNode dashboard = out.putObject("dashboard");
        for (String part : new String[]{"before", "during", "after"}) {
            ArrayNode items = dashboard.putArray(part);
            for (JsonNode seedItem : event.path("dashboard").path(part)) {
                ObjectNode item = seedItem.deepCopy();
                items.add(item);
                String type = item.path("type").asText();
                if (type.equals("messages")) {
                    item.set("messages", messages);
                } else if (type.equals("voting")) {
                    ArrayNode questions = item.putArray("questions");
                    for (JsonNode v : votes(event, item.path("custom_module_id").asText(), me)) {
                        questions.addObject().put("name", v.path("name").asText()).put("answered", v.path("voted").asBoolean());
                    }
                }
            }
        }
        return out;
    }

    private static JsonNode locality(ObjectNode event) {
        return ((ObjectNode) event.get("locality").deepCopy()).put("eventID", id(event))
                .put("linkIsExternalWebBrowser", event.path("linkIsExternalWebBrowser").asBoolean());
    }

    // ---------------------------------------------------------------- admin messages

    private ObjectNode message(JsonNode m, ObjectNode me) {
        ObjectNode event = find("events", "id", m.path("event_id").asText());
        ObjectNode out = JSON.createObjectNode()
                .put("uid", m.path("uid").asText())
                .put("eventID", m.path("event_id").asText())
                .put("event_name", event.path("name").asText())
                .put("name", m.path("name").asText())
                .put("from", m.path("from").asText())
                .put("status", contains(m.path("read_by"), id(me)) ? "read" : "new")
                .put("unix_sendtime", unixTime(m.path("sent").asText()))
                .put("sendtime", m.path("sent").asText())
                .put("imageURL", m.path("imageURL").asText(""))
                .put("linkIsExternalWebBrowser", event.path("linkIsExternalWebBrowser").asBoolean());
        for (String key : new String[]{"module_button", "module_button_title", "module_button_custom_id"}) {
            if (m.has(key)) {
                out.set(key, m.get(key));
            }
        }
        return out;
    }

    /** The messages of one event, or of all the user's events when event is null; newest first. */
    private ArrayNode messages(ObjectNode event, ObjectNode me) {
        List<JsonNode> list = new ArrayList<>();
        for (JsonNode m : db.withArray("messages")) {
            ObjectNode e = find("events", "id", m.path("event_id").asText());
            if (event == null ? contains(e.path("attendees"), id(me)) : e == event) {
                list.add(message(m, me));
            }
        }
        list.sort(Comparator.comparingLong((JsonNode m) -> m.path("unix_sendtime").asLong()).reversed());
        return JSON.createArrayNode().addAll(list);
    }

    private ObjectNode visibleMessage(String uid, ObjectNode me) {
        ObjectNode m = find("messages", "uid", uid);
        if (m == null) {
            throw new Failure(404, "no such message: " + uid);
        }
        event(m.path("event_id").asText(), me);
        return m;
    }

    private JsonNode readMessage(String uid, ObjectNode me) {
        ObjectNode m = visibleMessage(uid, me);
        if (!contains(m.path("read_by"), id(me))) {
            m.withArray("read_by").add(id(me));
        }
        return ok();
    }

    // ---------------------------------------------------------------- votes

    /** The votes of one custom module, with the user's vote state. */
    private ArrayNode votes(ObjectNode event, String customModuleId, ObjectNode me) {
        ArrayNode out = JSON.createArrayNode();
        for (JsonNode v : db.withArray("votes")) {
            if (v.path("event_id").asText().equals(id(event)) && v.path("custom_module_id").asText().equals(customModuleId)) {
                JsonNode ballot = v.path("ballots").path(id(me));
                out.addObject().put("uid", v.path("uid").asLong()).put("name", v.path("name").asText())
                        .put("eventID", id(event)).put("desc", v.path("desc").asText())
                        .put("closed", v.path("closed").asBoolean()).put("voted", !ballot.isMissingNode())
                        .put("supportOthers", v.path("supportOthers").asBoolean())
                        .put("otherText", ballot.path("otherText").asText(""))
                        .put("linkIsExternalWebBrowser", event.path("linkIsExternalWebBrowser").asBoolean());
            }
        }
        return out;
    }

    private ObjectNode visibleVote(String uid, ObjectNode me) {
        ObjectNode v = find("votes", "uid", uid);
        if (v == null) {
            throw new Failure(404, "no such vote: " + uid);
        }
        event(v.path("event_id").asText(), me);
        return v;
    }

    private JsonNode answers(String voteId, ObjectNode me) {
        ObjectNode v = visibleVote(voteId, me);
        String chosen = v.path("ballots").path(id(me)).path("answer").asText(null);
        ArrayNode out = JSON.createArrayNode();
        for (JsonNode a : v.path("answers")) {
            out.addObject().put("uid", a.path("uid").asText()).put("name", a.path("name").asText())
                    .put("selected", a.path("uid").asText().equals(chosen));
        }
        return out;
    }

    /** Records (or replaces) the user's answer to the vote that holds the answer. */
    private JsonNode vote(String answerId, ObjectNode me, JsonNode body) {
        for (JsonNode v : db.withArray("votes")) {
            for (JsonNode a : v.path("answers")) {
                if (a.path("uid").asText().equals(answerId)) {
                    visibleVote(v.path("uid").asText(), me);
                    if (v.path("closed").asBoolean()) {
                        throw new Failure(403, "the vote is closed");
                    }
                    ((ObjectNode) v).withObjectProperty("ballots").putObject(id(me)).put("answer", answerId)
                            .put("otherText", body.path("otherText").asText(""));
                    return ok();
                }
            }
        }
        throw new Failure(404, "no such answer: " + answerId);
    }

    // ---------------------------------------------------------------- users

    /**
     * A user as pojo.User reads it. Other viewers see only the contact data that the user shows;
     * the meeting link is set when the user takes meetings at an event with the meetings module.
     */
    private ObjectNode user(ObjectNode u, ObjectNode event, ObjectNode viewer, String base) {
        boolean own = u == viewer;
        ObjectNode out = JSON.createObjectNode().put("id", id(u));
        for (String key : new String[]{"name", "surname", "company", "job", "about_me"}) {
            out.put(key, u.path(key).asText(""));
        }
        String[][] shown = {{"email", "show_email"}, {"phone", "show_phone"}, {"www", "show_www"},
                {"linkedInUrl", "show_linkedIn"}, {"twitterUrl", "show_twitter"}, {null, "show_profile"}};
        for (String[] pair : shown) {
            boolean show = u.path(pair[1]).asBoolean();
            out.put(pair[1], show);
            if (pair[0] != null) {
                out.put(pair[0], own || show ? u.path(pair[0]).asText("") : "");
            }
        }
        out.put("photoURL", photoUrl(u, base));
        boolean meets = event != null && u.path("meetings").asBoolean() && hasModule(event, "meetings");
        out.put("meetingLink", meets ? base + "/events/" + id(event) + "/meetingSlots/" + id(u) : "");
        return out;
    }

    private static String photoUrl(ObjectNode u, String base) {
        return base + (u.hasNonNull("photo")
                ? "/files/photo-" + id(u) + "-" + u.path("photo_version").asInt() + ".jpg" : "/files/placeholder.png");
    }

    private static boolean hasModule(ObjectNode event, String type) {
        for (JsonNode part : event.path("dashboard")) {
            for (JsonNode item : part) {
                if (item.path("type").asText().equals(type)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The event's attendees who show their profile, and the user. */
    private JsonNode attendees(ObjectNode event, ObjectNode me, String base) {
        ArrayNode out = JSON.createArrayNode();
        for (JsonNode uid : event.path("attendees")) {
            ObjectNode u = userById(uid.asText());
            if (u == me || u.path("show_profile").asBoolean()) {
                out.add(user(u, event, me, base));
            }
        }
        return out;
    }

    private JsonNode saveProfile(ObjectNode me, JsonNode body) {
        String[] texts = {"name", "surname", "phone", "company", "job", "www", "linkedInUrl", "twitterUrl", "about_me"};
        String[] flags = {"show_profile", "show_phone", "show_email", "show_www", "show_linkedIn", "show_twitter"};
        if (body.path("name").asText("").trim().isEmpty() || body.path("surname").asText("").trim().isEmpty()) {
            throw new Failure(400, "name and surname are required");
        }
        for (String key : texts) {
            if (body.has(key)) {
                me.put(key, body.get(key).asText());
            }
        }
        for (String key : flags) {
            if (body.has(key)) {
                me.put(key, body.get(key).asBoolean());
            }
        }
        return ok();
    }

    /** Stores the Base64 photo; an empty one removes it. */
    private JsonNode savePhoto(ObjectNode me, JsonNode body) {
        String photo = body.path("photo").asText("");
        if (photo.isEmpty()) {
            me.remove("photo");
        } else {
            me.put("photo", photo);
        }
        me.put("photo_version", me.path("photo_version").asInt() + 1);
        return ok();
    }

    /** Files the served JSON links to: event PDFs and user photos (none for the placeholder photo). */
    private byte[] file(String name) {
        if (name.matches("photo-\\w+-\\d+\\.jpg")) {
            ObjectNode u = userById(name.split("-")[1]);
            if (u != null && u.hasNonNull("photo")) {
                return Base64.getDecoder().decode(u.get("photo").asText());
            }
        } else if (name.matches("event-\\w+\\.pdf")) {
            ObjectNode e = find("events", "id", name.substring(6, name.length() - 4));
            if (e != null) {
                return pdf(e.path("name").asText() + ", " + e.path("place").asText() + ", "
                        + e.path("date_from").asText() + " - " + e.path("date_to").asText());
            }
        }
        throw new Failure(404, "no such file: " + name);
    }

    /** A one-page PDF with one line of (ASCII) text. */
    private static byte[] pdf(String line) {
        String content = "BT /F1 18 Tf 50 780 Td (" + line.replaceAll("[^ -~]", "?").replaceAll("([()\\\\])", "\\\\$1") + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", sb.length()));
            sb.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = sb.length();
        sb.append(xref).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return sb.toString().getBytes(StandardCharsets.US_ASCII);
    }

    // ---------------------------------------------------------------- meetings

    private boolean isParticipant(ObjectNode m, ObjectNode me) {
        return m.path("from").asText().equals(id(me)) || m.path("to").asText().equals(id(me));
    }

    /** Chat messages of the others that the user has not read. */
    private int unread(ObjectNode chat, ObjectNode me) {
        int count = 0;
        JsonNode messages = chat.path("chat");
        for (int i = chat.path("seen").path(id(me)).asInt(); i < messages.size(); i++) {
            count += messages.get(i).path("from").asText().equals(id(me)) ? 0 : 1;
        }
        return count;
    }

    private ObjectNode meetingItem(ObjectNode m, ObjectNode me, String base) {
        ObjectNode other = other(m, me);
        return JSON.createObjectNode().put("id", id(m))
                .put("name", other.path("name").asText() + " " + other.path("surname").asText())
                .put("company", other.path("company").asText())
                .put("photoURL", photoUrl(other, base))
                .put("date", m.path("date").asText()).put("time", m.path("time").asText())
                .put("place", m.path("place").asText()).put("status", m.path("status").asText())
                .put("unread", contains(m.path("unread_by"), id(me))).put("messages", unread(m, me));
    }

    /** The user's meetings at the event: declined ones are archived, the rest active. */
    private JsonNode meetingLists(ObjectNode event, ObjectNode me, String base) {
        ObjectNode out = JSON.createObjectNode();
        ArrayNode active = out.putArray("activeMeetings");
        ArrayNode archived = out.putArray("archivedMeetings");
        List<ObjectNode> list = new ArrayList<>();
        for (JsonNode m : db.withArray("meetings")) {
            if (m.path("event_id").asText().equals(id(event)) && isParticipant((ObjectNode) m, me)) {
                list.add((ObjectNode) m);
            }
        }
        list.sort(Comparator.comparing((ObjectNode m) -> m.path("date").asText() + " " + m.path("time").asText()));
        for (ObjectNode m : list) {
            (m.path("status").asText().equals("declined") ? archived : active).add(meetingItem(m, me, base));
        }
        return out;
    }

    private ObjectNode meetingDetail(ObjectNode m, ObjectNode me, String base) {
        ObjectNode event = find("events", "id", m.path("event_id").asText());
        ObjectNode out = JSON.createObjectNode().put("id", id(m));
        out.set("from", user(userById(m.path("from").asText()), event, me, base));
        out.set("to", user(userById(m.path("to").asText()), event, me, base));
        return out.put("date", m.path("date").asText()).put("time", m.path("time").asText())
                .put("place", m.path("place").asText()).put("message", m.path("message").asText())
                .put("status", m.path("status").asText())
                .put("canAnswer", m.path("to").asText().equals(id(me)) && m.path("status").asText().equals("pending"))
                .put("messages", String.valueOf(unread(m, me)));
    }

    private JsonNode meetingRead(ObjectNode m, ObjectNode me) {
        ArrayNode unreadBy = JSON.createArrayNode();
        for (JsonNode u : m.path("unread_by")) {
            if (!u.asText().equals(id(me))) {
                unreadBy.add(u);
            }
        }
        m.set("unread_by", unreadBy);
        return ok();
    }

    /** The invited user accepts or declines; the organizer gets the meeting as unread. */
    private JsonNode answerMeeting(ObjectNode m, ObjectNode me, String status) {
        if (!m.path("to").asText().equals(id(me)) || !m.path("status").asText().equals("pending")) {
            throw new Failure(403, "only the invited attendee answers a pending meeting");
        }
        m.put("status", status);
        meetingRead(m, me);
        m.withArray("unread_by").add(m.path("from").asText());
        return ok();
    }

    /** The days with times free for both the attendee and the user, and the meeting places. */
    private JsonNode slots(ObjectNode event, String attendeeId, ObjectNode me) {
        ObjectNode attendee = userById(attendeeId);
        if (attendee == null || attendee == me || !contains(event.path("attendees"), attendeeId)
                || !attendee.path("meetings").asBoolean() || !hasModule(event, "meetings")) {
            throw new Failure(404, "no meetings with attendee " + attendeeId);
        }
        JsonNode slots = db.path("slots").path(id(event));
        ObjectNode out = JSON.createObjectNode();
        ArrayNode days = out.putArray("days");
        for (JsonNode day : slots.path("days")) {
            ArrayNode times = JSON.createArrayNode();
            for (JsonNode time : slots.path("times")) {
                if (isFree(event, attendeeId, day.asText(), time.asText()) && isFree(event, id(me), day.asText(), time.asText())) {
                    times.add(time.asText());
                }
            }
            if (times.size() > 0) {
                days.addObject().put("date", day.asText()).set("times", times);
            }
        }
        out.set("places", slots.path("places"));
        return out;
    }

    private boolean isFree(ObjectNode event, String userId, String date, String time) {
        for (JsonNode m : db.withArray("meetings")) {
            if (m.path("event_id").asText().equals(id(event)) && !m.path("status").asText().equals("declined")
                    && (m.path("from").asText().equals(userId) || m.path("to").asText().equals(userId))
                    && m.path("date").asText().equals(date) && m.path("time").asText().equals(time)) {
                return false;
            }
        }
        return true;
    }

    /**
     * The invitation {"toUser", "day", "time", "place", "message", "otherUsers": [ids]}: one
     * pending meeting per invited attendee, unread for them. 409 when the slot is not free for all.
     */
    private JsonNode invite(ObjectNode event, ObjectNode me, JsonNode body) {
        String date = text(body, "day");
        String time = text(body, "time");
        String place = text(body, "place");
        List<String> invited = new ArrayList<>();
        invited.add(text(body, "toUser"));
        for (JsonNode other : body.path("otherUsers")) {
            if (!invited.contains(other.asText())) {
                invited.add(other.asText());
            }
        }
        for (String to : invited) {
            slots(event, to, me);
            if (!isFree(event, to, date, time) || !isFree(event, id(me), date, time)) {
                throw new Failure(409, "the time is taken");
            }
        }
        ArrayNode table = db.withArray("meetings");
        for (String to : invited) {
            ObjectNode m = table.addObject().put("id", nextId(table, "id")).put("event_id", id(event))
                    .put("from", id(me)).put("to", to).put("date", date).put("time", time).put("place", place)
                    .put("message", body.path("message").asText("")).put("status", "pending");
            m.putArray("unread_by").add(to);
            m.putObject("seen");
            m.putArray("chat");
        }
        return ok();
    }

    // ---------------------------------------------------------------- chats (meetings and conversations)

    /** The chat as pojo.meeting.messages.MeetingMessages reads it: grouped by day, oldest first. */
    private JsonNode chat(ObjectNode c, ObjectNode me) {
        ObjectNode other = other(c, me);
        ObjectNode out = JSON.createObjectNode();
        out.putObject("generall").put("name", other.path("name").asText() + " " + other.path("surname").asText())
                .put("count", String.valueOf(unread(c, me)));
        ArrayNode blocks = out.putArray("dateBlocks");
        ArrayNode day = null;
        for (JsonNode msg : c.path("chat")) {
            String[] sent = msg.path("sent").asText().split(" ");
            if (day == null || !blocks.get(blocks.size() - 1).path("date").asText().equals(sent[0])) {
                day = blocks.addObject().put("date", sent[0]).putArray("messages");
            }
            ObjectNode author = userById(msg.path("from").asText());
            day.addObject().put("text", msg.path("text").asText()).put("time", sent[1])
                    .put("author", author.path("name").asText() + " " + author.path("surname").asText())
                    .put("incoming", !msg.path("from").asText().equals(id(me)));
        }
        return out;
    }

    private JsonNode send(ObjectNode c, ObjectNode me, JsonNode body) {
        String text = text(body, "message");
        c.withArray("chat").addObject().put("from", id(me)).put("text", text).put("sent", now());
        return ok();
    }

    private JsonNode chatRead(ObjectNode c, ObjectNode me) {
        c.withObjectProperty("seen").put(id(me), c.withArray("chat").size());
        return ok();
    }

    /** Finds or starts the user's conversation with "toUser" at the event; its id is "status". */
    private JsonNode newConversation(ObjectNode event, ObjectNode me, JsonNode body) {
        String to = text(body, "toUser");
        if (to.equals(id(me)) || !contains(event.path("attendees"), to) || !hasModule(event, "conversations")) {
            throw new Failure(400, "no conversation with " + to + " at this event");
        }
        for (JsonNode c : db.withArray("conversations")) {
            if (c.path("event_id").asText().equals(id(event)) && contains(c.path("users"), id(me)) && contains(c.path("users"), to)) {
                return JSON.createObjectNode().put("status", id(c));
            }
        }
        ArrayNode table = db.withArray("conversations");
        ObjectNode c = table.addObject().put("id", nextId(table, "id")).put("event_id", id(event));
        c.putArray("users").add(id(me)).add(to);
        c.putObject("seen");
        c.putArray("chat");
        return JSON.createObjectNode().put("status", id(c));
    }

    // ---------------------------------------------------------------- push lookups

    private ObjectNode pushBase(String eventId) {
        ObjectNode event = find("events", "id", eventId);
        return JSON.createObjectNode().put("event_id", eventId).put("event_name", event.path("name").asText());
    }

    /** For "meeting" and "meeting_message" pushes: the meeting lists, the meeting and its chat. */
    private JsonNode pushMeeting(ObjectNode m, ObjectNode me, String base, boolean withChat) {
        ObjectNode event = find("events", "id", m.path("event_id").asText());
        ObjectNode out = pushBase(id(event));
        out.set("meetings", meetingLists(event, me, base));
        out.set("meeting", meetingDetail(m, me, base));
        if (withChat) {
            out.set("messages", chat(m, me));
        }
        return out;
    }

    /** For "event_message" pushes: the message and its event's message list. */
    private JsonNode pushMessage(String uid, ObjectNode me) {
        ObjectNode m = visibleMessage(uid, me);
        ObjectNode out = pushBase(m.path("event_id").asText());
        out.set("message", message(m, me));
        out.set("messages", messages(find("events", "id", m.path("event_id").asText()), me));
        return out;
    }

    /** For "conversation_message" pushes: the conversation's chat. */
    private JsonNode pushConversation(ObjectNode c, ObjectNode me) {
        ObjectNode out = pushBase(c.path("event_id").asText());
        out.set("messages", chat(c, me));
        return out;
    }
}
