// Stand-in for the .NET-emulation runtime: System.IO.StreamWriter, UTF-8 text without a byte-order mark.
package com.belnevo.sfxnet.internal;

import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

public class StreamWriter
{
    private final Writer writer;

    public StreamWriter(Stream stream)
    {
        this.writer = new OutputStreamWriter(stream.outputStream(), StandardCharsets.UTF_8);
    }

    public void write(char[] buffer, int index, int count)
    {
        try
        {
            this.writer.write(buffer, index, count);
        }
        catch (java.io.IOException e)
        {
            throw new IOException(e.getMessage(), e);
        }
    }

    public void write(String text)
    {
        try
        {
            // A null text throws NullPointerException here, while .NET's StreamWriter.Write writes
            // nothing for null.
            this.writer.write(text);
        }
        catch (java.io.IOException e)
        {
            throw new IOException(e.getMessage(), e);
        }
    }

    /** Pushes buffered text into the stream. */
    public void flush()
    {
        try
        {
            this.writer.flush();
        }
        catch (java.io.IOException e)
        {
            throw new IOException(e.getMessage(), e);
        }
    }
}
