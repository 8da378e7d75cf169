/*
 * Watches successful HTTP responses passing through an OkHttp chain and forwards the bodies of
 * selected calls to the React Native side. Each response gets an event name, taken from the
 * associatedRNEvent request header or else built from the method and URL path. Only names in a
 * fixed allow-list are dispatched, on the UI thread through RNHelper, and the response is returned
 * unchanged.
 */
package com.meldelix.words2.reactnative;

import com.meldelix.words2.utils.UIUtils;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

@Singleton
public class RNResponseInterceptor implements Interceptor {

  /**
   * Exact event names that may be dispatched, matched as whole strings; entries with a trailing
   * word or a full URL are not shaped like the method-plus-path names built below, so they fit
   * names supplied through the header.
   */
  private static final Set<String> allowedRequests;

  static {
    allowedRequests = new HashSet<>(Arrays.asList(
      "GET gwf/jumps/config",
      "GET gwf/inventory_items",
      "GET gwf/users/challenges",
      "GET gwf/users/user_rivalries",
      "GET gwf/memory",
      "GET gwf/custom_tiles/user",
      "POST gwf/inventory_items/use",
      "POST gwf/moves",
      "POST gwf/users/presence",
      "POST gwf/users/discover_candidates",
      "POST conversation/getSubscribedConversations",
      "POST conversation/markRead",
      "POST conversation/get",
      "POST conversation/ignoreUsers",
      "POST conversation/acknowledgeUsers",
      "POST conversation/join",
      "PUT gwf/challenges/opt_in",
      "PUT gwf/challenges/opt_out",
      "PUT gwf/update",
      "GET buzz/p13n/v1.1 Stats",
      "GET https://wordswithfriendslive.meldelix.com/Manifest/client_manifest",
      "POST gwf/coin_transactions",
      "GET gwf/users/challenges only_personal_challenges"
    ));
  }

  RNHelper helper;

  @Inject
  public RNResponseInterceptor(RNHelper helper) {
    this.helper = helper;
  }

  @Override
  public Response intercept(Chain chain) throws IOException {
    Request request = chain.request();
    // The request always proceeds first, and the event logic runs only for 2xx responses.
    final Response response = chain.proceed(request);
    if (response.isSuccessful()) {
      String eventName = request.header("associatedRNEvent");
      if (eventName == null) {
        StringBuilder eventNameBuilder = new StringBuilder();
        eventNameBuilder.append(request.method().toUpperCase());
        eventNameBuilder.append(" ");
        // The first path segment is normalized to its service prefix
        boolean isFirstSegment = true;
        for (String part : request.url().pathSegments()) {
          if (isFirstSegment) {
            // This check must come before the plain gwf one, since such segments also start with
            // gwf; e.g. POST /gwf-networkaccount/a/b becomes "POST networkaccount/a/b".
            if (part.startsWith("gwf-networkaccount")) {
              eventNameBuilder.append("networkaccount");
            } else if (part.startsWith("gwf")) {
              eventNameBuilder.append("gwf");
            } else {
              eventNameBuilder.append(part);
            }
            isFirstSegment = false;
          } else {
            eventNameBuilder.append("/");
            eventNameBuilder.append(part);
          }
        }
        eventName = eventNameBuilder.toString();
      }

      if (!allowedRequests.contains(eventName)) {
        eventName = null;
      }

      if (eventName != null) {
        final String _eventName = eventName;
        // peekBody copies the whole body with no size cap and does not consume it, so the returned
        // response can still be read downstream; the copy happens on the calling thread before the
        // hop to the UI thread.
        final String responseBody = response.peekBody(Long.MAX_VALUE).string();
        UIUtils.runOnUIThread(() -> dispatchEvent(_eventName, responseBody));
      }
    }
    return response;
  }

  private void dispatchEvent(String type, String responseBody) {
    helper.sendEvent(type, responseBody);
  }

}
