/*
 * FREExtension entry point for the volume extension. createContext builds a VolumeContext and
 * publishes it, with the extension ID, into static fields of this class and of FREUtils.
 */
package com.elsarix.extension.volume;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.elsarix.extension.volume.util.FREUtils;

public class VolumeExtension implements FREExtension
{

	public static String		ID			= "com.elsarix.Volume";
	
	public static FREContext	context		= null;
	
	
	
	///
	///	Lifecycle
	///
	
	public void initialize()
	{

	}

	
	public void dispose()
	{
		// Clears only this class's static reference; FREUtils.context keeps the last context.
		context = null;
	}


	
	///
	/// FRE CONTEXT
	/// 
	
	@Override
	public FREContext createContext( String contextType )
	{
		// Each call replaces the previous static context, so only the newest context stays
		// reachable here.
		context = new VolumeContext();
		
		FREUtils.ID = ID;
		FREUtils.context = context;
		return context;
	}
	


}
