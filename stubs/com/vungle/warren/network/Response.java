// Stands in for the Vungle SDK's HTTP response (Vungle is not served): status code, message and body (called members only).
package com.vungle.warren.network;

public final class Response<T> {
    private final int code;
    private final String message;
    private final T body;

    public Response(int code, String message, T body) {
        this.code = code;
        this.message = message;
        this.body = body;
    }

    public int code() {
        return code;
    }

    public String message() {
        return message;
    }

    public T body() {
        return body;
    }
}
