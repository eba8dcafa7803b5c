/*
 * Builds a volume event payload; 1.0 and stream:ring give {"volume":1.0,"stream":"stream:ring"}.
 */
package com.elsarix.extension.volume.events;

import org.json.JSONObject;

public class VolumeEvent
{

	public static String formatForEvent( double volume, String stream )
	{
		return "{\"volume\":" + volume + ",\"stream\":" + JSONObject.quote( stream ) + "}";
	}

}
