/*
 * Sends a prepared POST on this background thread and reports to the request's listener. A 2xx
 * status goes to onSuccess with the status, headers and body, and any other status goes to onError
 * with the status line and body. A null response, or an IOException, goes to onError with code -1.
 * Any other exception, including one thrown by a listener callback, is caught and logged, so run
 * never ends with an uncaught exception.
 */
package com.meldelix.sdk.economy.remoteservice;

import com.meldelix.sdk.economy.util.EconomyLog;

import java.io.IOException;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;

final class HttpRemoteService$HttpPostRequest$RequestThread extends Thread
{
    /**
     * Request supplying httpPost, service and listener; set once at construction.
     */
    final HttpRemoteService$HttpPostRequest request;

    HttpRemoteService$HttpPostRequest$RequestThread(HttpRemoteService$HttpPostRequest request)
    {
        this.request = request;
    }

    @Override
    public final void run()
    {
        try
        {
            // Uses the client shared by all requests, which getHttpClient creates if it has not
            // been created yet.
            HttpResponse response = HttpRemoteService.getHttpClient(this.request.service).execute(this.request.httpPost);
            if (response == null)
            {
                this.request.requestListener.onError(-1, "Null response", null);
            }
            else
            {
                HttpEntity entity = response.getEntity();
                int statusCode = response.getStatusLine().getStatusCode();
                Header[] headers = response.getAllHeaders();
                // Example: a 201 reaches onSuccess, while a 500 reaches onError with its status
                // line as message and the body, which the listener still tries to parse as JSON.
                if ((response == null) || ((response.getStatusLine().getStatusCode() < 200) || (response.getStatusLine().getStatusCode() >= 300)))
                {
                    this.request.requestListener.onError(statusCode, response.getStatusLine().toString(), entity);
                }
                else
                {
                    this.request.requestListener.onSuccess(statusCode, headers, entity);
                }
            }
        }
        catch (IOException e)
        {
            // A network failure is logged and reported to the listener through onError. An
            // exception thrown by the listener there is only logged, as below.
            EconomyLog.e(HttpRemoteService.TAG, "HTTP POST EXECUTE WITH ERROR: " + e);
            try
            {
                this.request.requestListener.onError(-1, e.toString(), null);
            }
            catch (Exception listenerError)
            {
                EconomyLog.e(HttpRemoteService.TAG, "HTTP POST EXECUTE WITH ERROR: " + listenerError);
            }
        }
        catch (Exception e)
        {
            // Every other exception is caught and only logged, including ones thrown by the
            // listener.
            EconomyLog.e(HttpRemoteService.TAG, "HTTP POST EXECUTE WITH ERROR: " + e);
        }
    }
}
