/*
 * Loads remote images through a Picasso instance backed by an OkHttp client, and reports progress
 * to W2ImageLoadingListener callbacks instead of binding to views. initialize must run before any
 * load or cancel, since it builds the picasso field, registers it as Picasso's singleton and
 * captures the device values the request interceptor reads. Each load wraps its listener in a
 * ListenerTarget kept in pendingTargets, keyed by listener, so cancelDisplayTask can find and
 * cancel it, and the target's callbacks drop the entry when the load ends. URLs whose download
 * failed with a response error go into failedUrls, and later loads of them fail at once without a
 * request.
 */
package com.meldelix.words2.imageloader.picasso;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.wpicasso.Downloader;
import com.squareup.wpicasso.MemoryPolicy;
import com.squareup.wpicasso.OkHttp3Downloader;
import com.squareup.wpicasso.Picasso;
import com.squareup.wpicasso.RequestCreator;
import com.squareup.wpicasso.Target;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.WFApplication;
import com.meldelix.words2.common.utils.CurrentDevice;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.imageloader.LimitedSizeAndAgeDiskCache;
import com.meldelix.words2.imageloader.MemoryCache;
import com.meldelix.words2.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.words2.imageloader.W2ImageSize;
import com.meldelix.words2.imageloader.Words2ImageLoader;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class PicassoImageLoader implements Words2ImageLoader
{
    private String deviceId;
    private String deviceModel;
    private String osVersion;

    /**
     * Keyed by listener, so one listener has at most one tracked target, and a second load with
     * the same listener replaces the first entry; the map also keeps a strong reference to each
     * target while its request runs.
     */
    private Map<W2ImageLoadingListener, Target> pendingTargets = new HashMap();

    /**
     * Filled by onBitmapFailed and checked with a linear search at the start of every displayImage
     * call.
     */
    private List<String> failedUrls = new ArrayList();

    private FacebookManager facebookManager;

    /**
     * Sent both as User-Agent and as X-Product on requests to baseUrl.
     */
    private String userAgent;

    /**
     * URL prefix that decides which requests get the device and auth headers.
     */
    private String baseUrl;

    private Picasso picasso;

    @Inject
    PicassoImageLoader(FacebookManager facebookManager, @Named("user_agent") String userAgent, @Named("base_url") String baseUrl)
    {
        this.facebookManager = facebookManager;
        this.userAgent = userAgent;
        this.baseUrl = baseUrl;
    }

    @Override
    public void initialize(Context context, MemoryCache cache, LimitedSizeAndAgeDiskCache diskCache)
    {
        this.deviceId = CurrentDevice.getDeviceIdCompat(context);
        // Spaces become %20 before these values are used as header values, so a model "Pixel 4" is
        // sent as "Pixel%204".
        this.osVersion = CurrentDevice.getOSVersion().replace(" ", "%20");
        this.deviceModel = CurrentDevice.getModel().replace(" ", "%20");

        Interceptor interceptor = new Interceptor()
        {
            @Override
            public Response intercept(Chain chain) throws IOException
            {
                Request request;
                // A plain string prefix test on the full URL; requests to any other address only
                // get Cache-Control no-cache.
                if (chain.request().url().toString().startsWith(PicassoImageLoader.this.baseUrl))
                {
                    Request.Builder builder = chain.request().newBuilder()
                            .addHeader("User-Agent", PicassoImageLoader.this.userAgent)
                            .addHeader("Device-OS", PicassoImageLoader.this.osVersion)
                            .addHeader("Device-Id", PicassoImageLoader.this.deviceId)
                            .addHeader("Device-Model", PicassoImageLoader.this.deviceModel)
                            .addHeader("Device-Platform", "Android")
                            .addHeader("X-Product", PicassoImageLoader.this.userAgent)
                            .addHeader("Cache-Control", "no-cache");

                    User user = null;
                    try
                    {
                        user = WFApplication.getInstance().getUserCenter().getUser();
                    }
                    catch (UserNotFoundException ex)
                    {
                        // no user yet; the request goes without auth headers
                    }

                    // Each auth header is added only when its value is non-null, and the
                    // access-token header also needs isSessionValid to be true.
                    if (user != null)
                    {
                        String gwfAuthorization = user.getEncodedAuthentication();
                        if (gwfAuthorization != null)
                        {
                            builder.addHeader("Gwf-Authorization", gwfAuthorization);
                        }
                        String meldelixToken = W2ComponentProvider.get().provideZLMCManager().getCachedAuthToken();
                        if (meldelixToken != null)
                        {
                            builder.addHeader("Authorization", meldelixToken);
                        }

                        if (PicassoImageLoader.this.facebookManager.getAccessToken() != null && PicassoImageLoader.this.facebookManager.isSessionValid())
                        {
                            builder.addHeader("X-Access-Token", PicassoImageLoader.this.facebookManager.getAccessToken());
                        }

                        if (user.getGWFCookie() != null)
                        {
                            builder.addHeader("Cookie", user.getGWFCookie());
                        }
                    }

                    request = builder.build();
                }
                else
                {
                    request = chain.request().newBuilder()
                            .addHeader("Cache-Control", "no-cache")
                            .build();
                }

                Response response = chain.proceed(request);
                // header() replaces any Cache-Control the server sent, unlike addHeader on the
                // request.
                return response.newBuilder()
                        .header("Cache-Control", "no-cache")
                        .build();
            }
        };

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .build();

        // The downloader carries the interceptor, and PicassoMemoryCache adapts the app's
        // MemoryCache to Picasso's Cache interface.
        this.picasso = new Picasso.Builder(context)
                .downloader(new OkHttp3Downloader(okHttpClient))
                .memoryCache(new PicassoMemoryCache(cache))
                .diskCache(diskCache)
                .loggingEnabled(false)
                .build();
        // Other code that asks Picasso for its singleton then gets this configured instance.
        Picasso.setSingletonInstance(this.picasso);
    }

    @Override
    public void cancelDisplayTask(W2ImageLoadingListener listener)
    {
        // Does nothing when the listener has no pending target, for example after its load
        // finished or was short-circuited by failedUrls.
        Target target = this.pendingTargets.get(listener);
        if (target != null)
        {
            this.picasso.cancelRequest(target);
            this.pendingTargets.remove(listener);
        }
    }

    /**
     * Width and height take effect only when both are above zero, so 100 by 0 loads at full size;
     * skipCache changes only the memory policy and leaves the disk cache and network headers as
     * they are.
     */
    private void displayImage(String imageUrl, int width, int height, W2ImageLoadingListener listener, boolean skipCache)
    {
        // URLs that already failed with a response error are reported as failed without a new request.
        if (this.failedUrls.contains(imageUrl))
        {
            // onLoadingStarted still comes before onLoadingFailed, the same order as a real load,
            // with PREVIOUSLY_FAILED and no exception.
            listener.onLoadingStarted(imageUrl, null);
            listener.onLoadingFailed(imageUrl, null, new W2ImageFailReason(W2ImageFailReason.FailType.PREVIOUSLY_FAILED, null));
            return;
        }

        Target target = createTarget(imageUrl, listener);
        // Stored before into(), because a memory-cache hit can call onBitmapLoaded inside into();
        // storing it afterwards would leave an entry that no callback removes.
        this.pendingTargets.put(listener, target);

        // stableKey makes the URL itself the cache key, and noPlaceholder means onPrepareLoad
        // receives a null drawable.
        RequestCreator rc = this.picasso.load(imageUrl).noPlaceholder().stableKey(imageUrl);
        
        if ((width > 0) && (height > 0)){
            rc = rc.resize(width, height);
        }
        if (skipCache){
            rc = rc.memoryPolicy(MemoryPolicy.NO_CACHE);
        }
        rc.into(target);
    }

    @Override
    public void loadImage(String url, W2ImageSize size, W2ImageLoadingListener listener, boolean skipCache)
    {
        // Passing a size lets a caller request a resize and a memory-cache bypass.
        displayImage(url, size.getWidth(), size.getHeight(), listener, skipCache);
    }

    @Override
    public void loadImage(String url, W2ImageLoadingListener listener)
    {
        // Loads at full size with normal caching.
        displayImage(url, 0, 0, listener, false);
    }

    private Target createTarget(String url, W2ImageLoadingListener listener)
    {
        return new ListenerTarget(url, listener);
    }

    /**
     * Forwards Picasso's callbacks to the listener together with the URL it was built for; success
     * and failure both remove the pendingTargets entry, and onPrepareLoad does not.
     */
    class ListenerTarget implements Target
    {
        private final String imageUrl;
        private final W2ImageLoadingListener listener;

        ListenerTarget(String imageUrl, W2ImageLoadingListener listener)
        {
            this.imageUrl = imageUrl;
            this.listener = listener;
        }

        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from)
        {
            // Both onLoadingComplete overloads are called, the second one also getting where the
            // bitmap came from.
            this.listener.onLoadingComplete(this.imageUrl, null, bitmap);
            this.listener.onLoadingComplete(this.imageUrl, null, bitmap, from);
            PicassoImageLoader.this.pendingTargets.remove(this.listener);
        }

        @Override
        public void onBitmapFailed(Exception e, Drawable drawable)
        {
            // Only a ResponseException marks the URL as failed for good; any other exception is
            // reported, and a later load of the same URL tries again.
            if ((e instanceof Downloader.ResponseException))
            {
                PicassoImageLoader.this.failedUrls.add(this.imageUrl);
            }

            this.listener.onLoadingFailed(this.imageUrl, null, new W2ImageFailReason(W2ImageFailReason.FailType.LOAD_FAILED, e));
            PicassoImageLoader.this.pendingTargets.remove(this.listener);
        }

        @Override
        public void onPrepareLoad(Drawable drawable)
        {
            this.listener.onLoadingStarted(this.imageUrl, null);
        }
    }
}
