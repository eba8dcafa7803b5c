package com.elsarix.extension.volume.controller;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;

import com.elsarix.extension.volume.util.FREUtils;

/**
 * Wraps AudioManager calls for one activity. Streams are named by the identifiers in VolumeStream.
 */
public class VolumeController
{
	public static final String	TAG		= VolumeController.class.getSimpleName();


	public VolumeController( Activity activity, IVolumeNotifier notifier )
	{
		_activity = activity;
		_notifier = notifier;
	}


	private Activity			_activity;

	private IVolumeNotifier		_notifier;

	private VolumeMonitor		_monitor;



	/**
	 * Registers to receive volume change notifications
	 * 
	 * @param stream A stream identifier to register for
	 */
	public void register( final String stream )
	{
		// One monitor serves every stream, and each further register call adds its stream to it.
		if ( _monitor == null )
		{
			_monitor = new VolumeMonitor( _activity.getApplicationContext(), _notifier );
		}
		_monitor.register( stream );
	}


	/**
	 * Unregister to receive volume change notifications
	 */
	public void unregister()
	{
		if ( _monitor != null )
		{
			_monitor.unregister();
			// Dropping the monitor forgets all streams, so a later register starts again with only
			// that stream.
			_monitor = null;
		}
	}


	/**
	 * Retrieves the current volume for the stream (0.0 - 1.0)
	 * 
	 * @param stream An identifier of a stream (ie: stream:alarm)
	 */
	public double getVolume( String stream )
	{
		return VolumeStream.getVolume( _activity.getApplicationContext(), stream );
	}


	/**
	 * Sets the device volume for the given stream between 0 and max for that stream
	 * 
	 * @param volume A volume value between 0 and 1 relative to the max volume
	 */
	public void setVolume( double volume, String stream )
	{
		final AudioManager audiomanager = (AudioManager) _activity.getApplicationContext().getSystemService( Context.AUDIO_SERVICE );
		final int streamType = VolumeStream.streamStringToType( stream );

		final int maxVolume = audiomanager.getStreamMaxVolume( streamType );
		// Truncates toward zero. For example, a max of 15 and a volume of 0.5 gives 7. The result
		// is not clamped here.
		final int level = (int) ( maxVolume * volume );

		// Flags of 0 mean no volume UI is shown and no sound is played.
		audiomanager.setStreamVolume( streamType, level, 0 );
	}


	/**
	 * Sets the volume control to use for the given stream type
	 * 
	 * @param stream An identifier of a stream to set (ie: stream:alarm)
	 */
	public void setVolumeControlStream( String stream )
	{
		FREUtils.log( TAG, String.format( "setVolumeControlStream( %s )", stream ) );
		final int streamType = VolumeStream.streamStringToType( stream );
		// Sets which stream the hardware volume keys adjust while this activity is in front.
		_activity.setVolumeControlStream( streamType );
	}


	/**
	 * Only logs the request; mute state monitoring is not performed here
	 * 
	 * @param listen Whether monitoring was requested
	 */
	public boolean monitorMuteState( final boolean listen )
	{
		FREUtils.log( TAG, "monitorMuteState( %s )", listen ? "true" : "false" );
		return true;
	}


	/**
	 * Tests whether the ringer volume is currently muted
	 */
	public boolean isMuted()
	{
		FREUtils.log( TAG, "isMuted()" );

		boolean muted = false;

		final AudioManager audiomanager = (AudioManager) _activity.getApplicationContext().getSystemService( Context.AUDIO_SERVICE );

		// Only silent and vibrate count as muted. Normal mode is not muted, whatever the stream
		// levels.
		switch ( audiomanager.getRingerMode() )
		{
			case AudioManager.RINGER_MODE_SILENT:
			case AudioManager.RINGER_MODE_VIBRATE:
				muted = true;
				break;
		}

		return muted;
	}

}
