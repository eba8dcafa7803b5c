/*
 * Drives both extensions end to end under Robolectric. It gives AIR's activity wrapper a built
 * activity, creates each extension's context and calls its functions by their registered names,
 * printing each result and the status events the call caused. The activity is set first, before
 * any function runs.
 */
package com.elsarix;

import android.app.Activity;

import com.adobe.air.AndroidActivityWrapper;
import com.adobe.fre.FREArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.elsarix.extension.facebookapi.FacebookAPIExtension;
import com.elsarix.extension.volume.VolumeExtension;
import com.facebook.FacebookSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: does AIR's part, loading both extensions and calling their functions by name. It sets
 * no v, so the gated functions answer false or nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class ExtensionsExample
{

	@Test
	public void run() throws Exception
	{
		Activity activity = Robolectric.buildActivity( Activity.class ).setup().get();
		AndroidActivityWrapper.GetAndroidActivityWrapper().setActivity( activity );

		VolumeExtension volume = new VolumeExtension();
		volume.initialize();
		FREContext context = volume.createContext( null );
		call( context, "isSupported" );
		call( context, "version" );
		call( context, "implementation" );
		// vV2 returns false here, as the volume test also expects, so the volume calls that follow
		// are all skipped.
		call( context, "vV2", FREObject.newObject( "a-developer-key" ) );
		// Each stream name goes through the same four calls, so both are passed through the stream
		// lookup.
		for ( String stream : new String[] { "stream:music", "stream:alarm" } )
		{
			call( context, "setVolume", FREObject.newObject( 0.5 ), FREObject.newObject( stream ) );
			call( context, "getVolume", FREObject.newObject( stream ) );
			call( context, "register", FREObject.newObject( stream ) );
			call( context, "setVolumeControlStream", FREObject.newObject( stream ) );
		}
		call( context, "isMuted" );
		call( context, "monitorMuteState", FREObject.newObject( true ) );
		call( context, "unregister" );

		// A real app's manifest gives the Facebook app id.
		FacebookSdk.setApplicationId( "1234567890" );
		context = new FacebookAPIExtension().createContext( null );
		// logEvent takes the event fields as properties of args[0] and the parameters as parallel
		// keys and values arrays in args[1], both empty here.
		FREObject event = FREObject.newObject( "Object", null );
		event.setProperty( "eventName", FREObject.newObject( "level_up" ) );
		event.setProperty( "valueToSum", FREObject.newObject( 2.5 ) );
		FREObject params = FREObject.newObject( "Object", null );
		params.setProperty( "keys", FREArray.newArray( 0 ) );
		params.setProperty( "values", FREArray.newArray( 0 ) );
		call( context, "logEvent", event, params );
		call( context, "shareDialogCanShow", FREObject.newObject( "link_content" ) );
	}


	private static void call( FREContext context, String name, FREObject... args )
	{
		// A name missing from the table makes get return null, and this line then throws a
		// NullPointerException.
		System.out.println( name + " -> " + context.getFunctions().get( name ).call( context, args ) );
		// The events are printed and then cleared, so each call shows only the events it caused.
		for ( String[] event : context.events )
		{
			System.out.println( "  event " + event[0] + ": " + event[1] );
		}
		context.events.clear();
	}

}
