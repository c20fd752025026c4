/*
 * Runs a thread loop that takes the lock from g_2, asks c_2.c() for a node and either ends the
 * thread or calls timedOut on that node. The return is the only normal exit. An
 * InterruptedException raised inside the loop is caught and the outer loop starts over, so an
 * interrupt doesn't end the thread.
 */
package O1;

import java.util.concurrent.locks.Lock;

public final class d_2 extends Thread {
    @Override
    public final void run() {
        while (true) {
            try {
                while (true) {
                    Lock lock = g_2.access$getLock$cp();
                    lock.lock();
                    g_2 node;
                    try {
                        node = c_2.c();
                        // The queue is idle once the head itself comes back: stop the thread.
                        if (node == g_2.access$getHead$cp()) {
                            g_2.access$setHead$cp(null);
                            return;
                        }
                    } finally {
                        lock.unlock();
                    }
                    // timedOut runs only after the lock is released, so other threads taking the
                    // same lock aren't held up while it runs. A null result simply loops again.
                    if (node != null) {
                        node.timedOut();
                    }
                }
            } catch (InterruptedException e) {
            }
        }
    }

    public d_2(String name) {
        super(name);
    }
}
