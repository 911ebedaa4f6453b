/*
 * Builds all state once in the constructor from a deep copy of the seed: each section becomes a
 * list of JsonObject records, users without a status become active, files get text bytes or a
 * generated payload, and new ids continue after the highest numeric seed id. Endpoint methods
 * filter those lists, order videos by numeric id with the newest first, cut pages of PAGE_SIZE,
 * and reshape each record through the private shape builders. Failures mostly come back as HTTP
 * 200 with status "error"; only singleDetails and storePayment answer 404, and an unknown detail
 * type gets 400.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * The stand-in backend's data and rules, all in memory. It starts from a copy of the seed file and
 * every write changes only this instance. Each public method answers one endpoint with the JSON
 * the app's Gson models read. URLs are kept site-relative ("/files/x") here; the server makes them
 * absolute when it writes the reply. Methods are synchronized: the HTTP server is multi-threaded.
 */
final class Store {
    static final int PAGE_SIZE = 10;

    /** A file the server serves under /files/ or /uploads/. */
    record Served(String contentType, byte[] bytes) {}

    /** An endpoint's answer: HTTP status and JSON body. */
    record Reply(int code, JsonElement body) {
        static Reply ok(JsonElement body) { return new Reply(200, body); }
    }

    private final JsonObject config;
    private final List<JsonObject> genres, countries, tvCategories, channels, videos, stars, packages;
    private final List<JsonObject> users, subscriptions, comments, replies;
    private final List<JsonObject> payments = new ArrayList<>();
    private final Map<String, List<String>> favorites = new LinkedHashMap<>();
    private final Map<String, Served> files = new LinkedHashMap<>();
    private final Map<String, Served> uploads = new LinkedHashMap<>();
    private int nextUser, nextComment, nextReply, nextPayment = 1, nextUpload = 1;

