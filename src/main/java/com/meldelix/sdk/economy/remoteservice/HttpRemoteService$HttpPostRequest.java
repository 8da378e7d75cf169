/*
 * Builds an HttpPost for a URL, copies every shared header from service.getHeaders(), attaches the
 * body entity and stores the listener. execute then hands the object to a new RequestThread. A
 * failure during construction is caught and logged with the URL and options map.
 */
package com.meldelix.sdk.economy.remoteservice;

import com.meldelix.sdk.economy.util.EconomyLog;

import java.util.Iterator;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.client.methods.HttpPost;

public class HttpRemoteService$HttpPostRequest
{
  final HttpRemoteService service;
  HttpPost httpPost;
  HttpRemoteService$HttpRemoteServiceRequestListener requestListener;

  public HttpRemoteService$HttpPostRequest(HttpRemoteService service, String requestUrl, Map<String, String> options, HttpEntity data, HttpRemoteService$HttpRemoteServiceRequestListener requestListener)
  {
    this.service = service;
    this.requestListener = requestListener;
    try
    {
        this.httpPost = new HttpPost(requestUrl);

        Iterator headerIterator = service.getHeaders().entrySet().iterator();

        while (true)
        {
          if (!headerIterator.hasNext())
          {      
            // The body is attached only after the last header is copied; its content type comes
            // from the shared Content-Type header.
            this.httpPost.setEntity(data);
            break;
          }
          Map.Entry entry = (Map.Entry)headerIterator.next();
          this.httpPost.addHeader((String)entry.getKey(), (String)entry.getValue());
        }
    }
    catch(Exception e)
    {
      EconomyLog.e(HttpRemoteService.TAG, "HTTP POST REQUEST CONSTRUCT ERROR with URL: " + requestUrl + "with data: " + options.toString());
    }
  }

  public void execute()
  {
    // Each call starts a new thread and returns at once.
    new HttpRemoteService$HttpPostRequest$RequestThread(this).start();
  }
}
