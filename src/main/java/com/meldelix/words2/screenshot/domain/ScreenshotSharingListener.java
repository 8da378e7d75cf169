/*
 * Offers to share a screenshot the user has just taken, and runs that flow until a confirmation is
 * shown. shouldListenToScreenshotAction gates the flow. onScreenShotAction then shows either an
 * inline notification or a two-button popup; when a read permission is needed, accepting it first
 * calls requestReadPermission. The share chooser offers only the preferred apps, in their set
 * order, and attaches a Branch short link when one was created. Event bus callbacks report the
 * picked target and the chooser closing, and a subscription to the current activity shows the
 * confirmation afterwards. Declines, dismissals and denials write a timestamp to shared
 * preferences, which blocks prompts until the configured cooldown passes.
 */
package com.meldelix.words2.screenshot.domain;

import com.meldelix.wwf3.screenshot.domain.ScreenshotSharingConstants;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.LabeledIntent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.Telephony;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.ads.domain.Words2HouseAdsManager;
import com.meldelix.wwf3.analytics.Words2AnalyticsConstants;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.ParametizedEvent;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpManager;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.dialogs.confirmation.ConfirmationDialogNavigator;
import com.meldelix.wwf3.common.dialogs.confirmation.ConfirmationDialogNavigatorFactory;
import com.meldelix.wwf3.common.dialogs.twobutton.TwoButtonDialogNavigator;
import com.meldelix.wwf3.common.dialogs.twobutton.TwoButtonDialogNavigatorFactory;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.inlinenotifications.ui.Words2InlineNotification;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf2.free.R;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.BranchError;
import io.branch.referral.util.LinkProperties;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import rx.Subscription;

/**
 * Receives screenshot callbacks as a ScreenshotListener and bus events through onEventDispatched.
 */
public class ScreenshotSharingListener implements Words2AnalyticsConstants, EventBus.IEventHandler, ScreenshotListener, ScreenshotSharingConstants {

  private ScreenshotSharingEOSConfig eosConfig;
  private SharedPreferences preferences;
  private EventBus eventBus;
  private DialogMvpManager dialogMvpManager;
  private Words2Application application;
  private PackageManager packageManager;
  private Words2HouseAdsManager houseAdsManager;
  private Words2UserCenter userCenter;
  private PopupManager popupManager;
  private TwoButtonDialogNavigatorFactory twoButtonDialogFactory;
  private ConfirmationDialogNavigatorFactory confirmationDialogFactory;
  private ScreenshotSharingTaxonomyHelper taxonomyHelper;
  /**
   * Reads shareTargetPackages on each comparison, so sorting follows the map as last built by
   * buildShareTargets.
   */
  private Comparator<LabeledIntent> packageOrderComparator = (p1, p2) -> comparePackageOrder(p1, p2);

  /**
   * Insertion order is the preference order used for sorting; values are the analytics labels sent
   * when a target is clicked.
   */
  private Map<String, String> shareTargetPackages;

  /**
   * Set by handlePermissionRequest; while true, accepting the prompt requests read permission
   * instead of opening the chooser.
   */
  private boolean awaitingPermission = false;
  /**
   * True only while the two-button popup is open; it suppresses both listening and screenshot
   * tracking.
   */
  boolean popupShowing = false;

  private Uri screenshotUri;
  private Subscription activitySubscription;
  /**
   * Set when a target is picked and cleared once the confirmation dialog is shown.
   */
  private boolean shareConfirmationPending = false;
  /**
   * Lets the chooser-closed event tell a close after a pick from a plain close.
   */
  private boolean shareClicked = false;

  /**
   * Stays null until a Branch link succeeds; while it is empty, share intents carry no EXTRA_TEXT.
   */
  private String shareText = null;

