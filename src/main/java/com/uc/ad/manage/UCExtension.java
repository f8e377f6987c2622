/*
 * The extension entry point. Each context it creates maps every ActionScript function name to a
 * new instance of the class of the same name.
 */
package com.uc.ad.manage;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREFunction;
import com.uc.game.SDKListener;

import java.util.HashMap;
import java.util.Map;

/**
 * AIR加载的扩展，函数名即类名
 */
public class UCExtension implements FREExtension {

	@Override
	public FREContext createContext(String contextType) {
		// contextType is not read, so every context type gets the same function table.
		return new FREContext() {
			@Override
			public Map<String, FREFunction> getFunctions() {
				// The map and its function objects are new on each call. State the functions share
				// lives in static fields, such as ShowSplash's context and LoadVideo's controller.
				Map<String, FREFunction> functions = new HashMap<String, FREFunction>();
				functions.put("ShowBanner", new ShowBanner());
				functions.put("LoadVideo", new LoadVideo());
				functions.put("ShowVideo", new ShowVideo());
				functions.put("ShowSplash", new ShowSplash());
				functions.put("SDKListener", new SDKListener());
				return functions;
			}
		};
	}
}
