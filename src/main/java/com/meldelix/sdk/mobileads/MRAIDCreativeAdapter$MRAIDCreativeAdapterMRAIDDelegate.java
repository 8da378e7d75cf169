/*
 * Relays callbacks from an MRAID web view to the owning MRAIDCreativeAdapter and changes that
 * adapter's fields directly: load flags, containers, the current web view and the resize
 * bookkeeping (defaultDimensions, resizedBannerHolder, bottomExpansion, yBottomExpansionOffset,
 * originalParentView). The first load result, success or failure, reaches the adapter's delegate,
 * and mLoadComplete blocks any later one. Expand and openMRAID detach the web view and start
 * InterstitialActivity, passing the id under which the adapter registered as container delegate.
 * Resize first checks the requested rectangle against the root view, then moves the inline web
 * view into a RelativeLayout holder on the root view and places it with pixel margins. Close and
 * collapse undo these steps and send size change events back through the bridge.
 */
package com.meldelix.sdk.mobileads;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.meldelix.sdk.mobileads.mraid.MRAIDBridge;
import com.meldelix.sdk.mobileads.mraid.MRAIDContent;
import com.meldelix.sdk.mobileads.mraid.MRAIDDelegate;
import com.meldelix.sdk.mobileads.mraid.MRAIDSupportedFeatures;
import com.meldelix.sdk.mobileads.mraid.MRAIDWebView;
import com.meldelix.sdk.mobileads.mraid.util.Dips;
import com.meldelix.sdk.mobileads.mraid.util.MRAIDBaseDelegate;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class MRAIDCreativeAdapter$MRAIDCreativeAdapterMRAIDDelegate extends MRAIDBaseDelegate {

    /**
     * Every callback reads and writes this adapter; each time the adapter builds a web view it
     * creates a new delegate bound to the same adapter.
     */
    MRAIDCreativeAdapter adapter;

    MRAIDCreativeAdapter$MRAIDCreativeAdapterMRAIDDelegate(MRAIDCreativeAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Only the first of onLoaded and onFailedToLoad reaches the delegate, because both set
     * mLoadComplete afterwards; a later onLoaded still fires a size change event.
     */
    public void onLoaded(MRAIDWebView adView) {
        if (adapter.mDelegate != null) {
            if ( !adapter.mLoadComplete) {
                adapter.mDelegate.onLoadedAd(adapter);
            }
        }
        adapter.mLoadComplete = true;

        // The event is fired on the adapter's current web view, not on the adView argument.
        adapter.mWebView.getBridge().fireSizeChangeEvent(adapter.mWebView);
    }

    /**
     * Shares mLoadComplete with onLoaded, so a failure after a successful load, or a second
     * failure, is not reported.
     */
    public void onFailedToLoad(MRAIDWebView adView) {
        if (adapter.mDelegate != null) {
            if ( !adapter.mLoadComplete) {
                adapter.mDelegate.onFailedToLoadAd(adapter, "Unable to load MRAID");
            }
        }

        adapter.mLoadComplete = true;
    }
    /**
     * Returns false when the adapter has no container yet, telling the caller nothing was shown;
     * otherwise the web view is set to GONE and the given view is centred as an overlay.
     */
    public boolean showView(MRAIDWebView adView, View view) {
        if (adapter.mContainer != null) {
            adapter.mWebView.setVisibility(View.GONE);
            adapter.mContainer.showAdOverlayCentred(view);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Reverses showView, and does nothing when no container is set.
     */
    public void hideView(MRAIDWebView adView, View view) {
        if (adapter.mContainer != null) {
            adapter.mContainer.hideOverlay(view);
            adapter.mWebView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * For an inline ad that is currently resized, this restores the saved layout, reports the
     * collapse and, when defaultDimensions exist, sends the default size in dips. handleClose then
     * runs in every case: for inline ads it acts only when expanded, and for other placements it
     * asks the delegate to close.
     */
    public void close(MRAIDWebView adView) {

        if (adapter.mPlacementType == MRAIDWebView.PlacementType.Inline) {
            if (adapter.mWebView.getViewState() == MRAIDWebView.ViewState.Resized) {
                undoResizeChanges();
                adapter.mDelegate.onAdCollapsed();

                if(adapter.defaultDimensions != null) {
                    float newWidthF = Dips.pixelsToFloatDips(adapter.defaultDimensions.w, adapter.mWebView.getContext());
                    float newHeightF = Dips.pixelsToFloatDips(adapter.defaultDimensions.h, adapter.mWebView.getContext());

                    MRAIDBridge bridge = adapter.mWebView.getBridge();
                    bridge.sendChangeEvent(bridge.createJsonForSizechange(newWidthF, newHeightF).toString());
                }
            }
        }
        adapter.handleClose();
    }

    /**
     * Writes the saved default size and position back into the web view's RelativeLayout params;
     * the web view stays inside resizedBannerHolder because nothing here moves it to another
     * parent. Any exception, such as a failed cast or a null defaultDimensions, is logged and
     * swallowed so the close can go on.
     */
    private void undoResizeChanges() {
        try {
            RelativeLayout.LayoutParams currentParams = (RelativeLayout.LayoutParams) adapter.mWebView.getLayoutParams();
            currentParams.width = adapter.defaultDimensions.w;
            currentParams.height = adapter.defaultDimensions.h;
            currentParams.topMargin = (int) adapter.defaultDimensions.y;
            currentParams.leftMargin = (int) adapter.defaultDimensions.x;
            adapter.mWebView.setLayoutParams(currentParams);
        } catch(Exception e) {
            e.printStackTrace();
            Log.e("ERROR", e.getMessage());
        }
    }

    /**
     * handleCloseExpanded replaces adapter.mWebView, so the size change event goes to the newly
     * built view rather than to adView.
     */
    public void collapse(MRAIDWebView adView) {
        adapter.handleCloseExpanded();

        // after we are done resizing send the event
        adapter.mWebView.getBridge().fireSizeChangeEvent(adapter.mWebView);
    }

    /**
     * Returns false without a container. Otherwise it detaches the web view and marks the adapter
     * expanded before the activity starts, so isSafeToRotate and destroyAd treat the ad as
     * expanded from this point on.
     */
    public boolean expand(MRAIDWebView adView) {
        if (adapter.mContainer != null) {

            ViewGroup viewParent = (ViewGroup) adapter.mWebView.getParent();
            viewParent.removeView(adapter.mWebView);

            adapter.mIsExpanded = true;

            Intent intent = new Intent(adapter.mContext, InterstitialActivity.class);
            // The activity gets the id under which the adapter registered itself with
            // InterstitialAdContainerDelegateProvider.
            intent.putExtra("DELEGATE_ID", adapter.mInterstitialContainerDelegateId.getId());

            if (adView.orientationProperties != null) {
                intent.putExtra("orientationProperties", adView.orientationProperties.toString());
            }

            // The full-screen size is sent before the activity starts, so the creative already
            // sees the expanded size.
            adapter.sendExpandSizeChange(adView);
            adapter.mContext.startActivity(intent);
            return true;
        }

        return false;
    }

    /**
     * Offsets are taken relative to the banner's parent: the saved originalParentView once the
     * view has been moved, otherwise the current parent. They are turned into pixels and made
     * absolute by adding that parent's position in the root view. With allowOffscreen false, a
     * rectangle fully inside the root view passes; otherwise it is shifted vertically and passes
     * only if the shifted rectangle fits. With allowOffscreen true, only a customClosePosition of
     * "top-right" is checked. Any missing JSON key gives false through the JSONException handler.
     */
    private boolean isValidResizePlacement(MRAIDWebView adView, JSONObject resizeProperties) {

        try {

            boolean canOffscreen = resizeProperties.getBoolean("allowOffscreen");
            ViewGroup rootView = (ViewGroup) adView.getRootView();
            // The root view's bounds stand in for the screen; its height is later compared with
            // the absolute bottom edge of the rectangle.
            Rect screenRect = new Rect(rootView.getLeft(), rootView.getTop(), rootView.getRight(), rootView.getBottom());

            // get the x,y,w, and h from the json
            int anchorX = Dips.dipsToIntPixels(resizeProperties.getInt("offsetX"), adapter.mWebView.getContext());
            int anchorY = Dips.dipsToIntPixels(resizeProperties.getInt("offsetY"), adapter.mWebView.getContext());
            int width = Dips.dipsToIntPixels(resizeProperties.getInt("width"), adapter.mWebView.getContext());
            int height = Dips.dipsToIntPixels(resizeProperties.getInt("height"), adapter.mWebView.getContext());
            ViewGroup originalParentView;
            if(adapter.originalParentView != null) {
                originalParentView = adapter.originalParentView;
            } else {
                originalParentView = (ViewGroup) adapter.mWebView.getParent();
            }

            anchorX = anchorX + getRelativeLeft(originalParentView);
            anchorY = anchorY + getRelativeTop(originalParentView);

            if(!canOffscreen) {

                Rect resizeRect = new Rect(anchorX, anchorY, anchorX + width, anchorY + height);

                //check if the whole resized view is contained in the screen rect
                if (!(screenRect.contains(resizeRect))) {
                    // Example: screen height 1920, anchorY 1700 and height 400 give a bottom of
                    // 2100 and a correction of 180, so the rectangle moves to 1520..1920 and fits
                    // exactly. Because of Math.abs, when the bottom is already above the screen
                    // height the rectangle is moved down by that gap instead.
                    int screenHeight = screenRect.height();
                    if (!(canOffscreen)) {
                        //If we reach this expression, it means the banner is mis-translated because
                        //it's expanded too much to the bottom.
                        //Adjust the position as necessary so we can fit everything in the screen

                        //Calculate how much we need to shift the top position
                        int correction = Math.abs(resizeRect.bottom - screenHeight);

                        //Recompute the rectangle with the new top position
                        resizeRect = new Rect(anchorX, anchorY - correction, anchorX + width, anchorY + height - correction);

                        //Check the new rectangle
                        return (screenRect.contains(resizeRect));
                    }
                } else {
                    return true;
                }

            } else {
                String customClosePosition = resizeProperties.getString("customClosePosition");

                // Only "top-right" is evaluated; every other position falls through to the final
                // return false.
                if((customClosePosition != null) && (customClosePosition.equals("top-right"))) {
                    // Rect.contains(x, y) requires left <= x < right and top <= y < bottom, so a
                    // corner lying exactly on the right edge does not count as inside.
                    if(screenRect.contains(anchorX + width, anchorY)) {
                        return true;
                    } else {
                        Log.e(MRAIDCreativeAdapter.LOG_TAG, "Allow Offscreen was true, but close-button was out of bounds");
                        return false;
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached after JSON errors and for offscreen-allowed requests with any other close
        // position.
        return false;
    }

    /**
     * Adds up getLeft() along the parent chain until the parent is the root view, giving an x
     * position inside the root view. Example: a banner at left 20 in a container at left 100 that
     * sits directly in the root gives 120. The view must lie below the root view, because the
     * root's own parent is not cast-compatible with View.
     */
    private int getRelativeLeft(View myView) {
        if (myView.getParent() == myView.getRootView()) {
            return myView.getLeft();
        } else {
            return myView.getLeft() + getRelativeLeft((View) myView.getParent());
        }
    }

    /**
     * Same walk as getRelativeLeft, using getTop() for the vertical position.
     */
    private int getRelativeTop(View myView) {
        if (myView.getParent() == myView.getRootView()) {
            return myView.getTop();
        } else {
            return myView.getTop() + getRelativeTop((View) myView.getParent());
        }
    }


    /**
     * Only inline placements are resized; for any other placement a valid request returns false
     * with no error event. The first resize saves the banner's absolute geometry, moves the web
     * view into a new holder on the root view and places it with margins. Later resizes keep the
     * holder and only recompute the size and margins from defaultDimensions.
     */
    public boolean resize(MRAIDWebView adView, JSONObject resizeProperties, final MRAIDBridge bridge) {

        if ( isValidResizePlacement(adView, resizeProperties)) {

            // if this is inline, just do the resize
            if (adapter.mPlacementType == MRAIDWebView.PlacementType.Inline) {

                // Set only once, so repeated resizes and a later close always go back to the
                // geometry from before the first resize.
                if(adapter.defaultDimensions == null) {
                    int xPos = getRelativeLeft(adapter.mWebView) ;
                    int yPos = getRelativeTop(adapter.mWebView);
                    int w = adapter.mWebView.getWidth();
                    int h = adapter.mWebView.getHeight();
                    adapter.defaultDimensions = new BannerDimensions(xPos, yPos, w, h);
                }

                try {

                    int offsetX = Dips.dipsToIntPixels(resizeProperties.getInt("offsetX"), adapter.mWebView.getContext());
                    int offsetY = Dips.dipsToIntPixels(resizeProperties.getInt("offsetY"), adapter.mWebView.getContext());
                    int desiredWidth = Dips.dipsToIntPixels(resizeProperties.getInt("width"), adapter.mWebView.getContext());
                    int desiredHeight = Dips.dipsToIntPixels(resizeProperties.getInt("height"), adapter.mWebView.getContext());

                    boolean canOffscreen = resizeProperties.getBoolean("allowOffscreen");
                    ViewGroup rootView = (ViewGroup) adView.getRootView();
                    // After the first resize this parent is resizedBannerHolder, so
                    // originalParentView records only the BannerView parent;
                    // isValidResizePlacement later uses it to anchor offsets.
                    ViewGroup originalParent = (ViewGroup) adapter.mWebView.getParent();
                    if (originalParent instanceof BannerView) {
                        adapter.originalParentView = originalParent;
                    }

                    //Send event right away to avoid pending layouts
                    float width = Dips.pixelsToFloatDips(desiredWidth, adapter.mWebView.getContext());
                    float height = Dips.pixelsToFloatDips(desiredHeight, adapter.mWebView.getContext());
                    bridge.sendChangeEvent(bridge.createJsonForSizechange(width, height).toString());

                    // The first resize moves the web view into the holder, and later ones only
                    // adjust its layout params.
                    if (adapter.resizedBannerHolder == null) {
                        //Use the banner itself to determine if the resize is valid:
                        //1-Compute the new rectangle
                        //2-Check if the whole rectangle is contained within the screen rect. If not correct for the bottom
                        //
                        if (!(canOffscreen)) {

                            int anchorXpos = getRelativeLeft(originalParent) + offsetX;
                            int anchorYpos = getRelativeTop(originalParent) + offsetY;

                            Rect screenRect = new Rect(rootView.getLeft(), rootView.getTop(), rootView.getRight(), rootView.getBottom());
                            Rect resizeRect = new Rect(anchorXpos, anchorYpos, anchorXpos + desiredWidth, anchorYpos + desiredHeight);

                            //check if the whole resized view is contained in the screen rect
                            if (!(screenRect.contains(resizeRect))) {

                                //If we reach this expression, it means the banner is mis-translated because
                                //it's expanded too much to the bottom.
                                //Adjust the position as necessary so we can fit everything in the screen
                                int correction = resizeRect.bottom - screenRect.height();
                                // Example: screen height 2000, anchorYpos 1800 and desiredHeight
                                // 500 give a bottom of 2300 and a correction of 300; the shifted
                                // rectangle 1500..2000 fits, so offsetY drops by 300.
                                correction = Math.abs(correction);

                                //Recompute the rectangle with the new top position
                                resizeRect = new Rect(anchorXpos, anchorYpos - correction, anchorXpos + desiredWidth, anchorYpos + desiredHeight - correction);

                                //Only shift up if the new rectangle fits
                                if (screenRect.contains(resizeRect)) {
                                    // The flag and the shifted offset stay on the adapter; later
                                    // resizes use yBottomExpansionOffset in place of their own
                                    // offsetY.
                                    offsetY -= correction;
                                    adapter.bottomExpansion = true;
                                    adapter.yBottomExpansionOffset = offsetY;
                                }
                            }
                        }

                        // addView into a RelativeLayout converts the web view's params to
                        // RelativeLayout.LayoutParams, and the cast further down relies on that
                        // conversion.
                        adapter.resizedBannerHolder = new RelativeLayout(adView.getContext());
                        RelativeLayout.LayoutParams holderParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        adapter.resizedBannerHolder.setLayoutParams(holderParams);

                        // The view must leave its old parent before addView, which throws when the
                        // child already has a parent.
                        originalParent.removeView(adapter.mWebView);
                        adapter.resizedBannerHolder.addView(adapter.mWebView);
                        rootView.addView(adapter.resizedBannerHolder);

                        RelativeLayout.LayoutParams desiredParams = (RelativeLayout.LayoutParams) adapter.mWebView.getLayoutParams();

                        desiredParams.width = desiredWidth;
                        desiredParams.height = desiredHeight;

                        // Margins are absolute root view coordinates, worked out from the original
                        // parent plus the requested offsets.
                        desiredParams.leftMargin = getRelativeLeft(originalParent) + offsetX;
                        desiredParams.topMargin = getRelativeTop(originalParent) + offsetY;
                        adapter.mWebView.setLayoutParams(desiredParams);
                        adapter.resizedBannerHolder.setGravity(Gravity.TOP | Gravity.LEFT);

                        adapter.mDelegate.onAdResized();

                        return true;


                    } else {

                        // Example: defaultDimensions.y 1800 with a stored offset of -300 puts the
                        // top margin at 1500, whatever offsetY this request carries.
                        int desiredOffsetY = (adapter.bottomExpansion) ? adapter.yBottomExpansionOffset : offsetY;

                        RelativeLayout.LayoutParams desiredParams = (RelativeLayout.LayoutParams) adapter.mWebView.getLayoutParams();
                        desiredParams.width = desiredWidth;
                        desiredParams.height = desiredHeight;
                        desiredParams.leftMargin = (int) (adapter.defaultDimensions.x + offsetX);
                        desiredParams.topMargin = (int) (adapter.defaultDimensions.y + (desiredOffsetY));
                        adapter.mWebView.setLayoutParams(desiredParams);
                        adapter.resizedBannerHolder.setGravity(Gravity.TOP | Gravity.LEFT);

                        adapter.mDelegate.onAdResized();

                        return true;
                    }

                } catch (Exception e) {
                    // Any failure is logged and sent to the creative as an error event; layout
                    // changes made before the failure are kept.
                    e.printStackTrace();
                    final String errorMessage = new StringBuilder("MRAID resize() error").append(e.getMessage()).toString();
                    Log.e(MRAIDCreativeAdapter.LOG_TAG, errorMessage);
                    bridge.sendErrorEvent(MRAIDBridge.encodeAndQuoteAsJavascriptParameter(errorMessage));
                    return false;
                }
            }
        } else {
            // A rejected placement is also sent to the creative as an error event.
            final String errorMessage = "MRAID resize() error: invalid resize placement received";
            Log.e(MRAIDCreativeAdapter.LOG_TAG, errorMessage);
            bridge.sendErrorEvent(MRAIDBridge.encodeAndQuoteAsJavascriptParameter(errorMessage));
            return false;
        }
        // Reached only for a valid request on a placement other than inline.
        return false;
    }

    /**
     * Looks up the platform's status_bar_height dimension by name; getIdentifier returns 0 when it
     * is absent, and the result then stays 0.
     */
    public int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }


    public void useCustomClose(MRAIDWebView adView, boolean value) {
        // The adapter stores the flag and refreshes the close button right away.
        adapter.setUseCustomClose(value);
    }

    public void credit(MRAIDWebView adView, String secret, String payload) {

        // The payload is stored only when both strings are non-empty, but the delegate is told
        // about the credit either way.
        if (!TextUtils.isEmpty(secret) && !TextUtils.isEmpty(payload)) {
            adapter.mAd.getIncentivizedCredit().updateProviderPayload(secret, payload);
        }

        if (adapter.mDelegate != null) {
            adapter.mDelegate.onIncentivizedAdCredit();
        }
    }

    public void reportAdConsent(JSONObject consentDetails) {
        // Forwards the consent details together with the adapter's ad to the report service.
        adapter.mReportService.reportConsent(adapter.mAd, consentDetails);
    }

    public void report(MRAIDWebView adView, String eventType, JSONObject details) {
        // Forwards the event together with the adapter's ad to the report service.
        adapter.mReportService.report(adapter.mAd, eventType, details);
    }

    public boolean showFacebookRequestDialog(Map<String,String> params, MRAIDDelegate.FacebookRequestDialogCallback callback) {
        FacebookDelegate facebookDelegate = adapter.getFacebookDelegate();
        if (facebookDelegate != null) {
            facebookDelegate.showRequestDialog(adapter.mContext, params, callback);
        }

        // Returns true whether or not a dialog was shown; when the adapter supplies no dialog
        // delegate, nothing here invokes the callback.
        return true;
    }

    public MRAIDSupportedFeatures getSupportedFeatures(MRAIDWebView adView) {
        // The feature set advertises request dialogs only when the adapter supplies a delegate for
        // them.
        boolean fbSupported = adapter.getFacebookDelegate()!= null;
        return new MRAIDSupportedFeatures(adapter.mContext, fbSupported);
    }

    /**
     * Needs a container; otherwise nothing happens. It destroys the current web view, builds a new
     * interstitial-placement view loading the given HTML with a fresh delegate for the same
     * adapter, and starts InterstitialActivity. Unlike expand, it sends no orientation extra and
     * no size change.
     */
    public void openMRAID(MRAIDWebView webView, String html) {
        if (adapter.mContainer != null) {

            adapter.mIsExpanded = true;
            ViewGroup viewParent = (ViewGroup) adapter.mWebView.getParent();
            viewParent.removeView(adapter.mWebView);

            adapter.mWebView.removeAllViews();
            adapter.mWebView.destroy();
            adapter.mWebView = null;

            // create a new view for the ad
            adapter.mWebView = new MRAIDWebView(adapter.mContext, new MRAIDCreativeAdapter$MRAIDCreativeAdapterMRAIDDelegate(adapter));
            adapter.mWebView.setMRAIDInternalEnabled(adapter.supportsInternalFeatures());
            adapter.mWebView.setPlacementType(MRAIDWebView.PlacementType.Interstitial);
            MRAIDContent content = new MRAIDContent(html, null, adapter.mContext);
            adapter.mWebView.loadMRAIDContent(content);

            Intent intent = new Intent(adapter.mContext, InterstitialActivity.class);
            intent.putExtra("DELEGATE_ID", adapter.mInterstitialContainerDelegateId.getId());
            adapter.mContext.startActivity(intent);
        }
    }

    public void openURL(MRAIDWebView adView, String url) {
        // Passes true so the click is reported, unlike the adapter's doExplicitClick.
        adapter.openWithUrl(url, true);
    }

    public boolean playVideo(MRAIDWebView adView, String videoUrl, final MRAIDDelegate.PlayVideoCallback callback) {
        // Returns true at once; the adapter invokes the callback later, when the video completes
        // or fails.
        adapter.playVideo(videoUrl, callback);
        return true;
    }

    public void proceed(MRAIDWebView adView) {
      if(adapter.mDelegate != null) {
        // Forwarded only when a delegate is set.
        adapter.mDelegate.handleSerialW2EProceed();
      }
    }
}
