/*
 * Wraps an ordered list of locales behind an implementation chosen once per instance from
 * Build.VERSION.SDK_INT: Api24LocaleList holds a platform LocaleList, and LegacyLocaleList holds a
 * LocaleListHolder. Factories build a new instance and push an array of locales into its IMPL,
 * while each public accessor forwards IMPL to a static helper. Each helper logs through Logger,
 * asks DexBridge.isSDKEnabled whether to proceed, and times the real call with StartTimeStats.
 * When that check fails, the helpers skip the implementation and return a fixed fallback (false,
 * 0, -1, true, null or a DexBridge.generateEmptyObject value), and the setter does nothing.
 */
package androidx.core.os;

import android.os.Build;
import android.os.LocaleList;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.Size;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf2.free.LanguageTagParser;
import com.meldelix.wwf2.free.LocaleListHolder;
import com.meldelix.wwf2.free.LocaleListImpl;

import java.util.Arrays;
import java.util.Collection;
import java.util.Locale;

/**
 * Every instance method delegates to the instance's own IMPL, made by the constructor, so a list
 * set through a factory is held by the instance that factory returns.
 */
public final class LocaleListCompat {
    /**
     * No factory sets a list on this instance, so its IMPL keeps the empty list it starts with.
     */
    private static final LocaleListCompat EMPTY = new LocaleListCompat();
    /**
     * Assigned once in the constructor and final afterwards; within this class it is only ever
     * passed to the static impl helpers, never called directly.
     */
    final LocaleListImpl IMPL;

    /**
     * Private, so instances come only from the factories and EMPTY; the SDK_INT test here fixes
     * the backing class for the instance's lifetime, e.g. on API 23 every call goes through
     * LegacyLocaleList.
     */
    private LocaleListCompat() {
        if (Build.VERSION.SDK_INT >= 24) {
            IMPL = new Api24LocaleList();
        } else {
            IMPL = new LegacyLocaleList();
        }
    }

    /**
     * Copies the platform list element by element into a new array in the same order, so a
     * three-locale list fills arr[0..2] and get(i) on the result matches list.get(i).
     */
    @RequiresApi(api = 24)
    public static LocaleListCompat wrap(Object locale_list) {
        LocaleListCompat wrapper = new LocaleListCompat();
        if (locale_list instanceof LocaleList) {
            LocaleList list = (LocaleList) locale_list;
            // An argument that is not a LocaleList, or an empty one, leaves the new instance's
            // list empty.
            int size = list.size();
            if (size > 0) {
                Locale[] arr = new Locale[size];
                for (int i = 0; i < size; i++) {
                    arr[i] = list.get(i);
                }
                implSetLocaleList(wrapper.IMPL, arr);
            } else {
                // Sets an explicit zero-length array, which gives the same empty content the
                // implementation starts with.
                implSetLocaleList(wrapper.IMPL, new Locale[0]);
            }
        }
        return wrapper;
    }

    /**
     * Yields the implementation's backing object, a LocaleList for Api24LocaleList or a
     * LocaleListHolder for LegacyLocaleList; both equals methods compare against this value taken
     * from the other instance.
     */
    @Nullable
    public final Object unwrap() {
        return implGetLocaleList(IMPL);
    }

    /**
     * A call with no arguments passes a zero-length array and returns a new empty instance, not
     * the shared EMPTY that forLanguageTags returns for empty input.
     */
    public static LocaleListCompat create(@NonNull Locale... localeList) {
        LocaleListCompat result = new LocaleListCompat();
        result.setLocales(localeList);
        return result;
    }

    /**
     * The legacy path bounds-checks and returns null for an index such as -1 or size(); the API 24
     * path leaves the index to the platform list.
     */
    public final Locale get(int index) {
        return implGet(IMPL, index);
    }

    public final boolean isEmpty() {
        return implIsEmpty(IMPL);
    }

    /**
     * The legacy path counts the holder's locale array; when the SDK check fails the helper
     * reports 0.
     */
    @IntRange(from = 0)
    public final int size() {
        return implSize(IMPL);
    }

    /**
     * Returns -1 when absent; the legacy scan starts at index 0, so the first of duplicated
     * locales is reported.
     */
    @IntRange(from = -1)
    public final int indexOf(Locale locale) {
        return implIndexOf(IMPL, locale);
    }

