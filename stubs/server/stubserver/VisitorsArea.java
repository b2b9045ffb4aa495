package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import static stubserver.StubServer.message;

/**
 * Visitors: a visitor looked up or registered by mobile number, the invitation of a visitor to a
 * member, the visitors a member expects (accepted or rejected by the member) and the invitations a
 * member has sent (cancelled by deleting them). Seeded from visitors.json (visitors, appointments).
 * An appointment starts "Active" and becomes "Accepted" or "Rejected"; one that a member made by
 * inviting carries that member in invited_by.
 */
public class VisitorsArea implements StubServer.Area {

    @Override
    public void register(StubServer server) {
        server.get("/androidappv2/visitorinfo", this::visitorInfo);
        server.post("/androidappv2/mobilenumber", this::registerNumber);
        server.post("/androidappv2/invite", this::invite);
        server.get("/androidappv2/visitors", this::visitors);
        server.get("/androidappv2/visitorinvites", this::invites);
        server.post("/androidappv2/appointment_accept", this::accept);
        server.post("/androidappv2/appointment_reject", this::reject);
        server.post("/androidappv2/appointmentdelete", this::delete);
    }

    /** The visitors registered under the mobile number (none or one). */
    private Object visitorInfo(Request request, Store store) {
        JsonArray visitors = new JsonArray();
        JsonObject visitor = store.find("visitors", "mobile_number", request.param("mobile_number"));
        if (visitor != null) {
            JsonObject entry = new JsonObject();
            for (String key : new String[]{"id", "name", "email", "company"})
                entry.addProperty(key, Store.text(visitor, key));
            visitors.add(entry);
        }
        JsonObject body = new JsonObject();
        body.add("visitors", visitors);
        return body;
    }

    /** Registers a new number at the location; the name and the rest come with the invitation. */
    private Object registerNumber(Request request, Store store) {
        String number = request.param("mobile_number");
        JsonObject visitor = store.find("visitors", "mobile_number", number);
        if (visitor == null) {
            visitor = new JsonObject();
            visitor.addProperty("mobile_number", number);
            visitor.addProperty("country_code", request.param("country_code"));
            visitor.addProperty("location_id", request.param("location_id"));
            store.insert("visitors", "id", visitor);
        }
        JsonObject body = new JsonObject();
        body.addProperty("status", "success");
        body.addProperty("visitor_id", Store.text(visitor, "id"));
        return body;
    }

    /**
     * The member invites the visitor: the visitor's details are kept, the appointment waits for
     * the member's answer, the member is notified and the visitor gets the invitation by mail.
     */
    private Object invite(Request request, Store store) {
        JsonObject visitor = store.find("visitors", "id", request.param("visitor_id"));
        JsonObject member = store.find("users", "user_id", request.param("to_user_id"));
        if (visitor == null || member == null)
            return message("Visitor or member not found");
        visitor.addProperty("name", request.param("name"));
        visitor.addProperty("email", request.param("email"));
        visitor.addProperty("company", request.param("visitor_company"));
        JsonObject appointment = new JsonObject();
        appointment.addProperty("visitor_id", Store.text(visitor, "id"));
        appointment.addProperty("to_user_id", Store.text(member, "user_id"));
        appointment.addProperty("invited_by", Store.text(member, "user_id"));
        for (String key : new String[]{"to_name", "location_id", "company_id", "appoint_date_time", "visit_purpose"})
            appointment.addProperty(key, request.param(key));
        appointment.addProperty("status", "Active");
        store.insert("appointments", "id", appointment);
        String when = request.param("appoint_date_time");
        AccountArea.notify(store, Store.text(member, "user_name"), "6", null,
                "Visitor expected_ENGAGE69_" + request.param("name") + " is invited for " + when);
        store.mail(request.param("email"), "Your invitation",
                request.param("to_name") + " invites you to visit on " + when + ": " + request.param("visit_purpose"));
        return message("Invitation sent successfully");
    }

    /** An appointment as the app's Visitor reads it. */
    private static JsonObject visitorRow(Store store, JsonObject appointment) {
        JsonObject visitor = store.find("visitors", "id", Store.text(appointment, "visitor_id"));
        String when = Store.text(appointment, "appoint_date_time");
        JsonObject row = new JsonObject();
        row.addProperty("id", Store.text(appointment, "id"));
        row.addProperty("name", Store.text(visitor, "name"));
        row.addProperty("status", Store.text(appointment, "status"));
        row.addProperty("subtitle", Store.text(visitor, "company"));
        row.addProperty("description", Store.text(appointment, "visit_purpose"));
        row.addProperty("note", Store.text(appointment, "reject_reason"));
        row.addProperty("details", Store.text(visitor, "company") + " - " + Store.text(appointment, "visit_purpose"));
        row.addProperty("date", when);
        row.addProperty("date_time_in", when);
        row.addProperty("time_in", when);
        row.addProperty("date_time_out", Store.text(appointment, "date_time_out"));
        return row;
    }

    /** The rows of the appointments whose key holds the member's id, latest first. */
    private static JsonArray rows(Store store, String key, String userId) {
        List<JsonObject> appointments = store.where("appointments", key, userId);
        appointments.sort((a, b) -> Store.text(b, "appoint_date_time").compareTo(Store.text(a, "appoint_date_time")));
        JsonArray rows = new JsonArray();
        for (JsonObject appointment : appointments)
            rows.add(visitorRow(store, appointment));
        return rows;
    }

    /** Every visitor expected by the member, invited or not. */
    private Object visitors(Request request, Store store) {
        JsonObject body = new JsonObject();
        body.add("visitors", rows(store, "to_user_id", request.param("user_id")));
        return body;
    }

    /** The invitations the member has sent. */
    private Object invites(Request request, Store store) {
        JsonObject body = new JsonObject();
        body.add("invites", rows(store, "invited_by", request.param("user_id")));
        return body;
    }

    /** Sets the appointment's status (and the member's reason) and tells the visitor by mail. */
    private static Object answer(Store store, String appointmentId, String status, String reason, String text) {
        JsonObject appointment = store.find("appointments", "id", appointmentId);
        if (appointment == null)
            return message("Appointment not found");
        appointment.addProperty("status", status);
        appointment.addProperty("reject_reason", reason);
        JsonObject visitor = store.find("visitors", "id", Store.text(appointment, "visitor_id"));
        store.mail(Store.text(visitor, "email"), "Your visit on " + Store.text(appointment, "appoint_date_time"), text);
        return message("Appointment " + status.toLowerCase());
    }

    private Object accept(Request request, Store store) {
        return answer(store, request.param("appointment_id"), "Accepted", null, "Your visit is confirmed.");
    }

    private Object reject(Request request, Store store) {
        String reason = request.param("reject_reason");
        return answer(store, request.param("appointment_id"), "Rejected", reason, "Your visit is declined: " + reason);
    }

    /** Cancels an invitation: the appointment is gone from both lists. */
    private Object delete(Request request, Store store) {
        JsonObject appointment = store.find("appointments", "id", request.param("appoint_id"));
        if (appointment == null)
            return message("Appointment not found");
        store.table("appointments").remove(appointment);
        return message("Appointment deleted");
    }
}
