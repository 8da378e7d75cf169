package com.meldelix.sdk.mobileads.googleplayservices;

import android.content.Context;
import android.os.Looper;
import android.util.Log;

import com.meldelix.sdk.mobileads.reflection.ReflectionMethod;

/**
 * 
 * This class is used to proxy all calls to the GooglePlayServices API to 
 * avoid the NoClassDefFoundErrors when the GooglePlayServices SDK is not
 * on the path. We cannot guarantee the availability of Google Play Services
 * on the user's device, so we perform all the calls through reflection.
 *
 */
public class GooglePlayServicesProxy {
   /**
    * Singleton instance, created lazily on the first getInstance() call.
    */
   private static final String TAG = "GooglePlayServicesProxy";

   private static GooglePlayServicesProxy INSTANCE;

   private ReflectionMethod mGetAdvertisingIdInfoMethod;
   private ReflectionMethod mGetIdMethod;
   private ReflectionMethod mIsLimitedAdTrackingEnabledMethod;

   private boolean mLoaded = false;
   private String mAdId = null;
   private boolean mLimitedAdTracking = false;

   /**
    * Synchronized so that concurrent first calls create only one instance.
    */
   public static synchronized GooglePlayServicesProxy getInstance() {
      if (INSTANCE == null) {
         INSTANCE = new GooglePlayServicesProxy();
      }

      return INSTANCE;
   }

   private GooglePlayServicesProxy() {
      // Reflection failures are logged rather than thrown, so getInstance() always returns an
      // instance. Any method handle not resolved here stays null.
      try {
         mGetAdvertisingIdInfoMethod = new ReflectionMethod(GooglePlayServicesProxy$GooglePlayServicesClass.AdvertisingIdClient,
                 "getAdvertisingIdInfo", Context.class);
         mGetIdMethod = new ReflectionMethod(GooglePlayServicesProxy$GooglePlayServicesClass.Info, "getId");
         mIsLimitedAdTrackingEnabledMethod = new ReflectionMethod(GooglePlayServicesProxy$GooglePlayServicesClass.Info,
                 "isLimitAdTrackingEnabled");
      } catch (NoSuchMethodException exception) {
         Log.e(TAG, "Could not perform reflection inside GooglePlayServicesProxy with message: " +
               exception.toString());
      }
   }

   /**
    * Load the advertising info. This method should only be called once as values
    * will not change during a single run of the application, and it requires a
    * background thread as it is a blocking call; i.e. make this call in an AsyncTask
    */
   public synchronized void loadAdvertisingInfo(Context context) throws ClassNotFoundException {
      // Already loaded
      if (mLoaded) {
         // Once mLoaded is set, later calls do nothing, even if the earlier fetch failed.
         return;
      }

      // Check for AdvertisingIdClient Class
      if (GooglePlayServicesProxy$GooglePlayServicesClass.AdvertisingIdClient == null) {
         // Thrown before mLoaded is set, so the proxy stays unloaded.
         throw new ClassNotFoundException("AdvertisingIdClient not found.  The GooglePlayServices SDK is missing!");
      }

      // Null Context check
      if (context == null) {
         Log.e(TAG, "Load Adveriting Info failed, context is null");
         // Returns without setting mLoaded, so a later call with a valid context can still load.
         return;
      }

      // DO NOT CALL THIS METHOD FROM THE MAIN THREAD
      if (Looper.myLooper() == Looper.getMainLooper()) {
         Log.e(TAG, "Load Advertising Info failed: attempting to fetch in main thread");
         // Returns without setting mLoaded, so the call can be repeated from a background thread.
         return;
      }

      // Fetch the advertising info through reflection
      Object advertisingIdInfo = null;

      try {
         // getAdvertisingIdInfo is static, so the receiver is null.
         advertisingIdInfo = mGetAdvertisingIdInfoMethod.invokeObject(null, context);

         if (advertisingIdInfo != null) {
            mAdId = mGetIdMethod.invokeString(advertisingIdInfo, null);
            new StringBuilder("Ad ID:").append(mAdId);

            mLimitedAdTracking = mIsLimitedAdTrackingEnabledMethod.invokeBoolean(advertisingIdInfo, false);
            new StringBuilder("Limited Ad Tracking:").append(mLimitedAdTracking);
         }
      } catch (Exception e) {
         // "Advertising info is unavailable" is not fatal, so the exception is only logged
         Log.e(TAG, "Advertising info is unavailable", e);
      }

      // Set even when the fetch threw, so the fetch is not retried and getAdId() returns null.
      mLoaded = true;
   }

   public String getAdId() {
      return mAdId;
   }

   public boolean getLimitedAdTracking() {
      return mLimitedAdTracking;
   }
}
