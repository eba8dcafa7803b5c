// Stand-in for the Adobe AIR runtime, which no registry serves; the real runtime supplies this class.
package com.adobe.fre;

public class FREArray extends FREObject
{
	private final FREObject[]	_elements;

	private FREArray( int numElements )
	{
		super( null );
		_elements = new FREObject[numElements];
	}

	public static FREArray newArray( int numElements )
	{
		return new FREArray( numElements );
	}

	public long getLength()
	{
		return _elements.length;
	}

	public FREObject getObjectAt( long index )
	{
		return _elements[(int) index];
	}

	public void setObjectAt( long index, FREObject value )
	{
		_elements[(int) index] = value;
	}
}
