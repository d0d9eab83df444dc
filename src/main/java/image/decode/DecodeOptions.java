package image.decode;

/**
 * The options an image is decoded with, as bit flags; 0 asks for none.
 */
public class DecodeOptions {

    public final int flags;

    public DecodeOptions(int flags) {
        this.flags = flags;
    }
}
