/*
 * Turns the revenue of the latest ad impression for each format into a targeting keyword string.
 * Each of three RangeBucket instances (banner, interstitial, rewarded) starts from hard-coded
 * thresholds and keywords, and the constructor lets a JSON EOSAssignment variable override them.
 * didTrackImpression sends a positive publisher revenue to the bucket that matches the
 * impression's ad unit format and stores it as that bucket's last revenue. The getters then map
 * that stored value to the keyword of the highest tier it reaches. Buckets keep this state between
 * impressions, so each keyword depends on the last impression tracked for its format.
 */
package com.meldelix.sdk.mobileads;

import android.text.TextUtils;

import com.meldelix.sdk.mobileads.eos.EOSAssignment;
import com.meldelix.sdk.mobileads.util.AdLog;

import org.json.JSONException;
import org.json.JSONObject;

public class MeldelixMoPubILRDBucket implements AdsILRDDelegate {

    private static final String LOG_TAG = MeldelixMoPubILRDBucket.class.getSimpleName();

    /**
     * Keys read from the impression JSON; the incoming format is lowercased before matching, so
     * these format constants must stay lowercase.
     */
    private static final String ILRD_AD_UNIT_FORMAT_KEY = "adunit_format";
    private static final String AD_IMPRESSION_AD_FORMAT_BANNER    = "banner";
    private static final String AD_IMPRESSION_AD_FORMAT_INTERSTITIAL = "fullscreen";
    private static final String AD_IMPRESSION_AD_FORMAT_REWARDED_VIDEO = "rewarded video";
    private static final String AD_IMPRESSION_AD_FORMAT_REWARDED_AD = "rewarded ad";
    private static final String ILRD_PUBLISHER_REVENUE_KEY = "publisher_revenue";

    /**
     * Returned when the last revenue is below every tier threshold, which includes the state
     * before any impression is recorded, since lastRevenue starts at 0.
     */
    private static final String DEFAULT_KEYWORD_BAN = "ilrd_bkt:default_ban";
    private static final String DEFAULT_KEYWORD_I12 = "ilrd_bkt:default_i12";
    private static final String DEFAULT_KEYWORD_RWD = "ilrd_bkt:default_rwd";

    private static final String ILRD_RANGE_CONFIG_KEY_BAN = "config_ban";
    private static final String ILRD_RANGE_CONFIG_KEY_I12 = "config_i12";
    private static final String ILRD_RANGE_CONFIG_KEY_RWD = "config_rwd";

    /**
     * Thresholds are minimum revenues compared with >=; the low tiers use 1e-8 so any positive
     * revenue reaches at least the low keyword, while 0 falls through to the default.
     */
    private static final double DEFAULT_HIGH_THRESHOLD_BAN = 0.0075;
    private static final String DEFAULT_HIGH_KEYWORD_BAN = "ilrd_bkt:high_ban";
    private static final double DEFAULT_MEDIUM_THRESHOLD_BAN = 0.003;
    private static final String DEFAULT_MEDIUM_KEYWORD_BAN = "ilrd_bkt:medium_ban";
    private static final double DEFAULT_LOW_THRESHOLD_BAN = 1e-8;
    private static final String DEFAULT_LOW_KEYWORD_BAN = "ilrd_bkt:low_ban";
    private static final double DEFAULT_HIGH_THRESHOLD_I12 = 0.06;
    private static final String DEFAULT_HIGH_KEYWORD_I12 = "ilrd_bkt:high_i12";
    private static final double DEFAULT_MEDIUM_THRESHOLD_I12 = 0.03;
    private static final String DEFAULT_MEDIUM_KEYWORD_I12 = "ilrd_bkt:medium_i12";
    private static final double DEFAULT_LOW_THRESHOLD_I12 = 1e-8;
    private static final String DEFAULT_LOW_KEYWORD_I12 = "ilrd_bkt:low_i12";
    private static final double DEFAULT_HIGH_THRESHOLD_RWD = 0.05;
    private static final String DEFAULT_HIGH_KEYWORD_RWD = "ilrd_bkt:high_rwd";
    private static final double DEFAULT_MEDIUM_THRESHOLD_RWD = 0.02;
    private static final String DEFAULT_MEDIUM_KEYWORD_RWD = "ilrd_bkt:medium_rwd";
    private static final double DEFAULT_LOW_THRESHOLD_RWD = 1e-8;
    private static final String DEFAULT_LOW_KEYWORD_RWD = "ilrd_bkt:low_rwd";

