// Stand-in for the .NET-emulation runtime: System.Xml.XmlNodeList, the live list of a node's children.
package com.belnevo.sfxnet.internal;

import org.w3c.dom.NodeList;

/**
 * Unlike .NET's XmlNodeList, this stub lacks the Item indexer.
 */
public class XmlNodeList implements Enumerable
{
    private final NodeList nodes;

    XmlNodeList(NodeList nodes)
    {
        this.nodes = nodes;
    }

    public int getCount()
    {
        return this.nodes.getLength();
    }

    @Override
    public Enumerator getEnumerator()
    {
        return new ListEnumerator(new java.util.AbstractList<XmlNode>()
        {
            @Override
            public XmlNode get(int index)
            {
                return XmlNode.wrap(nodes.item(index));
            }

            @Override
            public int size()
            {
                return nodes.getLength();
            }
        });
    }
}
