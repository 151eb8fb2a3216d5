package com.google.android.gms.internal.ads;

/** Stand-in for the Google Mobile Ads exception that carries an internal error code. */
public class zzegx extends Exception {
    public final int errorCode;

    public zzegx(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}
