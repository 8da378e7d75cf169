/*
 * Adapts raw HTTP callbacks to a RemoteRequestListener. Each body goes through
 * HttpRemoteService.parseResponse, which logs it under the request URL and turns it into a
 * JSONObject. The result is then passed on, with error codes and messages kept as received.
 */
package com.meldelix.sdk.economy.remoteservice;

import com.meldelix.sdk.economy.core.HttpResponseListener;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.json.JSONObject;

class HttpRemoteService$HttpRemoteServiceRequestListener
  implements HttpResponseListener<HttpEntity>
{
    
    final HttpRemoteService service;
    private static final long serialVersionUID = 7083640325525700034L;
    /**
     * URL used only to label the response log in parseResponse.
     */
    private String mUrl;
    private RemoteRequestListener mListener;

    public HttpRemoteService$HttpRemoteServiceRequestListener(HttpRemoteService service,
      String url, RemoteRequestListener listener)
    {
      this.service = service;
      this.mUrl = url;
      this.mListener = listener;
    }

    @Override
    public void onError(int responseCode, String errorMsg, HttpEntity responseBody)
    {
      JSONObject responseData = HttpRemoteService.parseResponse(this.mUrl, responseCode, responseBody);
      this.mListener.onError(responseCode, errorMsg, responseData);
    }

    @Override
    public void onSuccess(int responseCode, Header[] headers, HttpEntity responseBody)
    {
        JSONObject responseData = HttpRemoteService.parseResponse(this.mUrl, responseCode, responseBody);
        // A 2xx reply whose body is missing or is not a JSON object becomes onError with code 500,
        // so the caller's onSuccess never receives null.
        if (responseData == null)
        {
            this.mListener.onError(500, "Request failed to parse", responseData);
        }
        else
        {
            this.mListener.onSuccess(responseData);
        }
    }
}
