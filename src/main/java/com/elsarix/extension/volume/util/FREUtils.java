/*
 * Static logging shared by the volume extension, with the log tag and an optional context kept in
 * mutable static fields.
 */
package com.elsarix.extension.volume.util;

import android.util.Log;

import com.adobe.fre.FREContext;

public class FREUtils
{

	public static String		ID			= "";

	public static FREContext	context		= null;


	/**
	 * Logs under ID and, when a context is set, sends the line to it as a "log" status event
	 */
	public static void log( String tag, String message, Object... args )
	{
		// With no args the message is used as it stands, so a message that contains % is not
		// treated as a format string.
		final String line = tag + "::" + ( args.length == 0 ? message : String.format( message, args ) );
		Log.d( ID, line );
		if ( context != null )
		{
			context.dispatchStatusEventAsync( "log", line );
		}
	}

}
