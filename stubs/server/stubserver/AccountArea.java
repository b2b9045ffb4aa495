package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static stubserver.StubServer.message;

/**
 * Sign-in and the account: login, guest registration, password reset and change, the user check,
 * the push token, locations by city, a location's members, the member search and each member's
 * notifications. Seeded from account.json (cities, locations, companies, users, notifications).
 */
public class AccountArea implements StubServer.Area {

    private static final SecureRandom RANDOM = new SecureRandom();

    @Override
    public void register(StubServer server) {
        server.post("/androidappv2/login", this::login);
        server.post("/androidappv2/guestreg", this::registerGuest);
        server.post("/androidappv2/forgotpassword", this::forgotPassword);
        server.post("/androidappv2/changepassword", this::changePassword);
        server.post("/androidappv2/checkuser", this::checkUser);
        server.post("/androidappv2/onesignaltoken", this::registerPushToken);
        server.get("/androidappv2/locations", this::locations);
        server.get("/androidappv2/teammembers", this::teamMembers);
        server.get("/androidappv2/userslist", this::searchUsers);
        server.get("/androidappv2/notificationsbyuser", this::notifications);
    }

    /**
     * Gives the member a notification, newest first in their list: type tells the app what a tap
     * opens, content is the title, "_ENGAGE69_" and the rest, and topicId the board topic, if any.
     */
    public static void notify(Store store, String userName, String type, String topicId, String content) {
        JsonObject notification = new JsonObject();
        notification.addProperty("user_name", userName);
        notification.addProperty("type", type);
        notification.addProperty("topic_id", topicId);
        notification.addProperty("content", content);
        notification.addProperty("created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        store.insert("notifications", "id", notification);
    }

    /** The user signing in with these credentials, or null. */
    private static JsonObject signedIn(Store store, String userName, String password) {
        JsonObject user = store.find("users", "user_name", userName);
        return user != null && Store.text(user, "password").equals(password) ? user : null;
    }

    /**
     * The profile the app reads as user_info: the user without the password and push details,
     * with the names of the company and work location.
     */
    public static JsonObject profile(Store store, JsonObject user) {
        JsonObject profile = user.deepCopy();
        profile.remove("password");
        profile.remove("player_id");
        profile.remove("mac_add");
        JsonObject company = store.find("companies", "id", Store.text(user, "company_id"));
        if (company != null)
            profile.addProperty("company_name", Store.text(company, "name"));
        JsonObject location = store.find("locations", "id", Store.text(user, "work_location_id"));
        if (location != null)
            profile.addProperty("work_location_name", Store.text(location, "loc_name"));
        return profile;
    }

    private static String newPassword() {
        StringBuilder password = new StringBuilder();
        for (int i = 0; i < 8; i++)
            password.append("abcdefghjkmnpqrstuvwxyz23456789".charAt(RANDOM.nextInt(31)));
        return password.toString();
    }

    private Object login(Request request, Store store) {
        JsonObject user = signedIn(store, request.param("user_name"), request.param("user_password"));
        if (user == null)
            return message("Invalid user name or password");
        JsonObject body = message("Login successful");
        body.add("user_info", profile(store, user));
        return body;
    }

    /** A guest signs in with the e-mail as user name and a password that is mailed to them. */
    private Object registerGuest(Request request, Store store) {
        String email = request.param("email");
        if (store.find("users", "email", email) != null)
            return message("This email is already registered");
        String password = newPassword();
        JsonObject guest = new JsonObject();
        guest.addProperty("user_name", email);
        guest.addProperty("password", password);
        guest.addProperty("first_name", request.param("first_name"));
        guest.addProperty("last_name", request.param("last_name"));
        guest.addProperty("email", email);
        guest.addProperty("mobile", request.param("phone"));
        guest.addProperty("company_name", request.param("company_name"));
        guest.addProperty("work_location_id", request.param("location_id"));
        guest.addProperty("role", "guest");
        store.insert("users", "user_id", guest);
        store.mail(email, "Your guest account", "User name: " + email + "\nPassword: " + password);
        return message("Guest registration successful. Your login details are sent to " + email);
    }

    private Object forgotPassword(Request request, Store store) {
        String email = request.param("email");
        JsonObject user = store.find("users", "email", email);
        if (user == null)
            return message("No account is registered with this email");
        String password = newPassword();
        user.addProperty("password", password);
        store.mail(email, "Your new password", "User name: " + Store.text(user, "user_name") + "\nPassword: " + password);
        return message("A new password is sent to " + email);
    }

    private Object changePassword(Request request, Store store) {
        JsonObject user = signedIn(store, request.param("user_name"), request.param("old_password"));
        if (user == null)
            return message("Old password is incorrect");
        user.addProperty("password", request.param("new_password"));
        return message("Password changed successfully");
    }

    private Object checkUser(Request request, Store store) {
        JsonObject body = new JsonObject();
        body.addProperty("message", signedIn(store, request.param("user_name"), request.param("user_password")) != null);
        return body;
    }

    private Object registerPushToken(Request request, Store store) {
        JsonObject user = store.find("users", "user_name", request.param("user_name"));
        if (user == null)
            return message("User not found");
        user.addProperty("player_id", request.param("player_id"));
        user.addProperty("mac_add", request.param("mac_add"));
        return message("success");
    }

    /** Every city with its locations. */
    private Object locations(Request request, Store store) {
        JsonArray cities = new JsonArray();
        for (JsonObject city : store.table("cities")) {
            JsonArray locations = new JsonArray();
            for (JsonObject location : store.where("locations", "city_id", Store.text(city, "id"))) {
                JsonObject entry = new JsonObject();
                entry.addProperty("id", Store.text(location, "id"));
                entry.addProperty("loc_name", Store.text(location, "loc_name"));
                locations.add(entry);
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("city_name", Store.text(city, "city_name"));
            entry.add("city_locations", locations);
            cities.add(entry);
        }
        JsonObject body = new JsonObject();
        body.add("locations", cities);
        return body;
    }

    /** The members working at the location, other than the one asking; guests are not listed. */
    private Object teamMembers(Request request, Store store) {
        JsonArray members = new JsonArray();
        for (JsonObject user : store.where("users", "work_location_id", request.param("location_id"))) {
            if ("guest".equals(Store.text(user, "role")) || Store.text(user, "user_id").equals(request.param("user_id")))
                continue;
            JsonObject member = new JsonObject();
            for (String key : new String[]{"user_id", "user_name", "email", "first_name", "last_name", "designation", "profile_pic"})
                if (user.has(key))
                    member.add(key, user.get(key));
            members.add(member);
        }
        JsonObject body = new JsonObject();
        body.add("sticky_members", members);
        return body;
    }

    /** Members (not guests) whose user name, first or last name holds the term. */
    private Object searchUsers(Request request, Store store) {
        String term = request.param("searchterm").toLowerCase(Locale.ROOT);
        JsonArray users = new JsonArray();
        for (JsonObject user : store.table("users")) {
            String first = Store.text(user, "first_name"), last = Store.text(user, "last_name");
            if ("guest".equals(Store.text(user, "role"))
                    || !(Store.text(user, "user_name") + " " + first + " " + last).toLowerCase(Locale.ROOT).contains(term))
                continue;
            JsonObject entry = new JsonObject();
            entry.addProperty("id", Store.text(user, "user_id"));
            entry.addProperty("user_name", Store.text(user, "user_name"));
            entry.addProperty("name", first + " " + last);
            entry.addProperty("email", Store.text(user, "email"));
            entry.addProperty("designation", Store.text(user, "designation"));
            entry.addProperty("picture_url", Store.text(user, "profile_pic"));
            users.add(entry);
        }
        JsonObject body = new JsonObject();
        body.add("users", users);
        return body;
    }

    /** The member's notifications, newest first; a member whose account is gone is signed out. */
    private Object notifications(Request request, Store store) {
        if (request.param("user_name") != null && store.find("users", "user_name", request.param("user_name")) == null)
            throw new StubServer.Failure(401, "Your account is no longer active");
        List<JsonObject> rows = store.where("notifications", "user_name", request.param("user_name"));
        rows.sort((a, b) -> Store.text(b, "created_at").compareTo(Store.text(a, "created_at")));
        JsonArray notifications = new JsonArray();
        rows.forEach(notifications::add);
        JsonObject body = new JsonObject();
        body.add("notifications", notifications);
        return body;
    }
}
