// Stand-in for the Adobe AIR runtime, which no registry serves; the real runtime supplies this class.
package com.adobe.fre;

import java.util.HashMap;
import java.util.Map;

public class FREObject
{
	private final Object				_value;

	private final Map<String, FREObject>	_properties	= new HashMap<String, FREObject>();

	FREObject( Object value )
	{
		_value = value;
	}

	public static FREObject newObject( boolean value )
	{
		return new FREObject( value );
	}

	public static FREObject newObject( double value )
	{
		return new FREObject( value );
	}

	public static FREObject newObject( String value )
	{
		return new FREObject( value );
	}

	/** An empty ActionScript object, whatever the class. */
	public static FREObject newObject( String className, FREObject[] constructorArgs )
	{
		// Both arguments are ignored, unlike AIR, which runs the named class's constructor with
		// them.
		return new FREObject( null );
	}

	public String getAsString() throws FRETypeMismatchException
	{
		return (String) as( String.class );
	}

	public double getAsDouble() throws FRETypeMismatchException
	{
		return ( (Number) as( Number.class ) ).doubleValue();
	}

	public boolean getAsBool() throws FRETypeMismatchException
	{
		return (Boolean) as( Boolean.class );
	}

	/** null where the object has no such property. */
	public FREObject getProperty( String name )
	{
		return _properties.get( name );
	}

	public void setProperty( String name, FREObject value )
	{
		_properties.put( name, value );
	}

	@Override
	public String toString()
	{
		return String.valueOf( _value );
	}

	private Object as( Class<?> type ) throws FRETypeMismatchException
	{
		if ( !type.isInstance( _value ) )
		{
			throw new FRETypeMismatchException();
		}
		return _value;
	}
}
