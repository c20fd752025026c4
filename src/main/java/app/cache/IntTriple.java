/*
 * Holds three immutable int values, which the constructor sets by name in first, second, third
 * order.
 */
package app.cache;

public final class IntTriple {

    public final int third;

    public final int first;

    public final int second;

    public IntTriple(int first, int second, int third) {
        this.third = third;
        this.first = first;
        this.second = second;
    }
}
