/*
 * Resets process-wide static state by reflection before each test's Application and installs a
 * JVM-wide proxy selector. The static block runs once, when Robolectric loads the plugin class,
 * and the selector stays for the rest of the JVM. onSetupApplicationState runs before every
 * Application is created, so each test starts with a new default EventBus and a router that has
 * not started. A missing field or method in any library class becomes an IllegalStateException
 * that fails the test at setup.
 */
package com.cytelor.esp;

import com.alibaba.android.arouter.launcher.ARouter;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;

/**
 * Robolectric calls this before it creates the Application for each test. On a device the
 * Application starts once per process; here it starts again in the same JVM, so the default
 * EventBus that AppInitializer installs and ARouter's start are dropped first, and ButterKnife's
 * click debouncing, which a post dropped with the last test's main looper queue would have switched
 * back on, is switched on. And no request leaves this machine: the
 * SDKs that the start-up initialises (Bugly, X5) are sent to a closed local port.
 */
public class AppTestEnvironment implements TestEnvironmentLifecyclePlugin {

    static {
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                String host = uri.getHost();
                // A URI with no host and loopback addresses go direct, so the tests' own local
                // servers stay reachable; every other host goes to the closed port, and its
                // connection fails.
                if (host == null || host.equals("localhost") || host.startsWith("127.")) {
                    return Collections.singletonList(Proxy.NO_PROXY);
                }
                return Collections.singletonList(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 9)));
            }

            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
            }
        });
    }

    @Override
    public void onSetupApplicationState() {
        try {
            Field field = EventBus.class.getDeclaredField("defaultInstance");
            field.setAccessible(true);
            // Nulling the static makes the next EventBus.getDefault() build a fresh bus, so
            // subscribers registered by the last test's Application receive none of this test's
            // events.
            field.set(null, null);
            if (android.os.Looper.getMainLooper() != null) {
                Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
                clicks.setAccessible(true);
                clicks.setBoolean(null, true);
            }
            // ARouter starts once per process too: forget the last Application's start and tables
            Field started = ARouter.class.getDeclaredField("hasInit");
            started.setAccessible(true);
            // Only after an earlier Application has started ARouter; on the first setup there is
            // nothing to undo.
            if (started.getBoolean(null)) {
                Field coreStarted = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("hasInit");
                coreStarted.setAccessible(true);
                // Both the launcher's flag and _ARouter's flag are cleared and the Warehouse
                // tables emptied, so the next start runs in full for this test's Application.
                coreStarted.setBoolean(null, false);
                started.setBoolean(null, false);
                Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
                clear.setAccessible(true);
                clear.invoke(null);
            }
        } catch (ReflectiveOperationException e) {
            // Any reflective failure stops the run at setup rather than leaving last test's state
            // in place.
            throw new IllegalStateException(e);
        }
    }
}
