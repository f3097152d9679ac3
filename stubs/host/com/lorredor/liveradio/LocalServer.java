package com.lorredor.liveradio;

import android.media.MediaFormat;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;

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
 * SVG. It records the paths asked for. The audio is an MP3 of silence, and as Robolectric has no
 * audio decoders, the server adds one for MP3 while it runs, so that the streams really play.
 */
public class LocalServer implements AutoCloseable {

    public final List<String> requests = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public LocalServer() throws IOException {
        // The port is fixed, so creating a second server while one is open throws a BindException;
        // close each one before making the next.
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
                // 200 silent frames (5 s)
                type = "audio/mpeg";
                body = silentMp3(200);
            }
            exchange.getResponseHeaders().add("Content-Type", type);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // Robolectric clears its codecs after each test: a decoder giving each frame's 1152 stereo
        // 16-bit samples as silence.
        MediaFormat mp3 = new MediaFormat();
        mp3.setString(MediaFormat.KEY_MIME, "audio/mpeg");
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("mp3.decoder").setCapabilities(
                MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(mp3).build()).build());
        // Each input buffer of 417 bytes holds one frame, and each output is 1152 × 2 channels × 2
        // bytes = 4608 bytes of zeros.
        ShadowMediaCodec.addDecoder("audio/mpeg", new ShadowMediaCodec.CodecConfig(417, 4608, (in, out) -> out.put(new byte[4608])));
    }

    /** An MP3 of silent frames: MPEG-1 Layer III, 128 kbit/s, 44.1 kHz, 417 bytes and 1152 samples each. */
    public static byte[] silentMp3(int frames) {
        // The array is frames × 417 bytes, so 200 frames make 83400 bytes; only each frame's first
        // four bytes are set, and 0 frames gives an empty array.
        byte[] body = new byte[frames * 417];
        for (int i = 0; i < body.length; i += 417) {
            body[i] = (byte) 0xFF;
            body[i + 1] = (byte) 0xFB;
            body[i + 2] = (byte) 0x90;
            body[i + 3] = 0x64;
        }
        return body;
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
