// Stand-in for the host chart library: the chart host's theme colours and font.
package com.belnevo.chartfx.desktop.internal;

import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;

public interface ThemeProvider {
    Color getColor(int index);

    Font getFont();
}
