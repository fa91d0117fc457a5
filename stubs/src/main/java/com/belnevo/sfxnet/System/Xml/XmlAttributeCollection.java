// Stand-in for the .NET-emulation runtime: System.Xml.XmlAttributeCollection, an element's attributes in document order.
package com.belnevo.sfxnet.System.Xml;

import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.ListEnumerator;

import java.util.List;

import org.w3c.dom.Attr;

public class XmlAttributeCollection implements Enumerable
{
    private final List<Attr> attributes;

    public XmlAttributeCollection(List<Attr> attributes)
    {
        this.attributes = attributes;
    }

    /** The attribute of exactly that name, or null. */
    public Attr getItem(String name)
    {
        for (Attr a : this.attributes)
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
