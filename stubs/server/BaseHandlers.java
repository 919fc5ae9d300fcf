/*
 * Stand-in backend endpoints of the base module's downloads and images (see StubServer): each answer is computed from the request
 * and the store in stubs/server/data.
 */
package server;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * register refills FILES from the base store and only then routes /download/ to those names and
 * /img/ to a freshly drawn 64-pixel PNG disc, so FILES holds what register last loaded.
 */
final class BaseHandlers {

    /** The files DownloadService fetches, by name. */
    static final Map<String, String> FILES = new LinkedHashMap<>();

    private BaseHandlers() {
    }

    static void register() {
        FILES.clear();
        JsonObject files = StubServer.data("base").getAsJsonObject("files");
        files.entrySet().forEach(e -> FILES.put(e.getKey(), e.getValue().getAsString()));

        // GET /download/NAME: the file's content; a name the store does not hold is an error answer
        StubServer.route("/download/", req -> {
            String name = req.tail("/download/");
            String content = FILES.get(name);
            if (content == null) {
                throw new IllegalArgumentException("no file " + name);
            }
            return content;
        });

        // GET /img/PATH: the picture of that path (ads, flags, authors' avatars); none is stored, so each
        // is a plain placeholder, a disc of a colour of its own path
        StubServer.route("/img/", req -> {
            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB);
            Graphics2D g = image.createGraphics();
            g.setColor(new Color(req.path.hashCode() & 0xFFFFFF));
            g.fillOval(0, 0, 64, 64);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            javax.imageio.ImageIO.write(image, "png", out);
            return new StubServer.Content("image/png", out.toByteArray());
        });
    }
}
