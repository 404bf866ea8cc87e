/*
 * Stand-in for the private streaming server, which cannot be had here. Run as
 * `java stubs/TvServer.java <port> <data file>`: it serves the app's JSON API from the data file,
 * keeps users, favourites, progress and reports in memory, draws posters and logos as one-colour
 * PNGs and serves media as short WAV tones made from each item's duration.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class TvServer {
    static Map<String, Object> data;
    static final Map<String, String> tokens = new ConcurrentHashMap<>();
    static final List<Object> reports = new ArrayList<>();

    public static void main(String[] args) throws Exception {
        data = obj(new Json(Files.readString(Path.of(args[1]))).value());
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/", TvServer::handle);
        server.setExecutor(java.util.concurrent.Executors.newFixedThreadPool(8));
        server.start();
        System.out.println("TvServer listening on http://127.0.0.1:" + args[0]);
    }

    static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            Map<String, Object> body = ex.getRequestMethod().equals("POST") ? obj(new Json(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).value()) : Map.of();
            if (path.equals("/api/login")) {
                Map<String, Object> user = user(str(body.get("username")));
                if (user == null || !str(user.get("password")).equals(str(body.get("password")))) {
                    send(ex, 401, map("error", "Identifiants incorrects"));
                    return;
                }
                String token = UUID.randomUUID().toString();
                tokens.put(token, str(user.get("username")));
                send(ex, 200, map("token", token));
                return;
            }
            // Media carry the stream key that /api/stream gave, not the bearer token.
            if (path.startsWith("/media/")) {
                media(ex, path);
                return;
            }
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            String name = auth != null && auth.startsWith("Bearer ") ? tokens.get(auth.substring(7)) : null;
            if (name == null) {
                send(ex, 401, map("error", "Session expirée, reconnectez-vous"));
                return;
            }
            Map<String, Object> user = user(name);
            route(ex, path, q, body, user, auth.substring(7));
        } catch (Exception e) {
            send(ex, 400, map("error", "Requête invalide : " + e.getMessage()));
        }
    }

    static synchronized void route(HttpExchange ex, String path, Map<String, String> q, Map<String, Object> body, Map<String, Object> user, String token) throws IOException {
        switch (path) {
            case "/api/movies", "/api/series" -> {
                List<Object> all = path.equals("/api/movies") ? movies() : series(user);
                int offset = Integer.parseInt(q.getOrDefault("offset", "0"));
                int limit = Integer.parseInt(q.getOrDefault("limit", "20"));
                List<Object> page = new ArrayList<>();
                for (int i = offset; i < Math.min(all.size(), offset + limit); i++) {
                    page.add(withState(obj(all.get(i)), user));
                }
                send(ex, 200, map("items", page, "total", all.size()));
            }
            case "/api/movie" -> send(ex, 200, withState(find(movies(), q.get("id")), user));
            case "/api/series/info" -> send(ex, 200, withState(find(series(user), q.get("id")), user));
            case "/api/series/episodes" -> {
                List<Object> list = new ArrayList<>();
                for (Object e : episodes()) {
                    Map<String, Object> ep = obj(e);
                    if (str(ep.get("series")).equals(q.get("id")) && str(ep.get("season")).equals(q.get("season"))) {
                        list.add(withState(ep, user));
                    }
                }
                send(ex, 200, map("episodes", list));
            }
            case "/api/continue", "/api/favorites" -> {
                boolean cont = path.equals("/api/continue");
                List<Object> items = new ArrayList<>();
                List<Object> pool = new ArrayList<>(movies());
                pool.addAll(cont ? episodes() : series(user));
                for (Object o : pool) {
                    Map<String, Object> item = withState(obj(o), user);
                    double position = num(item.get("position"));
                    if (cont ? position > 0 && position < num(item.get("duration")) : Boolean.TRUE.equals(item.get("favorite"))) {
                        items.add(item);
                    }
                }
                send(ex, 200, map("items", items));
            }
            case "/api/favorite", "/api/tv/favorite" -> {
                String kind = path.equals("/api/tv/favorite") ? "channel" : str(body.get("kind"));
                obj(user.get("favorites")).put(kind + ":" + str(body.get("id")), Boolean.TRUE.equals(body.get("value")));
                send(ex, 200, map("ok", true));
            }
            case "/api/progress" -> {
                obj(user.get("progress")).put(str(body.get("kind")) + ":" + str(body.get("id")), num(body.get("position")));
                send(ex, 200, map("ok", true));
            }
            case "/api/report" -> {
                if (str(body.get("reason")).isEmpty() || body.get("id") == null) {
                    send(ex, 400, map("error", "Raison manquante"));
                    return;
                }
                reports.add(body);
                send(ex, 200, map("ok", true, "reports", reports.size()));
            }
            case "/api/stream", "/api/tv/stream" -> {
                String kind = path.equals("/api/tv/stream") ? "channel" : q.get("kind");
                send(ex, 200, map("url", "/media/" + kind + "/" + q.get("id") + ".wav", "mime", "audio/wav", "headers", map("X-Stream-Key", streamKey(token))));
            }
            case "/api/tv/categories" -> send(ex, 200, map("categories", data.get("categories")));
            case "/api/tv/channels" -> {
                List<Object> list = new ArrayList<>();
                String qs = q.getOrDefault("q", "").toLowerCase();
                for (Object o : list(data.get("channels"))) {
                    Map<String, Object> ch = withState(obj(o), user);
                    if ((q.get("category") == null || str(ch.get("category")).equals(q.get("category")))
                            && str(ch.get("name")).toLowerCase().contains(qs)
                            && (!"1".equals(q.get("favorites")) || Boolean.TRUE.equals(ch.get("favorite")))) {
                        list.add(ch);
                    }
                }
                send(ex, 200, map("channels", list));
            }
            case "/api/tv/epg" -> {
                // Half-hour slots laid from one slot before the current one, so the second is on now.
                long slot = System.currentTimeMillis() / 1000 / 1800 * 1800 - 1800;
                List<Object> programs = new ArrayList<>();
                List<Object> titles = list(find(list(data.get("channels")), q.get("id")).get("programs"));
                for (int i = 0; i < titles.size(); i++) {
                    programs.add(map("start", slot + i * 1800L, "stop", slot + (i + 1) * 1800L, "title", titles.get(i)));
                }
                send(ex, 200, map("programs", programs));
            }
            case "/api/tv/logo", "/api/poster" -> png(ex, Integer.parseInt(q.get("id")) * (path.equals("/api/tv/logo") ? 7 : 13));
            case "/api/account/password" -> {
                if (!str(user.get("password")).equals(str(body.get("current")))) {
                    send(ex, 403, map("error", "Mot de passe actuel incorrect"));
                } else if (str(body.get("password")).length() < 4) {
                    send(ex, 400, map("error", "Nouveau mot de passe trop court"));
                } else {
                    user.put("password", str(body.get("password")));
                    send(ex, 200, map("ok", true));
                }
            }
            case "/api/update" -> {
                Map<String, Object> update = obj(data.get("update"));
                boolean available = Integer.parseInt(q.getOrDefault("version", "0")) < num(update.get("versionCode"));
                send(ex, 200, available ? map("available", true, "version", update.get("version"), "versionCode", update.get("versionCode"), "notes", update.get("notes"), "url", "/download/update.apk") : map("available", false));
            }
            case "/download/update.apk" -> raw(ex, "application/vnd.android.package-archive", ("PK\3\4 update " + obj(data.get("update")).get("version")).getBytes(StandardCharsets.UTF_8));
            default -> send(ex, 404, map("error", "Introuvable"));
        }
    }

    static String streamKey(String token) {
        return Integer.toHexString(token.hashCode());
    }

    // A WAV tone of one second per minute of the item's duration, at a pitch from its id.
    static synchronized void media(HttpExchange ex, String path) throws IOException {
        String key = ex.getRequestHeaders().getFirst("X-Stream-Key");
        if (tokens.keySet().stream().noneMatch(token -> streamKey(token).equals(key))) {
            send(ex, 403, map("error", "Clé de flux manquante"));
            return;
        }
        String[] parts = path.split("[/.]");
        String kind = parts[2];
        String id = parts[3];
        List<Object> pool = kind.equals("channel") ? list(data.get("channels")) : kind.equals("episode") ? episodes() : movies();
        Map<String, Object> item = find(pool, id);
        int seconds = Math.max(1, (int) num(item.getOrDefault("duration", 600)) / 60);
        int rate = 8000;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        int size = seconds * rate;
        out.writeBytes("RIFF");
        out.writeInt(Integer.reverseBytes(36 + size));
        out.writeBytes("WAVEfmt ");
        out.writeInt(Integer.reverseBytes(16));
        out.writeShort(Short.reverseBytes((short) 1));
        out.writeShort(Short.reverseBytes((short) 1));
        out.writeInt(Integer.reverseBytes(rate));
        out.writeInt(Integer.reverseBytes(rate));
        out.writeShort(Short.reverseBytes((short) 1));
        out.writeShort(Short.reverseBytes((short) 8));
        out.writeBytes("data");
        out.writeInt(Integer.reverseBytes(size));
        double pitch = 220 + 40 * Integer.parseInt(id);
        for (int i = 0; i < size; i++) {
            out.writeByte((int) (128 + 60 * Math.sin(2 * Math.PI * pitch * i / rate)));
        }
        raw(ex, "audio/wav", bytes.toByteArray());
    }

    static void png(HttpExchange ex, int seed) throws IOException {
        int width = 16, height = 24;
        int color = java.awt.Color.HSBtoRGB((seed % 360) / 360f, 0.6f, 0.8f);
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
            for (int y = 0; y < height; y++) {
                z.write(0);
                for (int x = 0; x < width; x++) {
                    z.write(new byte[]{(byte) (color >> 16), (byte) (color >> 8), (byte) color});
                }
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        DataOutputStream h = new DataOutputStream(header);
        h.writeInt(width);
        h.writeInt(height);
        h.write(new byte[]{8, 2, 0, 0, 0});
        chunk(png, "IHDR", header.toByteArray());
        chunk(png, "IDAT", pixels.toByteArray());
        chunk(png, "IEND", new byte[0]);
        raw(ex, "image/png", png.toByteArray());
    }

    static void chunk(ByteArrayOutputStream png, String type, byte[] content) throws IOException {
        DataOutputStream out = new DataOutputStream(png);
        out.writeInt(content.length);
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(content);
        out.writeBytes(type);
        out.write(content);
        out.writeInt((int) crc.getValue());
    }

    static List<Object> movies() {
        return list(data.get("movies"));
    }

    static List<Object> series(Map<String, Object> user) {
        return list(data.get("series"));
    }

    static List<Object> episodes() {
        return list(data.get("episodes"));
    }

    static Map<String, Object> user(String name) {
        for (Object o : list(data.get("users"))) {
            Map<String, Object> user = obj(o);
            if (str(user.get("username")).equals(name)) {
                user.putIfAbsent("favorites", new LinkedHashMap<String, Object>());
                user.putIfAbsent("progress", new LinkedHashMap<String, Object>());
                return user;
            }
        }
        return null;
    }

    static Map<String, Object> find(List<Object> list, String id) {
        for (Object o : list) {
            if (str(obj(o).get("id")).equals(id)) {
                return obj(o);
            }
        }
        throw new IllegalArgumentException("id inconnu " + id);
    }

    // A copy of the item with this user's favourite flag, saved position and poster path.
    static Map<String, Object> withState(Map<String, Object> item, Map<String, Object> user) {
        Map<String, Object> copy = new LinkedHashMap<>(item);
        String kind = copy.containsKey("kind") ? str(copy.get("kind")) : "channel";
        String key = kind + ":" + str(copy.get("id"));
        copy.put("favorite", Boolean.TRUE.equals(obj(user.get("favorites")).get(key)));
        if (!kind.equals("channel")) {
            copy.put("position", obj(user.get("progress")).getOrDefault(key, 0));
        }
        if (!kind.equals("channel") && !kind.equals("episode")) {
            copy.put("poster", "/api/poster?id=" + str(copy.get("id")) + (kind.equals("series") ? "0" : ""));
        }
        return copy;
    }

    static Map<String, String> query(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    map.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return map;
    }

    static void send(HttpExchange ex, int code, Object json) throws IOException {
        byte[] bytes = write(json).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    static void raw(HttpExchange ex, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> obj(Object o) {
        return o instanceof Map ? (Map<String, Object>) o : new LinkedHashMap<>();
    }

    @SuppressWarnings("unchecked")
    static List<Object> list(Object o) {
        return o instanceof List ? (List<Object>) o : new ArrayList<>();
    }

    static String str(Object o) {
        if (o instanceof Double d && d == Math.floor(d)) {
            return String.valueOf(d.longValue());
        }
        return o == null ? "" : String.valueOf(o);
    }

    static double num(Object o) {
        return o instanceof Number n ? n.doubleValue() : o == null ? 0 : Double.parseDouble(str(o));
    }

    static String write(Object o) {
        if (o instanceof Map<?, ?> m) {
            StringBuilder sb = new StringBuilder("{");
            for (Map.Entry<?, ?> e : m.entrySet()) {
                sb.append(sb.length() > 1 ? "," : "").append(write(String.valueOf(e.getKey()))).append(':').append(write(e.getValue()));
            }
            return sb.append('}').toString();
        }
        if (o instanceof List<?> l) {
            StringBuilder sb = new StringBuilder("[");
            for (Object v : l) {
                sb.append(sb.length() > 1 ? "," : "").append(write(v));
            }
            return sb.append(']').toString();
        }
        if (o instanceof String s) {
            StringBuilder sb = new StringBuilder("\"");
            for (char c : s.toCharArray()) {
                sb.append(c == '"' || c == '\\' ? "\\" + c : c < 0x20 ? String.format("\\u%04x", (int) c) : String.valueOf(c));
            }
            return sb.append('"').toString();
        }
        if (o instanceof Double d && d == Math.floor(d) && !d.isInfinite()) {
            return String.valueOf(d.longValue());
        }
        return String.valueOf(o);
    }

    // Minimal JSON reader: objects, arrays, strings, numbers (as Double), booleans and null.
    static class Json {
        final String s;
        int i;

        Json(String s) {
            this.s = s;
        }

        Object value() {
            skip();
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> map = new LinkedHashMap<>();
                i++;
                while (true) {
                    skip();
                    if (s.charAt(i) == '}') { i++; return map; }
                    String key = (String) value();
                    skip();
                    i++;
                    map.put(key, value());
                    skip();
                    if (s.charAt(i) == ',') i++;
                }
            }
            if (c == '[') {
                List<Object> list = new ArrayList<>();
                i++;
                while (true) {
                    skip();
                    if (s.charAt(i) == ']') { i++; return list; }
                    list.add(value());
                    skip();
                    if (s.charAt(i) == ',') i++;
                }
            }
            if (c == '"') {
                StringBuilder sb = new StringBuilder();
                for (i++; s.charAt(i) != '"'; i++) {
                    char ch = s.charAt(i);
                    if (ch == '\\') {
                        ch = s.charAt(++i);
                        if (ch == 'u') { sb.append((char) Integer.parseInt(s.substring(i + 1, i + 5), 16)); i += 4; continue; }
                        ch = ch == 'n' ? '\n' : ch == 't' ? '\t' : ch == 'r' ? '\r' : ch == 'b' ? '\b' : ch == 'f' ? '\f' : ch;
                    }
                    sb.append(ch);
                }
                i++;
                return sb.toString();
            }
            int start = i;
            while (i < s.length() && ",}] \n\r\t".indexOf(s.charAt(i)) < 0) i++;
            String word = s.substring(start, i);
            return word.equals("true") ? Boolean.TRUE : word.equals("false") ? Boolean.FALSE : word.equals("null") ? null : (Object) Double.parseDouble(word);
        }

        void skip() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
        }
    }
}
