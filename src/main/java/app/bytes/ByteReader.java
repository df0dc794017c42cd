package app.bytes;

/**
 * Little-endian reads from a byte array, as used by ScalarReducer.
 */
public final class ByteReader {

    /** Three bytes from offset, little-endian, as an int. */
    public static int load3(int offset, byte[] in) {
        return (in[offset] & 0xff) | (in[offset + 1] & 0xff) << 8 | (in[offset + 2] & 0xff) << 16;
    }

    /** Four bytes from offset, little-endian, as a long. */
    public static long load4(int offset, byte[] in) {
        return load3(offset, in) | (long) (in[offset + 3] & 0xff) << 24;
    }
}
