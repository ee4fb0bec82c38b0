package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * Stand-in for the event's backend, which can't be had here: a small HTTP server on this machine
 * that answers every request of Webservice and ApiInterface from a JSON data file (default
 * stubs/backend/data.json, where "{server}" stands for the server's own address). Logins, OTPs and
 * password changes work on the users in memory; /images/ paths get one placeholder picture.
 */
public class BackendServer implements HttpHandler {

    public final JsonObject data;
    private final HttpServer server;
    private final Random random = new Random();

    public BackendServer(int port, String dataFile) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        String text = new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8);
        data = new JsonParser().parse(text.replace("{server}", baseUrl())).getAsJsonObject();
        server.createContext("/", this);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        BackendServer backend = new BackendServer(8080, args.length > 0 ? args[0] : "stubs/backend/data.json");
        System.out.println("Backend stand-in serving at " + backend.baseUrl());
    }

    public String baseUrl() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        byte[] body;
        if (path.startsWith("images/")) {
            body = Files.readAllBytes(Paths.get("stubs/backend/image.png"));
        } else {
            Map<String, String> params = new HashMap<>();
            params(exchange.getRequestURI().getRawQuery(), params);
            params(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
            JsonObject answer = answer(path, params);
            body = answer == null ? null : answer.toString().getBytes(StandardCharsets.UTF_8);
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
        }
        exchange.close();
    }

    private JsonObject answer(String path, Map<String, String> p) {
        switch (path) {
            case "login": {
                JsonObject user = find("users", "email", p.get("email"));
                if (user == null || !user.get("password").getAsString().equals(p.get("password"))) {
                    return fail("Message", "Invalid email id or password");
                }
                return ok("userid", user.get("userid"));
            }
            case "forgot": {
                JsonObject user = find("users", "email", p.get("email"));
                if (user == null) {
                    return fail("Message", "This email id is not registered");
                }
                JsonObject answer = ok("user_id", user.get("userid"));
                answer.addProperty("otp", 1000 + random.nextInt(9000));
                return answer;
            }
            case "changepassword": {
                JsonObject user = find("users", "userid", p.get("user_id"));
                if (user == null) {
                    return fail("Message", "Unknown user");
                }
                user.addProperty("password", p.get("password"));
                return ok("Message", new JsonPrimitive("Password changed"));
            }
            case "livestream":
                return ok("video_clippings", data.get("live_streams"));
            case "speakerdetails": {
                JsonObject speaker = find("speakers", "speaker_id", p.get("speaker_id"));
                if (speaker == null) {
                    return fail("message", "Speaker not found");
                }
                JsonObject answer = ok("speaker_data", speaker);
                answer.add("otherdata", list("speakers", speaker, "speaker_id", "speaker_image", "speaker_name", "speaker_desc=desc"));
                return answer;
            }
            case "eventdetails": {
                JsonObject event = find("events", "event_id", p.get("event_id"));
                if (event == null) {
                    return fail("Message", "Event not found");
                }
                JsonObject answer = ok("event_name", event.get("event_name"));
                answer.add("event_desc", event.get("event_desc"));
                return answer;
            }
            case "media": {
                JsonObject answer = data.getAsJsonObject("media").deepCopy();
                answer.addProperty("status", "1");
                return answer;
            }
            case "sessionlist":
                return ok("data", list("sessions", null, "session_id", "session_name", "session_descriptions"));
            case "sessiondetail": {
                JsonObject session = find("sessions", "session_id", p.get("session_id"));
                if (session == null) {
                    return fail("Message", "Session not found");
                }
                JsonObject answer = ok("session", pick(session, "session_id", "session_name", "session_date", "start_time", "end_time",
                        "session_location", "session_desc=session_descriptions"));
                answer.add("speakers", speakersOf(session));
                answer.add("session_images", session.get("session_images"));
                answer.add("session_videos", session.get("session_videos"));
                answer.add("othersession", list("sessions", session, "session_id", "session_name", "session_descriptions"));
                return answer;
            }
            case "filter": {
                JsonObject answer = ok("categories", data.get("categories"));
                answer.add("sessions", list("sessions", null, "session_id", "session_name"));
                answer.add("speakers", list("speakers", null, "speaker_id", "speaker_name"));
                answer.add("program_dates", distinct("session_dates=session_date"));
                answer.add("venues", distinct("venue=session_location"));
                return answer;
            }
            case "programs": {
                JsonArray programs = new JsonArray();
                for (JsonElement element : data.getAsJsonArray("sessions")) {
                    JsonObject session = element.getAsJsonObject();
                    if (matches(session, "session_date", p.get("date")) && matches(session, "session_location", p.get("venue"))
                            && matches(session, "session_id", p.get("session")) && matches(session, "category_id", p.get("category"))
                            && matches(session, "speakers", p.get("speaker"))) {
                        JsonObject program = pick(session, "session_id", "session_name", "location=session_location", "start_time", "end_time");
                        program.add("speakers", speakersOf(session));
                        programs.add(program);
                    }
                }
                return programs.size() == 0 ? fail("Message", "No programs found") : ok("data", programs);
            }
            default:
                return null;
        }
    }

    /**
     * An empty or missing filter matches all; a list matches when it holds the value.
     */
    private static boolean matches(JsonObject entry, String key, String value) {
        if (value == null || value.isEmpty()) {
            return true;
        }
        JsonElement field = entry.get(key);
        if (!field.isJsonArray()) {
            return field.getAsString().equals(value);
        }
        for (JsonElement element : field.getAsJsonArray()) {
            if (element.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    private JsonObject find(String list, String key, String value) {
        for (JsonElement element : data.getAsJsonArray(list)) {
            if (element.getAsJsonObject().get(key).getAsString().equals(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The given keys of each entry of a data list but the one left out.
     */
    private JsonArray list(String list, JsonObject leftOut, String... keys) {
        JsonArray result = new JsonArray();
        for (JsonElement element : data.getAsJsonArray(list)) {
            if (element != leftOut) {
                result.add(pick(element.getAsJsonObject(), keys));
            }
        }
        return result;
    }

    /**
     * Copies the given keys; "name=key" copies key under another name.
     */
    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject result = new JsonObject();
        for (String key : keys) {
            result.add(key.split("=")[0], from.get(key.substring(key.indexOf('=') + 1)));
        }
        return result;
    }

    private JsonArray speakersOf(JsonObject session) {
        JsonArray result = new JsonArray();
        for (JsonElement id : session.getAsJsonArray("speakers")) {
            result.add(pick(find("speakers", "speaker_id", id.getAsString()), "speaker_id", "speaker_name"));
        }
        return result;
    }

    /**
     * The sessions' distinct values of one key, each as an object ("name=key").
     */
    private JsonArray distinct(String key) {
        JsonArray result = new JsonArray();
        Set<String> seen = new HashSet<>();
        for (JsonElement session : data.getAsJsonArray("sessions")) {
            JsonObject value = pick(session.getAsJsonObject(), key);
            if (seen.add(value.toString())) {
                result.add(value);
            }
        }
        return result;
    }

    private static JsonObject ok(String key, JsonElement value) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "1");
        answer.add(key, value);
        return answer;
    }

    private static JsonObject fail(String key, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "0");
        answer.addProperty(key, message);
        return answer;
    }

    private static void params(String form, Map<String, String> into) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }
}
