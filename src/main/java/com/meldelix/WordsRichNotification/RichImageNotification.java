package com.meldelix.WordsRichNotification;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import java.io.IOException;

/**
 * Downloads a theme and presents as a Notification to the user.
 * Will download a bitmap based on a theme name that is sent
 * in based on asset server parameters
 */
public class RichImageNotification extends ImageNotification {
  private final String TAG = "ImageNotification";
  private final String RICH_NOTIF_COLLAPSED_MODIFIER = "_collapsed_";
  private final String RICH_NOTIF_EXPANDED_MODIFIER = "_expanded_";
  private final String RICH_NOTIF_FILE_EXTENSION = ".png";
  private final String RICH_NOTIF_ASSET_BASE_URL = "https://cdn.example/mercury_pn/";
  private final String RANDOM_IMAGE_PATH_COLLAPSED = "https://source.unsplash.com/random/512x256";
  private final String RANDOM_IMAGE_PATH_EXPANDED = "https://source.unsplash.com/random/1024x512";
  private final String RANDOM_IMAGE = "random";
  private final String RICH_NOTIF_ENGLISH_MODIFIER = "en";

  /**
   * Default resources are looked up by name at runtime: "notification" with id
   * "notification_image", and "notification_expanded_100"/"_200" with ids
   * "notification_expanded_image_100"/"_200".
   */
  private final static String DEFAULT_COLLAPSED_LAYOUT_ID = "notification";
  private final static String DEFAULT_EXPANDED_LAYOUT_ID = "notification_expanded";

  private String richImageKey;
  private String customCollapsedLayoutId;
  private String customExpandedLayoutId;
  private Bitmap collapsedImage;
  private Bitmap expandedImage;

  public RichImageNotification(String imagePath, Context context, Intent notifIntent, String title, String description, int requestCode, String audioPath) {
    super(imagePath, context, notifIntent, title, description, requestCode, audioPath);
  }

  /**
   * Must be called before the task runs, since doInBackground reads richImageKey. Returns this for
   * chaining.
   */
  public RichImageNotification setCustomData(String richImageKey, String customCollapsedLayoutId, String customExpandedLayoutId) {
    this.richImageKey = richImageKey;
    this.customCollapsedLayoutId = customCollapsedLayoutId;
    this.customExpandedLayoutId = customExpandedLayoutId;
    Log.d(TAG, "****** RichNotification downloading...");
    return this;
  }

  @Override
  protected Void doInBackground(Void... opts) {
    Log.d(TAG, "****** doInBackground");
    // By default both the collapsed and the expanded asset are the English versions.
    String richImageCollapsedURL = RICH_NOTIF_ASSET_BASE_URL + richImageKey + "/" + richImageKey + RICH_NOTIF_COLLAPSED_MODIFIER + RICH_NOTIF_ENGLISH_MODIFIER + RICH_NOTIF_FILE_EXTENSION;
    // For key "abc" the URLs end in "abc/abc_collapsed_en.png" and "abc/abc_expanded_en.png". A
    // null key puts the text "null" in both paths.
    String richImageExpandedURL = RICH_NOTIF_ASSET_BASE_URL + richImageKey + "/" + richImageKey + RICH_NOTIF_EXPANDED_MODIFIER + RICH_NOTIF_ENGLISH_MODIFIER + RICH_NOTIF_FILE_EXTENSION;

    // If we were sent a key as "random" then we are going to test and render with a random image
    if (!TextUtils.isEmpty(richImageKey) && richImageKey.equals(RANDOM_IMAGE)) {
      // Both random sizes have a 2:1 ratio, so when no custom expanded layout resolves they pick
      // the _200 default.
      richImageCollapsedURL = RANDOM_IMAGE_PATH_COLLAPSED;
      richImageExpandedURL = RANDOM_IMAGE_PATH_EXPANDED;
    }

    Log.d(TAG, "Fetching rich notif assets - collapsed image = " + richImageCollapsedURL + ", expanded image = " + richImageExpandedURL);

    // One try covers both downloads: an IOException on the collapsed image skips the expanded one,
    // leaving it null and forcing the plain-notification fallback.
    try {
      if (richImageCollapsedURL != null && !richImageCollapsedURL.isEmpty()) {
        // An image that cannot be decoded gives null, which also triggers the fallback.
        collapsedImage = downloadImage(richImageCollapsedURL);
      } else {
        Log.d(TAG, "Collapsed image is null or empty");
      }

      if (richImageExpandedURL != null && !richImageExpandedURL.isEmpty()) {
        expandedImage = downloadImage(richImageExpandedURL);
      } else {
        Log.d(TAG, "Expanded image is null or empty");
      }

    } catch (IOException e) {
      Log.d(TAG, "****** Local file fall-back");
      e.printStackTrace();
    }

    return null;
  }

  @Override
  protected void onPostExecute(Void unused) {
    Log.d(TAG, "****** onPostExecute");
    // Builds and posts the notification once both downloads have finished or failed.
    onNotifImageDownloaded();
  }

  void onNotifImageDownloaded() {
    NotificationManager notificationManager = (NotificationManager) context
        .getSystemService(Context.NOTIFICATION_SERVICE);

    if (notificationManager == null) {
      Log.d(TAG, "Unable to create a notification because NotificationManager is null");
      return;
    }

    NotificationCompat.Builder builder = constructImmediateNotification(channel, context, notificationIntent, notifId, customSoundId);

    // Custom layouts need both images; with either missing, only title and text are set.
    if (collapsedImage != null && expandedImage != null) {
      ConfigureCollapsedLayout(builder);
      ConfigureExpandedLayout(builder);
    } else {
      // Fail safe to handling this as a regular notification
      Log.i(TAG, "Roll back to the regular notification type. Collapsed or expanded image is null");
      builder.setContentText(contentText);
      builder.setContentTitle(titleText);
    }

    // Finally build and show the notification
    try {
      // A failure from build or notify is logged and the notification is dropped.
      notificationManager.notify(notifId, builder.build());
    }
    catch(Exception e){
      Log.e(TAG, "****** Exception caught adding notification: " + e.getMessage());
    }
  }

