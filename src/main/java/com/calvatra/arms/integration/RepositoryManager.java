/*
 * Caches one Retrofit-created implementation per service interface, so every model that asks for
 * the same interface gets the same object.
 */
package com.calvatra.arms.integration;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;

/**
 * Gives models their Retrofit services. Each service interface is created once and then reused.
 */
public class RepositoryManager {

    private final Retrofit mRetrofit;
    private final Map<Class<?>, Object> mServices = new HashMap<>();

    public RepositoryManager(@NonNull Retrofit retrofit) {
        this.mRetrofit = retrofit;
    }

    /**
     * The Retrofit implementation of the given service interface.
     */
    @NonNull
    public synchronized <T> T obtainRetrofitService(@NonNull Class<T> service) {
        // synchronized makes the lookup and put atomic, so two threads asking at once still share
        // one instance, and cast fails at once if the map held the wrong type.
        Object instance = mServices.get(service);
        if (instance == null) {
            instance = mRetrofit.create(service);
            mServices.put(service, instance);
        }
        return service.cast(instance);
    }
}
