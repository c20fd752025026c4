package O1;

import java.io.Closeable;
import java.io.Flushable;

/**
 * close and flush drop the IOException clause, so implementations may not throw checked exceptions
 * from them.
 */
public interface L_2 extends Closeable, Flushable {
    @Override
    void close();

    @Override
    void flush();

    Q_2 timeout();

    /**
     * Moves byteCount bytes from source into this sink.
     */
    void write(l_2 source, long byteCount);
}
