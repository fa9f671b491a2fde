/*
 * Stand-in for the museum server and the positioning server that the app talks to, which cannot be had here.
 * Museum server: the JSON API under /museum/... that the tasks in domain/interactor POST to (answered by Museum),
 * the files under /museum/static/images/<name> (placeholders in stubs/server/www, plus what /museum/basic/upload
 * took) and the web pages the app opens (stubs/server/www). Positioning server: a UDP responder that answers any
 * datagram with the visitor's position from stubs/server/seed.json, as UdpHelper/UdpClientTask read it (MyLocal).
 *
 * Run: java ... com.drademex.stubs.server.StubServer [httpPort=8855] [udpPort=61111]; the app is pointed at it with
 * -Dmuseum.server=http://127.0.0.1:HTTPPORT -Dmuseum.udp.host=127.0.0.1 -Dmuseum.udp.port=UDPPORT (see README.md).
 * Tests: StubServer.start(0) in-process, getPort(), getUdpPort(), lastCode(mobile), stop().
 */
package com.drademex.stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StubServer {

    private static final String IMAGES = "/museum/static/images/";

    private final File www;
    private final Museum museum;
    private final HttpServer http;
    private final DatagramSocket udp;
    private final ExecutorService pool = Executors.newCachedThreadPool();

    private StubServer(File root, int httpPort, int udpPort) throws IOException {
        www = new File(root, "www");
        museum = new Museum(new String(Files.readAllBytes(new File(root, "seed.json").toPath()), StandardCharsets.UTF_8));
        http = HttpServer.create(new InetSocketAddress(httpPort), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        udp = new DatagramSocket(udpPort);
    }

    /** Starts both servers: HTTP on httpPort, UDP on a free port (0 = any free port for HTTP too). */
    public static StubServer start(int httpPort) throws IOException {
        return start(httpPort, 0);
    }

    public static StubServer start(int httpPort, int udpPort) throws IOException {
        StubServer server = new StubServer(new File(System.getProperty("museum.stub.root", "stubs/server")), httpPort, udpPort);
        server.http.start();
        Thread t = new Thread(server::answerPositions, "positioning");
        t.setDaemon(true);
        t.start();
        return server;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public int getUdpPort() {
        return udp.getLocalPort();
    }

    /** Test aid: the validate code last issued for a mobile (what the console shows in place of an SMS). */
    public String lastCode(String mobile) {
        return museum.lastCode(mobile);
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        udp.close();
    }

    public static void main(String[] args) throws Exception {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8855,
                args.length > 1 ? Integer.parseInt(args[1]) : 61111);
        System.out.println("Museum stand-in server on http://127.0.0.1:" + server.getPort()
                + " ; positioning (UDP) on 127.0.0.1:" + server.getUdpPort());
        Thread.currentThread().join();
    }

    // positioning: any datagram gets the position back
    private void answerPositions() {
        byte[] buf = new byte[2048];
        while (!udp.isClosed()) {
            try {
                DatagramPacket in = new DatagramPacket(buf, buf.length);
                udp.receive(in);
                byte[] reply = museum.position().getBytes(StandardCharsets.UTF_8);
                udp.send(new DatagramPacket(reply, reply.length, in.getSocketAddress()));
            } catch (IOException e) {
                if (!udp.isClosed()) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = readAll(ex.getRequestBody());
            if (path.startsWith(IMAGES)) {
                String name = path.substring(IMAGES.length());
                byte[] uploaded = museum.uploaded(name);
                if (uploaded != null) {
                    send(ex, 200, type(name), uploaded);
                } else {
                    sendFile(ex, path);
                }
            } else if (path.equals("/museum/basic/upload")) {
                byte[] file = multipartPart(ex.getRequestHeaders().getFirst("Content-Type"), body, "headerImg");
                sendJson(ex, museum.upload(file));
            } else if (museum.answers(path)) {
                sendJson(ex, museum.call(path, params(ex, body)));
            } else {
                sendFile(ex, path);
            }
        } catch (IllegalArgumentException e) {
            sendJson(ex, Museum.error(e.getMessage()));
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendJson(ex, Museum.error("服务器错误: " + e));
        } finally {
            ex.close();
        }
    }

    /** POST bodies are JSON objects of strings; a GET may carry its values in the query. */
    private static Map<String, String> params(HttpExchange ex, byte[] body) {
        Map<String, String> params = new HashMap<>();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] kv = pair.split("=", 2);
                params.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
            }
        }
        String json = new String(body, StandardCharsets.UTF_8).trim();
        if (!json.isEmpty()) {
            JsonObject o = new JsonParser().parse(json).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                params.put(e.getKey(), e.getValue().isJsonNull() ? null : e.getValue().getAsString());
            }
        }
        return params;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IOException e) {
            return s;
        }
    }

    /** The bytes of the multipart/form-data part with the given field name, or null. */
    static byte[] multipartPart(String contentType, byte[] body, String field) {
        if (contentType == null || !contentType.contains("boundary=")) {
            return null;
        }
        String boundary = contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "").split(";")[0].trim();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headers = start + delimiter.length;
            int next = indexOf(body, delimiter, headers);
            int content = indexOf(body, headEnd, headers);
            if (next < 0 || content < 0 || content > next) {
                return null;
            }
            String head = new String(body, headers, content - headers, StandardCharsets.UTF_8);
            if (head.contains("name=\"" + field + "\"")) {
                int from = content + headEnd.length;
                int to = next - 2; // the CRLF before the next delimiter
                byte[] part = new byte[Math.max(0, to - from)];
                System.arraycopy(body, from, part, 0, part.length);
                return part;
            }
            start = next;
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private void sendFile(HttpExchange ex, String path) throws IOException {
        File f = new File(www, path).getCanonicalFile();
        if (f.isFile() && f.getPath().startsWith(www.getCanonicalPath() + File.separator)) {
            send(ex, 200, type(f.getName()), Files.readAllBytes(f.toPath()));
        } else {
            send(ex, 404, "text/plain;charset=utf-8", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String type(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".gif")) return "image/gif";
        if (n.endsWith(".mp3")) return "audio/mpeg";
        if (n.endsWith(".mp4")) return "video/mp4";
        if (n.endsWith(".html")) return "text/html;charset=utf-8";
        return "application/octet-stream";
    }

    private static void sendJson(HttpExchange ex, JsonObject reply) throws IOException {
        send(ex, 200, "application/json;charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head ? -1 : bytes.length);
        if (!head) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
