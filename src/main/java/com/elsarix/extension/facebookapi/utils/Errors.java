/*
 * Logs an exception at error level with its stack trace; String.valueOf turns a null message into
 * the text null.
 */
package com.elsarix.extension.facebookapi.utils;

import android.util.Log;

public class Errors
{
	public static final String TAG = Errors.class.getSimpleName();


	public static void handleException( Exception e )
	{
		Log.e( TAG, String.valueOf( e.getMessage() ), e );
	}

}