  @Inject
  public ScreenshotSharingListener(Words2Application application, Words2UserCenter userCenter,
                                   Words2HouseAdsManager houseAdsManager,
                                   ScreenshotSharingEOSConfig eosConfig,
                                   TwoButtonDialogNavigatorFactory
                                       twoButtonDialogFactory,
                                   ConfirmationDialogNavigatorFactory
                                       confirmationDialogFactory,
                                   ScreenshotSharingTaxonomyHelper
                                       taxonomyHelper,
                                   EventBus eventBus,
                                   DialogMvpManager dialogMvpManager,
                                   PopupManager popupManager) {
    this.application = application;
    this.packageManager = application.getPackageManager();
    this.houseAdsManager = houseAdsManager;
    this.dialogMvpManager = dialogMvpManager;
    this.popupManager = popupManager;
    this.userCenter = userCenter;
    this.eventBus = eventBus;
    this.taxonomyHelper = taxonomyHelper;
    this.preferences = application.getSharedPreferences("ScreenshotSharingPreferences", Context.MODE_PRIVATE);
    this.eosConfig = eosConfig;
    this.twoButtonDialogFactory = twoButtonDialogFactory;
    this.confirmationDialogFactory = confirmationDialogFactory;

    // The map must exist before createDiscoverLink, whose result arrives asynchronously through
    // onShortUrlCreated.
    shareTargetPackages = new LinkedHashMap<>();
    createDiscoverLink();
  }

  /**
   * Ranks intents by their package's position in the map's key order, and unknown packages (-1) go
   * last. For example, with talk at 0 and twitter at position 4, talk compares as -1 and sorts
   * first. Equal positions, including two unknowns, return 0, so the stable Collections.sort keeps
   * their query order.
   */
  private int comparePackageOrder(LabeledIntent intent1, LabeledIntent intent2) {
    List<String> shareTargets = new ArrayList<>(shareTargetPackages.keySet());
    int pos1 = shareTargets.indexOf(intent1.getSourcePackage());
    int pos2 = shareTargets.indexOf(intent2.getSourcePackage());

    if (pos1 == pos2) {
      return 0;
    } else if (pos1 == -1) {
      return 1;
    } else if (pos2 == -1) {
      return -1;
    } else if (pos1 < pos2) {
      return -1;
    } else {
      return 1;
    }
  }

  /**
   * If the user id cannot be resolved, UserNotFoundException leaves userId null and the link
   * carries only channel and feature, without the discover parameters.
   */
  private void createDiscoverLink() {
    String userId = null;
    try {
      userId = String.valueOf(userCenter.getUserId());
    } catch (UserNotFoundException e) {
    }

    LinkProperties linkProperties = new LinkProperties()
        .setChannel("android")
        .setFeature("screenshot_sharing");
    if (!TextUtils.isEmpty(userId)) {
      linkProperties.addControlParameter("wf_action", "discover");
      linkProperties.addControlParameter("wf_user_id", userId);
    }

    BranchUniversalObject branchObject = new BranchUniversalObject();
    branchObject.generateShortUrl(application, linkProperties, (url, error) -> onShortUrlCreated(url, error));
  }

  /**
   * On failure shareText keeps its previous value, and the link is rebuilt only when a
   * SHARE_LINK_RETRY event arrives; each failure waits for one more such event.
   */
  private void onShortUrlCreated(String url, BranchError error) {
    if (error == null) {
      shareText = url;
    } else {
      // retry link creation once the retry event is dispatched
      eventBus.registerEvent(Event.Type.SHARE_LINK_RETRY, this);
    }
  }

  /**
   * Rebuilt on every chooser launch, so the default SMS app and the installed mail apps are
   * current. put on an existing key keeps its original position but replaces the label. For
   * example, if the default SMS package also ends up in the mail list, it stays second but is
   * labelled mail.
   */
  private void buildShareTargets() {
    shareTargetPackages.clear();

    shareTargetPackages.put("com.google.android.talk", "hangouts");

    String smsPackage = Telephony.Sms.getDefaultSmsPackage(application);
    // The containsKey check keeps the hangouts label if the default SMS app is that same package.
    if (!TextUtils.isEmpty(smsPackage) && !shareTargetPackages.containsKey(smsPackage)) {
      shareTargetPackages.put(smsPackage, "sms");
    }

    List<ResolveInfo> emailResolveInfo = queryShareActivities("message/rfc822");
    List<String> emailPackages = new ArrayList<>();
    for (ResolveInfo resolveInfo : emailResolveInfo) {
      String packageName = resolveInfo.activityInfo.packageName;
      // A substring match, so any handler of message/rfc822 whose package name contains mail is
      // treated as a mail target.
      if (packageName.equals("com.google.android.gm") || packageName.contains("mail")) {
        emailPackages.add(packageName);
      }
    }
    for (String emailPackage : emailPackages) {
      shareTargetPackages.put(emailPackage, "mail");
    }

    shareTargetPackages.put("com.twitter.android", "twitter");
    shareTargetPackages.put("com.instagram.android", "instagram");
    shareTargetPackages.put("com.facebook.katana", "facebook");
    shareTargetPackages.put("com.facebook.orca", "messenger");
  }

