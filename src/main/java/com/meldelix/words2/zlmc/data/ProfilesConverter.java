/*
 * Turns a JSON response into a list of Profile objects. It reads the "profiles" object, whose keys
 * are zids and whose values are profile objects. Non-numeric keys are logged and skipped, and
 * entries that aren't JSON objects are skipped silently, so one bad entry doesn't lose the others.
 */
package com.meldelix.words2.zlmc.data;

import android.util.Log;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.common.network.BaseJSONObjectConverter;
import com.meldelix.words2.zlmc.domain.Profile;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfilesConverter extends BaseJSONObjectConverter<Void, List<Profile>> {
    private static String logTag;

    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/zlmc/data/ProfilesConverter;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust", "Lcom/meldelix/words2/zlmc/data/ProfilesConverter;-><clinit>()V");
            initStatics();
            instance.stopMeasure("Lcom/meldelix/words2/zlmc/data/ProfilesConverter;-><clinit>()V");
        }
    }

    // Only runs while the SafeDK-measured SDK is enabled; otherwise the log tag stays null
    static void initStatics() {
        logTag = ProfilesConverter.class.getSimpleName();
    }

    public ProfilesConverter() {
        // The label passed to the base converter is the two class names joined by "::", giving
        // "java.util.List::" followed by Profile's full class name.
        super(String.format("%s::%s", new Object[]{List.class.getName(), Profile.class.getName()}), null);
    }

    @Override
    protected List<Profile> parse(JSONObject json) throws JSONException {
        List<Profile> profiles = new ArrayList<>();
        // optJSONObject returns null when "profiles" is missing or isn't an object. In that case
        // the method returns an empty list, never null.
        JSONObject profilesJson = json.optJSONObject("profiles");
        if (profilesJson != null) {
            String tag;
            Iterator<String> keys = profilesJson.keys();
            while (keys.hasNext()) {
                String zid = keys.next();
                try {
                    // getJSONObject throws JSONException when the value isn't an object. The outer
                    // catch then drops that entry and the loop moves on to the next key.
                    JSONObject profileJson = profilesJson.getJSONObject(zid);
                    if (profileJson != null) {
                        try {
                            // Long.valueOf throws for a key like "abc" or one beyond the long
                            // range, so the inner catch skips it. setZid then keeps the key in its
                            // original string form.
                            Profile profile = Profile.deserialize(Long.valueOf(zid), profileJson);
                            profile.setZid(zid);
                            profiles.add(profile);
                        } catch (NumberFormatException e) {
                            tag = logTag;
                            StringBuilder stringBuilder = new StringBuilder("Invalid ZID: ");
                            stringBuilder.append(e.getMessage());
                            Log.e(tag, stringBuilder.toString());
                        }
                    }
                } catch (JSONException e) {
                }
            }
        }
        return profiles;
    }
}
