package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

/**
 * The stand-in's data in memory: tables of JSON rows, seeded from the data files, and changed by
 * the calls, so later calls see what earlier ones did. The "mails" table keeps what the server
 * would have e-mailed.
 */
public class Store {

    private final Map<String, List<JsonObject>> tables = new HashMap<>();

    /** Adds the rows of one data file: each top-level key is a table holding an array of rows. */
    synchronized void load(Reader reader) {
        for (Entry<String, JsonElement> table : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
            JsonArray rows = table.getValue().getAsJsonArray();
            for (JsonElement row : rows)
                table(table.getKey()).add(row.getAsJsonObject());
        }
    }

    /** The row's value under key as text; null when the key is missing or null. */
    public static String text(JsonObject row, String key) {
        return row.has(key) && !row.get(key).isJsonNull() ? row.get(key).getAsString() : null;
    }

    synchronized void clear() {
        tables.clear();
    }

    public synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, key -> new ArrayList<>());
    }

    /** The first row whose key holds value (ignoring case), or null. */
    public synchronized JsonObject find(String table, String key, String value) {
        for (JsonObject row : table(table))
            if (value != null && value.equalsIgnoreCase(text(row, key)))
                return row;
        return null;
    }

    /** Every row whose key holds value. */
    public synchronized List<JsonObject> where(String table, String key, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : table(table))
            if (value != null && value.equals(text(row, key)))
                rows.add(row);
        return rows;
    }

    /** Adds row to table under the next free number in idKey, and returns it. */
    public synchronized JsonObject insert(String table, String idKey, JsonObject row) {
        long max = 0;
        for (JsonObject existing : table(table))
            if (text(existing, idKey) != null)
                max = Math.max(max, Long.parseLong(text(existing, idKey)));
        row.addProperty(idKey, String.valueOf(max + 1));
        table(table).add(row);
        return row;
    }

    /** Keeps an e-mail the real server would send. */
    public synchronized void mail(String to, String subject, String text) {
        JsonObject mail = new JsonObject();
        mail.addProperty("to", to);
        mail.addProperty("subject", subject);
        mail.addProperty("text", text);
        table("mails").add(mail);
    }
}
