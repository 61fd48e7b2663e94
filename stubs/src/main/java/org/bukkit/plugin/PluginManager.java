// Stand-in for Bukkit's PluginManager: registered listeners, and events handed to their @EventHandler methods.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
    private final List<Listener> listeners = new ArrayList<>();

    public void registerEvents(Listener listener, Plugin plugin) {
        listeners.add(listener);
        System.out.println("listener " + listener.getClass().getSimpleName() + " registered");
    }

    /**
     * Unlike Bukkit, handlers run in registration order with no regard to priority or
     * ignoreCancelled, and only public methods are found.
     */
    public void callEvent(Event event) {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
                        && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(listener, event);
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        System.out.println("Could not pass event " + event.getClass().getSimpleName() + " to "
                                + listener.getClass().getSimpleName());
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
