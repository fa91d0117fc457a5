// Stand-in for the .NET-emulation runtime: System.Xml.XmlAttribute.
package com.belnevo.sfxnet.internal;

import org.w3c.dom.Attr;

public class kj
{
    private final Attr attr;

    kj(Attr attr)
    {
        this.attr = attr;
    }

    public String getName()
    {
        return this.attr.getName();
    }

    public String getValue()
    {
        return this.attr.getValue();
    }

    public void setValue(String value)
    {
        this.attr.setValue(value);
    }
}
