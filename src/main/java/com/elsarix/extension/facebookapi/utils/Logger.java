/*
 * Logs at debug level after applying String.format to the message and its arguments.
 */
package com.elsarix.extension.facebookapi.utils;

import android.util.Log;

public class Logger
{

	public static void d( String tag, String message, Object... args )
	{
		Log.d( tag, String.format( message, args ) );
	}

}
