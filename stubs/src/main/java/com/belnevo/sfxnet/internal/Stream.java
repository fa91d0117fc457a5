// Stand-in for the .NET-emulation runtime: System.IO.Stream, a sequence of bytes with a position.
package com.belnevo.sfxnet.internal;

import java.io.InputStream;
import java.io.OutputStream;

public abstract class Stream
{
    Stream()
    {
    }

    /** Reads from the current position on. */
    abstract InputStream inputStream();

    /** Writes at the current position on. */
    abstract OutputStream outputStream();
}
