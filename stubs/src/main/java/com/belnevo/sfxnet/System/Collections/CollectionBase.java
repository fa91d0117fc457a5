// Stand-in for the .NET-emulation runtime: System.Collections.CollectionBase, the base of typed collections.
package com.belnevo.sfxnet.System.Collections;

import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;

/**
 * getList() is the collection itself, so subclasses that override addObject/insertObject are
 * reached through it; getInnerList() is the raw store, which bypasses them.
 */
public abstract class CollectionBase extends com.belnevo.sfxnet.System.Object implements IList, Enumerable
{
    private static final long serialVersionUID = 1L;

    private ArrayList list = new ArrayList();

    protected CollectionBase()
    {
    }

    protected IList getList()
    {
        return this;
    }

    protected ArrayList getInnerList()
    {
        return this.list;
    }

    @Override
    public int getCount()
    {
        return this.list.getCount();
    }

    public void Clear()
    {
        // Only the raw store is cleared here, while .NET's CollectionBase.Clear also runs the
        // OnClear and OnClearComplete hooks, which this class lacks.
        this.list.items.clear();
    }

    @Override
    public Enumerator getEnumerator()
    {
        return this.list.getEnumerator();
    }

    @Override
    public java.lang.Object getItemObject(int index)
    {
        return this.list.getItemObject(index);
    }

    @Override
    public void setItemObject(int index, com.belnevo.sfxnet.System.Object value)
    {
        this.list.items.set(index, value);
    }

    @Override
    public int addObject(com.belnevo.sfxnet.System.Object value)
    {
        return this.list.add(value);
    }

    @Override
    public void insertObject(int index, com.belnevo.sfxnet.System.Object value)
    {
        this.list.insertObject(index, value);
    }

    @Override
    public boolean containsObject(java.lang.Object value)
    {
        return this.list.items.contains(value);
    }

    @Override
    public int indexOfObject(java.lang.Object value)
    {
        return this.list.items.indexOf(value);
    }

    @Override
    public void removeObject(java.lang.Object value)
    {
        // A value that is not in the list is ignored here, while .NET's CollectionBase throws
        // ArgumentException from IList.Remove.
        this.list.items.remove(value);
    }

    @Override
    public void copyTo(Array array, int index)
    {
        Array.wrap(this.list.items.toArray()).copyTo(array, index);
    }

    /** Shares the source's item store. */
    @Override
    public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object source)
    {
        super.copyFrom(source);
        this.list = ((CollectionBase) source).list;
        return this;
    }
}
