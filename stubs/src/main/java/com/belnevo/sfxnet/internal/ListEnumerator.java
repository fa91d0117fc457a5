// Stand-in for the .NET-emulation runtime: the enumerator the runtime's lists hand out.
package com.belnevo.sfxnet.internal;

import java.util.List;

/**
 * .NET enumeration over a list: moveNext first, then getCurrent.
 */
public final class ListEnumerator implements Enumerator
{
    private final List<?> items;
    private int index = -1;

    public ListEnumerator(List<?> items)
    {
        this.items = items;
    }

    @Override
    public boolean moveNext()
    {
        if (this.index < this.items.size())
            this.index++;
        return this.index < this.items.size();
    }

    @Override
    public java.lang.Object getCurrent()
    {
        if ((this.index < 0) || (this.index >= this.items.size()))
            throw new IllegalStateException("Enumeration has either not started or has already finished.");
        return this.items.get(this.index);
    }
}
