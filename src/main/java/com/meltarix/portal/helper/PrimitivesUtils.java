/*
 * Boxes long arrays element by element, keeping their length and order.
 */
package com.meltarix.portal.helper;

/** Conversions between primitive and boxed arrays. */
public final class PrimitivesUtils {
    private PrimitivesUtils() {
    }

    /**
     * An empty array gives an empty result; a null array throws.
     */
    public static Long[] toArray(long[] values) {
        Long[] boxed = new Long[values.length];
        for (int i = 0; i < values.length; i++) {
            boxed[i] = values[i];
        }
        return boxed;
    }
}