  @Override
  public void onScreenShotAction(Uri uri) {
    screenshotUri = uri;

    if (awaitingPermission) {
      awaitingPermission = false;
      taxonomyHelper.trackPopupNotifications("photo_enablement", "yes");
      launchShareChooser();
    } else {
      surfaceScreenshotPrompt();
    }
  }

  @Override
  public void trackScreenshotAction() {
    if (!popupShowing) {
      boolean onCooldown = !isCooldownElapsed();
      taxonomyHelper.trackScreenshotTaken(onCooldown);
    }
  }

  @Override
  public boolean shouldListenToScreenshotAction() {
    return !popupShowing
        && isCooldownElapsed()
        && !application.isShowingInterstitial()
        && !houseAdsManager.isAdShowing();
  }

  /**
   * A value of -1 means no cooldown was ever started, and a cooldown of zero or less disables it.
   * The product is computed as a long because SECOND_IN_MILLIS is a long. Example: with 3600
   * seconds and a start at T, the check is still false at T+3,600,000 ms and becomes true one
   * millisecond later, because the comparison is strict.
   */
  private boolean isCooldownElapsed() {
    long lastSuccessfulAttempt = preferences.getLong("ScreenshotSharingCooldown", -1);
    int cooldownDeltaSeconds = eosConfig.getCooldownSeconds();
    return lastSuccessfulAttempt == -1
        || cooldownDeltaSeconds <= 0
        || ((System.currentTimeMillis() - lastSuccessfulAttempt) > (cooldownDeltaSeconds * DateUtils.SECOND_IN_MILLIS));
  }

  @Override
  public void onPermissionDenied() {
    awaitingPermission = false;
    taxonomyHelper.trackPopupNotifications("photo_enablement", "no");
    startCooldown();
  }

  @Override
  public boolean requestPermissionImmediately() {
    return false;
  }

  @Override
  public void handlePermissionRequest() {
    awaitingPermission = true;
    surfaceScreenshotPrompt();
  }

  /**
   * Inline surfacing takes precedence over the popup. With neither configured, or with no live
   * foreground activity, nothing is shown and no cooldown starts.
   */
  private void surfaceScreenshotPrompt() {
    if (getForegroundActivity() == null) {
      return;
    }

    if (eosConfig.isSurfacingInline()) {
      showInlineNotification();
    } else if (eosConfig.isSurfacingPopup()) {
      showPopupDialog();
    }
  }

  private void showInlineNotification() {
    // Skipped entirely while another popup is up, without starting a cooldown.
    if (popupManager.isShowingPopup() || dialogMvpManager.isShowingPopup()) {
      return;
    }

    Words2InlineNotification notification =
        Words2InlineNotification
            .makeInlineNotif(getForegroundActivity(), null,
                             BitmapFactory.decodeResource(application.getResources(),
                                                          R.drawable.icon_share_notif),
                             application.getString(R.string.screenshot_sharing_title),
                             application
                                 .getString(R.string.screenshot_sharing_inline_subtitle),
                             null, Words2Config.getInlineNotifShowDuration(),
                             (view) -> onInlineNotificationAccepted(view),
                             (view) -> onInlineNotificationDismissed(view));
    // The visual listener holds this object only weakly and starts the cooldown when the
    // notification hides.
    notification.setVisualListener(new ScreenshotSharingListener.VisualListener(this));
    notification.setZTrackParameters("screenshot_sharing", null, null);
    notification.show();
  }

  private void onInlineNotificationAccepted(View view) {
    proceedWithShare();
  }

  /**
   * The hidden callback also starts the cooldown, so the timestamp may be written twice; the later
   * write wins.
   */
  private void onInlineNotificationDismissed(View view) {
    startCooldown();
  }

