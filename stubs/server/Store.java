// Part of the stand-in for the app's backend web service (see StandInServer).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The in-memory data: tables of JSON records keyed by the app's field names, sessions, issued
 * verify codes and uploaded files. Records of a company carry its OFFICE_CODE; a deleted record
 * keeps IS_DEL = true.
 */
final class Store {

    private final Map<String, List<JsonObject>> tables = new HashMap<String, List<JsonObject>>();
    private final Map<String, Integer> counters = new HashMap<String, Integer>();
    /** VERIFYKEY of a login -> USER_CODE. */
    final Map<String, String> sessions = new HashMap<String, String>();
    /** Mobile phone or user code -> the last SMS code issued for it. */
    final Map<String, String> verifyCodes = new HashMap<String, String>();
    /** Upload path -> file bytes. */
    final Map<String, byte[]> files = new HashMap<String, byte[]>();

    Store() {
        Seed.fill(this);
    }

    List<JsonObject> table(String name) {
        List<JsonObject> t = tables.get(name);
        if (t == null) {
            t = new ArrayList<JsonObject>();
            tables.put(name, t);
        }
        return t;
    }

    int next(String counter) {
        Integer n = counters.get(counter);
        n = n == null ? 1 : n + 1;
        counters.put(counter, n);
        return n;
    }

    /** A new code such as WH000001. */
    String code(String prefix) {
        return prefix + String.format("%06d", next(prefix));
    }

    JsonObject first(String table, String key, String value) {
        for (JsonObject row : table(table)) {
            if (value.equals(s(row, key)) && !b(row, "IS_DEL")) {
                return row;
            }
        }
        return null;
    }

