/*
 * Writes maps and lists of maps as JSON-style text in which keys and string values are wrapped in
 * single quotes. Only String, Integer, Boolean, Double and List values are written; any other
 * value, null included, is left out along with its key. A List value is passed to the list
 * overload, which writes each map the same way, so nesting recurses between the two methods.
 * Entries follow the map's own key order.
 */
package com.ixrelio.www.api;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class JsonSerializer {
	@SuppressWarnings("unchecked")
	public static <T extends Map<String, ?>> String toJson(T map) {
		// A null or empty map gives "{}" at once.
		StringBuffer json = new StringBuffer("{");
		if (map == null || map.isEmpty()) {
			return "{}";
		}
		for (String key : map.keySet()) {
			Object value = map.get(key);
			if (value instanceof String) {
				String textValue = (String) value;
				// Backslashes are doubled before quotes are escaped, so the backslash added for a
				// quote is not doubled again: the text a'b\c is written as 'a\'b\\c'.
				if (textValue.contains("\\")) {
					textValue = textValue.replace("\\", "\\\\");
				}
				if (textValue.contains("'")) {
					textValue = textValue.replace("'", "\\'");
				}
				json.append("'").append(key).append("':").append("'")
						.append(textValue).append("'").append(",");
			} else if (value instanceof Integer) {
				Integer intValue = (Integer) value;
				json.append("'").append(key).append("':").append(intValue)
						.append(",");
			} else if (value instanceof Boolean) {
				Boolean bool = (Boolean) value;
				json.append("'").append(key).append("':").append(bool)
						.append(",");
			} else if (value instanceof Double) {
				Double doubleValue = (Double) value;
				json.append("'").append(key).append("':").append(doubleValue)
						.append(",");
			} else if (value instanceof List<?>) {
				// The cast assumes the list holds maps; each one is written by the list overload.
				json.append("'").append(key).append("':")
						.append(toJson((List<Map<String, Object>>) value))
						.append(",");
			}
		}
		// Drops the last comma, if any value was written.
		String result = json.charAt(json.length() - 1) == ',' ? json.substring(0, json.length() - 1) : json.toString();
		return result + "}";
	}

	@SuppressWarnings("unchecked")
	public static <T extends Map<String, Object>> String toJson(List<T> list) {
		StringBuffer json = new StringBuffer("[");
		// An empty list gives "[]"; otherwise every element ends with a comma that is removed at
		// the end.
		if (list.size() == 0) {
			return "[]";
		}
		for (int i = 0; i < list.size(); i++) {
			Map<String, Object> data = list.get(i);
			// An empty map is written as "{}" directly.
			if (data.isEmpty()) {
				// Example: a list of {a=1} and an empty map gives [{'a':1},{}].
				json.append("{},");
				continue;
			}
			json.append("{");
			for (String key : (Set<String>) data.keySet()) {
				Object value = data.get(key);
				if (value instanceof String) {
					String textValue = (String) value;
					if (textValue.contains("\\")) {
						textValue = textValue.replace("\\", "\\\\");
					}
					if (textValue.contains("'")) {
						textValue = textValue.replace("'", "\\'");
					}
					json.append("'").append(key).append("':").append("'")
							.append(textValue).append("'").append(",");
				} else if (value instanceof Integer) {
					Integer intValue = (Integer) value;
					json.append("'").append(key).append("':").append(intValue)
							.append(",");
				} else if (value instanceof Boolean) {
					Boolean bool = (Boolean) value;
					json.append("'").append(key).append("':").append(bool)
							.append(",");
				} else if (value instanceof Double) {
					Double doubleValue = (Double) value;
					json.append("'").append(key).append("':")
							.append(doubleValue).append(",");
				} else if (value instanceof List<?>) {
					json.append("'").append(key).append("':")
							.append(toJson((List<Map<String, Object>>) value))
							.append(",");
				}
			}
			// Strips the last field's comma, if any field was written, before closing the object.
			String item = json.charAt(json.length() - 1) == ',' ? json.substring(0, json.length() - 1) : json.toString();
			// The builder is rebuilt from the trimmed text, since substring does not change the
			// builder itself.
			json = new StringBuffer(item);
			json.append("},");
		}
		// The list is non-empty here, so the last character is always the comma after the final
		// object.
		String result = new StringBuffer(json.substring(0, json.length() - 1))
				.append("]").toString();
		return result;
	}
}
