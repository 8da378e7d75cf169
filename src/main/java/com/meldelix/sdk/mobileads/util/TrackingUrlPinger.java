/*
 * Pings each URL in a TrackingUrlList in turn, opening an HTTP connection, reading the response
 * and logging the outcome under the list's log tag. Failures are caught per URL, so one bad URL
 * does not stop the rest.
 */
package com.meldelix.sdk.mobileads.util;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class TrackingUrlPinger implements Runnable {

  final TrackingUrlList trackingUrlList;

  TrackingUrlPinger(TrackingUrlList trackingUrlList) {
    this.trackingUrlList = trackingUrlList;
  }

  @Override
  public void run() {
    for (Object item : trackingUrlList.mUrls) {
      // Each element must be a String; this cast sits outside the try, so any other type ends the
      // whole run.
      String url = (String) item;
      HttpURLConnection urlConnection = null;
      InputStream in = null;
      try {
           urlConnection = (HttpURLConnection) new URL(url).openConnection();
           // Seconds become milliseconds: 1000 * 10 gives 10000 ms, and the read timeout below
           // gives 5000 ms.
           int timeoutMs = 1000 * ZMobileAdsConstants.DEFAULT_TRACKING_URL_CONNECT_TIMEOUT_SECONDS;
           urlConnection.setConnectTimeout(timeoutMs);
           int timeoutReadMs = 1000 * ZMobileAdsConstants.DEFAULT_TRACKING_URL_READ_TIMEOUT_SECONDS;
           urlConnection.setReadTimeout(timeoutReadMs);
           urlConnection.connect();
           in = new BufferedInputStream(urlConnection.getInputStream());
           byte[] buffer = new byte[8192];

           // Drain the response body.
           while (in.read(buffer) != -1) {
               in.read(buffer);
           }
           // Differs from url when the connection followed a redirect, which the log shows with an
           // arrow.
           final String finalUrl = urlConnection.getURL().toString();
           if (AdLog.isEnabled()) {
             AdLog.v(trackingUrlList.mLogTag, "Pinged tracking URL " + url + (finalUrl.equals(url) ? "" : " --> " + finalUrl));
           }
      } catch (Exception e) {
        if (AdLog.isEnabled()) {
          AdLog.e(trackingUrlList.mLogTag, String.format("Could not ping tracking URL %s: %s", url, e.getMessage()));
        }
      } finally {
          // Still null when opening or connecting failed before the stream existed.
          if (in != null) {
              try {
                  in.close();
              } catch (final IOException ioe) { /* ignore */ }
          }
          if (urlConnection != null) {
              urlConnection.disconnect();
          }
      }
    }
  }

}
