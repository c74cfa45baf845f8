// Stand-in for the app's REST backend: a small working server on the JDK's HttpServer, bound to
// 127.0.0.1. It keeps its state in memory, loaded from the seed files in stubs/backend/seed/, and
// answers in the envelope the app reads: status, message, data (and a top-level token where read),
// and serves by GET the files that its replies name.
package com.talvalix.health.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class Backend {

    /** One endpoint: computes the reply from the state and the request. */
    public interface Handler {
        JsonObject handle(Request request) throws Exception;
    }

    /** What a handler sees of a request. */
    public static class Request {
        public String method;
        public String path;
        public Map<String, String> query = new HashMap<>();
        public Map<String, String> headers = new HashMap<>();
        public byte[] rawBody = new byte[0];
        /** The JSON body of a POST, or an empty object. */
        public JsonObject body = new JsonObject();
        /** The account that the request's token belongs to, or null. */
        public String account;

        /** A value from the JSON body or, failing that, the query. */
        public String param(String name) {
            JsonElement e = body.get(name);
            if (e != null && !e.isJsonNull()) {
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return query.get(name);
        }
    }

    public static final Gson GSON = new Gson();

    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final Map<String, Boolean> tokenChecked = new HashMap<>();
    /** Issued tokens and their accounts. */
    private final Map<String, String> tokens = new HashMap<>();
    /**
     * Files served by GET at their path, with their content type: each seed's "files" (path →
     * {type, base64}, or the path of another entry whose file it shares) and the uploads.
     */
    final Map<String, String> fileTypes = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    private HttpServer server;

    public final AccountRoutes account = new AccountRoutes();
    public final PatientsRoutes patients = new PatientsRoutes();
    public final CommunicationRoutes communication = new CommunicationRoutes();
    public final MemberRoutes members = new MemberRoutes();
    public final MessageRoutes messages = new MessageRoutes();
    public final EduRoutes edu = new EduRoutes();

    private static Backend shared;

    /**
     * The one stand-in of this JVM, started on a free port on first use; the system property
     * health.manager.base_url, which ApiURL reads, then points the app at it.
     */
    public static synchronized Backend shared() {
        if (shared == null) {
            try {
                shared = new Backend().start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("health.manager.base_url", shared.baseUrl());
        }
        return shared;
    }

    public Backend() {
        account.register(this);
        patients.register(this);
        communication.register(this);
        members.register(this);
        messages.register(this);
        edu.register(this);
        reset();
    }

    /** Loads every area's state from its seed file again, and forgets issued tokens. */
    public synchronized void reset() {
        tokens.clear();
        fileTypes.clear();
        files.clear();
        account.load(seed("account"));
        patients.load(seed("patients"));
        communication.load(seed("communication"));
        members.load(seed("members"));
        messages.load(seed("messages"));
        edu.load(seed("edu"));
    }

    /** Starts on 127.0.0.1 and the given port (0: any free one). */
    public Backend start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        return this;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Registers a handler; with tokenRequired, a request without a valid token gets status 9996. */
    public void route(String method, String path, boolean tokenRequired, Handler handler) {
        routes.put(method + " " + path, handler);
        tokenChecked.put(method + " " + path, tokenRequired);
    }

    public synchronized String issueToken(String account) {
        String token = java.util.UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, account);
        return token;
    }

    public synchronized void revokeToken(String token) {
        tokens.remove(token);
    }

    public synchronized String accountOf(String token) {
        return token == null ? null : tokens.get(token);
    }

    public static JsonObject ok(Object data) {
        JsonObject reply = envelope("200", "成功");
        reply.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return reply;
    }

    public static JsonObject fail(String status, String message) {
        JsonObject reply = envelope(status, message);
        reply.add("data", com.google.gson.JsonNull.INSTANCE);
        return reply;
    }

    private static JsonObject envelope(String status, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        reply.addProperty("message", message);
        return reply;
    }

    /** The area's seed; its files are served from now on. */
    private JsonObject seed(String area) {
        InputStream in = Backend.class.getResourceAsStream("/seed/" + area + ".json");
        if (in == null) {
            return new JsonObject();
        }
        JsonObject seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject list = seed.has("files") ? seed.getAsJsonObject("files") : new JsonObject();
        for (Map.Entry<String, JsonElement> file : list.entrySet()) {
            JsonElement value = file.getValue();
            JsonObject f = value.isJsonPrimitive() ? list.getAsJsonObject(value.getAsString()) : value.getAsJsonObject();
            fileTypes.put(file.getKey(), f.get("type").getAsString());
            files.put(file.getKey(), Base64.getDecoder().decode(f.get("base64").getAsString()));
        }
        return seed;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] file;
        String type;
        synchronized (this) {
            file = "GET".equals(exchange.getRequestMethod()) ? files.get(path) : null;
            type = fileTypes.get(path);
        }
        if (file != null) {
            send(exchange, 200, type, file);
            return;
        }
        int code = 200;
        JsonObject reply;
        try {
            Request request = read(exchange);
            String key = request.method + " " + request.path;
            Handler handler = routes.get(key);
            if (handler == null) {
                code = 404;
                reply = fail("404", "no such endpoint: " + key);
            } else {
                synchronized (this) {
                    request.account = accountOf(request.headers.get("token"));
                    if (tokenChecked.get(key) && request.account == null) {
                        reply = fail("9996", "登录已过期，请重新登录");
                    } else {
                        reply = handler.handle(request);
                    }
                }
            }
        } catch (Exception e) {
            code = 500;
            reply = fail("500", String.valueOf(e));
        }
        send(exchange, code, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Request read(HttpExchange exchange) throws IOException {
        Request request = new Request();
        request.method = exchange.getRequestMethod();
        request.path = exchange.getRequestURI().getPath();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                request.query.put(name, value);
            }
        }
        exchange.getRequestHeaders().forEach((name, values) -> request.headers.put(name.toLowerCase(), values.get(0)));
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        exchange.getRequestBody().transferTo(buffer);
        request.rawBody = buffer.toByteArray();
        String type = request.headers.getOrDefault("content-type", "");
        if (type.startsWith("application/json") && request.rawBody.length > 0) {
            JsonElement body = JsonParser.parseString(new String(request.rawBody, StandardCharsets.UTF_8));
            if (body.isJsonObject()) {
                request.body = body.getAsJsonObject();
            }
        }
        return request;
    }
}
