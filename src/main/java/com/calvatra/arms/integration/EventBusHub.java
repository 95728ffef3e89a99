/*
 * Singleton front for the default EventBus that makes registration forgiving. register skips
 * objects with no @Subscribe method and objects already registered, and unregister skips objects
 * that are not registered. Each method fetches EventBus.getDefault() at call time, and the hub
 * holds no state of its own.
 */
package com.calvatra.arms.integration;

import androidx.annotation.NonNull;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

/**
 * The app's event bus: posts to and registers with the default EventBus. The default bus is looked
 * up on each call rather than kept, so creating this hub does not fix it: the app may still install
 * its own default bus (EventBus.builder().installDefaultEventBus()) until the bus is first used.
 */
public final class EventBusHub {

    private static final EventBusHub INSTANCE = new EventBusHub();

    private EventBusHub() {
    }

    public static EventBusHub getInstance() {
        return INSTANCE;
    }

    public void post(@NonNull Object event) {
        EventBus.getDefault().post(event);
    }

    /**
     * Registers the subscriber if its class or a superclass declares a {@code @Subscribe} method;
     * EventBus rejects subscribers without one, so other objects are left out.
     */
    public void register(@NonNull Object subscriber) {
        EventBus bus = EventBus.getDefault();
        // Both checks matter, because EventBus throws when a subscriber has no @Subscribe method
        // or is registered twice; repeated calls from lifecycle code are therefore harmless here.
        if (hasSubscriberMethod(subscriber.getClass()) && !bus.isRegistered(subscriber)) {
            bus.register(subscriber);
        }
    }

    /**
     * Unregisters the subscriber if it is registered.
     */
    public void unregister(@NonNull Object subscriber) {
        EventBus bus = EventBus.getDefault();
        if (bus.isRegistered(subscriber)) {
            bus.unregister(subscriber);
        }
    }

    /**
     * Walks the class chain as EventBus does, stopping at the platform's own classes.
     */
    private static boolean hasSubscriberMethod(Class<?> type) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            String name = c.getName();
            // Stopping here keeps the search off the platform classes that subscribers extend,
            // such as android.app.Activity, so an annotated method that exists only in those
            // classes is never found.
            if (name.startsWith("java.") || name.startsWith("javax.")
                    || name.startsWith("android.") || name.startsWith("androidx.")) {
                return false;
            }
            Method[] methods;
            try {
                methods = c.getDeclaredMethods();
            } catch (Throwable e) {
                // getDeclaredMethods fails when a method signature names a class that is missing
                // at run time; the public methods can still be read.
                methods = c.getMethods();
            }
            for (Method method : methods) {
                // The first annotated method found is enough; the event type it takes is not
                // checked.
                if (method.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }
}
