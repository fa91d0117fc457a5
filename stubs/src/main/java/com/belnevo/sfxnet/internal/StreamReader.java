// Stand-in for the .NET-emulation runtime: System.IO.StreamReader, UTF-8 text (a byte-order mark picks UTF-8 or UTF-16).
package com.belnevo.sfxnet.internal;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PushbackInputStream;
import java.io.Reader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * read returns 0 at the end of the input.
 */
public class StreamReader
{
    private final Reader reader;

    public StreamReader(Stream stream)
    {
        this.reader = decode(stream.inputStream());
    }

    /** Opens a file; a missing folder or file throws DirectoryNotFoundException or FileNotFoundException. */
    public StreamReader(String path)
    {
        File file = FileUtil.toFile(path);
        FileUtil.checkDirectory(file, path);
        if (!file.isFile())
            throw new FileNotFoundException("Could not find file '" + path + "'.");
        try
        {
            this.reader = decode(new FileInputStream(file));
        }
        catch (java.io.FileNotFoundException e)
        {
            throw new FileNotFoundException(e.getMessage());
        }
    }

    private static Reader decode(InputStream in)
    {
        PushbackInputStream pin = new PushbackInputStream(in, 3);
        Charset charset = StandardCharsets.UTF_8;
        try
        {
            byte[] bom = new byte[3];
            int n = pin.readNBytes(bom, 0, 3);
            int skip = 0;
            // Only the UTF-8 and UTF-16 marks are recognised here; .NET's StreamReader also
            // detects the UTF-32 marks, so a UTF-32 LE file (FF FE 00 00) is read as UTF-16 LE
            // here but as UTF-32 LE in .NET.
            if ((n >= 3) && ((bom[0] & 0xFF) == 0xEF) && ((bom[1] & 0xFF) == 0xBB) && ((bom[2] & 0xFF) == 0xBF))
                skip = 3;
            else if ((n >= 2) && ((bom[0] & 0xFF) == 0xFE) && ((bom[1] & 0xFF) == 0xFF))
            {
                charset = StandardCharsets.UTF_16BE;
                skip = 2;
            }
            else if ((n >= 2) && ((bom[0] & 0xFF) == 0xFF) && ((bom[1] & 0xFF) == 0xFE))
            {
                charset = StandardCharsets.UTF_16LE;
                skip = 2;
            }
            if (n > skip)
                pin.unread(bom, skip, n - skip);
        }
        catch (java.io.IOException e)
        {
            throw new IOException(e.getMessage(), e);
        }
        return new InputStreamReader(pin, charset);
    }

    /** Reads up to count chars into buffer from index; returns how many were read, 0 at the end. */
    public int read(char[] buffer, int index, int count)
    {
        try
        {
            int n = this.reader.read(buffer, index, count);
            return (n < 0) ? 0 : n;
        }
        catch (java.io.IOException e)
        {
            throw new IOException(e.getMessage(), e);
        }
    }

    public void close()
    {
        try
        {
            this.reader.close();
        }
        catch (java.io.IOException e)
        {
            throw new IOException(e.getMessage(), e);
        }
    }
}
