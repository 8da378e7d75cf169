package com.meldelix.words2.challenge.domain;

import android.content.Context;
import android.text.TextUtils;

import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words3.R;

import java.util.Map;

/**
 * Reads values out of the challenge and goal custom view data (Gson maps: nested objects are maps,
 * numbers are Doubles) and fills the text tokens of challenge copy.
 */
public class ChallengeManagerUtils {

    // Tokens follow the "{name}" form used for "{score_earned}" and "{current_score}" elsewhere.
    private static final String TOKEN_CURRENT_PROGRESS = "{current_progress}";
    private static final String TOKEN_TARGET_PROGRESS = "{target_progress}";
    private static final String TOKEN_SUBTYPE = "{subtype}";
    // Named after the custom data keys "progress" and "goal_value" the callers read them from.
    private static final String TOKEN_PROGRESS = "{progress}";
    private static final String TOKEN_GOAL_VALUE = "{goal_value}";

    private ChallengeManagerUtils() {
    }

    /**
     * The value under key when it is of the given type (numbers are converted between the number
     * types), else defaultValue. A null map, a missing key or a null value gives defaultValue.
     */
    @SuppressWarnings("unchecked")
    public static <T> T extractField(Map<String, ?> data, String key, T defaultValue, Class<T> clazz) {
        if (data == null || key == null) {
            return defaultValue;
        }
        Object value = data.get(key);
        if (value == null) {
            return defaultValue;
        }
        if (clazz.isInstance(value)) {
            return clazz.cast(value);
        }
        if (value instanceof Number) {
            Number number = (Number) value;
            if (clazz == Long.class) {
                return (T) Long.valueOf(number.longValue());
            } else if (clazz == Integer.class) {
                return (T) Integer.valueOf(number.intValue());
            } else if (clazz == Double.class) {
                return (T) Double.valueOf(number.doubleValue());
            } else if (clazz == Float.class) {
                return (T) Float.valueOf(number.floatValue());
            }
        }
        return defaultValue;
    }

    /**
     * The value under key as a long, whether it came as a number (Gson gives 5.0 for 5) or as a
     * numeric string, else defaultValue.
     */
    public static long extractLong(Map<String, ?> data, String key, long defaultValue) {
        Object value = data != null ? data.get(key) : null;
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof String) {
            try {
                return Long.parseLong((String) value);
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
        return defaultValue;
    }

    /**
     * Returns the map stored under overrideKey (e.g. "native_client", "sc_sponsored",
     * "weekly_challenge_widget_v2_PROMO"), the block that overrides the plain data for that case.
     * Null when data is null or the key holds no map; callers fall back to the next key themselves.
     */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> tryGetDataWithOverrideKey(Map<String, ?> data, String overrideKey) {
        return extractField(data, overrideKey, null, Map.class);
    }

    /**
     * Sponsored data for one language: customViewData[overrideKey][languageCode]. With
     * fallbackToOverrideData, the override block itself is returned when it holds no map for the
     * language (sponsored data sent without localization). Null when nothing is found.
     */
    public static Map<String, Object> getSponsoredLocalizedCustomViewData(String languageCode, Map<String, ?> customViewData, String overrideKey, boolean fallbackToOverrideData) {
        Map<String, Object> overrideData = tryGetDataWithOverrideKey(customViewData, overrideKey);
        if (overrideData == null) {
            return null;
        }
        Map<String, Object> localized = tryGetDataWithOverrideKey(overrideData, languageCode);
        if (localized == null && fallbackToOverrideData) {
            return overrideData;
        }
        return localized;
    }

    /**
     * Fills {current_progress}, {target_progress} and {subtype} (a null subtype gives "").
     * A null text is returned as is.
     */
    public static String replaceTokens(String text, long currentProgress, long targetProgress, String subtype) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        return text.replace(TOKEN_CURRENT_PROGRESS, String.valueOf(currentProgress))
                .replace(TOKEN_TARGET_PROGRESS, String.valueOf(targetProgress))
                .replace(TOKEN_SUBTYPE, subtype != null ? subtype : "");
    }

    /**
     * Fills {current_progress} and {target_progress}, and the server-driven {progress} and
     * {goal_value}. Those two arrive as -1 when the server sent none; a negative value leaves its
     * token in place.
     */
    public static String replaceTokens(String text, long currentProgress, long targetProgress, long customProgress, long customGoalValue) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        text = text.replace(TOKEN_CURRENT_PROGRESS, String.valueOf(currentProgress))
                .replace(TOKEN_TARGET_PROGRESS, String.valueOf(targetProgress));
        if (customProgress >= 0) {
            text = text.replace(TOKEN_PROGRESS, String.valueOf(customProgress));
        }
        if (customGoalValue >= 0) {
            text = text.replace(TOKEN_GOAL_VALUE, String.valueOf(customGoalValue));
        }
        return text;
    }

    /**
     * iOS colors come as "RRGGBBAA" (with or without "#"); Android's Color.parseColor wants
     * "#AARRGGBB", so the alpha moves to the front. Six digits get only the "#". Other strings are
     * returned unchanged.
     */
    public static String convertIOSColorToAndroid(String iosColor) {
        if (iosColor == null) {
            return null;
        }
        String hex = iosColor.trim();
        if (hex.startsWith("#")) {
            hex = hex.substring(1);
        } else if (hex.startsWith("0x") || hex.startsWith("0X")) {
            hex = hex.substring(2);
        }
        if (hex.length() == 8) {
            return "#" + hex.substring(6) + hex.substring(0, 6);
        }
        if (hex.length() == 6) {
            return "#" + hex;
        }
        return iosColor;
    }

    /**
     * Goal text: the "weekly_challenge_goal" override in the goal's custom data for the device UI
     * language (subtype/plural variant), else the goal type's string resource (the base one when
     * the variant has none). Tokens are filled in both cases.
     */
    public static String getGoalDescriptionText(ChallengeGoalController goal, Context context) {
        boolean hasSubtype = goal.hasSubtype();
        boolean plural = goal.shouldUsePluralCopy();

        Map<String, Object> goalData = tryGetDataWithOverrideKey(
                goal.getLocalizedCustomData(LocalizationManager.getDeviceUIGameLanguageCode()), "weekly_challenge_goal");
        String key;
        if (hasSubtype) {
            key = plural ? "weekly_challenge_goal_description_subtype_plural" : "weekly_challenge_goal_description_subtype";
        } else {
            key = plural ? "weekly_challenge_goal_description_plural" : "weekly_challenge_goal_description";
        }
        String text = extractField(goalData, key, null, String.class);

        if (text == null) {
            int resId;
            if (hasSubtype) {
                resId = plural ? goal.getType().getGoalStringPluralSubtypeResId() : goal.getType().getGoalStringSubtypeResId();
            } else {
                resId = plural ? goal.getType().getGoalStringPluralResId() : goal.getType().getGoalStringResId();
            }
            if (resId == R.string.challenge_goal_invalid) {
                resId = goal.getType().getGoalStringResId();
            }
            text = context.getString(resId);
        }
        return replaceTokens(text, goal.getCurrentProgress(), goal.getTargetProgress(), goal.getSubtype());
    }
}
