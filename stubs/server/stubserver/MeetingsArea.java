package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static stubserver.StubServer.message;

/**
 * Meeting rooms and their 30-minute slots, bookings (which take the company's credits, and give
 * them back when cancelled) and the members invited to them, the companies' monthly credits, the
 * credits activity of a member's bookings, and events with who attends them. Seeded from
 * meetings.json (floors, amenities, meeting_rooms, credit_plans, bookings, credit_entries,
 * booking_invites, events).
 *
 * A slot's id names its room, date and start, "room_yyyy-MM-dd_HH:mm", so the slot status call,
 * which sends ids alone, can tell whether each is taken on that date.
 */
public class MeetingsArea implements StubServer.Area {

    /** Rooms open at 09:00; the last of the 24 slots starts at 20:30. */
    private static final LocalTime OPENS = LocalTime.of(9, 0);
    private static final int SLOTS = 24;
    private static final int PAGE_SIZE = 10;

    @Override
    public void register(StubServer server) {
        server.get("/androidappv2/meetingroomslist", this::meetingRooms);
        server.post("/androidappv2/meetingroomslotstatus", this::slotStatus);
        server.post("/androidappv2/meetingroom_booking", this::book);
        server.post("/androidappv2/meetingroombookingcancel", this::cancel);
        server.get("/androidappv2/meetingroom_invites", this::invites);
        server.post("/androidappv2/meetingroom_invites", this::invite);
        server.delete("/androidappv2/meetingroom_invites", this::uninvite);
        server.get("/androidappv2/credits", this::credits);
        server.get("/androidappv2/creditsactivity", this::creditsActivity);
        server.get("/androidappv2/events", this::events);
        server.post("/androidappv2/attend_event", this::attendEvent);
    }

    private static List<String> texts(JsonObject row, String key) {
        List<String> values = new ArrayList<>();
        if (row.has(key) && row.get(key).isJsonArray())
            for (JsonElement value : row.getAsJsonArray(key))
                values.add(value.getAsString());
        return values;
    }

    private static JsonObject body(String key, JsonElement value) {
        JsonObject body = new JsonObject();
        body.add(key, value);
        return body;
    }

    private static String slotId(String roomId, String date, LocalTime start) {
        return roomId + "_" + date + "_" + start;
    }

    /** The room's booking (not cancelled) that holds the slot starting at start on date, or null. */
    private static JsonObject bookingAt(Store store, String roomId, String date, LocalTime start) {
        for (JsonObject booking : store.where("bookings", "meeting_room_id", roomId))
            if ("booked".equals(Store.text(booking, "status")) && date.equals(Store.text(booking, "date"))
                    && !start.isBefore(LocalTime.parse(Store.text(booking, "start_time")))
                    && start.isBefore(LocalTime.parse(Store.text(booking, "end_time"))))
                return booking;
        return null;
    }

    private static JsonObject room(Store store, String roomId) {
        JsonObject room = store.find("meeting_rooms", "id", roomId);
        if (room == null)
            throw new StubServer.Failure(404, "No such meeting room");
        return room;
    }

    /** The room as the app reads it, with its slots on date (taken ones marked) and amenities. */
    private static JsonObject roomOn(Store store, JsonObject room, String date) {
        JsonObject entry = new JsonObject();
        for (String key : new String[]{"id", "name", "address", "location_id", "credits", "floor_id"})
            entry.add(key, room.get(key));
        JsonArray slots = new JsonArray();
        for (int i = 0; i < SLOTS; i++) {
            LocalTime start = OPENS.plusMinutes(30L * i);
            JsonObject slot = new JsonObject();
            slot.addProperty("id", slotId(Store.text(room, "id"), date, start));
            slot.addProperty("start_time", start + ":00");
            slot.addProperty("booked", bookingAt(store, Store.text(room, "id"), date, start) != null);
            slots.add(slot);
        }
        entry.add("time_slots", slots);
        JsonArray amenities = new JsonArray();
        List<String> has = texts(room, "amenity_ids");
        for (JsonObject amenity : store.table("amenities")) {
            JsonObject item = new JsonObject();
            item.addProperty("name", Store.text(amenity, "name"));
            item.addProperty("image_url", Store.text(amenity, "image_url"));
            item.addProperty("available", has.contains(Store.text(amenity, "id")));
            amenities.add(item);
        }
        entry.add("amenities", amenities);
        return entry;
    }

