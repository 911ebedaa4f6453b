/*
 * STAND-IN BACKEND. This server stands in for the app's own REST backend (the host written in
 * app.data.ApiUrls, ".../rest-api//v100/"), which can't be had. It serves every endpoint that
 * the Retrofit interfaces in app/network/api declare, with the JSON keys the app's Gson models
 * read, and does the real work on an in-memory copy of the seed data in /stub-seed.json
 * (stubs/server/resources). Billing and Firebase sign-in are not rebuilt: store_payment_info only
 * records an unpaid payment and answers the user's subscription status, and firebase_auth signs in
 * (or creates) a user for the given uid.
 *
 * Run:   java -cp <classes>:<resources>:gson-2.10.1.jar stub.server.BackendServer [port] [host]
 *        (default 8089 on 127.0.0.1); base URL http://127.0.0.1:8089/rest-api/v100/
 * Tests: BackendServer s = BackendServer.start(0); ... s.baseUrl() ... s.stop();
 * Seeded users: paid@example.com / secret1 (active subscription),
 *               free@example.com / secret2 (no subscription).
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

/**
 * The HTTP side: routes /rest-api/v100/&lt;endpoint&gt; (a doubled slash is tolerated) to {@link Store},
 * refuses API calls without an API-KEY header (401), and serves /files/*, /uploads/* and a
 * placeholder PNG for /images/*. URL values in replies ("…url", "…link" keys) that are
 * site-relative are made absolute with the request's Host.
 */
public final class BackendServer {
    public static final int DEFAULT_PORT = 8089;
    public static final String BASE_PATH = "/rest-api/v100/";

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");

    private record Route(String method, Function<Req, Store.Reply> handler) {}

    private final HttpServer server;
    private final ExecutorService executor;
    private final Store store;
    private final String host;
    private final Map<String, Route> routes = new HashMap<>();

