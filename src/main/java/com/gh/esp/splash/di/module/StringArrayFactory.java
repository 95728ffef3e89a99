package com.gh.esp.splash.di.module;

import c.c.b_2;
import c.c.d_2;

/**
 * A single shared instance. Every get() calls ArgsModule.provideArgs() again and rejects a null
 * result.
 */
public final class StringArrayFactory implements b_2<String[]> {
    private static final StringArrayFactory INSTANCE = new StringArrayFactory();

    public static StringArrayFactory create() {
        return INSTANCE;
    }

    public static String[] provideArgs() {
        return proxyProvideArgs();
    }

    public static String[] proxyProvideArgs() {
        return d_2.c(ArgsModule.provideArgs(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public String[] get() {
        return provideArgs();
    }
}
