package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's request (no ad server here); it carries nothing.
 */
public class AdRequest {

    /**
     * Builds an empty request.
     */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
