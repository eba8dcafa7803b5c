/*
 * Wraps one AppEventsLogger made from the given context and forwards events and purchases to it,
 * logging each call at debug level first.
 */
package com.elsarix.extension.facebookapi.controller.appevents;

import android.content.Context;
import android.os.Bundle;

import com.elsarix.extension.facebookapi.utils.Logger;
import com.facebook.appevents.AppEventsLogger;

import java.math.BigDecimal;
import java.util.Currency;

public class AppEventsController
{
	public static final String TAG = AppEventsController.class.getSimpleName();


	public AppEventsController( Context context )
	{
		_logger = AppEventsLogger.newLogger( context );
	}


	private AppEventsLogger _logger;


	public boolean logEvent( String eventName, double valueToSum, Bundle params )
	{
		Logger.d( TAG, "logEvent( %s, %f )", eventName, valueToSum );
		// The method returns true whenever the logger call returns; a failure shows up as an
		// exception, never as false.
		_logger.logEvent( eventName, valueToSum, params );
		return true;
	}


	/**
	 * An unknown currency code throws IllegalArgumentException.
	 */
	public boolean logPurchase( double purchaseAmount, String currency, Bundle params )
	{
		Logger.d( TAG, "logPurchase( %f, %s )", purchaseAmount, currency );
		// BigDecimal.valueOf goes through Double.toString, so 4.99 becomes exactly 4.99 and not
		// the long binary expansion of the double.
		_logger.logPurchase( BigDecimal.valueOf( purchaseAmount ), Currency.getInstance( currency ), params );
		return true;
	}

}
