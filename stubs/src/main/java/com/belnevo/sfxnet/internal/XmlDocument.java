// Stand-in for the .NET-emulation runtime: System.Xml.XmlDocument, parsed with the JDK's SAX parser into a DOM document.
package com.belnevo.sfxnet.internal;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.Text;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.ext.DefaultHandler2;

/**
 * Loading is namespace-unaware and never fetches external DTDs or entities. As in .NET (without
 * PreserveWhitespace), white-space-only text is dropped, except under xml:space="preserve".
 * Parse errors surface as XmlException.
 */
public class XmlDocument extends XmlNode
{
    public XmlDocument()
    {
        super(newDocument());
    }

    private static Document newDocument()
    {
        try
        {
            return DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        }
        catch (ParserConfigurationException e)
        {
            throw new IllegalStateException(e);
        }
    }

    private Document document()
    {
        return (Document) this.node;
    }

    /** Loads a file; a missing folder or file throws DirectoryNotFoundException or FileNotFoundException. */
    public void load(String path)
    {
        // Only a local file path is taken here, while .NET's XmlDocument.Load(string) also accepts
        // a URL, including an HTTP one.
        File file = FileUtil.toFile(path);
        FileUtil.checkDirectory(file, path);
        if (!file.isFile())
            throw new FileNotFoundException("Could not find file '" + path + "'.");
        try (InputStream in = new FileInputStream(file))
        {
            InputSource source = new InputSource(in);
            source.setSystemId(file.toURI().toString());
            parse(source);
        }
        catch (java.io.IOException e)
        {
            throw new IOException(e.getMessage(), e);
        }
    }

    /** Loads from the stream's current position. */
    public void load(Stream stream)
    {
        parse(new InputSource(stream.inputStream()));
    }

    private void parse(InputSource source)
    {
        Builder builder = new Builder(newDocument());
        try
        {
            SAXParserFactory factory = SAXParserFactory.newInstance();
            factory.setNamespaceAware(false);
            factory.setValidating(false);
            factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            XMLReader reader = factory.newSAXParser().getXMLReader();
            reader.setContentHandler(builder);
            reader.setErrorHandler(builder);
            reader.setEntityResolver(builder);
            reader.setProperty("http://xml.org/sax/properties/lexical-handler", builder);
            // The XML declaration never becomes a node here, because SAX does not report it, while
            // .NET's XmlDocument keeps it as an XmlDeclaration child of the document.
            reader.parse(source);
        }
        catch (SAXException e)
        {
            throw new XmlException(e.getMessage(), e);
        }
        catch (ParserConfigurationException e)
        {
            throw new IllegalStateException(e);
        }
        catch (java.io.IOException e)
        {
            throw new IOException(e.getMessage(), e);
        }
        dropWhiteSpace(builder.document, false);
        this.node = builder.document;
    }

    private static void dropWhiteSpace(Node parent, boolean preserve)
    {
        if (parent instanceof Element)
        {
            String space = ((Element) parent).getAttribute("xml:space");
            if (space.equals("preserve"))
                preserve = true;
            else if (space.equals("default"))
                preserve = false;
        }
        Node child = parent.getFirstChild();
        while (child != null)
        {
            Node next = child.getNextSibling();
            if ((child.getNodeType() == Node.TEXT_NODE) && !preserve && isXmlWhiteSpace(child.getNodeValue()))
                parent.removeChild(child);
            else
                dropWhiteSpace(child, preserve);
            child = next;
        }
    }

    /** The root element, or null before anything is loaded or appended. */
    public XmlElement getDocumentElement()
    {
        // A new wrapper is made on each call here, so two calls do not give the same object, while
        // .NET's DocumentElement returns the same node each time.
        Element root = document().getDocumentElement();
        return (root == null) ? null : new XmlElement(root);
    }

    public XmlElement createElement(String name)
    {
        return new XmlElement(document().createElement(name));
    }

    /** Builds the DOM from SAX events, recording each element's attribute order. */
    private static final class Builder extends DefaultHandler2
    {
        private final Document document;
        private Node current;
        private boolean inCData;

        Builder(Document document)
        {
            this.document = document;
            this.current = document;
        }

        @Override
        public void startDTD(String name, String publicId, String systemId)
        {
            this.document.appendChild(this.document.getImplementation().createDocumentType(name, publicId, systemId));
        }

        @Override
        public void startElement(String uri, String localName, String qName, Attributes attributes)
        {
            Element element = this.document.createElement(qName);
            List<String> order = new ArrayList<>();
            for (int i = 0; i < attributes.getLength(); i++)
            {
                element.setAttribute(attributes.getQName(i), attributes.getValue(i));
                order.add(attributes.getQName(i));
            }
            element.setUserData(ATTRIBUTE_ORDER, order, null);
            this.current.appendChild(element);
            this.current = element;
        }

        @Override
        public void endElement(String uri, String localName, String qName)
        {
            this.current = this.current.getParentNode();
        }

        @Override
        public void characters(char[] ch, int start, int length)
        {
            String text = new String(ch, start, length);
            Node last = this.current.getLastChild();
            if (this.inCData)
                ((Text) last).appendData(text);
            else if ((last != null) && (last.getNodeType() == Node.TEXT_NODE))
                ((Text) last).appendData(text);
            else if (this.current != this.document)
                this.current.appendChild(this.document.createTextNode(text));
        }

        @Override
        public void ignorableWhitespace(char[] ch, int start, int length)
        {
            characters(ch, start, length);
        }

        @Override
        public void startCDATA()
        {
            this.current.appendChild(this.document.createCDATASection(""));
            this.inCData = true;
        }

        @Override
        public void endCDATA()
        {
            this.inCData = false;
        }

        @Override
        public void comment(char[] ch, int start, int length)
        {
            this.current.appendChild(this.document.createComment(new String(ch, start, length)));
        }

        @Override
        public void processingInstruction(String target, String data)
        {
            this.current.appendChild(this.document.createProcessingInstruction(target, data));
        }

        /** External DTDs and entities resolve to nothing: nothing is fetched. */
        @Override
        public InputSource resolveEntity(String name, String publicId, String baseURI, String systemId)
        {
            return new InputSource(new StringReader(""));
        }

        @Override
        public InputSource getExternalSubset(String name, String baseURI)
        {
            return null;
        }

        @Override
        public void fatalError(org.xml.sax.SAXParseException e) throws SAXException
        {
            throw e;
        }
    }
}
