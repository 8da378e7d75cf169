/*
 * Attaches Moat web-ad trackers to creative adapters whose content is a WebView, keeping one
 * MoatFactory and one WebAdTracker per adapter in two maps keyed by the adapter. A factory is made
 * when an adapter is created in an Activity context, and a tracker is made for it when its WebView
 * appears. onBeforeShow rebuilds both from the container's Activity, stopping any earlier tracker
 * before starting the new one. onBeforeReuse swaps in a freshly started tracker, and
 * onBeforeDestroy drops both entries and stops tracking. The app-wide lifecycle calls do nothing.
 */
package com.meldelix.sdk.mobileads.moatintegration;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.moat.analytics.mobile.zyn.MoatFactory;
import com.moat.analytics.mobile.zyn.WebAdTracker;
import com.meldelix.sdk.mobileads.AdConfiguration;
import com.meldelix.sdk.mobileads.AdContainer;
import com.meldelix.sdk.mobileads.AdLifeCycleService;
import com.meldelix.sdk.mobileads.AdsDelegate;
import com.meldelix.sdk.mobileads.CreativeAdapter;
import com.meldelix.sdk.mobileads.config.ClientConfigOptions;
import com.meldelix.sdk.mobileads.util.AdLog;

import java.util.HashMap;
import java.util.Map;

public class MoatAdLifeCycleService implements AdLifeCycleService
{
    private static final String TAG = MoatAdLifeCycleService.class.getSimpleName();

    /**
     * Factory per adapter: set in onCreatedCreativeAdapter, replaced in onBeforeShow, read by
     * onCreatedView and onBeforeReuse to build trackers, and removed only in onBeforeDestroy.
     */
    private final Map<CreativeAdapter, MoatFactory> factoryByCreativeAdapter = new HashMap<>();
    /**
     * Current tracker per adapter; onBeforeShow, onBeforeReuse and onBeforeDestroy stop the
     * tracker they take out of this map.
     */
    private final Map<CreativeAdapter, WebAdTracker> trackerByCreativeAdapter = new HashMap<>();
    private final AdConfiguration configuration;

    public MoatAdLifeCycleService(AdConfiguration adConfiguration)
    {
        configuration = adConfiguration;
    }

    /////////////////////////
    // AdLifeCycleService Impl
    /////////////////////////
    @Override
    public void start(Context context, AdsDelegate delegate, ClientConfigOptions options)
    {
        // no-op
    }

    @Override
    public void onCreatedCreativeAdapter(Context context, CreativeAdapter creativeAdapter) {
        // Non-Activity contexts store no factory, so onCreatedView and onBeforeReuse log "not
        // found" and skip tracking until onBeforeShow supplies one.
        if (context instanceof Activity) {
            MoatFactory factory = MoatFactory.create((Activity) context);
            factoryByCreativeAdapter.put(creativeAdapter, factory);

            log("onCreatedCreativeAdapter created factory creativeAdapter=" + creativeAdapter + " activity=" + context);
        }
    }

    @Override
    public void onCreatedView(View view, CreativeAdapter creativeAdapter) {
        log("onCreatedView start view=" + view + " creativeAdapter=" + creativeAdapter);
        // Views that are not a WebView are ignored; a tracker made here is only stored, not
        // started, so tracking begins in onBeforeShow or onBeforeReuse.
        if (view instanceof WebView) {
            WebView webView = (WebView) view;
            MoatFactory factory = factoryByCreativeAdapter.get(creativeAdapter);
            if (factory != null) {
                WebAdTracker tracker = factory.createWebAdTracker(webView);
                trackerByCreativeAdapter.put(creativeAdapter, tracker);
                log("onCreatedView created new tracker view=" + view + " creativeAdapter=" + creativeAdapter);
            } else {
                log("onCreatedView unable to create new tracker view; creativeAdapter not found");
            }
        }
        log("onCreatedView done view=" + view + " creativeAdapter=" + creativeAdapter);
    }

