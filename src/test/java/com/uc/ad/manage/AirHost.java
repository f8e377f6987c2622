package com.uc.ad.manage;

import android.app.Activity;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Does the AIR runtime's part for the tests and the example: loads the extension, hands its
 * context the app's activity, calls functions by name and prints each status event it gets.
 */
public class AirHost {
	public final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	public final List<String> events = new ArrayList<String>();
	/**
	 * UCExtension ignores the context type, so null is enough.
	 */
	private final FREContext context = new UCExtension().createContext(null);
	private final Map<String, FREFunction> functions;

	public AirHost() {
		// Must come before any call, because the functions read this activity and dispatch to this
		// listener.
		context.setHost(activity, (code, level) -> {
			System.out.println("status event: " + code + " / " + level);
			// Recorded as "code/level", which is the form the tests compare against.
			events.add(code + "/" + level);
		});
		functions = context.getFunctions();
	}

	public String call(String name, String... args) throws Exception {
		FREObject[] objects = new FREObject[args.length];
		for (int i = 0; i < args.length; i++) {
			objects[i] = FREObject.newObject(args[i]);
		}
		// An unknown name, or a function that returns null, throws NullPointerException here.
		return functions.get(name).call(context, objects).getAsString();
	}
}
