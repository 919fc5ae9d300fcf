/*
 * Reads or writes fields by name through reflection, including private and inherited ones.
 */
package cn.brirevio.reflect;

import java.lang.reflect.Field;

public class ReflectUtils {

    /**
     * Searches the runtime class and each superclass below Object; returns null if none of them
     * declares the name.
     */
    public static Field findField(Object instance, String name) {
        Class clazz = instance.getClass();
        while (clazz != Object.class) {
            try {
                return clazz.getDeclaredField(name);
            } catch (Exception e) {
                clazz = clazz.getSuperclass();
            }
        }
        return null;
    }

    public static void setField(Object instance, String fieldname, Object value) {
        Field field = findField(instance, fieldname);
        // Lookup or set failures, including a null field, are printed and ignored.
        try {
            field.setAccessible(true);
            field.set(instance, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
