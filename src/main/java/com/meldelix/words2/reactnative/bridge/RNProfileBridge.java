/*
 * React Native module that JavaScript calls to open help, to hand fetched profiles and user data
 * to native code, and to switch tile styles on or off. It also listens on the event bus for V
 * events and pushes the user's locale and enabled locales back to JavaScript through RNHelper. Its
 * dependencies are injected in the constructor before it registers for events. Fetched data is
 * converted from a ReadableMap with RNUtilityHelper and then parsed with org.json or Gson.
 */
package com.meldelix.words2.reactnative.bridge;

import android.util.Log;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words2.customtile.data.W2CustomTilesRepository;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.featureduser.domain.FeaturedUserManager;
import com.meldelix.words2.helpshift.domain.HelpshiftManager;
import com.meldelix.wwf3.helpshift.ui.HelpNavigatorFactory;
import com.meldelix.words2.languageselector.ui.LanguageSelectorActivityNavigatorFactory;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.reactnative.RNUtilityHelper;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.userdata.data.UserData;
import com.meldelix.words2.zlmc.domain.Profile;
import com.meldelix.words2.zlmc.domain.ProfilesController;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.json.JSONException;
import org.json.JSONObject;

public class RNProfileBridge extends ReactContextBaseJavaModule implements EventBus.IEventHandler {

    /**
     * Assigned only by initLogTag, which the static block calls only when the Adjust SDK is
     * enabled; otherwise it stays null.
     */
    private static String LOG_TAG;
    @Inject EventBus mEventBus;
    @Inject Words2Application mApplication;
    @Inject RNHelper mRNHelper;
    @Inject RNUtilityHelper mRNUtilityHelper;
    @Inject HelpNavigatorFactory mHelpNavigator;
    @Inject HelpshiftManager mHelpshiftManager;
    @Inject LanguageSelectorActivityNavigatorFactory mLanguageSelectorActivityNavigator;
    @Inject FeaturedUserManager mFeaturedUserManager;
    @Inject DiscoverManager mDiscoverManager;
    @Inject W2CustomTilesRepository mCustomTilesRepository;
    @Inject ExceptionLogger mExceptionLogger;
    @Inject @Named("wf_autovalue_gson") Gson mGson;
    @Inject Words2UserCenter mUserCenter;
    @Inject Words2ZTrackHelper mZTrackHelper;

