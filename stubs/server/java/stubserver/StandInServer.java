/*
 * Stand-in for the app's backend, which can't be had: a small HTTP server on this machine that
 * serves the endpoints the app's Retrofit interfaces declare, from the records of a seed file
 * (stubs/server/seed.json: one array of records a table). It does the work for real: list
 * endpoints filter a table by the request's fields and page it, updates and uploads are stored
 * for as long as it runs. Every answer is the app's envelope {code, message, data}, but for
 * GET files/<name>: the bytes of an uploaded file, or of a seed picture (the folder files/ beside
 * the seed file).
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StandInServer {

    /** An endpoint: the request's fields in, the envelope's data out. */
    interface Endpoint {
        JsonElement answer(JsonObject request) throws Refused;
    }

    /** A request the server turns down; its message goes to the client in the envelope. */
    static class Refused extends Exception {
        final int code;

        Refused(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public final JsonObject tables;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Path uploads = Files.createTempDirectory("uploads");
    private final Path pictures;
    private HttpServer http;
    private String baseUrl;

    public StandInServer(Path seed) throws IOException {
        try (Reader reader = Files.newBufferedReader(seed, StandardCharsets.UTF_8)) {
            tables = JsonParser.parseReader(reader).getAsJsonObject();
        }
        pictures = seed.toAbsolutePath().resolveSibling("files");
        endpoints.put("/banner/list", request -> tables.get("banner"));
        endpoints.put("/version", request -> tables.get("version"));
        endpoints.put("/reformTask/jianList", request -> page("problem", request));
        endpoints.put("/hiddenDanger/list", request -> page("hidden", request));
        endpoints.put("/oper/listTime", request -> page("oper", request));
        endpoints.put("/task/headListTime", request -> page("task", request));
        endpoints.put("/depart/list", request -> page("depart", request).get("list"));
        endpoints.put("/task/list", request -> page("task", request));
        endpoints.put("/task/byId", request -> find("task", "id", request));
        endpoints.put("/person/list", request -> page("person", request).get("list"));
        endpoints.put("/task/update", request -> {
            JsonObject task = find("task", "id", request);
            request.entrySet().stream().filter(e -> !e.getValue().getAsString().isEmpty()).forEach(e -> task.add(e.getKey(), e.getValue()));
            return task;
        });
        endpoints.put("/file/batchupload", request -> request.get("files"));
        endpoints.put("/oper/list", request -> page("oper", request));
        endpoints.put("/oper/info", request -> find("oper", "operId", request));
        endpoints.put("/oper/des", request -> page("operItem", request));
        endpoints.put("/oper/examine", request -> examine("", request));
        endpoints.put("/oper/headExamine", request -> examine("head", request));
        endpoints.put("/login", request -> {
            for (JsonElement user : tables.getAsJsonArray("user")) {
                JsonObject found = user.getAsJsonObject().deepCopy();
                if (found.get("mobile").equals(request.get("mobile")) && found.remove("password").equals(request.get("password"))) return found;
            }
            throw new Refused(500, "手机号或密码错误");
        });
    }

    /** Starts on the loopback address (port 0: a free one) and returns the base URL. */
    public String start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        return baseUrl;
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject envelope = new JsonObject();
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/files/")) {
            String name = Paths.get(path).getFileName().toString();
            for (Path file : new Path[]{uploads.resolve(name), pictures.resolve(name)}) {
                if (Files.isRegularFile(file)) {
                    String type = URLConnection.guessContentTypeFromName(name);
                    send(exchange, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(file));
                    return;
                }
            }
        }
        Endpoint endpoint = endpoints.get(path);
        try {
            if (endpoint == null) throw new Refused(404, "no endpoint " + path);
            envelope.add("data", endpoint.answer(request(exchange)));
            envelope.addProperty("code", 200);
            envelope.addProperty("message", "success");
        } catch (Refused refused) {
            envelope.addProperty("code", refused.code);
            envelope.addProperty("message", refused.getMessage());
        }
        // a seed file's "{base}" is this server's own address
        byte[] body = new Gson().toJson(envelope).replace("{base}", baseUrl).getBytes(StandardCharsets.UTF_8);
        send(exchange, endpoint == null ? 404 : 200, "application/json;charset=UTF-8", body);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The request's fields: the query string's, then a JSON body's; uploaded files are stored, their paths in "files". */
    private JsonObject request(HttpExchange exchange) throws IOException {
        JsonObject fields = new JsonObject();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] kv = pair.split("=", 2);
                fields.addProperty(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/json")) {
            JsonElement body = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
            if (body.isJsonObject()) body.getAsJsonObject().entrySet().forEach(e -> fields.add(e.getKey(), e.getValue()));
        }
        if (type != null && type.startsWith("multipart/form-data")) {
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
            JsonArray files = new JsonArray();
            for (String part : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                Matcher name = Pattern.compile("filename=\"([^\"]*)\"").matcher(split < 0 ? "" : part.substring(0, split));
                if (!name.find()) continue;
                Path stored = Files.createTempFile(uploads, "", "-" + name.group(1));
                Files.write(stored, part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
                files.add("files/" + stored.getFileName());
            }
            fields.add("files", files);
        }
        return fields;
    }

    /** The record of a table whose key field is the request's. */
    JsonObject find(String table, String key, JsonObject request) throws Refused {
        for (JsonElement record : tables.getAsJsonArray(table)) {
            if (record.getAsJsonObject().get(key).equals(request.get(key))) return record.getAsJsonObject();
        }
        throw new Refused(404, "no " + table + " " + request.get(key));
    }

    /** Stores a patrol's examine decision and opinion (the head's under headExamine, headOpinion). */
    JsonObject examine(String by, JsonObject request) throws Refused {
        JsonObject oper = find("oper", "operId", request);
        oper.add(by.isEmpty() ? "examine" : by + "Examine", request.get("examine"));
        oper.add(by.isEmpty() ? "opinion" : by + "Opinion", request.get("opinion"));
        return oper;
    }

    /**
     * One page of a table: the records that match each non-empty request field they carry,
     * then page pageNum (from 1) of pageSize, as {list, total, pageNum, pageSize, hasNextPage}.
     */
    JsonObject page(String table, JsonObject request) {
        JsonArray matching = new JsonArray();
        for (JsonElement element : tables.getAsJsonArray(table)) {
            JsonObject record = element.getAsJsonObject();
            boolean keep = true;
            for (Map.Entry<String, JsonElement> field : request.entrySet()) {
                String want = field.getValue().isJsonNull() ? "" : field.getValue().getAsString();
                if (!want.isEmpty() && record.has(field.getKey())
                        && !record.get(field.getKey()).getAsString().equals(want)) keep = false;
            }
            if (keep) matching.add(record);
        }
        int pageNum = request.has("pageNum") ? request.get("pageNum").getAsInt() : 1;
        int pageSize = request.has("pageSize") ? request.get("pageSize").getAsInt() : 20;
        JsonArray list = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(matching.size(), pageNum * pageSize); i++) list.add(matching.get(i));
        JsonObject page = new JsonObject();
        page.add("list", list);
        page.addProperty("total", matching.size());
        page.addProperty("pageNum", pageNum);
        page.addProperty("pageSize", pageSize);
        page.addProperty("hasNextPage", pageNum * pageSize < matching.size());
        return page;
    }

    /** By hand: StandInServer [seed file] [port]; prints the base URL that the app is pointed at. */
    public static void main(String[] args) throws IOException {
        StandInServer server = new StandInServer(Paths.get(args.length > 0 ? args[0] : "stubs/server/seed.json"));
        System.out.println(server.start(args.length > 1 ? Integer.parseInt(args[1]) : 8080));
    }
}
