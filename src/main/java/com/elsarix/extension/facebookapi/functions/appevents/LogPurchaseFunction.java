/*
 * Native entry point that logs a purchase. It reads purchaseAmount and currency from the first
 * argument and key/value parameter arrays from the second. It forwards them to the app-events
 * controller and returns whether logging succeeded.
 */
package com.elsarix.extension.facebookapi.functions.appevents;

import android.os.Bundle;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.facebookapi.FacebookAPIContext;
import com.elsarix.extension.facebookapi.utils.FacebookAPIFREUtils;

public class LogPurchaseFunction implements FREFunction
{

	@Override
	public FREObject call( FREContext context, FREObject[] args )
	{
		FREObject result = null;
		
		boolean success = false;
		try
		{
			FacebookAPIContext ctx = (FacebookAPIContext) context;
			// With the flag off, the purchase is skipped and false is returned.
			if (ctx.v)
			{
				double  purchaseAmount  = args[0].getProperty( "purchaseAmount" ).getAsDouble();
				String  currency        = args[0].getProperty( "currency" ).getAsString();
				Bundle params = FacebookAPIFREUtils.keyValueArraysToBundleOfStringOrDouble( (FREArray) args[1].getProperty("keys"), (FREArray) args[1].getProperty("values") );

				success = ctx.controller().appEvents().logPurchase( purchaseAmount, currency, params );
			}
			result = FREObject.newObject(success);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		// Null if reading arguments or logging threw; the exception is only printed.
		return result;
	}

}
