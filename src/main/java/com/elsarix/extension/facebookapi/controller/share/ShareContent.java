/*
 * Reads the share settings from an ActionScript object into string fields and turns them into a
 * Facebook SDK share model. The constructor copies every property at once, and a null property
 * becomes a null field. toShareContent then picks the model by contentType and checks that the
 * fields that type needs are present. photo() and video() build the items shared by the photo,
 * video and media cases.
 */
package com.elsarix.extension.facebookapi.controller.share;

import android.net.Uri;

import com.adobe.fre.FREObject;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.ShareMediaContent;
import com.facebook.share.model.ShareOpenGraphAction;
import com.facebook.share.model.ShareOpenGraphContent;
import com.facebook.share.model.ShareOpenGraphObject;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.model.ShareVideo;
import com.facebook.share.model.ShareVideoContent;

/**
 * The content to share, read from the ActionScript object. contentType is one of the types that
 * ShareDialogController.canShow knows.
 */
public class ShareContent
{

	public ShareContent( FREObject object ) throws Exception
	{
		// Any property read can throw, and the exception goes to the caller, so a partly read
		// ShareContent is never returned.
		contentType			= stringProperty( object, "contentType" );
		contentUrl			= stringProperty( object, "contentUrl" );
		quote				= stringProperty( object, "quote" );
		imageUrl			= stringProperty( object, "imageUrl" );
		videoUrl			= stringProperty( object, "videoUrl" );
		actionType			= stringProperty( object, "actionType" );
		previewPropertyName	= stringProperty( object, "previewPropertyName" );
		objectType			= stringProperty( object, "objectType" );
		title				= stringProperty( object, "title" );
	}


	public String contentType;

	public String contentUrl;

	public String quote;

	public String imageUrl;

	public String videoUrl;

	public String actionType;

	public String previewPropertyName;

	public String objectType;

	public String title;


	/**
	 * Returns null when the type is unknown or a field that it needs is missing.
	 */
	public com.facebook.share.model.ShareContent toShareContent()
	{
		// The checks run in order and the first match wins. A known type whose required fields are
		// null fails every branch and gives null: for example, link_content with no contentUrl.
		if ( "link_content".equals( contentType ) && contentUrl != null )
		{
			// quote is optional and is set even when it is null.
			return new ShareLinkContent.Builder().setContentUrl( Uri.parse( contentUrl ) ).setQuote( quote ).build();
		}
		else if ( "photo_content".equals( contentType ) && imageUrl != null )
		{
			return new SharePhotoContent.Builder().addPhoto( photo() ).build();
		}
		else if ( "video_content".equals( contentType ) && videoUrl != null )
		{
			return new ShareVideoContent.Builder().setVideo( video() ).build();
		}
		else if ( "media_content".equals( contentType ) && imageUrl != null && videoUrl != null )
		{
			// Both the photo and the video are needed; with only one of them, media_content gives
			// null.
			return new ShareMediaContent.Builder().addMedium( photo() ).addMedium( video() ).build();
		}
		else if ( "openGraph_content".equals( contentType ) && actionType != null && previewPropertyName != null && objectType != null && title != null )
		{
			// previewPropertyName names both the action property that holds the graph object and
			// the preview property, so the two always match.
			ShareOpenGraphObject graphObject = new ShareOpenGraphObject.Builder().putString( "og:type", objectType ).putString( "og:title", title ).build();
			ShareOpenGraphAction action = new ShareOpenGraphAction.Builder().setActionType( actionType ).putObject( previewPropertyName, graphObject ).build();
			return new ShareOpenGraphContent.Builder().setAction( action ).setPreviewPropertyName( previewPropertyName ).build();
		}
		return null;
	}


	private SharePhoto photo()
	{
		return new SharePhoto.Builder().setImageUrl( Uri.parse( imageUrl ) ).build();
	}


	private ShareVideo video()
	{
		// The video URL is set as a local URL, unlike the photo, which is set from an image URL.
		return new ShareVideo.Builder().setLocalUrl( Uri.parse( videoUrl ) ).build();
	}


	private static String stringProperty( FREObject object, String name ) throws Exception
	{
		FREObject property = object.getProperty( name );
		return property == null ? null : property.getAsString();
	}

}
