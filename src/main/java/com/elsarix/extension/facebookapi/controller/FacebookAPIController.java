/*
 * Initialises the Facebook SDK, creates the app events and share dialog controllers, and registers
 * itself with AIR's activity wrapper as a result listener. Results of activities started by the
 * share dialog arrive in onActivityResult and go to the one CallbackManager, which the share
 * dialog controller also holds. dispose undoes the registration and disposes the share controller,
 * so each controller must be disposed before it is dropped.
 */
package com.elsarix.extension.facebookapi.controller;

import android.content.Intent;

import com.adobe.air.AndroidActivityWrapper;
import com.elsarix.core.ActivityStateListener;
import com.elsarix.core.utils.IExtensionContext;
import com.elsarix.extension.facebookapi.controller.appevents.AppEventsController;
import com.elsarix.extension.facebookapi.controller.share.ShareDialogController;
import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;

/**
 * Initialises the SDK and holds the controllers. Activity results go to the one callback manager.
 */
public class FacebookAPIController extends ActivityStateListener
{

	public FacebookAPIController( IExtensionContext extensionContext )
	{
		// The app id comes from the app's manifest, where the SDK reads it.
		FacebookSdk.sdkInitialize( extensionContext.getActivity().getApplicationContext() );

		// The same manager goes to the share controller and receives the activity results; with
		// two separate managers, dialog outcomes would never reach the share callbacks.
		_callbackManager = CallbackManager.Factory.create();
		_appEvents = new AppEventsController( extensionContext.getActivity() );
		_shareDialog = new ShareDialogController( extensionContext, _callbackManager );

		AndroidActivityWrapper.GetAndroidActivityWrapper().addActivityResultListener( this );
	}


	public void dispose()
	{
		AndroidActivityWrapper.GetAndroidActivityWrapper().removeActivityResultListener( this );
		_shareDialog.dispose();
	}


	public AppEventsController appEvents()
	{
		return _appEvents;
	}


	public ShareDialogController shareDialog()
	{
		return _shareDialog;
	}


	@Override
	public void onActivityResult( int requestCode, int resultCode, Intent data )
	{
		_callbackManager.onActivityResult( requestCode, resultCode, data );
	}


	private CallbackManager			_callbackManager;

	private AppEventsController		_appEvents;

	private ShareDialogController	_shareDialog;

}
