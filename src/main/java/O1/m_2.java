/*
 * Declares a buffered sink built on L_2 and WritableByteChannel. Its write-style methods each
 * return an m_2 so that calls can be chained, and M takes an N_2 source and returns a long.
 */
package O1;

import java.nio.channels.WritableByteChannel;
import okio.Buffer;
import okio.ByteString;

public interface m_2 extends L_2, WritableByteChannel {
    m_2 C();

    m_2 L(String string);

    long M(N_2 source);

    m_2 O(long value);

    m_2 U(ByteString byteString);

    Buffer a();

    m_2 b(byte[] source, int offset, int byteCount);

    m_2 d(long value);

    @Override
    void flush();

    m_2 k();

    m_2 l(int value);

    m_2 o(int value);

    m_2 v(int value);

    m_2 w(byte[] source);
}
