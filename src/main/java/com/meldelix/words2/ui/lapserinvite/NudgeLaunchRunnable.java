/*
 * Launches the share action for the option held in the manager's nudgeType. Each case first
 * records a click in analytics. Then, only if a current activity exists, it builds an intent
 * carrying the invite text and starts it. SMS opens the SMS composer with the text in an sms_body
 * extra. FBMESSENGER, FBREQUEST and WHATSAPP send plain text to one fixed package each. The text
 * is always the same string resource, formatted with a per-channel link from Words2Config.
 */
package com.meldelix.words2.ui.lapserinvite;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.wwf2.free.R;

final class NudgeLaunchRunnable implements Runnable {
  /**
   * Shared singleton whose nudgeType, createType, opponent and gameId this class reads;
   * trackClicked dereferences opponent, so shouldShowDialog must have stored one first.
   */
  final W2LapserInviteManager manager;

  NudgeLaunchRunnable(W2LapserInviteManager manager) {
    this.manager = manager;
  }

  @Override
  public final void run() {
    Activity activity;
    Intent intent;

    switch (manager.nudgeType) {
      case SMS:
        // The click is recorded before the activity check, so it counts even when no activity is
        // in the foreground and nothing launches.
        manager.trackClicked(W2LapserInviteManager.W2LapserInviteNudgeType.SMS.getText());
        activity = manager.application.getCurrentActivity();
        if (activity != null) {
          // An empty smsto: URI leaves the recipient blank for the user to choose.
          intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
          intent.putExtra("sms_body", activity.getString(R.string.lapser_invite_sms_text, Words2Config.getLapserInviteSmsUrl()));

          activity.startActivity(intent);
        }
        break;
      case FBMESSENGER:
        manager.trackClicked(W2LapserInviteManager.W2LapserInviteNudgeType.FBMESSENGER.getText());
        activity = manager.application.getCurrentActivity();
        if (activity != null) {
          intent = new Intent(Intent.ACTION_SEND);
          intent.setPackage("com.facebook.orca");
          intent.setType("text/plain");
          intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.lapser_invite_sms_text, Words2Config.getLapserInviteFbMessengerUrl()));

          // Request code 1 is used for both the FBMESSENGER and FBREQUEST launches.
          activity.startActivityForResult(intent, 1);
        }
        break;
      case FBREQUEST:
        manager.trackClicked(W2LapserInviteManager.W2LapserInviteNudgeType.FBREQUEST.getText());

        activity = manager.application.getCurrentActivity();
        if (activity != null) {
          intent = new Intent(Intent.ACTION_SEND);
          intent.setPackage("com.facebook.katana");
          intent.setType("text/plain");
          intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.lapser_invite_sms_text, Words2Config.getLapserInviteFbMessengerUrl()));

          activity.startActivityForResult(intent, 1);
        }
        break;
      case WHATSAPP:
        manager.trackClicked(W2LapserInviteManager.W2LapserInviteNudgeType.WHATSAPP.getText());

        activity = manager.application.getCurrentActivity();
        if (activity != null) {
          Uri uri = Uri.parse("smsto:");
          intent = new Intent(Intent.ACTION_SEND, uri);
          // setType clears the smsto: data passed to the constructor, so this intent resolves by
          // MIME type and the com.whatsapp package alone.
          intent.setType("text/plain");
          intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.lapser_invite_sms_text, Words2Config.getLapserInviteWhatsAppUrl()));
          intent.setPackage("com.whatsapp");

          activity.startActivity(intent);
        }
        break;
      default:
        // Only reachable for a constant without a case above; each of the four current constants
        // has one.
        Log.e(W2LapserInviteManager.TAG, "Requesting an enum that isnt setup yet");
        break;
    }
  }
}
