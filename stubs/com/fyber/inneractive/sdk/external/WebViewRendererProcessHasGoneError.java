// Stands in for the Fyber Marketplace SDK's WebViewRendererProcessHasGoneError: the ad's web view renderer died.
package com.fyber.inneractive.sdk.external;

public class WebViewRendererProcessHasGoneError extends InneractiveUnitController.AdDisplayError {
    public WebViewRendererProcessHasGoneError() {
        super("web view renderer process has gone");
    }
}
