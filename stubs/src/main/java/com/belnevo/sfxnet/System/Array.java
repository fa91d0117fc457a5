// Stand-in for the .NET-emulation runtime: System.Array, a live view of a Java array.
package com.belnevo.sfxnet.System;

/**
 * Wraps a Java array without copying it: writes through the view land in the array.
 */
public final class Array extends Object
{
    private static final long serialVersionUID = 1L;

    private final java.lang.Object[] items;

    private Array(java.lang.Object[] items)
    {
        this.items = items;
    }

    public static Array wrap(java.lang.Object[] items)
    {
        return (items == null) ? null : new Array(items);
    }

    /** The backing Java array itself. */
    public static java.lang.Object[] toJavaArray(Array array)
    {
        return (array == null) ? null : array.items;
    }

    /** Copies every item into dst, starting at dst's index. */
    public void copyTo(Array dst, int index)
    {
        System.arraycopy(this.items, 0, dst.items, index, this.items.length);
    }
}
