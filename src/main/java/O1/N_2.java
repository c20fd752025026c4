/*
 * Declares a closeable source that reads into a Buffer by byte count and exposes a Timeout.
 */
package O1;

import java.io.Closeable;
import okio.Buffer;
import okio.Timeout;

public interface N_2 extends Closeable {
    long read(Buffer sink, long byteCount);

    Timeout timeout();
}