    /**
     * Each RangeBucket owns its own Bucket objects, so an override for one format never changes
     * another.
     */
    private RangeBucket banBucket = new RangeBucket(
            DEFAULT_KEYWORD_BAN,
            new Bucket(DEFAULT_LOW_KEYWORD_BAN, DEFAULT_LOW_THRESHOLD_BAN),
            new Bucket(DEFAULT_MEDIUM_KEYWORD_BAN, DEFAULT_MEDIUM_THRESHOLD_BAN),
            new Bucket(DEFAULT_HIGH_KEYWORD_BAN, DEFAULT_HIGH_THRESHOLD_BAN));

    private RangeBucket i12Bucket;

    private RangeBucket rwdBucket;

    /**
     * eosAssignment must be non-null. For each format, a config variable that is present is
     * applied as a JSON override after the defaults are built; a missing variable keeps every
     * default.
     */
    public MeldelixMoPubILRDBucket(EOSAssignment eosAssignment) {
        if(eosAssignment.variableExists(ILRD_RANGE_CONFIG_KEY_BAN)) {
            banBucket.applyOverrides(eosAssignment.getVariable(ILRD_RANGE_CONFIG_KEY_BAN));
        }
        i12Bucket = new RangeBucket(
                DEFAULT_KEYWORD_I12,
                new Bucket(DEFAULT_LOW_KEYWORD_I12, DEFAULT_LOW_THRESHOLD_I12),
                new Bucket(DEFAULT_MEDIUM_KEYWORD_I12, DEFAULT_MEDIUM_THRESHOLD_I12),
                new Bucket(DEFAULT_HIGH_KEYWORD_I12, DEFAULT_HIGH_THRESHOLD_I12));
        if(eosAssignment.variableExists(ILRD_RANGE_CONFIG_KEY_I12)) {
            i12Bucket.applyOverrides(eosAssignment.getVariable(ILRD_RANGE_CONFIG_KEY_I12));
        }
        rwdBucket = new RangeBucket(
                DEFAULT_KEYWORD_RWD,
                new Bucket(DEFAULT_LOW_KEYWORD_RWD, DEFAULT_LOW_THRESHOLD_RWD),
                new Bucket(DEFAULT_MEDIUM_KEYWORD_RWD, DEFAULT_MEDIUM_THRESHOLD_RWD),
                new Bucket(DEFAULT_HIGH_KEYWORD_RWD, DEFAULT_HIGH_THRESHOLD_RWD));
        if(eosAssignment.variableExists(ILRD_RANGE_CONFIG_KEY_RWD)) {
            rwdBucket.applyOverrides(eosAssignment.getVariable(ILRD_RANGE_CONFIG_KEY_RWD));
        }
    }

    public String getBannerKeywords() {
        return banBucket.getKeywords();
    }

    public String getRewardedKeywords() {
        return rwdBucket.getKeywords();
    }

    public String getInterstitialKeywords() {
        return i12Bucket.getKeywords();
    }

