package app.resources;

import app.imaging.MediaArtModel;
import app.media.MediaItem;

import com.alviza.rokuremote.MainActivity;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import fi.iki.elonen.NanoHTTPD;

/**
 * The app's media server on port 10055. It serves the file of MainActivity's current media item
 * at /video/, /image/ and /audio/ (whatever name follows), and a song's embedded picture at
 * /artwork/. Byte ranges are honoured so the TV can seek.
 */
public final class Poller extends NanoHTTPD {
    public final MainActivity activity;
    public boolean stopped;

    public Poller(MainActivity activity) {
        super(10055);
        this.activity = activity;
    }

    /** The server that holds port 10055 in this process; an earlier activity's is stopped when a new one starts. */
    private static Poller running;

    @Override
    public void start(int timeout, boolean daemon) throws IOException {
        synchronized (Poller.class) {
            if (running != null && running != this) running.stop();
            running = this;
        }
        stopped = false;
        super.start(timeout, daemon);
    }

    /** Ends the transfers in progress and serves nothing more until the server is started again. */
    public void stopPlayback() {
        stopped = true;
        closeAllConnections();
    }

    @Override
    public Response serve(IHTTPSession session) {
        MediaItem item = activity.mediaItem;
        String uri = session.getUri();
        if (stopped || item == null) {
            return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "");
        }
        try {
            if (uri.startsWith("/artwork/")) {
                byte[] picture = new MediaArtModel(item.getPath()).readPicture();
                if (picture != null) {
                    return newFixedLengthResponse(Response.Status.OK, "image/jpeg", new ByteArrayInputStream(picture), picture.length);
                }
            } else if (uri.startsWith("/video/") || uri.startsWith("/image/") || uri.startsWith("/audio/")) {
                File file = new File(item.getPath());
                long length = file.length();
                long start = 0;
                String range = session.getHeaders().get("range");
                if (range != null && range.startsWith("bytes=") && !range.startsWith("bytes=-")) {
                    start = Long.parseLong(range.substring(6, range.indexOf('-')));
                }
                InputStream data = new FileInputStream(file);
                data.skip(start);
                Response response = newFixedLengthResponse(start > 0 ? Response.Status.PARTIAL_CONTENT : Response.Status.OK,
                        getMimeTypeForFile(item.getPath()), data, length - start);
                response.addHeader("Accept-Ranges", "bytes");
                if (start > 0) {
                    response.addHeader("Content-Range", "bytes " + start + "-" + (length - 1) + "/" + length);
                }
                return response;
            }
        } catch (IOException | NumberFormatException e) {
            return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, MIME_PLAINTEXT, "");
        }
        return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "");
    }
}
