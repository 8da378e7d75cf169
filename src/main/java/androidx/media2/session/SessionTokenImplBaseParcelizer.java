/*
 * Converts a session token data object to and from a VersionedParcel, one field at a time, under
 * field ids 1 to 7. Both directions use the static getters and setters below instead of touching
 * fields directly. Each accessor logs first, then asks DexBridge whether the SDK key is enabled,
 * and only then does the real field access, timed through the shared StartTimeStats instance. When
 * the check fails, getters return 0 or a DexBridge placeholder and setters do nothing, so read
 * returns null and write emits placeholder values.
 */
package androidx.media2.session;

import android.content.ComponentName;
import android.os.Bundle;
import android.os.IBinder;

import androidx.versionedparcelable.VersionedParcel;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf2.free.SessionTokenData;

/**
 * Holds no state of its own, and every member is static.
 */
public final class SessionTokenImplBaseParcelizer {
  /**
   * Each readX call passes the object's current value as the fallback, so a field id absent from
   * the parcel leaves whatever the new object already holds. When the check is disabled, the
   * object is null, but every getter and setter returns before dereferencing it, so nothing fails.
   */
  public static SessionTokenData read(VersionedParcel parcel) {
    SessionTokenData object = newSessionTokenData();
    // The id pairing here (uid 1, type 2, package 3, service 4, binder 5, component 6, extras 7)
    // must match write exactly, or values land in the wrong fields.
    setUid(object, parcel.readInt(getUid(object), 1));
    setType(object, parcel.readInt(getType(object), 2));
    setPackageName(object, parcel.readString(getPackageName(object), 3));
    setServiceName(object, parcel.readString(getServiceName(object), 4));
    // The binder is read as a strong binder reference, matching writeStrongBinder at id 5 in
    // write.
    setBinder(object, parcel.readStrongBinder(getBinder(object), 5));
    setComponentName(object, parcel.readParcelable(getComponentName(object), 6));
    setExtras(object, parcel.readBundle(getExtras(object), 7));
    // This is null when newSessionTokenData returned null, because no setter reassigns the local.
    return object;
  }

  /**
   * The getters dereference obj only when the DexBridge check passes, so a disabled check writes 0
   * for ids 1 and 2 and placeholder objects for the rest.
   */
  public static void write(SessionTokenData obj, VersionedParcel parcel) {
    // This runs before any field is written, so the flags cover all seven writes. With both false,
    // Serializable values are refused and Parcelables such as the ComponentName at id 6 are still
    // written.
    parcel.setSerializationFlags(false, false);
    parcel.writeInt(getUid(obj), 1);
    parcel.writeInt(getType(obj), 2);
    parcel.writeString(getPackageName(obj), 3);
    parcel.writeString(getServiceName(obj), 4);
    parcel.writeStrongBinder(getBinder(obj), 5);
    parcel.writeParcelable(getComponentName(obj), 6);
    parcel.writeBundle(getExtras(obj), 7);
  }

