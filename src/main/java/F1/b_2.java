package F1;

import E1.x_2;
import E1.y_2;

import l1.i_2;

public final class b_2 extends l1.a_2 implements y_2 {

    /**
     * Exceptions handed to this handler are dropped; nothing is rethrown or logged.
     */
    private volatile Object _preHandler = this;

    public b_2() {
        super(x_2.b);
    }

    @Override
    public void handleException(i_2 context, Throwable exception) {

    }

}