    /** The location's rooms (or the one asked for) on the date, and its floors after "All floors". */
    private Object meetingRooms(Request request, Store store) {
        String date = LocalDate.parse(request.param("booking_date")).toString();
        String roomId = request.param("meeting_room_id");
        JsonArray rooms = new JsonArray();
        for (JsonObject room : store.where("meeting_rooms", "location_id", request.param("location_id")))
            if (roomId == null || roomId.isEmpty() || roomId.equals(Store.text(room, "id")))
                rooms.add(roomOn(store, room, date));
        JsonArray floors = new JsonArray();
        JsonObject all = new JsonObject();
        all.addProperty("id", "");
        all.addProperty("name", "All floors");
        floors.add(all);
        for (JsonObject floor : store.where("floors", "location_id", request.param("location_id"))) {
            JsonObject entry = new JsonObject();
            entry.addProperty("id", Store.text(floor, "id"));
            entry.addProperty("name", Store.text(floor, "name"));
            floors.add(entry);
        }
        JsonObject body = body("meeting_rooms", rooms);
        body.add("floors", floors);
        return body;
    }

    private Object slotStatus(Request request, Store store) {
        boolean taken = false;
        for (String id : texts(request.json(), "slot_ids")) {
            String[] parts = id.split("_");
            if (parts.length != 3)
                throw new StubServer.Failure(400, "No such slot: " + id);
            taken |= bookingAt(store, parts[0], parts[1], LocalTime.parse(parts[2])) != null;
        }
        JsonObject body = new JsonObject();
        body.addProperty("already_booked", taken);
        return body;
    }

    /**
     * The company's credits month by month, newest first: a row a month from each of its plans'
     * start (a top-up beside the monthly plan) to this month. A month's use counts against the
     * first plan.
     */
    private static List<JsonObject> months(Store store, String companyId) {
        List<JsonObject> months = new ArrayList<>();
        List<JsonObject> plans = store.where("credit_plans", "company_id", companyId);
        for (JsonObject plan : plans)
            months.addAll(months(store, companyId, plan, plan == plans.get(0)));
        months.sort((a, b) -> Store.text(b, "date").compareTo(Store.text(a, "date")));
        return months;
    }

    private static List<JsonObject> months(Store store, String companyId, JsonObject plan, boolean charged) {
        List<JsonObject> months = new ArrayList<>();
        float monthly = Float.parseFloat(Store.text(plan, "monthly_credits")), assignedTotal = 0, consumedTotal = 0;
        for (YearMonth month = YearMonth.parse(Store.text(plan, "since")); !month.isAfter(YearMonth.now()); month = month.plusMonths(1)) {
            float consumed = 0;
            for (JsonObject entry : store.where("credit_entries", "company_id", companyId))
                if (charged && YearMonth.from(LocalDate.parse(Store.text(entry, "taken_on"))).equals(month))
                    consumed += Float.parseFloat(Store.text(entry, "amount"));
            assignedTotal += monthly;
            consumedTotal += consumed;
            JsonObject row = new JsonObject();
            row.addProperty("date", month.atDay(1).toString());
            row.addProperty("valid_from", month.atDay(1).toString());
            row.addProperty("valid_to", month.atEndOfMonth().toString());
            // The month's credits and what it used, and the running totals since the plan began
            row.addProperty("available_credits", String.valueOf(monthly));
            row.addProperty("used_credits", String.valueOf(consumed));
            row.addProperty("total_credits", String.valueOf(assignedTotal));
            row.addProperty("pending_credits", String.valueOf(consumedTotal));
            row.addProperty("assigned_amount", String.valueOf(monthly));
            row.addProperty("consumed_amount", String.valueOf(consumed));
            row.addProperty("assigned_total", String.valueOf(assignedTotal));
            row.addProperty("consumed_total", String.valueOf(consumedTotal));
            months.add(0, row);
        }
        return months;
    }

