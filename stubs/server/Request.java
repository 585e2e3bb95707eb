// Part of the stand-in for the app's backend web service (see StandInServer).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One request as the app sends it: a JSON body, the signed form (Key, Data = JSON text of the
 * parameters, VerifyKey, VerifyCode) or a multipart upload of those fields and a part named
 * "file". The parameters are the JSON object of the body or of the Data field.
 */
final class Request {

    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final Charset LATIN1 = Charset.forName("ISO-8859-1");

    final String method;
    /** The URL path in lower case. */
    final String path;
    final Map<String, String> query = new HashMap<String, String>();
    final Map<String, String> form = new HashMap<String, String>();
    JsonObject params = new JsonObject();
    /** The first uploaded file, or null. */
    byte[] fileBytes;
    String fileName;
    /** Every uploaded file, in the order sent. */
    final List<byte[]> files = new ArrayList<byte[]>();
    final List<String> fileNames = new ArrayList<String>();
    final String verifyKey;
    /** The user of the session (found by VerifyKey), or null. */
    JsonObject user;

    Request(HttpExchange exchange) throws IOException {
        method = exchange.getRequestMethod();
        path = exchange.getRequestURI().getPath().toLowerCase();
        decodePairs(exchange.getRequestURI().getRawQuery(), query);
        byte[] body = readAll(exchange.getRequestBody());
        String rawType = exchange.getRequestHeaders().getFirst("Content-Type");
        String type = rawType == null ? "" : rawType.toLowerCase();
        String text = null;
        if (type.startsWith("multipart/form-data")) {
            // The boundary keeps its case: the body's delimiters are compared with it.
            parseMultipart(body, rawType);
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            decodePairs(new String(body, UTF8), form);
        } else {
            text = new String(body, UTF8).trim();
        }
        if (form.containsKey("Data")) {
            text = form.get("Data");
        }
        if (text != null && text.startsWith("{")) {
            JsonElement parsed = JsonParser.parseString(text);
            if (parsed.isJsonObject()) {
                params = parsed.getAsJsonObject();
            }
        }
        String key = exchange.getRequestHeaders().getFirst("VerifyKey");
        if (key == null || key.length() == 0) {
            key = form.get("VerifyKey");
        }
        verifyKey = key == null ? "" : key;
    }

    /** The parameter as text; "" when it is missing or null. */
    String str(String key) {
        JsonElement e = params.get(key);
        if (e == null || e.isJsonNull()) {
            return "";
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    boolean has(String key) {
        return str(key).trim().length() > 0;
    }

    double num(String key) {
        String s = str(key).trim();
        if (s.length() == 0) {
            return 0;
        }
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    int integer(String key) {
        return (int) num(key);
    }

    boolean bool(String key) {
        String s = str(key).trim();
        return s.equalsIgnoreCase("true") || s.equals("1");
    }

    /** The first row of a page: START_INDEX counted from 1 (0 or less is the first row). */
    int start() {
        int s = integer("START_INDEX");
        return s < 1 ? 1 : s;
    }

    /** The last row of a page, inclusive: STOP_INDEX, or no limit when it is missing. */
    int stop() {
        return has("STOP_INDEX") ? integer("STOP_INDEX") : Integer.MAX_VALUE;
    }

    private void parseMultipart(byte[] body, String type) {
        int b = type.indexOf("boundary=");
        if (b < 0) {
            return;
        }
        String boundary = type.substring(b + 9).trim();
        if (boundary.startsWith("\"")) {
            boundary = boundary.substring(1, boundary.length() - 1);
        }
        // Latin-1 keeps one char per byte, so string offsets are byte offsets.
        String all = new String(body, LATIN1);
        String delimiter = "--" + boundary;
        int pos = all.indexOf(delimiter);
        while (pos >= 0) {
            int partStart = pos + delimiter.length();
            if (all.startsWith("--", partStart)) {
                break;
            }
            int headerEnd = all.indexOf("\r\n\r\n", partStart);
            int next = all.indexOf("\r\n" + delimiter, partStart);
            if (headerEnd < 0 || next < 0) {
                break;
            }
            String headers = all.substring(partStart, headerEnd);
            String name = headerValue(headers, "name");
            String file = headerValue(headers, "filename");
            int dataStart = headerEnd + 4;
            byte[] data = new byte[next - dataStart];
            System.arraycopy(body, dataStart, data, 0, data.length);
            if (file != null) {
                files.add(data);
                fileNames.add(new String(file.getBytes(LATIN1), UTF8));
                fileBytes = files.get(0);
                fileName = fileNames.get(0);
            } else if (name != null) {
                form.put(name, new String(data, UTF8));
            }
            pos = next + 2;
        }
    }

    private static String headerValue(String headers, String key) {
        String marker = " " + key + "=\"";
        int i = headers.indexOf(marker);
        if (i < 0) {
            marker = ";" + key + "=\"";
            i = headers.indexOf(marker);
        }
        if (i < 0) {
            return null;
        }
        int start = i + marker.length();
        int end = headers.indexOf('"', start);
        return end < 0 ? null : headers.substring(start, end);
    }

    private static void decodePairs(String text, Map<String, String> into)
            throws UnsupportedEncodingException {
        if (text == null || text.length() == 0) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
