/*
 * Native entry point that logs a custom app event. It reads eventName and valueToSum from the
 * first argument and builds a parameter Bundle from the parallel keys/values arrays of the second.
 * It then forwards the values to the app-events controller and returns that call's boolean as an
 * FREObject.
 */
package com.elsarix.extension.facebookapi.functions.appevents;

import android.os.Bundle;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.facebookapi.FacebookAPIContext;
import com.elsarix.extension.facebookapi.utils.Errors;
import com.elsarix.extension.facebookapi.utils.FacebookAPIFREUtils;

public class LogEventFunction implements FREFunction
{

	@Override
	public FREObject call( FREContext context, FREObject[] args )
	{
		FREObject result = null;
		
		boolean success = false;
		try
		{
			FacebookAPIContext ctx = (FacebookAPIContext) context;
			// When this flag is false, nothing is logged and the caller receives false rather than
			// null.
			if (ctx.v)
			{
				String  eventName       = args[0].getProperty( "eventName" ).getAsString();
				double  valueToSum      = args[0].getProperty( "valueToSum" ).getAsDouble();
				// keys[i] pairs with values[i]; each value becomes a string or a double entry in
				// the Bundle.
				Bundle  params          = FacebookAPIFREUtils.keyValueArraysToBundleOfStringOrDouble( (FREArray) args[1].getProperty("keys"), (FREArray) args[1].getProperty("values") );

				success = ctx.controller().appEvents().logEvent(eventName, valueToSum, params);
			}
			result = FREObject.newObject(success);
		}
		catch (Exception e)
		{
			Errors.handleException(e);
		}
		
		// Stays null when any step throws, for example a missing property, a bad cast or a
		// non-FacebookAPIContext context.
		return result;
	}

}
