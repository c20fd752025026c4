package O1;

import okio.ByteString;

public abstract class a_2 {
    public static final byte[] a;

    static {
        // Touches the byte string class so it is initialized first.
        ByteString classInit = ByteString.EMPTY;
        // a keeps the bytes of the standard Base64 alphabet: 64 symbols, indexed by a 6-bit value.
        a = ByteString.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").toByteArray();
        ByteString.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
