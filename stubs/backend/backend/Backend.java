// Stand-in for the app's backend: the HTTP server on 127.0.0.1 that answers the services the app
// calls (BASE_URL + "?service=Name", GET or form POST) and takes the photo uploads that the Qiniu
// SDK sends. Each module of services registers itself in start(); all state is in Store.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class Backend {

    /** One service: takes the merged query and form parameters, returns the reply's info. */
    public interface Service {
        Object call(Map<String, String> p) throws Refusal;
    }

    /** A refused call: the reply carries this code (not "200") and message, and info null. */
    public static class Refusal extends Exception {
        public final String code;

        public Refusal(String message) {
            this("400", message);
        }

        public Refusal(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static final Map<String, Service> services = new ConcurrentHashMap<>();
    /** Files served by GET, by path: uploads under /files/KEY, and what serveFile adds. */
    private static final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private static final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static String uploadHost;

    public static void on(String serviceName, Service s) {
        services.put(serviceName, s);
    }

    public static void serveFile(String path, byte[] bytes) {
        files.put(path, bytes);
    }

    /** The base url of the running stand-in; starts it once per JVM. */
    public static synchronized String start() {
        String running = System.getProperty("bolt.base_url");
        if (running != null) {
            return running;
        }
        CoreServices.register();
        SharedServices.register();
        RiderWalletServices.register();
        RiderOrderServices.register();
        UserOrderServices.register();
        WalletServices.register();
        ProfileServices.register();
        CustomerMainServices.register();
        CertificationServices.register();
        RiderHomeServices.register();
        HttpServer server;
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        server.createContext("/", Backend::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        // The dispatcher thread takes the daemon flag of the thread that starts it, so the server
        // never keeps a finished test run alive.
        Thread starter = new Thread(server::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        uploadHost = "http://127.0.0.1:" + server.getAddress().getPort();
        String baseUrl = uploadHost + "/2.2/?service=";
        // QiNiuUploadManager takes a host (and port); the SDK adds http:// itself.
        System.setProperty("bolt.upload_host", "127.0.0.1:" + server.getAddress().getPort());
        System.setProperty("bolt.base_url", baseUrl);
        return baseUrl;
    }

    public static void main(String[] args) throws InterruptedException {
        System.out.println(start());
        Thread.currentThread().join();
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            byte[] body = readAll(exchange.getRequestBody());
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            String path = exchange.getRequestURI().getPath();
            Map<String, String> p = new HashMap<>();
            decodeForm(exchange.getRequestURI().getRawQuery(), p);
            if (contentType != null && contentType.startsWith("multipart/form-data")) {
                upload(exchange, body, contentType);
            } else if (p.containsKey("service")) {
                if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
                    decodeForm(new String(body, StandardCharsets.UTF_8), p);
                }
                send(exchange, 200, "application/json; charset=utf-8", callService(p).getBytes(StandardCharsets.UTF_8));
            } else if (files.containsKey(path)) {
                send(exchange, 200, "application/octet-stream", files.get(path));
            } else {
                send(exchange, 404, "text/plain", ("no such file " + path).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    /** The reply in the shape BaseModel unwraps: {"ret":200,"msg":"","data":{"code","msg","info"}}. */
    private static String callService(Map<String, String> p) {
        String name = p.get("service");
        JsonObject reply = new JsonObject();
        Service service = services.get(name);
        if (service == null) {
            reply.addProperty("ret", 400);
            reply.addProperty("msg", "unknown service " + name);
            reply.add("data", null);
            return gson.toJson(reply);
        }
        JsonObject data = new JsonObject();
        synchronized (Store.class) {
            try {
                CoreServices.checkRiderSign(p);
                JsonElement info = gson.toJsonTree(service.call(p));
                data.addProperty("code", "200");
                data.addProperty("msg", "");
                data.add("info", info);
            } catch (Refusal refusal) {
                data.addProperty("code", refusal.code);
                data.addProperty("msg", refusal.getMessage());
                data.add("info", null);
            }
        }
        reply.addProperty("ret", 200);
        reply.addProperty("msg", "");
        reply.add("data", data);
        return gson.toJson(reply);
    }

    /**
     * Keeps the "file" part of a Qiniu form upload under its "key" (the hash when there is none),
     * served back at /files/KEY. The reply has Qiniu's key and hash, and the app's own reply shape
     * that QiNiuUploadManager reads: ret, then data.info.upload with ret and data.url.
     */
    private static void upload(HttpExchange exchange, byte[] body, String contentType) throws IOException {
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        // ISO-8859-1 maps each byte to one char and back, so the file bytes survive the split.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        Map<String, String> fields = new HashMap<>();
        for (String part : text.split(boundary)) {
            int headerEnd = part.indexOf("\r\n\r\n");
            int nameStart = part.indexOf(" name=\"");
            if (headerEnd < 0 || nameStart < 0 || nameStart > headerEnd) {
                continue;
            }
            String name = part.substring(nameStart + 7, part.indexOf('"', nameStart + 7));
            String value = part.substring(headerEnd + 4);
            fields.put(name, value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value);
        }
        String file = fields.get("file");
        if (file == null) {
            send(exchange, 400, "application/json", "{\"error\":\"file is empty\"}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] bytes = file.getBytes(StandardCharsets.ISO_8859_1);
        String hash = hash(bytes);
        String key = fields.containsKey("key") ? new String(fields.get("key").getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8) : hash;
        files.put("/files/" + key, bytes);

        JsonObject uploadData = new JsonObject();
        uploadData.addProperty("url", uploadHost + "/files/" + key);
        JsonObject upload = new JsonObject();
        upload.addProperty("ret", true);
        upload.add("data", uploadData);
        JsonObject info = new JsonObject();
        info.add("upload", upload);
        JsonObject data = new JsonObject();
        data.addProperty("code", "200");
        data.addProperty("msg", "");
        data.add("info", info);
        JsonObject reply = new JsonObject();
        reply.addProperty("key", key);
        reply.addProperty("hash", hash);
        reply.addProperty("ret", 200);
        reply.addProperty("msg", "");
        reply.add("data", data);
        exchange.getResponseHeaders().add("X-Reqid", hash);
        send(exchange, 200, "application/json", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static String hash(byte[] bytes) {
        try {
            return Base64.getUrlEncoder().withoutPadding().encodeToString(MessageDigest.getInstance("SHA-1").digest(bytes));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void decodeForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
