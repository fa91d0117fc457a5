// Stand-in for the .NET-emulation runtime: System.Drawing.Graphics.FromHwnd, used for the screen resolution.
package com.belnevo.sfxnet.internal;

import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;

public class ScreenGraphics
{
    private final float dpiX;

    private ScreenGraphics(float dpiX)
    {
        this.dpiX = dpiX;
    }

    /** Graphics of the screen (handle 0); without a screen (headless) this throws NativeException. */
    public static ScreenGraphics fromHandle(long handle)
    {
        if (handle != 0L)
            throw new NativeException("Only the screen handle (0) is supported.");
        if (GraphicsEnvironment.isHeadless())
            throw new NativeException("No screen is available.");
        return new ScreenGraphics(Toolkit.getDefaultToolkit().getScreenResolution());
    }

    public float getDpiX()
    {
        return this.dpiX;
    }

    public void dispose()
    {
    }
}
