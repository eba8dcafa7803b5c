/*
 * Sets the stream named in args[1] to the level in args[0], a fraction of that stream's maximum:
 * in the test, 1.0 / max sets the alarm stream to level 1. It returns null in every case.
 */
package com.elsarix.extension.volume.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.volume.VolumeContext;

public class SetVolumeFunction implements FREFunction
{

	@Override
	public FREObject call( FREContext context, FREObject[] args )
	{
		FREObject result = null;

		try
		{
			VolumeContext ctx = (VolumeContext) context;
			// When ctx.v is false nothing is done.
			if (ctx.v)
			{
				ctx.controller().setVolume( args[0].getAsDouble(), args[1].getAsString() );
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return result;
	}

}
