/*
 * Declares an empty final class with no fields or methods.
 */
package O1;

public final class P {
}
