/*
 * Stand-in for the SDK's game server (a game's server is not rebuilt): a small HTTP and HTTPS
 * server on 127.0.0.1, ports 80 and 443, that answers the URLs the code names. The JVM resolves the
 * code's host names here through -Djdk.net.hosts.file=stubs/hosts, and trusts the key store that
 * stubs/prepare.sh makes (-Djavax.net.ssl.trustStore=target/stub-server.jks). Each reply is worked
 * out from the request and the accounts, sessions, orders and balances it keeps in memory (see
 * Replies); the accounts come from stubs/server/accounts.txt.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class SdkServer {
    /** One account: its password, uid, wallet balance in yuan and bound phone. */
    public static class Account {
        final String passport;
        public String password;
        final int uid;
        public int balance;
        public String phone = "";

        Account(String passport, String password, int uid, int balance) {
            this.passport = passport;
            this.password = password;
            this.uid = uid;
            this.balance = balance;
        }
    }

    private static HttpServer http;
    private static HttpsServer https;
    public static final Map<String, Account> accounts = new LinkedHashMap<String, Account>();
    static final Map<String, String> sessions = new HashMap<String, String>();
    static final AtomicInteger sequence = new AtomicInteger(1000);
    /** Every request received, as "host/path?form", for a run to show. */
    public static final List<String> requests = new CopyOnWriteArrayList<String>();

    public static synchronized void start() throws Exception {
        if (http != null) {
            return;
        }
        loadAccounts();
        Replies.load();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        http.createContext("/", new Dispatcher());
        http.start();
        https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        https.createContext("/", new Dispatcher());
        https.start();
    }

    public static synchronized void stop() {
        if (http != null) {
            http.stop(0);
            https.stop(0);
            http = null;
            https = null;
        }
    }

    private static void loadAccounts() throws IOException {
        accounts.clear();
        sessions.clear();
        requests.clear();
        for (String line : Files.readAllLines(new File("stubs/server/accounts.txt").toPath(), StandardCharsets.UTF_8)) {
            String[] f = line.trim().split("\\s+");
            if (f.length == 4 && !f[0].startsWith("#")) {
                accounts.put(f[0], new Account(f[0], f[1], Integer.parseInt(f[2]), Integer.parseInt(f[3])));
            }
        }
    }

    private static SSLContext sslContext() throws Exception {
        char[] password = "changeit".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("JKS");
        InputStream in = new FileInputStream("target/stub-server.jks");
        keyStore.load(in, password);
        in.close();
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    static class Dispatcher implements HttpHandler {
        @Override
        public void handle(HttpExchange exchange) throws IOException {
            try {
                String host = exchange.getRequestHeaders().getFirst("Host").replaceAll(":\\d+$", "");
                String path = exchange.getRequestURI().getPath();
                String query = exchange.getRequestURI().getRawQuery();
                String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
                Map<String, String> form = parseForm(query);
                form.putAll(parseForm(body));
                requests.add(host + path + "?" + body);
                Object reply;
                synchronized (Replies.class) {
                    reply = Replies.reply(host, path, form);
                }
                if (reply == null) {
                    send(exchange, 404, "not found".getBytes(StandardCharsets.UTF_8), "text/plain");
                } else if (reply instanceof byte[]) {
                    send(exchange, 200, (byte[]) reply, "application/octet-stream");
                } else {
                    send(exchange, 200, reply.toString().getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
                }
            } catch (JSONException e) {
                send(exchange, 500, e.toString().getBytes(StandardCharsets.UTF_8), "text/plain");
            } finally {
                exchange.close();
            }
        }
    }

    private static void send(HttpExchange exchange, int status, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    static Map<String, String> parseForm(String text) throws IOException {
        Map<String, String> form = new HashMap<String, String>();
        if (text != null && text.length() > 0) {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                form.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    static JSONObject ok(Object data) throws JSONException {
        return new JSONObject().put("code", 1).put("msg", "成功").put("data", data == null ? new JSONObject() : data);
    }

    static JSONObject fail(int code, String msg) throws JSONException {
        return new JSONObject().put("code", code).put("msg", msg);
    }
}
