package com.meldelix.words2;

import android.app.Activity;

import com.meldelix.wwf3.auth.ui.Words2AuthActivity;
import com.meldelix.words2.launch.ui.Words2LaunchActivity;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class ActivityManager {
    /**
     * The screens the app can open by role rather than by class.
     */
    public enum ActivityIdentifier {
        AUTH,
        LAUNCH,
        MAIN,
        GameList,
        DASHBOARD,
        WORDS,
        WOTD,
        ADMIN_PREFERENCES,
        NOTIFICATION_TARGET,
        ACTIVITY_CONVERSATION_VIEW,
        POST_LOGOUT,
        WORDS2_UX,
        WORDS2_UX_ACTIVITY
    }

    /**
     * Field initialisers run before the constructor body, so the map exists when
     * onRegisterActivities fills it.
     */
    private final Map<ActivityIdentifier, Class<? extends Activity>> activityClasses = new HashMap<ActivityIdentifier, Class<? extends Activity>>();

    @Inject
    public ActivityManager() {
        // Allow the subclasses to register their own activity overrides.
        this.onRegisterActivities();
    }

    /**
     * This method gets used when construction to allow the subclasses to register their own default activities.
     */
    protected void onRegisterActivities() {
        this.setActivityClass(ActivityIdentifier.AUTH, Words2AuthActivity.class);
        this.setActivityClass(ActivityIdentifier.LAUNCH, Words2LaunchActivity.class);
    }

    /**
     * Will return the Activity class registered for the activity type given. Throws an IllegalArgumentException
     * if the type is null or no class has been registered for it.
     */
    public Class<? extends Activity> getActivityClass(ActivityIdentifier activityIdentifier) throws IllegalArgumentException {

        if (activityIdentifier == null)
            throw new IllegalArgumentException();

        Class<? extends Activity> activityClass = this.activityClasses.get(activityIdentifier);
        if (activityClass == null)
            throw new IllegalArgumentException();

        return activityClass;
    }

    public void setActivityClass(ActivityIdentifier activityIdentifier, Class<? extends Activity> activityClass) throws IllegalArgumentException {

        if (activityIdentifier == null || activityClass == null)
            throw new IllegalArgumentException();

        // put replaces any earlier entry, so the last registration for an identifier wins; an
        // override after construction replaces a default.
        this.activityClasses.put(activityIdentifier, activityClass);
    }
}
