/*
 * Gives Glide's request manager the project's own builder and options types, and wraps each
 * builder-producing and options-setting call in a SafeDK gate. Each public override delegates to a
 * static safedk_ method. That method logs the call and asks DexBridge whether the
 * "com.bumptech.glide" SDK is enabled. If it is not, the method returns a placeholder or null, or
 * does nothing; if it is, it brackets a private super$ helper with StartTimeStats start and stop
 * measurements. The super$ helpers reach the RequestManager implementation directly, so the gate
 * runs once per call and never re-enters the overrides.
 */
package com.meldelix.words2.reactnative;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.io.File;
import java.net.URL;

/**
 * A {@link RequestManager} that hands out {@link GlideRequest} builders. Every call is routed
 * through a SafeDK wrapper that measures it and yields an empty result while the Glide SDK is
 * disabled.
 */
public class GlideRequests extends RequestManager {
    /**
     * Passes every collaborator straight to RequestManager; this class adds no fields, so all
     * request state lives in the base class.
     */
    public GlideRequests(
            Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * Builds a GlideRequest directly, with no enabled check or timing. The casts in the typed
     * getters below rely on builders created through this method being GlideRequest instances,
     * which is the case whenever the base class routes builder creation through as().
     */
    @NonNull
    @Override
    public <ResourceType> GlideRequest<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        return new GlideRequest<>(glide, this, resourceClass, context);
    }

