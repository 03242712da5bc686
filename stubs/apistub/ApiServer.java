/*
 * Serves the app's API over HTTP from memory. A single context under the base URL's path strips
 * that path from each request, decodes the form-encoded body and passes both to answer. The result
 * goes back as Gson JSON with status 200, while an unknown endpoint gets 404 with "{}". Shops,
 * medicines and answers live in maps filled by requests, with ids counted from 1 and kept in
 * insertion order for shops and medicines. Areas, blog posts, advertisements, notifications and
 * questions are read once from the data file. Every request runs under the server's lock, as does
 * answer(shopId, questionId), so tests can read answers while the app is calling in. List
 * endpoints report success false when their list is empty.
 */
package apistub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's API server (the real one can't be had here): answers the 15 form-encoded
 * POST endpoints of Services/ApiService with the JSON the app's models read. Shops, medicines and
 * answers are kept in memory while it runs; areas, blog posts, advertisements, notifications and
 * the questions put to every shop come from stubs/api-data.json.
 */
public class ApiServer {
    private final HttpServer server;
    private final JsonObject data;
    private final Map<Integer, Map<String, String>> shops = new LinkedHashMap<>();
    private final Map<Integer, Map<String, String>> medicines = new LinkedHashMap<>();
    private final Map<Integer, Map<String, String>> answers = new HashMap<>();
    private int nextShopId = 1, nextMedicineId = 1;

