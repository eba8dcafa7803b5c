// Stand-in for the Adobe AIR runtime, which no registry serves; the real runtime supplies this class.
package com.adobe.air;

import android.app.Activity;
import android.content.Intent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AndroidActivityWrapper
{
	public interface ActivityResultCallback
	{
		void onActivityResult( int requestCode, int resultCode, Intent data );
	}

	private static final AndroidActivityWrapper	_wrapper	= new AndroidActivityWrapper();

	private final List<ActivityResultCallback>	_listeners	= new CopyOnWriteArrayList<ActivityResultCallback>();

	private Activity							_activity;

	public static AndroidActivityWrapper GetAndroidActivityWrapper()
	{
		return _wrapper;
	}

	public Activity getActivity()
	{
		// Null until setActivity is called, unlike AIR, where the runtime supplies the running
		// activity.
		return _activity;
	}

	/** The host's part: the activity that the app runs in. */
	public void setActivity( Activity activity )
	{
		_activity = activity;
	}

	public void addActivityResultListener( ActivityResultCallback callback )
	{
		_listeners.add( callback );
	}

	public void removeActivityResultListener( ActivityResultCallback callback )
	{
		_listeners.remove( callback );
	}

	/** The host's part: an activity result, handed to every listener. */
	public void onActivityResult( int requestCode, int resultCode, Intent data )
	{
		for ( ActivityResultCallback callback : _listeners )
		{
			callback.onActivityResult( requestCode, resultCode, data );
		}
	}
}
