/*
 * ContentObserver that watches system settings and reports volume changes for a list of registered
 * stream identifiers. register adds a stream and snapshots the current volume of every stream.
 * onChange compares fresh readings with those snapshots and notifies only on a meaningful
 * difference. _streams and _volumes are parallel lists, with index i of one matching index i of
 * the other.
 */
package com.elsarix.extension.volume.controller;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;

import com.elsarix.extension.volume.util.FREUtils;

import java.util.ArrayList;

public class VolumeMonitor extends ContentObserver
{

	public static final String			TAG				= VolumeMonitor.class.getSimpleName();


	public VolumeMonitor( Context context, IVolumeNotifier notifier )
	{
		// A Handler built with no arguments binds to the constructing thread's Looper, so onChange
		// runs on that thread, and the constructing thread must have a Looper.
		super( new Handler() );

		_context = context;
		_notifier = notifier;

		_streams = new ArrayList<String>();
		_volumes = new ArrayList<Double>();
	}


	private Context				_context;

	private IVolumeNotifier		_notifier;

	private boolean				_isRegistered		= false;

	private ArrayList<String>	_streams;

	private ArrayList<Double>	_volumes;
	


	public boolean isRegistered()
	{
		return _isRegistered;
	}


	public void register( String stream )
	{
		FREUtils.log( TAG, String.format( "register( %s )", stream ) );

		if ( _isRegistered == false )
		{
			// Watches all of Settings.System with descendants, so any system setting change, not
			// only volume, triggers onChange.
			_context.getContentResolver().registerContentObserver( Settings.System.CONTENT_URI, true, this );
			_isRegistered = true;
		}

		// Registering the same stream twice keeps a single entry.
		if ( !_streams.contains( stream ) )
		{
			_streams.add( stream );
		}

		// Rebuilding every baseline keeps _volumes the same length and order as _streams, which
		// onChange relies on when indexing both.
		_volumes.clear();
		for ( final String registeredStream : _streams )
		{
			_volumes.add( VolumeStream.getVolume( _context, registeredStream ) );
		}
	}


	public void unregister()
	{
		FREUtils.log( TAG, "unregister()" );

		// The stream list and baselines survive, so a later register resumes with them.
		_context.getContentResolver().unregisterContentObserver( this );
		_isRegistered = false;
	}


	@Override
	public boolean deliverSelfNotifications()
	{
		return super.deliverSelfNotifications();
	}


	@Override
	public void onChange( boolean selfChange )
	{
		super.onChange( selfChange );

		FREUtils.log( TAG, "onChange()" );

		for ( int i = 0; i < _streams.size(); i++ )
		{
			final double newVolume = VolumeStream.getVolume( _context, _streams.get( i ) );

			FREUtils.log( TAG, String.format( "%s: %f :: %f", _streams.get( i ), _volumes.get( i ), newVolume ) );

			// The 0.01 threshold filters unrelated setting changes. For example, with a maximum of
			// 15, one step moves the fraction by about 0.067, which triggers a notification.
			if ( Math.abs( _volumes.get( i ) - newVolume ) > 0.01 )
			{
				_notifier.volumeChanged( newVolume, _streams.get( i ) );
				// Updating the baseline means the next change is measured from this reading.
				_volumes.set( i, newVolume );
			}
		}
	}
}
