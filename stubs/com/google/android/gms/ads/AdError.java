// Stand-in for Google Mobile Ads, which no registry here serves: no network, no ad screen.
package com.google.android.gms.ads;

public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
