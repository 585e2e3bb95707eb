package dortevo.framework.net;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One reply of the server, {"Result": true|false, "MSG_CODE": "...", "Data": ...}.
 * success is Result; data is Data as text (an object or array as its JSON text, a string as
 * itself, null as null); error is MSG_CODE. A transport failure (no connection, HTTP error)
 * gives success false with the failure's message as error. The callers read the same values
 * under other names as well: result, body and content are data; errorCode, message and
 * errorMessage are error.
 */
public class ResponseData {

    public boolean success;
    public String data;
    public String result;
    public String body;
    public String content;
    public String error;
    public String errorCode;
    public String message;
    public String errorMessage;
    /** The reply text as it came; null when no reply came. */
    public String raw;

    public ResponseData() {
    }

    /** Reads a reply text. A text that is not a JSON object is a failure (ANNLYZE_ERROR). */
    public static ResponseData parse(String reply) {
        ResponseData response = new ResponseData();
        response.raw = reply;
        try {
            JSONObject json = new JSONObject(reply);
            response.setSuccess(json.optBoolean("Result", false));
            response.setData(dataText(json));
            response.setError(json.isNull("MSG_CODE") ? null : json.optString("MSG_CODE"));
        } catch (JSONException e) {
            response.setSuccess(false);
            response.setData(reply);
            response.setError("ANNLYZE_ERROR");
        }
        return response;
    }

    /** A failure before any reply came, with the message to show. */
    public static ResponseData failure(String message) {
        ResponseData response = new ResponseData();
        response.setSuccess(false);
        response.setError(message);
        return response;
    }

    private void setSuccess(boolean success) {
        this.success = success;
    }

    private void setData(String data) {
        this.data = data;
        this.result = data;
        this.body = data;
        this.content = data;
    }

    private void setError(String error) {
        this.error = error;
        this.errorCode = error;
        this.message = error;
        this.errorMessage = error;
    }

    private static String dataText(JSONObject json) {
        if (!json.has("Data") || json.isNull("Data")) {
            return null;
        }
        Object value = json.opt("Data");
        if (value instanceof JSONObject || value instanceof JSONArray) {
            return value.toString();
        }
        return String.valueOf(value);
    }
}
