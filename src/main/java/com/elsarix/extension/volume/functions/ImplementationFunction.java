/*
 * Returns VolumeContext.IMPLEMENTATION as an ActionScript value without checking v, so it answers
 * even before v is set; the result is null only if creating the value throws.
 */
package com.elsarix.extension.volume.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.volume.VolumeContext;

public class ImplementationFunction implements FREFunction
{

	@Override
	public FREObject call( FREContext context, FREObject[] args )
	{
		FREObject result = null;

		try
		{
			result = FREObject.newObject( VolumeContext.IMPLEMENTATION );
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return result;
	}

}
