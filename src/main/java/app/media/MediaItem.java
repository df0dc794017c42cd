package app.media;

import java.io.File;
import java.io.Serializable;

/**
 * One media file of the phone as MediaStore lists it. path and source are the file's path, url is
 * its file URL and uri its content URI.
 */
public class MediaItem implements Serializable {
    public MediaType type;
    public String path;
    public String source;
    public String url;
    public String uri;
    public String artist;
    public long duration;
    public double resolution;

    public String getPath() {
        return path;
    }

    public String getFileName() {
        return new File(path).getName();
    }
}
