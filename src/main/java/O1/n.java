/*
 * Declares a buffered source built on N_2 and ReadableByteChannel. It offers reads of primitives,
 * byte arrays, ByteString values and charset-decoded strings, an InputStream view, a Buffer
 * accessor and a BufferedSource accessor. Several methods declare EOFException, so callers reading
 * a fixed amount must handle the source running out. N takes a D_2 list of ByteString candidates
 * and returns an int.
 */
package O1;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;
import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public interface n extends N_2, ReadableByteChannel {
    long A(byte value, long fromIndex, long toIndex);

    long B(m_2 sink);

    long D() throws EOFException;

    String F(long limit) throws EOFException;

    BufferedSource H();

    void K(long byteCount);

    int N(D_2 values);

    long Q() throws EOFException;

    String S(Charset charset);

    InputStream T();

    Buffer a();

    void c(Buffer sink, long byteCount) throws EOFException;

    ByteString e();

    ByteString f(long byteCount);

    void j(long byteCount) throws EOFException;

    boolean m(long byteCount);

    String r() throws EOFException;

    byte readByte();

    void readFully(byte[] sink) throws EOFException;

    int readInt();

    long readLong() throws EOFException;

    short readShort() throws EOFException;

    byte[] s();

    boolean t();

    boolean z(long offset, ByteString byteString);
}
