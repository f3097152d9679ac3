package com.lorredor.liveradio;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

/**
 * The HTTP server on this machine that the sample database's stations point at
 * (http://127.0.0.1:8089/): /stream/... answers audio bytes, /logo/x.png a PNG and /logo/x.svg an
 * SVG. It records the paths asked for.
 */
public class LocalServer implements AutoCloseable {

    public final List<String> requests = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public LocalServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8089), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requests.add(path);
            byte[] body;
            String type;
            if (path.endsWith(".svg")) {
                type = "image/svg+xml";
                body = "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"40\" height=\"30\"><rect width=\"40\" height=\"30\" fill=\"#1565C0\"/></svg>"
                        .getBytes(StandardCharsets.UTF_8);
            } else if (path.endsWith(".png")) {
                type = "image/png";
                BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ImageIO.write(image, "png", png);
                body = png.toByteArray();
            } else {
                type = "audio/mpeg";
                body = new byte[4096];
            }
            exchange.getResponseHeaders().add("Content-Type", type);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
