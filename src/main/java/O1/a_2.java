package O1;

public abstract class a_2 {
    public static final byte[] a;

    static {
        // Touches the byte string class so it is initialized first.
        o classInit = o.e;
        // a keeps the bytes of the standard Base64 alphabet: 64 symbols, indexed by a 6-bit value.
        a = C0.r.h("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").b;
        C0.r.h("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
