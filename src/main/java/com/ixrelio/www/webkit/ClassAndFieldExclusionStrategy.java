/*
 * Gson exclusion strategy: any class equal to or extending skippedClass is skipped, and so is
 * every field declared by skippedFieldOwner.
 */
package com.ixrelio.www.webkit;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

public class ClassAndFieldExclusionStrategy implements ExclusionStrategy {

    private final Class<?> skippedClass;
    private final Class<?> skippedFieldOwner;

    public ClassAndFieldExclusionStrategy(Class<?> skippedClass, Class<?> skippedFieldOwner) {
        super();
        this.skippedClass = skippedClass;
        this.skippedFieldOwner = skippedFieldOwner;
    }

    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        // The superclass walk ends here, since Object and interfaces have a null superclass.
        if (clazz == null) {
            return false;
        }

        if (clazz.equals(skippedClass)) {
            return true;
        }
        return shouldSkipClass(clazz.getSuperclass());
    }

    @Override
    public boolean shouldSkipField(FieldAttributes f) {
        // Fields that a subclass inherits from skippedFieldOwner are skipped too, because their
        // declaring class is still that owner.
        return f.getDeclaringClass().equals(skippedFieldOwner);
    }

}
