package com.belnevo.chartfx.desktop.maps;

import com.belnevo.sfxnet.internal.ej;

public class EntryPoint extends ej {

	static {
		// This string is this class's own package and must follow any package move.
		fP = "com.belnevo.chartfx.desktop.maps";
		fQ = "chartfx70.desktop.maps.jar";
	}
}
