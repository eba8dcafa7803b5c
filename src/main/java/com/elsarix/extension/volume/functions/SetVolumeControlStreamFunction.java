/*
 * Passes the stream named in args[0] to the controller's setVolumeControlStream. The result is
 * null in every case: whether the call ran, was skipped because v is false, or threw.
 */
package com.elsarix.extension.volume.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.volume.VolumeContext;

public class SetVolumeControlStreamFunction implements FREFunction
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
				ctx.controller().setVolumeControlStream( args[0].getAsString() );
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return result;
	}

}
