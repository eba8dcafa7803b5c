// Stand-in for the Adobe AIR runtime, which no registry serves; the real runtime supplies this class.
package com.adobe.fre;

public interface FREFunction
{
	FREObject call( FREContext context, FREObject[] args );
}
