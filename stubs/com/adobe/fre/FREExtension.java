// Stand-in for the Adobe AIR runtime, which no registry serves; the real runtime supplies this class.
package com.adobe.fre;

public interface FREExtension
{
	void initialize();

	FREContext createContext( String contextType );

	void dispose();
}
