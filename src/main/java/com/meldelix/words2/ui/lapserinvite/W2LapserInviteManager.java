/*
 * Decides whether to offer the invite dialog when a turn game's opponent has lapsed, and supplies
 * up to four share options for it. Remote config arrives with the EOS_ASSIGN_SUCCEEDED event,
 * which sets the on/off flag, the four slot choices and the lapse threshold, then stops listening.
 * logout restores the defaults and listens again. When enabled, shouldShowDialog stores
 * createType, gameId and opponent, which showLapserInviteDialog and trackClicked later read for
 * analytics, so it must run first. A slot yields an option label only if the device can use that
 * option; otherwise it yields 0.
 */
package com.meldelix.words2.ui.lapserinvite;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.telephony.TelephonyManager;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpPresenter;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class W2LapserInviteManager implements EventBus.IEventHandler {
  static String TAG = W2LapserInviteManager.class.getSimpleName();

  private EOSManager eosManager;
  private EventBus eventBus;
  private FacebookManager facebookManager;
  private Words2UserCenter userCenter;
  Words2ZTrackHelper trackHelper;
  Words2Application application;

  /**
   * Slots hold enum ordinals, or -1 for an empty slot; before any config or logout they are all 0,
   * which is SMS.
   */
  int firstNudgeSlot;
  int secondNudgeSlot;
  int thirdNudgeSlot;
  int fourthNudgeSlot;
  /**
   * False until config turns it on, so shouldShowDialog returns false before the first config
   * event.
   */
  private boolean showDialog;
  private int lapserEligibilityDays;

  String createType;
  User opponent;
  long gameId;
  /**
   * Read by NudgeLaunchRunnable to choose which share intent to launch.
   */
  W2LapserInviteNudgeType nudgeType;

  /**
   * Matches the config string against enum names ignoring case, e.g. "whatsapp" gives WHATSAPP's
   * ordinal 3; null, or an unknown name such as "email", falls back to defaultValue.
   */
  private static int parseNudgeSlot(String nudgeType, int defaultValue) {
    if (nudgeType != null) {
      try {
        return W2LapserInviteNudgeType.valueOf(nudgeType.toUpperCase()).ordinal();
      } catch (IllegalArgumentException exception) {
        return defaultValue;
      }
    }
    return defaultValue;
  }

  @Inject
  public W2LapserInviteManager(Words2Application app,
                               Words2UserCenter userCenter,
                               EventBus eventBus,
                               Words2ZTrackHelper trackHelper,
                               EOSManager eosManager,
                               FacebookManager facebookManager) {
    this.application = app;
    this.userCenter = userCenter;
    this.trackHelper = trackHelper;
    this.eosManager = eosManager;
    this.eventBus = eventBus;
    this.facebookManager = facebookManager;

    // Listens for one config assignment; onEventDispatched unregisters after handling it.
    this.eventBus.registerEvent(new Event.Type[]{Event.Type.EOS_ASSIGN_SUCCEEDED}, this);
  }

  /**
   * Returns true only when the dialog is enabled, the opponent is found, has been away at least
   * lapserEligibilityDays, has at most one active game with this user, and at least one slot has a
   * usable option; every false path records a not_shown event.
   */
  public boolean shouldShowDialog(Game turnGame) {
    createType = turnGame.getCreateTypeString();
    gameId = turnGame.getGameId();
    // Check if it's enabled and the opponent is a lapser
    if (!this.showDialog) {
      trackNotShown(createType);
    } else {
      try {
        // If getUser throws, opponent keeps whatever value it held before.
        opponent = userCenter.getUser(turnGame.getOpponentId());

        // With the default threshold of 30, an opponent last seen 29 days ago is not shown the
        // dialog, while one at 30 days passes this check.
        if (this.userCenter.getLastPlayedDays(opponent.getUserId()) < lapserEligibilityDays) {
          trackNotShown(createType);
        } else if (this.application.getGameCenter().getNumberOfActiveGamesWithUser(opponent.getUserId()) > 1) {
          // If we have a game currently active already with this opponent
          trackNotShown(createType);
        } else if (getNudgeTextResource(firstNudgeSlot) != 0
            || getNudgeTextResource(secondNudgeSlot) != 0
            || getNudgeTextResource(thirdNudgeSlot) != 0
            || getNudgeTextResource(fourthNudgeSlot) != 0) {
          return true;
        } else {
          trackNotShown(createType);
        }
      } catch (UserNotFoundException exception) {
        trackNotShown(createType);
      }
    }

    return false;
  }

  private void trackNotShown(String createType) {
    this.trackHelper.countLapserInviteUX(createType, "not_shown", null, null, null);
  }

  public void showLapserInviteDialog(final AppModelCallback<Void> callback) {
    W2LapserInviteDialogPresenter dialog = new W2LapserInviteDialogPresenter(new DialogMvpPresenter.DialogResultCallback<Integer>() {
      @Override
      public void onComplete(Integer response) {
        // The dialog's slot selection has already set nudgeType, which NudgeLaunchRunnable
        // launches.
        callback.onComplete(null);
      }
    });

    StringBuilder nudges = new StringBuilder();
    // Joins the labels of usable options in slot order with no separator and skips 0 entries, so
    // the view event records which options were offered.
    for (int text : getNudgeTextResources()) {
      if (text != 0) {
        nudges.append(application.getString(text));
      }
    }

    // Dereferences opponent, so shouldShowDialog must have stored one first.
    this.trackHelper.countLapserInviteUX(this.createType, "view", nudges.toString(),
        String.valueOf(opponent.getUserId()), String.valueOf(gameId));

    dialog.setAutoDismissWhenOffline(true);
    dialog.show(this.application.getCurrentActivity());
  }

  /**
   * Maps a slot ordinal to its option's label resource when the device can use it, else 0; -1 or
   * any out-of-range slot also gives 0. WHATSAPP needs the package installed, FBMESSENGER and SMS
   * need an activity that resolves the intent, SMS also needs a SIM operator of three or more
   * characters, and FBREQUEST also needs a valid session and an opponent with a positive
   * getFacebookId().
   */
  @StringRes
  private int getNudgeTextResource(int slot) {
    if (slot >= 0 && slot < W2LapserInviteNudgeType.values().length) {
      int fallback = 0;
      switch(W2LapserInviteNudgeType.values()[slot]) {
      case WHATSAPP:
        return this.isWhatsAppInstalled() ? W2LapserInviteNudgeType.WHATSAPP.getText() : fallback;
      case FBMESSENGER:
        Intent messengerIntent = new Intent(Intent.ACTION_SEND);
        messengerIntent.setPackage("com.facebook.orca");
        messengerIntent.setType("text/plain");

        return this.canHandleIntent(messengerIntent) ? W2LapserInviteNudgeType.FBMESSENGER.getText() : fallback;
      case SMS:
        TelephonyManager phoneManager = (TelephonyManager) application.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        String carrierName = phoneManager.getSimOperator();
        // No usable SIM operator means no SMS option
        if (carrierName == null || carrierName.length() < 3) {
          return fallback;
        }

        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        // Extras play no part in intent resolution, so the check below depends on the action and
        // the smsto: scheme.
        intent.putExtra("sms_body", application.getString(R.string.lapser_invite_sms_text, Words2Config.getLapserInviteSmsUrl()));

        return this.canHandleIntent(intent) ? W2LapserInviteNudgeType.SMS.getText() : fallback;
      case FBREQUEST:
        Intent fbIntent = new Intent(Intent.ACTION_SEND);
        fbIntent.setPackage("com.facebook.katana");
        fbIntent.setType("text/plain");

        return this.canHandleIntent(fbIntent) && facebookManager.isSessionValid()
            && opponent != null && opponent.getFacebookId() > 0 ? W2LapserInviteNudgeType.FBREQUEST.getText() : fallback;
      }
    }

    return 0;
  }

  /**
   * Always four entries in slot order, with 0 for an unusable option.
   */
  final List<Integer> getNudgeTextResources() {
    List<Integer> nudges = new ArrayList<>();
    nudges.add(getNudgeTextResource(firstNudgeSlot));
    nudges.add(getNudgeTextResource(secondNudgeSlot));
    nudges.add(getNudgeTextResource(thirdNudgeSlot));
    nudges.add(getNudgeTextResource(fourthNudgeSlot));

    return nudges;
  }

  @DrawableRes
  static int getNudgeIconResource(int slot) {
    return slot < 0 ? 0 : W2LapserInviteNudgeType.values()[slot].getResource();
  }

  /**
   * The label resource is resolved to its display text before it is logged; opponent and
   * createType come from shouldShowDialog.
   */
  final void trackClicked(int stringRes) {
    this.trackHelper.countLapserInviteUX(this.createType, "clicked",
        application.getString(stringRes), String.valueOf(opponent.getUserId()), String.valueOf(gameId));
  }

  private boolean isWhatsAppInstalled() {
    try {
      // Only whether the lookup throws matters; the returned info is ignored.
      this.application.getPackageManager().getPackageInfo("com.whatsapp", 0);
      return true;
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }

  private boolean canHandleIntent(Intent intent) {
    // True when at least one activity can resolve the intent.
    return !ListUtils.isEmpty(this.application.getPackageManager().queryIntentActivities(intent, 0));
  }

  @Override
  public void onEventDispatched(Event e) {
    Optimization lapserInviteEos;

    switch (e.getEventType()) {
      case EOS_ASSIGN_SUCCEEDED:
        lapserInviteEos = eosManager.getOptimization("wwf2_lapser_create_invite");

        if (lapserInviteEos != null) {
          // With this default, a missing show_dialog variable leaves the dialog off.
          showDialog = lapserInviteEos.getVariable("show_dialog", false);
          firstNudgeSlot = W2LapserInviteManager.parseNudgeSlot(lapserInviteEos.getVariable("first_nudge_slot"), W2LapserInviteNudgeType.SMS.ordinal());
          secondNudgeSlot = W2LapserInviteManager.parseNudgeSlot(lapserInviteEos.getVariable("second_nudge_slot"), W2LapserInviteNudgeType.FBMESSENGER.ordinal());
          thirdNudgeSlot = W2LapserInviteManager.parseNudgeSlot(lapserInviteEos.getVariable("third_nudge_slot"), W2LapserInviteNudgeType.FBREQUEST.ordinal());
          // The fourth slot defaults to -1, so it is empty unless config names a type.
          fourthNudgeSlot = W2LapserInviteManager.parseNudgeSlot(lapserInviteEos.getVariable("fourth_nudge_slot"), -1);
          lapserEligibilityDays = lapserInviteEos.getVariable("lapser_eligibility_days", 30);
        }

        // Unregisters even when the optimization is missing, so config is applied at most once
        // until logout registers again; fields then keep their previous values.
        eventBus.deregisterEvent(Event.Type.EOS_ASSIGN_SUCCEEDED, this);
        break;
      default:
        break;
    }
  }

  /**
   * Restores the same defaults the config event uses and registers again, so the next assignment
   * is applied for the next session.
   */
  public void logout() {
    eventBus.registerEvent(new Event.Type[]{Event.Type.EOS_ASSIGN_SUCCEEDED}, this);
    showDialog = false;
    firstNudgeSlot = W2LapserInviteNudgeType.SMS.ordinal();
    secondNudgeSlot = W2LapserInviteNudgeType.FBMESSENGER.ordinal();
    thirdNudgeSlot = W2LapserInviteNudgeType.FBREQUEST.ordinal();
    fourthNudgeSlot = -1;
    lapserEligibilityDays = 30;
  }

  /**
   * Slots store these ordinals and config names parse to them, so reordering the constants changes
   * what stored slot numbers and the default slots mean.
   */
  enum W2LapserInviteNudgeType {
    SMS(R.string.lapser_invite_type_sms, R.drawable.icon_sms_invite),
    FBMESSENGER(R.string.lapser_invite_type_messenger, R.drawable.icon_messenger_invite),
    FBREQUEST(R.string.lapser_invite_type_fb_request, R.drawable.icon_facebook_invite),
    WHATSAPP(R.string.lapser_invite_type_whatsapp, R.drawable.icon_whatsapp_invite);
    @StringRes private int mText;
    @DrawableRes private int mResource;

    W2LapserInviteNudgeType(@StringRes int text, @DrawableRes int resource) {
      mText = text;
      mResource = resource;
    }

    public final int getText() {
      return mText;
    }

    public final int getResource() {
      return mResource;
    }
  }
}
