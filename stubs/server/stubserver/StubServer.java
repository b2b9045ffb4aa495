package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app's API server (stubs/, never part of the app): serves the paths of
 * ApiEndpoints on 127.0.0.1 from an in-memory Store seeded from the *.json files in stubs/data/.
 *
 * To add an area: write a class implementing {@link Area} whose register() maps each path to a
 * handler (server.get/post/delete(path, handler); a handler reads the Request, works on the Store
 * and returns the JSON body, or throws Failure for an HTTP error), add one line for it to AREAS
 * below, and put its seed rows in stubs/data/&lt;area&gt;.json (each top-level key is a table; rows
 * of a table named in several files are joined).
 */
public class StubServer {

    private static final Area[] AREAS = {
            new AccountArea(),
            new MeetingsArea(),
            new VisitorsArea(),
            new FeaturesArea(),
            new BoardArea(),
    };

    private static final Gson GSON = new Gson();

    /** Maps each path of an area to its handler. */
    public interface Area {
        void register(StubServer server);
    }

    /** Answers one call; the returned object is the JSON body of a 200 response. */
    public interface Handler {
        Object handle(Request request, Store store) throws Exception;
    }

    /** Thrown by a handler to answer with an HTTP error and {"message": ...}. */
    public static class Failure extends RuntimeException {
        final int status;

        public Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private final Map<String, Handler> routes = new HashMap<>();
    private final Store store = new Store();
    private HttpServer http;

    public void get(String path, Handler handler) {
        routes.put("GET " + path, handler);
    }

    public void post(String path, Handler handler) {
        routes.put("POST " + path, handler);
    }

    public void delete(String path, Handler handler) {
        routes.put("DELETE " + path, handler);
    }

    /** Starts a server on 127.0.0.1 at port (0 picks a free one), seeded afresh. */
    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer();
        server.seed();
        for (Area area : AREAS)
            area.register(server);
        server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.http.createContext("/", server::answer);
        server.http.start();
        return server;
    }

    /** The base URL to give the app, ending in "/". */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public Store store() {
        return store;
    }

    /** Puts the data back as seeded, so each test starts from the same data. */
    public void reset() throws IOException {
        synchronized (store) {
            store.clear();
            seed();
        }
    }

    public void stop() {
        http.stop(0);
    }

    /** Loads every *.json file that sits beside account.json on the class path. */
    private void seed() throws IOException {
        File dir;
        try {
            dir = new File(StubServer.class.getResource("/account.json").toURI()).getParentFile();
        } catch (URISyntaxException e) {
            throw new IOException(e);
        }
        File[] files = dir.listFiles((parent, name) -> name.endsWith(".json"));
        Arrays.sort(files);
        for (File file : files)
            try (Reader reader = new InputStreamReader(Files.newInputStream(file.toPath()), StandardCharsets.UTF_8)) {
                store.load(reader);
            }
    }

    private void answer(HttpExchange exchange) throws IOException {
        int status = 200;
        Object body;
        try {
            Request request = new Request(exchange);
            Handler handler = routes.get(request.method + " " + request.path);
            // The key is taken as sent: the server only needs it to be there.
            if (request.header("ENG-API") == null)
                throw new Failure(401, "Unauthorized");
            if (handler == null)
                throw new Failure(404, "No such call: " + request.method + " " + request.path);
            synchronized (store) {
                body = handler.handle(request, store);
            }
        } catch (Failure failure) {
            status = failure.status;
            body = message(failure.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            body = message(String.valueOf(e));
        }
        byte[] out = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    /** {"message": text}, the answer most calls give. */
    public static JsonObject message(String text) {
        JsonObject body = new JsonObject();
        body.addProperty("message", text);
        return body;
    }

    /** Runs the stand-in on its own: the port is the first argument, 8089 by default. */
    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("API stand-in at " + server.url() + " (run the app with -Dengage.api.url=" + server.url() + ")");
    }
}
