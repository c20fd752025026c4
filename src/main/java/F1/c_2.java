/*
 * Holds b and c so that dispose can pass c to removeCallbacks on the b field of b.
 */
package F1;

import E1.D0_2;
import E1.N_2;

public final class c_2 implements N_2 {

    public final d_2 b;
    public final D0_2 c;

    public c_2(d_2 b, D0_2 c) {
        this.b = b;
        this.c = c;
    }

    @Override
    public final void dispose() {
        b.b.removeCallbacks(c);
    }
}
