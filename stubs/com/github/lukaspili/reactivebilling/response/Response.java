// Stand-in for the ReactiveBilling library (no registry serves it): a billing service answer and its response code (0 is success, 1 cancelled by the user).
package com.github.lukaspili.reactivebilling.response;

public class Response {
    private final int responseCode;

    public Response(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public boolean isSuccess() {
        return responseCode == 0;
    }

    public boolean isCancelled() {
        return responseCode == 1;
    }
}
