// Part of the stand-in for the app's backend web service (see StandInServer).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.List;

/** The reply envelope the app reads: {"Result": bool, "MSG_CODE": "...", "Data": ...}. */
final class Reply {

    private Reply() {
    }

    static JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("Result", true);
        o.addProperty("MSG_CODE", "OK");
        o.add("Data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    static JsonObject ok(String text) {
        return ok(new JsonPrimitive(text));
    }

    static JsonObject ok(boolean value) {
        return ok(new JsonPrimitive(value));
    }

    /** A plain acknowledgement; Data is true. */
    static JsonObject done() {
        return ok(true);
    }

    static JsonObject fail(String code) {
        JsonObject o = new JsonObject();
        o.addProperty("Result", false);
        o.addProperty("MSG_CODE", code);
        o.add("Data", JsonNull.INSTANCE);
        return o;
    }

    static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject row : rows) {
            a.add(row);
        }
        return a;
    }

    /** The rows START_INDEX..STOP_INDEX (1-based, inclusive) of the list. */
    static JsonArray page(List<JsonObject> rows, Request r) {
        JsonArray a = new JsonArray();
        int stop = Math.min(r.stop(), rows.size());
        for (int i = r.start(); i <= stop; i++) {
            a.add(rows.get(i - 1));
        }
        return a;
    }

    /** A paged list in the app's list shape: Data = {"Value": [...], "Count": total}. */
    static JsonObject list(List<JsonObject> rows, Request r) {
        JsonObject data = new JsonObject();
        data.add("Value", page(rows, r));
        data.addProperty("Count", rows.size());
        return ok(data);
    }
}