    /** What the company has left to spend this month, over all its plans. */
    private static float balance(Store store, String companyId) {
        float balance = 0;
        for (JsonObject month : months(store, companyId))
            if (YearMonth.from(LocalDate.parse(Store.text(month, "date"))).equals(YearMonth.now()))
                balance += Float.parseFloat(Store.text(month, "available_credits"))
                        - Float.parseFloat(Store.text(month, "used_credits"));
        return balance;
    }

    private Object credits(Request request, Store store) {
        JsonArray rows = new JsonArray();
        months(store, request.param("company_id")).forEach(rows::add);
        JsonObject body = body("credits", rows);
        body.addProperty("total_credits", String.valueOf(balance(store, request.param("company_id"))));
        return body;
    }

    private static JsonObject result(String status, String text) {
        JsonObject body = message(text);
        body.addProperty("status", status);
        return body;
    }

    private static String userName(Store store, String userId) {
        JsonObject user = store.find("users", "user_id", userId);
        return user == null ? null : Store.text(user, "user_name");
    }

    /** Invites each member once to the booking and tells them; the booker is not invited. */
    private static int addInvites(Store store, JsonObject booking, List<String> userIds, List<String> emails) {
        JsonObject booker = store.find("users", "user_id", Store.text(booking, "user_id"));
        String room = Store.text(room(store, Store.text(booking, "meeting_room_id")), "name");
        String when = Store.text(booking, "date") + " at " + Store.text(booking, "start_time").substring(0, 5);
        Set<String> invited = new HashSet<>();
        for (JsonObject invite : store.where("booking_invites", "booking_id", Store.text(booking, "id")))
            invited.add(Store.text(invite, "user_id"));
        int added = 0;
        for (String userId : userIds) {
            if (userName(store, userId) == null || userId.equals(Store.text(booker, "user_id")) || !invited.add(userId))
                continue;
            JsonObject invite = new JsonObject();
            invite.addProperty("booking_id", Store.text(booking, "id"));
            invite.addProperty("user_id", userId);
            store.insert("booking_invites", "invite_id", invite);
            AccountArea.notify(store, userName(store, userId), "0", null, "Meeting invite_ENGAGE69_"
                    + Store.text(booker, "first_name") + " invited you to the " + room + " room on " + when);
            added++;
        }
        for (String email : emails)
            store.mail(email, "Meeting invite", Store.text(booker, "first_name") + " invited you to the " + room + " room on " + when);
        return added;
    }

