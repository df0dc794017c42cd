package app.media;

/**
 * The kind of a phone media file; the gallery shows one tab per kind.
 */
public enum MediaType {
    VIDEO,
    IMAGE,
    AUDIO
}
