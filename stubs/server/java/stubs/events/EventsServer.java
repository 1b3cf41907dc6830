/*
 * Stand-in for the app's events service (BASE_URL), which can't be had here: a small working
 * server over the data file events/data.json beside it. Event dates are day offsets from the day
 * the server starts, so the date filters find events whenever it runs; an eventDate without
 * eventDateUntil asks for that day alone. Each image path the data names is served from one of
 * three plain placeholder files in images/ (an event's picture, a category icon, a category
 * background). Favourites and push tokens live in memory. JSON keys follow the app's Gson naming
 * (lower_case_with_underscores).
 */
package stubs.events;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

public class EventsServer {

    public static final String FEATURED_CATEGORY = "FEATURED_CATEGORY";
    public static final String POPULAR = "POPULAR";
    /** How far from the asked point the feed looks, in km. */
    private static final double FEED_RADIUS_KM = 60;

    private final Gson gson = new Gson();
    private final JsonArray categories;
    private final JsonArray events;
    private final LocalDate firstDay = LocalDate.now();
    private final Map<String, Set<Integer>> favourites = new ConcurrentHashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** Each image path the data names, and the placeholder file served for it. */
    private final Map<String, String> images = new HashMap<>();
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    private EventsServer(int port) throws IOException {
        JsonObject data = JsonParser.parseReader(new InputStreamReader(
                EventsServer.class.getResourceAsStream("/events/data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        categories = data.getAsJsonArray("categories");
        events = data.getAsJsonArray("events");
        for (JsonElement category : categories) {
            images.put(category.getAsJsonObject().get("icon").getAsString(), "/images/category-icon.png");
            images.put(category.getAsJsonObject().get("background").getAsString(), "/images/category.png");
        }
        for (JsonElement event : events) {
            event.getAsJsonObject().getAsJsonArray("images").forEach(path -> images.put(path.getAsString(), "/images/event.jpg"));
        }
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * Serves on the port of the given base URL, e.g. the app's BuildConfig.BASE_URL.
     */
    public static EventsServer start(String baseUrl) throws IOException {
        return new EventsServer(URI.create(baseUrl).getPort());
    }

    public void stop() {
        server.stop(0);
    }

    /** The token kept for a uuid by POST /users/token, or null. */
    public String tokenFor(String uuid) {
        return tokens.get(uuid);
    }

    /** Each request's method, path and query, in order. */
    public List<String> requests() {
        return Collections.unmodifiableList(requests);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        requests.add(method + " " + exchange.getRequestURI());
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
        try {
            if (method.equals("GET") && path.equals("/categories")) {
                respond(exchange, 200, categoriesJson(base));
            } else if (method.equals("GET") && path.equals("/events")) {
                respond(exchange, 200, eventsPage(query, base));
            } else if (method.equals("GET") && path.startsWith("/events/")) {
                JsonObject event = find(Integer.parseInt(path.substring("/events/".length())));
                if (event == null) {
                    respond(exchange, 404, error("unknown event"));
                } else {
                    respond(exchange, 200, eventJson(event, base, query.get("uuid")));
                }
            } else if (method.equals("GET") && path.startsWith("/favourites/")) {
                respond(exchange, 200, favouritesOf(path.substring("/favourites/".length()), base));
            } else if (method.equals("POST") && path.equals("/favourites")) {
                JsonObject body = readBody(exchange);
                int eventId = body.get("eventId").getAsInt();
                if (find(eventId) == null) {
                    respond(exchange, 404, error("unknown event"));
                    return;
                }
                Set<Integer> ids = favourites.computeIfAbsent(body.get("uuid").getAsString(), uuid -> ConcurrentHashMap.newKeySet());
                if (body.get("isFavourite").getAsBoolean()) {
                    ids.add(eventId);
                } else {
                    ids.remove(eventId);
                }
                respond(exchange, 200, new JsonObject());
            } else if (method.equals("GET") && path.equals("/feed")) {
                respond(exchange, 200, feed(Double.parseDouble(query.get("lat")), Double.parseDouble(query.get("lng")), base));
            } else if (method.equals("GET") && images.containsKey(path)) {
                String file = images.get(path);
                try (InputStream in = EventsServer.class.getResourceAsStream(file)) {
                    respond(exchange, 200, file.endsWith(".png") ? "image/png" : "image/jpeg", in.readAllBytes());
                }
            } else if (method.equals("POST") && path.equals("/users/token")) {
                JsonObject body = readBody(exchange);
                tokens.put(body.get("uuid").getAsString(), body.get("token").getAsString());
                respond(exchange, 200, new JsonObject());
            } else {
                respond(exchange, 404, error("no such resource"));
            }
        } catch (RuntimeException e) {
            respond(exchange, 400, error(String.valueOf(e.getMessage())));
        }
    }

    private JsonElement eventsPage(Map<String, String> query, String base) {
        String state = query.get("state");
        LocalDate from = query.containsKey("eventDate") ? LocalDate.parse(query.get("eventDate")) : null;
        LocalDate until = query.containsKey("eventDateUntil") ? LocalDate.parse(query.get("eventDateUntil")) : from;
        String categoryId = query.get("categoryId");
        String client = query.containsKey("client") ? query.get("client").toLowerCase(Locale.ROOT) : null;
        String type = query.get("type");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : events) {
            JsonObject event = element.getAsJsonObject();
            LocalDate day = firstDay.plusDays(event.get("day").getAsInt());
            if ((state == null || state.equals(event.get("state").getAsString()))
                    && (from == null || !day.isBefore(from))
                    && (until == null || !day.isAfter(until))
                    && (categoryId == null || categoryId.equals(event.get("category_id").getAsString()))
                    && (client == null || matchesClient(event, client))
                    && (type == null || hasType(event, type))) {
                found.add(event);
            }
        }
        if (query.containsKey("lat") && query.containsKey("lng")) {
            found.sort(byDistanceFrom(Double.parseDouble(query.get("lat")), Double.parseDouble(query.get("lng"))));
        }
        int page = Integer.parseInt(query.getOrDefault("page", "1"));
        int size = Integer.parseInt(query.getOrDefault("size", "20"));
        JsonArray pageEvents = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < Math.min(found.size(), page * size); i++) {
            pageEvents.add(eventJson(found.get(i), base, null));
        }
        JsonObject response = new JsonObject();
        response.add("events", pageEvents);
        response.addProperty("max_pages", (found.size() + size - 1) / size);
        return response;
    }

    /**
     * Active events within the feed radius, nearest first: the category with most of them as a
     * featured section, then the popular ones. Sections with no events are left out.
     */
    private JsonElement feed(double lat, double lng, String base) {
        List<JsonObject> near = new ArrayList<>();
        for (JsonElement element : events) {
            JsonObject event = element.getAsJsonObject();
            if ("ACTIVE".equals(event.get("state").getAsString())
                    && distanceKm(lat, lng, event) <= FEED_RADIUS_KM) {
                near.add(event);
            }
        }
        near.sort(byDistanceFrom(lat, lng));
        JsonArray sections = new JsonArray();
        Map<Integer, Long> perCategory = near.stream().collect(
                Collectors.groupingBy(event -> event.get("category_id").getAsInt(), LinkedHashMap::new, Collectors.counting()));
        perCategory.entrySet().stream()
                .max(Comparator.<Map.Entry<Integer, Long>>comparingLong(Map.Entry::getValue)
                        .thenComparing(Map.Entry::getKey, Comparator.reverseOrder()))
                .ifPresent(top -> sections.add(section(category(top.getKey()).get("name").getAsString(), FEATURED_CATEGORY,
                        near.stream().filter(event -> event.get("category_id").getAsInt() == top.getKey())
                                .collect(Collectors.toList()), base)));
        List<JsonObject> popular = near.stream().filter(event -> hasType(event, POPULAR)).collect(Collectors.toList());
        if (!popular.isEmpty()) {
            sections.add(section("Popular near you", POPULAR, popular, base));
        }
        return sections;
    }

    private JsonObject section(String title, String type, List<JsonObject> sectionEvents, String base) {
        JsonObject section = new JsonObject();
        section.addProperty("title", title);
        section.addProperty("type", type);
        JsonArray array = new JsonArray();
        sectionEvents.forEach(event -> array.add(eventJson(event, base, null)));
        section.add("events", array);
        return section;
    }

    private JsonElement favouritesOf(String uuid, String base) {
        JsonArray array = new JsonArray();
        for (JsonElement element : events) {
            JsonObject event = element.getAsJsonObject();
            if (favourites.getOrDefault(uuid, Collections.emptySet()).contains(event.get("id").getAsInt())) {
                array.add(eventJson(event, base, uuid));
            }
        }
        return array;
    }

    /**
     * The event in the app's shape; favourite_for_uuid is set for the given uuid.
     */
    private JsonObject eventJson(JsonObject event, String base, String uuid) {
        JsonObject json = new JsonObject();
        int id = event.get("id").getAsInt();
        json.addProperty("id", id);
        json.addProperty("name", event.get("name").getAsString());
        json.addProperty("description", event.get("description").getAsString());
        LocalDate day = firstDay.plusDays(event.get("day").getAsInt());
        LocalDateTime start = day.atTime(LocalTime.parse(event.get("start").getAsString()));
        json.addProperty("event_start", start.toString());
        json.addProperty("event_end", start.plusHours(event.get("hours").getAsInt()).toString());
        json.addProperty("favourite_for_uuid", uuid != null
                && favourites.getOrDefault(uuid, Collections.emptySet()).contains(id));
        JsonObject organizer = event.getAsJsonObject("organizer");
        JsonObject user = new JsonObject();
        user.addProperty("client_name", organizer.get("name").getAsString());
        user.addProperty("phone_number", organizer.get("phone").getAsString());
        user.addProperty("event_email", organizer.get("email").getAsString());
        user.addProperty("working_hours", organizer.get("hours").getAsString());
        json.add("user", user);
        JsonObject coordinates = new JsonObject();
        coordinates.addProperty("lat", event.get("lat").getAsDouble());
        coordinates.addProperty("lng", event.get("lng").getAsDouble());
        JsonObject location = new JsonObject();
        location.addProperty("address", event.get("address").getAsString());
        location.add("coordinates", coordinates);
        json.add("location", location);
        JsonArray images = new JsonArray();
        event.getAsJsonArray("images").forEach(path -> images.add(image(base, path.getAsString())));
        json.add("images", images);
        json.addProperty("free", event.get("free").getAsBoolean());
        JsonArray paymentTypes = new JsonArray();
        event.getAsJsonArray("payment_types").forEach(name -> {
            JsonObject paymentType = new JsonObject();
            paymentType.add("name", name);
            paymentTypes.add(paymentType);
        });
        json.add("payment_types", paymentTypes);
        json.add("category", categoryJson(category(event.get("category_id").getAsInt()), base));
        return json;
    }

    private JsonArray categoriesJson(String base) {
        JsonArray array = new JsonArray();
        categories.forEach(category -> array.add(categoryJson(category.getAsJsonObject(), base)));
        return array;
    }

    private JsonObject categoryJson(JsonObject category, String base) {
        JsonObject json = new JsonObject();
        json.add("id", category.get("id"));
        json.add("name", category.get("name"));
        json.add("icon_image", image(base, category.get("icon").getAsString()));
        json.add("background_image", image(base, category.get("background").getAsString()));
        return json;
    }

    private static JsonObject image(String base, String path) {
        JsonObject image = new JsonObject();
        image.addProperty("url", base + path);
        return image;
    }

    private JsonObject category(int id) {
        for (JsonElement category : categories) {
            if (category.getAsJsonObject().get("id").getAsInt() == id) {
                return category.getAsJsonObject();
            }
        }
        throw new IllegalStateException("no category " + id);
    }

    private JsonObject find(int id) {
        for (JsonElement event : events) {
            if (event.getAsJsonObject().get("id").getAsInt() == id) {
                return event.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean matchesClient(JsonObject event, String client) {
        return event.get("name").getAsString().toLowerCase(Locale.ROOT).contains(client)
                || event.getAsJsonObject("organizer").get("name").getAsString().toLowerCase(Locale.ROOT).contains(client);
    }

    private static boolean hasType(JsonObject event, String type) {
        for (JsonElement eventType : event.getAsJsonArray("types")) {
            if (eventType.getAsString().equals(type)) {
                return true;
            }
        }
        return false;
    }

    private static Comparator<JsonObject> byDistanceFrom(double lat, double lng) {
        return Comparator.comparingDouble(event -> distanceKm(lat, lng, event));
    }

    private static double distanceKm(double lat, double lng, JsonObject event) {
        double dLat = Math.toRadians(event.get("lat").getAsDouble() - lat);
        double dLng = Math.toRadians(event.get("lng").getAsDouble() - lng);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat))
                * Math.cos(Math.toRadians(event.get("lat").getAsDouble())) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(a));
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] parts = pair.split("=", 2);
                query.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                        parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    private static JsonObject readBody(HttpExchange exchange) {
        return JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static JsonObject error(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("error", message);
        return error;
    }

    private void respond(HttpExchange exchange, int status, JsonElement body) throws IOException {
        respond(exchange, status, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void respond(HttpExchange exchange, int status, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
