package com.elsarix.core;

import com.adobe.air.AndroidActivityWrapper.ActivityResultCallback;

/**
 * Base of the controllers that receive activity results; subclasses override onActivityResult.
 */
public abstract class ActivityStateListener implements ActivityResultCallback
{
}
