/*
 * Reaches a broadcast-receiver host through reflection, with class and method names rebuilt from
 * stringTable by decodeString. loadReceiverClass resolves the class, getSharedInstance calls a
 * static method on it with a Context to obtain an instance, and registerReceiver and
 * unregisterReceiver invoke methods on a target with the receiver and filter or the receiver
 * alone. IllegalAccessException and InvocationTargetException are swallowed, so a failed call is
 * silent apart from a null instance. The static currentSlot and nextSlot are shared by all
 * methods, and some methods use their parity to choose reversed or forward decoding.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

public final class ReflectiveReceiver {
    private static char[] stringTable = {};
    private static int currentSlot = 1, nextSlot = 0;

    // Decodes a slice of the string table: delta step, rotation, optional reversal and offset.
    private static String decodeString(String input, int[] params, boolean reverse) throws UnsupportedEncodingException {
        // ISO-8859-1 maps each char to one byte, so byte i lines up with char i; this charset
        // lookup is why every public method declares UnsupportedEncodingException.
        byte[] bytes = input != null ? input.getBytes("ISO-8859-1") : null;
        synchronized (ArrayDecoderState.lock) {
            // params[0] is the start in stringTable, params[1] the length, params[2] an amount
            // subtracted from every char and params[3] a left rotation.
            int offset = params[0];
            int length = params[1];
            int rotation = params[2];
            int shift = params[3];
            char[] buffer = new char[length];
            System.arraycopy(stringTable, offset, buffer, 0, length);
            if (bytes != null) {
                char[] decrypted = new char[length];
                ArrayDecoderState.index = 0;
                while (ArrayDecoderState.index < length) {
                    // Each char becomes twice the table char, plus one when the input byte is 1,
                    // minus the previously decoded char; index 0 uses 0 as the previous char.
                    int key = bytes[ArrayDecoderState.index];
                    char prev = ArrayDecoderState.index == 0 ? 0 : decrypted[ArrayDecoderState.index - 1];
                    if (key == 1) {
                        decrypted[ArrayDecoderState.index] = (char) (((buffer[ArrayDecoderState.index] << 1) + 1) - prev);
                    } else {
                        decrypted[ArrayDecoderState.index] = (char) ((buffer[ArrayDecoderState.index] << 1) - prev);
                    }
                    ArrayDecoderState.index++;
                }
                buffer = decrypted;
            }
            // Rotates left by shift: with length 5 and shift 2, abcde becomes cdeab.
            if (shift > 0) {
                char[] shifted = new char[length];
                System.arraycopy(buffer, 0, shifted, 0, length);
                System.arraycopy(shifted, 0, buffer, length - shift, shift);
                System.arraycopy(shifted, shift, buffer, 0, length - shift);
            }
            if (reverse) {
                char[] reversed = new char[length];
                ArrayDecoderState.index = 0;
                while (ArrayDecoderState.index < length) {
                    reversed[ArrayDecoderState.index] = buffer[(length - ArrayDecoderState.index) - 1];
                    ArrayDecoderState.index++;
                }
                buffer = reversed;
            }
            // Each char is lowered by params[2]; the char cast wraps values below zero into the
            // high range.
            if (rotation > 0) {
                ArrayDecoderState.index = 0;
                while (ArrayDecoderState.index < length) {
                    buffer[ArrayDecoderState.index] = (char) (buffer[ArrayDecoderState.index] - params[2]);
                    ArrayDecoderState.index++;
                }
            }
            return new String(buffer);
        }
    }

    /**
     * Invokes a static method of the loaded class (null receiver for invoke) with the Context;
     * returns null when access or invocation fails, and the slot counters move differently on each
     * path.
     */
    public static Object getSharedInstance(Context context) throws UnsupportedEncodingException {
        Object instance;
        try {
            Class clazz = loadReceiverClass();
            String methodName = decodeString("", new int[]{}, true).intern();
            Object[] args = {context};
            Method method = Reflector.findMethod(clazz, methodName, Arrays.asList(args));
            instance = method.invoke(null, args);
        } catch (IllegalAccessException | InvocationTargetException ignored) {
            nextSlot = (currentSlot + 119) % 128;
            return null;
        }
        currentSlot = (nextSlot + 71) % 128;
        return instance;
    }

    public static void registerReceiver(Object target, BroadcastReceiver receiver, IntentFilter filter) throws UnsupportedEncodingException {
        int counter = nextSlot + 93;
        currentSlot = counter % 128;
        boolean odd = counter % 2 != 0;
        try {
            // Both branches look up and call a method with receiver and filter; the counter parity
            // only picks whether the name is decoded reversed.
            if (odd) {
                String methodName = decodeString("", new int[]{}, false).intern();
                Object[] args = {receiver, filter};
                Method method = Reflector.findMethod(target, methodName, Arrays.asList(args));
                method.invoke(target, args);
            } else {
                String methodName = decodeString("", new int[]{}, true).intern();
                Object[] lookupArgs = new Object[2];
                lookupArgs[0] = receiver;
                lookupArgs[1] = filter;
                Method method = Reflector.findMethod(target, methodName, Arrays.asList(lookupArgs));
                Object[] args = new Object[2];
                args[0] = receiver;
                args[1] = filter;
                method.invoke(target, args);
            }
        } catch (IllegalAccessException | InvocationTargetException ignored) {}
    }

    public static Class loadReceiverClass() throws UnsupportedEncodingException {
        int counter = currentSlot + 13;
        nextSlot = counter % 128;
        boolean even = counter % 2 == 0;
        String decoded = even ? decodeString("", new int[]{}, true) :
                decodeString("", new int[]{}, false);
        return Reflector.findClass(decoded.intern(), false);
    }

    public static void unregisterReceiver(Object target, BroadcastReceiver receiver) throws UnsupportedEncodingException {
        int counter = nextSlot + 3;
        currentSlot = counter % 128;
        boolean even = counter % 2 == 0;
        try {
            // Both branches decode the name reversed and invoke it on target with the receiver
            // alone.
            if (even) {
                String methodName = decodeString("", new int[]{}, true).intern();
                Object[] lookupArgs = new Object[1];
                lookupArgs[0] = receiver;
                Method method = Reflector.findMethod(target, methodName, Arrays.asList(lookupArgs));
                method.invoke(target, receiver);
            } else {
                String methodName = decodeString("", new int[]{}, true).intern();
                Object[] args = {receiver};
                Method method = Reflector.findMethod(target, methodName, Arrays.asList(args));
                method.invoke(target, receiver);
            }
        } catch (IllegalAccessException | InvocationTargetException ignored) {
            return;
        }
        nextSlot = (currentSlot + 79) % 128;
    }
}