  private void showPopupDialog() {
    taxonomyHelper.trackPopupNotifications("screenshot_sharing", "viewed");
    TwoButtonDialogNavigator.Data data = TwoButtonDialogNavigator.Data.builder()
        .setTitle(R.string.screenshot_sharing_title)
        .setSubtitle(R.string.screenshot_sharing_popup_subtitle)
        .setPositiveTitle(R.string.screenshot_sharing_popup_positive_title)
        .setNegativeTitle(R.string.screenshot_sharing_popup_negative_title)
        .setCallback((b) -> onPopupResult(b))
        .setOnCancelListener((dialogInterface) -> onPopupCancelled(dialogInterface))
        .build();

    // Set before the dialog executes, so shouldListenToScreenshotAction returns false while it is
    // open.
    popupShowing = true;
    twoButtonDialogFactory.create((com.meldelix.wwf3.common.Words2UXBaseActivity) getForegroundActivity()).execute(data);
  }

  private void onPopupResult(final Boolean accepted) {
    this.popupShowing = false;
    if (accepted) {
      proceedWithShare();
      taxonomyHelper.trackPopupNotifications("screenshot_sharing", "yes");
    } else {
      startCooldown();
      taxonomyHelper.trackPopupNotifications("screenshot_sharing", "no");
    }
  }

  /**
   * Unlike a negative answer, cancelling starts no cooldown and tracks nothing.
   */
  private void onPopupCancelled(final DialogInterface dialogInterface) {
    this.popupShowing = false;
  }

  private void proceedWithShare() {
    if (awaitingPermission) {
      W2ComponentProvider.get().provideScreenshotManager().requestReadPermission();
    } else {
      launchShareChooser();
    }
  }

  private void startCooldown() {
    // apply writes asynchronously, but isCooldownElapsed reads the new value from the same
    // preferences object.
    preferences.edit().putLong("ScreenshotSharingCooldown", System.currentTimeMillis()).apply();
  }