    Store(JsonObject seedOriginal) {
        JsonObject seed = seedOriginal.deepCopy();
        config = seed.getAsJsonObject("config");
        genres = list(seed, "genres");
        countries = list(seed, "countries");
        tvCategories = list(seed, "tv_categories");
        channels = list(seed, "channels");
        videos = list(seed, "videos");
        stars = list(seed, "stars");
        packages = list(seed, "packages");
        users = list(seed, "users");
        subscriptions = list(seed, "subscriptions");
        comments = list(seed, "comments");
        replies = list(seed, "replies");
        for (JsonObject u : users) if (!u.has("status")) u.addProperty("status", "active");
        if (seed.has("favorites")) {
            for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("favorites").entrySet()) {
                favorites.put(e.getKey(), strings(e.getValue().getAsJsonArray()));
            }
        }
        if (seed.has("files")) {
            for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("files").entrySet()) {
                JsonObject f = e.getValue().getAsJsonObject();
                byte[] bytes;
                if (f.has("text")) {
                    bytes = f.get("text").getAsString().getBytes(StandardCharsets.UTF_8);
                } else { // a generated, deterministic payload of the given size
                    bytes = new byte[f.get("size").getAsInt()];
                    for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) (i * 31 + 7);
                }
                files.put(e.getKey(), new Served(s(f, "type"), bytes));
            }
        }
        nextUser = maxId(users) + 1;
        nextComment = maxId(comments) + 1;
        nextReply = maxId(replies) + 1;
    }

    // ---------------------------------------------------------------- files

    synchronized Served file(String name) { return files.get(name); }

    synchronized Served upload(String name) { return uploads.get(name); }

    // ---------------------------------------------------------------- catalogue

    synchronized Reply config() {
        JsonObject out = new JsonObject();
        for (String k : new String[] {"app_config", "payment_config", "apk_version_info", "ads_config"}) {
            out.add(k, config.get(k).deepCopy());
        }
        out.add("genre", map(genres, this::genreShort));
        out.add("country", map(countries, this::countryShort));
        out.add("tv_category", map(tvCategories, c -> obj("live_tv_category_id", s(c, "id"),
                "live_tv_category", s(c, "title"), "live_tv_category_desc", s(c, "description"),
                "status", "1", "slug", slug(c, "title"))));
        return Reply.ok(out);
    }

    synchronized Reply allGenres() { return Reply.ok(map(genres, this::genreFull)); }

    synchronized Reply allCountries() { return Reply.ok(map(countries, this::countryFull)); }

    synchronized Reply home() {
        JsonObject slider = new JsonObject();
        slider.addProperty("slider_type", s(config, "slider_type").isEmpty() ? "image" : s(config, "slider_type"));
        slider.add("slide", map(filter(videos, v -> bool(v, "slider")), this::slide));
        JsonObject out = new JsonObject();
        out.add("slider", slider);
        out.add("all_country", map(countries, this::countryFull));
        out.add("all_genre", map(genres, this::genreFull));
        out.add("featured_tv_channel", map(filter(channels, c -> bool(c, "featured")), this::channel));
        out.add("latest_movies", map(newest(filter(videos, v -> !isSeries(v))).stream().limit(PAGE_SIZE).toList(), this::summary));
        out.add("latest_tvseries", map(newest(filter(videos, this::isSeries)).stream().limit(PAGE_SIZE).toList(), this::summary));
        JsonArray features = new JsonArray();
        for (JsonObject g : filter(genres, g -> bool(g, "featured"))) {
            JsonObject f = genreFull(g);
            f.remove("image_url");
            f.add("videos", map(newest(filter(videos, v -> ids(v, "genres").contains(s(g, "id")))).stream().limit(PAGE_SIZE).toList(), this::summary));
            features.add(f);
        }
        out.add("features_genre_and_movie", features);
        return Reply.ok(out);
    }

    synchronized Reply movies(int page) { return Reply.ok(page(newest(filter(videos, v -> !isSeries(v))), page, this::summary)); }

    synchronized Reply tvSeries(int page) { return Reply.ok(page(newest(filter(videos, this::isSeries)), page, this::summary)); }

    synchronized Reply byGenre(String genreId, int page) {
        return Reply.ok(page(newest(filter(videos, v -> ids(v, "genres").contains(genreId))), page, this::summary));
    }

    synchronized Reply byCountry(String countryId, int page) {
        return Reply.ok(page(newest(filter(videos, v -> ids(v, "countries").contains(countryId))), page, this::summary));
    }

    synchronized Reply tvByCategory() {
        return Reply.ok(map(tvCategories, c -> {
            JsonObject o = obj("live_tv_category_id", s(c, "id"), "title", s(c, "title"), "description", s(c, "description"));
            o.add("channels", map(filter(channels, ch -> s(ch, "category_id").equals(s(c, "id"))), this::channel));
            return o;
        }));
    }

    synchronized Reply featuredChannels(int page) {
        return Reply.ok(page(filter(channels, c -> bool(c, "featured")), page, this::channel));
    }

    synchronized Reply allPackages() {
        return Reply.ok(obj("package", map(packages, p -> obj("plan_id", s(p, "id"), "title", s(p, "name"),
                "name", s(p, "name"), "day", s(p, "day"), "price", s(p, "price"), "status", "1"))));
    }

    /**
     * type movie/tvseries/tv (empty or "all" = every kind). genre_id, country_id and the year range
     * only match videos, tv_category_id only matches channels; 0 means "no filter". A filter on a
     * property a kind does not have leaves that kind's list empty.
     */
    synchronized Reply search(String q, String type, int rangeFrom, int rangeTo, int tvCategoryId, int genreId, int countryId) {
        String query = q.toLowerCase(Locale.ROOT);
        String t = type.toLowerCase(Locale.ROOT);
        boolean all = t.isEmpty() || t.equals("all");
        boolean videoFilters = genreId > 0 || countryId > 0 || rangeFrom > 0 || rangeTo > 0;
        Predicate<JsonObject> videoMatch = v -> s(v, "title").toLowerCase(Locale.ROOT).contains(query)
                && tvCategoryId <= 0
                && (genreId <= 0 || ids(v, "genres").contains(String.valueOf(genreId)))
                && (countryId <= 0 || ids(v, "countries").contains(String.valueOf(countryId)))
                && (rangeFrom <= 0 || year(v) >= rangeFrom)
                && (rangeTo <= 0 || year(v) <= rangeTo);
        JsonObject out = new JsonObject();
        out.add("movie", all || t.equals("movie")
                ? map(newest(filter(videos, v -> !isSeries(v) && videoMatch.test(v))), this::summary) : new JsonArray());
        out.add("tvseries", all || t.equals("tvseries")
                ? map(newest(filter(videos, v -> isSeries(v) && videoMatch.test(v))), this::summary) : new JsonArray());
        out.add("tv_channels", (all || t.equals("tv") || t.equals("tv_channel") || t.equals("live_tv")) && !videoFilters
                ? map(filter(channels, c -> s(c, "name").toLowerCase(Locale.ROOT).contains(query)
                        && (tvCategoryId <= 0 || s(c, "category_id").equals(String.valueOf(tvCategoryId)))), this::channel)
                : new JsonArray());
        return Reply.ok(out);
    }

    synchronized Reply singleDetails(String type, String id) {
        switch (type) {
            case "movie", "tvseries" -> {
                JsonObject v = byId(videos, id);
                if (v == null || isSeries(v) != type.equals("tvseries")) return notFound("No " + type + " with id " + id);
                return Reply.ok(detail(v));
            }
            case "tv" -> {
                JsonObject c = byId(channels, id);
                return c == null ? notFound("No tv channel with id " + id) : Reply.ok(channelDetail(c));
            }
            default -> {
                return new Reply(400, message("error", "type must be movie, tvseries or tv"));
            }
        }
    }

    // ---------------------------------------------------------------- accounts

    synchronized Reply login(String email, String password) {
        JsonObject u = userByEmail(email);
        if (u == null || !s(u, "password").equals(password)) return Reply.ok(message("error", "Email or password is wrong."));
        if (deactivated(u)) return Reply.ok(message("error", "This account has been deactivated."));
        return Reply.ok(auth(u, "Login successful."));
    }

    synchronized Reply signup(String email, String password, String name) {
        if (email.isEmpty() || !email.contains("@")) return Reply.ok(message("error", "Please enter a valid email."));
        if (password.isEmpty()) return Reply.ok(message("error", "Please enter a password."));
        if (name.isEmpty()) return Reply.ok(message("error", "Please enter your name."));
        if (userByEmail(email) != null) return Reply.ok(message("error", "Email already exists."));
        JsonObject u = obj("id", String.valueOf(nextUser++), "name", name, "email", email, "password", password,
                "gender", "", "image_url", "", "status", "active");
        users.add(u);
        return Reply.ok(auth(u, "Registration successful."));
    }

    /** Signs in the user linked to {@code uid}, else links a user with the same e-mail, else creates one. */
    synchronized Reply firebaseAuth(String uid, String phone, String email, String name, String imageUrl) {
        if (uid.isEmpty()) return Reply.ok(message("error", "uid is required."));
        JsonObject u = first(users, x -> s(x, "firebase_uid").equals(uid));
        if (u == null && !email.isEmpty()) u = userByEmail(email);
        if (u == null) {
            u = obj("id", String.valueOf(nextUser++), "name", name.isEmpty() ? (phone.isEmpty() ? "User" : phone) : name,
                    "email", email, "password", "", "gender", "", "image_url", imageUrl, "phone", phone, "status", "active");
            users.add(u);
        }
        if (deactivated(u)) return Reply.ok(message("error", "This account has been deactivated."));
        u.addProperty("firebase_uid", uid);
        if (!phone.isEmpty()) u.addProperty("phone", phone);
        return Reply.ok(auth(u, "Login successful."));
    }

    synchronized Reply passwordReset(String email) {
        JsonObject u = userByEmail(email);
        if (u == null || deactivated(u)) return Reply.ok(message("error", "No account uses this email."));
        return Reply.ok(message("success", "A password reset link was sent to " + s(u, "email") + "."));
    }

    /** {@code photo} is either an uploaded file part or a text value (the app sends a Uri string). */
    synchronized Reply updateProfile(String id, String name, String email, String password, String gender,
                                     String photoText, Req.Upload photo) {
        JsonObject u = byId(users, id);
        if (u == null || deactivated(u)) return Reply.ok(data("error", "User not found."));
        if (!email.isEmpty()) {
            JsonObject other = userByEmail(email);
            if (other != null && other != u) return Reply.ok(data("error", "Email already exists."));
            u.addProperty("email", email);
        }
        if (!name.isEmpty()) u.addProperty("name", name);
        if (!password.isEmpty()) u.addProperty("password", password);
        if (!gender.isEmpty()) u.addProperty("gender", gender);
        if (photo != null && photo.bytes().length > 0) {
            String ext = photo.fileName().contains(".") ? photo.fileName().substring(photo.fileName().lastIndexOf('.')) : "";
            String stored = "user-" + id + "-" + (nextUpload++) + ext.replaceAll("[^A-Za-z0-9.]", "");
            uploads.put(stored, new Served(photo.contentType(), photo.bytes()));
            u.addProperty("image_url", "/uploads/" + stored);
            u.addProperty("image_file_name", photo.fileName());
            u.addProperty("image_size", photo.bytes().length);
        } else if (!photoText.isEmpty() && !photoText.equals("null")) {
            u.addProperty("image_url", photoText);
        }
        return Reply.ok(data("success", "Profile updated successfully."));
    }

    synchronized Reply deactivate(String id, String password, String reason) {
        JsonObject u = byId(users, id);
        if (u == null || deactivated(u)) return Reply.ok(data("error", "User not found."));
        if (!s(u, "password").equals(password)) return Reply.ok(data("error", "Password is wrong."));
        u.addProperty("status", "deactivated");
        u.addProperty("deactivate_reason", reason);
        return Reply.ok(data("success", "Your account has been deactivated."));
    }

    /** A copy of the stored user record (incl. password/status), or null; for tests and debugging. */
    synchronized JsonObject user(String id) {
        JsonObject u = byId(users, id);
        return u == null ? null : u.deepCopy();
    }

    // ---------------------------------------------------------------- favourites

    synchronized Reply favorites(String userId, int page) {
        List<JsonObject> list = new ArrayList<>();
        List<String> favs = favorites.getOrDefault(userId, List.of());
        for (int i = favs.size() - 1; i >= 0; i--) { // most recently added first
            JsonObject v = byId(videos, favs.get(i));
            if (v != null) list.add(v);
        }
        return Reply.ok(page(list, page, this::summary));
    }

    synchronized Reply addFavorite(String userId, String videoId) {
        JsonObject bad = checkFavoriteArgs(userId, videoId);
        if (bad != null) return Reply.ok(bad);
        List<String> favs = favorites.computeIfAbsent(userId, k -> new ArrayList<>());
        if (favs.contains(videoId)) return Reply.ok(message("error", "Already in your favorite list."));
        favs.add(videoId);
        return Reply.ok(message("success", "Added to your favorite list."));
    }

    synchronized Reply removeFavorite(String userId, String videoId) {
        JsonObject bad = checkFavoriteArgs(userId, videoId);
        if (bad != null) return Reply.ok(bad);
        List<String> favs = favorites.get(userId);
        if (favs == null || !favs.remove(videoId)) return Reply.ok(message("error", "Not in your favorite list."));
        return Reply.ok(message("success", "Removed from your favorite list."));
    }

    synchronized Reply verifyFavorite(String userId, String videoId) {
        JsonObject bad = checkFavoriteArgs(userId, videoId);
        if (bad != null) return Reply.ok(bad);
        boolean found = favorites.getOrDefault(userId, List.of()).contains(videoId);
        return Reply.ok(found ? message("success", "Found in your favorite list.") : message("error", "Not in your favorite list."));
    }

    private JsonObject checkFavoriteArgs(String userId, String videoId) {
        if (byId(users, userId) == null) return message("error", "User not found.");
        if (byId(videos, videoId) == null) return message("error", "Video not found.");
        return null;
    }

    // ---------------------------------------------------------------- comments

    synchronized Reply allComments(String videoId) {
        return Reply.ok(map(filter(comments, c -> s(c, "videos_id").equals(videoId)), c -> comment(c, null)));
    }

    synchronized Reply allReplies(String commentId) {
        return Reply.ok(map(filter(replies, r -> s(r, "comments_id").equals(commentId)), r -> comment(r, s(r, "id"))));
    }

    synchronized Reply postComment(String videoId, String userId, String text) {
        JsonObject bad = checkCommentArgs(videoId, userId, text);
        if (bad != null) return Reply.ok(bad);
        int id = nextComment++;
        comments.add(obj("id", String.valueOf(id), "videos_id", videoId, "user_id", userId, "comment", text));
        JsonObject out = message("success", "Comment was published successfully.");
        out.addProperty("comments_id", id);
        out.addProperty("replay_id", 0);
        return Reply.ok(out);
    }

    synchronized Reply addReply(String videoId, String userId, String text, String commentId) {
        JsonObject bad = checkCommentArgs(videoId, userId, text);
        if (bad != null) return Reply.ok(bad);
        JsonObject parent = byId(comments, commentId);
        if (parent == null || !s(parent, "videos_id").equals(videoId)) return Reply.ok(message("error", "Comment not found."));
        int id = nextReply++;
        replies.add(obj("id", String.valueOf(id), "comments_id", commentId, "videos_id", videoId, "user_id", userId, "comment", text));
        JsonObject out = message("success", "Reply was published successfully.");
        out.addProperty("comments_id", Integer.parseInt(commentId));
        out.addProperty("replay_id", id);
        return Reply.ok(out);
    }

    private JsonObject checkCommentArgs(String videoId, String userId, String text) {
        JsonObject u = byId(users, userId);
        if (u == null || deactivated(u)) return message("error", "User not found.");
        if (byId(videos, videoId) == null) return message("error", "Video not found.");
        if (text.isEmpty()) return message("error", "Comment is empty.");
        return null;
    }

    // ---------------------------------------------------------------- subscriptions and payments

    synchronized Reply subscriptionStatus(String userId) {
        JsonObject best = activeSubscriptions(userId).stream()
                .max(Comparator.comparing(x -> s(x, "to"))).orElse(null);
        if (best == null) return Reply.ok(obj("status", "inactive", "package_title", "", "expire_date", ""));
        return Reply.ok(obj("status", "active", "package_title", planTitle(s(best, "plan_id")), "expire_date", s(best, "to")));
    }

    synchronized Reply subscriptionHistory(String userId) {
        List<JsonObject> active = activeSubscriptions(userId);
        List<JsonObject> inactive = filter(subscriptions, x -> s(x, "user_id").equals(userId) && !active.contains(x));
        return Reply.ok(obj("active_subscription", map(active, this::subscription),
                "inactive_subscription", map(inactive, this::subscription)));
    }

    /**
     * Records the payment as unpaid (billing is not rebuilt, so none is verified and no subscription
     * comes of it) and answers the user's subscription status, as check_user_subscription_status.
     */
    synchronized Reply storePayment(String planId, String userId, String amount, String info, String method) {
        if (byId(packages, planId) == null) return notFound("Plan not found.");
        if (byId(users, userId) == null) return notFound("User not found.");
        payments.add(obj("id", String.valueOf(nextPayment++), "plan_id", planId, "user_id", userId, "paid_amount", amount,
                "payment_info", info, "payment_method", method, "status", "unpaid", "time", now()));
        return subscriptionStatus(userId);
    }

    synchronized List<JsonObject> payments() { return payments.stream().map(JsonObject::deepCopy).toList(); }

    private List<JsonObject> activeSubscriptions(String userId) {
        String today = LocalDate.now().toString(); // ISO dates compare as text
        return filter(subscriptions, x -> s(x, "user_id").equals(userId)
                && s(x, "from").compareTo(today) <= 0 && s(x, "to").compareTo(today) >= 0);
    }

    private String planTitle(String planId) {
        JsonObject p = byId(packages, planId);
        return p == null ? "" : s(p, "name");
    }

    // ---------------------------------------------------------------- JSON shapes

    private JsonObject genreFull(JsonObject g) {
        return obj("genre_id", s(g, "id"), "name", s(g, "name"), "slug", slug(g, "name"), "description", s(g, "description"),
                "image_url", "/images/genre-" + s(g, "id") + ".png", "url", "/rest-api/v100/content_by_genre_id?id=" + s(g, "id"));
    }

    private JsonObject genreShort(JsonObject g) {
        return obj("genre_id", s(g, "id"), "name", s(g, "name"), "url", "/rest-api/v100/content_by_genre_id?id=" + s(g, "id"));
    }

    private JsonObject countryFull(JsonObject c) {
        return obj("country_id", s(c, "id"), "name", s(c, "name"), "slug", slug(c, "name"), "description", s(c, "description"),
                "image_url", "/images/country-" + s(c, "id") + ".png", "url", "/rest-api/v100/content_by_country_id?id=" + s(c, "id"));
    }

    private JsonObject countryShort(JsonObject c) {
        return obj("country_id", s(c, "id"), "name", s(c, "name"), "url", "/rest-api/v100/content_by_country_id?id=" + s(c, "id"));
    }

    private JsonObject channel(JsonObject c) {
        return obj("live_tv_id", s(c, "id"), "tv_name", s(c, "name"), "slug", slug(c, "name"), "description", s(c, "description"),
                "stream_from", s(c, "stream_from"), "stream_label", s(c, "stream_label"), "stream_url", s(c, "stream_url"),
                "thumbnail_url", "/images/tv-" + s(c, "id") + ".png", "poster_url", "/images/tv-poster-" + s(c, "id") + ".png",
                "is_paid", s(c, "is_paid"), "live_tv_category_id", s(c, "category_id"));
    }

    /** The 11-key video summary (Video / VideoItem / TvSeriesVideo / Movie / TvSeriesItem). */
    private JsonObject summary(JsonObject v) {
        return obj("videos_id", s(v, "id"), "title", s(v, "title"), "slug", slug(v, "title"), "description", s(v, "description"),
                "release", s(v, "release"), "is_tvseries", isSeries(v) ? "1" : "0", "is_paid", s(v, "is_paid"),
                "runtime", s(v, "runtime"), "video_quality", s(v, "video_quality"),
                "thumbnail_url", "/images/video-" + s(v, "id") + ".png", "poster_url", "/images/poster-" + s(v, "id") + ".png");
    }

    private JsonObject relatedSummary(JsonObject v) {
        JsonObject o = summary(v);
        o.remove("is_tvseries");
        o.addProperty("genre", names(genres, ids(v, "genres")));
        o.addProperty("country", names(countries, ids(v, "countries")));
        return o;
    }

    private JsonObject slide(JsonObject v) {
        return obj("id", s(v, "id"), "title", s(v, "title"), "slug", slug(v, "title"), "description", s(v, "description"),
                "image_link", "/images/poster-" + s(v, "id") + ".png", "action_type", isSeries(v) ? "tvseries" : "movie",
                "action_id", s(v, "id"), "action_url", "", "action_btn_text", "Watch now");
    }

    private JsonObject star(String id) {
        JsonObject st = byId(stars, id);
        return obj("star_id", id, "name", st == null ? "" : s(st, "name"), "url", "",
                "image_url", "/images/star-" + id + ".png");
    }

    private JsonObject subtitle(JsonObject sub, String videoId, String fileId) {
        return obj("subtitle_id", s(sub, "id"), "videos_id", videoId, "video_file_id", fileId, "language", s(sub, "language"),
                "kind", s(sub, "kind"), "url", s(sub, "url"), "srclang", s(sub, "srclang"));
    }

    private JsonObject detail(JsonObject v) {
        String vid = s(v, "id");
        JsonObject o = summary(v);
        List<JsonObject> downloads = list(v, "downloads");
        o.addProperty("enable_download", downloads.isEmpty() ? "0" : "1");
        o.add("director", map(ids(v, "directors"), this::star));
        o.add("writer", map(ids(v, "writers"), this::star));
        o.add("cast", map(ids(v, "cast"), this::star));
        JsonArray crew = new JsonArray();
        for (String key : new String[] {"directors", "writers", "cast"}) {
            for (String id : ids(v, key)) {
                JsonObject m = star(id);
                m.addProperty("role", key.equals("cast") ? "actor" : key.substring(0, key.length() - 1));
                crew.add(m);
            }
        }
        o.add("cast_and_crew", crew);
        o.add("genre", map(genres.stream().filter(g -> ids(v, "genres").contains(s(g, "id"))).toList(), this::genreShort));
        o.add("country", map(countries.stream().filter(c -> ids(v, "countries").contains(s(c, "id"))).toList(), this::countryShort));
        o.add("download_links", map(downloads, d -> {
            JsonObject dl = obj("download_link_id", s(d, "id"), "videos_id", vid, "label", s(d, "label"),
                    "resolution", s(d, "resolution"), "file_size", s(d, "file_size"), "download_url", s(d, "url"));
            dl.addProperty("in_app_download", bool(d, "in_app"));
            return dl;
        }));
        o.add("videos", map(list(v, "files"), f -> {
            JsonObject vf = obj("video_file_id", s(f, "id"), "label", s(f, "label"), "stream_key", "",
                    "file_type", s(f, "file_type"), "file_url", s(f, "file_url"));
            vf.add("subtitle", map(list(f, "subtitles"), sub -> subtitle(sub, vid, s(f, "id"))));
            return vf;
        }));
        o.add("season", map(list(v, "seasons"), season -> {
            JsonObject so = obj("seasons_id", s(season, "id"), "seasons_name", s(season, "name"));
            so.add("episodes", map(list(season, "episodes"), e -> {
                JsonObject eo = obj("episodes_id", s(e, "id"), "episodes_name", s(e, "name"), "stream_key", "",
                        "file_type", s(e, "file_type"), "file_url", s(e, "file_url"),
                        "image_url", "/images/episode-" + s(e, "id") + ".png");
                eo.add("subtitle", map(list(e, "subtitles"), sub -> subtitle(sub, vid, "")));
                return eo;
            }));
            return so;
        }));
        List<JsonObject> related = filter(videos, x -> x != v && isSeries(x) == isSeries(v)
                && ids(x, "genres").stream().anyMatch(ids(v, "genres")::contains));
        o.add("related_movie", isSeries(v) ? new JsonArray() : map(related, this::relatedSummary));
        o.add("related_tvseries", isSeries(v) ? map(related, this::relatedSummary) : new JsonArray());
        return o;
    }

    /** A channel in the VideoDetail shape (its stream is the one "server"), plus the live-TV keys. */
    private JsonObject channelDetail(JsonObject c) {
        JsonObject ch = channel(c);
        JsonObject o = obj("videos_id", s(c, "id"), "title", s(c, "name"), "slug", slug(c, "name"), "description", s(c, "description"),
                "release", "", "runtime", "", "video_quality", s(c, "stream_label"), "is_tvseries", "0",
                "is_paid", s(c, "is_paid"), "enable_download", "0",
                "thumbnail_url", ch.get("thumbnail_url").getAsString(), "poster_url", ch.get("poster_url").getAsString());
        for (String k : new String[] {"director", "writer", "cast", "cast_and_crew", "download_links", "genre", "country",
                "related_movie", "season", "related_tvseries"}) {
            o.add(k, new JsonArray());
        }
        JsonObject stream = obj("video_file_id", s(c, "id"), "label", s(c, "stream_label"), "stream_key", "",
                "file_type", s(c, "stream_from"), "file_url", s(c, "stream_url"));
        stream.add("subtitle", new JsonArray());
        JsonArray vids = new JsonArray();
        vids.add(stream);
        o.add("videos", vids);
        for (String k : new String[] {"live_tv_id", "tv_name", "stream_from", "stream_label", "stream_url", "live_tv_category_id"}) {
            o.add(k, ch.get(k));
        }
        return o;
    }

    private JsonObject comment(JsonObject c, String replyId) {
        JsonObject u = byId(users, s(c, "user_id"));
        return obj("comments_id", replyId == null ? s(c, "id") : s(c, "comments_id"), "videos_id", s(c, "videos_id"),
                "user_id", s(c, "user_id"), "user_name", u == null ? "" : s(u, "name"),
                "user_img_url", u == null ? "" : s(u, "image_url"), "comments", s(c, "comment"),
                "replay_id", replyId == null ? "0" : replyId);
    }

    /** The user as AuthResponse: id is sent both as "id" and "user_id" (the app reads both). */
    private JsonObject auth(JsonObject u, String msg) {
        return obj("status", "success", "message", msg, "id", s(u, "id"), "user_id", s(u, "id"), "name", s(u, "name"),
                "email", s(u, "email"), "gender", s(u, "gender"), "image_url", s(u, "image_url"));
    }

    private JsonObject subscription(JsonObject x) {
        return obj("subscription_id", s(x, "id"), "plan_id", s(x, "plan_id"), "plan", planTitle(s(x, "plan_id")),
                "purchase_date", s(x, "purchase_date"), "from_date", s(x, "from"), "to_date", s(x, "to"),
                "paid_amount", s(x, "paid_amount"), "payment_method", s(x, "payment_method"));
    }

    static JsonObject message(String status, String message) { return obj("status", status, "message", message); }

    static JsonObject data(String status, String data) { return obj("status", status, "data", data); }

    private static Reply notFound(String msg) { return new Reply(404, message("error", msg)); }

    // ---------------------------------------------------------------- helpers

    private boolean isSeries(JsonObject v) { return s(v, "is_tvseries").equals("1"); }

    private boolean deactivated(JsonObject u) { return s(u, "status").equals("deactivated"); }

    private JsonObject userByEmail(String email) {
        return email.isEmpty() ? null : first(users, u -> s(u, "email").equalsIgnoreCase(email));
    }

    private static int year(JsonObject v) {
        String r = s(v, "release");
        try {
            return Integer.parseInt(r.length() >= 4 ? r.substring(0, 4) : r);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Newest first, by numeric id. */
    private static List<JsonObject> newest(List<JsonObject> in) {
        List<JsonObject> out = new ArrayList<>(in);
        out.sort(Comparator.comparingInt((JsonObject o) -> num(s(o, "id"))).reversed());
        return out;
    }

    /** Page {@code page} (1-based, {@value #PAGE_SIZE} per page); a page past the end is empty. */
    private static JsonArray page(List<JsonObject> in, int page, java.util.function.Function<JsonObject, JsonObject> shape) {
        int from = (Math.max(page, 1) - 1) * PAGE_SIZE;
        return map(from >= in.size() ? List.of() : in.subList(from, Math.min(in.size(), from + PAGE_SIZE)), shape);
    }

    private static <T> JsonArray map(List<T> in, java.util.function.Function<T, JsonObject> shape) {
        JsonArray a = new JsonArray();
        for (T t : in) a.add(shape.apply(t));
        return a;
    }

    private static List<JsonObject> filter(List<JsonObject> in, Predicate<JsonObject> p) {
        return in.stream().filter(p).collect(Collectors.toList());
    }

    private static JsonObject first(List<JsonObject> in, Predicate<JsonObject> p) {
        return in.stream().filter(p).findFirst().orElse(null);
    }

    private static JsonObject byId(List<JsonObject> in, String id) { return first(in, o -> s(o, "id").equals(id)); }

    private static String names(List<JsonObject> all, List<String> ids) {
        return all.stream().filter(o -> ids.contains(s(o, "id"))).map(o -> s(o, "name")).collect(Collectors.joining(", "));
    }

    private static String slug(JsonObject o, String from) {
        return s(o, "slug").isEmpty() ? s(o, from).toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-").replaceAll("^-|-$", "") : s(o, "slug");
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static boolean bool(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonPrimitive() && (e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean() : "1".equals(e.getAsString()));
    }

    private static List<String> ids(JsonObject o, String key) {
        return o.has(key) ? strings(o.getAsJsonArray(key)) : List.of();
    }

    private static List<String> strings(JsonArray a) {
        List<String> out = new ArrayList<>();
        a.forEach(e -> out.add(e.getAsString()));
        return out;
    }

    private static List<JsonObject> list(JsonObject o, String key) {
        List<JsonObject> out = new ArrayList<>();
        if (o.has(key)) o.getAsJsonArray(key).forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    private static int maxId(List<JsonObject> in) { return in.stream().mapToInt(o -> num(s(o, "id"))).max().orElse(0); }

    private static int num(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String now() { return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")); }

    /** Builds an object from key/value pairs; values are Strings, Numbers, Booleans or JsonElements. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement je ? je
                    : v instanceof Number n ? new JsonPrimitive(n)
                    : v instanceof Boolean b ? new JsonPrimitive(b)
                    : new JsonPrimitive(v == null ? "" : v.toString()));
        }
        return o;
    }
}
