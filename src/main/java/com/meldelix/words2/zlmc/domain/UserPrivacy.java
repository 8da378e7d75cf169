/*
 * Holds a user's privacy settings read from a JSON object and converts privacy labels to stored
 * values and back. Each instance copies the top-level JSON entries into its own string map, which
 * getValue serializes back to JSON and toMap copies out. The static label table is shared by all
 * instances. The static block creates it empty, and each constructor call puts the same three
 * label/value pairs into it, so the static lookups find nothing until one instance has been built.
 */
package com.meldelix.words2.zlmc.domain;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UserPrivacy extends com.meldelix.wwf3.zlmc.domain.UserPrivacy
{

    private final HashMap<String, String> settings;
    private static HashMap<String, String> privacyValues;

    static void initStatics()
    {
        privacyValues = new HashMap();
    }

    public UserPrivacy(JSONObject jsonObject)
    {
        super(jsonObject);
        settings = new HashMap();
        privacyValues.put("Only Me", "user");
        privacyValues.put("Friends", "friends");
        privacyValues.put("Everyone", "everyone");
        if(jsonObject != null)
        {
            for(Iterator keys = jsonObject.keys(); keys.hasNext();)
            {
                String keyName = (String)keys.next();
                String value = null;
                try
                {
                    // Only JSONException is caught, which leaves null stored for that key; a value
                    // that is not a string throws ClassCastException out of the constructor.
                    value = (String)jsonObject.get(keyName);
                }
                catch(JSONException e)
                {
                    e.printStackTrace();
                }
                settings.put(keyName, value);
            }

        }
    }

    public String getValue()
    {
        JSONObject jsonObject = new JSONObject(settings);
        return jsonObject.toString();
    }

    /**
     * Returns a copy, so changes made by the caller do not reach the settings.
     */
    public Map<String, String> toMap()
    {
        return new HashMap(settings);
    }

    /**
     * Label to value, for example "Only Me" gives "user"; null for an unknown label or before any
     * instance exists.
     */
    public static String getValue(String key)
    {
        return privacyValues.get(key);
    }

    /**
     * Scans the labels for one whose value equals the argument, for example "friends" gives
     * "Friends"; "" is returned when none matches, including for null.
     */
    public static String getKey(String value)
    {
        Iterator iterator = privacyValues.keySet().iterator();
        String key;
        do
        {
            if(!iterator.hasNext())
            {
                return "";
            }

            key = (String)iterator.next();
        } while(!privacyValues.get(key).equals(value));
        return key;
    }

    // The map is created here; creation is measured while the Adjust SDK is enabled
    static
    {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/zlmc/domain/UserPrivacy;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust"))
        {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust", "Lcom/meldelix/words2/zlmc/domain/UserPrivacy;-><clinit>()V");
            initStatics();
            instance.stopMeasure("Lcom/meldelix/words2/zlmc/domain/UserPrivacy;-><clinit>()V");
        }
        else
        {
            initStatics();
        }
    }
}
