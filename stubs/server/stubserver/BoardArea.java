package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import static stubserver.StubServer.message;

/**
 * The community board and the profiles: topics (paged, created and edited with an optional image,
 * deleted, reported, liked and unliked), comments and replies, a location's announcements and
 * events, a member's profile and picture, and the interests and skills a member lists. Seeded from
 * board.json (topics, topic_likes, comments, announcements, interests, skills, user_interests,
 * user_skills, board_images). Uploaded images are served, without the ENG-API header that an
 * image loader does not send, by a second small server on 127.0.0.1 under /uploads/.
 */
public class BoardArea implements StubServer.Area {

    /** Topics on one page of the board. */
    private static final int PAGE_SIZE = 10;

    private String imagesUrl;

    @Override
    public void register(StubServer server) {
        server.get("/androidappv2/topics", this::topics);
        server.get("/androidappv2/topicdetails", this::topicDetails);
        server.post("/androidappv2/topic", this::createTopic);
        server.post("/androidappv2/topicedit", this::editTopic);
        server.get("/androidappv2/deletetopic", this::deleteTopic);
        server.post("/androidappv2/topicreport", this::reportTopic);
        server.post("/androidappv2/like", this::like);
        server.get("/androidappv2/checklike", this::checkLike);
        server.get("/androidappv2/comments", this::comments);
        server.post("/androidappv2/comments", this::addComment);
        server.get("/androidappv2/deletecomment", this::deleteComment);
        server.get("/androidappv2/announcements", this::announcements);
        server.get("/androidappv2/profile", this::profile);
        server.post("/androidappv2/profileupdate", this::updateProfile);
        server.post("/androidappv2/profilepic", this::uploadPicture);
        server.get("/androidappv2/interests", (request, store) -> search(store, "interests", request.param("searchterm")));
        server.get("/androidappv2/skills", (request, store) -> search(store, "skills", request.param("searchterm")));
        server.post("/androidappv2/assign_interests", (request, store) ->
                assign(request, store, "interests", "user_interests", "interest_id", "Interests updated"));
        server.post("/androidappv2/assign_skills", (request, store) ->
                assign(request, store, "skill_set", "user_skills", "skill_id", "Skill set updated"));
        serveImages(server.store());
    }