    /**
     * Books the room from the start slot through the close time, if every slot is free and the
     * company has the credits they cost (the room's credits a slot); takes them.
     */
    private Object book(Request request, Store store) {
        JsonObject details = request.json();
        JsonObject user = store.find("users", "user_id", request.param("user_id"));
        if (user == null || "guest".equals(Store.text(user, "role")))
            return result("failure", "Guests can't book meeting rooms");
        JsonObject room = room(store, request.param("meeting_room_id"));
        String[] slot = request.param("meeting_room_slot_id").split("_");
        String date = request.param("booking_date");
        if (slot.length != 3 || !slot[0].equals(Store.text(room, "id")) || !slot[1].equals(date))
            throw new StubServer.Failure(400, "The slot is not this room's on " + date);
        LocalTime start = LocalTime.parse(slot[2]), end = LocalTime.parse(request.param("booking_close_time"));
        int slots = 0;
        for (LocalTime time = start; time.isBefore(end); time = time.plusMinutes(30), slots++)
            if (time.isBefore(OPENS) || time.isAfter(OPENS.plusMinutes(30L * (SLOTS - 1))) || bookingAt(store, slot[0], date, time) != null)
                return result("failure", "The slot at " + time + " is not free");
        if (slots == 0)
            throw new StubServer.Failure(400, "The booking ends before it starts");
        float cost = slots * Float.parseFloat(Store.text(room, "credits"));
        String companyId = request.param("company_id");
        if (balance(store, companyId) < cost)
            return result("failure", "Insufficient credits: the booking takes " + cost + ", the company has " + balance(store, companyId));
        JsonObject booking = new JsonObject();
        for (String key : new String[]{"user_id", "company_id", "location_id", "meeting_room_id", "title", "description"})
            booking.addProperty(key, request.param(key));
        booking.addProperty("date", date);
        booking.addProperty("start_time", start + ":00");
        booking.addProperty("end_time", end.toString().length() == 5 ? end + ":00" : end.toString());
        booking.addProperty("status", "booked");
        store.insert("bookings", "id", booking);
        JsonObject entry = new JsonObject();
        entry.addProperty("booking_id", Store.text(booking, "id"));
        entry.addProperty("user_id", request.param("user_id"));
        entry.addProperty("company_id", companyId);
        entry.addProperty("amount", String.valueOf(cost));
        entry.addProperty("taken_on", LocalDate.now().toString());
        store.insert("credit_entries", "id", entry);
        addInvites(store, booking, texts(details, "invite_ids"), texts(details, "invite_emails"));
        AccountArea.notify(store, Store.text(user, "user_name"), "5", null, "Booking confirmed_ENGAGE69_Your booking of the "
                + Store.text(room, "name") + " room on " + date + " at " + start + " is confirmed");
        return result("success", "Booking confirmed");
    }

    /** The booking of credits activity entry creditId, which must be bookingId and not yet begun. */
    private Object cancel(Request request, Store store) {
        JsonObject entry = store.find("credit_entries", "id", request.param("credit_id"));
        JsonObject booking = store.find("bookings", "id", request.param("booking_id"));
        if (entry == null || booking == null || !Store.text(entry, "booking_id").equals(Store.text(booking, "id"))
                || !"booked".equals(Store.text(booking, "status")))
            return message("No such booking");
        if (!LocalDateTime.of(LocalDate.parse(Store.text(booking, "date")), LocalTime.parse(Store.text(booking, "start_time"))).isAfter(LocalDateTime.now()))
            return message("The booking has begun and can no longer be cancelled");
        booking.addProperty("status", "cancelled");
        // The credits go back to the company
        store.table("credit_entries").remove(entry);
        AccountArea.notify(store, userName(store, Store.text(booking, "user_id")), "5", null, "Booking cancelled_ENGAGE69_Your booking on "
                + Store.text(booking, "date") + " is cancelled and its " + Store.text(entry, "amount") + " credits are refunded");
        return message("success");
    }