    // Static initialization only runs, measured by SafeDK, when the Adjust SDK is enabled
    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/reactnative/bridge/RNProfileBridge;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust", "Lcom/meldelix/words2/reactnative/bridge/RNProfileBridge;-><clinit>()V");
            initLogTag();
            instance.stopMeasure("Lcom/meldelix/words2/reactnative/bridge/RNProfileBridge;-><clinit>()V");
        }
    }

    static void initLogTag() {
        LOG_TAG = RNProfileBridge.class.getSimpleName();
    }

    /**
     * Injection has to come before registerEvent, because onEventDispatched reads mUserCenter and
     * mRNHelper, and those are null until inject runs.
     */
    public RNProfileBridge(ReactApplicationContext reactContext) {
        super(reactContext);
        W2ComponentProvider.get().inject(this);
        mEventBus.registerEvent(Event.Type.V, this);
    }

    @ReactMethod
    public void openHelpshift(final boolean stayInGame) {
        // The work is posted to the UI thread, and help opens only if an activity is current and
        // not finishing; otherwise the call does nothing.
        UIUtils.runOnUIThread(() -> {
            Words2UXBaseActivity activity = mApplication.getCurrentActivity();
            if (activity != null && !activity.isFinishing()) {
                // The current activity is cast to the wwf3 Words2UXBaseActivity type that the
                // factory takes, and stayInGame is passed through to execute.
                mHelpNavigator.create((com.meldelix.wwf3.common.Words2UXBaseActivity) activity, mHelpshiftManager).execute(stayInGame);
            }
        });
    }

    @Override
    public String getName() {
        // JavaScript looks the module up under this name.
        return "RNProfileBridge";
    }

    @Override
    public void onEventDispatched(Event event) {
        // Only V is handled, and the constructor registers for that type alone.
        switch(event.getEventType()) {
            case V:
                try {
                    // Both values are read before either event is sent, so if
                    // UserNotFoundException is thrown, neither event goes out.
                    String localeStr = mUserCenter.getUserDataObject("locale");
                    String enabledLocalesArrayStr = mUserCenter.getUserDataObject("enabled_locales");
                    mRNHelper.sendEvent("userDefaultLocaleChanged", localeStr);
                    mRNHelper.sendEvent("userLocaleChanged", enabledLocalesArrayStr);
                } catch (UserNotFoundException e) {}
                break;
        }
    }

    @ReactMethod
    public void onFetchProfiles(ReadableMap json) {
        try {
            // The map becomes a Gson JsonObject, which is round-tripped through its string form
            // into an org.json JSONObject for profileListFromJSON.
            String jsonStr = mRNUtilityHelper.toJsonObject(json).toString();
            JSONObject jsonObject = new JSONObject(jsonStr);
            List<Profile> profiles = profileListFromJSON(jsonObject);
            ProfilesController.getInstance().onProfilesFetched(profiles);
        } catch (NullPointerException | JSONException e) {
            // On a parse error or a null pointer, the error is logged, ProfilesController is not
            // called, and nothing is thrown back to JavaScript.
            mExceptionLogger.caughtException(e);
        }
    }

    /**
     * Deserialize the JSON object into a list of profiles
     * @param json JSON Object with a "profiles" key, where the value is an object of objects with key ZId
     * @return List of Profile objects
     */
    protected List<Profile> profileListFromJSON(JSONObject json)
            throws JSONException {
        List<Profile> profiles = new ArrayList<>();

        // If "profiles" is missing or is not an object, the result is an empty list rather than an
        // error.
        JSONObject profilesObj = json.optJSONObject("profiles");
        if (profilesObj == null) {
            return profiles;
        }

        Iterator<String> keys = profilesObj.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                // getJSONObject throws when the value is not an object; the outer catch then skips
                // only that entry.
                JSONObject profileJSONObject = profilesObj.getJSONObject(key);
                if (profileJSONObject != null) {
                    try {
                        // Each key has to parse as a long ZID. For example, the key "12345" gives
                        // 12345 and is also stored as a string through setZid, while the key "abc"
                        // throws NumberFormatException, is logged, and is skipped.
                        Profile profile = Profile.deserialize(Long.valueOf(key),
                                profileJSONObject);
                        profile.setZid(key);
                        profiles.add(profile);
                    } catch (NumberFormatException e) {
                        Log.e(LOG_TAG, "Invalid ZID: " + e.getMessage());
                    }
                }
            } catch (JSONException e){
                // Invalid profile object
                continue;
            }
        }
        return profiles;
    }

    @ReactMethod
    public void onFetchUserData(ReadableMap json) {
        try {
            // Gson maps the fields onto UserData. parseExtendedProperties then returns the object
            // that is actually stored, which is why its result is assigned back to userData.
            JsonObject jsonObject = mRNUtilityHelper.toJsonObject(json);
            UserData userData = mGson.fromJson(jsonObject, UserData.class);
            userData = userData.parseExtendedProperties(jsonObject, mGson);
            // The user data is stored first, and only then is the discover opt-out preference
            // updated. Any exception, including one from a null userData, is logged and stops the
            // remaining steps.
            mUserCenter.updateUserData(userData);
            mDiscoverManager.updateOptOutSharedPref();
        } catch (Exception e) {
            mExceptionLogger.caughtException(e);
        }
    }

    @ReactMethod
    public void setOptedIntoTileStyles(boolean value) {
        // The flag is passed straight to the repository, which applies it to the current user.
        mCustomTilesRepository.updateDisplayToggleForCurrentUser(value);
    }
}