    private void serveImages(Store store) {
        try {
            HttpServer images = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            images.createContext("/uploads/", exchange -> serveImage(exchange, store));
            images.start();
            imagesUrl = "http://127.0.0.1:" + images.getAddress().getPort() + "/uploads/";
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private void serveImage(HttpExchange exchange, Store store) throws IOException {
        JsonObject image;
        synchronized (store) {
            image = store.find("board_images", "name", exchange.getRequestURI().getPath().substring("/uploads/".length()));
        }
        byte[] bytes = image == null ? new byte[0] : Base64.getDecoder().decode(Store.text(image, "data"));
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(image == null ? 404 : 200, image == null ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Keeps an uploaded file and gives the name it is served under, or null when none was sent. */
    private static String keep(Store store, Request.Upload upload, String prefix) {
        if (upload == null)
            return null;
        JsonObject image = new JsonObject();
        image.addProperty("data", Base64.getEncoder().encodeToString(upload.bytes));
        store.insert("board_images", "id", image);
        String name = prefix + Store.text(image, "id") + "_" + upload.fileName.replaceAll("[^\\w.-]", "_");
        image.addProperty("name", name);
        return name;
    }

    private String imageUrl(String name) {
        return name == null || name.isEmpty() ? null : imagesUrl + name;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    private static JsonObject user(Store store, String userId) {
        return store.find("users", "user_id", userId);
    }

    /** A member as a post, a comment or a like names them (user_info). */
    private static JsonObject author(Store store, String userId) {
        JsonObject user = user(store, userId);
        return user == null ? new JsonObject() : AccountArea.profile(store, user);
    }

    private static JsonObject topic(Store store, String id) {
        JsonObject topic = store.find("topics", "id", id);
        if (topic == null)
            throw new StubServer.Failure(404, "Post not found");
        return topic;
    }

    /** A topic as the board shows it, with its author, likes and counts; liked is for viewerId. */
    private JsonObject post(Store store, JsonObject topic, String viewerId) {
        String id = Store.text(topic, "id");
        JsonObject post = new JsonObject();
        for (String key : new String[]{"id", "user_id", "description", "tags", "created_at"})
            post.add(key, topic.get(key));
        post.addProperty("image_url", imageUrl(Store.text(topic, "image")));
        JsonArray likes = new JsonArray();
        boolean liked = false;
        for (JsonObject like : store.where("topic_likes", "topic_id", id)) {
            JsonObject entry = new JsonObject();
            entry.add("user_info", author(store, Store.text(like, "user_id")));
            entry.add("created_at", like.get("created_at"));
            likes.add(entry);
            liked |= Store.text(like, "user_id").equals(viewerId);
        }
        post.addProperty("liked", liked);
        post.addProperty("likes_count", likes.size());
        post.addProperty("comments_count", store.where("comments", "topic_id", id).size());
        post.add("user_info", author(store, Store.text(topic, "user_id")));
        post.add("likes", likes);
        return post;
    }

    private static JsonObject posts(String status, JsonArray posts) {
        JsonObject body = new JsonObject();
        body.addProperty("status", status);
        body.add("posts", posts);
        return body;
    }

    /** The board, newest first, a page at a time; a page past the last answers "error". */
    private Object topics(Request request, Store store) {
        List<JsonObject> topics = new ArrayList<>(store.table("topics"));
        topics.sort((a, b) -> Long.compare(Long.parseLong(Store.text(b, "id")), Long.parseLong(Store.text(a, "id"))));
        int from = Integer.parseInt(request.param("page")) * PAGE_SIZE;
        if (from >= topics.size()) {
            JsonObject body = posts("error", new JsonArray());
            body.addProperty("message", "No more posts");
            return body;
        }
        JsonArray page = new JsonArray();
        for (JsonObject topic : topics.subList(from, Math.min(from + PAGE_SIZE, topics.size())))
            page.add(post(store, topic, request.param("user_id")));
        return posts("success", page);
    }

    private Object topicDetails(Request request, Store store) {
        JsonArray page = new JsonArray();
        page.add(post(store, topic(store, request.param("topic_id")), null));
        return posts("success", page);
    }

    /** Tells each member named in tags (user names, comma separated) that they were mentioned. */
    private static void notifyMentions(Store store, JsonObject topic, String tags) {
        if (tags == null)
            return;
        JsonObject poster = user(store, Store.text(topic, "user_id"));
        for (String name : tags.split(","))
            if (!name.trim().isEmpty() && store.find("users", "user_name", name.trim()) != null && !name.trim().equals(Store.text(poster, "user_name")))
                AccountArea.notify(store, name.trim(), "1", Store.text(topic, "id"),
                        "New mention_ENGAGE69_" + Store.text(poster, "first_name") + " mentioned you in a post");
    }

    private Object createTopic(Request request, Store store) {
        if (user(store, request.param("user_id")) == null)
            throw new StubServer.Failure(404, "User not found");
        JsonObject topic = new JsonObject();
        topic.addProperty("user_id", request.param("user_id"));
        topic.addProperty("description", request.param("description"));
        topic.addProperty("tags", request.param("tags"));
        topic.addProperty("image", keep(store, request.file("image"), "topic_"));
        topic.addProperty("created_at", now());
        store.insert("topics", "id", topic);
        notifyMentions(store, topic, request.param("tags"));
        return message("Post created");
    }

    /** update_type says what becomes of the image: new_image, remove_image or text (kept). */
    private Object editTopic(Request request, Store store) {
        JsonObject topic = topic(store, request.param("topic_id"));
        topic.addProperty("description", request.param("description"));
        topic.addProperty("tags", request.param("tags"));
        String updateType = String.valueOf(request.param("update_type"));
        if (updateType.equals("new_image"))
            topic.addProperty("image", keep(store, request.file("image"), "topic_"));
        else if (updateType.equals("remove_image"))
            topic.remove("image");
        return message("Post updated");
    }

    private Object deleteTopic(Request request, Store store) {
        JsonObject topic = topic(store, request.param("topic_id"));
        String id = Store.text(topic, "id");
        store.table("topics").remove(topic);
        store.table("topic_likes").removeIf(like -> id.equals(Store.text(like, "topic_id")));
        store.table("comments").removeIf(comment -> id.equals(Store.text(comment, "topic_id")));
        return message("post deleted");
    }

    private Object reportTopic(Request request, Store store) {
        String topicId = Store.text(topic(store, request.param("topic_id")), "id");
        for (JsonObject report : store.where("topic_reports", "topic_id", topicId))
            if (Store.text(report, "user_id").equals(request.param("user_id")))
                return message("You have already reported this post");
        JsonObject report = new JsonObject();
        for (String key : new String[]{"topic_id", "location_id", "user_id", "report_type"})
            report.addProperty(key, request.param(key));
        store.insert("topic_reports", "id", report);
        return message("Thank you, the post is reported");
    }

    /** Likes the topic, or takes the like back when the member already likes it. */
    private Object like(Request request, Store store) {
        JsonObject topic = topic(store, request.param("topic_id"));
        String userId = request.param("user_id");
        for (JsonObject like : store.where("topic_likes", "topic_id", Store.text(topic, "id")))
            if (Store.text(like, "user_id").equals(userId)) {
                store.table("topic_likes").remove(like);
                return message("unliked");
            }
        JsonObject like = new JsonObject();
        like.addProperty("topic_id", Store.text(topic, "id"));
        like.addProperty("user_id", userId);
        like.addProperty("created_at", now());
        store.insert("topic_likes", "id", like);
        JsonObject poster = user(store, Store.text(topic, "user_id"));
        if (!Store.text(topic, "user_id").equals(userId))
            AccountArea.notify(store, Store.text(poster, "user_name"), "1", Store.text(topic, "id"),
                    "New like_ENGAGE69_" + request.param("name") + " liked your post");
        return message("liked");
    }

    private Object checkLike(Request request, Store store) {
        boolean liked = false;
        for (JsonObject like : store.where("topic_likes", "topic_id", request.param("topic_id")))
            liked |= Store.text(like, "user_id").equals(request.param("user_id"));
        JsonObject body = new JsonObject();
        body.addProperty("message", liked);
        return body;
    }

    private JsonObject comment(Store store, JsonObject row) {
        JsonObject comment = new JsonObject();
        comment.add("comment_id", row.get("comment_id"));
        comment.add("topic_id", row.get("topic_id"));
        comment.add("comment", row.get("comment"));
        comment.add("created_at", row.get("created_at"));
        comment.add("user_info", author(store, Store.text(row, "user_id")));
        return comment;
    }

    /** The topic's comments, oldest first, each with its replies under nested_comments. */
    private Object comments(Request request, Store store) {
        JsonArray comments = new JsonArray();
        for (JsonObject row : store.where("comments", "topic_id", request.param("topic_id"))) {
            if (Store.text(row, "parent_id") != null)
                continue;
            JsonObject comment = comment(store, row);
            JsonArray replies = new JsonArray();
            for (JsonObject reply : store.where("comments", "parent_id", Store.text(row, "comment_id")))
                replies.add(comment(store, reply));
            comment.add("nested_comments", replies);
            comments.add(comment);
        }
        JsonObject body = message("success");
        body.add("comments", comments);
        return body;
    }

    /** A comment on the topic, or with comment_id a reply under that comment. */
    private Object addComment(Request request, Store store) {
        JsonObject topic = topic(store, request.param("topic_id"));
        String userId = request.param("user_id");
        JsonObject row = new JsonObject();
        row.addProperty("topic_id", Store.text(topic, "id"));
        row.addProperty("user_id", userId);
        row.addProperty("comment", request.param("comment"));
        row.addProperty("created_at", now());
        Set<String> told = new LinkedHashSet<>();
        told.add(Store.text(topic, "user_id"));
        String parentId = request.param("comment_id");
        if (parentId != null && !parentId.isEmpty()) {
            JsonObject parent = store.find("comments", "comment_id", parentId);
            if (parent == null || !Store.text(parent, "topic_id").equals(Store.text(topic, "id")))
                throw new StubServer.Failure(404, "Comment not found");
            // a reply to a reply goes under the same comment
            row.addProperty("parent_id", Store.text(parent, "parent_id") != null ? Store.text(parent, "parent_id") : parentId);
            told.add(Store.text(parent, "user_id"));
        }
        store.insert("comments", "comment_id", row);
        told.remove(userId);
        for (String id : told)
            AccountArea.notify(store, Store.text(user(store, id), "user_name"), "1", Store.text(topic, "id"),
                    "New comment_ENGAGE69_" + request.param("name") + " commented on a post");
        return message("Comment added");
    }

    /** Deletes the comment and the replies under it. */
    private Object deleteComment(Request request, Store store) {
        String id = request.param("comment_id");
        if (store.find("comments", "comment_id", id) == null)
            throw new StubServer.Failure(404, "Comment not found");
        store.table("comments").removeIf(row -> id.equals(Store.text(row, "comment_id")) || id.equals(Store.text(row, "parent_id")));
        return message("Comment deleted");
    }

    /** The location's announcements and events, each with its creator; the app keeps the current ones. */
    private Object announcements(Request request, Store store) {
        JsonArray announcements = new JsonArray(), events = new JsonArray();
        for (JsonObject row : store.where("announcements", "location_id", request.param("location_id"))) {
            JsonObject entry = new JsonObject();
            for (String key : new String[]{"id", "title", "description", "start_date", "end_date"})
                entry.add(key, row.get(key));
            entry.addProperty("image_url", imageUrl(Store.text(row, "image")));
            entry.add("creator", author(store, Store.text(row, "creator_id")));
            ("event".equals(Store.text(row, "type")) ? events : announcements).add(entry);
        }
        JsonObject data = new JsonObject();
        data.add("announcements", announcements);
        data.add("events", events);
        JsonObject body = new JsonObject();
        body.add("data", data);
        return body;
    }

    private static JsonArray chosen(Store store, String table, String links, String userName, String idKey) {
        JsonArray items = new JsonArray();
        for (JsonObject link : store.where(links, "user_name", userName)) {
            JsonObject item = store.find(table, "id", Store.text(link, idKey));
            if (item != null)
                items.add(item);
        }
        return items;
    }

    private Object profile(Request request, Store store) {
        JsonObject user = store.find("users", "user_name", request.param("user_name"));
        if (user == null) {
            JsonObject body = message("User not found");
            body.addProperty("status", "error");
            return body;
        }
        JsonObject body = message("success");
        body.addProperty("status", "success");
        body.add("user_info", author(store, Store.text(user, "user_id")));
        body.add("interests", chosen(store, "interests", "user_interests", Store.text(user, "user_name"), "interest_id"));
        body.add("skills", chosen(store, "skills", "user_skills", Store.text(user, "user_name"), "skill_id"));
        return body;
    }

    private Object updateProfile(Request request, Store store) {
        JsonObject user = store.find("users", "user_name", request.param("user_name"));
        if (user == null)
            throw new StubServer.Failure(404, "User not found");
        String[][] fields = {{"f_name", "first_name"}, {"l_name", "last_name"}, {"designation", "designation"},
                {"mobile", "mobile"}, {"website", "website"}, {"linkedin_link", "linkedin_url"},
                {"twitter_link", "twitter_url"}, {"about_user", "about"}, {"dob", "dob"}};
        for (String[] field : fields)
            if (request.param(field[0]) != null)
                user.addProperty(field[1], request.param(field[0]));
        JsonObject body = message("Profile updated");
        body.addProperty("status", "success");
        return body;
    }

    private Object uploadPicture(Request request, Store store) {
        JsonObject user = user(store, request.param("user_id"));
        if (user == null)
            throw new StubServer.Failure(404, "User not found");
        if (request.file("image") == null)
            throw new StubServer.Failure(400, "No picture sent");
        user.addProperty("profile_pic", imageUrl(keep(store, request.file("image"), "profile_")));
        JsonObject body = message("Profile picture updated");
        body.addProperty("status", "success");
        body.add("profile_pic", user.get("profile_pic"));
        return body;
    }

    /** Interests or skills whose name holds the term (any case); none found, a message and no list. */
    private static Object search(Store store, String table, String term) {
        JsonArray items = new JsonArray();
        for (JsonObject item : store.table(table))
            if (term != null && Store.text(item, "name").toLowerCase(Locale.ROOT).contains(term.toLowerCase(Locale.ROOT)))
                items.add(item);
        if (items.size() == 0)
            return message("No " + table + " found");
        JsonObject body = new JsonObject();
        body.add(table, items);
        return body;
    }

    /** Puts the member's chosen ids (the JSON list under key) in place of the ones they had. */
    private static Object assign(Request request, Store store, String key, String links, String idKey, String done) {
        String userName = request.param("user_name");
        if (store.find("users", "user_name", userName) == null)
            throw new StubServer.Failure(404, "User not found");
        Set<String> ids = new LinkedHashSet<>();
        if (request.json().has(key) && request.json().get(key).isJsonArray())
            for (JsonElement id : request.json().getAsJsonArray(key))
                ids.add(id.getAsString());
        store.table(links).removeIf(link -> userName.equals(Store.text(link, "user_name")));
        for (String id : ids) {
            JsonObject link = new JsonObject();
            link.addProperty("user_name", userName);
            link.addProperty(idKey, id);
            store.table(links).add(link);
        }
        return message(done);
    }
}
