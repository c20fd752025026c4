/*
 * Value holder for a Tink KeyStatus plus a key id, type and prefix, all in final public fields.
 * equals, hashCode and toString all read the same four fields, so two instances with equal
 * contents compare equal, hash alike and print alike, which lets them serve as set members or map
 * keys.
 */
package app.keys;

import com.google.crypto.tink.KeyStatus;

import java.util.Objects;

public final class StatusKey {
    public final KeyStatus status;
    public final int keyId;
    public final String keyType;
    public final String keyPrefix;

    public StatusKey(KeyStatus status, int keyId, String keyType, String keyPrefix) {
        this.status = status;
        this.keyId = keyId;
        this.keyType = keyType;
        this.keyPrefix = keyPrefix;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof is false for null, so equals(null) returns false; the class is final, so no
        // subclass can make the comparison one-sided.
        if (!(o instanceof StatusKey)) {
            return false;
        }
        StatusKey e = (StatusKey) o;
        // The status is compared by reference. keyType and keyPrefix are dereferenced on this
        // side, so a null in either throws NullPointerException, while a null on the other side
        // just gives false.
        return status == e.status && keyId == e.keyId && keyType.equals(e.keyType)
                && keyPrefix.equals(e.keyPrefix);
    }

    @Override
    public int hashCode() {
        return Objects.hash(status, keyId, keyType, keyPrefix);
    }

    @Override
    public String toString() {
        return "("
                + "status="
                + status
                + ", keyId="
                + keyId
                + ", keyType="
                + "'"
                + keyType
                + '\''
                + ", keyPrefix="
                + "'"
                + keyPrefix
                + '\''
                + ')';
    }
}
