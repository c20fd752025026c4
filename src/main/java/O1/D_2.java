/*
 * Presents an array of ByteString values as a read-only, random-access kotlin list, with an int
 * array c carried alongside. The constructor keeps both arrays as given, so later changes to them
 * show through the list. get and getSize read the array directly, so an index outside the array
 * throws ArrayIndexOutOfBoundsException.
 */
package O1;

import java.util.RandomAccess;
import kotlin.collections.AbstractList;
import okio.ByteString;

public final class D_2 extends AbstractList implements RandomAccess {
    public final ByteString[] b;
    public final int[] c;

    public D_2(ByteString[] b, int[] c) {
        this.b = b;
        this.c = c;
    }

    @Override
    public final boolean contains(Object element) {
        // Any other type can't be in the list, so contains answers false and the index searches
        // answer -1 without delegating.
        if (!(element instanceof ByteString)) {
            return false;
        }
        return super.contains((ByteString) element);
    }

    @Override
    public final Object get(int index) {
        return this.b[index];
    }

    @Override
    public final int getSize() {
        return this.b.length;
    }

    @Override
    public final int indexOf(Object element) {
        if (!(element instanceof ByteString)) {
            return -1;
        }
        return super.indexOf((ByteString) element);
    }

    @Override
    public final int lastIndexOf(Object element) {
        if (!(element instanceof ByteString)) {
            return -1;
        }
        return super.lastIndexOf((ByteString) element);
    }
}
