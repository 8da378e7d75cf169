/*
 * Converts a ConnectionRequest to and from a VersionedParcel as four fields with ids 0 to 3:
 * version, package name, pid and extras. read creates a request and fills it field by field, while
 * write copies the same fields out in the same id order. The construction and every field access
 * go through the static accessors, each of which logs, checks the "com.adjust" key and times the
 * access with StartTimeStats. When the key is disabled the request is null, the getters return 0
 * or a placeholder, and the setters do nothing.
 */
package androidx.media2.session;

import android.os.Bundle;

import androidx.versionedparcelable.VersionedParcel;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf2.free.ConnectionRequest;

public final class ConnectionRequestParcelizer {
    /**
     * Each read call passes the field's current value as the default used when that id is absent,
     * and the ids must match those in write for a round trip to restore the same fields.
     */
    public static ConnectionRequest read(VersionedParcel versionedParcel) {
        // When the key is disabled this is null; the getters then skip the object and the setters
        // return early, so read returns null without dereferencing it.
        ConnectionRequest connectionRequest = newConnectionRequest();
        putVersion(connectionRequest,
                versionedParcel.readInt(getVersion(connectionRequest), 0));
        putPackageName(connectionRequest,
                versionedParcel.readString(getPackageName(connectionRequest), 1));
        putPid(connectionRequest,
                versionedParcel.readInt(getPid(connectionRequest), 2));
        putExtras(connectionRequest,
                versionedParcel.readBundle(getExtras(connectionRequest), 3));
        return connectionRequest;
    }

    public static void write(ConnectionRequest connectionRequest, VersionedParcel versionedParcel) {
        versionedParcel.setSerializationFlags(false, false);
        // With the key disabled the request is never read: the parcel gets 0, a placeholder
        // string, 0 and a placeholder Bundle, whatever the request holds.
        versionedParcel.writeInt(getVersion(connectionRequest), 0);
        versionedParcel.writeString(getPackageName(connectionRequest), 1);
        versionedParcel.writeInt(getPid(connectionRequest), 2);
        versionedParcel.writeBundle(getExtras(connectionRequest), 3);
    }

    // The accessors below touch the request only while the Adjust SDK is enabled and time each access.
    public static ConnectionRequest newConnectionRequest() {
        Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/ace;-><init>()V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/ace;-><init>()V");
        ConnectionRequest connectionRequest = new ConnectionRequest();
        instance.stopMeasure("Lcom/meldelix/wwf2/free/ace;-><init>()V");
        return connectionRequest;
    }

    public static Bundle getExtras(ConnectionRequest pObj) {
        Logger.d("Adjust|SafeDK: Field> Lcom/meldelix/wwf2/free/ace;->a:Landroid/os/Bundle;");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            // Object-typed getters such as this one return a DexBridge placeholder when disabled,
            // whereas the int getters return 0.
            return (Bundle) DexBridge.generateEmptyObject("Landroid/os/Bundle;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/ace;->a:Landroid/os/Bundle;");
        // The field is read directly, so pObj must be non-null once the key check passes.
        Bundle extras = pObj.extras;
        instance.stopMeasure("Lcom/meldelix/wwf2/free/ace;->a:Landroid/os/Bundle;");
        return extras;
    }

    public static int getVersion(ConnectionRequest pObj) {
        Logger.d("Adjust|SafeDK: Field> Lcom/meldelix/wwf2/free/ace;->a:I");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            // This zero is also what read passes as the default for id 0 when the key is disabled.
            return 0;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/ace;->a:I");
        int version = pObj.version;
        instance.stopMeasure("Lcom/meldelix/wwf2/free/ace;->a:I");
        return version;
    }

    public static int getPid(ConnectionRequest pObj) {
        Logger.d("Adjust|SafeDK: Field> Lcom/meldelix/wwf2/free/ace;->b:I");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return 0;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/ace;->b:I");
        int pid = pObj.pid;
        instance.stopMeasure("Lcom/meldelix/wwf2/free/ace;->b:I");
        return pid;
    }

    public static String getPackageName(ConnectionRequest pObj) {
        Logger.d("Adjust|SafeDK: Field> Lcom/meldelix/wwf2/free/ace;->a:Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/ace;->a:Ljava/lang/String;");
        String packageName = pObj.packageName;
        instance.stopMeasure("Lcom/meldelix/wwf2/free/ace;->a:Ljava/lang/String;");
        return packageName;
    }

    public static void putExtras(ConnectionRequest pObj, Bundle pField) {
        Logger.d("Adjust|SafeDK: Field> Lcom/meldelix/wwf2/free/ace;->a:Landroid/os/Bundle;");
        // Setters drop the value silently when disabled, leaving the field as it was, so read
        // loses each value it took from the parcel.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/ace;->a:Landroid/os/Bundle;");
        // The Bundle reference is stored as given; pObj must be non-null here.
        pObj.extras = pField;
        instance.stopMeasure("Lcom/meldelix/wwf2/free/ace;->a:Landroid/os/Bundle;");
    }

    public static void putVersion(ConnectionRequest pObj, int pField) {
        Logger.d("Adjust|SafeDK: Field> Lcom/meldelix/wwf2/free/ace;->a:I");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/ace;->a:I");
        // Overwrites the version with the value read from the parcel, or with the default passed
        // to readInt when id 0 was absent.
        pObj.version = pField;
        instance.stopMeasure("Lcom/meldelix/wwf2/free/ace;->a:I");
    }

    public static void putPid(ConnectionRequest pObj, int pField) {
        Logger.d("Adjust|SafeDK: Field> Lcom/meldelix/wwf2/free/ace;->b:I");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/ace;->b:I");
        // pObj must be non-null once the key check passes.
        pObj.pid = pField;
        instance.stopMeasure("Lcom/meldelix/wwf2/free/ace;->b:I");
    }

    public static void putPackageName(ConnectionRequest pObj, String pField) {
        Logger.d("Adjust|SafeDK: Field> Lcom/meldelix/wwf2/free/ace;->a:Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/ace;->a:Ljava/lang/String;");
        // Stores the string as passed, null included; write later sends it with id 1.
        pObj.packageName = pField;
        instance.stopMeasure("Lcom/meldelix/wwf2/free/ace;->a:Ljava/lang/String;");
    }
}
