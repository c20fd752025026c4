package O1;

import java.io.Closeable;

/**
 * close is inherited unchanged from Closeable, so it may still throw IOException.
 */
public interface N_2 extends Closeable {
    long read(l_2 sink, long byteCount);

    Q_2 timeout();
}
