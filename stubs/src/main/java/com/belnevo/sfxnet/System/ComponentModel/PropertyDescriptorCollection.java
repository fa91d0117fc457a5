// Stand-in for the .NET-emulation runtime: System.ComponentModel.PropertyDescriptorCollection, the data fields of a source.
package com.belnevo.sfxnet.System.ComponentModel;

import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.ListEnumerator;

import java.util.Arrays;
import java.util.List;

public class PropertyDescriptorCollection implements Enumerable
{
    private final List<PropertyDescriptor> items;

    public PropertyDescriptorCollection(PropertyDescriptor[] items)
    {
        // A null array throws NullPointerException here, where .NET makes an empty collection.
        this.items = Arrays.asList(items.clone());
    }

    public int getCount()
    {
        return this.items.size();
    }

    @Override
    public Enumerator getEnumerator()
    {
        return new ListEnumerator(this.items);
    }
}
