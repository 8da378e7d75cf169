/*
 * Reads and writes a session token's six fields (an extras bundle, type, uid, component name,
 * package name and token extras) to and from a VersionedParcel under ids 1 through 6. Every
 * construction, field access and lifecycle call on the token goes through a SafeDK wrapper. read
 * builds a new token, fills each field from the parcel, then calls onPostParceling; write calls
 * onPreParceling first and then emits the same fields under the same ids. Each wrapper logs, skips
 * the real work while the "com.adjust" SDK is disabled, and otherwise times the single access
 * between startMeasure and stopMeasure.
 */
package androidx.media2.session;

import android.content.ComponentName;
import android.os.Bundle;

import androidx.versionedparcelable.VersionedParcel;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf2.free.SessionTokenData2;

// Every field access and call on the token goes through a SafeDK wrapper that logs it,
// skips it while the "com.adjust" SDK is disabled, and measures its start time.
public final class SessionTokenImplLegacyParcelizer {
    /**
     * Each read passes the token's current field value as the default, so VersionedParcel keeps
     * that value when the parcel has no entry for the id. When the SDK is disabled,
     * newSessionTokenData2 returns null, every later wrapper returns before touching the token,
     * and read returns null.
     */
    public static SessionTokenData2 read(VersionedParcel parcel) {
        SessionTokenData2 tokenData = newSessionTokenData2();
        // Ids must match those in write: extras 1, type 2, uid 3, component name 4, package name
        // 5, token extras 6. A value written under one id is only found by a read with that same
        // id, so changing one side alone breaks the round trip.
        setExtras(tokenData, parcel.readBundle(getExtras(tokenData), 1));
        setType(tokenData, parcel.readInt(getType(tokenData), 2));
        setUid(tokenData, parcel.readInt(getUid(tokenData), 3));
        setComponentName(tokenData, parcel.readParcelable(getComponentName(tokenData), 4));
        setPackageName(tokenData, parcel.readString(getPackageName(tokenData), 5));
        setTokenExtras(tokenData, parcel.readBundle(getTokenExtras(tokenData), 6));
        // Runs after all six fields are assigned, so the token's own post-parcel step sees the
        // complete state.
        onPostParceling(tokenData);
        return tokenData;
    }

    /**
     * When the SDK is disabled, the getters return an empty Bundle, ComponentName or String and 0
     * for ints. write then still emits all six ids, but with those values instead of the token's.
     */
    public static void write(SessionTokenData2 tokenData, VersionedParcel parcel) {
        // Set before any write. In VersionedParcel the first flag controls whether Serializable
        // values are allowed and the second whether Parcelables are skipped; both are false here.
        parcel.setSerializationFlags(false, false);
        // isStream tells the token whether the target is a stream-based parcel. It runs before any
        // getter, so whatever the token prepares here is what gets written.
        onPreParceling(tokenData, parcel.isStream());
        parcel.writeBundle(getExtras(tokenData), 1);
        parcel.writeInt(getType(tokenData), 2);
        parcel.writeInt(getUid(tokenData), 3);
        parcel.writeParcelable(getComponentName(tokenData), 4);
        parcel.writeString(getPackageName(tokenData), 5);
        parcel.writeBundle(getTokenExtras(tokenData), 6);
    }

    /**
     * Returns null rather than a token when the SDK is disabled, and read passes that null
     * straight back to its caller.
     */
    public static SessionTokenData2 newSessionTokenData2() {
        Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/aet;-><init>()V");
        if (!DexBridge.isSDKEnabled("com.adjust"))
            return null;
        // Timing brackets only the constructor call; the log line and the enabled check fall
        // outside the measured span.
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/aet;-><init>()V");
        SessionTokenData2 sessionTokenData2 = new SessionTokenData2();
        instance.stopMeasure("Lcom/meldelix/wwf2/free/aet;-><init>()V");
        return sessionTokenData2;
    }

