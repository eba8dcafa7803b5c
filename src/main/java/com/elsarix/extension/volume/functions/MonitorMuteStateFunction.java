/*
 * Passes args[0] as a Boolean to the controller's monitorMuteState and returns its result. It
 * gives false while v is false, and null when any step throws, for example on a missing or
 * non-boolean argument.
 */
package com.elsarix.extension.volume.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.volume.VolumeContext;

public class MonitorMuteStateFunction implements FREFunction
{

	@Override
	public FREObject call( FREContext context, FREObject[] args )
	{
		FREObject result = null;

		boolean success = false;
		try
		{
			VolumeContext ctx = (VolumeContext) context;
			// When ctx.v is false nothing is done.
			if (ctx.v)
			{
				success = ctx.controller().monitorMuteState( args[0].getAsBool() );
			}
			result = FREObject.newObject(success);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return result;
	}

}
