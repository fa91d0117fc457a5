// Stand-in for the .NET-emulation runtime: System.Xml.XmlNode over an org.w3c.dom node.
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Xml.XmlAttributeCollection;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

import java.util.ArrayList;
import java.util.List;

/**
 * .NET names and node types: an element is 1, text 3, a comment 8; white-space-only text kept
 * under xml:space="preserve" is significant white space (14). Enumerating a node gives its
 * children. Attributes keep their document order (recorded by XmlDocument.load under
 * ATTRIBUTE_ORDER, since the DOM keeps them sorted by name).
 */
public class XmlNode implements Enumerable
{
    private static final int SIGNIFICANT_WHITESPACE = 14;

    /** Element user data: the attribute names in document order. */
    static final String ATTRIBUTE_ORDER = "sfxnet.attributeOrder";

    Node node;

    XmlNode(Node node)
    {
        this.node = node;
    }

    static XmlNode wrap(Node n)
    {
        if (n == null)
            return null;
        return (n.getNodeType() == Node.ELEMENT_NODE) ? new XmlElement((Element) n) : new XmlNode(n);
    }

    public String getName()
    {
        return (getNodeType() == SIGNIFICANT_WHITESPACE) ? "#significant-whitespace" : this.node.getNodeName();
    }

    public int getNodeType()
    {
        if ((this.node.getNodeType() == Node.TEXT_NODE) && isXmlWhiteSpace(this.node.getNodeValue()))
            return SIGNIFICANT_WHITESPACE;
        return this.node.getNodeType();
    }

    /** The text of this node and all its descendants, concatenated. */
    public String getInnerText()
    {
        if (this.node instanceof Document)
        {
            // A document has no text content of its own in the DOM.
            Element root = ((Document) this.node).getDocumentElement();
            return (root != null) ? root.getTextContent() : "";
        }
        return this.node.getTextContent();
    }

    public boolean hasChildNodes()
    {
        return this.node.hasChildNodes();
    }

    public XmlNodeList getChildNodes()
    {
        return new XmlNodeList(this.node.getChildNodes());
    }

    /** The attributes of an element; null for other nodes. */
    public XmlAttributeCollection getAttributes()
    {
        if (this.node.getNodeType() != Node.ELEMENT_NODE)
            return null;
        Element element = (Element) this.node;
        List<Attr> attributes = new ArrayList<>();
        Object order = element.getUserData(ATTRIBUTE_ORDER);
        if (order instanceof List)
        {
            for (Object name : (List<?>) order)
            {
                Attr a = element.getAttributeNode((String) name);
                if (a != null)
                    attributes.add(a);
            }
        }
        NamedNodeMap all = element.getAttributes();
        for (int i = 0; i < all.getLength(); i++)
        {
            Attr a = (Attr) all.item(i);
            if (!(order instanceof List) || !((List<?>) order).contains(a.getName()))
                attributes.add(a);
        }
        return new XmlAttributeCollection(attributes);
    }

    /** Appends the child (as the last child) and returns it. */
    public XmlNode appendChild(XmlNode child)
    {
        this.node.appendChild(child.node);
        return child;
    }

    @Override
    public Enumerator getEnumerator()
    {
        return getChildNodes().getEnumerator();
    }

    /** XML white space: space, tab, CR and LF only. */
    static boolean isXmlWhiteSpace(String s)
    {
        for (int i = 0; i < s.length(); i++)
        {
            char ch = s.charAt(i);
            if ((ch != ' ') && (ch != '\t') && (ch != '\r') && (ch != '\n'))
                return false;
        }
        return true;
    }
}
