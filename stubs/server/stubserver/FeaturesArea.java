package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static stubserver.StubServer.message;

/**
 * Features and their enquiries, support tickets with their replies, and partner offers with the
 * offer mail. Seeded from features.json (feature_categories, features, ticket_categories,
 * ticket_sub_categories, tickets, ticket_replies, offer_categories, offers); enquiries are kept in
 * feature_enquiries, and the mails the real server would send in the store's mails.
 */
public class FeaturesArea implements StubServer.Area {

    /** The keys of an offer that the app reads. */
    private static final String[] OFFER_KEYS = {"serial", "name", "description", "image_url", "date",
            "coupon_text", "contact_details", "web_url"};

    @Override
    public void register(StubServer server) {
        server.get("/androidappv2/features", this::features);
        server.post("/androidappv2/feature_enq", this::featureEnquiry);
        server.get("/androidappv2/ticketcategories", this::ticketCategories);
        server.post("/androidappv2/ticket", this::createTicket);
        server.get("/androidappv2/tickets", this::tickets);
        server.get("/androidappv2/ticketreplies", this::ticketReplies);
        server.post("/androidappv2/ticketreply", this::replyToTicket);
        server.get("/androidappv2/offerscat", this::offerCategories);
        server.get("/androidappv2/offerslist", this::offersList);
        server.post("/androidappv2/offermail", this::offerMail);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    /** Without id and location_id, the categories; with them, the category's features there. */
    private Object features(Request request, Store store) {
        JsonObject body = new JsonObject();
        if (request.param("id") == null || request.param("location_id") == null) {
            JsonArray categories = new JsonArray();
            store.table("feature_categories").forEach(categories::add);
            body.add("categories", categories);
            return body;
        }
        JsonArray features = new JsonArray();
        for (JsonObject feature : store.where("features", "category_id", request.param("id"))) {
            if (!request.param("location_id").equals(Store.text(feature, "location_id")))
                continue;
            JsonObject entry = new JsonObject();
            entry.addProperty("id", Store.text(feature, "id"));
            entry.addProperty("title", Store.text(feature, "title"));
            features.add(entry);
        }
        body.add("categories_childs", features);
        return body;
    }

    /** Keeps the enquiry and tells the enquirer by mail that the location will call back. */
    private Object featureEnquiry(Request request, Store store) {
        JsonObject feature = store.find("features", "id", request.param("feature_id"));
        JsonObject location = store.find("locations", "id", request.param("location_id"));
        if (feature == null || location == null)
            throw new StubServer.Failure(404, "No such feature at this location");
        JsonObject enquiry = new JsonObject();
        for (String key : new String[]{"first_name", "last_name", "email", "mobile", "location_id", "feature_id", "company_name"})
            enquiry.addProperty(key, request.param(key));
        enquiry.addProperty("created_at", now());
        store.insert("feature_enquiries", "id", enquiry);
        store.mail(request.param("email"), "Your enquiry about " + Store.text(feature, "title"),
                "Our team at " + Store.text(location, "loc_name") + " will contact you soon.");
        return message("Thank you, we will contact you about " + Store.text(feature, "title"));
    }

    /** Every ticket category; sub_categories only where the category has some. */
    private Object ticketCategories(Request request, Store store) {
        JsonArray categories = new JsonArray();
        for (JsonObject category : store.table("ticket_categories")) {
            JsonObject entry = category.deepCopy();
            List<JsonObject> subs = store.where("ticket_sub_categories", "category_id", Store.text(category, "id"));
            if (!subs.isEmpty()) {
                JsonArray list = new JsonArray();
                for (JsonObject sub : subs) {
                    JsonObject item = new JsonObject();
                    item.addProperty("id", Store.text(sub, "id"));
                    item.addProperty("name", Store.text(sub, "name"));
                    list.add(item);
                }
                entry.add("sub_categories", list);
            }
            categories.add(entry);
        }
        JsonObject body = new JsonObject();
        body.add("categories", categories);
        return body;
    }

    /** A new open ticket, with the photo's name and size when one is sent. */
    private Object createTicket(Request request, Store store) {
        if (request.param("description") == null || request.param("description").trim().isEmpty())
            return message("Please describe the issue");
        JsonObject ticket = new JsonObject();
        for (String key : new String[]{"user_id", "location_id", "category_id", "subcategory_id", "description"})
            ticket.addProperty(key, request.param(key));
        Request.Upload image = request.file("image");
        if (image != null) {
            ticket.addProperty("image", image.fileName);
            ticket.addProperty("image_size", image.bytes.length);
        }
        ticket.addProperty("created_at", now());
        ticket.addProperty("open", true);
        store.insert("tickets", "id", ticket);
        return message("Ticket Success");
    }

    /** A ticket as the app lists it: its title is the category, then the sub-category if any. */
    private static JsonObject ticketJson(Store store, JsonObject ticket) {
        JsonObject category = store.find("ticket_categories", "id", Store.text(ticket, "category_id"));
        JsonObject sub = store.find("ticket_sub_categories", "id", Store.text(ticket, "subcategory_id"));
        String title = category == null ? "" : Store.text(category, "name");
        if (sub != null)
            title += " - " + Store.text(sub, "name");
        JsonObject entry = new JsonObject();
        entry.addProperty("id", Store.text(ticket, "id"));
        entry.addProperty("title", title);
        entry.addProperty("description", Store.text(ticket, "description"));
        entry.addProperty("created_at", Store.text(ticket, "created_at"));
        entry.add("open", ticket.get("open"));
        return entry;
    }

    /** The user's tickets, newest first. */
    private Object tickets(Request request, Store store) {
        List<JsonObject> rows = store.where("tickets", "user_id", request.param("user_id"));
        rows.sort((a, b) -> Store.text(b, "created_at").compareTo(Store.text(a, "created_at")));
        JsonArray tickets = new JsonArray();
        for (JsonObject row : rows)
            tickets.add(ticketJson(store, row));
        JsonObject body = new JsonObject();
        body.add("tickets", tickets);
        return body;
    }

    /** The ticket and its replies, oldest first. */
    private Object ticketReplies(Request request, Store store) {
        JsonObject ticket = store.find("tickets", "id", request.param("ticket_id"));
        if (ticket == null)
            throw new StubServer.Failure(404, "Ticket not found");
        List<JsonObject> rows = store.where("ticket_replies", "ticket_id", Store.text(ticket, "id"));
        rows.sort((a, b) -> Store.text(a, "created_at").compareTo(Store.text(b, "created_at")));
        JsonArray replies = new JsonArray();
        for (JsonObject row : rows) {
            JsonObject reply = new JsonObject();
            for (String key : new String[]{"description", "created_at", "user_id"})
                reply.addProperty(key, Store.text(row, key));
            replies.add(reply);
        }
        JsonObject body = new JsonObject();
        body.add("ticket", ticketJson(store, ticket));
        body.add("replies", replies);
        return body;
    }

    private Object replyToTicket(Request request, Store store) {
        if (store.find("tickets", "id", request.param("ticket_id")) == null)
            throw new StubServer.Failure(404, "Ticket not found");
        JsonObject reply = new JsonObject();
        for (String key : new String[]{"ticket_id", "user_id", "description", "location_id"})
            reply.addProperty(key, request.param(key));
        reply.addProperty("created_at", now());
        store.insert("ticket_replies", "id", reply);
        return message("Reply sent");
    }

    private static JsonObject offerJson(JsonObject offer) {
        JsonObject entry = new JsonObject();
        for (String key : OFFER_KEYS)
            entry.addProperty(key, Store.text(offer, key));
        return entry;
    }

    private static JsonArray offers(List<JsonObject> rows, String flag) {
        JsonArray offers = new JsonArray();
        for (JsonObject offer : rows)
            if (flag == null || offer.has(flag) && offer.get(flag).getAsBoolean())
                offers.add(offerJson(offer));
        return offers;
    }

    /** The country's offer categories, and the offers in focus and just in among them. */
    private Object offerCategories(Request request, Store store) {
        JsonArray categories = new JsonArray();
        List<JsonObject> countryOffers = new ArrayList<>();
        for (JsonObject category : store.where("offer_categories", "country_code", request.param("country_code"))) {
            JsonObject entry = new JsonObject();
            for (String key : new String[]{"id", "title", "image_url"})
                entry.addProperty(key, Store.text(category, key));
            categories.add(entry);
            countryOffers.addAll(store.where("offers", "category_id", Store.text(category, "id")));
        }
        JsonObject body = new JsonObject();
        body.add("categories", categories);
        body.add("in_focus", offers(countryOffers, "in_focus"));
        body.add("just_in", offers(countryOffers, "just_in"));
        return body;
    }

    private Object offersList(Request request, Store store) {
        JsonObject body = new JsonObject();
        body.add("offers", offers(store.where("offers", "category_id", request.param("id")), null));
        return body;
    }

    /** Mails the partner that a member wants the offer, with the member's details. */
    private Object offerMail(Request request, Store store) {
        store.mail(request.param("to_email"), "A member asks about " + request.param("offer_title"),
                "Name: " + request.param("user_name") + "\nE-mail: " + request.param("user_email")
                        + "\nMobile: " + request.param("user_mobile") + "\nOffer category: " + request.param("offer_category_name"));
        return message("success");
    }
}
