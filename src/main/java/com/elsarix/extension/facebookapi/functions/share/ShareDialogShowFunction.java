/*
 * Reads args[0] into a ShareContent, hands it to the share dialog controller and returns the
 * controller's boolean result. Any exception, including one thrown while reading the content
 * object's properties, is logged by Errors.handleException, and the caller then gets null rather
 * than false.
 */
package com.elsarix.extension.facebookapi.functions.share;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.facebookapi.FacebookAPIContext;
import com.elsarix.extension.facebookapi.controller.share.ShareContent;
import com.elsarix.extension.facebookapi.utils.Errors;

/**
 * Shows the share dialog. args[0] is the content, read into a ShareContent.
 */
public class ShareDialogShowFunction implements FREFunction
{

	@Override
	public FREObject call( FREContext context, FREObject[] args )
	{
		FREObject result = null;
		
		boolean success = false;
		try
		{
			FacebookAPIContext ctx = (FacebookAPIContext) context;
			// When ctx.v is false nothing is done and false is returned.
			if (ctx.v)
			{
				success = ctx.controller().shareDialog().show( new ShareContent( args[0] ) );
			}
			result = FREObject.newObject(success);
		}
		catch (Exception e)
		{
			Errors.handleException(e);
		}
		
		return result;
	}

}
