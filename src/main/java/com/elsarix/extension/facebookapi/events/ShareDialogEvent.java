/*
 * Builds the JSON payloads for share dialog events, with JSONObject.quote escaping the strings; a
 * postId of 123_456 gives {"postId":"123_456"}.
 */
package com.elsarix.extension.facebookapi.events;

import org.json.JSONObject;

public class ShareDialogEvent
{

	public static String formatForEvent( String postId )
	{
		return "{\"postId\":" + JSONObject.quote( postId ) + "}";
	}


	public static String formatErrorForEvent( int errorCode, String message )
	{
		return "{\"errorCode\":" + errorCode + ",\"message\":" + JSONObject.quote( message ) + "}";
	}

}
