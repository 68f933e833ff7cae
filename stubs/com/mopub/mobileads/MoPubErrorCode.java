// Plain stand-in for the MoPub error codes (ad SDK, not rebuilt).
package com.mopub.mobileads;

public enum MoPubErrorCode {
    /**
     * Only NO_FILL here; the MoPub SDK defines many more codes.
     */
    NO_FILL
}