    /**
     * Produces the comma-separated tag form that forLanguageTags splits back on commas.
     */
    @NonNull
    public final String toLanguageTags() {
        return implToLanguageTags(IMPL);
    }

    /**
     * Selects one of this list's own locales using the caller's tags; see
     * LegacyLocaleList.getFirstMatch for how the pre-24 path scores them.
     */
    public final Locale getFirstMatch(String[] language_tags) {
        return implGetFirstMatch(IMPL, language_tags);
    }

    /**
     * Every call returns the same object, so repeated calls are identical under ==.
     */
    @NonNull
    public static LocaleListCompat getEmptyLocaleList() {
        return EMPTY;
    }

    @NonNull
    public static LocaleListCompat forLanguageTags(@Nullable String list) {
        // Null and "" both return the shared EMPTY instance.
        if (list == null || list.isEmpty()) {
            return getEmptyLocaleList();
        }
        // The -1 limit keeps trailing empty pieces: "en,fr," splits into three tags, the last
        // empty, so the result has three entries; spaces around commas are not trimmed.
        String[] tags = list.split(",", -1);
        Locale[] localeArr = new Locale[tags.length];
        for (int i = 0; i < localeArr.length; i++) {
            // API 21 and up use Locale.forLanguageTag; older versions go through parseLanguageTag
            // and its SDK check, which can supply a DexBridge empty object instead of a parsed
            // Locale.
            localeArr[i] = Build.VERSION.SDK_INT >= 21 ? Locale.forLanguageTag(tags[i]) : parseLanguageTag(tags[i]);
        }
        // setLocales goes through implSetLocaleList, so when the SDK check fails the returned
        // instance keeps its initial content even though every tag was parsed.
        LocaleListCompat result = new LocaleListCompat();
        result.setLocales(localeArr);
        return result;
    }

    /**
     * Below API 24 there is no platform list, so the result is a one-element list of
     * Locale.getDefault(), exactly what getDefault returns there too.
     */
    @NonNull
    @Size(min = 1)
    public static LocaleListCompat getAdjustedDefault() {
        if (Build.VERSION.SDK_INT >= 24) {
            return wrap(LocaleList.getAdjustedDefault());
        }
        return create(Locale.getDefault());
    }

    /**
     * Differs from getAdjustedDefault only on API 24 and up, where a different platform list is
     * wrapped.
     */
    @NonNull
    @Size(min = 1)
    public static LocaleListCompat getDefault() {
        if (Build.VERSION.SDK_INT >= 24) {
            return wrap(LocaleList.getDefault());
        }
        return create(Locale.getDefault());
    }

    /**
     * The implementation requires other to be a LocaleListCompat and compares backing objects, so
     * a LocaleListCompat never equals a raw LocaleList; when the SDK check fails the result is
     * false.
     */
    @Override // java.lang.Object
    public final boolean equals(Object other) {
        return implEquals(IMPL, other);
    }

    /**
     * Hashes the same backing object that equals compares; when the SDK check fails every instance
     * hashes to 0.
     */
    @Override // java.lang.Object
    public final int hashCode() {
        return implHashCode(IMPL);
    }

    @Override // java.lang.Object
    public final String toString() {
        return implToString(IMPL);
    }

    /**
     * Called only on freshly constructed instances in create and forLanguageTags, never on EMPTY.
     */
    private void setLocales(Locale... locales) {
        implSetLocaleList(IMPL, locales);
    }

    // The helpers below route each call through SafeDK: the call is logged and timed,
    // and an empty value is returned instead when the SDK is disabled.

    public static Locale parseLanguageTag(String tag) {
        // Logs before the SDK check, so the call is logged even when it is then skipped; the
        // measure brackets only LanguageTagParser.parse.
        Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/p;->a(Ljava/lang/String;)Ljava/util/Locale;");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return (Locale) DexBridge.generateEmptyObject("Ljava/util/Locale;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/p;->a(Ljava/lang/String;)Ljava/util/Locale;");
        Locale locale = LanguageTagParser.parse(tag);
        instance.stopMeasure("Lcom/meldelix/wwf2/free/p;->a(Ljava/lang/String;)Ljava/util/Locale;");
        return locale;
    }

