/*
 * Maps ActivityIdentifier values to the Activity classes that implement them. The constructor
 * registers Login and Launch. setActivityClass adds or replaces entries. getActivityClass throws
 * IllegalArgumentException for a null identifier or one with no class set.
 */
package com.meldelix.wwf3;

import android.app.Activity;

import com.meldelix.wwf3.auth.ui.Words2AuthActivity;
import com.meldelix.words2.launch.ui.Words2LaunchActivity;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class ActivityManager extends com.meldelix.words2.ActivityManager {
    public enum ActivityIdentifier {
        Login,
        Launch,
        SubscriptionsSettings,
        GameList,
        ADMIN_PREFERENCES
    }

    // Made on first use: the words2 constructor runs onRegisterActivities before this class's
    // field initializers would.
    private Map<ActivityIdentifier, Class<? extends Activity>> activityClasses;

    @Inject
    public ActivityManager() {
        // put replaces existing entries, so running registration again leaves the same two entries
        // rather than duplicates.
        this.onRegisterActivities();
    }

    protected void onRegisterActivities() {
        this.setActivityClass(ActivityIdentifier.Login, Words2AuthActivity.class);
        this.setActivityClass(ActivityIdentifier.Launch, Words2LaunchActivity.class);
    }

    public Class<? extends Activity> getActivityClass(ActivityIdentifier activityIdentifier)
            throws IllegalArgumentException {
        if (activityIdentifier == null) {
            throw new IllegalArgumentException();
        }
        // With only the registrations shown, Login and Launch resolve; GameList, for example,
        // throws until a class is set for it.
        Class<? extends Activity> activityClass = activityClasses == null ? null : activityClasses.get(activityIdentifier);
        if (activityClass == null) {
            throw new IllegalArgumentException();
        }
        return activityClass;
    }

    public void setActivityClass(ActivityIdentifier activityIdentifier, Class<? extends Activity> activityClass)
            throws IllegalArgumentException {
        if (activityIdentifier == null) {
            throw new IllegalArgumentException();
        } else if (activityClass == null) {
            throw new IllegalArgumentException();
        }
        if (activityClasses == null) {
            activityClasses = new HashMap<ActivityIdentifier, Class<? extends Activity>>();
        }
        activityClasses.put(activityIdentifier, activityClass);
    }
}