    /**
     * Follows the same log, check and measure pattern but returns nothing. When the SDK is
     * disabled, the token's own hook is skipped, so a freshly read token never runs its
     * post-parcel step.
     */
    public static void onPostParceling(SessionTokenData2 sessionTokenData2) {
        Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/aet;->onPostParceling()V");
        if (!DexBridge.isSDKEnabled("com.adjust"))
            return;
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/aet;->onPostParceling()V");
        sessionTokenData2.onPostParceling();
        instance.stopMeasure("Lcom/meldelix/wwf2/free/aet;->onPostParceling()V");
    }

    /**
     * z is passed through unchanged from write's parcel.isStream().
     */
    public static void onPreParceling(SessionTokenData2 sessionTokenData2, boolean z) {
        Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/aet;->onPreParceling(Z)V");
        if (!DexBridge.isSDKEnabled("com.adjust"))
            return;
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/aet;->onPreParceling(Z)V");
        sessionTokenData2.onPreParceling(z);
        instance.stopMeasure("Lcom/meldelix/wwf2/free/aet;->onPreParceling(Z)V");
    }

    /**
     * When the SDK is disabled, returns a Bundle from DexBridge.generateEmptyObject instead of
     * reading the field. That Bundle is what write serializes under id 1 and what read passes as
     * its default.
     */
    public static Bundle getExtras(SessionTokenData2 sessionTokenData2) {
        Logger.d("Adjust|SafeDK: Field> Lcom/meldelix/wwf2/free/aet;->a:Landroid/os/Bundle;");
        if (!DexBridge.isSDKEnabled("com.adjust"))
            return (Bundle) DexBridge.generateEmptyObject("Landroid/os/Bundle;");
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/aet;->a:Landroid/os/Bundle;");
        Bundle bundle = sessionTokenData2.extras;
        instance.stopMeasure("Lcom/meldelix/wwf2/free/aet;->a:Landroid/os/Bundle;");
        return bundle;
    }

    public static Bundle getTokenExtras(SessionTokenData2 sessionTokenData2) {
        Logger.d("Adjust|SafeDK: Field> Lcom/meldelix/wwf2/free/aet;->b:Landroid/os/Bundle;");
        if (!DexBridge.isSDKEnabled("com.adjust"))
            return (Bundle) DexBridge.generateEmptyObject("Landroid/os/Bundle;");
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/aet;->b:Landroid/os/Bundle;");
        Bundle bundle = sessionTokenData2.tokenExtras;
        instance.stopMeasure("Lcom/meldelix/wwf2/free/aet;->b:Landroid/os/Bundle;");
        return bundle;
    }

    public static ComponentName getComponentName(SessionTokenData2 sessionTokenData2) {
        Logger.d("Adjust|SafeDK: Field> Lcom/meldelix/wwf2/free/aet;->a:Landroid/content/ComponentName;");
        if (!DexBridge.isSDKEnabled("com.adjust"))
            return (ComponentName) DexBridge.generateEmptyObject("Landroid/content/ComponentName;");
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/aet;->a:Landroid/content/ComponentName;");
        ComponentName componentName = sessionTokenData2.componentName;
        instance.stopMeasure("Lcom/meldelix/wwf2/free/aet;->a:Landroid/content/ComponentName;");
        return componentName;
    }

    /**
     * The disabled case returns 0 instead of the field, as getUid does too, so type and uid both
     * serialize as 0 then.
     */
    public static int getType(SessionTokenData2 sessionTokenData2) {
        Logger.d("Adjust|SafeDK: Field> Lcom/meldelix/wwf2/free/aet;->a:I");
        if (!DexBridge.isSDKEnabled("com.adjust"))
            return 0;
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/aet;->a:I");
        int i = sessionTokenData2.type;
        instance.stopMeasure("Lcom/meldelix/wwf2/free/aet;->a:I");
        return i;
    }

