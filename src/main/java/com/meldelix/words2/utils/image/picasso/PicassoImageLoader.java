/*
 * Loads remote images through Picasso on top of an OkHttp client whose interceptor tags each
 * request. initialize builds that client and the Picasso instance and fills the device fields the
 * interceptor reads on every request, so it has to run before any load call, since load uses the
 * picasso field. Each load records its listener's target so cancelDisplayTask can find and cancel
 * it, and URLs listed in unavailableUrls fail at once without a request.
 */
package com.meldelix.words2.utils.image.picasso;

import android.content.Context;

import com.squareup.wpicasso.OkHttp3Downloader;
import com.squareup.wpicasso.Picasso;
import com.squareup.wpicasso.RequestCreator;
import com.squareup.wpicasso.Target;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.common.utils.CurrentDevice;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.utils.MemoryCache;
import com.meldelix.words2.utils.image.CustomImageProperties;
import com.meldelix.words2.imageloader.LimitedSizeAndAgeDiskCache;
import com.meldelix.words2.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.words2.imageloader.W2ImageSize;
import com.meldelix.words2.imageloader.Words2ImageLoader;
import com.meldelix.wwf2.free.ImageLoadTarget;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Words2ImageLoader backed by Picasso. Requests to the game server carry device and
 * user authentication headers; all responses are marked as not cacheable over HTTP.
 */
public class PicassoImageLoader implements Words2ImageLoader {
    private Picasso picasso;
    /**
     * Holds one target per listener; loading again with the same listener replaces the entry, so a
     * later cancel reaches only the newest request.
     */
    private Map<W2ImageLoadingListener, Target> targetsByListener = new HashMap<>();
    /**
     * Checked by load before any request; a matching URL is reported as started and then failed
     * with an UNKNOWN reason.
     */
    private List<String> unavailableUrls = new ArrayList<>();

    FacebookManager facebookManager;
    String userAgent;
    String osVersion;
    String deviceModel;
    String deviceId;

    /**
     * Returns the live list itself, so changes made through it decide which URLs load fails at
     * once.
     */
    public static List getUnavailableUrls(PicassoImageLoader loader) {
        return loader.unavailableUrls;
    }

    /**
     * Returns the live map itself rather than a copy.
     */
    public static Map getTargetsByListener(PicassoImageLoader loader) {
        return loader.targetsByListener;
    }

    @Inject
    PicassoImageLoader(FacebookManager facebookManager, @Named("user_agent") String userAgent) {
        this.facebookManager = facebookManager;
        this.userAgent = userAgent;
    }

    @Override
    public void initialize(Context context, MemoryCache memoryCache, LimitedSizeAndAgeDiskCache diskCache) {
        deviceId = CurrentDevice.getDeviceIdCompat(context);
        // Spaces are percent-encoded before these values go into headers; for example a model
        // "Pixel 3" is sent as "Pixel%203".
        osVersion = CurrentDevice.getOSVersion().replace(" ", "%20");
        deviceModel = CurrentDevice.getModel().replace(" ", "%20");

        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public final Response intercept(Interceptor.Chain chain) throws IOException {
                        Response response = null;
                        Request request;
                        HttpUrl url = chain.request().url();
                        // Only HTTPS requests to the game server host get device and user headers;
                        // every other request just gains a no-cache request header.
                        if (!(url.isHttps() && "game.example".equals(url.host()))) {
                            request = chain.request()
                                    .newBuilder()
                                    .addHeader("Cache-Control", "no-cache")
                                    .build();
                        } else {
                            // addHeader appends, so a header the request already carries gets a
                            // second value instead of being replaced.
                            Request.Builder newRequest = chain.request().newBuilder()
                                    .addHeader("User-Agent", userAgent)
                                    .addHeader("Device-OS", osVersion)
                                    .addHeader("Device-Id", deviceId)
                                    .addHeader("Device-Model", deviceModel)
                                    .addHeader("Device-Platform", "Android")
                                    .addHeader("X-Product", userAgent)
                                    .addHeader("Cache-Control", "no-cache");
                            User currentUser = null;
                            try {
                                currentUser = WFApplication.getInstance().getUserCenter().getUser();
                            } catch (UserNotFoundException exception) {
                                // no signed-in user; send the request without user headers
                            }
                            // Each user header is added only when its own value is present, and
                            // the access token also needs a valid session.
                            if (currentUser != null) {
                                String authValue = currentUser.getEncodedAuthentication();
                                if (authValue != null) {
                                    newRequest.addHeader("Authorization", authValue);
                                }
                                if (facebookManager.getAccessToken() != null && facebookManager.isSessionValid()) {
                                    newRequest.addHeader("X-Access-Token", facebookManager.getAccessToken());
                                }
                                if (currentUser.getGWFCookie() != null) {
                                    newRequest.addHeader("Cookie", currentUser.getGWFCookie());
                                }
                            }
                            request = newRequest.build();
                        }
                        // header replaces any Cache-Control the server sent rather than adding to
                        // it, and this applies on both branches.
                        response = chain.proceed(request);
                        return response.newBuilder()
                                .header("Cache-Control", "no-cache")
                                .build();
                    }
                })
                .build();

        // The memory cache wraps the injected MemoryCache, the disk cache is the injected one, and
        // the built instance is also installed as Picasso's singleton instance.
        picasso = new Picasso.Builder(context)
                .downloader(new OkHttp3Downloader(client))
                .memoryCache(new PicassoMemoryCache(memoryCache))
                .diskCache(diskCache)
                .loggingEnabled(false)
                .build();
        Picasso.setSingletonInstance(picasso);
    }

    @Override
    public void cancelDisplayTask(W2ImageLoadingListener listener) {
        // A listener with no recorded target is a no-op; otherwise its request is cancelled and
        // the entry dropped.
        Target target = targetsByListener.get(listener);
        if (target != null) {
            picasso.cancelRequest(target);
            targetsByListener.remove(listener);
        }
    }

    private void load(String imageURL, int width, int height, W2ImageLoadingListener listener) {
        if (unavailableUrls.contains(imageURL)) {
            listener.onLoadingStarted(imageURL, null);
            listener.onLoadingFailed(imageURL, null, new W2ImageFailReason(W2ImageFailReason.FailType.UNKNOWN, null));
            return;
        }

        // The target is recorded before the request starts so a cancel issued straight after this
        // call can already find it.
        ImageLoadTarget target = new ImageLoadTarget(this, imageURL, listener);
        targetsByListener.put(listener, target);
        // stableKey makes the URL itself the cache key, and noPlaceholder means no placeholder
        // image is supplied while loading.
        RequestCreator creator = picasso
                .load(imageURL)
                .noPlaceholder()
                .stableKey(imageURL);
        // Resizing happens only when both sides are positive; a zero or negative side loads the
        // image at its own size, as the no-size loadImage does by passing 0 and 0.
        if (width > 0 && height > 0) {
            creator.resize(width, height);
        }
        creator.into(target);
    }

    @Override
    public void loadImage(String imageURL, W2ImageSize targetImageSize, W2ImageLoadingListener listener) {
        load(imageURL, targetImageSize.getWidth(), targetImageSize.getHeight(), listener);
    }

    @Override
    public void loadImage(String imageURL, W2ImageLoadingListener listener) {
        load(imageURL, 0, 0, listener);
    }

    @Override
    public void displayImage(String imageURL, int viewId, CustomImageProperties customProperties, W2ImageLoadingListener listener) {
        // Only the width and height in customProperties shape the request.
        load(imageURL, customProperties.width, customProperties.height, listener);
    }
}
