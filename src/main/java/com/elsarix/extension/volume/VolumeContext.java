/*
 * FRE context for the volume extension. getFunctions exposes the native functions callable by name
 * from ActionScript. A single VolumeController is created lazily on first use, bound to the
 * context's activity and to this object as its notifier. Volume changes come back through
 * volumeChanged and are forwarded to ActionScript as asynchronous status events.
 */
package com.elsarix.extension.volume;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.elsarix.extension.volume.controller.IVolumeNotifier;
import com.elsarix.extension.volume.controller.VolumeController;
import com.elsarix.extension.volume.events.VolumeEvent;
import com.elsarix.extension.volume.functions.GetVolumeFunction;
import com.elsarix.extension.volume.functions.ImplementationFunction;
import com.elsarix.extension.volume.functions.IsMutedFunction;
import com.elsarix.extension.volume.functions.IsSupportedFunction;
import com.elsarix.extension.volume.functions.MonitorMuteStateFunction;
import com.elsarix.extension.volume.functions.RegisterFunction;
import com.elsarix.extension.volume.functions.SetVolumeControlStreamFunction;
import com.elsarix.extension.volume.functions.SetVolumeFunction;
import com.elsarix.extension.volume.functions.UnregisterFunction;
import com.elsarix.extension.volume.functions.VDKFunction;
import com.elsarix.extension.volume.functions.VersionFunction;
import com.elsarix.extension.volume.util.FREUtils;

import java.util.HashMap;
import java.util.Map;

public class VolumeContext extends FREContext implements IVolumeNotifier
{

	public static final String TAG				= VolumeContext.class.getSimpleName();
	public static final String VERSION			= "1.3";
	public static final String IMPLEMENTATION	= "Android";


	public boolean v = false;


	///
	///	Lifecycle
	/// 

	public void dispose()
	{
		if ( _controller != null )
		{
			_controller.unregister();
		}
	}


	@Override
	public Map<String, FREFunction> getFunctions()
	{
		// The keys are the names ActionScript uses to invoke each native function, so renaming a
		// key breaks those calls.
		Map<String, FREFunction> functions = new HashMap<String, FREFunction>();

		functions.put( "isSupported",				new IsSupportedFunction() );
		functions.put( "version",					new VersionFunction() );
		functions.put( "implementation",			new ImplementationFunction() );

		functions.put( "vV2",						new VDKFunction() );

		functions.put( "getVolume",					new GetVolumeFunction() );
		functions.put( "setVolume",					new SetVolumeFunction() );

		functions.put( "register",					new RegisterFunction() );
		functions.put( "unregister",				new UnregisterFunction() );

		functions.put( "setVolumeControlStream",	new SetVolumeControlStreamFunction() );
		functions.put( "isMuted",					new IsMutedFunction() );
		functions.put( "monitorMuteState",			new MonitorMuteStateFunction() );

		return functions;
	}



	///
	/// CONTROLLER
	/// 

	public VolumeController controller()
	{
		// Lazy creation needs getActivity to return a live activity on the first call; later calls
		// reuse the same controller and its monitor.
		if ( _controller == null )
		{
			_controller = new VolumeController( getActivity(), this );
		}
		return _controller;
	}


	private VolumeController _controller = null;


	
	///
	/// IVOLUME NOTIFIER
	/// 
	
	@Override
	public void volumeChanged( double volume, String stream )
	{
		FREUtils.log( TAG, String.format( "volumeChanged( %f, %s )", volume, stream ) );
		// Dispatched asynchronously with the code "volume:changed" and the volume and stream
		// packed by VolumeEvent as the level.
		dispatchStatusEventAsync( "volume:changed", VolumeEvent.formatForEvent(volume, stream) );
	}

	

}
