/*
 * Stand-in for the story backend, which cannot be had here: a small HTTP server over
 * stubs/backend/data.json that answers every call of the app's Api. "api.php" checks the key and
 * serves categories and stories; "api", the purchase-code check, always refuses.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class StoryServer {
    static final String KEY = "filzakika";

    private final HttpServer server;
    private final JsonArray categories;
    private final JsonArray stories;

    private StoryServer(int port) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get("stubs/backend/data.json"))) {
            JsonObject data = new Gson().fromJson(reader, JsonObject.class);
            categories = data.getAsJsonArray("categories");
            stories = data.getAsJsonArray("stories");
        }
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/api.php", this::api);
        server.createContext("/api", exchange -> send(exchange, 403, "{\"error\":\"invalid purchase code\"}"));
        server.start();
    }

    /**
     * Starts the server on the port, 0 for a free one; it is read from the data file anew.
     */
    public static StoryServer start(int port) throws IOException {
        return new StoryServer(port);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        StoryServer storyServer = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Story backend stand-in on http://localhost:" + storyServer.port() + "/");
    }

    private synchronized void api(HttpExchange exchange) throws IOException {
        Map<String, String> query = params(exchange.getRequestURI().getRawQuery());
        if (!KEY.equals(query.get("key"))) {
            send(exchange, 403, "{\"error\":\"invalid key\"}");
            return;
        }
        String apicall = query.get("apicall");
        JsonArray result;
        if (query.containsKey("getStoryByCat")) {
            result = select(stories, story -> story.get("cat_id").getAsString().equals(query.get("getStoryByCat")));
        } else if ("category".equals(apicall)) {
            result = newest(categories, "cat_id", query.get("limit"));
        } else if ("story".equals(apicall) && query.containsKey("banner")) {
            result = select(stories, story -> story.get("banner").getAsString().equals(query.get("banner")));
        } else if ("story".equals(apicall) && query.containsKey("byid")) {
            List<String> ids = Arrays.asList(query.get("byid").split(","));
            result = select(stories, story -> ids.contains(story.get("id").getAsString()));
        } else if ("story".equals(apicall)) {
            result = newest(stories, "id", query.get("limit"));
        } else if ("postView".equals(apicall) && "POST".equals(exchange.getRequestMethod())) {
            Map<String, String> form = params(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            result = select(stories, story -> story.get("id").getAsString().equals(form.get("id")));
            if (result.size() == 0) {
                send(exchange, 404, "{\"error\":\"no such story\"}");
                return;
            }
            result.get(0).getAsJsonObject().addProperty("views", Integer.parseInt(form.get("views")));
        } else {
            send(exchange, 400, "{\"error\":\"unknown apicall\"}");
            return;
        }
        send(exchange, 200, result.toString());
    }

    private static JsonArray select(JsonArray rows, Predicate<JsonObject> keep) {
        JsonArray selected = new JsonArray();
        for (JsonElement row : rows) {
            if (keep.test(row.getAsJsonObject())) {
                selected.add(row);
            }
        }
        return selected;
    }

    /**
     * All rows as stored, or with a limit the newest (highest idKey) first.
     */
    private static JsonArray newest(JsonArray rows, String idKey, String limit) {
        if (limit == null) {
            return rows;
        }
        List<JsonElement> sorted = new ArrayList<>();
        rows.forEach(sorted::add);
        sorted.sort((a, b) -> b.getAsJsonObject().get(idKey).getAsInt() - a.getAsJsonObject().get(idKey).getAsInt());
        JsonArray limited = new JsonArray();
        sorted.stream().limit(Integer.parseInt(limit)).forEach(limited::add);
        return limited;
    }

    private static Map<String, String> params(String encoded) {
        Map<String, String> params = new HashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                String[] keyValue = pair.split("=", 2);
                params.put(URLDecoder.decode(keyValue[0], StandardCharsets.UTF_8),
                        keyValue.length > 1 ? URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8) : "");
            }
        }
        return params;
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
