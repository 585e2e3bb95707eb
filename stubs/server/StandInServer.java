// Stand-in for the app's backend web service (the appapi/api hosts that ServerApi and the other
// URL users call), which can't be had: a small in-memory HTTP server on the loopback address.
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;

/**
 * The stand-in backend. It listens on 127.0.0.1 only, routes by URL path (the app's host names are
 * replaced by {@link #baseUrl()} through the {@code stone.server} system property) and answers
 * from what earlier requests stored. Data starts empty but for the fixed dictionary types and menu
 * items the app can't create itself.
 */
public final class StandInServer {

    private final HttpServer http;
    private final Store store;

    private StandInServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
    }

    /** Starts a server on the given port of the loopback address; 0 picks any free port. */
    public static StandInServer start(int port) throws IOException {
        Store store = new Store();
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", new Dispatcher(store));
        http.start();
        return new StandInServer(http, store);
    }

    /** The address to put in the {@code stone.server} system property, e.g. http://127.0.0.1:8765. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /**
     * The last SMS verify code the server issued for a mobile phone number (or for the user code
     * the app asked with), or null when none was issued.
     */
    public String lastVerifyCode(String mobileOrUserCode) {
        synchronized (store) {
            return store.verifyCodes.get(mobileOrUserCode);
        }
    }

    /**
     * For tests: puts a commodity in the operator's catalogue that getcommodities lists (the app
     * itself can't create one). Its id is the app's product id, e.g. 2000481011 for the stock
     * module.
     */
    public void offerCommodity(String id, String name, double price, String description) {
        synchronized (store) {
            com.google.gson.JsonObject commodity = new com.google.gson.JsonObject();
            commodity.addProperty("commodityID", id);
            commodity.addProperty("commodityName", name);
            commodity.addProperty("commodityOrigPrice", price);
            commodity.addProperty("commodityPrice", price);
            commodity.addProperty("commodityDescription", description);
            commodity.addProperty("commoditySummary", description);
            store.table("commodities").removeIf(c -> id.equals(Store.s(c, "commodityID")));
            store.table("commodities").add(commodity);
        }
    }

    /** For tests: publishes a news item (the operator's, like the catalogue) that getnews lists. */
    public void publishNews(String title, long addedAt) {
        synchronized (store) {
            com.google.gson.JsonObject news = new com.google.gson.JsonObject();
            news.addProperty("NEWS_ID", store.code("NEWS"));
            news.addProperty("NEWS_TITLE", title);
            news.addProperty("WEBSITE_URL", "");
            news.addProperty("NEWS_ADDDATE", Store.time(addedAt));
            news.addProperty("NEWS_SUMMARY", title);
            news.addProperty("NEWS_IMGPATH", "");
            news.addProperty("NEWS_AUTHOR", "");
            store.table("news").add(news);
        }
    }
}
