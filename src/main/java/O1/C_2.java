/*
 * Creates a single static Logger named "okio.Okio" when the class loads.
 */
package O1;

import java.util.logging.Logger;

public abstract class C_2 {
    public static final Logger a = Logger.getLogger("okio.Okio");
}