    private BackendServer(String host, int port) throws IOException {
        this.host = host;
        this.store = new Store(loadSeed());
        defineRoutes();
        server = HttpServer.create(new InetSocketAddress(host, port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free port. */
    public static BackendServer start(int port) {
        return start("127.0.0.1", port);
    }

    public static BackendServer start(String host, int port) {
        try {
            return new BackendServer(host, port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** e.g. "http://127.0.0.1:8089/rest-api/v100/" (ends in '/', as Retrofit needs). */
    public String baseUrl() {
        String h = host.equals("0.0.0.0") ? "127.0.0.1" : host;
        return "http://" + h + ":" + port() + BASE_PATH;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The in-memory data behind this instance (for tests that want to look at stored state). */
    Store store() {
        return store;
    }

    /** The payments store_payment_info recorded (for tests). */
    public java.util.List<JsonObject> payments() {
        return store.payments();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        String host = args.length > 1 ? args[1] : "127.0.0.1";
        BackendServer s = start(host, port);
        System.out.println("Stub backend listening: " + s.baseUrl() + " (Ctrl+C to stop)");
    }

    private static JsonObject loadSeed() throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("/stub-seed.json")) {
            if (in == null) throw new IOException("/stub-seed.json is not on the class path");
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private void get(String path, Function<Req, Store.Reply> h) { routes.put(path, new Route("GET", h)); }

    private void post(String path, Function<Req, Store.Reply> h) { routes.put(path, new Route("POST", h)); }

    /** One line per endpoint of app/network/api, with the params that interface sends. */
    private void defineRoutes() {
        Store st = store;
        get("config", r -> st.config());                                                        // ConfigService
        get("all_genre", r -> st.allGenres());                                                  // GenreService
        get("all_country", r -> st.allCountries());                                             // CountryService
        get("home_content_for_android", r -> st.home());                                        // HomeService
        get("movies", r -> st.movies(r.integer("page", 1)));                                    // MovieService
        get("content_by_genre_id", r -> st.byGenre(r.str("id"), r.integer("page", 1)));
        get("content_by_country_id", r -> st.byCountry(r.str("id"), r.integer("page", 1)));
        get("tvseries", r -> st.tvSeries(r.integer("page", 1)));                                // TvSeriesService
        get("all_tv_channel_by_category", r -> st.tvByCategory());                              // TvChannelService
        get("featured_tv_channel", r -> st.featuredChannels(r.integer("page", 1)));
        get("single_details", r -> st.singleDetails(r.str("type"), r.str("id")));               // DetailsService
        get("search", r -> st.search(r.str("q"), r.str("type"), r.integer("range_from", 0),    // SearchService
                r.integer("range_to", 0), r.integer("tv_category_id", 0), r.integer("genre_id", 0), r.integer("country_id", 0)));
        get("all_package", r -> st.allPackages());                                              // PackageService
        post("login", r -> st.login(r.str("email"), r.str("password")));                        // LoginService
        post("signup", r -> st.signup(r.str("email"), r.str("password"), r.str("name")));       // SignupService
        post("firebase_auth", r -> st.firebaseAuth(r.str("uid"), r.str("phone"), r.str("email"), // FirebaseAuthService
                r.str("name"), r.str("image_url")));
        post("password_reset", r -> st.passwordReset(r.str("email")));                         // PasswordResetService
        post("update_profile", r -> st.updateProfile(r.str("id"), r.str("name"), r.str("email"), // ProfileService
                r.str("password"), r.str("gender"), r.str("photo"), r.uploads.get("photo")));
        post("deactivate_account", r -> st.deactivate(r.str("id"), r.str("password"), r.str("reason"))); // AccountService
        get("favorite", r -> st.favorites(r.str("user_id"), r.integer("page", 1)));             // FavoriteService
        get("add_favorite", r -> st.addFavorite(r.str("user_id"), r.str("videos_id")));
        get("remove_favorite", r -> st.removeFavorite(r.str("user_id"), r.str("videos_id")));
        get("verify_favorite_list", r -> st.verifyFavorite(r.str("user_id"), r.str("videos_id")));
        get("all_comments", r -> st.allComments(r.str("id")));                                  // ReplayService
        get("all_replay", r -> st.allReplies(r.str("id")));
        post("comments", r -> st.postComment(r.str("videos_id"), r.str("user_id"), r.str("comment")));
        post("add_replay", r -> st.addReply(r.str("videos_id"), r.str("user_id"), r.str("comment"), r.str("comments_id")));
        get("check_user_subscription_status", r -> st.subscriptionStatus(r.str("user_id")));    // SubscriptionService
        get("subscription_history", r -> st.subscriptionHistory(r.str("user_id")));
        post("store_payment_info", r -> st.storePayment(r.str("plan_id"), r.str("user_id"),     // PaymentService
                r.str("paid_amount"), r.str("payment_info"), r.str("payment_method")));
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Req req = new Req(ex);
            String path = req.path;
            if (path.startsWith("/files/")) {
                serveFile(ex, store.file(path.substring(7)));
            } else if (path.startsWith("/uploads/")) {
                serveFile(ex, store.upload(path.substring(9)));
            } else if (path.startsWith("/images/")) {
                serveFile(ex, new Store.Served("image/png", PNG));
            } else if (path.startsWith(BASE_PATH)) {
                api(ex, req, path.substring(BASE_PATH.length()).replaceAll("/+$", ""));
            } else {
                json(ex, 404, Store.message("error", "Unknown path " + path));
            }
        } catch (IllegalArgumentException e) {
            json(ex, 400, Store.message("error", "Bad request: " + e.getMessage()));
        } catch (RuntimeException e) {
            e.printStackTrace();
            json(ex, 500, Store.message("error", "Server error: " + e));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, Req req, String endpoint) throws IOException {
        Route route = routes.get(endpoint);
        if (route == null) {
            json(ex, 404, Store.message("error", "Unknown endpoint " + endpoint));
            return;
        }
        String key = ex.getRequestHeaders().getFirst("API-KEY");
        if (key == null || key.isBlank()) {
            json(ex, 401, Store.message("error", "API-KEY header is required."));
            return;
        }
        if (!route.method().equals(req.method)) {
            ex.getResponseHeaders().set("Allow", route.method());
            json(ex, 405, Store.message("error", endpoint + " takes " + route.method()));
            return;
        }
        Store.Reply reply = route.handler().apply(req);
        json(ex, reply.code(), absolute(reply.body(), origin(ex)));
    }

    private String origin(HttpExchange ex) {
        String h = ex.getRequestHeaders().getFirst("Host");
        return "http://" + (h == null || h.isBlank() ? "127.0.0.1:" + port() : h);
    }

    /** Copy of {@code e} where site-relative values of "…url"/"…link" keys get {@code origin} in front. */
    private static JsonElement absolute(JsonElement e, String origin) {
        if (e.isJsonArray()) {
            com.google.gson.JsonArray out = new com.google.gson.JsonArray();
            e.getAsJsonArray().forEach(x -> out.add(absolute(x, origin)));
            return out;
        }
        if (!e.isJsonObject()) return e;
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
            JsonElement v = en.getValue();
            boolean urlKey = en.getKey().endsWith("url") || en.getKey().endsWith("link");
            if (urlKey && v.isJsonPrimitive() && v.getAsString().startsWith("/")) {
                out.addProperty(en.getKey(), origin + v.getAsString());
            } else {
                out.add(en.getKey(), absolute(v, origin));
            }
        }
        return out;
    }

    private static void json(HttpExchange ex, int code, JsonElement body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(ex, code, bytes, 0, bytes.length);
    }

    /** Serves a file, honouring a single "Range: bytes=a-b" (so download managers can resume). */
    private static void serveFile(HttpExchange ex, Store.Served f) throws IOException {
        if (f == null) {
            json(ex, 404, Store.message("error", "No such file"));
            return;
        }
        byte[] b = f.bytes();
        ex.getResponseHeaders().set("Content-Type", f.contentType());
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        String range = ex.getRequestHeaders().getFirst("Range");
        if (range != null && range.startsWith("bytes=") && !range.contains(",")) {
            String[] ab = range.substring(6).split("-", -1);
            try {
                int from, to;
                if (ab[0].isEmpty()) { // suffix range: the last N bytes
                    from = Math.max(0, b.length - Integer.parseInt(ab[1]));
                    to = b.length - 1;
                } else {
                    from = Integer.parseInt(ab[0]);
                    to = ab[1].isEmpty() ? b.length - 1 : Math.min(Integer.parseInt(ab[1]), b.length - 1);
                }
                if (from >= b.length || from > to) {
                    ex.getResponseHeaders().set("Content-Range", "bytes */" + b.length);
                    send(ex, 416, new byte[0], 0, 0);
                    return;
                }
                ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + b.length);
                send(ex, 206, b, from, to - from + 1);
                return;
            } catch (NumberFormatException ignored) {
                // malformed range: fall through to the whole file
            }
        }
        send(ex, 200, b, 0, b.length);
    }

    private static void send(HttpExchange ex, int code, byte[] b, int off, int len) throws IOException {
        if (ex.getRequestMethod().equalsIgnoreCase("HEAD")) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(len));
            ex.sendResponseHeaders(code, -1);
            return;
        }
        ex.sendResponseHeaders(code, len == 0 ? -1 : len);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(b, off, len);
        }
    }
}
