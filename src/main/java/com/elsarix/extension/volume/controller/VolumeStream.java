/*
 * Maps the extension's stream identifier strings to AudioManager stream constants and reads a
 * stream's current volume as a fraction of its maximum. Both the controller and the monitor
 * resolve streams through here, so they agree on the mapping.
 */
package com.elsarix.extension.volume.controller;

import android.content.Context;
import android.media.AudioManager;

import com.elsarix.extension.volume.util.FREUtils;

public class VolumeStream
{

	public static final String	TAG						= VolumeStream.class.getSimpleName();

	public static final String	STREAM_VOICE_CALL		= "stream:voicecall";
	public static final String	STREAM_SYSTEM			= "stream:system";
	public static final String	STREAM_RING				= "stream:ring";
	public static final String	STREAM_MUSIC			= "stream:music";
	public static final String	STREAM_ALARM			= "stream:alarm";
	public static final String	STREAM_NOTIFICATION		= "stream:notification";


	public static int streamStringToType( String stream )
	{
		// Null or unrecognised identifiers fall back to the music stream.
		int streamType = AudioManager.STREAM_MUSIC;
		if ( STREAM_MUSIC.equals( stream ) )
		{
			streamType = AudioManager.STREAM_MUSIC;
		}
		else if ( STREAM_SYSTEM.equals( stream ) )
		{
			streamType = AudioManager.STREAM_SYSTEM;
		}
		else if ( STREAM_ALARM.equals( stream ) )
		{
			streamType = AudioManager.STREAM_ALARM;
		}
		else if ( STREAM_NOTIFICATION.equals( stream ) )
		{
			streamType = AudioManager.STREAM_NOTIFICATION;
		}
		else if ( STREAM_RING.equals( stream ) )
		{
			streamType = AudioManager.STREAM_RING;
		}
		else if ( STREAM_VOICE_CALL.equals( stream ) )
		{
			streamType = AudioManager.STREAM_VOICE_CALL;
		}

		return streamType;
	}


	/**
	 * Returns the current volume of the stream as a fraction of its maximum volume
	 */
	public static double getVolume( Context context, String stream )
	{
		FREUtils.log( TAG, String.format( "getVolume( ..., %s )", stream ) );

		final AudioManager audiomanager = (AudioManager) context.getSystemService( Context.AUDIO_SERVICE );
		final int streamType = streamStringToType( stream );

		final int maxVolume = audiomanager.getStreamMaxVolume( streamType );
		final int level = audiomanager.getStreamVolume( streamType );

		// The division is done in double, so a level of 7 with a maximum of 15 gives about 0.467.
		// A maximum of 0 would produce NaN or Infinity instead of an exception.
		return (double) level / maxVolume;
	}

}
