// Stand-in for the .NET-emulation runtime: System.Collections.Stack, a last-in first-out collection.
package com.belnevo.sfxnet.System.Collections;

import java.util.List;

public class Stack extends com.belnevo.sfxnet.System.Object
{
    private static final long serialVersionUID = 1L;

    /** Bottom first; the top is the last item. */
    private final List<java.lang.Object> items = new java.util.ArrayList<>();

    public Stack()
    {
    }

    public int getCount()
    {
        return this.items.size();
    }

    public void push(java.lang.Object value)
    {
        this.items.add(value);
    }

    public java.lang.Object pop()
    {
        // An empty stack throws IllegalStateException here, where .NET's Pop and Peek throw
        // InvalidOperationException.
        if (this.items.isEmpty())
            throw new IllegalStateException("Stack empty.");
        return this.items.remove(this.items.size() - 1);
    }

    public java.lang.Object peek()
    {
        if (this.items.isEmpty())
            throw new IllegalStateException("Stack empty.");
        return this.items.get(this.items.size() - 1);
    }

    public void Clear()
    {
        this.items.clear();
    }

    /** The items in pop order: top first. */
    public com.belnevo.sfxnet.System.Object[] toArray()
    {
        int n = this.items.size();
        com.belnevo.sfxnet.System.Object[] result = new com.belnevo.sfxnet.System.Object[n];
        for (int i = 0; i < n; i++)
            result[i] = (com.belnevo.sfxnet.System.Object) this.items.get(n - 1 - i);
        return result;
    }
}