    /** The live rows of the user's company. */
    List<JsonObject> mine(String table, JsonObject user) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        String office = s(user, "OFFICE_CODE");
        for (JsonObject row : table(table)) {
            if (office.equals(s(row, "OFFICE_CODE")) && !b(row, "IS_DEL")) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** The live row of the user's company whose key has the value, or null. */
    JsonObject mine(String table, JsonObject user, String key, String value) {
        for (JsonObject row : mine(table, user)) {
            if (value.equals(s(row, key))) {
                return row;
            }
        }
        return null;
    }

    JsonObject user(String userCode) {
        return first("users", "USER_CODE", userCode);
    }

    /** Fills the audit fields of a new record of the user's company. */
    void stamp(JsonObject row, JsonObject user) {
        String who = user == null ? "" : s(user, "USER_CODE");
        String now = now();
        if (user != null) {
            row.addProperty("OFFICE_CODE", s(user, "OFFICE_CODE"));
        }
        row.addProperty("CREATE_USER", who);
        row.addProperty("CREATE_TIME", now);
        row.addProperty("UPDATE_USER", who);
        row.addProperty("UDPATE_USER", who);
        row.addProperty("UPDATE_TIME", now);
        row.addProperty("REC", 1);
        row.addProperty("IS_DEL", false);
    }

    /** Names the user (by code) who made a record that was stamped without a session. */
    static void madeBy(JsonObject row, String userCode) {
        row.addProperty("CREATE_USER", userCode);
        row.addProperty("UPDATE_USER", userCode);
        row.addProperty("UDPATE_USER", userCode);
    }

    /** Marks a record as changed: update user and time, REC one higher. */
    void touch(JsonObject row, JsonObject user) {
        String who = user == null ? "" : s(user, "USER_CODE");
        row.addProperty("UPDATE_USER", who);
        row.addProperty("UDPATE_USER", who);
        row.addProperty("UPDATE_TIME", now());
        row.addProperty("REC", i(row, "REC") + 1);
    }

    /** Keeps an uploaded file and gives the path the app stores and loads it by. */
    String saveFile(byte[] bytes, String name) {
        String ext = "jpg";
        if (name != null && name.lastIndexOf('.') > 0) {
            ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        }
        String path = "/upload/img/" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "/"
                + code("IMG") + "." + ext;
        files.put(path.toLowerCase(), bytes);
        return path;
    }

    /** The time now, in the form the app reads times in: "/Date(epoch ms)/". */
    static String now() {
        return time(System.currentTimeMillis());
    }

    static String time(long millis) {
        return "/Date(" + millis + ")/";
    }

    /** Epoch ms of a time: "/Date(ms)/" or the app's "yyyy-MM-dd[ HH:mm[:ss]]" text; -1 if neither. */
    static long millis(String time) {
        String t = time == null ? "" : time.trim();
        if (t.startsWith("/Date(") && t.indexOf(')') > 6) {
            try {
                return Long.parseLong(t.substring(6, t.indexOf(')')));
            } catch (NumberFormatException e) {
                return -1;
            }
        }
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
        for (String pattern : patterns) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern);
                format.setLenient(false);
                return format.parse(t).getTime();
            } catch (ParseException e) {
                // next pattern
            }
        }
        return -1;
    }

    /** A time the app sent as text, in the form it reads times back; "" when it sent none. */
    static String timeOf(String text) {
        long ms = millis(text);
        return ms < 0 ? "" : time(ms);
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /**
     * True when the yyyy-MM-dd part of time lies in [start, stop]; an empty bound is open. A bound
     * counts by its day: the reports send "2024-3-5 00:00:00" (the date pickers do not pad).
     */
    static boolean inDates(String time, String start, String stop) {
        String day = dayOf(time);
        if (start != null && start.trim().length() > 0 && day.compareTo(dayOf(start)) < 0) {
            return false;
        }
        if (stop != null && stop.trim().length() > 0 && day.compareTo(dayOf(stop)) > 0) {
            return false;
        }
        return true;
    }

    /** The yyyy-MM-dd day of a time or date text; the text itself when it is neither. */
    static String dayOf(String time) {
        long ms = millis(time);
        return ms < 0 ? time.trim() : new SimpleDateFormat("yyyy-MM-dd").format(new Date(ms));
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) {
            return "";
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double d(JsonObject o, String key) {
        try {
            String v = s(o, key).trim();
            return v.length() == 0 ? 0 : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static int i(JsonObject o, String key) {
        return (int) d(o, key);
    }

    static boolean b(JsonObject o, String key) {
        String v = s(o, key);
        return v.equalsIgnoreCase("true") || v.equals("1");
    }

    /** Copies every parameter of the request into the record. */
    static void copy(JsonObject from, JsonObject to) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            to.add(e.getKey(), e.getValue().deepCopy());
        }
    }

    /** Copies the keys from one record to another; a missing key becomes "". */
    static void take(JsonObject from, JsonObject to, String... keys) {
        for (String k : keys) {
            JsonElement e = from.get(k);
            if (e == null || e.isJsonNull()) {
                to.addProperty(k, "");
            } else {
                to.add(k, e.deepCopy());
            }
        }
    }

    /** Copies every parameter but the listed ones. */
    static void copyExcept(JsonObject from, JsonObject to, String... skip) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            boolean skipped = false;
            for (String k : skip) {
                skipped |= k.equals(e.getKey());
            }
            if (!skipped && !e.getValue().isJsonArray()) {
                to.add(e.getKey(), e.getValue().deepCopy());
            }
        }
    }

    /** Sets each missing key to "" so that the app's getString finds it. */
    static void blanks(JsonObject row, String... keys) {
        for (String k : keys) {
            if (!row.has(k) || row.get(k).isJsonNull()) {
                row.addProperty(k, "");
            }
        }
    }

    /** Sets each missing or non-numeric key to 0 so that the app's getDouble/getInt find a number. */
    static void zeros(JsonObject row, String... keys) {
        for (String k : keys) {
            String v = s(row, k).trim();
            boolean number;
            try {
                Double.parseDouble(v);
                number = true;
            } catch (NumberFormatException e) {
                number = false;
            }
            if (!number) {
                row.addProperty(k, 0);
            }
        }
    }

    /** True when any of the fields contains the text (an empty text matches everything). */
    static boolean matches(JsonObject row, String text, String... keys) {
        if (text == null || text.trim().length() == 0) {
            return true;
        }
        for (String k : keys) {
            if (s(row, k).contains(text.trim())) {
                return true;
            }
        }
        return false;
    }

    /** True when the filter is empty or equals the field. */
    static boolean eq(JsonObject row, String key, String filter) {
        return filter == null || filter.length() == 0 || filter.equals(s(row, key));
    }
}
