// Stand-in for the .NET-emulation runtime: the public wrapper of a label-link XML document.
package com.belnevo.sfxnet.internal;

public class LabelLinkFile
{
    private final XmlDocument document;

    private LabelLinkFile(XmlDocument document)
    {
        this.document = document;
    }

    /** The public object for a document; null gives null. */
    public static java.lang.Object getAPIObject(XmlDocument document)
    {
        return (document == null) ? null : new LabelLinkFile(document);
    }
}
