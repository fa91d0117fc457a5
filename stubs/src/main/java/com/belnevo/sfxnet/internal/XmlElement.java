// Stand-in for the .NET-emulation runtime: System.Xml.XmlElement.
package com.belnevo.sfxnet.internal;

import org.w3c.dom.Element;

public class XmlElement extends XmlNode
{
    XmlElement(Element element)
    {
        super(element);
    }

    /** Replaces the children by one text node holding the text. */
    public void setInnerText(String text)
    {
        this.node.setTextContent(text);
    }
}