  private void launchShareChooser() {
    Words2UXBaseActivity foregroundActivity = getForegroundActivity();
    if (foregroundActivity == null) {
      return;
    }

    List<ResolveInfo> commonLaunchers = queryShareActivities("image/*");
    List<LabeledIntent> intentList = new ArrayList<>();

    if (!ListUtils.isEmpty(commonLaunchers)) {
      buildShareTargets();
      Set<String> shareTargets = shareTargetPackages.keySet();

      for (ResolveInfo res : commonLaunchers) {
        String packageName = res.activityInfo.packageName;

        if (shareTargets.contains(packageName)) {
          Intent launchIntent = new Intent(Intent.ACTION_SEND);
          launchIntent.setType("image/*");
          launchIntent.setComponent(new ComponentName(packageName, res.activityInfo.name));

          if (!TextUtils.isEmpty(shareText)) {
            launchIntent.putExtra(Intent.EXTRA_TEXT, shareText);
          }

          launchIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
          // The grant flags let the chosen app open screenshotUri.
          launchIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
          launchIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
          launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

          intentList.add(new LabeledIntent(launchIntent, packageName, res.loadLabel(packageManager), res.icon));
        }
      }

      if (!ListUtils.isEmpty(intentList)) {
        Collections.sort(intentList, packageOrderComparator);
        // the chosen share target is reported back through this broadcast
        Intent intent = new Intent(application, ScreenshotShareBroadcastReceiver.class);
        // FLAG_CANCEL_CURRENT replaces any earlier pending broadcast with request code 0, so only
        // the latest chooser reports back.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(application, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);

        // Both registrations happen before launch, and each handler deregisters itself on its
        // first dispatch.
        eventBus.registerEvent(Event.Type.SCREENSHOT_SHARE_TARGET_SELECTED, this);
        eventBus.registerEvent(Event.Type.SCREENSHOT_SHARE_DIALOG_CLOSED, this);
        // Reset so that a close without a pick in this session is tracked as closed.
        shareClicked = false;
        taxonomyHelper.trackNativeShareDialog("viewed", null);

        Intent shareChooser = Intent.createChooser(intentList.remove(intentList.size() - 1),
            application.getString(R.string.screenshot_sharing_title), pendingIntent.getIntentSender());
        if (!ListUtils.isEmpty(intentList)) {
          shareChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentList.toArray(new LabeledIntent[intentList.size()]));
        }

        foregroundActivity.startActivityForResult(shareChooser, 1);
      }
    }
  }

  private List<ResolveInfo> queryShareActivities(String mimeType) {
    final Intent findAppsIntent = new Intent(Intent.ACTION_SEND).setType(mimeType);
    return packageManager.queryIntentActivities(findAppsIntent, 0);
  }

  @Override
  public void onEventDispatched(Event event) {
    switch (event.getEventType()) {
      case SCREENSHOT_SHARE_TARGET_SELECTED:
        // Events without a parameter leave the registration in place. An empty target deregisters
        // but tracks nothing, and shareClicked stays false.
        if (event instanceof ParametizedEvent) {
          eventBus.deregisterEvent(Event.Type.SCREENSHOT_SHARE_TARGET_SELECTED, this);
          String shareTarget = (String) ((ParametizedEvent) event).getParamObject();

          if (!TextUtils.isEmpty(shareTarget)) {
            shareConfirmationPending = true;
            shareClicked = true;
            // The label is null when the picked package is not in the map.
            taxonomyHelper.trackNativeShareDialog("clicked", shareTargetPackages.get(shareTarget));
            // Only one subscription exists at a time; a second pick before it fires reuses it.
            if (activitySubscription == null) {
              activitySubscription = application.getCurrentActivityObservable()
                  .subscribe(activity -> showConfirmationIfSent(activity));
            }
          }
        }
        break;

      case SCREENSHOT_SHARE_DIALOG_CLOSED:
        eventBus.deregisterEvent(Event.Type.SCREENSHOT_SHARE_DIALOG_CLOSED, this);
        // A close that follows a pick is not reported as closed.
        if (!shareClicked) {
          taxonomyHelper.trackNativeShareDialog("closed", null);
        }
        break;

      case SHARE_LINK_RETRY:
        eventBus.deregisterEvent(Event.Type.SHARE_LINK_RETRY, this);
        createDiscoverLink();
        break;
    }
  }

  /**
   * Ignores emissions with a null or finishing activity. The first live activity while a
   * confirmation is pending ends the subscription and shows the dialog once.
   */
  private void showConfirmationIfSent(Words2UXBaseActivity activity) {
    if (activity != null && !activity.isFinishing() && shareConfirmationPending) {
      activitySubscription.unsubscribe();
      activitySubscription = null;
      shareConfirmationPending = false;
      taxonomyHelper.trackPopupNotifications("screenshot_sharing", "sent");

      ConfirmationDialogNavigator.Data data = ConfirmationDialogNavigator.Data.builder()
          .setTitle(R.string.screenshot_sharing_confirmation_title)
          .setSubtitle(R.string.screenshot_sharing_confirmation_subtitle)
          .setButtonText(R.string.screenshot_sharing_confirmation_button_text)
          .setShowCheckMark(true)
          .build();
      confirmationDialogFactory.create((com.meldelix.wwf3.common.Words2UXBaseActivity) activity).execute(data);
    }
  }

  /**
   * Returns null when there is no current activity or it is finishing; callers then show nothing.
   */
  private Words2UXBaseActivity getForegroundActivity() {
    Words2UXBaseActivity activity = application.getCurrentActivity();

    if (activity != null && !activity.isFinishing()) {
      return activity;
    }
    return null;
  }

  /**
   * Forwards the notification's hide to startCooldown only while the listener is still reachable.
   */
  static class VisualListener implements Words2InlineNotification.InlineNotificationVisualListener {

    private WeakReference<ScreenshotSharingListener> screenshotListenerRef;

    VisualListener(ScreenshotSharingListener screenshotSharingListener) {
      this.screenshotListenerRef = new WeakReference<ScreenshotSharingListener>(screenshotSharingListener);
    }

    @Override
    public void onInlineNotificationShown() {
    }

    @Override
    public void onInlineNotificationHidden() {
      ScreenshotSharingListener listener = screenshotListenerRef.get();
      if (listener != null) {
        listener.startCooldown();
      }
    }
  }
}
