// Stand-in for the .NET-emulation runtime: System.Windows.Forms.KeyEventArgs (.NET Keys modifier bits, key codes as AWT VK_ codes).
package com.belnevo.sfxnet.internal;

public class KeyEventData
{
    private final int keyCode;
    private final int modifiers;

    /** modifiers: .NET Keys bits (Shift 0x10000, Control 0x20000, Alt 0x40000). */
    public KeyEventData(int keyCode, int modifiers)
    {
        this.keyCode = keyCode;
        this.modifiers = modifiers;
    }

    public int getKeyCode()
    {
        return this.keyCode;
    }

    public int getModifiers()
    {
        return this.modifiers;
    }
}
