/*
 * Converts a ParcelableBitmapEntry to and from a VersionedParcel. read builds an entry and fills
 * its text and bitmap from field ids 1 and 2, and write stores the same two fields under the same
 * ids. Every construction and field access goes through the static safedk_ wrappers, so while the
 * com.adjust SDK is reported disabled, read returns null and write stores whatever the getters
 * yield instead of the entry's fields.
 */
package androidx.media2.common;

import android.graphics.Bitmap;

import androidx.versionedparcelable.VersionedParcel;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf2.free.ParcelableBitmapEntry;

public final class BitmapEntryParcelizer {
    /**
     * Each readX call passes the entry's current field value as the fallback used when the parcel
     * lacks that id, so a missing id leaves the value the constructor set. If the constructor
     * wrapper returns null, the put wrappers on the disabled path return before touching obj, so
     * no exception is raised and read returns null.
     */
    public static ParcelableBitmapEntry read(VersionedParcel parcel) {
        ParcelableBitmapEntry obj = safedk_nv_init_cc92dcbfa4d1147e194f262c2ba76a7d();
        safedk_putField_String_a_03b2ae5bb09b51f13567ad036b64e724(obj,
                parcel.readString(safedk_getField_String_a_03b2ae5bb09b51f13567ad036b64e724(obj), 1));
        safedk_putField_Bitmap_a_49c28deec87f25f4153d1f34617d537b(obj,
                parcel.readParcelable(safedk_getField_Bitmap_a_49c28deec87f25f4153d1f34617d537b(obj), 2));
        return obj;
    }

    public static void write(ParcelableBitmapEntry obj, VersionedParcel parcel) {
        // Both serialization flags are cleared before any field is written. The ids 1 and 2 must
        // stay equal to those in read, or each value is read back into the other field or falls
        // back to its default.
        parcel.setSerializationFlags(false, false);
        parcel.writeString(safedk_getField_String_a_03b2ae5bb09b51f13567ad036b64e724(obj), 1);
        parcel.writeParcelable(safedk_getField_Bitmap_a_49c28deec87f25f4153d1f34617d537b(obj), 2);
    }

    // SafeDK wrappers: each access is logged and timed, and skipped when the Adjust SDK is disabled.
    public static Bitmap safedk_getField_Bitmap_a_49c28deec87f25f4153d1f34617d537b(ParcelableBitmapEntry pObj) {
        Logger.d("Adjust|SafeDK: Field> Lcom/meldelix/wwf2/free/nv;->a:Landroid/graphics/Bitmap;");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            // On this path pObj is never dereferenced, so a null entry from the constructor
            // wrapper is tolerated.
            return (Bitmap) DexBridge.generateEmptyObject("Landroid/graphics/Bitmap;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/nv;->a:Landroid/graphics/Bitmap;");
        Bitmap bitmap = pObj.bitmap;
        instance.stopMeasure("Lcom/meldelix/wwf2/free/nv;->a:Landroid/graphics/Bitmap;");
        return bitmap;
    }

    public static String safedk_getField_String_a_03b2ae5bb09b51f13567ad036b64e724(ParcelableBitmapEntry pObj) {
        Logger.d("Adjust|SafeDK: Field> Lcom/meldelix/wwf2/free/nv;->a:Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/nv;->a:Ljava/lang/String;");
        String text = pObj.text;
        instance.stopMeasure("Lcom/meldelix/wwf2/free/nv;->a:Ljava/lang/String;");
        return text;
    }

    public static ParcelableBitmapEntry safedk_nv_init_cc92dcbfa4d1147e194f262c2ba76a7d() {
        Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/nv;-><init>()V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            // This null is what read hands back when the SDK is disabled.
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/nv;-><init>()V");
        ParcelableBitmapEntry entry = new ParcelableBitmapEntry();
        instance.stopMeasure("Lcom/meldelix/wwf2/free/nv;-><init>()V");
        return entry;
    }

    public static void safedk_putField_Bitmap_a_49c28deec87f25f4153d1f34617d537b(ParcelableBitmapEntry pObj, Bitmap pField) {
        Logger.d("Adjust|SafeDK: Field> Lcom/meldelix/wwf2/free/nv;->a:Landroid/graphics/Bitmap;");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            // The assignment is skipped entirely, so the field keeps whatever value it held
            // before.
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/nv;->a:Landroid/graphics/Bitmap;");
        pObj.bitmap = pField;
        instance.stopMeasure("Lcom/meldelix/wwf2/free/nv;->a:Landroid/graphics/Bitmap;");
    }

    public static void safedk_putField_String_a_03b2ae5bb09b51f13567ad036b64e724(ParcelableBitmapEntry pObj, String pField) {
        Logger.d("Adjust|SafeDK: Field> Lcom/meldelix/wwf2/free/nv;->a:Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/nv;->a:Ljava/lang/String;");
        pObj.text = pField;
        instance.stopMeasure("Lcom/meldelix/wwf2/free/nv;->a:Ljava/lang/String;");
    }
}
