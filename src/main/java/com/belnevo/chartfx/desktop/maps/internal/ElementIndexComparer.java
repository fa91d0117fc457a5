package com.belnevo.chartfx.desktop.maps.internal;

import com.belnevo.chartfx.desktop.internal.Maps.MapElement;
import com.belnevo.sfxnet.internal.ObjectComparer;

/**
 * Orders map elements by data text in the culture of the first element, the order in which the
 * element collection is sorted and searched.
 */
public class ElementIndexComparer extends com.belnevo.sfxnet.System.Object implements ObjectComparer{

	public int compare(com.belnevo.sfxnet.System.Object x, com.belnevo.sfxnet.System.Object y){
		MapElement first = (MapElement)x;
		MapElement second = (MapElement)y;
		return com.belnevo.sfxnet.System.String.compare(first.getDataText(), second.getDataText(), false, first.getCulture());
	}
}
