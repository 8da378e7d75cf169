/*
 * Brings the user to the main UX screen, optionally on a given page. If a Words2UXActivity already
 * shows its main UI, execute only switches that activity's page. Otherwise it starts the activity
 * with an Intent carrying the page and a show-main-UI flag. The static helpers wrap Intent calls
 * with a log line and a null check, and startActivitySafely routes the launch through
 * BrandSafetyUtils and AdjustCameraBridge.
 */
package com.meldelix.words2;

import android.content.Context;
import android.content.Intent;
import com.meldelix.wwf3.Words2UXActivity;

import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.internal.partials.AdjustCameraBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.navigators.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;

import java.io.Serializable;

import javax.inject.Inject;

public class Words2UXActivityNavigator extends BaseNavigator<Integer> {
    @Inject
    public Words2UXActivityNavigator(com.meldelix.words2.ui.common.Words2UXBaseActivity words2UXBaseActivity) {
        super(words2UXBaseActivity);
    }

    @Override // com.meldelix.words2.base.navigator.BaseNavigator
    public void execute(Integer page) {
        Words2UXActivity words2UXActivity;
        Words2UXBaseActivity activity = getActivity();
        // Without an activity there is nothing to navigate from, so the call does nothing.
        if (activity == null) {
            return;
        }
        // When the main UI is already showing, only the page changes and no new activity starts; a
        // null page leaves the screen as it is.
        if ((activity instanceof Words2UXActivity) && (words2UXActivity = (Words2UXActivity) activity).isMainUIVisible()) {
            if (page != null) {
                words2UXActivity.setPage(page.intValue(), true);
                return;
            }
            return;
        }
        // The target class is looked up through the activity manager by identifier rather than
        // named directly here.
        Intent intent = new Intent(activity, Words2Application.getInstance().getActivityManager().getActivityClass(ActivityManager.ActivityIdentifier.WORDS2_UX));
        // CLEAR_TOP with SINGLE_TOP reuses an existing instance and finishes the activities above
        // it instead of stacking another copy; NEW_TASK permits the launch from this context.
        addFlagsSafely(intent, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (page != null) {
            // The page is stored as a Serializable Integer under PAGE_TO_SHOW; with a null page
            // the key is simply absent.
            putSerializableExtraSafely(intent, "PAGE_TO_SHOW", page);
        }
        // SHOW_MAIN_UI is set to true on this path whether or not a page was given.
        putBooleanExtraSafely(intent, "SHOW_MAIN_UI", true);
        startActivitySafely(activity, intent);
    }

    // Instrumented Intent.addFlags; a null intent yields an empty placeholder Intent
    public static Intent addFlagsSafely(Intent intent, int flags) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->addFlags(I)Landroid/content/Intent;");
        // A null input returns a placeholder from DexBridge instead of throwing. execute ignores
        // the return value and keeps using the Intent it created.
        if (intent == null) {
            return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return intent.addFlags(flags);
    }

    public static Intent putBooleanExtraSafely(Intent intent, String name, boolean value) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->putExtra(Ljava/lang/String;Z)Landroid/content/Intent;");
        if (intent == null) {
            return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return intent.putExtra(name, value);
    }

    public static Intent putSerializableExtraSafely(Intent intent, String name, Serializable value) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->putExtra(Ljava/lang/String;Ljava/io/Serializable;)Landroid/content/Intent;");
        if (intent == null) {
            return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return intent.putExtra(name, value);
    }

    // Instrumented startActivity; does nothing for a null intent
    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/meldelix/words2/common/Words2UXBaseActivity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "com.adjust");
        AdjustCameraBridge.activityStartActivity(context, intent);
    }
}
