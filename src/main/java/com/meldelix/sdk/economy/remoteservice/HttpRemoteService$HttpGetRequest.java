/*
 * Builds an Apache HttpGet for a URL and hands it to a RequestThread to send. prepareRequest
 * stores the listener and either uses the URL as given or appends query parameters to it. It then
 * copies every header from service.getHeaders() onto the request. addHeader adds further headers
 * and belongs before execute, because the started thread sends whatever httpGet holds when it
 * runs. Each execute call starts a new thread for the same HttpGet object.
 */
package com.meldelix.sdk.economy.remoteservice;

import android.net.Uri;

import com.meldelix.sdk.economy.util.EconomyLog;

import java.util.Iterator;
import java.util.Map;

import org.apache.http.client.methods.HttpGet;

public class HttpRemoteService$HttpGetRequest
{
  /**
   * Built in prepareRequest and sent by the request thread.
   */
  HttpGet httpGet;
  /**
   * Callback the request thread reports to; the thread tests it for null before its callbacks.
   */
  HttpRemoteService$HttpRemoteServiceRequestListener requestListener;
  final HttpRemoteService service;

  /**
   * Passes no parameter map, so the URL is sent exactly as given.
   */
  public HttpRemoteService$HttpGetRequest(HttpRemoteService service, String requestUrl, Map<String, String> options, HttpRemoteService$HttpRemoteServiceRequestListener listener)
  {
    this.service = service;
    prepareRequest(requestUrl, null, listener);
  }

  public HttpRemoteService$HttpGetRequest(HttpRemoteService service, String requestUrl, Map<String, String> options, Map<String, String> getParameters, HttpRemoteService$HttpRemoteServiceRequestListener listener)
  {
    this.service = service;
    prepareRequest(requestUrl, getParameters, listener);
  }

  private void prepareRequest(String requestUrl, Map<String, String> getParameters, HttpRemoteService$HttpRemoteServiceRequestListener listener)
  {
    this.requestListener = listener;
    if (getParameters != null)
    {
      // Uri.Builder keeps any query already in requestUrl and encodes each appended pair, for
      // example a "startup" URL plus {"checkpoint":"12"} becomes startup?checkpoint=12.
      Uri.Builder uriBuilder = Uri.parse(requestUrl).buildUpon();
      Iterator keyIterator = getParameters.keySet().iterator();
      while (true)
      {
        if (!keyIterator.hasNext())
        {
            try
            {
                this.httpGet = new HttpGet(uriBuilder.build().toString());
            }
            catch (UnsupportedOperationException e)
            {
                EconomyLog.e(HttpRemoteService.TAG, "Operation unsupported in constructing GET: " + e.getMessage());
            }
          break;
        }
        String key = (String)keyIterator.next();
        // A pair with a null key or null value is skipped rather than sent as an empty parameter.
        if ((key != null) && (getParameters.get(key) != null))
          uriBuilder.appendQueryParameter(key, getParameters.get(key));
      }
    }
    else
    {
      this.httpGet = new HttpGet(requestUrl);
    }

    // The shared headers go on after the URL is fixed; headers added later through addHeader are
    // appended alongside them, not put in their place.
    Iterator headerIterator = this.service.getHeaders().entrySet().iterator();

    while(true)
    {
      if(!headerIterator.hasNext())
      {
        break;
      }
      
      Map.Entry entry = (Map.Entry)headerIterator.next();
      this.httpGet.addHeader((String)entry.getKey(), (String)entry.getValue());
    }
  }

  public void addHeader(String key, String value)
  {
    this.httpGet.addHeader(key, value);
  }

  public void execute()
  {
    // Returns at once; the outcome arrives later through the listener, on the new thread.
    new HttpRemoteService$HttpGetRequest$RequestThread(this).start();
  }
}
