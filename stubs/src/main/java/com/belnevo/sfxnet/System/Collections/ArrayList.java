// Stand-in for the .NET-emulation runtime: System.Collections.ArrayList, a growable list of objects.
package com.belnevo.sfxnet.System.Collections;

import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.ListEnumerator;
import com.belnevo.sfxnet.internal.ObjectComparer;

import java.util.Collections;
import java.util.List;

public class ArrayList extends com.belnevo.sfxnet.System.Object
{
    private static final long serialVersionUID = 1L;

    final List<java.lang.Object> items;

    public ArrayList()
    {
        this.items = new java.util.ArrayList<>();
    }

    public ArrayList(int capacity)
    {
        this.items = new java.util.ArrayList<>(capacity);
    }

    public int getCount()
    {
        return this.items.size();
    }

    public java.lang.Object getItemObject(int index)
    {
        return this.items.get(index);
    }

    /** Appends and returns the new item's index. */
    public int add(java.lang.Object value)
    {
        this.items.add(value);
        return this.items.size() - 1;
    }

    public void insertObject(int index, com.belnevo.sfxnet.System.Object value)
    {
        this.items.add(index, value);
    }

    /** Appends every item of the array. */
    public void addRange(Array values)
    {
        Collections.addAll(this.items, Array.toJavaArray(values));
    }

    /**
     * Binary search of a sorted list: the comparer gets (list item, value). Returns the index
     * found, or the bitwise complement of the insertion point.
     */
    public int search(java.lang.Object value, ObjectComparer comparer)
    {
        return Collections.binarySearch(this.items, value, order(comparer));
    }

    public void sort(ObjectComparer comparer)
    {
        this.items.sort(order(comparer));
    }

    /** An array whose component type is the type's class. */
    public Array toArray(Type type)
    {
        java.lang.Object[] result = (java.lang.Object[]) java.lang.reflect.Array.newInstance(type.getJavaClass(), this.items.size());
        return Array.wrap(this.items.toArray(result));
    }

    public Enumerator getEnumerator()
    {
        return new ListEnumerator(this.items);
    }

    private static java.util.Comparator<java.lang.Object> order(ObjectComparer comparer)
    {
        return (x, y) -> comparer.compare((com.belnevo.sfxnet.System.Object) x, (com.belnevo.sfxnet.System.Object) y);
    }
}
