/*
 * AIR's entry point for the extension; every createContext call, whatever contextType says,
 * returns a new FacebookAPIContext.
 */
package com.elsarix.extension.facebookapi;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class FacebookAPIExtension implements FREExtension
{

	public void initialize()
	{

	}


	public void dispose()
	{

	}


	@Override
	public FREContext createContext( String contextType )
	{
		return new FacebookAPIContext();
	}

}
