/*
 * Stand-in for the app's PHP backend (/crm_buying/resources/services/*.php), which can't be had:
 * a small JDK HTTP server that does the work of each action for real on data kept in memory,
 * seeded from stubs/data.json. Every host the app names is mapped to 127.0.0.1 by stubs/hosts
 * (-Djdk.net.hosts.file); it listens there on port 80 and, with a self-signed certificate made at
 * start by keytool and trusted through -Djavax.net.ssl.trustStore, on port 443.
 *
 * Each area of the app has its own class that registers its endpoints and actions:
 * SessionApi, TasksApi, VisitApi, LeadsApi, ClaimsApi, LeaveApi.
 */
package com.velmetor.stub;

import com.sun.net.httpserver.HttpExchange;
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
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubServer {

    public static final String SERVICES = "/crm_buying/resources/services/";
    static final String[] HOSTS = {"crm.example", "sales.crm.example", "api.example", "sales.example",
            "crm-service.example", "attendance.example", "storage.example", "files.example",
            "s3.ap-south-1.amazonaws.com", "maps.googleapis.com"};

    /** Answers a call to an endpoint, or to one action of it. */
    public interface Handler {
        JSONObject handle(Call call) throws Exception;
    }

    private static StubServer running;

    final Store store;
    private final Map<String, Handler> endpoints = new HashMap<>();
    private final Map<String, Map<String, Handler>> actions = new HashMap<>();
    private final Map<String, Handler> paths = new HashMap<>();
    private HttpServer http;
    private HttpsServer https;

    StubServer(String dataFile) throws IOException {
        store = new Store(dataFile);
        SessionApi.register(this);
        TasksApi.register(this);
        VisitApi.register(this);
        LeadsApi.register(this);
        ClaimsApi.register(this);
        LeaveApi.register(this);
    }

    /** A services endpoint (e.g. "search_users.php") answered whatever its action. */
    public void endpoint(String file, Handler handler) {
        endpoints.put(file, handler);
    }

    /** One action of a services endpoint (e.g. "task_api.php", "delete_task"). */
    public void action(String file, String action, Handler handler) {
        actions.computeIfAbsent(file, k -> new HashMap<>()).put(action, handler);
    }

    /** Any other path, on whatever host (e.g. "/maps/api/directions/json"). */
    public void path(String path, Handler handler) {
        paths.put(path, handler);
    }

    /** Starts the server once per JVM; a second call finds it running. */
    public static synchronized StubServer start(String dataFile, String keyStore) throws Exception {
        if (running == null) {
            StubServer server = new StubServer(dataFile);
            InetAddress loopback = InetAddress.getByName("127.0.0.1");
            server.http = HttpServer.create(new InetSocketAddress(loopback, 80), 50);
            server.http.createContext("/", server::serve);
            server.http.setExecutor(Executors.newCachedThreadPool());
            server.http.start();
            server.https = HttpsServer.create(new InetSocketAddress(loopback, 443), 50);
            server.https.setHttpsConfigurator(new HttpsConfigurator(sslContext(keyStore)));
            server.https.createContext("/", server::serve);
            server.https.setExecutor(Executors.newCachedThreadPool());
            server.https.start();
            running = server;
        }
        return running;
    }

    public static void main(String[] args) throws Exception {
        start(args.length > 0 ? args[0] : "stubs/data.json", args.length > 1 ? args[1] : "target/stub-tls.p12");
        System.out.println("Stand-in server listening on 127.0.0.1:80 and :443");
    }

    /** A self-signed certificate for every host, made with keytool when the key store is missing. */
    private static SSLContext sslContext(String keyStore) throws Exception {
        File file = new File(keyStore);
        if (!file.exists()) {
            file.getAbsoluteFile().getParentFile().mkdirs();
            StringBuilder san = new StringBuilder("SAN=ip:127.0.0.1");
            for (String host : HOSTS) {
                san.append(",dns:").append(host);
            }
            String keytool = Paths.get(System.getProperty("java.home"), "bin", "keytool").toString();
            Process process = new ProcessBuilder(keytool, "-genkeypair", "-alias", "stub", "-keyalg", "RSA",
                    "-keysize", "2048", "-validity", "3650", "-dname", "CN=crm.example", "-ext", san.toString(),
                    "-storetype", "PKCS12", "-keystore", file.getPath(), "-storepass", "changeit")
                    .inheritIO().start();
            if (process.waitFor() != 0) {
                throw new IOException("keytool failed");
            }
        }
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(file)) {
            store.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(store, "changeit".toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    private void serve(HttpExchange exchange) throws IOException {
        JSONObject reply;
        int status = 200;
        try {
            Call call = new Call(exchange);
            String path = exchange.getRequestURI().getPath().replaceAll("/+", "/");
            Handler handler = null;
            if (path.startsWith(SERVICES)) {
                String file = path.substring(SERVICES.length());
                handler = endpoints.get(file);
                Map<String, Handler> byAction = actions.get(file);
                if (handler == null && byAction != null) {
                    handler = byAction.get(call.body.optString("action"));
                }
            } else {
                handler = paths.get(path);
            }
            if (handler == null && "GET".equals(exchange.getRequestMethod())) {
                byte[] upload = store.upload(path.substring(path.lastIndexOf('/') + 1));
                if (upload != null) {
                    send(exchange, 200, "application/octet-stream", upload);
                    return;
                }
            }
            if (handler == null) {
                status = 404;
                reply = Call.error("404", "Unknown request " + path + " " + call.body.optString("action"));
            } else {
                synchronized (store) {
                    reply = handler.handle(call);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "application/json", ("{\"response_code\":\"500\",\"message\":" + JSONObject.quote(String.valueOf(e)) + "}").getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, status, "application/json", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** One request: its query, JSON body and, for an upload, its form parts. */
    public static class Call {
        public final String method;
        public final Map<String, String> query = new LinkedHashMap<>();
        public final Map<String, String> form = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public final Map<String, String> fileNames = new LinkedHashMap<>();
        public JSONObject body = new JSONObject();

        Call(HttpExchange exchange) throws Exception {
            method = exchange.getRequestMethod();
            String rawQuery = exchange.getRequestURI().getRawQuery();
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        query.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                    }
                }
            }
            byte[] raw = readAll(exchange.getRequestBody());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                Multipart.parse(raw, type.substring(type.indexOf("boundary=") + 9), this);
            } else if (raw.length > 0) {
                String text = new String(raw, StandardCharsets.UTF_8).trim();
                if (text.startsWith("{")) {
                    body = new JSONObject(text);
                }
            }
        }

        /** A request value, from the JSON body, the form or the query. */
        public String param(String key) {
            if (body.has(key)) {
                return body.optString(key);
            }
            if (form.containsKey(key)) {
                return form.get(key);
            }
            return query.getOrDefault(key, "");
        }

        public static JSONObject ok(Object data) throws JSONException {
            JSONObject reply = new JSONObject();
            reply.put("response_code", "200");
            reply.put("data", data);
            return reply;
        }

        public static JSONObject error(String code, String message) throws JSONException {
            JSONObject reply = new JSONObject();
            reply.put("response_code", code);
            reply.put("message", message);
            reply.put("data", message);
            return reply;
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    static String readFile(String file) throws IOException {
        return new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
    }
}
