// Stand-in for the game SDK's event dispatch: keeps the registered receivers and delivers an
// event code to each of their methods whose @Subscribe names that code, private ones too.
package cn.uc.gamesdk.even;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SDKEventRegistry {
	private static final List<SDKEventReceiver> RECEIVERS = new CopyOnWriteArrayList<>();

	public static void register(SDKEventReceiver receiver) {
		RECEIVERS.add(receiver);
	}

	/** Called by the game SDK's side (the host) when the event happens. */
	public static void deliver(int event) {
		for (SDKEventReceiver receiver : RECEIVERS) {
			for (Method method : receiver.getClass().getDeclaredMethods()) {
				Subscribe subscribe = method.getAnnotation(Subscribe.class);
				if (subscribe == null || subscribe.event() != event) {
					continue;
				}
				method.setAccessible(true);
				try {
					method.invoke(receiver);
				} catch (IllegalAccessException | InvocationTargetException e) {
					throw new IllegalStateException(e);
				}
			}
		}
	}
}
