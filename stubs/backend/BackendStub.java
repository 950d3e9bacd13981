/*
 * Stand-in for the app's backend, which can't be had here: a small HTTP server on 127.0.0.1 that
 * serves login_user.php and user_update_url.php from the data file backend.properties beside it,
 * read again for every request. Start it with `java stubs/backend/BackendStub.java [port]` and
 * point the app at it with -Dcrimealertph.baseUrl=http://127.0.0.1:PORT/ .
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class BackendStub {

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        HttpServer server = start(port, Path.of("stubs/backend/backend.properties"));
        System.out.println("Backend stand-in at http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    /** Starts serving on the loopback address; port 0 takes a free one. */
    public static HttpServer start(int port, Path dataFile) throws IOException {
        HttpServer server = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/user_update_url.php", exchange -> {
            Properties data = load(dataFile);
            answer(exchange, "{\"status\":\"success\",\"version_code\":" + quote(data.getProperty("latest_version"))
                    + ",\"update_url\":" + quote(data.getProperty("update_url")) + "}");
        });
        server.createContext("/login_user.php", exchange -> {
            if (!"POST".equals(exchange.getRequestMethod())) {
                answer(exchange, "{\"status\":\"error\",\"message\":\"POST required\"}");
                return;
            }
            Map<String, String> form = parseForm(exchange.getRequestBody());
            String email = form.get("email");
            String password = email == null ? null : load(dataFile).getProperty("user." + email);
            if (password != null && password.equals(form.get("password"))) {
                answer(exchange, "{\"status\":\"success\"}");
            } else {
                answer(exchange, "{\"status\":\"error\",\"message\":\"Wrong email or password\"}");
            }
        });
        server.start();
        return server;
    }

    private static Properties load(Path dataFile) throws IOException {
        Properties data = new Properties();
        try (Reader reader = Files.newBufferedReader(dataFile)) {
            data.load(reader);
        }
        return data;
    }

    private static Map<String, String> parseForm(InputStream body) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(body.readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static String quote(String value) {
        return value == null ? "null"
                : "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static void answer(HttpExchange exchange, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
