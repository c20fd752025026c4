/*
 * Wraps a RandomAccessFile with a closed flag and a count of objects handed out. Both are guarded
 * by the ReentrantLock e, while the file calls themselves run under the object's monitor. g, on
 * writable handles only, and p each check the flag and raise the count before building a q_2 or an
 * r over this handle. close sets the flag and closes the file only if the count is zero at that
 * moment. Once the flag is set, g, p, flush and i throw IllegalStateException.
 */
package O1;

import java.io.Closeable;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.locks.ReentrantLock;

public final class z_2 implements Closeable {
    public boolean c;
    public final RandomAccessFile f;
    public final ReentrantLock e = new ReentrantLock();
    /**
     * Counts the q_2 and r objects created by g and p. A nonzero count makes close leave the file
     * open.
     */
    public int d;
    /**
     * When false, g and flush throw IllegalStateException before touching the lock or the file.
     */
    public final boolean b;

    public z_2(boolean b, RandomAccessFile f) {
        this.b = b;
        this.f = f;
    }

    public static q_2 g(z_2 handle) {
        if (!handle.b) {
            throw new IllegalStateException("file handle is read-only");
        }
        ReentrantLock lock = handle.e;
        lock.lock();
        try {
            if (handle.c) {
                throw new IllegalStateException("closed");
            }
            handle.d++;
        } finally {
            lock.unlock();
        }
        return new q_2(handle, 0L);
    }

    @Override
    public final void close() {
        ReentrantLock lock = this.e;
        lock.lock();
        try {
            // A second close returns at once, so this method reaches the file close at most once.
            if (this.c) {
                return;
            }
            this.c = true;
            if (this.d != 0) {
                return;
            }
        } finally {
            lock.unlock();
        }
        try {
            // File I/O runs under the monitor rather than under e, so the lock is held only for
            // the flag and count checks.
            synchronized (this) {
                this.f.close();
            }
        } catch (IOException ex) {
            throw sneakyThrow(ex);
        }
    }

    public final void flush() throws IOException {
        if (!this.b) {
            throw new IllegalStateException("file handle is read-only");
        }
        ReentrantLock lock = this.e;
        lock.lock();
        try {
            if (this.c) {
                throw new IllegalStateException("closed");
            }
        } finally {
            lock.unlock();
        }
        synchronized (this) {
            this.f.getFD().sync();
        }
    }

    public final long i() throws IOException {
        ReentrantLock lock = this.e;
        lock.lock();
        try {
            if (this.c) {
                throw new IllegalStateException("closed");
            }
        } finally {
            lock.unlock();
        }
        synchronized (this) {
            return this.f.length();
        }
    }

    public final r p(long offset) {
        ReentrantLock lock = this.e;
        lock.lock();
        try {
            if (this.c) {
                throw new IllegalStateException("closed");
            }
            this.d++;
        } finally {
            lock.unlock();
        }
        return new r(this, offset);
    }

    // Rethrows a checked exception from close(), which declares none.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
