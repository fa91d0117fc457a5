// Stand-in for the .NET-emulation runtime: System.ComponentModel.Component, the base of an extension component.
package com.belnevo.sfxnet.internal;

public abstract class ComponentBase extends com.belnevo.sfxnet.System.Object
{
    private static final long serialVersionUID = 1L;

    protected ComponentBase()
    {
    }

    /** Whether the component is hosted in a designer; an extension on a live chart is not. */
    public boolean isEnabled()
    {
        return false;
    }
}
