/*
 * Looks up a field by name from the object's class up through its superclasses, making it
 * accessible so private fields of any ancestor are reached. The first class declaring the name
 * wins, so a subclass field hides a parent's field of the same name.
 */
package com.qualeno.helper.utils;

import java.lang.reflect.Field;

/** Reflective access to a field declared by an object's class or one of its superclasses. */
public class ReflectHelper {

    /** Sets the field; returns false when no class of the object declares it. */
    public static boolean setField(Object target, String name, Object value) {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                f.set(target, value);
                return true;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                return false;
            }
        }
        return false;
    }

    public static Object getField(Object target, String name) {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(target);
            } catch (Exception e) {
                // look in the superclass
            }
        }
        // Null both when no class declares the field and when the field's value is null.
        return null;
    }
}
