/*
 * Declares a closeable, flushable sink that takes a byte count from a Buffer and exposes a
 * Timeout. Its close and flush declare no checked exceptions.
 */
package O1;

import java.io.Closeable;
import java.io.Flushable;
import okio.Buffer;
import okio.Timeout;

public interface L_2 extends Closeable, Flushable {
    @Override
    void close();

    @Override
    void flush();

    Timeout timeout();

    void write(Buffer source, long byteCount);
}