  /**
   * Tries the custom layout and its "<layoutId>_image" view, then the size-based default; if
   * neither resolves, the builder keeps no big content view.
   */
  private void ConfigureExpandedLayout(NotificationCompat.Builder builder) {
    if(expandedImage == null){
      return;
    }

    String layoutId = null;
    String imageId = null;

    int customImageIdResId = 0;
    int customLayoutIdResId = 0;

    // If expanded layout ID is present, attempt to grab a custom ids from the app's R.java file
    if (customExpandedLayoutId != null && !customExpandedLayoutId.isEmpty()) {
      layoutId = customExpandedLayoutId;
      imageId = customExpandedLayoutId + "_image";

      // getIdentifier returns 0 when no resource has that name, which routes to the default below.
      customLayoutIdResId = this.context.getResources().getIdentifier(layoutId , "layout", context.getPackageName());
      customImageIdResId = this.context.getResources().getIdentifier(imageId, "id", context.getPackageName());

      Log.d(TAG, "****** RN Custom ExpandedLayoutId=" + layoutId);
    }

    // If we were unable to find custom IDs, then we are going to supply our default IDs
    // which will render either 100 or 200 expanded notification.
    if (customLayoutIdResId == 0 || customImageIdResId == 0) {
      // Images twice as wide as high use the 200 layout, all others the 100 layout.
      boolean is_Dimensions_200 = ((expandedImage.getWidth() / expandedImage.getHeight()) == 2);

      // Integer division: 1024x512 gives 2 and uses _200; 1100x512 also truncates to 2, while
      // 1536x512 gives 3 and 700x512 gives 1, both using _100.
      layoutId = (is_Dimensions_200) ? DEFAULT_EXPANDED_LAYOUT_ID + "_200": DEFAULT_EXPANDED_LAYOUT_ID + "_100";
      imageId = (is_Dimensions_200) ? DEFAULT_EXPANDED_LAYOUT_ID + "_image_200" : DEFAULT_EXPANDED_LAYOUT_ID + "_image_100";

      customLayoutIdResId = this.context.getResources().getIdentifier(layoutId , "layout", context.getPackageName());
      customImageIdResId = this.context.getResources().getIdentifier(imageId, "id", context.getPackageName());

      Log.d(TAG, "****** RN Default ExpandedLayoutId=" + layoutId);
    }

    if (customLayoutIdResId == 0 || customImageIdResId == 0) {
      Log.d(TAG, "****** [LARGE] RN Unable to Find Expanded View Resources");
      return;
    }

    // Construct the layout given the IDs which we acquired
    RemoteViews expandedView = new RemoteViews(context.getPackageName(), customLayoutIdResId);

    expandedView.setImageViewBitmap(customImageIdResId, expandedImage);

    builder.setCustomBigContentView(expandedView);
    Log.d(TAG, "****** [LARGE] RN Add Expanded View");

  }

  /**
   * A missing custom layout switches both layout and image to the defaults; a custom layout
   * lacking its image id keeps the layout but uses "notification_image".
   */
  private void ConfigureCollapsedLayout(NotificationCompat.Builder builder) {
    if(collapsedImage == null){
      return;
    }

    int layoutId = 0;
    int imageId = 0;

    if (!TextUtils.isEmpty(customCollapsedLayoutId)) {
      // Attempt to grab a custom ids from the app's R.java file
      layoutId = context.getResources().getIdentifier(customCollapsedLayoutId , "layout", context.getPackageName());
      imageId = context.getResources().getIdentifier(customCollapsedLayoutId + "_image", "id", context.getPackageName());
      Log.d(TAG, "****** RN customCollapsedLayoutId=" + customCollapsedLayoutId);
    }

    // If no layout was found then we are going to supply default IDs
    if (layoutId == 0) {
      Log.d(TAG, "****** RN default LayoutId=" + DEFAULT_COLLAPSED_LAYOUT_ID);

      layoutId = context.getResources().getIdentifier(DEFAULT_COLLAPSED_LAYOUT_ID , "layout", context.getPackageName());
      imageId = context.getResources().getIdentifier(DEFAULT_COLLAPSED_LAYOUT_ID + "_image", "id", context.getPackageName());
    }
    else if (imageId == 0)
    {
      // Attempt to load the default Id which is always the same
      imageId = context.getResources().getIdentifier(DEFAULT_COLLAPSED_LAYOUT_ID + "_image", "id", context.getPackageName());
    }


    // Set custom layout and view
    RemoteViews collapsedView = new RemoteViews(context.getPackageName(), layoutId);

    collapsedView.setImageViewBitmap(imageId, collapsedImage);

    // Only when a "notification_icon" id exists in the package does the collapsed view get the
    // "app_icon" drawable.
    int imgId = context.getResources().getIdentifier("notification_icon" , "id", context.getPackageName());

    if (imgId != 0) {
      int appIcon = context.getResources().getIdentifier("app_icon" , "drawable", context.getPackageName());
      collapsedView.setImageViewResource(imgId, appIcon);
    }

    builder.setCustomContentView(collapsedView);
  }
}
