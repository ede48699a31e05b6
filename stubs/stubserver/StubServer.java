/*
 * Stand-in for the app's own server, which we can't have here: a small HTTP server on loopback
 * (the JDK's HttpServer plus Gson) serving the endpoints that data/PlMetadataService,
 * PlFunctionService, PlDataService, PlSupportService, EntrySyncService and InvoiceSyncService
 * declare. Every answer is computed from what earlier requests stored; data lives in memory for
 * the run (files as bytes). The purchase and promo-code endpoints belong to a licence server and
 * always refuse. Paths are served with or without the /core/api/v1 prefix of HttpHelper's base URL.
 *
 * Start: java -cp "target/classes:$(cat target/cp.txt)" stubserver.StubServer [port]
 * Tests: int port = StubServer.start(0).port(); ... server.stop();
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class StubServer {
    static final String BASE_PATH = "/core/api/v1";

    private final HttpServer http;
    private final Store store = new Store();
    private final Gson gson = new Gson();
    private final List<Route> routes = new ArrayList<>();

    private StubServer(HttpServer http) {
        this.http = http;
        Endpoints.register(this);
        http.createContext("/", this::handle);
    }

    /** Starts the server on 127.0.0.1; port 0 picks a free one (see {@link #port()}). */
    public static StubServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        StubServer server = new StubServer(http);
        http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL the app's services are built on, pointing at this server. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + BASE_PATH + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8085;
        StubServer server = start(port);
        System.out.println("Stub server listening on " + server.baseUrl());
    }

    // ---- routing -------------------------------------------------------------------------

    interface Handler {
        Reply handle(Request request) throws HttpError;
    }

    static final class Route {
        final String method;
        final String[] pattern;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.pattern = pattern.split("/");
            this.handler = handler;
        }

        Map<String, String> match(String method, String[] segments) {
            if (!this.method.equals(method) || segments.length != pattern.length) return null;
            Map<String, String> vars = new LinkedHashMap<>();
            for (int i = 0; i < pattern.length; i++) {
                if (pattern[i].startsWith("{")) vars.put(pattern[i].substring(1, pattern[i].length() - 1), segments[i]);
                else if (!pattern[i].equals(segments[i])) return null;
            }
            return vars;
        }
    }

    void route(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler));
    }

    Store store() {
        return store;
    }

    Gson gson() {
        return gson;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith(BASE_PATH)) path = path.substring(BASE_PATH.length());
            while (path.startsWith("/")) path = path.substring(1);
            while (path.endsWith("/")) path = path.substring(0, path.length() - 1);
            String[] segments = path.split("/");
            reply = null;
            for (Route route : routes) {
                Map<String, String> vars = route.match(exchange.getRequestMethod(), segments);
                if (vars == null) continue;
                Request request = new Request(exchange, vars, readAll(exchange.getRequestBody()));
                synchronized (store) {
                    reply = route.handler.handle(request);
                }
                break;
            }
            if (reply == null) throw new HttpError(404, "E000404", "no such endpoint: " + exchange.getRequestMethod() + " " + path);
        } catch (HttpError e) {
            JsonObject error = new JsonObject();
            error.addProperty("errorCode", e.code);
            error.addProperty("message", e.getMessage());
            reply = Reply.json(e.status, error);
        } catch (RuntimeException e) {
            JsonObject error = new JsonObject();
            error.addProperty("errorCode", "E000400");
            error.addProperty("message", String.valueOf(e));
            reply = Reply.json(400, error);
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    // ---- requests and replies ----------------------------------------------------------------

    static final class HttpError extends Exception {
        final int status;
        final String code;

        HttpError(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    final class Request {
        final HttpExchange exchange;
        final Map<String, String> vars;
        final byte[] body;

        Request(HttpExchange exchange, Map<String, String> vars, byte[] body) {
            this.exchange = exchange;
            this.vars = vars;
            this.body = body;
        }

        String var(String name) {
            return vars.get(name);
        }

        String header(String name) {
            String value = exchange.getRequestHeaders().getFirst(name);
            return value == null ? "" : value;
        }

        String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        JsonElement json() {
            return JsonParser.parseString(text());
        }

        JsonObject object() {
            return json().getAsJsonObject();
        }

        /** A @Body String sent through the Gson converter arrives as a JSON string literal. */
        String bodyString() {
            String text = text().trim();
            if (text.startsWith("\"")) {
                JsonElement element = JsonParser.parseString(text);
                if (element.isJsonPrimitive()) return element.getAsString();
            }
            return text;
        }

        /** The signed-in account from the uid and pin headers; records the calling device. */
        Store.Account account() throws HttpError {
            Store.Account account = store.accounts.get(header("uid"));
            if (account == null) throw new HttpError(401, "A001001", "unknown user");
            if (!account.pin.equals(header("pin"))) throw new HttpError(401, "A001002", "pin mismatch");
            account.seeDevice(header("did"), header("devicemodel"));
            return account;
        }

        /** The "payload" part (or the first part) of a multipart/form-data body. */
        Store.Content multipartPayload() throws HttpError {
            String type = header("Content-Type");
            int at = type.indexOf("boundary=");
            if (at < 0) throw new HttpError(400, "E000400", "not multipart");
            String boundary = type.substring(at + "boundary=".length()).replace("\"", "");
            byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int start = indexOf(body, delimiter, 0);
            Store.Content first = null;
            while (start >= 0) {
                int headersStart = start + delimiter.length + 2;
                int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
                int next = indexOf(body, delimiter, headersStart);
                if (headersEnd < 0 || next < 0) break;
                String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
                byte[] data = java.util.Arrays.copyOfRange(body, headersEnd + 4, next - 2);
                Store.Content part = new Store.Content(param(headers, "filename"), data);
                if ("payload".equals(param(headers, "name"))) return part;
                if (first == null) first = part;
                start = next;
            }
            if (first == null) throw new HttpError(400, "E000400", "no part in multipart body");
            return first;
        }
    }

    private static String param(String headers, String name) {
        int at = headers.indexOf(" " + name + "=\"");
        if (at < 0) at = headers.indexOf(";" + name + "=\"");
        if (at < 0) return "";
        int from = at + name.length() + 3;
        return headers.substring(from, headers.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (data[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Reply json(int status, JsonElement element) {
            return new Reply(status, "application/json", element.toString().getBytes(StandardCharsets.UTF_8));
        }

        static Reply json(JsonElement element) {
            return json(200, element);
        }

        static Reply of(boolean value) {
            return json(new JsonPrimitive(value));
        }

        static Reply of(Number value) {
            return json(new JsonPrimitive(value));
        }

        static Reply of(String value) {
            return json(new JsonPrimitive(value));
        }

        static Reply bytes(byte[] data) {
            return new Reply(200, "application/octet-stream", data);
        }
    }

    // ---- helpers shared by the endpoints ------------------------------------------------------

    static JsonArray array(Iterable<? extends JsonElement> elements) {
        JsonArray array = new JsonArray();
        for (JsonElement element : elements) array.add(element);
        return array;
    }

    static String string(JsonObject object, String name) {
        JsonElement element = object.get(name);
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }

    static String newId() {
        return UUID.randomUUID().toString();
    }

    static String lower(String text) {
        return text.toLowerCase(Locale.ROOT);
    }

    static void removeIf(Iterator<?> iterator, java.util.function.Predicate<Object> test) {
        while (iterator.hasNext()) if (test.test(iterator.next())) iterator.remove();
    }
}