    /**
     * With the check failing this returns false, so no pair of instances compares equal.
     */
    public static boolean implEquals(LocaleListImpl impl, Object other) {
        Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/s;->equals(Ljava/lang/Object;)Z");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/s;->equals(Ljava/lang/Object;)Z");
        boolean equals = impl.equals(other);
        instance.stopMeasure("Lcom/meldelix/wwf2/free/s;->equals(Ljava/lang/Object;)Z");
        return equals;
    }

    /**
     * When the check fails the caller gets DexBridge's empty Locale object rather than one chosen
     * from the list.
     */
    public static Locale implGetFirstMatch(LocaleListImpl impl, String[] languageTags) {
        Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/s;->getFirstMatch([Ljava/lang/String;)Ljava/util/Locale;");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return (Locale) DexBridge.generateEmptyObject("Ljava/util/Locale;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/wwf2/free/s;->getFirstMatch([Ljava/lang/String;)Ljava/util/Locale;");
        Locale firstMatch = impl.getFirstMatch(languageTags);
        instance.stopMeasure("Lcom/meldelix/wwf2/free/s;->getFirstMatch([Ljava/lang/String;)Ljava/util/Locale;");
        return firstMatch;
    }

    /**
     * Feeds unwrap() and so both equals methods, which compare against the other instance's
     * backing object.
     */
    public static Object implGetLocaleList(LocaleListImpl impl) {
        Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/s;->getLocaleList()Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return (Object) DexBridge.generateEmptyObject("Ljava/lang/Object;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/s;->getLocaleList()Ljava/lang/Object;");
        Object localeList = impl.getLocaleList();
        instance.stopMeasure("Lcom/meldelix/wwf2/free/s;->getLocaleList()Ljava/lang/Object;");
        return localeList;
    }

    /**
     * The index passes through unchecked; range handling is left to the implementation.
     */
    public static Locale implGet(LocaleListImpl impl, int index) {
        Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/s;->get(I)Ljava/util/Locale;");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return (Locale) DexBridge.generateEmptyObject("Ljava/util/Locale;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/s;->get(I)Ljava/util/Locale;");
        Locale locale = impl.get(index);
        instance.stopMeasure("Lcom/meldelix/wwf2/free/s;->get(I)Ljava/util/Locale;");
        return locale;
    }

    /**
     * The 0 fallback makes every instance hash alike while the check fails.
     */
    public static int implHashCode(LocaleListImpl impl) {
        Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/s;->hashCode()I");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return 0;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/s;->hashCode()I");
        int hashCode = impl.hashCode();
        instance.stopMeasure("Lcom/meldelix/wwf2/free/s;->hashCode()I");
        return hashCode;
    }

    /**
     * The -1 fallback equals the not-found result, so a failed check looks like an absent locale
     * to callers.
     */
    public static int implIndexOf(LocaleListImpl impl, Locale locale) {
        Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/s;->indexOf(Ljava/util/Locale;)I");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return -1;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/s;->indexOf(Ljava/util/Locale;)I");
        int indexOf = impl.indexOf(locale);
        instance.stopMeasure("Lcom/meldelix/wwf2/free/s;->indexOf(Ljava/util/Locale;)I");
        return indexOf;
    }

    /**
     * The true fallback agrees with implSize returning 0 in the same state.
     */
    public static boolean implIsEmpty(LocaleListImpl impl) {
        Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/s;->isEmpty()Z");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return true;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/s;->isEmpty()Z");
        boolean empty = impl.isEmpty();
        instance.stopMeasure("Lcom/meldelix/wwf2/free/s;->isEmpty()Z");
        return empty;
    }

    /**
     * The only write path into an implementation; on a failed check it returns before touching
     * impl, so whatever the implementation was initialised with remains.
     */
    public static void implSetLocaleList(LocaleListImpl impl, Locale[] locales) {
        Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/s;->setLocaleList([Ljava/util/Locale;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/s;->setLocaleList([Ljava/util/Locale;)V");
        impl.setLocaleList(locales);
        instance.stopMeasure("Lcom/meldelix/wwf2/free/s;->setLocaleList([Ljava/util/Locale;)V");
    }

    public static int implSize(LocaleListImpl impl) {
        Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/s;->size()I");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return 0;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/s;->size()I");
        int size = impl.size();
        instance.stopMeasure("Lcom/meldelix/wwf2/free/s;->size()I");
        return size;
    }

    /**
     * On a failed check the string comes from DexBridge.generateEmptyObject, not from the list.
     */
    public static String implToLanguageTags(LocaleListImpl impl) {
        Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/s;->toLanguageTags()Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/s;->toLanguageTags()Ljava/lang/String;");
        String tags = impl.toLanguageTags();
        instance.stopMeasure("Lcom/meldelix/wwf2/free/s;->toLanguageTags()Ljava/lang/String;");
        return tags;
    }

    /**
     * Feeds toString(), with the same kind of fallback as implToLanguageTags.
     */
    public static String implToString(LocaleListImpl impl) {
        Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/s;->toString()Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/s;->toString()Ljava/lang/String;");
        String text = impl.toString();
        instance.stopMeasure("Lcom/meldelix/wwf2/free/s;->toString()Ljava/lang/String;");
        return text;
    }

    /**
     * Keeps a platform LocaleList and forwards each query to it; setting replaces the whole
     * LocaleList rather than changing the old one.
     */
    @RequiresApi(api = 24)
    static final class Api24LocaleList implements LocaleListImpl {
        /**
         * Starts as an empty LocaleList so a fresh instance such as EMPTY answers size, get and
         * the rest before anything is set.
         */
        private LocaleList localeList = new LocaleList(new Locale[0]);

        @Override
        public final void setLocaleList(@NonNull Locale... list) {
            this.localeList = new LocaleList(list);
        }

        @Override
        public final Object getLocaleList() {
            return this.localeList;
        }

        @Override
        public final Locale get(int index) {
            return this.localeList.get(index);
        }

        @Override
        public final boolean isEmpty() {
            return this.localeList.isEmpty();
        }

        @Override
        @IntRange(from = 0)
        public final int size() {
            return this.localeList.size();
        }

        @Override
        @IntRange(from = -1)
        public final int indexOf(Locale locale) {
            return this.localeList.indexOf(locale);
        }

        /**
         * other.unwrap() is a LocaleList only if other also uses Api24LocaleList; on one device
         * all instances do, since the choice depends only on SDK_INT.
         */
        @Override
        public final boolean equals(Object other) {
            LocaleList localeList = this.localeList;
            // Anything other than a LocaleListCompat, including null, is never equal.
            if (!(other instanceof LocaleListCompat)) {
                return false;
            }
            // Goes through other's unwrap(), so the other instance's helper and its SDK check run
            // as part of this comparison.
            return localeList.equals(((LocaleListCompat) other).unwrap());
        }

        @Override
        public final int hashCode() {
            return this.localeList.hashCode();
        }

        @Override
        public final String toString() {
            return this.localeList.toString();
        }

        @Override
        public final String toLanguageTags() {
            return this.localeList.toLanguageTags();
        }

        /**
         * Delegates matching to LocaleList.getFirstMatch with the caller's tag array.
         */
        @Override
        @Nullable
        public final Locale getFirstMatch(String[] languageTags) {
            LocaleList localeList = this.localeList;
            if (localeList != null) {
                return localeList.getFirstMatch(languageTags);
            }
            return null;
        }
    }

    /**
     * Pre-24 implementation on a LocaleListHolder; every read of the holder's locales or tags goes
     * through getLocales or getLanguageTags, so each access is logged and timed separately.
     */
    static final class LegacyLocaleList implements LocaleListImpl {
        /**
         * The initializer runs through newHolder, so when the SDK check fails the holder starts as
         * null.
         */
        private LocaleListHolder localeListHolder = newHolder(new Locale[0]);

        @Override
        public final void setLocaleList(@NonNull Locale... list) {
            // Replaces the holder with a new one built from the given array.
            this.localeListHolder = newHolder(list);
        }

        @Override
        public final Object getLocaleList() {
            return this.localeListHolder;
        }

        @Override
        public final Locale get(int index) {
            // Reads getLocales twice, once to bound-check and once to index; for index 2 on a
            // two-locale list the test 2 < 2 fails and null is returned.
            LocaleListHolder localeListHolder = this.localeListHolder;
            if (index >= 0 && index < getLocales(localeListHolder).length) {
                return getLocales(localeListHolder)[index];
            }
            return null;
        }

        @Override
        public final boolean isEmpty() {
            return getLocales(this.localeListHolder).length == 0;
        }

        @Override
        @IntRange(from = 0)
        public final int size() {
            return getLocales(this.localeListHolder).length;
        }

        @Override
        @IntRange(from = -1)
        public final int indexOf(Locale locale) {
            LocaleListHolder localeListHolder = this.localeListHolder;
            // Linear scan from 0 using Locale.equals; for [en, fr, en] and en the result is 0, and
            // a null argument matches nothing and gives -1.
            for (int i = 0; i < getLocales(localeListHolder).length; i++) {
                if (getLocales(localeListHolder)[i].equals(locale)) {
                    return i;
                }
            }
            return -1;
        }

        @Override
        public final boolean equals(Object other) {
            // Non-LocaleListCompat arguments return false before holderEquals is reached.
            if (!(other instanceof LocaleListCompat)) {
                return false;
            }
            return holderEquals(this.localeListHolder, ((LocaleListCompat) other).unwrap());
        }

        @Override
        public final int hashCode() {
            return holderHashCode(this.localeListHolder);
        }

        @Override
        public final String toString() {
            return holderToString(this.localeListHolder);
        }

        @Override
        public final String toLanguageTags() {
            // Returns the holder's stored tag string instead of building one from the locales.
            return getLanguageTags(this.localeListHolder);
        }

        @Override
        @Nullable
        public final Locale getFirstMatch(String[] languageTags) {
            LocaleListHolder localeListHolder = this.localeListHolder;
            if (localeListHolder != null) {
                // A fixed-size view over the caller's array, iterated in array order.
                Collection<String> availableTags = Arrays.asList(languageTags);
                int length = getLocales(localeListHolder).length;
                int bestWeight = 0;
                search: {
                    // A one-locale list skips the search: bestWeight stays 0 and that locale is
                    // returned whatever the tags are.
                    if (length != 1) {
                        if (getLocales(localeListHolder).length != 0) {
                            // Each tag is parsed and scored against the holder, and the smallest
                            // score is kept; that score is later used directly as an index into
                            // the locales.
                            int minWeight = Integer.MAX_VALUE;
                            for (String languageTag : availableTags) {
                                int weight = holderMatchScore(localeListHolder, parseLanguageTag(languageTag));
                                if (weight == 0) {
                                    // a perfect match ends the search on the first locale
                                    break search;
                                }
                                if (weight < minWeight) {
                                    minWeight = weight;
                                }
                            }
                            // With an empty tag array the loop never runs, minWeight stays
                            // MAX_VALUE and bestWeight keeps 0, so the first locale is returned.
                            if (minWeight != Integer.MAX_VALUE) {
                                bestWeight = minWeight;
                            }
                        } else {
                            // An empty locale list marks bestWeight -1, which produces the null
                            // return below.
                            bestWeight = -1;
                        }
                    }
                }
                if (bestWeight == -1) {
                    return null;
                }
                // Example: locales [en, fr, de] with tags scoring 2 and 1 leave minWeight 1, so fr
                // is returned.
                return getLocales(localeListHolder)[bestWeight];
            }
            return null;
        }

        // SafeDK-routed access to the holder: logged and timed, empty values when the SDK is disabled.

        public static Locale[] getLocales(LocaleListHolder holder) {
            // Reads the holder's locales field directly; on a failed check the array comes from
            // DexBridge.generateEmptyObject.
            Logger.d("Adjust|SafeDK: Field> Lcom/meldelix/wwf2/free/q;->a:[Ljava/util/Locale;");
            if (!DexBridge.isSDKEnabled("com.adjust")) {
                return (Locale[]) DexBridge.generateEmptyObject("[Ljava/util/Locale;");
            }
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/q;->a:[Ljava/util/Locale;");
            Locale[] locales = holder.locales;
            instance.stopMeasure("Lcom/meldelix/wwf2/free/q;->a:[Ljava/util/Locale;");
            return locales;
        }

        /**
         * Reads the holder's stored tag string, with a DexBridge empty string object as fallback.
         */
        public static String getLanguageTags(LocaleListHolder holder) {
            Logger.d("Adjust|SafeDK: Field> Lcom/meldelix/wwf2/free/q;->a:Ljava/lang/String;");
            if (!DexBridge.isSDKEnabled("com.adjust")) {
                return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
            }
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/q;->a:Ljava/lang/String;");
            String languageTags = holder.languageTags;
            instance.stopMeasure("Lcom/meldelix/wwf2/free/q;->a:Ljava/lang/String;");
            return languageTags;
        }

        /**
         * Same steps as the outer parseLanguageTag; unqualified calls inside this nested class, as
         * in getFirstMatch, resolve to this one.
         */
        public static Locale parseLanguageTag(String tag) {
            Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/p;->a(Ljava/lang/String;)Ljava/util/Locale;");
            if (!DexBridge.isSDKEnabled("com.adjust")) {
                return (Locale) DexBridge.generateEmptyObject("Ljava/util/Locale;");
            }
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/p;->a(Ljava/lang/String;)Ljava/util/Locale;");
            Locale locale = LanguageTagParser.parse(tag);
            instance.stopMeasure("Lcom/meldelix/wwf2/free/p;->a(Ljava/lang/String;)Ljava/util/Locale;");
            return locale;
        }

        /**
         * The 0 fallback is the score getFirstMatch treats as a perfect match, ending its loop on
         * the first tag.
         */
        public static int holderMatchScore(LocaleListHolder holder, Locale locale) {
            Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/q;->a(Ljava/util/Locale;)I");
            if (!DexBridge.isSDKEnabled("com.adjust")) {
                return 0;
            }
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/q;->a(Ljava/util/Locale;)I");
            int score = holder.matchScore(locale);
            instance.stopMeasure("Lcom/meldelix/wwf2/free/q;->a(Ljava/util/Locale;)I");
            return score;
        }

        /**
         * other is the other instance's unwrap() value, so on matching devices this compares two
         * holders.
         */
        public static boolean holderEquals(LocaleListHolder holder, Object other) {
            Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/q;->equals(Ljava/lang/Object;)Z");
            if (!DexBridge.isSDKEnabled("com.adjust")) {
                return false;
            }
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/q;->equals(Ljava/lang/Object;)Z");
            boolean equals = holder.equals(other);
            instance.stopMeasure("Lcom/meldelix/wwf2/free/q;->equals(Ljava/lang/Object;)Z");
            return equals;
        }

        /**
         * Supplies LegacyLocaleList.hashCode, consistent with holderEquals comparing the same
         * holder.
         */
        public static int holderHashCode(LocaleListHolder holder) {
            Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/q;->hashCode()I");
            if (!DexBridge.isSDKEnabled("com.adjust")) {
                return 0;
            }
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/q;->hashCode()I");
            int hashCode = holder.hashCode();
            instance.stopMeasure("Lcom/meldelix/wwf2/free/q;->hashCode()I");
            return hashCode;
        }

        /**
         * Returns null on a failed check, which the field initializer and setLocaleList then store
         * as the holder.
         */
        public static LocaleListHolder newHolder(Locale[] locales) {
            Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/q;-><init>([Ljava/util/Locale;)V");
            if (!DexBridge.isSDKEnabled("com.adjust")) {
                return null;
            }
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/q;-><init>([Ljava/util/Locale;)V");
            LocaleListHolder holder = new LocaleListHolder(locales);
            instance.stopMeasure("Lcom/meldelix/wwf2/free/q;-><init>([Ljava/util/Locale;)V");
            return holder;
        }

        /**
         * Supplies LegacyLocaleList.toString, falling back to a DexBridge empty string object.
         */
        public static String holderToString(LocaleListHolder holder) {
            Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/q;->toString()Ljava/lang/String;");
            if (!DexBridge.isSDKEnabled("com.adjust")) {
                return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
            }
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/q;->toString()Ljava/lang/String;");
            String text = holder.toString();
            instance.stopMeasure("Lcom/meldelix/wwf2/free/q;->toString()Ljava/lang/String;");
            return text;
        }
    }
}
