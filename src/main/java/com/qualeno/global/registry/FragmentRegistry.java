/*
 * Maps names to fragment classes in one static map shared by the whole process.
 */
package com.qualeno.global.registry;

import java.util.HashMap;

/**
 * Fragments that one module offers to the others by name (e.g. "tbjtrade" for the trade tab):
 * a module registers its fragment class at start; another looks it up and creates it.
 */
public class FragmentRegistry {

    private static final HashMap<String, Class> REGISTRY = new HashMap<>();

    public static void register(String name, Class fragmentClass) {
        // A second register under the same name replaces the first class.
        REGISTRY.put(name, fragmentClass);
    }

    public static HashMap<String, Class> getRegistry() {
        // Returns the live map itself, so callers see later registrations and can also change it.
        return REGISTRY;
    }
}
