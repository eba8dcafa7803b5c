/*
 * Reads args[0] as a string and returns false. A missing or non-string argument throws, and the
 * result is then null; v is never set here.
 */
package com.elsarix.extension.volume.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class VDKFunction implements FREFunction
{

	@Override
	public FREObject call( FREContext context, FREObject[] args )
	{
		FREObject result = null;

		try
		{
			String key = args[0].getAsString();
			// The developer key scheme is not part of this code: no key is accepted, so v stays false.
			result = FREObject.newObject( false );
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return result;
	}

}
