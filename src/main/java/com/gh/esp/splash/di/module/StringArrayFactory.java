/*
 * Supplies a string array from ArgsModule.provideArgs through a stateless singleton factory,
 * rejecting null with a NullPointerException.
 */
package com.gh.esp.splash.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StringArrayFactory implements Factory<String[]> {
    /**
     * One shared instance is enough because the factory keeps no state.
     */
    private static final StringArrayFactory INSTANCE = new StringArrayFactory();

    public static StringArrayFactory create() {
        return INSTANCE;
    }

    public static String[] provideArgs() {
        return proxyProvideArgs();
    }

    public static String[] proxyProvideArgs() {
        // Each call reaches ArgsModule again; caching is left to a wrapper such as DoubleCheck.
        return Preconditions.checkNotNull(ArgsModule.provideArgs(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public String[] get() {
        return provideArgs();
    }
}
