/*
 * Runs the volume extension's functions under Robolectric against the activity's AudioManager.
 * Each result is checked through the functions and also by reading the audio manager directly.
 * setUp sets v to true on a fresh context. A registered stream's changes are seen as
 * volume:changed status events, which settingsChange triggers by notifying a settings change and
 * running the main looper.
 */
package com.elsarix.extension.volume;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.provider.Settings;

import com.adobe.air.AndroidActivityWrapper;
import com.adobe.fre.FREObject;
import com.elsarix.extension.volume.events.VolumeEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VolumeExtensionTest
{
	private Activity		activity;
	private AudioManager	audio;
	private VolumeContext	ctx;

	@Before
	public void setUp()
	{
		activity = Robolectric.buildActivity( Activity.class ).setup().get();
		AndroidActivityWrapper.GetAndroidActivityWrapper().setActivity( activity );
		audio = (AudioManager) activity.getSystemService( Context.AUDIO_SERVICE );
		ctx = (VolumeContext) new VolumeExtension().createContext( null );
		ctx.v = true;
	}

	private FREObject call( String name, FREObject... args )
	{
		return ctx.getFunctions().get( name ).call( ctx, args );
	}

	private static FREObject s( String value )
	{
		return FREObject.newObject( value );
	}

	private List<String> volumeEvents()
	{
		// Keeps only the payloads of volume:changed events, in the order they were sent, so other
		// events, such as log lines, do not affect the checks.
		List<String> levels = new ArrayList<String>();
		for ( String[] event : ctx.events )
		{
			if ( event[0].equals( "volume:changed" ) )
			{
				levels.add( event[1] );
			}
		}
		return levels;
	}

	private void settingsChange()
	{
		// Notifies the system settings URI and then runs the main looper, so any content observer
		// registered on that URI handles the change before the test counts events.
		activity.getContentResolver().notifyChange( Settings.System.CONTENT_URI, null );
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void answersWhatItIs() throws Exception
	{
		assertTrue( call( "isSupported" ).getAsBool() );
		assertEquals( "1.3", call( "version" ).getAsString() );
		assertEquals( "Android", call( "implementation" ).getAsString() );
	}

	@Test
	public void refusesKeysAndDoesNothingUntilValidated() throws Exception
	{
		ctx.v = false;
		assertFalse( call( "vV2", s( "any-key" ) ).getAsBool() );
		assertFalse( ctx.v );
		int level = audio.getStreamVolume( AudioManager.STREAM_MUSIC );
		// With v false, setVolume leaves the music stream's level unchanged and getVolume returns
		// null rather than a level.
		assertNull( call( "setVolume", FREObject.newObject( 1.0 ), s( "stream:music" ) ) );
		assertEquals( level, audio.getStreamVolume( AudioManager.STREAM_MUSIC ) );
		assertNull( call( "getVolume", s( "stream:music" ) ) );
	}

	@Test
	public void setsAndReadsEachStream() throws Exception
	{
		int max = audio.getStreamMaxVolume( AudioManager.STREAM_ALARM );
		// 1.0 / max asks for exactly level 1 of the alarm stream, and reading it back gives 1 /
		// max again, because levels are fractions of each stream's maximum.
		call( "setVolume", FREObject.newObject( 1.0 / max ), s( "stream:alarm" ) );
		call( "setVolume", FREObject.newObject( 1.0 ), s( "stream:music" ) );
		assertEquals( 1, audio.getStreamVolume( AudioManager.STREAM_ALARM ) );
		assertEquals( 1.0 / max, call( "getVolume", s( "stream:alarm" ) ).getAsDouble(), 1e-9 );
		assertEquals( 1.0, call( "getVolume", s( "stream:music" ) ).getAsDouble(), 1e-9 );
	}

	@Test
	public void unknownStreamIsMusic() throws Exception
	{
		// An unknown stream name is treated as the music stream: setting 1.0 raises music to its
		// maximum, and reading the unknown name gives exactly 1.0.
		call( "setVolume", FREObject.newObject( 1.0 ), s( "stream:unknown" ) );
		assertEquals( audio.getStreamMaxVolume( AudioManager.STREAM_MUSIC ), audio.getStreamVolume( AudioManager.STREAM_MUSIC ) );
		assertEquals( 1.0, call( "getVolume", s( "stream:unknown" ) ).getAsDouble(), 0 );
	}

	@Test
	public void registeredStreamReportsChangesUntilUnregistered()
	{
		call( "register", s( "stream:ring" ) );
		// Right after register, a settings change alone sends no volume event.
		settingsChange();
		assertEquals( 0, volumeEvents().size() );

		// Raising the ring stream to its maximum sends one event, carrying the new level as the
		// fraction 1.0.
		call( "setVolume", FREObject.newObject( 1.0 ), s( "stream:ring" ) );
		settingsChange();
		assertEquals( List.of( VolumeEvent.formatForEvent( 1.0, "stream:ring" ) ), volumeEvents() );

		// The events are cleared, so only what follows unregister is counted.
		ctx.events.clear();
		call( "unregister" );
		call( "setVolume", FREObject.newObject( 0.0 ), s( "stream:ring" ) );
		settingsChange();
		assertEquals( 0, volumeEvents().size() );
	}

	@Test
	public void setsTheActivitysVolumeControlStream()
	{
		call( "setVolumeControlStream", s( "stream:alarm" ) );
		assertEquals( AudioManager.STREAM_ALARM, activity.getVolumeControlStream() );
	}

	@Test
	public void mutedOnlyInSilentAndVibrate() throws Exception
	{
		// Normal ringer mode counts as not muted; silent and vibrate both count as muted.
		audio.setRingerMode( AudioManager.RINGER_MODE_NORMAL );
		assertFalse( call( "isMuted" ).getAsBool() );
		audio.setRingerMode( AudioManager.RINGER_MODE_SILENT );
		assertTrue( call( "isMuted" ).getAsBool() );
		audio.setRingerMode( AudioManager.RINGER_MODE_VIBRATE );
		assertTrue( call( "isMuted" ).getAsBool() );
		// Turning on mute monitoring is expected to return true.
		assertTrue( call( "monitorMuteState", FREObject.newObject( true ) ).getAsBool() );
	}

}
