// Stand-in for the .NET-emulation runtime: System.Text.StringBuilder.
package com.belnevo.sfxnet.internal;

public class TextBuilder extends com.belnevo.sfxnet.System.Object
{
    private static final long serialVersionUID = 1L;

    private final StringBuilder text = new StringBuilder();

    public TextBuilder()
    {
    }

    public TextBuilder append(char ch)
    {
        this.text.append(ch);
        return this;
    }

    public TextBuilder append(char[] chars)
    {
        // A null array throws NullPointerException here; .NET's StringBuilder.Append appends
        // nothing for it.
        this.text.append(chars);
        return this;
    }

    public int getLength()
    {
        return this.text.length();
    }

    public String getText()
    {
        return this.text.toString();
    }

    @Override
    public String getDescription()
    {
        return getText();
    }
}
