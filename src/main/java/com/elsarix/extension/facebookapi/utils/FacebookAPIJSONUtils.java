/*
 * Converts Facebook SDK AccessToken and Profile objects into JSONObjects for passing across the
 * extension boundary. Each getter is checked, and only non-null values are written, so missing
 * data shows up as an absent key rather than a JSON null.
 */
package com.elsarix.extension.facebookapi.utils;

import com.facebook.AccessToken;
import com.facebook.Profile;

import org.json.JSONArray;
import org.json.JSONObject;

public class FacebookAPIJSONUtils 
{
	
	/**
	 * A null token yields an empty object, not an exception.
	 */
	public static JSONObject accessTokenToJSONObject( AccessToken accessToken ) throws Exception
	{
		JSONObject accessTokenObject = new JSONObject();
		if (accessToken != null)
		{
			if (accessToken.getToken() != null)
			{
				accessTokenObject.put("token", accessToken.getToken());
			}
			if (accessToken.getExpires() != null)
			{
				// Date.getTime gives milliseconds since the Unix epoch.
				accessTokenObject.put("expirationTimestamp", accessToken.getExpires().getTime());
			}
			if (accessToken.getUserId() != null)
			{
				accessTokenObject.put("userId", accessToken.getUserId());
			}
			if (accessToken.getApplicationId() != null)
			{
				accessTokenObject.put("applicationId", accessToken.getApplicationId());
			}
			
			//
			// Permissions
			// 
			
			if (accessToken.getPermissions() != null)
			{
				JSONArray permissions = new JSONArray();
				// Granted and declined permissions are copied into separate arrays, each in the
				// set's iteration order.
				for (String permission : accessToken.getPermissions())
				{
					permissions.put(permission);
				}
				accessTokenObject.put("permissions", permissions);
			}
			if (accessToken.getDeclinedPermissions() != null)
			{
				JSONArray declinedPermissions = new JSONArray();
				for (String permission : accessToken.getDeclinedPermissions())
				{
					declinedPermissions.put(permission);
				}
				accessTokenObject.put("declinedPermissions", declinedPermissions);
			}
		}
		
		return accessTokenObject;
	}
	
	
	/**
	 * The profile itself must not be null, because its getters are called unchecked.
	 */
	public static JSONObject profileToJSONObject( Profile profile ) throws Exception
	{
		JSONObject profileObject = new JSONObject();
		if (profile.getId() != null)
		{
			profileObject.put("id", profile.getId());
		}
		if (profile.getFirstName() != null)
		{
			profileObject.put("firstName", profile.getFirstName());
		}
		if (profile.getMiddleName() != null)
		{
			profileObject.put("middleName", profile.getMiddleName());
		}
		if (profile.getLastName() != null)
		{
			profileObject.put("lastName", profile.getLastName());
		}
		if (profile.getName() != null)
		{
			profileObject.put("name", profile.getName());
		}
		if (profile.getLinkUri() != null)
		{
			profileObject.put("linkUrl", profile.getLinkUri().toString());
		}
		try
		{
			// Requests a 256x256 picture URI; any exception here is swallowed, so pictureUrl is
			// simply left out while the other fields stay intact.
			profileObject.put("pictureUrl", profile.getProfilePictureUri(256, 256).toString());
		}
		catch (Exception e) {	}
	    
	    return profileObject;
	}
}
