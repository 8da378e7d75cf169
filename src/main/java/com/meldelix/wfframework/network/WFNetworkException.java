/*
 * Checked exception that carries the Retrofit response that caused it, so a handler can read its
 * status code and body.
 */
package com.meldelix.wfframework.network;

import retrofit2.Response;

public class WFNetworkException extends Exception {

  private final Response mResponse;

  public WFNetworkException(Response response) {
    mResponse = response;
  }

  public Response getResponse() {
    return mResponse;
  }
}
