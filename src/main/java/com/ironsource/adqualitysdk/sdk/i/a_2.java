package com.ironsource.adqualitysdk.sdk.i;

public final class a_2 {
    public static final Object ﾒ = new Object();
    // Looks up each byte of the value in its own table and mixes the results with add and xor.
    public static int ﻛ(int value) {
        int result;
        int[][] tTable = RoundTables.Holder.TABLES;
        result =
                (tTable[0][value >>> 24]+
                        tTable[1][(value >>> 16) & 0xff] ^
                        tTable[2][(value >>> 8) & 0xff]) +
                        tTable[3][value & 0xff];
        return result;
    }

    public static int ﻐ, ﻛ, ﾇ;

    public static void ﾒ(int[] arr) {
        for(int i = 0; i < arr.length/2; i++) {
            int tmp = arr[i];
            arr[i] = arr[arr.length-i-1];
            arr[arr.length-i-1] = tmp;
        }
    }

}
