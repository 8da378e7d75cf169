/*
 * Starts a co-op game for a given CoopParty: execute installs a CoopGameManager for that party in
 * the shared GameCenter, then moves the UI to the game. A current Words2UXActivity is told
 * directly through onGameStarted, while any other activity launches the screen registered for
 * ActivityIdentifier.GameList with two boolean extras. The static helpers wrap Intent.addFlags,
 * Intent.putExtra and startActivity, each writing a debug log line and handling a null intent
 * themselves.
 */
package com.meldelix.wwf3.coop.ui;

import com.meldelix.wwf3.ActivityManager;
import android.content.Context;
import android.content.Intent;

import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.internal.partials.AdjustCameraBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf3.ActivityManager.ActivityIdentifier;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.Words2UXActivity;
import com.meldelix.words2.navigators.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.wwf3.coop.data.CoopParty;

import javax.inject.Inject;

public class CoopGameNavigator extends BaseNavigator<CoopParty> {

    private GameCenter mGameCenter;

    @Inject
    public CoopGameNavigator(com.meldelix.words2.ui.common.Words2UXBaseActivity fromActivity,
                             GameCenter gameCenter) {
        super(fromActivity);
        mGameCenter = gameCenter;
    }

    @Override
    public void execute(CoopParty party) {
        Words2UXBaseActivity activity = getActivity();

        // The manager is replaced before the activity check, so it changes even when no activity
        // is available and no screen change follows.
        mGameCenter.setCurrentGameManager(new CoopGameManager(party));

        if (activity != null) {
            if (activity instanceof Words2UXActivity) {
                ((Words2UXActivity) activity).onGameStarted();
            } else {
                Intent gameIntent = new Intent(activity, ((ActivityManager) Words2Application.getInstance().getActivityManager()).getActivityClass(ActivityIdentifier.GameList));
                // Intent.addFlags changes the intent in place, so the ignored return value loses
                // nothing; CLEAR_TOP with SINGLE_TOP removes activities above an existing game
                // list instance and delivers this intent to it instead of creating another.
                safedk_Intent_addFlags_0e74ef143ff6b4db2d2ac3ec8bd8b4df(gameIntent, Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP
                        | Intent.FLAG_ACTIVITY_NEW_TASK);
                // Both extras are set to true so the receiving screen can tell it was reached from
                // this navigator for a co-op game.
                safedk_Intent_putExtra_953d7b916bcb76133b3109abc28b3fc0(gameIntent, "FROM_GAME_NAVIGATOR", true);
                safedk_Intent_putExtra_953d7b916bcb76133b3109abc28b3fc0(gameIntent, "IS_COOP_GAME", true);
                safedk_Words2UXBaseActivity_startActivity_6678f27fa27e89c9e758a005da4accf2(activity, gameIntent);
            }
        }
    }

    public static Intent safedk_Intent_addFlags_0e74ef143ff6b4db2d2ac3ec8bd8b4df(Intent intent, int flags) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->addFlags(I)Landroid/content/Intent;");
        // On a null intent, the object from DexBridge.generateEmptyObject is returned instead of
        // calling addFlags on null.
        if (intent == null) {
            return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return intent.addFlags(flags);
    }

    public static Intent safedk_Intent_putExtra_953d7b916bcb76133b3109abc28b3fc0(Intent intent, String name, boolean value) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->putExtra(Ljava/lang/String;Z)Landroid/content/Intent;");
        if (intent == null) {
            return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return intent.putExtra(name, value);
    }

    public static void safedk_Words2UXBaseActivity_startActivity_6678f27fa27e89c9e758a005da4accf2(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/meldelix/words2/common/Words2UXBaseActivity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        // The intent first goes to BrandSafetyUtils.detectAdClick with the "com.adjust" tag, then
        // is started through AdjustCameraBridge against the given context; a null intent returned
        // above starts nothing.
        BrandSafetyUtils.detectAdClick(intent, "com.adjust");
        AdjustCameraBridge.activityStartActivity(context, intent);
    }
}