    public static int getUid(SessionTokenData2 sessionTokenData2) {
        Logger.d("Adjust|SafeDK: Field> Lcom/meldelix/wwf2/free/aet;->b:I");
        if (!DexBridge.isSDKEnabled("com.adjust"))
            return 0;
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/aet;->b:I");
        int i = sessionTokenData2.uid;
        instance.stopMeasure("Lcom/meldelix/wwf2/free/aet;->b:I");
        return i;
    }

    public static String getPackageName(SessionTokenData2 sessionTokenData2) {
        Logger.d("Adjust|SafeDK: Field> Lcom/meldelix/wwf2/free/aet;->a:Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("com.adjust"))
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/aet;->a:Ljava/lang/String;");
        String str = sessionTokenData2.packageName;
        instance.stopMeasure("Lcom/meldelix/wwf2/free/aet;->a:Ljava/lang/String;");
        return str;
    }

    /**
     * The enabled check comes before the assignment. When the SDK is disabled, the value read from
     * the parcel is dropped, and a null token from newSessionTokenData2 is never dereferenced.
     */
    public static void setExtras(SessionTokenData2 sessionTokenData2, Bundle bundle) {
        Logger.d("Adjust|SafeDK: Field> Lcom/meldelix/wwf2/free/aet;->a:Landroid/os/Bundle;");
        if (!DexBridge.isSDKEnabled("com.adjust"))
            return;
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/aet;->a:Landroid/os/Bundle;");
        sessionTokenData2.extras = bundle;
        instance.stopMeasure("Lcom/meldelix/wwf2/free/aet;->a:Landroid/os/Bundle;");
    }

    public static void setTokenExtras(SessionTokenData2 sessionTokenData2, Bundle bundle) {
        Logger.d("Adjust|SafeDK: Field> Lcom/meldelix/wwf2/free/aet;->b:Landroid/os/Bundle;");
        if (!DexBridge.isSDKEnabled("com.adjust"))
            return;
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/aet;->b:Landroid/os/Bundle;");
        sessionTokenData2.tokenExtras = bundle;
        instance.stopMeasure("Lcom/meldelix/wwf2/free/aet;->b:Landroid/os/Bundle;");
    }

    public static void setComponentName(SessionTokenData2 sessionTokenData2, ComponentName componentName) {
        Logger.d("Adjust|SafeDK: Field> Lcom/meldelix/wwf2/free/aet;->a:Landroid/content/ComponentName;");
        if (!DexBridge.isSDKEnabled("com.adjust"))
            return;
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/aet;->a:Landroid/content/ComponentName;");
        sessionTokenData2.componentName = componentName;
        instance.stopMeasure("Lcom/meldelix/wwf2/free/aet;->a:Landroid/content/ComponentName;");
    }

    public static void setType(SessionTokenData2 sessionTokenData2, int i) {
        Logger.d("Adjust|SafeDK: Field> Lcom/meldelix/wwf2/free/aet;->a:I");
        if (!DexBridge.isSDKEnabled("com.adjust"))
            return;
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/aet;->a:I");
        sessionTokenData2.type = i;
        instance.stopMeasure("Lcom/meldelix/wwf2/free/aet;->a:I");
    }

    public static void setUid(SessionTokenData2 sessionTokenData2, int i) {
        Logger.d("Adjust|SafeDK: Field> Lcom/meldelix/wwf2/free/aet;->b:I");
        if (!DexBridge.isSDKEnabled("com.adjust"))
            return;
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/aet;->b:I");
        sessionTokenData2.uid = i;
        instance.stopMeasure("Lcom/meldelix/wwf2/free/aet;->b:I");
    }

    /**
     * Like every other setter, this one silently discards the package name read from id 5 while
     * the SDK is disabled.
     */
    public static void setPackageName(SessionTokenData2 sessionTokenData2, String str) {
        Logger.d("Adjust|SafeDK: Field> Lcom/meldelix/wwf2/free/aet;->a:Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("com.adjust"))
            return;
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/aet;->a:Ljava/lang/String;");
        sessionTokenData2.packageName = str;
        instance.stopMeasure("Lcom/meldelix/wwf2/free/aet;->a:Ljava/lang/String;");
    }
}
