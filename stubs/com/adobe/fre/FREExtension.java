// Stand-in for the AIR runtime's FREExtension: the class the runtime loads, which gives it a context.
package com.adobe.fre;

public interface FREExtension {
	FREContext createContext(String contextType);
}
