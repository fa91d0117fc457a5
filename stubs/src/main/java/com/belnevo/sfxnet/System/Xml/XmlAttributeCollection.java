// Stand-in for the .NET-emulation runtime: System.Xml.XmlAttributeCollection, an element's attributes in document order.
package com.belnevo.sfxnet.System.Xml;

import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.ListEnumerator;
import com.belnevo.sfxnet.internal.kj;

import java.util.List;

public class XmlAttributeCollection implements Enumerable
{
    private final List<kj> attributes;

    public XmlAttributeCollection(List<kj> attributes)
    {
        this.attributes = attributes;
    }

    /** The attribute of exactly that name, or null. */
    public kj U(String name)
    {
        for (kj a : this.attributes)
        {
            if (a.getName().equals(name))
                return a;
        }
        return null;
    }

    @Override
    public Enumerator getEnumerator()
    {
        return new ListEnumerator(this.attributes);
    }
}