    /**
     * Attempts to always load the resource as a {@link android.graphics.Bitmap}, even if it could
     * actually be animated.
     *
     * @see #asGif()
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Bitmap> asBitmap() {
        // The static wrapper returns a raw RequestBuilder, so this cast narrows it. When Glide is
        // disabled, the placeholder was itself cast to GlideRequest, so the cast holds in both
        // branches.
        return (GlideRequest<Bitmap>) safedk_RequestManager_asBitmap_9ea953ac993fbd1fd052a268b6cfec7f(this);
    }

    /**
     * Attempts to always load the resource as a {@link GifDrawable}.
     *
     * @see #asDrawable()
     * @see #asBitmap()
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<GifDrawable> asGif() {
        // Same path as asBitmap: log, enabled check, timed call into super$asGif, then a cast to
        // the GIF-typed builder.
        return (GlideRequest<GifDrawable>) safedk_RequestManager_asGif_6840e8669aef965c7ecd59141bd1f2c9(this);
    }

    /**
     * Attempts to always load the resource as a {@link android.graphics.drawable.Drawable}, even if
     * it could actually be animated.
     *
     * @see #asGif()
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> asDrawable() {
        // Delegates through the asDrawable wrapper; a disabled SDK yields the placeholder
        // GlideRequest instead of a live Drawable builder.
        return (GlideRequest<Drawable>) safedk_RequestManager_asDrawable_853d5f04b5a57e02f0f07f49ce4f4651(this);
    }

    /** @see RequestManager#load(Bitmap) */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable Bitmap bitmap) {
        // Each load overload has its own wrapper, so the log and timing descriptor name the exact
        // parameter type, here Bitmap.
        return (GlideRequest<Drawable>) safedk_RequestManager_load_00c950dc784696b6cb6fab2b49f7ba9c(this, bitmap);
    }

    /** @see RequestManager#load(Drawable) */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable Drawable drawable) {
        // Routes a Drawable model through its dedicated wrapper; the argument is forwarded
        // unchanged, including null.
        return (GlideRequest<Drawable>) safedk_RequestManager_load_12caa1c1e96edb17933f19f95e69dff5(this, drawable);
    }

    /** @see RequestManager#load(String) */
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable String string) {
        // A String model goes through the String-specific wrapper, so overload resolution in
        // super$load(String) picks the String variant of RequestManager.load rather than the
        // Object one.
        return (GlideRequest<Drawable>) safedk_RequestManager_load_8d9380bc45752f4c94a875e5d2a401aa(this, string);
    }

    /** @see RequestManager#load(Uri) */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable Uri uri) {
        // Uri models take the Uri wrapper; the descriptor string records the call as
        // load(Landroid/net/Uri;).
        return (GlideRequest<Drawable>) safedk_RequestManager_load_e948a22cc5797050e99bbfae81af689b(this, uri);
    }

    /** @see RequestManager#load(File) */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable File file) {
        // File models take the File wrapper and come back as a Drawable-typed GlideRequest.
        return (GlideRequest<Drawable>) safedk_RequestManager_load_01934a81a31515c9a42009ce16698822(this, file);
    }

    /** @see RequestManager#load(Integer) */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable Integer resourceId) {
        // The boxed Integer is passed through as is, so the Integer overload of the base class
        // receives it and a null resourceId is not unboxed here.
        return (GlideRequest<Drawable>) safedk_RequestManager_load_51422b919add45525f747b9d11ee53a4(this, resourceId);
    }

    /** @see RequestManager#load(URL) */
    @CheckResult
    @Override
    @Deprecated
    public GlideRequest<Drawable> load(@Nullable URL url) {
        // The deprecated URL overload is still gated and timed like the others.
        return (GlideRequest<Drawable>) safedk_RequestManager_load_3ad562a8c8d2d2de0a2fcfd835c6324b(this, url);
    }

    /** @see RequestManager#load(byte[]) */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable byte[] model) {
        // The byte array goes to the byte[] wrapper, whose descriptor is load([B).
        return (GlideRequest<Drawable>) safedk_RequestManager_load_3c1bab792702ee4c37c36b83be73356e(this, model);
    }

    /** @see RequestManager#load(Object) */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable Object model) {
        // The catch-all Object overload; other typed overloads win at compile time whenever the
        // static argument type matches them.
        return (GlideRequest<Drawable>) safedk_RequestManager_load_f1df15da3634308e6a75ba2752da6db4(this, model);
    }

    /**
     * {@inheritDoc}
     *
     * @param requestOptions {@inheritDoc}
     */
    @NonNull
    @Override
    public synchronized GlideRequests applyDefaultRequestOptions(
            @NonNull RequestOptions requestOptions) {
        // Holds this manager's monitor for the whole wrapped call. If Glide is disabled the
        // wrapper returns null, so the cast yields null rather than this instance.
        return (GlideRequests) safedk_RequestManager_applyDefaultRequestOptions_1be1f05c343b26ed0d495d083e1a93da(this, requestOptions);
    }

    /**
     * {@inheritDoc}
     *
     * @param requestOptions {@inheritDoc}
     */
    @NonNull
    @Override
    public synchronized GlideRequests setDefaultRequestOptions(
            @NonNull RequestOptions requestOptions) {
        // Same locking and gating as applyDefaultRequestOptions, but routed to the base class's
        // replacing variant via super$setDefaultRequestOptions.
        return (GlideRequests) safedk_RequestManager_setDefaultRequestOptions_78db91bd285305e9aeef7bb9223379df(this, requestOptions);
    }

    /**
     * {@inheritDoc}
     *
     * @param requestListener {@inheritDoc}
     */
    @NonNull
    @Override
    public GlideRequests addDefaultRequestListener(RequestListener<Object> requestListener) {
        // Not synchronized, unlike the two option setters. A disabled SDK makes the wrapper return
        // null, so the caller gets null instead of a chainable manager.
        return (GlideRequests) safedk_RequestManager_addDefaultRequestListener_ce430c771bbcd199d91a751af69e7896(this, requestListener);
    }

    /**
     * Replaces the manager's options with a GlideOptions-based copy so that the stored options are
     * of the project's own options type.
     */
    @SuppressWarnings({"unchecked", "CheckResult"})
    @Override
    public void setRequestOptions(@NonNull RequestOptions toSet) {
        // Options that already are GlideOptions are passed through without copying.
        if (toSet instanceof GlideOptions) {
            safedk_RequestManager_setRequestOptions_0f692ad35d400aff8cf0e4da3b035e66(this, toSet);
        } else {
            // Any other RequestOptions is applied onto a fresh GlideOptions and that new object is
            // stored. Either branch still goes through the gated wrapper, so with Glide disabled
            // nothing is stored.
            safedk_RequestManager_setRequestOptions_0f692ad35d400aff8cf0e4da3b035e66(this, new GlideOptions().apply(toSet));
        }
    }

    /**
     * @see RequestManager#downloadOnly()
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<File> downloadOnly() {
        // Gated and timed like the other builders; the result is File-typed, and the cast relies
        // on the same GlideRequest guarantee as asBitmap.
        return (GlideRequest<File>) safedk_RequestManager_downloadOnly_a08323397b67b93c7af0dd0eede7926d(this);
    }

    /**
     * @see RequestManager#download(Object)
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<File> download(@Nullable Object model) {
        // Forwards the model to the download wrapper, which calls super$download(model) when Glide
        // is enabled.
        return (GlideRequest<File>) safedk_RequestManager_download_3d64f9b5e214ba1347cf0c3341d29af4(this, model);
    }

    /**
     * @see RequestManager#asFile()
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<File> asFile() {
        // Delegates through the asFile wrapper, whose descriptor names
        // asFile()Lcom/bumptech/glide/RequestBuilder;.
        return (GlideRequest<File>) safedk_RequestManager_asFile_6ecd131b0034b5a5d8ededcc4f1a1f2c(this);
    }



	/**
	 * Static gate for applyDefaultRequestOptions. The parameter is typed RequestManager but is
	 * cast to GlideRequests below, so passing any other RequestManager subclass would raise
	 * ClassCastException.
	 */
	public static RequestManager safedk_RequestManager_applyDefaultRequestOptions_1be1f05c343b26ed0d495d083e1a93da(RequestManager requestManager, RequestOptions requestOptions){
		// Logs the JVM descriptor of the intercepted call before the enabled check, so the log
		// entry appears whether or not the call proceeds.
		Logger.d("Glide|SafeDK: Call> Lcom/bumptech/glide/RequestManager;->applyDefaultRequestOptions(Lcom/bumptech/glide/request/RequestOptions;)Lcom/bumptech/glide/RequestManager;");
		// When the "com.bumptech.glide" SDK is reported disabled, the method returns null
		// immediately and neither measurement nor the base call happens.
		if(!DexBridge.isSDKEnabled("com.bumptech.glide")){
			return null;
		}
		// Starts timing under the package name and descriptor. The matching stopMeasure below
		// passes only the descriptor, so the two strings must stay identical for the pair to line
		// up.
		StartTimeStats.getInstance().startMeasure("com.bumptech.glide", "Lcom/bumptech/glide/RequestManager;->applyDefaultRequestOptions(Lcom/bumptech/glide/request/RequestOptions;)Lcom/bumptech/glide/RequestManager;");
		// Calls the private helper instead of requestManager.applyDefaultRequestOptions, because
		// the latter would dispatch back to the override and recurse through this wrapper without
		// end.
		RequestManager requestManager2 = ((GlideRequests) requestManager).super$applyDefaultRequestOptions(requestOptions);
		// Reached only if the base call returns normally; an exception from the base call skips
		// stopMeasure and propagates to the caller.
		StartTimeStats.getInstance().stopMeasure("Lcom/bumptech/glide/RequestManager;->applyDefaultRequestOptions(Lcom/bumptech/glide/request/RequestOptions;)Lcom/bumptech/glide/RequestManager;");
		return requestManager2;
	}


	/**
	 * Static gate for setDefaultRequestOptions, with the same log, check, measure and delegate
	 * sequence as the applyDefaultRequestOptions wrapper.
	 */
	public static RequestManager safedk_RequestManager_setDefaultRequestOptions_78db91bd285305e9aeef7bb9223379df(RequestManager requestManager, RequestOptions requestOptions){
		Logger.d("Glide|SafeDK: Call> Lcom/bumptech/glide/RequestManager;->setDefaultRequestOptions(Lcom/bumptech/glide/request/RequestOptions;)Lcom/bumptech/glide/RequestManager;");
		if(!DexBridge.isSDKEnabled("com.bumptech.glide")){
			// A disabled SDK yields null here too, which the public override casts and returns as
			// is.
			return null;
		}
		StartTimeStats.getInstance().startMeasure("com.bumptech.glide", "Lcom/bumptech/glide/RequestManager;->setDefaultRequestOptions(Lcom/bumptech/glide/request/RequestOptions;)Lcom/bumptech/glide/RequestManager;");
		RequestManager requestManager2 = ((GlideRequests) requestManager).super$setDefaultRequestOptions(requestOptions);
		StartTimeStats.getInstance().stopMeasure("Lcom/bumptech/glide/RequestManager;->setDefaultRequestOptions(Lcom/bumptech/glide/request/RequestOptions;)Lcom/bumptech/glide/RequestManager;");
		return requestManager2;
	}


	/**
	 * Takes a raw RequestListener and forwards it to the base addDefaultRequestListener through
	 * the private helper.
	 */
	public static RequestManager safedk_RequestManager_addDefaultRequestListener_ce430c771bbcd199d91a751af69e7896(RequestManager requestManager, RequestListener requestListener){
		Logger.d("Glide|SafeDK: Call> Lcom/bumptech/glide/RequestManager;->addDefaultRequestListener(Lcom/bumptech/glide/request/RequestListener;)Lcom/bumptech/glide/RequestManager;");
		if(!DexBridge.isSDKEnabled("com.bumptech.glide")){
			// Null return on a disabled SDK, matching the other manager-returning wrappers.
			return null;
		}
		StartTimeStats.getInstance().startMeasure("com.bumptech.glide", "Lcom/bumptech/glide/RequestManager;->addDefaultRequestListener(Lcom/bumptech/glide/request/RequestListener;)Lcom/bumptech/glide/RequestManager;");
		RequestManager requestManager2 = ((GlideRequests) requestManager).super$addDefaultRequestListener(requestListener);
		StartTimeStats.getInstance().stopMeasure("Lcom/bumptech/glide/RequestManager;->addDefaultRequestListener(Lcom/bumptech/glide/request/RequestListener;)Lcom/bumptech/glide/RequestManager;");
		return requestManager2;
	}


	/**
	 * Void gate for setRequestOptions, used by both branches of the override. It receives the
	 * already-converted GlideOptions.
	 */
	public static void safedk_RequestManager_setRequestOptions_0f692ad35d400aff8cf0e4da3b035e66(RequestManager requestManager, RequestOptions requestOptions){
		Logger.d("Glide|SafeDK: Call> Lcom/bumptech/glide/RequestManager;->setRequestOptions(Lcom/bumptech/glide/request/RequestOptions;)V");
		if(!DexBridge.isSDKEnabled("com.bumptech.glide")){
			// A disabled SDK makes this a no-op, so the manager keeps whatever options it held
			// before.
			return;
		}
		// Timing brackets only the base setRequestOptions call; the GlideOptions conversion in the
		// caller happens before this and is not measured.
		StartTimeStats.getInstance().startMeasure("com.bumptech.glide", "Lcom/bumptech/glide/RequestManager;->setRequestOptions(Lcom/bumptech/glide/request/RequestOptions;)V");
		((GlideRequests) requestManager).super$setRequestOptions(requestOptions);
		StartTimeStats.getInstance().stopMeasure("Lcom/bumptech/glide/RequestManager;->setRequestOptions(Lcom/bumptech/glide/request/RequestOptions;)V");
	}


	/**
	 * Builder-returning gate. Unlike the manager-returning ones, it never returns null: with Glide
	 * disabled it returns an empty object generated for the GlideRequest type.
	 */
	public static RequestBuilder safedk_RequestManager_asBitmap_9ea953ac993fbd1fd052a268b6cfec7f(RequestManager requestManager){
		Logger.d("Glide|SafeDK: Call> Lcom/bumptech/glide/RequestManager;->asBitmap()Lcom/bumptech/glide/RequestBuilder;");
		if(!DexBridge.isSDKEnabled("com.bumptech.glide")){
			// The placeholder is cast to GlideRequest here. Because of that, the cast to
			// GlideRequest<Bitmap> in asBitmap succeeds on the disabled path as well.
			return (GlideRequest) DexBridge.generateEmptyObject("Lcom/meldelix/words2/reactnative/GlideRequest;");
		}
		StartTimeStats.getInstance().startMeasure("com.bumptech.glide", "Lcom/bumptech/glide/RequestManager;->asBitmap()Lcom/bumptech/glide/RequestBuilder;");
		// The helper returns a raw RequestBuilder, which is assigned to a Bitmap-typed local as an
		// unchecked conversion.
		RequestBuilder<Bitmap> asBitmap = ((GlideRequests) requestManager).super$asBitmap();
		StartTimeStats.getInstance().stopMeasure("Lcom/bumptech/glide/RequestManager;->asBitmap()Lcom/bumptech/glide/RequestBuilder;");
		return asBitmap;
	}


	/**
	 * GIF variant of the builder gate, with the same placeholder on a disabled SDK and timing on
	 * the enabled path.
	 */
	public static RequestBuilder safedk_RequestManager_asGif_6840e8669aef965c7ecd59141bd1f2c9(RequestManager requestManager){
		Logger.d("Glide|SafeDK: Call> Lcom/bumptech/glide/RequestManager;->asGif()Lcom/bumptech/glide/RequestBuilder;");
		if(!DexBridge.isSDKEnabled("com.bumptech.glide")){
			return (GlideRequest) DexBridge.generateEmptyObject("Lcom/meldelix/words2/reactnative/GlideRequest;");
		}
		StartTimeStats.getInstance().startMeasure("com.bumptech.glide", "Lcom/bumptech/glide/RequestManager;->asGif()Lcom/bumptech/glide/RequestBuilder;");
		RequestBuilder<GifDrawable> asGif = ((GlideRequests) requestManager).super$asGif();
		StartTimeStats.getInstance().stopMeasure("Lcom/bumptech/glide/RequestManager;->asGif()Lcom/bumptech/glide/RequestBuilder;");
		return asGif;
	}


	/**
	 * Drawable variant of the builder gate; the enabled path returns the base class's asDrawable
	 * result.
	 */
	public static RequestBuilder safedk_RequestManager_asDrawable_853d5f04b5a57e02f0f07f49ce4f4651(RequestManager requestManager){
		Logger.d("Glide|SafeDK: Call> Lcom/bumptech/glide/RequestManager;->asDrawable()Lcom/bumptech/glide/RequestBuilder;");
		if(!DexBridge.isSDKEnabled("com.bumptech.glide")){
			return (GlideRequest) DexBridge.generateEmptyObject("Lcom/meldelix/words2/reactnative/GlideRequest;");
		}
		StartTimeStats.getInstance().startMeasure("com.bumptech.glide", "Lcom/bumptech/glide/RequestManager;->asDrawable()Lcom/bumptech/glide/RequestBuilder;");
		RequestBuilder<Drawable> asDrawable = ((GlideRequests) requestManager).super$asDrawable();
		StartTimeStats.getInstance().stopMeasure("Lcom/bumptech/glide/RequestManager;->asDrawable()Lcom/bumptech/glide/RequestBuilder;");
		return asDrawable;
	}


	/**
	 * Bitmap-model load gate. Overload resolution in super$load(Bitmap) picks the Bitmap overload
	 * of RequestManager.load.
	 */
	public static RequestBuilder safedk_RequestManager_load_00c950dc784696b6cb6fab2b49f7ba9c(RequestManager requestManager, Bitmap bitmap){
		Logger.d("Glide|SafeDK: Call> Lcom/bumptech/glide/RequestManager;->load(Landroid/graphics/Bitmap;)Lcom/bumptech/glide/RequestBuilder;");
		if(!DexBridge.isSDKEnabled("com.bumptech.glide")){
			return (GlideRequest) DexBridge.generateEmptyObject("Lcom/meldelix/words2/reactnative/GlideRequest;");
		}
		StartTimeStats.getInstance().startMeasure("com.bumptech.glide", "Lcom/bumptech/glide/RequestManager;->load(Landroid/graphics/Bitmap;)Lcom/bumptech/glide/RequestBuilder;");
		RequestBuilder<Drawable> load = ((GlideRequests) requestManager).super$load(bitmap);
		StartTimeStats.getInstance().stopMeasure("Lcom/bumptech/glide/RequestManager;->load(Landroid/graphics/Bitmap;)Lcom/bumptech/glide/RequestBuilder;");
		return load;
	}


	/**
	 * Drawable-model load gate; the argument reaches the base method unchanged.
	 */
	public static RequestBuilder safedk_RequestManager_load_12caa1c1e96edb17933f19f95e69dff5(RequestManager requestManager, Drawable drawable){
		Logger.d("Glide|SafeDK: Call> Lcom/bumptech/glide/RequestManager;->load(Landroid/graphics/drawable/Drawable;)Lcom/bumptech/glide/RequestBuilder;");
		if(!DexBridge.isSDKEnabled("com.bumptech.glide")){
			return (GlideRequest) DexBridge.generateEmptyObject("Lcom/meldelix/words2/reactnative/GlideRequest;");
		}
		StartTimeStats.getInstance().startMeasure("com.bumptech.glide", "Lcom/bumptech/glide/RequestManager;->load(Landroid/graphics/drawable/Drawable;)Lcom/bumptech/glide/RequestBuilder;");
		RequestBuilder<Drawable> load = ((GlideRequests) requestManager).super$load(drawable);
		StartTimeStats.getInstance().stopMeasure("Lcom/bumptech/glide/RequestManager;->load(Landroid/graphics/drawable/Drawable;)Lcom/bumptech/glide/RequestBuilder;");
		return load;
	}


	/**
	 * String-model load gate; a null string is forwarded, and the base class decides how to treat
	 * it.
	 */
	public static RequestBuilder safedk_RequestManager_load_8d9380bc45752f4c94a875e5d2a401aa(RequestManager requestManager, String string){
		Logger.d("Glide|SafeDK: Call> Lcom/bumptech/glide/RequestManager;->load(Ljava/lang/String;)Lcom/bumptech/glide/RequestBuilder;");
		if(!DexBridge.isSDKEnabled("com.bumptech.glide")){
			return (GlideRequest) DexBridge.generateEmptyObject("Lcom/meldelix/words2/reactnative/GlideRequest;");
		}
		StartTimeStats.getInstance().startMeasure("com.bumptech.glide", "Lcom/bumptech/glide/RequestManager;->load(Ljava/lang/String;)Lcom/bumptech/glide/RequestBuilder;");
		RequestBuilder<Drawable> load = ((GlideRequests) requestManager).super$load(string);
		StartTimeStats.getInstance().stopMeasure("Lcom/bumptech/glide/RequestManager;->load(Ljava/lang/String;)Lcom/bumptech/glide/RequestBuilder;");
		return load;
	}


	/**
	 * Uri-model load gate, identical in flow to the other load wrappers apart from its descriptor.
	 */
	public static RequestBuilder safedk_RequestManager_load_e948a22cc5797050e99bbfae81af689b(RequestManager requestManager, Uri uri){
		Logger.d("Glide|SafeDK: Call> Lcom/bumptech/glide/RequestManager;->load(Landroid/net/Uri;)Lcom/bumptech/glide/RequestBuilder;");
		if(!DexBridge.isSDKEnabled("com.bumptech.glide")){
			return (GlideRequest) DexBridge.generateEmptyObject("Lcom/meldelix/words2/reactnative/GlideRequest;");
		}
		StartTimeStats.getInstance().startMeasure("com.bumptech.glide", "Lcom/bumptech/glide/RequestManager;->load(Landroid/net/Uri;)Lcom/bumptech/glide/RequestBuilder;");
		RequestBuilder<Drawable> load = ((GlideRequests) requestManager).super$load(uri);
		StartTimeStats.getInstance().stopMeasure("Lcom/bumptech/glide/RequestManager;->load(Landroid/net/Uri;)Lcom/bumptech/glide/RequestBuilder;");
		return load;
	}


	/**
	 * File-model load gate; on the enabled path it returns the base builder typed for Drawable.
	 */
	public static RequestBuilder safedk_RequestManager_load_01934a81a31515c9a42009ce16698822(RequestManager requestManager, File file){
		Logger.d("Glide|SafeDK: Call> Lcom/bumptech/glide/RequestManager;->load(Ljava/io/File;)Lcom/bumptech/glide/RequestBuilder;");
		if(!DexBridge.isSDKEnabled("com.bumptech.glide")){
			return (GlideRequest) DexBridge.generateEmptyObject("Lcom/meldelix/words2/reactnative/GlideRequest;");
		}
		StartTimeStats.getInstance().startMeasure("com.bumptech.glide", "Lcom/bumptech/glide/RequestManager;->load(Ljava/io/File;)Lcom/bumptech/glide/RequestBuilder;");
		RequestBuilder<Drawable> load = ((GlideRequests) requestManager).super$load(file);
		StartTimeStats.getInstance().stopMeasure("Lcom/bumptech/glide/RequestManager;->load(Ljava/io/File;)Lcom/bumptech/glide/RequestBuilder;");
		return load;
	}


	/**
	 * Integer-model load gate; the boxed value keeps the call on the Integer overload rather than
	 * the Object one.
	 */
	public static RequestBuilder safedk_RequestManager_load_51422b919add45525f747b9d11ee53a4(RequestManager requestManager, Integer resourceId){
		Logger.d("Glide|SafeDK: Call> Lcom/bumptech/glide/RequestManager;->load(Ljava/lang/Integer;)Lcom/bumptech/glide/RequestBuilder;");
		if(!DexBridge.isSDKEnabled("com.bumptech.glide")){
			return (GlideRequest) DexBridge.generateEmptyObject("Lcom/meldelix/words2/reactnative/GlideRequest;");
		}
		StartTimeStats.getInstance().startMeasure("com.bumptech.glide", "Lcom/bumptech/glide/RequestManager;->load(Ljava/lang/Integer;)Lcom/bumptech/glide/RequestBuilder;");
		RequestBuilder<Drawable> load = ((GlideRequests) requestManager).super$load(resourceId);
		StartTimeStats.getInstance().stopMeasure("Lcom/bumptech/glide/RequestManager;->load(Ljava/lang/Integer;)Lcom/bumptech/glide/RequestBuilder;");
		return load;
	}


	/**
	 * URL-model load gate for the deprecated overload; the super$load(URL) helper targets the
	 * matching base method.
	 */
	public static RequestBuilder safedk_RequestManager_load_3ad562a8c8d2d2de0a2fcfd835c6324b(RequestManager requestManager, URL url){
		Logger.d("Glide|SafeDK: Call> Lcom/bumptech/glide/RequestManager;->load(Ljava/net/URL;)Lcom/bumptech/glide/RequestBuilder;");
		if(!DexBridge.isSDKEnabled("com.bumptech.glide")){
			return (GlideRequest) DexBridge.generateEmptyObject("Lcom/meldelix/words2/reactnative/GlideRequest;");
		}
		StartTimeStats.getInstance().startMeasure("com.bumptech.glide", "Lcom/bumptech/glide/RequestManager;->load(Ljava/net/URL;)Lcom/bumptech/glide/RequestBuilder;");
		RequestBuilder<Drawable> load = ((GlideRequests) requestManager).super$load(url);
		StartTimeStats.getInstance().stopMeasure("Lcom/bumptech/glide/RequestManager;->load(Ljava/net/URL;)Lcom/bumptech/glide/RequestBuilder;");
		return load;
	}


	/**
	 * byte[]-model load gate; the array reference is passed on, not copied, by this code.
	 */
	public static RequestBuilder safedk_RequestManager_load_3c1bab792702ee4c37c36b83be73356e(RequestManager requestManager, byte[] bytes){
		Logger.d("Glide|SafeDK: Call> Lcom/bumptech/glide/RequestManager;->load([B)Lcom/bumptech/glide/RequestBuilder;");
		if(!DexBridge.isSDKEnabled("com.bumptech.glide")){
			return (GlideRequest) DexBridge.generateEmptyObject("Lcom/meldelix/words2/reactnative/GlideRequest;");
		}
		StartTimeStats.getInstance().startMeasure("com.bumptech.glide", "Lcom/bumptech/glide/RequestManager;->load([B)Lcom/bumptech/glide/RequestBuilder;");
		RequestBuilder<Drawable> load = ((GlideRequests) requestManager).super$load(bytes);
		StartTimeStats.getInstance().stopMeasure("Lcom/bumptech/glide/RequestManager;->load([B)Lcom/bumptech/glide/RequestBuilder;");
		return load;
	}


	/**
	 * Object-model load gate. Its helper calls super.load(Object), so an argument whose runtime
	 * type is, for example, String still takes the Object overload here.
	 */
	public static RequestBuilder safedk_RequestManager_load_f1df15da3634308e6a75ba2752da6db4(RequestManager requestManager, Object model){
		Logger.d("Glide|SafeDK: Call> Lcom/bumptech/glide/RequestManager;->load(Ljava/lang/Object;)Lcom/bumptech/glide/RequestBuilder;");
		if(!DexBridge.isSDKEnabled("com.bumptech.glide")){
			return (GlideRequest) DexBridge.generateEmptyObject("Lcom/meldelix/words2/reactnative/GlideRequest;");
		}
		StartTimeStats.getInstance().startMeasure("com.bumptech.glide", "Lcom/bumptech/glide/RequestManager;->load(Ljava/lang/Object;)Lcom/bumptech/glide/RequestBuilder;");
		RequestBuilder<Drawable> load = ((GlideRequests) requestManager).super$load(model);
		StartTimeStats.getInstance().stopMeasure("Lcom/bumptech/glide/RequestManager;->load(Ljava/lang/Object;)Lcom/bumptech/glide/RequestBuilder;");
		return load;
	}


	/**
	 * downloadOnly gate; the enabled path returns a File-typed builder from the base class.
	 */
	public static RequestBuilder safedk_RequestManager_downloadOnly_a08323397b67b93c7af0dd0eede7926d(RequestManager requestManager){
		Logger.d("Glide|SafeDK: Call> Lcom/bumptech/glide/RequestManager;->downloadOnly()Lcom/bumptech/glide/RequestBuilder;");
		if(!DexBridge.isSDKEnabled("com.bumptech.glide")){
			return (GlideRequest) DexBridge.generateEmptyObject("Lcom/meldelix/words2/reactnative/GlideRequest;");
		}
		StartTimeStats.getInstance().startMeasure("com.bumptech.glide", "Lcom/bumptech/glide/RequestManager;->downloadOnly()Lcom/bumptech/glide/RequestBuilder;");
		RequestBuilder<File> downloadOnly = ((GlideRequests) requestManager).super$downloadOnly();
		StartTimeStats.getInstance().stopMeasure("Lcom/bumptech/glide/RequestManager;->downloadOnly()Lcom/bumptech/glide/RequestBuilder;");
		return downloadOnly;
	}


	/**
	 * download gate; the model is forwarded to super$download(model) unchanged.
	 */
	public static RequestBuilder safedk_RequestManager_download_3d64f9b5e214ba1347cf0c3341d29af4(RequestManager requestManager, Object model){
		Logger.d("Glide|SafeDK: Call> Lcom/bumptech/glide/RequestManager;->download(Ljava/lang/Object;)Lcom/bumptech/glide/RequestBuilder;");
		if(!DexBridge.isSDKEnabled("com.bumptech.glide")){
			return (GlideRequest) DexBridge.generateEmptyObject("Lcom/meldelix/words2/reactnative/GlideRequest;");
		}
		StartTimeStats.getInstance().startMeasure("com.bumptech.glide", "Lcom/bumptech/glide/RequestManager;->download(Ljava/lang/Object;)Lcom/bumptech/glide/RequestBuilder;");
		RequestBuilder<File> download = ((GlideRequests) requestManager).super$download(model);
		StartTimeStats.getInstance().stopMeasure("Lcom/bumptech/glide/RequestManager;->download(Ljava/lang/Object;)Lcom/bumptech/glide/RequestBuilder;");
		return download;
	}


	/**
	 * asFile gate; it follows the same empty-placeholder rule as the other builder wrappers.
	 */
	public static RequestBuilder safedk_RequestManager_asFile_6ecd131b0034b5a5d8ededcc4f1a1f2c(RequestManager requestManager){
		Logger.d("Glide|SafeDK: Call> Lcom/bumptech/glide/RequestManager;->asFile()Lcom/bumptech/glide/RequestBuilder;");
		if(!DexBridge.isSDKEnabled("com.bumptech.glide")){
			return (GlideRequest) DexBridge.generateEmptyObject("Lcom/meldelix/words2/reactnative/GlideRequest;");
		}
		StartTimeStats.getInstance().startMeasure("com.bumptech.glide", "Lcom/bumptech/glide/RequestManager;->asFile()Lcom/bumptech/glide/RequestBuilder;");
		RequestBuilder<File> asFile = ((GlideRequests) requestManager).super$asFile();
		StartTimeStats.getInstance().stopMeasure("Lcom/bumptech/glide/RequestManager;->asFile()Lcom/bumptech/glide/RequestBuilder;");
		return asFile;
	}

	// Direct calls into RequestManager, bypassing this class's overrides.

	private RequestManager super$addDefaultRequestListener(RequestListener requestListener){
		// A static method cannot use super, so each gated call needs a private instance helper
		// like this one to reach the base implementation without going back through the override.
		return super.addDefaultRequestListener(requestListener);
	}

	/**
	 * Bypasses the synchronized override and calls the base applyDefaultRequestOptions. The
	 * monitor taken by the public override is still held while this runs.
	 */
	private RequestManager super$applyDefaultRequestOptions(RequestOptions requestOptions){
		return super.applyDefaultRequestOptions(requestOptions);
	}

	/**
	 * Calls the base asBitmap; the public asBitmap override would route back into the static
	 * wrapper.
	 */
	private RequestBuilder super$asBitmap(){
		return super.asBitmap();
	}

	/**
	 * Direct path to the base asDrawable for the asDrawable wrapper.
	 */
	private RequestBuilder super$asDrawable(){
		return super.asDrawable();
	}

	/**
	 * Direct path to the base asFile for the asFile wrapper.
	 */
	private RequestBuilder super$asFile(){
		return super.asFile();
	}

	/**
	 * Direct path to the base asGif for the asGif wrapper.
	 */
	private RequestBuilder super$asGif(){
		return super.asGif();
	}

	/**
	 * Direct path to the base downloadOnly for its wrapper.
	 */
	private RequestBuilder super$downloadOnly(){
		return super.downloadOnly();
	}

	/**
	 * Direct path to the base download(Object) for its wrapper.
	 */
	private RequestBuilder super$download(Object model){
		return super.download(model);
	}

	/**
	 * The static Bitmap type of the parameter selects the Bitmap overload of the base load.
	 */
	private RequestBuilder super$load(Bitmap bitmap){
		return super.load(bitmap);
	}

	/**
	 * The File parameter selects the File overload of the base load.
	 */
	private RequestBuilder super$load(File file){
		return super.load(file);
	}

	/**
	 * The Drawable parameter selects the Drawable overload of the base load.
	 */
	private RequestBuilder super$load(Drawable drawable){
		return super.load(drawable);
	}

	/**
	 * The URL parameter selects the deprecated URL overload of the base load.
	 */
	private RequestBuilder super$load(URL url){
		return super.load(url);
	}

	/**
	 * The byte[] parameter selects the byte-array overload of the base load.
	 */
	private RequestBuilder super$load(byte[] bytes){
		return super.load(bytes);
	}

	/**
	 * The Integer parameter selects the Integer overload; no unboxing happens here.
	 */
	private RequestBuilder super$load(Integer resourceId){
		return super.load(resourceId);
	}

	/**
	 * The String parameter selects the String overload of the base load.
	 */
	private RequestBuilder super$load(String string){
		return super.load(string);
	}

	/**
	 * The Uri parameter selects the Uri overload of the base load.
	 */
	private RequestBuilder super$load(Uri uri){
		return super.load(uri);
	}

	/**
	 * The Object parameter selects the base load(Object), whatever the argument's runtime type.
	 */
	private RequestBuilder super$load(Object model){
		return super.load(model);
	}

	/**
	 * Direct path to the base setDefaultRequestOptions; it runs under the monitor taken by the
	 * synchronized public override.
	 */
	private RequestManager super$setDefaultRequestOptions(RequestOptions requestOptions){
		return super.setDefaultRequestOptions(requestOptions);
	}

	/**
	 * Stores options through the base setRequestOptions. Callers reach it only via the gated
	 * wrapper, after the override has ensured a GlideOptions instance.
	 */
	private void super$setRequestOptions(RequestOptions requestOptions){
		super.setRequestOptions(requestOptions);
	}
}
