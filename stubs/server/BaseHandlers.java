/*
 * Stand-in backend endpoints of part 1-base (see StubServer): each answer is computed from the request
 * and the store in stubs/server/data.
 */
package server;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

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
    }
}
