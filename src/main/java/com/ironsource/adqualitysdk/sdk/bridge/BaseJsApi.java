/*
 * Static helpers for reading a script call's argument list by position.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/**
 * Base of the functions a script calls: reads the arguments of a call.
 */
abstract class BaseJsApi {

    /** The argument at the index as the given type, or null when the call has fewer. */
    static <T> T getArgument(List<Object> arguments, int index, Class<T> type) {
        // type.cast throws ClassCastException for an argument of another type, and a null argument
        // comes back as null.
        return index < arguments.size() ? type.cast(arguments.get(index)) : null;
    }

    /** The arguments from the index on. */
    static List<Object> getArgumentsFrom(List<Object> arguments, int index) {
        // Math.min gives an empty view instead of an exception past the end: 3 arguments and index
        // 5 give subList(3, 3). The view is backed by the original list.
        return arguments.subList(Math.min(index, arguments.size()), arguments.size());
    }
}
