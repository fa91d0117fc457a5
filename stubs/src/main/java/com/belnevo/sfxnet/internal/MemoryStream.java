// Stand-in for the .NET-emulation runtime: System.IO.MemoryStream, a growable in-memory byte stream.
package com.belnevo.sfxnet.internal;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

/**
 * Bytes travel as unsigned values (0-255) in short arrays. read returns 0 at the end.
 */
public class MemoryStream extends Stream
{
    private byte[] buffer = new byte[256];
    private int length;
    private int position;

    public MemoryStream()
    {
    }

    /** Moves the position: origin 0 = from the start, 1 = from the current position, 2 = from the end. */
    public long seek(long offset, int origin)
    {
        long base;
        switch (origin)
        {
        case 0:
            base = 0;
            break;
        case 1:
            base = this.position;
            break;
        case 2:
            base = this.length;
            break;
        default:
            throw new IllegalArgumentException("Invalid seek origin.");
        }
        long target = base + offset;
        // A target beyond the int range also throws this seek-before-the-beginning IOException
        // here, where .NET throws ArgumentOutOfRangeException for that case.
        if ((target < 0) || (target > Integer.MAX_VALUE))
            throw new IOException("An attempt was made to move the position before the beginning of the stream.");
        this.position = (int) target;
        return target;
    }

    /** Reads up to count bytes; returns how many were read, 0 at the end. */
    public int read(short[] dst, int offset, int count)
    {
        // A negative count returns 0 here, where .NET MemoryStream.Read throws
        // ArgumentOutOfRangeException.
        int n = Math.min(count, this.length - this.position);
        if (n <= 0)
            return 0;
        for (int i = 0; i < n; i++)
            dst[offset + i] = (short) (this.buffer[this.position + i] & 0xFF);
        this.position += n;
        return n;
    }

    @Override
    InputStream inputStream()
    {
        return new InputStream()
        {
            @Override
            public int read()
            {
                return (position < length) ? (buffer[position++] & 0xFF) : -1;
            }

            @Override
            public int read(byte[] b, int off, int len)
            {
                if (len == 0)
                    return 0;
                int n = Math.min(len, length - position);
                if (n <= 0)
                    return -1;
                System.arraycopy(buffer, position, b, off, n);
                position += n;
                return n;
            }
        };
    }

    @Override
    OutputStream outputStream()
    {
        return new OutputStream()
        {
            @Override
            public void write(int b)
            {
                ensure(position + 1);
                buffer[position++] = (byte) b;
                length = Math.max(length, position);
            }

            @Override
            public void write(byte[] b, int off, int len)
            {
                ensure(position + len);
                System.arraycopy(b, off, buffer, position, len);
                position += len;
                length = Math.max(length, position);
            }
        };
    }

    private void ensure(int capacity)
    {
        if (capacity > this.buffer.length)
            this.buffer = Arrays.copyOf(this.buffer, Math.max(capacity, this.buffer.length * 2));
        if (this.position > this.length)
            Arrays.fill(this.buffer, this.length, this.position, (byte) 0);
    }
}