  // SafeDK-instrumented accessors: each access is logged and timed, and skipped when the Adjust SDK is disabled.
  public static SessionTokenData newSessionTokenData() {
    // The log line comes before the enabled check, so it appears on every call, whether the SDK
    // key is enabled or not.
    Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/aes;-><init>()V");
    // The constructor runs between startMeasure and stopMeasure, so the measured span covers only
    // the allocation.
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.adjust","Lcom/meldelix/wwf2/free/aes;-><init>()V");
      SessionTokenData obj = new SessionTokenData();
      instance.stopMeasure("Lcom/meldelix/wwf2/free/aes;-><init>()V");
      return obj;
    }
    // When the key is disabled, no object is created, and read passes this null through to its
    // setters.
    return null;
  }

  /**
   * Follows the same pattern as every accessor below: log, check, measure, access. When disabled,
   * this returns whatever DexBridge.generateEmptyObject builds for the given type descriptor, not
   * the object's real extras.
   */
  public static Bundle getExtras(SessionTokenData obj) {
    Logger.d("Adjust|SafeDK: Field> Lcom/meldelix/wwf2/free/aes;->a:Landroid/os/Bundle;");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return (Bundle)DexBridge.generateEmptyObject("Landroid/os/Bundle;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust","Lcom/meldelix/wwf2/free/aes;->a:Landroid/os/Bundle;");
    // startMeasure and stopMeasure get the same descriptor string around this single field read.
    // Both calls must change together if the string changes.
    Bundle tmpRes = obj.extras;
    instance.stopMeasure("Lcom/meldelix/wwf2/free/aes;->a:Landroid/os/Bundle;");
    return tmpRes;
  }

  public static ComponentName getComponentName(SessionTokenData obj) {
    Logger.d("Adjust|SafeDK: Field> Lcom/meldelix/wwf2/free/aes;->a:Landroid/content/ComponentName;");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return (ComponentName)DexBridge.generateEmptyObject("Landroid/content/ComponentName;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust","Lcom/meldelix/wwf2/free/aes;->a:Landroid/content/ComponentName;");
    ComponentName tmpRes = obj.componentName;
    instance.stopMeasure("Lcom/meldelix/wwf2/free/aes;->a:Landroid/content/ComponentName;");
    return tmpRes;
  }

  public static IBinder getBinder(SessionTokenData obj) {
    Logger.d("Adjust|SafeDK: Field> Lcom/meldelix/wwf2/free/aes;->a:Landroid/os/IBinder;");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return (IBinder)DexBridge.generateEmptyObject("Landroid/os/IBinder;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust","Lcom/meldelix/wwf2/free/aes;->a:Landroid/os/IBinder;");
    IBinder tmpRes = obj.binder;
    instance.stopMeasure("Lcom/meldelix/wwf2/free/aes;->a:Landroid/os/IBinder;");
    return tmpRes;
  }

  /**
   * When disabled, this returns 0 rather than reading obj. read then uses 0 as the fallback for id
   * 1, and write emits 0.
   */
  public static int getUid(SessionTokenData obj) {
    Logger.d("Adjust|SafeDK: Field> Lcom/meldelix/wwf2/free/aes;->a:I");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return 0;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust","Lcom/meldelix/wwf2/free/aes;->a:I");
    int tmpRes = obj.uid;
    instance.stopMeasure("Lcom/meldelix/wwf2/free/aes;->a:I");
    return tmpRes;
  }

  /**
   * type travels under field id 2 in both read and write. When disabled, it behaves like getUid
   * and returns 0.
   */
  public static int getType(SessionTokenData obj) {
    Logger.d("Adjust|SafeDK: Field> Lcom/meldelix/wwf2/free/aes;->b:I");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return 0;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust","Lcom/meldelix/wwf2/free/aes;->b:I");
    int tmpRes = obj.type;
    instance.stopMeasure("Lcom/meldelix/wwf2/free/aes;->b:I");
    return tmpRes;
  }

  /**
   * When disabled, this returns the DexBridge placeholder for the String descriptor instead of the
   * stored package name.
   */
  public static String getPackageName(SessionTokenData obj) {
    Logger.d("Adjust|SafeDK: Field> Lcom/meldelix/wwf2/free/aes;->a:Ljava/lang/String;");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return (String)DexBridge.generateEmptyObject("Ljava/lang/String;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust","Lcom/meldelix/wwf2/free/aes;->a:Ljava/lang/String;");
    String tmpRes = obj.packageName;
    instance.stopMeasure("Lcom/meldelix/wwf2/free/aes;->a:Ljava/lang/String;");
    return tmpRes;
  }

  /**
   * Mirrors getPackageName, but for the value under field id 4.
   */
  public static String getServiceName(SessionTokenData obj) {
    Logger.d("Adjust|SafeDK: Field> Lcom/meldelix/wwf2/free/aes;->b:Ljava/lang/String;");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return (String)DexBridge.generateEmptyObject("Ljava/lang/String;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust","Lcom/meldelix/wwf2/free/aes;->b:Ljava/lang/String;");
    String tmpRes = obj.serviceName;
    instance.stopMeasure("Lcom/meldelix/wwf2/free/aes;->b:Ljava/lang/String;");
    return tmpRes;
  }

  /**
   * Setters return before touching obj when disabled. This is what lets read run on a null object
   * without an exception.
   */
  public static void setExtras(SessionTokenData obj, Bundle bundle) {
    Logger.d("Adjust|SafeDK: Field> Lcom/meldelix/wwf2/free/aes;->a:Landroid/os/Bundle;");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust","Lcom/meldelix/wwf2/free/aes;->a:Landroid/os/Bundle;");
    obj.extras = bundle;
    instance.stopMeasure("Lcom/meldelix/wwf2/free/aes;->a:Landroid/os/Bundle;");
  }

  /**
   * Stores the ComponentName that read gets from readParcelable at id 6.
   */
  public static void setComponentName(SessionTokenData obj, ComponentName componentName) {
    Logger.d("Adjust|SafeDK: Field> Lcom/meldelix/wwf2/free/aes;->a:Landroid/content/ComponentName;");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust","Lcom/meldelix/wwf2/free/aes;->a:Landroid/content/ComponentName;");
    obj.componentName = componentName;
    instance.stopMeasure("Lcom/meldelix/wwf2/free/aes;->a:Landroid/content/ComponentName;");
  }

  /**
   * Stores the binder reference read at id 5. The setter keeps the reference it is given rather
   * than copying it.
   */
  public static void setBinder(SessionTokenData obj, IBinder binder) {
    Logger.d("Adjust|SafeDK: Field> Lcom/meldelix/wwf2/free/aes;->a:Landroid/os/IBinder;");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust","Lcom/meldelix/wwf2/free/aes;->a:Landroid/os/IBinder;");
    obj.binder = binder;
    instance.stopMeasure("Lcom/meldelix/wwf2/free/aes;->a:Landroid/os/IBinder;");
  }

  /**
   * read calls this with the int at id 1, or the current uid if that id is absent.
   */
  public static void setUid(SessionTokenData obj, int i) {
    Logger.d("Adjust|SafeDK: Field> Lcom/meldelix/wwf2/free/aes;->a:I");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust","Lcom/meldelix/wwf2/free/aes;->a:I");
    obj.uid = i;
    instance.stopMeasure("Lcom/meldelix/wwf2/free/aes;->a:I");
  }

  /**
   * read calls this with the int at id 2. Like the other setters, it is a silent no-op when
   * disabled.
   */
  public static void setType(SessionTokenData obj, int i) {
    Logger.d("Adjust|SafeDK: Field> Lcom/meldelix/wwf2/free/aes;->b:I");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust","Lcom/meldelix/wwf2/free/aes;->b:I");
    obj.type = i;
    instance.stopMeasure("Lcom/meldelix/wwf2/free/aes;->b:I");
  }

  /**
   * Stores the string read at id 3. A null argument is simply assigned.
   */
  public static void setPackageName(SessionTokenData obj, String str) {
    Logger.d("Adjust|SafeDK: Field> Lcom/meldelix/wwf2/free/aes;->a:Ljava/lang/String;");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust","Lcom/meldelix/wwf2/free/aes;->a:Ljava/lang/String;");
    obj.packageName = str;
    instance.stopMeasure("Lcom/meldelix/wwf2/free/aes;->a:Ljava/lang/String;");
  }

  /**
   * Stores the string read at id 4. It is the last of the setters that read depends on to fill the
   * object.
   */
  public static void setServiceName(SessionTokenData obj, String str) {
    Logger.d("Adjust|SafeDK: Field> Lcom/meldelix/wwf2/free/aes;->b:Ljava/lang/String;");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust","Lcom/meldelix/wwf2/free/aes;->b:Ljava/lang/String;");
    obj.serviceName = str;
    instance.stopMeasure("Lcom/meldelix/wwf2/free/aes;->b:Ljava/lang/String;");
  }
}