    /** Listens on the host and port of baseUrl (the app's api_base_url), under its path. */
    public ApiServer(String baseUrl, String dataFile) throws IOException {
        URI uri = URI.create(baseUrl);
        data = new JsonParser().parse(new String(Files.readAllBytes(Paths.get(dataFile)),
                StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        final String path = uri.getPath();
        server.createContext(path, exchange -> {
            String endpoint = exchange.getRequestURI().getPath().substring(path.length());
            Object answer;
            synchronized (ApiServer.this) {
                answer = answer(endpoint, form(exchange));
            }
            send(exchange, answer == null ? 404 : 200, answer == null ? "{}" : new Gson().toJson(answer));
        });
        server.start();
    }

    /** The status ("1" yes, "0" no) that a shop gave a question, or null while it is pending. */
    public synchronized String answer(int shopId, String questionId) {
        return answers.getOrDefault(shopId, new HashMap<String, String>()).get(questionId);
    }

    public void stop() {
        server.stop(0);
    }

    protected Object answer(String endpoint, Map<String, String> f) {
        switch (endpoint) {
            case "login": {
                for (Map.Entry<Integer, Map<String, String>> shop : shops.entrySet()) {
                    Map<String, String> s = shop.getValue();
                    if (s.get("username").equals(f.get("username")) && s.get("password").equals(f.get("password"))) {
                        return result(true, "data", map("id", shop.getKey(), "name", s.get("name")));
                    }
                }
                return result(false, "message", "Wrong username or password");
            }
            case "shops": {
                for (String key : new String[]{"username", "password", "name", "phone", "address", "description",
                        "license", "division_id", "district_id", "upazila_id"}) {
                    if (empty(f.get(key))) return result(false, "message", key + " is required");
                }
                for (Map<String, String> s : shops.values()) {
                    if (s.get("username").equals(f.get("username")))
                        return result(false, "message", "The username has already been taken.");
                }
                int id = nextShopId++;
                f.put("shopModel", "false");
                shops.put(id, f);
                Map<String, Object> r = result(true, "id", id);
                r.put("name", f.get("name"));
                return r;
            }
            case "get_shop": {
                Map<String, String> s = shops.get(toInt(f.get("id")));
                if (s == null) return result(false, "message", "No such shop");
                return result(true, "data", map("name", s.get("name"), "phone", s.get("phone"), "address",
                        s.get("address"), "description", s.get("description"), "license", s.get("license")));
            }
            case "update_shop": {
                Map<String, String> s = shops.get(toInt(f.get("shop_id")));
                if (s == null) return result(false, "message", "No such shop");
                for (String key : new String[]{"shopModel", "name", "phone", "address", "description", "license"}) {
                    if (f.containsKey(key)) s.put(key, f.get(key));
                }
                Map<String, Object> r = result(true, "id", toInt(f.get("shop_id")));
                r.put("name", s.get("name"));
                return r;
            }
            case "area":
                return result(true, "division", data.get("division"));
            case "search_shop":
                return listResult(search(f), "data");
            case "shop_medicines": {
                List<Object> list = new ArrayList<>();
                for (Map.Entry<Integer, Map<String, String>> m : medicines.entrySet()) {
                    if (m.getValue().get("shop_id").equals(f.get("shop_id"))) list.add(medicine(m.getKey(), m.getValue()));
                }
                return listResult(list, "data");
            }
            case "medicines": {
                if (!shops.containsKey(toInt(f.get("shop_id"))) || empty(f.get("name")))
                    return result(false, "message", "Shop and name are required");
                medicines.put(nextMedicineId++, f);
                return result(true, "message", "Saved");
            }
            case "update_medicine": {
                Map<String, String> m = medicines.get(toInt(f.get("id")));
                if (m == null) return result(false, "message", "No such medicine");
                for (String key : new String[]{"name", "type", "strength", "company"}) m.put(key, f.get(key));
                return result(true, "message", "Updated");
            }
            case "delete_medicine":
                return result(medicines.remove(toInt(f.get("id"))) != null, "message", "Deleted");
            case "get_blog":
                return result(true, "blog", data.get("blog"));
            case "advertisement":
                return result(true, "data", data.get("advertisement"));
            case "notifications":
                return result(true, "data", data.get("notifications"));
            case "get_questions": {
                Map<String, String> done = answers.getOrDefault(toInt(f.get("shop_id")), new HashMap<String, String>());
                List<Object> pending = new ArrayList<>();
                if (shops.containsKey(toInt(f.get("shop_id")))) {
                    for (JsonElement q : data.getAsJsonArray("questions")) {
                        if (!done.containsKey(q.getAsJsonObject().get("id").getAsString())) pending.add(q);
                    }
                }
                return listResult(pending, "question");
            }
            case "question_status": {
                Integer shopId = toInt(f.get("shop_id"));
                if (!shops.containsKey(shopId) || !isQuestion(f.get("medicine_question_id"))
                        || !("1".equals(f.get("status")) || "0".equals(f.get("status"))))
                    return result(false, "message", "Unknown shop or question");
                answers.computeIfAbsent(shopId, k -> new HashMap<>()).put(f.get("medicine_question_id"), f.get("status"));
                return result(true, "message", "Answered");
            }
            default:
                return null;
        }
    }

    /** Shops whose name, or a medicine they list, holds the text; narrowed by the area ids given. */
    private List<Object> search(Map<String, String> f) {
        String text = f.get("search") == null ? "" : f.get("search").trim().toLowerCase();
        List<Object> found = new ArrayList<>();
        for (Map.Entry<Integer, Map<String, String>> shop : shops.entrySet()) {
            Map<String, String> s = shop.getValue();
            boolean matches = text.isEmpty() || s.get("name").toLowerCase().contains(text);
            for (Map<String, String> m : medicines.values()) {
                if (m.get("shop_id").equals(String.valueOf(shop.getKey())) && m.get("name").toLowerCase().contains(text))
                    matches = true;
            }
            for (String area : new String[]{"division_id", "district_id", "upazila_id"}) {
                if (!empty(f.get(area)) && !f.get(area).equals(s.get(area))) matches = false;
            }
            if (!matches) continue;
            Map<String, Object> d = map("id", String.valueOf(shop.getKey()), "name", s.get("name"),
                    "description", s.get("description"), "address", s.get("address"), "phone", s.get("phone"));
            d.put("divisionName", areaName(s.get("division_id"), 0));
            d.put("districtName", areaName(s.get("district_id"), 1));
            d.put("upazilaName", areaName(s.get("upazila_id"), 2));
            d.put("modelShop", "true".equals(s.get("shopModel")) ? "1" : "0");
            found.add(d);
        }
        return found;
    }

    /** The name of the area with this id at a level of the tree: 0 division, 1 district, 2 upazila. */
    private String areaName(String id, int level) {
        List<JsonObject> nodes = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("division")) nodes.add(e.getAsJsonObject());
        String[] children = {"district", "upazila"};
        for (int depth = 0; depth < level; depth++) {
            List<JsonObject> next = new ArrayList<>();
            for (JsonObject node : nodes) {
                JsonArray kids = node.getAsJsonArray(children[depth]);
                for (JsonElement kid : kids) next.add(kid.getAsJsonObject());
            }
            nodes = next;
        }
        for (JsonObject node : nodes) {
            if (node.get("id").getAsString().equals(id)) return node.get("name").getAsString();
        }
        return null;
    }

    private boolean isQuestion(String id) {
        for (JsonElement q : data.getAsJsonArray("questions")) {
            if (q.getAsJsonObject().get("id").getAsString().equals(id)) return true;
        }
        return false;
    }

    private static Map<String, Object> medicine(int id, Map<String, String> m) {
        Map<String, Object> d = map("id", id, "name", m.get("name"), "type", m.get("type"));
        d.put("strength", m.get("strength"));
        d.put("company", m.get("company"));
        return d;
    }

    /** success is false where the app shows "no data": an empty list. */
    private static Map<String, Object> listResult(List<Object> list, String key) {
        return result(!list.isEmpty(), key, list);
    }

    private static Map<String, Object> result(boolean success, String key, Object value) {
        return map("success", success, key, value);
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static Integer toInt(String s) {
        try {
            return Integer.valueOf(s.trim());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> f = new HashMap<>();
        try (InputStream in = exchange.getRequestBody()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            for (String pair : body.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                f.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return f;
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
