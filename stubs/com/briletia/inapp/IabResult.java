// Plain stand-in for an in-app billing result (store billing service, not rebuilt).
package com.briletia.inapp;

public class IabResult {
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    private final int response;

    public IabResult(int response) {
        this.response = response;
    }

    public boolean isSuccess() {
        return response == BILLING_RESPONSE_RESULT_OK;
    }
}
