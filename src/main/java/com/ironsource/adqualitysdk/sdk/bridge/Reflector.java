/*
 * Reflection look-ups that return null instead of throwing when nothing matches.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Method;
import java.util.List;

/**
 * Finds classes and methods by name, for classes the library may not be built against.
 */
final class Reflector {

    private Reflector() {
    }

    /** The named class, or {@code null} when it is not there. */
    static Class findClass(String name, boolean initialize) {
        try {
            // Loads through this class's own class loader; initialize decides whether static
            // initializers run now.
            return Class.forName(name, initialize, Reflector.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /**
     * A public method of the class (or of the object's class) with the given name that takes the
     * given arguments ({@code null} fits any type), or {@code null} when there is none.
     */
    static Method findMethod(Object target, String name, List<Object> args) {
        // A Class target is searched for its own methods, including static ones; any other object
        // is searched through its runtime class.
        Class clazz = target instanceof Class ? (Class) target : target.getClass();
        for (Method method : clazz.getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            // getMethods includes inherited public methods in no set order, so when several
            // overloads fit, the first one found wins.
            if (!method.getName().equals(name) || types.length != args.size()) {
                continue;
            }
            boolean fits = true;
            for (int i = 0; i < types.length && fits; i++) {
                Object arg = args.get(i);
                // A null argument fits any parameter. For example, the arguments [null, "x"] fit
                // both (Object, String) and (Integer, String).
                fits = arg == null || types[i].isInstance(arg);
            }
            if (fits) {
                return method;
            }
        }
        return null;
    }
}
