/*
 * Sends a prepared GET on this background thread through the service's shared client, then reports
 * the result to the request's listener. A status from 200 to 299 goes to onSuccess with the
 * status, headers and body. Any other status goes to onError with the status line and body. A null
 * response, or an IOException that is logged first, goes to onError with code -1. All listener
 * callbacks run on this thread, not on the thread that called execute.
 */
package com.meldelix.sdk.economy.remoteservice;

import com.meldelix.sdk.economy.util.EconomyLog;

import java.io.IOException;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;

final class HttpRemoteService$HttpGetRequest$RequestThread extends Thread
{
    /**
     * Request whose httpGet, service and listener are read in run; fixed by the constructor.
     */
    final HttpRemoteService$HttpGetRequest request;

    HttpRemoteService$HttpGetRequest$RequestThread(HttpRemoteService$HttpGetRequest request)
    {
        this.request = request;
    }

    @Override
    public final void run()
    {
        try
        {
            // getHttpClient creates the client on first use, so sending still works after
            // onDestroy has cleared it.
            HttpResponse response = HttpRemoteService.getHttpClient(this.request.service).execute(this.request.httpGet);
            if ((response == null) && (this.request.requestListener != null))
            {
                this.request.requestListener.onError(-1, "Null response", null);
            }
            else
            {
                HttpEntity entity = response.getEntity();
                int statusCode = response.getStatusLine().getStatusCode();
                Header[] headers = response.getAllHeaders();

                // Success is the 2xx range only: 204 reaches onSuccess, while 304 or 404 reach
                // onError with the status line as message and the body kept for parsing.
                if ((response != null) && ((response.getStatusLine().getStatusCode() < 200) || (response.getStatusLine().getStatusCode() >= 300)))
                {
                    if(this.request.requestListener != null)
                    {
                      this.request.requestListener.onError(statusCode, response.getStatusLine().toString(), entity);
                    }
                }
                else
                {
                    if(this.request.requestListener != null)
                    {
                      this.request.requestListener.onSuccess(statusCode, headers, entity);
                    }
                }
            }
        }
        catch (IOException e)
        {
            // An IOException is logged and reported to the listener through onError.
            EconomyLog.e(HttpRemoteService.TAG, "HTTP GET EXECUTE WITH ERROR: " + e);
            if (this.request.requestListener != null)
            {
                this.request.requestListener.onError(-1, e.toString(), null);
            }
        }
    }
}