    /** The member's bookings and the credits each took, newest first, a page at a time. */
    private Object creditsActivity(Request request, Store store) {
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject entry : store.where("credit_entries", "user_id", request.param("user_id"))) {
            JsonObject booking = store.find("bookings", "id", Store.text(entry, "booking_id"));
            JsonObject order = new JsonObject();
            order.addProperty("id", Store.text(entry, "id"));
            order.addProperty("booking_id", Store.text(booking, "id"));
            order.addProperty("title", Store.text(booking, "title"));
            // the booking's day and start, which the wallet's transactions show together
            order.addProperty("date", Store.text(booking, "date") + " " + Store.text(booking, "start_time"));
            order.addProperty("start_time", Store.text(booking, "start_time"));
            order.addProperty("end_time", Store.text(booking, "end_time"));
            order.addProperty("amount", Store.text(entry, "amount"));
            order.addProperty("status", Store.text(booking, "status"));
            orders.add(order);
        }
        orders.sort((a, b) -> Store.text(b, "date").compareTo(Store.text(a, "date")));
        int page = Integer.parseInt(request.param("pageno"));
        JsonObject body = new JsonObject();
        body.addProperty("status", "success");
        // A page past the last has no orders at all, which ends the app's paging
        if (page >= 1 && (page - 1) * PAGE_SIZE < orders.size()) {
            JsonArray rows = new JsonArray();
            orders.subList((page - 1) * PAGE_SIZE, Math.min(page * PAGE_SIZE, orders.size())).forEach(rows::add);
            body.add("orders", rows);
        }
        return body;
    }

    private Object invites(Request request, Store store) {
        JsonArray invites = new JsonArray();
        for (JsonObject invite : store.where("booking_invites", "booking_id", request.param("booking_id"))) {
            JsonObject user = store.find("users", "user_id", Store.text(invite, "user_id"));
            JsonObject profile = new JsonObject();
            profile.addProperty("id", Store.text(user, "user_id"));
            profile.addProperty("name", Store.text(user, "first_name") + " " + Store.text(user, "last_name"));
            profile.addProperty("email", Store.text(user, "email"));
            profile.addProperty("phone", Store.text(user, "mobile"));
            profile.addProperty("photo_url", Store.text(user, "profile_pic"));
            profile.addProperty("designation", Store.text(user, "designation"));
            profile.addProperty("type", Store.text(user, "role"));
            JsonObject entry = new JsonObject();
            entry.addProperty("invite_id", Store.text(invite, "invite_id"));
            entry.add("invite_user_profile", profile);
            invites.add(entry);
        }
        return body("response", invites);
    }

    private Object invite(Request request, Store store) {
        JsonObject booking = store.find("bookings", "id", request.param("booking_id"));
        if (booking == null || !"booked".equals(Store.text(booking, "status")))
            return message("No such booking");
        addInvites(store, booking, texts(request.json(), "invite_ids"), texts(request.json(), "invite_emails"));
        return message("success");
    }

    /** Drops the booking's invites whose ids are sent as invite_unq_ids. */
    private Object uninvite(Request request, Store store) {
        List<String> inviteIds = texts(request.json(), "invite_unq_ids");
        boolean removed = store.table("booking_invites").removeIf(invite -> inviteIds.contains(Store.text(invite, "invite_id"))
                && Store.text(invite, "booking_id").equals(request.param("booking_id")));
        return message(removed ? "success" : "No such invites");
    }

    /** Every event, soonest first, with whether the member attends and who does. */
    private Object events(Request request, Store store) {
        List<JsonObject> rows = new ArrayList<>(store.table("events"));
        rows.sort((a, b) -> Store.text(a, "date").compareTo(Store.text(b, "date")));
        JsonArray events = new JsonArray();
        for (JsonObject row : rows) {
            JsonObject event = row.deepCopy();
            List<String> attendance = texts(row, "attendance");
            JsonArray ids = new JsonArray();
            for (String id : attendance)
                ids.add(body("id", new JsonPrimitive(id)));
            event.add("attendance", ids);
            event.addProperty("user_status", attendance.contains(request.param("user_id")));
            events.add(event);
        }
        return body("events", events);
    }

    /** The event's attendees become the set sent. */
    private Object attendEvent(Request request, Store store) {
        JsonObject event = store.find("events", "id", request.param("eventid"));
        if (event == null)
            throw new StubServer.Failure(404, "No such event");
        JsonArray set = new JsonArray();
        texts(request.json(), "userset").stream().distinct().forEach(set::add);
        boolean more = set.size() > texts(event, "attendance").size();
        event.add("attendance", set);
        return message(more ? "See you at " + Store.text(event, "title") : "You are no longer attending " + Store.text(event, "title"));
    }
}
