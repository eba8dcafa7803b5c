/*
 * Builds the Facebook extension's function table and owns at most one FacebookAPIController at a
 * time, which every function reaches through controller(). The controller is made on the first
 * call and kept, so all functions share one SDK setup and one share dialog controller. The
 * controllers send events through dispatchEvent, which forwards them as asynchronous status
 * events. dispose releases the controller, and a later controller() call then builds a fresh one.
 */
package com.elsarix.extension.facebookapi;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.elsarix.core.utils.IExtensionContext;
import com.elsarix.extension.facebookapi.controller.FacebookAPIController;
import com.elsarix.extension.facebookapi.functions.appevents.LogEventFunction;
import com.elsarix.extension.facebookapi.functions.appevents.LogPurchaseFunction;
import com.elsarix.extension.facebookapi.functions.share.ShareDialogCanShowFunction;
import com.elsarix.extension.facebookapi.functions.share.ShareDialogShowFunction;

import java.util.HashMap;
import java.util.Map;

/**
 * The native context for the Facebook API extension: the function table, and events to the
 * ActionScript side.
 */
public class FacebookAPIContext extends FREContext implements IExtensionContext
{

	/**
	 * Read by the share functions, which act only when it is true; it starts false and nothing in
	 * this class sets it.
	 */
	public boolean v = false;


	///
	///	Lifecycle
	/// 

	public void dispose()
	{
		// _controller is null when controller() was never called, so disposing an unused context
		// does nothing.
		if ( _controller != null )
		{
			_controller.dispose();
			_controller = null;
		}
	}


	@Override
	public Map<String, FREFunction> getFunctions()
	{
		Map<String, FREFunction> functions = new HashMap<String, FREFunction>();

		functions.put( "logEvent",				new LogEventFunction() );
		functions.put( "logPurchase",			new LogPurchaseFunction() );

		functions.put( "shareDialogCanShow",	new ShareDialogCanShowFunction() );
		functions.put( "shareDialogShow",		new ShareDialogShowFunction() );

		return functions;
	}



	///
	/// CONTROLLER
	/// 

	public FacebookAPIController controller()
	{
		// Lazy creation means the SDK is initialised and the activity result listener registered
		// only once a function first needs the controller.
		if ( _controller == null )
		{
			_controller = new FacebookAPIController( this );
		}
		return _controller;
	}


	private FacebookAPIController _controller = null;



	///
	/// IEXTENSION CONTEXT
	/// 

	@Override
	public void dispatchEvent( String code, String data )
	{
		dispatchStatusEventAsync( code, data );
	}

}
