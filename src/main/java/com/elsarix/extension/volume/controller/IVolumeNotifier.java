/*
 * Callback through which the volume monitor reports a stream's new volume fraction together with
 * its stream identifier.
 */
package com.elsarix.extension.volume.controller;

public interface IVolumeNotifier
{
	
	void volumeChanged( double volume, String stream );
	
}
