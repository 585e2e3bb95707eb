/*
 * Builds one Gson instance in the static initializer and shares it with every caller.
 */
package com.ixrelio.www.utils;

import com.activeandroid.Model;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ixrelio.www.webkit.ClassAndFieldExclusionStrategy;

import java.lang.reflect.Modifier;

public class GsonHolder {
    private static final Gson GSON;
    static {
        // Skips final, transient and static fields, and adds ClassAndFieldExclusionStrategy
        // configured with the Model class.
        GSON = new GsonBuilder()
                .excludeFieldsWithModifiers(Modifier.FINAL,
                        Modifier.TRANSIENT, Modifier.STATIC)
                .setExclusionStrategies(new ClassAndFieldExclusionStrategy(null, Model.class))
                .create();
    }

    public static Gson getGson() {
        return GSON;
    }

}
