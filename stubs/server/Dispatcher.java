// Part of the stand-in for the app's backend web service (see StandInServer).
package server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Routes a request by its path to the handlers of each area. A GET of an uploaded file (its path,
 * or /img/getimg?url=path) returns the stored bytes. Paths outside {@link #PUBLIC} need the
 * session of a logged-in user; an unknown path is answered 404.
 */
final class Dispatcher implements HttpHandler {

    /** Paths the app calls before login or with an empty VerifyKey. */
    static final Set<String> PUBLIC = new HashSet<String>(Arrays.asList(
            "/apis/users/getsystime", "/apis/users/login", "/apis/users/existsusercode",
            "/apis/users/existsmobilephone", "/apis/users/getmsgkeybyphone",
            "/apis/users/checkmsgkeybyphone", "/apis/users/getmsgkey", "/apis/users/checkmsgkey",
            "/apis/users/findpassword", "/apis/users/createadmin", "/apis/users/registerbywcqq",
            "/apis/users/existwcuidandlogin", "/apis/users/existqqopenidandlogin",
            "/apis/users/createuserbywid", "/apis/users/userattachwid",
            "/apis/supply/getsupply", "/apis/purchase/getpurchase", "/apis/supply/getsupplybyid",
            "/apis/purchase/getpurchasebyid", "/apis/home/getnews", "/apis/home/getadvertising",
            "/apis/par/getversions", "/apis/home/getnewindex", "/apis/home/getpersonalcenter",
            "/apis/bi/getstoneinfos"));

    private final Store store;
    private final Handlers[] areas;

    Dispatcher(Store store) {
        this.store = store;
        this.areas = new Handlers[]{new UserHandlers(store), new BasicDataHandlers(store),
                new BlockHandlers(store), new PlateHandlers(store), new ReportHandlers(store),
                new MarketHandlers(store), new MiscHandlers(store)};
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            Request r = new Request(exchange);
            synchronized (store) {
                if (r.method.equals("GET")) {
                    serveFile(exchange, r);
                    return;
                }
                String userCode = store.sessions.get(r.verifyKey);
                r.user = userCode == null ? null : store.user(userCode);
                JsonObject reply = null;
                if (r.user == null && !PUBLIC.contains(r.path)) {
                    reply = Reply.fail("U_NOT_LOGIN");
                }
                for (int i = 0; reply == null && i < areas.length; i++) {
                    reply = areas[i].handle(r);
                }
                if (reply == null) {
                    send(exchange, 404, "text/plain", "no such endpoint".getBytes("UTF-8"));
                } else {
                    send(exchange, 200, "application/json; charset=utf-8",
                            reply.toString().getBytes(Charset.forName("UTF-8")));
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 200, "application/json; charset=utf-8",
                    Reply.fail("SYSTEM_ERROR").toString().getBytes("UTF-8"));
        }
    }

    private void serveFile(HttpExchange exchange, Request r) throws IOException {
        String path = r.path.equals("/img/getimg") ? r.query.get("url") : r.path;
        byte[] bytes = path == null ? null : store.files.get(path.trim().toLowerCase());
        if (bytes == null) {
            send(exchange, 404, "text/plain", "no such file".getBytes("UTF-8"));
            return;
        }
        String type = path.endsWith(".png") ? "image/png" : "image/jpeg";
        send(exchange, 200, type, bytes);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body)
            throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
