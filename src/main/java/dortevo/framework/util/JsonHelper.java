package dortevo.framework.util;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * JSON reading and writing for settings and replies.
 */
public class JsonHelper {

    private static final JsonHelper instance = new JsonHelper();

    private final Gson gson = new Gson();

    private JsonHelper() {
    }

    public static JsonHelper getInstance() {
        return instance;
    }

    public String toJson(Object value) {
        return gson.toJson(value);
    }

    /** A JSON array of strings; an empty list when the text is missing or not such an array. */
    public ArrayList<String> parseStringList(String json) {
        if (json == null || json.length() == 0) {
            return new ArrayList<String>();
        }
        try {
            ArrayList<String> list = gson.fromJson(json, new TypeToken<ArrayList<String>>() {
            }.getType());
            return list == null ? new ArrayList<String>() : list;
        } catch (JsonSyntaxException e) {
            return new ArrayList<String>();
        }
    }

    /** Epoch milliseconds of a time in a reply, such as "/Date(1466000000000)/". */
    public long parseTime(String data) {
        return DateTimeUtil.getInstance().toMillis(data);
    }
}
