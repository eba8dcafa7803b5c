/*
 * Runs the Facebook extension's functions under Robolectric against the SDK in debug mode. Results
 * are checked through the SDK's app events log, the activities the shadow activity started and the
 * status events the context records. setUp registers the SDK's activity, grants internet
 * permission and sets v to true on a fresh context. tearDown disposes the context, so each test's
 * controller stops receiving activity results. The JSON test calls FacebookAPIJSONUtils directly.
 */
package com.elsarix.extension.facebookapi;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;

import com.adobe.air.AndroidActivityWrapper;
import com.adobe.fre.FREArray;
import com.adobe.fre.FREObject;
import com.elsarix.extension.facebookapi.utils.FacebookAPIJSONUtils;
import com.facebook.AccessToken;
import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.facebook.Profile;
import com.facebook.internal.NativeProtocol;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class FacebookAPIExtensionTest
{
	private Activity			activity;
	private FacebookAPIContext	ctx;

	@Before
	public void setUp()
	{
		// What a real app's manifest gives.
		FacebookSdk.setApplicationId( "1234567890" );
		activity = Robolectric.buildActivity( Activity.class ).setup().get();
		Application app = activity.getApplication();
		// Registers the SDK's FacebookActivity with the shadow package manager and grants internet
		// permission, so the share dialog has an activity it can start.
		ActivityInfo info = new ActivityInfo();
		info.name = "com.facebook.FacebookActivity";
		info.packageName = app.getPackageName();
		shadowOf( app.getPackageManager() ).addOrUpdateActivity( info );
		shadowOf( app ).grantPermissions( Manifest.permission.INTERNET );
		// Debug mode with the APP_EVENTS logging behavior makes the SDK write each logged event to
		// the log, which appEventsLog reads back.
		FacebookSdk.setIsDebugEnabled( true );
		FacebookSdk.addLoggingBehavior( LoggingBehavior.APP_EVENTS );

		// The activity goes to the wrapper before any function builds the controller, whose
		// constructor registers with the wrapper and needs the activity.
		AndroidActivityWrapper.GetAndroidActivityWrapper().setActivity( activity );
		ctx = (FacebookAPIContext) new FacebookAPIExtension().createContext( null );
		// Every test starts with v set; doesNothingUntilValidated clears it again.
		ctx.v = true;
	}

	@After
	public void tearDown()
	{
		// As AIR does: the controller stops listening for activity results.
		ctx.dispose();
	}

	private FREObject call( String name, FREObject... args )
	{
		// Looks the function up by its registered name; an unknown name makes get return null, and
		// the call then throws.
		return ctx.getFunctions().get( name ).call( ctx, args );
	}

	private static FREObject object( Object... namesAndValues )
	{
		FREObject object = FREObject.newObject( "Object", null );
		// namesAndValues alternates names and values, so object("a", x, "b", y) sets a to x and b
		// to y; an odd count throws on the missing last value.
		for ( int i = 0; i < namesAndValues.length; i += 2 )
		{
			object.setProperty( (String) namesAndValues[i], (FREObject) namesAndValues[i + 1] );
		}
		return object;
	}

	private static FREArray array( FREObject... elements )
	{
		FREArray array = FREArray.newArray( elements.length );
		for ( int i = 0; i < elements.length; i++ )
		{
			array.setObjectAt( i, elements[i] );
		}
		return array;
	}

	private static FREObject params()
	{
		// Keys level and score with the values "3" and 7; the bundle conversion stores the first
		// as a String and the second as a double.
		return object( "keys", array( FREObject.newObject( "level" ), FREObject.newObject( "score" ) ),
				"values", array( FREObject.newObject( "3" ), FREObject.newObject( 7 ) ) );
	}

	private static String appEventsLog()
	{
		// The SDK's app events logging goes under this tag, and an empty log prints as [].
		return ShadowLog.getLogsForTag( "FacebookSDK.AppEvents" ).toString();
	}

	@Test
	public void logsAnEventWithItsParameters() throws Exception
	{
		FREObject event = object( "eventName", FREObject.newObject( "level_up" ), "valueToSum", FREObject.newObject( 2.5 ) );
		assertTrue( call( "logEvent", event, params() ).getAsBool() );
		String log = appEventsLog();
		assertTrue( log, log.contains( "\"_eventName\":\"level_up\"" ) );
		assertTrue( log, log.contains( "\"_valueToSum\":2.5" ) );
		assertTrue( log, log.contains( "\"level\":\"3\"" ) );
		// The double 7 shows up as 7.0 and the String 3 stays 3, which shows the branch of the
		// bundle conversion each value took.
		assertTrue( log, log.contains( "\"score\":\"7.0\"" ) );
	}

	@Test
	public void logsAPurchaseAndRefusesAnUnknownCurrency() throws Exception
	{
		FREObject purchase = object( "purchaseAmount", FREObject.newObject( 4.99 ), "currency", FREObject.newObject( "USD" ) );
		assertTrue( call( "logPurchase", purchase, params() ).getAsBool() );
		String log = appEventsLog();
		assertTrue( log, log.contains( "\"_eventName\":\"fb_mobile_purchase\"" ) );
		assertTrue( log, log.contains( "\"fb_currency\":\"USD\"" ) );

		purchase.setProperty( "currency", FREObject.newObject( "XYZ1" ) );
		// An unknown currency code makes Currency.getInstance throw, so the function returns null
		// rather than false.
		assertNull( call( "logPurchase", purchase, params() ) );
	}

	@Test
	public void doesNothingUntilValidated() throws Exception
	{
		ctx.v = false;
		FREObject event = object( "eventName", FREObject.newObject( "level_up" ), "valueToSum", FREObject.newObject( 1 ) );
		// With v false the function still returns false, and the empty log shows that no event
		// reached the SDK.
		assertFalse( call( "logEvent", event, params() ).getAsBool() );
		assertEquals( "[]", appEventsLog() );
	}

	@Test
	public void tellsWhichContentTheDialogCanShow() throws Exception
	{
		// Only link_content is expected to be showable; video_content is refused, and
		// story_content is none of the types ShareContent builds.
		assertTrue( call( "shareDialogCanShow", FREObject.newObject( "link_content" ) ).getAsBool() );
		assertFalse( call( "shareDialogCanShow", FREObject.newObject( "video_content" ) ).getAsBool() );
		assertFalse( call( "shareDialogCanShow", FREObject.newObject( "story_content" ) ).getAsBool() );
	}

	/**
	 * Shares a link, builds the reply the dialog would send from the intent the activity started,
	 * and feeds the reply through AIR's activity wrapper to the controller's onActivityResult and
	 * the callback manager. Events are cleared first, so exactly one event, the dialog's outcome,
	 * is expected.
	 */
	private String[] shareLinkWithResult( Bundle results, FacebookException error ) throws Exception
	{
		FREObject link = object( "contentType", FREObject.newObject( "link_content" ), "contentUrl", FREObject.newObject( "https://example.com" ) );
		assertTrue( call( "shareDialogShow", link ).getAsBool() );
		Intent request = shadowOf( activity ).getNextStartedActivityForResult().intent;
		// The reply is built from the started intent itself, so it matches the request that the
		// share dialog made.
		Intent data = NativeProtocol.createProtocolResultIntent( request, results, error );
		ctx.events.clear();
		// A reply with an error is sent as RESULT_CANCELED, and one without an error as RESULT_OK.
		AndroidActivityWrapper.GetAndroidActivityWrapper().onActivityResult( 64207, error == null ? Activity.RESULT_OK : Activity.RESULT_CANCELED, data );
		assertEquals( 1, ctx.events.size() );
		return ctx.events.get( 0 );
	}

	@Test
	public void showsTheDialogAndSendsItsOutcome() throws Exception
	{
		Bundle results = new Bundle();
		results.putString( "post_id", "123_456" );
		// A post id in the results gives the completed event with {"postId":"123_456"}; a cancel
		// exception gives the cancelled event with an empty payload; any other exception gives the
		// error event, with its message in the JSON.
		assertArrayEquals( new String[] { "facebookapi:dialog:completed", "{\"postId\":\"123_456\"}" }, shareLinkWithResult( results, null ) );
		assertArrayEquals( new String[] { "facebookapi:dialog:cancelled", "" }, shareLinkWithResult( null, new FacebookOperationCanceledException( "x" ) ) );
		String[] error = shareLinkWithResult( null, new FacebookException( "boom" ) );
		assertEquals( "facebookapi:dialog:error", error[0] );
		assertEquals( "boom", new JSONObject( error[1] ).getString( "message" ) );

		// A link without contentUrl makes toShareContent return null, so show returns false and no
		// activity is started.
		assertFalse( call( "shareDialogShow", object( "contentType", FREObject.newObject( "link_content" ) ) ).getAsBool() );
		assertNull( shadowOf( activity ).getNextStartedActivityForResult() );
	}

	@Test
	public void writesTokensAndProfilesAsJSON() throws Exception
	{
		// The extension has initialised the SDK by the time the app has a token or a profile.
		ctx.controller();
		// The expiry in milliseconds must come back unchanged as expirationTimestamp.
		Date expires = new Date( 1700000000123L );
		AccessToken token = new AccessToken( "tok", "1234567890", "42", Arrays.asList( "email", "public_profile", "user_friends" ),
				Arrays.asList( "user_photos" ), null, expires, null, null );
		JSONObject json = FacebookAPIJSONUtils.accessTokenToJSONObject( token );
		assertEquals( "tok", json.getString( "token" ) );
		assertEquals( 1700000000123L, json.getLong( "expirationTimestamp" ) );
		assertEquals( "42", json.getString( "userId" ) );
		assertEquals( "1234567890", json.getString( "applicationId" ) );
		// The permissions are compared as the token holds them, so their order need not match the
		// list passed in.
		assertEquals( new JSONArray( token.getPermissions() ).toString(), json.getJSONArray( "permissions" ).toString() );
		assertEquals( "[\"user_photos\"]", json.getJSONArray( "declinedPermissions" ).toString() );
		// A null token gives an empty JSON object rather than an exception.
		assertEquals( 0, FacebookAPIJSONUtils.accessTokenToJSONObject( null ).length() );

		// The sample profile has no middle name, so middleName is left out of the JSON instead of
		// being written as null.
		Profile profile = new Profile( "42", "Ada", null, "Lovelace", "Ada Lovelace", Uri.parse( "https://example.com/ada" ) );
		json = FacebookAPIJSONUtils.profileToJSONObject( profile );
		assertEquals( "Ada Lovelace", json.getString( "name" ) );
		assertEquals( "Lovelace", json.getString( "lastName" ) );
		assertEquals( "https://example.com/ada", json.getString( "linkUrl" ) );
		assertFalse( json.has( "middleName" ) );
		// The picture URL is built from the user id, so the check looks for 42 followed by
		// /picture.
		assertTrue( json.getString( "pictureUrl" ).contains( "42/picture" ) );
	}

}
