package unnamed;

import com.google.protobuf.ByteString;

/**
 * Turns the text tokens the ad SDKs hand out into the bytes fields of the bidding protobuf messages.
 */
public final class ProtoConverter {

    private ProtoConverter() {
    }

    /** The UTF-8 bytes of the text; empty for null. */
    public static ByteString convert(String text) {
        return text == null ? ByteString.EMPTY : ByteString.copyFromUtf8(text);
    }
}
