// Stand-in for the Adobe AIR runtime, which no registry serves; the real runtime supplies this class.
package com.adobe.fre;

import android.app.Activity;

import com.adobe.air.AndroidActivityWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class FREContext
{
	/** Each status event as { code, level }, in the order sent, for the host to read. */
	public final List<String[]> events = new ArrayList<String[]>();

	public abstract Map<String, FREFunction> getFunctions();

	public abstract void dispose();

	public Activity getActivity()
	{
		return AndroidActivityWrapper.GetAndroidActivityWrapper().getActivity();
	}

	public void dispatchStatusEventAsync( String code, String level )
	{
		// Only records the event, unlike AIR, which delivers a StatusEvent to ActionScript.
		events.add( new String[] { code, level } );
	}
}
