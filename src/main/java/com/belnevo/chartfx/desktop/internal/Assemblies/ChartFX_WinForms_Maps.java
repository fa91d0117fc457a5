package com.belnevo.chartfx.desktop.internal.Assemblies;

import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * The assembly of the maps extension, which its classes return from GetAssembly.
 */
public class ChartFX_WinForms_Maps extends Assembly {
}
