package com.google.android.gms.internal.ads;

/** Stand-in for the Google Mobile Ads unchecked execution exception that AppUtils.getUnchecked throws. */
public class zzged extends RuntimeException {
    public zzged(Throwable cause) {
        super(cause);
    }
}
