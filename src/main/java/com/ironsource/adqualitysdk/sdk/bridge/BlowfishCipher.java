package com.ironsource.adqualitysdk.sdk.bridge;

public final class BlowfishCipher {
    private static void reverseKey(int[] iArr) {
        for (int i = 0; i < iArr.length / 2; i++) {
            int i2 = iArr[i];
            iArr[i] = iArr[(iArr.length - i) - 1];
            iArr[(iArr.length - i) - 1] = i2;
        }
    }

    public static void blockCipher(int i, int i2, boolean z, int i3, int[] iArr, int[][] iArr2, int[] iArr3) {
        if (!z) {
            reverseKey(iArr);
        }
        int i4 = 0;
        while (i4 < i3) {
            int i5 = i ^ iArr[i4];
            int i6 = iArr2[0][i5 >>> 24] + iArr2[1][(i5 >>> 16) & 255];
            i = i2 ^ ((iArr2[2][(i5 >>> 8) & 255] ^ i6) + iArr2[3][i5 & 255]);
            i4++;
            i2 = i5;
        }
        int i10 = i ^ iArr[iArr.length - 2];
        int i11 = i2 ^ iArr[iArr.length - 1];
        if (!z) {
            reverseKey(iArr);
        }
        iArr3[0] = i11;
        iArr3[1] = i10;
    }
}