    @Override
    public void didTrackImpression(MeldelixImpressionData impressionData) {
        JSONObject impressionDataObj = impressionData.getImpressionData();
        // A missing or non-numeric publisher_revenue becomes 0 and a missing adunit_format becomes
        // null. Both cases fail the check below, so the previous last revenue stays in place.
        double publisherRevenue = impressionDataObj.optDouble(ILRD_PUBLISHER_REVENUE_KEY, 0);
        String adUnitFormat = impressionDataObj.optString(ILRD_AD_UNIT_FORMAT_KEY, null);
        if (publisherRevenue > 0 && adUnitFormat != null) {
            // Lowercasing makes the match case-insensitive, e.g. "Rewarded Video" becomes
            // "rewarded video" and updates rwdBucket. Both rewarded spellings share one bucket,
            // and any other format is ignored.
            String lowercaseAdUnitFormat = adUnitFormat.toLowerCase();
            switch (lowercaseAdUnitFormat) {
                case AD_IMPRESSION_AD_FORMAT_REWARDED_AD:
                case AD_IMPRESSION_AD_FORMAT_REWARDED_VIDEO:
                    rwdBucket.setLastRevenue(publisherRevenue);
                    break;
                case AD_IMPRESSION_AD_FORMAT_BANNER:
                    banBucket.setLastRevenue(publisherRevenue);
                    break;
                case AD_IMPRESSION_AD_FORMAT_INTERSTITIAL:
                    i12Bucket.setLastRevenue(publisherRevenue);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * One tier: a keyword paired with the minimum revenue at which it applies.
     */
    class Bucket {
        private double threshold;
        private String keyword;

        public Bucket(String keyword, double threshold) {
            this.keyword = keyword;
            this.threshold = threshold;
        }

        public double getThreshold() {
            return this.threshold;
        }

        public void setThreshold(double threshold) {
            this.threshold = threshold;
        }

        public String getKeyword() {
            return this.keyword;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }
    }

    /**
     * Three tiers plus a fallback keyword for one ad format, together with the last revenue seen
     * for that format.
     */
    class RangeBucket {
        private static final String DEFAULT_KEYWORD_KEY = "default_keyword";
        private static final String HIGH_THRESHOLD_KEY = "high_threshold";
        private static final String HIGH_KEYWORD_KEY = "high_keyword";
        private static final String MEDIUM_THRESHOLD_KEY = "medium_threshold";
        private static final String MEDIUM_KEYWORD_KEY = "medium_keyword";
        private static final String LOW_THRESHOLD_KEY = "low_threshold";
        private static final String LOW_KEYWORD_KEY = "low_keyword";

        /**
         * Starts at 0.0. Each tracked impression overwrites it; nothing accumulates.
         */
        private double lastRevenue;
        private String defaultKeyword;
        private Bucket highBucket;
        private Bucket mediumBucket;
        private Bucket lowBucket;

        public RangeBucket(String defaultKeyword, Bucket lowBucket, Bucket mediumBucket, Bucket highBucket) {
            this.defaultKeyword = defaultKeyword;
            this.lowBucket = lowBucket;
            this.mediumBucket = mediumBucket;
            this.highBucket = highBucket;
        }

        /**
         * Parses a JSON object and replaces only the fields whose keys are present; absent keys
         * leave the current value, and null or empty input does nothing. A non-numeric threshold
         * makes getDouble throw, and the exception is logged and swallowed. Overrides applied
         * earlier in the same call stay in effect, e.g. a valid low_threshold followed by a bad
         * medium_threshold keeps the new low value.
         */
        public void applyOverrides(String configJsonString) {
            if (TextUtils.isEmpty(configJsonString)) {
                return;
            }

            try {
                JSONObject configJson = new JSONObject(configJsonString);

                this.defaultKeyword = configJson.optString(DEFAULT_KEYWORD_KEY, this.defaultKeyword);
                if (configJson.has(LOW_THRESHOLD_KEY)) {
                    lowBucket.setThreshold(configJson.getDouble(LOW_THRESHOLD_KEY));
                }
                if (configJson.has(LOW_KEYWORD_KEY)) {
                    lowBucket.setKeyword(configJson.getString(LOW_KEYWORD_KEY));
                }
                if (configJson.has(MEDIUM_THRESHOLD_KEY)) {
                    mediumBucket.setThreshold(configJson.getDouble(MEDIUM_THRESHOLD_KEY));
                }
                if (configJson.has(MEDIUM_KEYWORD_KEY)) {
                    mediumBucket.setKeyword(configJson.getString(MEDIUM_KEYWORD_KEY));
                }
                if (configJson.has(HIGH_THRESHOLD_KEY)) {
                    highBucket.setThreshold(configJson.getDouble(HIGH_THRESHOLD_KEY));
                }
                if (configJson.has(HIGH_KEYWORD_KEY)) {
                    highBucket.setKeyword(configJson.getString(HIGH_KEYWORD_KEY));
                }
            } catch (JSONException e) {
                if (AdLog.isEnabled()) {
                    AdLog.e(LOG_TAG, "RangeBucket.applyOverrides Exception: " + e);
                }
            }
        }

        public void setLastRevenue(double revenue) {
            this.lastRevenue = revenue;
        }

        /**
         * Tiers are checked from high to low and the first threshold reached wins, so the result
         * is tiered as intended only while high >= medium >= low; overrides are not checked for
         * that order. With banner defaults, 0.004 fails 0.0075, passes 0.003 and yields the medium
         * keyword, and 0.0 fails all three and yields the default.
         */
        public String getKeywords() {
            if (lastRevenue >= highBucket.getThreshold()) {
                return highBucket.getKeyword();
            } else if (lastRevenue >= mediumBucket.getThreshold()) {
                return mediumBucket.getKeyword();
            } else if (lastRevenue >= lowBucket.getThreshold()) {
                return lowBucket.getKeyword();
            } else {
                return defaultKeyword;
            }
        }
    }
}
