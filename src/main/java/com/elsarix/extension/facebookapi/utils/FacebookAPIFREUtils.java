/*
 * Turns parallel ActionScript key and value arrays into an Android Bundle of event parameters.
 */
package com.elsarix.extension.facebookapi.utils;

import android.os.Bundle;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;

public class FacebookAPIFREUtils
{

	/**
	 * Pairs keys[i] with values[i]: a String value is put as a String, any other as a double.
	 */
	public static Bundle keyValueArraysToBundleOfStringOrDouble( FREArray keys, FREArray values ) throws Exception
	{
		Bundle bundle = new Bundle();
		// The loop runs over the keys, so values must be at least as long; extra values are
		// ignored.
		for ( long i = 0; i < keys.getLength(); i++ )
		{
			String key = keys.getObjectAt( i ).getAsString();
			FREObject value = values.getObjectAt( i );
			try
			{
				// getAsString throws FRETypeMismatchException for a non-string value, which picks
				// the double branch; keys [level, score] with values ["3", 7] give the String 3
				// and the double 7.0.
				bundle.putString( key, value.getAsString() );
			}
			catch (FRETypeMismatchException e)
			{
				bundle.putDouble( key, value.getAsDouble() );
			}
		}
		return bundle;
	}

}
