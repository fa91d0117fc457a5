// Stand-in for the .NET-emulation runtime: the stream a chart's state is saved to and loaded from (an in-memory byte store).
package com.belnevo.sfxnet.internal;

public class StateStream
{
    private byte[] bytes = new byte[0];

    public StateStream()
    {
    }

    /** A copy of the content; empty when nothing was written. */
    public byte[] getBytes()
    {
        return this.bytes.clone();
    }

    /** Replaces the content. */
    public void setBytes(byte[] bytes)
    {
        this.bytes = bytes.clone();
    }
}