    @Override
    public void onBeforeShow(CreativeAdapter creativeAdapter, AdContainer adContainer)
    {
        log("onBeforeShow start creativeAdapter=" + creativeAdapter + " container=" + adContainer);
        // The container's context decides here, not the one seen at adapter creation; if it is not
        // an Activity, both maps are left unchanged and any existing tracker keeps running.
        Context context = adContainer.getContext();
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            log("onBeforeShow retrieved activity creativeAdapter=" + creativeAdapter + " container=" + adContainer);

            View view = creativeAdapter.getContent();
            if (view instanceof WebView) {
                WebView webView = (WebView) view;
                MoatFactory factory = MoatFactory.create(activity);
                WebAdTracker tracker = factory.createWebAdTracker(webView);
                factoryByCreativeAdapter.put(creativeAdapter, factory);
                // put returns the tracker it replaced, which is stopped so only the new tracker
                // follows this WebView.
                WebAdTracker oldTracker = trackerByCreativeAdapter.put(creativeAdapter, tracker);
                if (oldTracker != null) {
                    oldTracker.stopTracking();
                }
                // The start result is only logged; a tracker that failed to start stays in the map
                // and will be stopped later like any other.
                boolean status = tracker.startTracking();

                log("onBeforeShow started tracking success=" + status + " creativeAdapter=" + creativeAdapter + " container=" +  adContainer);
            }
        }
        log("onBeforeShow done creativeAdapter=" + creativeAdapter + " container=" +  adContainer);
    }

    @Override
    public void onBeforeReuse(CreativeAdapter creativeAdapter) {
        log("onBeforeReuse start creativeAdapter=" + creativeAdapter);
        // The old tracker is removed first, so if the content is no longer a WebView or no factory
        // exists, the adapter ends with no tracker rather than a stopped one.
        WebAdTracker oldTracker = trackerByCreativeAdapter.remove(creativeAdapter);
        if (oldTracker != null) {
            oldTracker.stopTracking();
            log("onBeforeReuse stopped tracking creativeAdapter=" + creativeAdapter);
        }
        View view = creativeAdapter.getContent();
        if (view instanceof WebView) {
            WebView webView = (WebView) view;
            MoatFactory factory = factoryByCreativeAdapter.get(creativeAdapter);
            if (factory != null) {
                // Unlike onCreatedView, this tracker is started before being stored because the ad
                // is about to be shown again.
                WebAdTracker newTracker = factory.createWebAdTracker(webView);
                newTracker.startTracking();
                trackerByCreativeAdapter.put(creativeAdapter, newTracker);
                log("onBeforeReuse created/started new tracker view=" + view + " creativeAdapter=" + creativeAdapter);
            } else {
                log("onBeforeReuse unable to create new tracker view; creativeAdapter not found");
            }
        }
        log("onBeforeReuse done creativeAdapter=" + creativeAdapter);
    }

    @Override
    public void onBeforeDestroy(CreativeAdapter creativeAdapter) {
        log("onBeforeDestroy start creativeAdapter=" + creativeAdapter);
        // Both entries go, so the maps keep no reference to a destroyed adapter.
        factoryByCreativeAdapter.remove(creativeAdapter);
        WebAdTracker tracker = trackerByCreativeAdapter.remove(creativeAdapter);
        if (tracker != null) {
            tracker.stopTracking();
            log("onBeforeDestroy stopped tracker creativeAdapter=" + creativeAdapter);
        }
        log("onBeforeDestroy done creativeAdapter=" + creativeAdapter);
    }

    @Override
    public void setAdsDelegate(AdsDelegate delegate)
    {
        // no-op
    }

    @Override
    public void resume()
    {
        // no-op
    }

    @Override
    public void pause()
    {
        // no-op

    }

    /**
     * Trackers are not stopped here; they are released only per adapter through onBeforeDestroy.
     */
    @Override
    public void destroy()
    {
        // no-op.
    }

    private void log(String message) {
        // The flag is checked on every call, but callers still build their message strings when
        // logging is off.
        if (configuration.shouldLogMoat()) {
            AdLog.d(TAG, message);
        }
    }
}
