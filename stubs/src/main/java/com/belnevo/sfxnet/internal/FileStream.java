// Stand-in for the .NET-emulation runtime: System.IO.FileStream, here a file opened for writing.
package com.belnevo.sfxnet.internal;

import java.io.InputStream;
import java.io.OutputStream;

public class FileStream extends Stream
{
    private final OutputStream out;

    FileStream(OutputStream out)
    {
        this.out = out;
    }

    /** Writes the low byte of each value. */
    public void write(short[] src, int offset, int count)
    {
        try
        {
            for (int i = 0; i < count; i++)
                this.out.write(src[offset + i]);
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
            this.out.close();
        }
        catch (java.io.IOException e)
        {
            throw new IOException(e.getMessage(), e);
        }
    }

    @Override
    InputStream inputStream()
    {
        // Reading throws here, unlike .NET, where File.Create opens the file for both reading and
        // writing.
        throw new UnsupportedOperationException("Stream does not support reading.");
    }

    @Override
    OutputStream outputStream()
    {
        return this.out;
    }
}
