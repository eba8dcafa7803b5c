/*
 * Wraps the Facebook SDK share dialog for the extension. canShow maps a content-type string to an
 * SDK content class and asks ShareDialog whether it can display that class. show converts the
 * extension's ShareContent, builds a dialog on the extension's activity, and reports the outcome
 * as status events. Outcomes arrive through the CallbackManager given to the constructor. The
 * context and manager must still be set when show runs, because dispose nulls both.
 */
package com.elsarix.extension.facebookapi.controller.share;

import android.content.Intent;

import com.elsarix.core.ActivityStateListener;
import com.elsarix.core.utils.IExtensionContext;
import com.elsarix.extension.facebookapi.events.ShareDialogEvent;
import com.elsarix.extension.facebookapi.utils.Logger;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.ShareMediaContent;
import com.facebook.share.model.ShareOpenGraphContent;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.model.ShareVideoContent;
import com.facebook.share.widget.ShareDialog;

public class ShareDialogController extends ActivityStateListener
{
	public static final String TAG = ShareDialogController.class.getSimpleName();

	
	///
	/// LIFECYCLE
	/// 
	
		
	public ShareDialogController( IExtensionContext extensionContext, CallbackManager callbackMng )
	{
		super();
		_extContext = extensionContext;
		_callbackManager = callbackMng;
	}

	
	/**
	 * Drops the references to the extension context and callback manager; calling show afterwards
	 * would fail with a NullPointerException on _extContext.
	 */
	public void dispose()
	{
		_extContext = null;
		_callbackManager = null;
	}
	
	
		
	//
	// ShareDialog
	// 
	
	public boolean canShow( String contentType )
	{
		// Matching is exact and case-sensitive, so "Link_content" or a null type falls through to
		// false.
		if ( "link_content".equals( contentType ) )
		{
			return ShareDialog.canShow( ShareLinkContent.class );
		}
		else if ( "photo_content".equals( contentType ) )
		{
			return ShareDialog.canShow( SharePhotoContent.class );
		}
		else if ( "video_content".equals( contentType ) )
		{
			return ShareDialog.canShow( ShareVideoContent.class );
		}
		else if ( "media_content".equals( contentType ) )
		{
			return ShareDialog.canShow( ShareMediaContent.class );
		}
		else if ( "openGraph_content".equals( contentType ) )
		{
			return ShareDialog.canShow( ShareOpenGraphContent.class );
		}
			
		return false;
	}
	
	
	/**
	 * Returns true only when the dialog was actually launched; the share result comes later
	 * through one of the three callbacks.
	 */
	public boolean show( ShareContent content )
	{
		Logger.d( TAG, "show( %s )", content.contentType );
		// Conversion runs before the canShow check, so a type the SDK cannot show still gets
		// converted and then discarded.
		com.facebook.share.model.ShareContent shareContent = content.toShareContent();
		if ( canShow(content.contentType) && shareContent != null )
		{
			// A new dialog is created per call and registered on the shared callback manager.
			ShareDialog shareDialog = new ShareDialog(_extContext.getActivity());
			shareDialog.registerCallback(_callbackManager, new FacebookCallback<Sharer.Result>() {
				
				@Override
				public void onSuccess(Sharer.Result result) 
				{
					Logger.d( TAG, "onSuccess( %s )", result.getPostId() );
					_extContext.dispatchEvent( "facebookapi:dialog:completed",  ShareDialogEvent.formatForEvent(result.getPostId()) );
				}
				
				
				@Override
				public void onError( FacebookException error ) 
				{
					Logger.d( TAG, "onError( %s )", error.getMessage() );
					// The extension has no numeric SDK error code here, so -1 is always sent with
					// the localized message.
					_extContext.dispatchEvent( "facebookapi:dialog:error", ShareDialogEvent.formatErrorForEvent(-1, error.getLocalizedMessage()) );
				}
				
				
				@Override
				public void onCancel() 
				{
					Logger.d( TAG, "onCancel()" );
					// Cancellation carries no payload, so the event level is an empty string.
					_extContext.dispatchEvent( "facebookapi:dialog:cancelled", "" );
				}
				
			});
			shareDialog.show(shareContent);
			return true;
		}
		return false;
	}

	
	
	
	///
	///  ACTIVITY CALLBACK
	/// 
	
	@Override
	public void onActivityResult( int requestCode, int resultCode, Intent data ) 
	{

	}


	
	
	
	///
	///  VARIABLES
	/// 
	
	private IExtensionContext	_extContext;
	
	/**
	 * Routes activity results to the SDK callbacks registered in show.
	 */
	private CallbackManager		_callbackManager;
	
	private ShareDialog			_shareDialog;

}
