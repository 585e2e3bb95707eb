/*
 * Starts a new background thread for each fetch call, handing it the JSON, target class and
 * handler; the overloads with a resource id use JsonResultThread, the other uses ListParseThread.
 */
package com.ixrelio.www.utils;

public final class AsyncLoader {

    public static <T> void fetch(final String json, final ObjectResultHandler<T> hander, int rid, Class<T> clz) {
        // The field name defaults to "Value" when none is given.
        fetch(json, hander, rid, clz, "Value");
    }

    public static <T> void fetch(final String json, final ObjectResultHandler<T> hander, Class<T> clz) {
        ListParseThread thread = new ListParseThread(json, clz, hander);
        thread.start();
    }
    public static <T> void fetch(final String json, final ObjectResultHandler<T> hander, int rid, Class<T> clz, final String field) {
        JsonResultThread thread = new JsonResultThread(json, rid, field, clz, hander);
        thread.start();
    }
}
