/*
 * Converts a ConnectionResult to and from a VersionedParcel field by field, each under a fixed
 * numeric id, and sends its one object creation, both parceling hooks and every field access
 * through the static wrappers below. read builds a fresh instance and, for each id, asks the
 * parcel for a value, passing the instance's current field as the fallback, then stores the answer
 * back. write sets the parcel's serialization flags, runs the pre-parceling hook and writes each
 * field under the same id. Each wrapper logs a debug line and checks whether the "com.adjust" SDK
 * is enabled; only then does it perform the access, timed between startMeasure and stopMeasure on
 * the StartTimeStats object. When that SDK is disabled, getters return zero, null or an object
 * from DexBridge.generateEmptyObject, setters and hooks do nothing, and the factory returns null.
 */
package androidx.media2.session;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.IBinder;

import androidx.media2.common.MediaItem;
import androidx.media2.common.ParcelImplListSlice;
import androidx.media2.common.SessionPlayer;
import androidx.media2.common.VideoSize;
import androidx.versionedparcelable.VersionedParcel;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf2.free.ConnectionResult;

import java.util.List;

/**
 * Parcelizer for a {@link ConnectionResult}.
 */
public final class ConnectionResultParcelizer {
    /**
     * Reads fields in the order of their ids sorted as decimal text (0, 1, 10 to 19, 2, 20, 21,
     * 23, 24, 3 to 9), the same sequence write uses. Each readX(default, id) call is handed the
     * field's current value, and VersionedParcel returns that default when the id is absent, so a
     * missing id leaves the constructor's value in place. For example, a parcel without id 7
     * leaves playbackSpeed as the constructor set it.
     */
    public static ConnectionResult read(androidx.versionedparcelable.VersionedParcel parcel) {
        // When the com.adjust SDK is disabled this is null. Every wrapper below then returns
        // before dereferencing it, so read hands back null instead of throwing, though the parcel
        // reads themselves still run.
        ConnectionResult connectionResult = safedk_ConnectionResult_init();
        // Id 0 pairs resultCode with the writeInt under id 0 in write. If an id is changed on one
        // side only, the reader no longer finds the value and keeps the default.
        safedk_putField_I_resultCode(connectionResult, parcel.readInt(safedk_getField_I_resultCode(connectionResult), 0));
        // The binder travels with readStrongBinder/writeStrongBinder under id 1. The other object
        // fields use Parcelable, VersionedParcelable, Bundle or List calls, and each read must use
        // the same kind of call as its write.
        safedk_putField_IBinder_sessionBinder(connectionResult, parcel.readStrongBinder(safedk_getField_IBinder_sessionBinder(connectionResult), 1));
        safedk_putField_I_playerState(connectionResult, parcel.readInt(safedk_getField_I_playerState(connectionResult), 10));
        safedk_putField_I_bufferingState(connectionResult, parcel.readInt(safedk_getField_I_bufferingState(connectionResult), 11));
        // playlist is read with readParcelable rather than readVersionedParcelable because write
        // stores it with writeParcelable under id 12.
        safedk_putField_ParcelImplListSlice_playlist(connectionResult, parcel.readParcelable(safedk_getField_ParcelImplListSlice_playlist(connectionResult), 12));
        // allowedCommands, videoSize, the four track fields, currentMediaItem and playbackInfo all
        // go through readVersionedParcelable, matching writeVersionedParcelable in write.
        safedk_putField_SessionCommandGroup_allowedCommands(connectionResult, parcel.readVersionedParcelable(safedk_getField_SessionCommandGroup_allowedCommands(connectionResult), 13));
        safedk_putField_I_repeatMode(connectionResult, parcel.readInt(safedk_getField_I_repeatMode(connectionResult), 14));
        safedk_putField_I_shuffleMode(connectionResult, parcel.readInt(safedk_getField_I_shuffleMode(connectionResult), 15));
        safedk_putField_I_currentIndex(connectionResult, parcel.readInt(safedk_getField_I_currentIndex(connectionResult), 16));
        // extras uses the Bundle-specific read under id 17, matching writeBundle.
        safedk_putField_Bundle_extras(connectionResult, parcel.readBundle(safedk_getField_Bundle_extras(connectionResult), 17));
        safedk_putField_VideoSize_videoSize(connectionResult, parcel.readVersionedParcelable(safedk_getField_VideoSize_videoSize(connectionResult), 18));
        // tracks is read as a raw List under id 19. The matching setter also takes a raw List, so
        // element types are not checked here.
        safedk_putField_List_tracks(connectionResult, parcel.readList(safedk_getField_List_tracks(connectionResult), 19));
        // Id 2 comes after 19 because the sequence sorts ids as text, not as numbers.
        safedk_putField_PendingIntent_sessionActivity(connectionResult, parcel.readParcelable(safedk_getField_PendingIntent_sessionActivity(connectionResult), 2));
        safedk_putField_SessionPlayer$TrackInfo_videoTrack(connectionResult, parcel.readVersionedParcelable(safedk_getField_SessionPlayer$TrackInfo_videoTrack(connectionResult), 20));
        safedk_putField_SessionPlayer$TrackInfo_audioTrack(connectionResult, parcel.readVersionedParcelable(safedk_getField_SessionPlayer$TrackInfo_audioTrack(connectionResult), 21));
        // The track ids jump from 21 to 23. No field in this class uses id 22.
        safedk_putField_SessionPlayer$TrackInfo_subtitleTrack(connectionResult, parcel.readVersionedParcelable(safedk_getField_SessionPlayer$TrackInfo_subtitleTrack(connectionResult), 23));
        safedk_putField_SessionPlayer$TrackInfo_metadataTrack(connectionResult, parcel.readVersionedParcelable(safedk_getField_SessionPlayer$TrackInfo_metadataTrack(connectionResult), 24));
        safedk_putField_I_playbackState(connectionResult, parcel.readInt(safedk_getField_I_playbackState(connectionResult), 3));
        safedk_putField_MediaItem_currentMediaItem(connectionResult, parcel.readVersionedParcelable(safedk_getField_MediaItem_currentMediaItem(connectionResult), 4));
        // position, bufferedPosition and lastUpdateTime are longs read with readLong;
        // playbackSpeed, next but one, is the only float.
        safedk_putField_J_position(connectionResult, parcel.readLong(safedk_getField_J_position(connectionResult), 5));
        safedk_putField_J_bufferedPosition(connectionResult, parcel.readLong(safedk_getField_J_bufferedPosition(connectionResult), 6));
        safedk_putField_F_playbackSpeed(connectionResult, parcel.readFloat(safedk_getField_F_playbackSpeed(connectionResult), 7));
        safedk_putField_J_lastUpdateTime(connectionResult, parcel.readLong(safedk_getField_J_lastUpdateTime(connectionResult), 8));
        safedk_putField_MediaController$PlaybackInfo_playbackInfo(connectionResult, parcel.readVersionedParcelable(safedk_getField_MediaController$PlaybackInfo_playbackInfo(connectionResult), 9));
        // The post-parceling hook runs only after every field has been set, so it sees the
        // complete state. It must stay after the last read and before the return.
        safedk_ConnectionResult_onPostParceling(connectionResult);
        return connectionResult;
    }

    /**
     * Writes the same fields under the same ids, in the same text-sorted order that read follows.
     * Unlike read, it dereferences the instance in every getter as long as the SDK is enabled, so
     * connectionResult must not be null then.
     */
    public static void write(ConnectionResult connectionResult, androidx.versionedparcelable.VersionedParcel parcel) {
        // Both flags are set to false before the hook and before any field is written, so they
        // apply to every write below.
        parcel.setSerializationFlags(false, false);
        // The hook runs before any getter, so whatever it changes on the instance is what gets
        // written. isStream() tells it what kind of parcel is in use.
        safedk_ConnectionResult_onPreParceling(connectionResult, parcel.isStream());
        // Id 0 again carries resultCode. Every write id here must equal the id of the matching
        // read in read.
        parcel.writeInt(safedk_getField_I_resultCode(connectionResult), 0);
        parcel.writeStrongBinder(safedk_getField_IBinder_sessionBinder(connectionResult), 1);
        parcel.writeInt(safedk_getField_I_playerState(connectionResult), 10);
        parcel.writeInt(safedk_getField_I_bufferingState(connectionResult), 11);
        // writeParcelable for playlist under id 12, matching readParcelable in read.
        parcel.writeParcelable(safedk_getField_ParcelImplListSlice_playlist(connectionResult), 12);
        parcel.writeVersionedParcelable(safedk_getField_SessionCommandGroup_allowedCommands(connectionResult), 13);
        parcel.writeInt(safedk_getField_I_repeatMode(connectionResult), 14);
        parcel.writeInt(safedk_getField_I_shuffleMode(connectionResult), 15);
        parcel.writeInt(safedk_getField_I_currentIndex(connectionResult), 16);
        // writeBundle for extras under id 17.
        parcel.writeBundle(safedk_getField_Bundle_extras(connectionResult), 17);
        parcel.writeVersionedParcelable(safedk_getField_VideoSize_videoSize(connectionResult), 18);
        // writeList for tracks under id 19. The list is whatever the getter returns, including the
        // generated object when the SDK is disabled.
        parcel.writeList(safedk_getField_List_tracks(connectionResult), 19);
        // sessionActivity is written as a Parcelable under id 2, in the same position read expects
        // it.
        parcel.writeParcelable(safedk_getField_PendingIntent_sessionActivity(connectionResult), 2);
        parcel.writeVersionedParcelable(safedk_getField_SessionPlayer$TrackInfo_videoTrack(connectionResult), 20);
        parcel.writeVersionedParcelable(safedk_getField_SessionPlayer$TrackInfo_audioTrack(connectionResult), 21);
        parcel.writeVersionedParcelable(safedk_getField_SessionPlayer$TrackInfo_subtitleTrack(connectionResult), 23);
        parcel.writeVersionedParcelable(safedk_getField_SessionPlayer$TrackInfo_metadataTrack(connectionResult), 24);
        parcel.writeInt(safedk_getField_I_playbackState(connectionResult), 3);
        parcel.writeVersionedParcelable(safedk_getField_MediaItem_currentMediaItem(connectionResult), 4);
        parcel.writeLong(safedk_getField_J_position(connectionResult), 5);
        parcel.writeLong(safedk_getField_J_bufferedPosition(connectionResult), 6);
        parcel.writeFloat(safedk_getField_F_playbackSpeed(connectionResult), 7);
        parcel.writeLong(safedk_getField_J_lastUpdateTime(connectionResult), 8);
        // The last write is id 9, matching read's final field before its post-parceling hook.
        parcel.writeVersionedParcelable(safedk_getField_MediaController$PlaybackInfo_playbackInfo(connectionResult), 9);
    }

    /**
     * Creates a {@link ConnectionResult} under SafeDK measurement; returns null when the SDK is disabled.
     */
    public static ConnectionResult safedk_ConnectionResult_init() {
        // The debug line is logged before the enabled check, so it appears even when no instance
        // is created.
        Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/acf;-><init>()V");
        // Disabled: nothing is constructed and null is returned. read then carries this null
        // through every wrapper.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return null;
        }
        // Every wrapper in this class reports its timings to the object returned by getInstance.
        StartTimeStats instance = StartTimeStats.getInstance();
        // stopMeasure below receives only the label, and it is the same string passed here, so the
        // label is what ties the two calls together.
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/acf;-><init>()V");
        // Only the constructor runs inside the timed span. If it throws, stopMeasure is not
        // reached and the exception propagates to read.
        ConnectionResult result = new ConnectionResult();
        instance.stopMeasure("Lcom/meldelix/wwf2/free/acf;-><init>()V");
        return result;
    }

    /**
     * SafeDK-measured call of onPostParceling.
     */
    public static void safedk_ConnectionResult_onPostParceling(ConnectionResult connectionResult) {
        // Logged whether or not the hook actually runs.
        Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/acf;->onPostParceling()V");
        // Disabled: returns without calling the hook. This is also why a null instance from the
        // factory causes no exception at this step.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/acf;->onPostParceling()V");
        // The hook is the only work between the two measure calls. An exception from it propagates
        // to read and skips stopMeasure.
        connectionResult.onPostParceling();
        instance.stopMeasure("Lcom/meldelix/wwf2/free/acf;->onPostParceling()V");
    }

    /**
     * SafeDK-measured call of onPreParceling.
     */
    public static void safedk_ConnectionResult_onPreParceling(ConnectionResult connectionResult, boolean isStream) {
        // Same log-then-check pattern as the other wrappers; the label carries the hook's boolean
        // parameter.
        Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/acf;->onPreParceling(Z)V");
        // Disabled: the hook is skipped, but write carries on writing every field.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/acf;->onPreParceling(Z)V");
        // isStream is passed through unchanged from write.
        connectionResult.onPreParceling(isStream);
        instance.stopMeasure("Lcom/meldelix/wwf2/free/acf;->onPreParceling(Z)V");
    }

    /**
     * SafeDK-measured read of {@code extras}.
     */
    public static Bundle safedk_getField_Bundle_extras(ConnectionResult connectionResult) {
        Logger.d("Adjust|SafeDK: Field> Lcom/meldelix/wwf2/free/acf;->a:Landroid/os/Bundle;");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            // Disabled: returns whatever DexBridge.generateEmptyObject builds for the Bundle type
            // descriptor instead of the field. write then stores that object under id 17, and read
            // offers it as the fallback.
            return (Bundle) DexBridge.generateEmptyObject("Landroid/os/Bundle;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/acf;->a:Landroid/os/Bundle;");
        // The stored reference is returned as it is, so the caller and the instance hold the same
        // Bundle.
        Bundle bundle = connectionResult.extras;
        instance.stopMeasure("Lcom/meldelix/wwf2/free/acf;->a:Landroid/os/Bundle;");
        return bundle;
    }

    /**
     * SafeDK-measured read of {@code playbackSpeed}.
     */
    public static float safedk_getField_F_playbackSpeed(ConnectionResult connectionResult) {
        Logger.d("Adjust|SafeDK: Field> Lcom/meldelix/wwf2/free/acf;->a:F");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            // Disabled: returns 0.0f instead of the field, so write would emit 0.0 under id 7 and
            // read would offer 0.0 as its fallback.
            return 0.0f;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/acf;->a:F");
        // Read between the measure calls; the getter and setter for this field share one label.
        float value = connectionResult.playbackSpeed;
        instance.stopMeasure("Lcom/meldelix/wwf2/free/acf;->a:F");
        return value;
    }

    /**
     * SafeDK-measured read of {@code sessionBinder}.
     */
    public static IBinder safedk_getField_IBinder_sessionBinder(ConnectionResult connectionResult) {
        Logger.d("Adjust|SafeDK: Field> Lcom/meldelix/wwf2/free/acf;->a:Landroid/os/IBinder;");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            // Disabled: a generated IBinder object is returned. write passes it to
            // writeStrongBinder under id 1.
            return (IBinder) DexBridge.generateEmptyObject("Landroid/os/IBinder;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/acf;->a:Landroid/os/IBinder;");
        // Returns the stored binder reference.
        IBinder iBinder = connectionResult.sessionBinder;
        instance.stopMeasure("Lcom/meldelix/wwf2/free/acf;->a:Landroid/os/IBinder;");
        return iBinder;
    }

    /**
     * SafeDK-measured read of {@code resultCode}.
     */
    public static int safedk_getField_I_resultCode(ConnectionResult connectionResult) {
        Logger.d("Adjust|SafeDK: Field> Lcom/meldelix/wwf2/free/acf;->a:I");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            // Disabled: 0 is returned, which the caller cannot tell apart from a stored resultCode
            // of 0.
            return 0;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/acf;->a:I");
        // The getter and setter for resultCode use the same label, so timings of both are recorded
        // under one name.
        int value = connectionResult.resultCode;
        instance.stopMeasure("Lcom/meldelix/wwf2/free/acf;->a:I");
        return value;
    }

    /**
     * SafeDK-measured read of {@code playbackState}.
     */
    public static int safedk_getField_I_playbackState(ConnectionResult connectionResult) {
        Logger.d("Adjust|SafeDK: Field> Lcom/meldelix/wwf2/free/acf;->b:I");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            // Disabled: 0 is returned for playbackState, the value written under id 3.
            return 0;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/acf;->b:I");
        // Plain int read, timed between the measure calls.
        int value = connectionResult.playbackState;
        instance.stopMeasure("Lcom/meldelix/wwf2/free/acf;->b:I");
        return value;
    }

    /**
     * SafeDK-measured read of {@code playerState}.
     */
    public static int safedk_getField_I_playerState(ConnectionResult connectionResult) {
        Logger.d("Adjust|SafeDK: Field> Lcom/meldelix/wwf2/free/acf;->c:I");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            // Disabled: 0 is returned for playerState, which travels under id 10.
            return 0;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/acf;->c:I");
        // Only the field read sits inside the timed span.
        int value = connectionResult.playerState;
        instance.stopMeasure("Lcom/meldelix/wwf2/free/acf;->c:I");
        return value;
    }

    /**
     * SafeDK-measured read of {@code bufferingState}.
     */
    public static int safedk_getField_I_bufferingState(ConnectionResult connectionResult) {
        Logger.d("Adjust|SafeDK: Field> Lcom/meldelix/wwf2/free/acf;->d:I");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            // Disabled: 0 is returned for bufferingState, the value used for id 11.
            return 0;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/acf;->d:I");
        // Read and returned as stored.
        int value = connectionResult.bufferingState;
        instance.stopMeasure("Lcom/meldelix/wwf2/free/acf;->d:I");
        return value;
    }

    /**
     * SafeDK-measured read of {@code repeatMode}.
     */
    public static int safedk_getField_I_repeatMode(ConnectionResult connectionResult) {
        Logger.d("Adjust|SafeDK: Field> Lcom/meldelix/wwf2/free/acf;->e:I");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            // Disabled: 0 is returned for repeatMode, written under id 14.
            return 0;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/acf;->e:I");
        // The label is the same one the repeatMode setter uses.
        int value = connectionResult.repeatMode;
        instance.stopMeasure("Lcom/meldelix/wwf2/free/acf;->e:I");
        return value;
    }

    /**
     * SafeDK-measured read of {@code shuffleMode}.
     */
    public static int safedk_getField_I_shuffleMode(ConnectionResult connectionResult) {
        Logger.d("Adjust|SafeDK: Field> Lcom/meldelix/wwf2/free/acf;->f:I");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            // Disabled: 0 is returned for shuffleMode, written under id 15.
            return 0;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/acf;->f:I");
        // Returned unchanged; no range is checked here.
        int value = connectionResult.shuffleMode;
        instance.stopMeasure("Lcom/meldelix/wwf2/free/acf;->f:I");
        return value;
    }

    /**
     * SafeDK-measured read of {@code currentIndex}.
     */
    public static int safedk_getField_I_currentIndex(ConnectionResult connectionResult) {
        Logger.d("Adjust|SafeDK: Field> Lcom/meldelix/wwf2/free/acf;->g:I");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            // Disabled: 0 is returned for currentIndex (id 16), which is indistinguishable from a
            // stored index of 0.
            return 0;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/acf;->g:I");
        // No bounds check against the playlist is made here.
        int value = connectionResult.currentIndex;
        instance.stopMeasure("Lcom/meldelix/wwf2/free/acf;->g:I");
        return value;
    }

    /**
     * SafeDK-measured read of {@code position}.
     */
    public static long safedk_getField_J_position(ConnectionResult connectionResult) {
        Logger.d("Adjust|SafeDK: Field> Lcom/meldelix/wwf2/free/acf;->a:J");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            // Disabled: 0 is returned for position, the long written under id 5.
            return 0;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/acf;->a:J");
        // The long is returned as stored; no unit conversion happens here.
        long value = connectionResult.position;
        instance.stopMeasure("Lcom/meldelix/wwf2/free/acf;->a:J");
        return value;
    }

    /**
     * SafeDK-measured read of {@code bufferedPosition}.
     */
    public static long safedk_getField_J_bufferedPosition(ConnectionResult connectionResult) {
        Logger.d("Adjust|SafeDK: Field> Lcom/meldelix/wwf2/free/acf;->b:J");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            // Disabled: 0 is returned for bufferedPosition, written under id 6.
            return 0;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/acf;->b:J");
        // Read as stored, with no comparison against position.
        long value = connectionResult.bufferedPosition;
        instance.stopMeasure("Lcom/meldelix/wwf2/free/acf;->b:J");
        return value;
    }

    /**
     * SafeDK-measured read of {@code lastUpdateTime}.
     */
    public static long safedk_getField_J_lastUpdateTime(ConnectionResult connectionResult) {
        Logger.d("Adjust|SafeDK: Field> Lcom/meldelix/wwf2/free/acf;->c:J");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            // Disabled: 0 is returned for lastUpdateTime, written under id 8.
            return 0;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/acf;->c:J");
        // Returned unchanged between the measure calls.
        long value = connectionResult.lastUpdateTime;
        instance.stopMeasure("Lcom/meldelix/wwf2/free/acf;->c:J");
        return value;
    }

    /**
     * SafeDK-measured read of {@code tracks}.
     */
    public static List safedk_getField_List_tracks(ConnectionResult connectionResult) {
        Logger.d("Adjust|SafeDK: Field> Lcom/meldelix/wwf2/free/acf;->a:Ljava/util/List;");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            // Disabled: a generated List object is returned. write hands it to writeList under id
            // 19.
            return (List) DexBridge.generateEmptyObject("Ljava/util/List;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/acf;->a:Ljava/util/List;");
        // The typed field is returned through the raw List return type.
        List<SessionPlayer.TrackInfo> list = connectionResult.tracks;
        instance.stopMeasure("Lcom/meldelix/wwf2/free/acf;->a:Ljava/util/List;");
        return list;
    }

    /**
     * SafeDK-measured read of {@code playbackInfo}.
     */
    public static MediaController.PlaybackInfo safedk_getField_MediaController$PlaybackInfo_playbackInfo(ConnectionResult connectionResult) {
        Logger.d("Adjust|SafeDK: Field> Lcom/meldelix/wwf2/free/acf;->a:Landroidx/media2/session/MediaController$PlaybackInfo;");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            // Disabled: unlike the Bundle, MediaItem and TrackInfo getters, this returns null, so
            // writeVersionedParcelable under id 9 receives null.
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/acf;->a:Landroidx/media2/session/MediaController$PlaybackInfo;");
        // Returns the stored PlaybackInfo reference.
        MediaController.PlaybackInfo playbackInfo = connectionResult.playbackInfo;
        instance.stopMeasure("Lcom/meldelix/wwf2/free/acf;->a:Landroidx/media2/session/MediaController$PlaybackInfo;");
        return playbackInfo;
    }

    /**
     * SafeDK-measured read of {@code currentMediaItem}.
     */
    public static MediaItem safedk_getField_MediaItem_currentMediaItem(ConnectionResult connectionResult) {
        Logger.d("Adjust|SafeDK: Field> Lcom/meldelix/wwf2/free/acf;->b:Landroidx/media2/common/MediaItem;");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            // Disabled: a generated MediaItem object is returned for id 4.
            return (MediaItem) DexBridge.generateEmptyObject("Landroidx/media2/common/MediaItem;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/acf;->b:Landroidx/media2/common/MediaItem;");
        // Returns the stored item reference as it is.
        MediaItem mediaItem = connectionResult.currentMediaItem;
        instance.stopMeasure("Lcom/meldelix/wwf2/free/acf;->b:Landroidx/media2/common/MediaItem;");
        return mediaItem;
    }

    /**
     * SafeDK-measured read of {@code playlist}.
     */
    public static ParcelImplListSlice safedk_getField_ParcelImplListSlice_playlist(ConnectionResult connectionResult) {
        Logger.d("Adjust|SafeDK: Field> Lcom/meldelix/wwf2/free/acf;->a:Landroidx/media2/common/ParcelImplListSlice;");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            // Disabled: returns null, so writeParcelable under id 12 receives null instead of a
            // list slice.
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/acf;->a:Landroidx/media2/common/ParcelImplListSlice;");
        // The stored slice reference is returned.
        ParcelImplListSlice parcelImplListSlice = connectionResult.playlist;
        instance.stopMeasure("Lcom/meldelix/wwf2/free/acf;->a:Landroidx/media2/common/ParcelImplListSlice;");
        return parcelImplListSlice;
    }

    /**
     * SafeDK-measured read of {@code sessionActivity}.
     */
    public static PendingIntent safedk_getField_PendingIntent_sessionActivity(ConnectionResult connectionResult) {
        Logger.d("Adjust|SafeDK: Field> Lcom/meldelix/wwf2/free/acf;->a:Landroid/app/PendingIntent;");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            // Disabled: a generated PendingIntent object is returned for id 2.
            return (PendingIntent) DexBridge.generateEmptyObject("Landroid/app/PendingIntent;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/acf;->a:Landroid/app/PendingIntent;");
        // Returns the stored PendingIntent as it is.
        PendingIntent pendingIntent = connectionResult.sessionActivity;
        instance.stopMeasure("Lcom/meldelix/wwf2/free/acf;->a:Landroid/app/PendingIntent;");
        return pendingIntent;
    }

    /**
     * SafeDK-measured read of {@code allowedCommands}.
     */
    public static SessionCommandGroup safedk_getField_SessionCommandGroup_allowedCommands(ConnectionResult connectionResult) {
        Logger.d("Adjust|SafeDK: Field> Lcom/meldelix/wwf2/free/acf;->a:Landroidx/media2/session/SessionCommandGroup;");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            // Disabled: returns null for allowedCommands, so id 13 is written with null.
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/acf;->a:Landroidx/media2/session/SessionCommandGroup;");
        // Returns the stored command group reference.
        SessionCommandGroup sessionCommandGroup = connectionResult.allowedCommands;
        instance.stopMeasure("Lcom/meldelix/wwf2/free/acf;->a:Landroidx/media2/session/SessionCommandGroup;");
        return sessionCommandGroup;
    }

    /**
     * SafeDK-measured read of {@code videoTrack}.
     */
    public static SessionPlayer.TrackInfo safedk_getField_SessionPlayer$TrackInfo_videoTrack(ConnectionResult connectionResult) {
        Logger.d("Adjust|SafeDK: Field> Lcom/meldelix/wwf2/free/acf;->a:Landroidx/media2/common/SessionPlayer$TrackInfo;");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            // Disabled: a generated TrackInfo object is returned for id 20. The other three track
            // getters behave the same way for their own ids.
            return (SessionPlayer.TrackInfo) DexBridge.generateEmptyObject("Landroidx/media2/common/SessionPlayer$TrackInfo;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/acf;->a:Landroidx/media2/common/SessionPlayer$TrackInfo;");
        // Each track field has its own label, so the four track getters are timed separately.
        SessionPlayer.TrackInfo trackInfo = connectionResult.videoTrack;
        instance.stopMeasure("Lcom/meldelix/wwf2/free/acf;->a:Landroidx/media2/common/SessionPlayer$TrackInfo;");
        return trackInfo;
    }

    /**
     * SafeDK-measured read of {@code audioTrack}.
     */
    public static SessionPlayer.TrackInfo safedk_getField_SessionPlayer$TrackInfo_audioTrack(ConnectionResult connectionResult) {
        Logger.d("Adjust|SafeDK: Field> Lcom/meldelix/wwf2/free/acf;->b:Landroidx/media2/common/SessionPlayer$TrackInfo;");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            // Disabled: a generated TrackInfo object is returned for audioTrack, id 21.
            return (SessionPlayer.TrackInfo) DexBridge.generateEmptyObject("Landroidx/media2/common/SessionPlayer$TrackInfo;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/acf;->b:Landroidx/media2/common/SessionPlayer$TrackInfo;");
        // Returns the stored audio track reference.
        SessionPlayer.TrackInfo trackInfo = connectionResult.audioTrack;
        instance.stopMeasure("Lcom/meldelix/wwf2/free/acf;->b:Landroidx/media2/common/SessionPlayer$TrackInfo;");
        return trackInfo;
    }

    /**
     * SafeDK-measured read of {@code subtitleTrack}.
     */
    public static SessionPlayer.TrackInfo safedk_getField_SessionPlayer$TrackInfo_subtitleTrack(ConnectionResult connectionResult) {
        Logger.d("Adjust|SafeDK: Field> Lcom/meldelix/wwf2/free/acf;->c:Landroidx/media2/common/SessionPlayer$TrackInfo;");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            // Disabled: a generated TrackInfo object is returned for subtitleTrack, id 23.
            return (SessionPlayer.TrackInfo) DexBridge.generateEmptyObject("Landroidx/media2/common/SessionPlayer$TrackInfo;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/acf;->c:Landroidx/media2/common/SessionPlayer$TrackInfo;");
        // Returns the stored subtitle track reference.
        SessionPlayer.TrackInfo trackInfo = connectionResult.subtitleTrack;
        instance.stopMeasure("Lcom/meldelix/wwf2/free/acf;->c:Landroidx/media2/common/SessionPlayer$TrackInfo;");
        return trackInfo;
    }

    /**
     * SafeDK-measured read of {@code metadataTrack}.
     */
    public static SessionPlayer.TrackInfo safedk_getField_SessionPlayer$TrackInfo_metadataTrack(ConnectionResult connectionResult) {
        Logger.d("Adjust|SafeDK: Field> Lcom/meldelix/wwf2/free/acf;->d:Landroidx/media2/common/SessionPlayer$TrackInfo;");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            // Disabled: a generated TrackInfo object is returned for metadataTrack, id 24.
            return (SessionPlayer.TrackInfo) DexBridge.generateEmptyObject("Landroidx/media2/common/SessionPlayer$TrackInfo;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/acf;->d:Landroidx/media2/common/SessionPlayer$TrackInfo;");
        // Returns the stored metadata track reference.
        SessionPlayer.TrackInfo trackInfo = connectionResult.metadataTrack;
        instance.stopMeasure("Lcom/meldelix/wwf2/free/acf;->d:Landroidx/media2/common/SessionPlayer$TrackInfo;");
        return trackInfo;
    }

    /**
     * SafeDK-measured read of {@code videoSize}.
     */
    public static VideoSize safedk_getField_VideoSize_videoSize(ConnectionResult connectionResult) {
        Logger.d("Adjust|SafeDK: Field> Lcom/meldelix/wwf2/free/acf;->a:Landroidx/media2/common/VideoSize;");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            // Disabled: returns null, so writeVersionedParcelable under id 18 receives null.
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/acf;->a:Landroidx/media2/common/VideoSize;");
        // Returns the stored VideoSize reference.
        VideoSize videoSize = connectionResult.videoSize;
        instance.stopMeasure("Lcom/meldelix/wwf2/free/acf;->a:Landroidx/media2/common/VideoSize;");
        return videoSize;
    }

    /**
     * SafeDK-measured write of {@code extras}.
     */
    public static void safedk_putField_Bundle_extras(ConnectionResult connectionResult, Bundle bundle) {
        Logger.d("Adjust|SafeDK: Field> Lcom/meldelix/wwf2/free/acf;->a:Landroid/os/Bundle;");
        // Disabled: the assignment is skipped. In read the instance is already null in that case,
        // so nothing is lost.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/acf;->a:Landroid/os/Bundle;");
        // In this class the only caller is read, which passes the Bundle it read under id 17.
        connectionResult.extras = bundle;
        instance.stopMeasure("Lcom/meldelix/wwf2/free/acf;->a:Landroid/os/Bundle;");
    }

    /**
     * SafeDK-measured write of {@code playbackSpeed}.
     */
    public static void safedk_putField_F_playbackSpeed(ConnectionResult connectionResult, float value) {
        Logger.d("Adjust|SafeDK: Field> Lcom/meldelix/wwf2/free/acf;->a:F");
        // Disabled: the speed is not stored.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/acf;->a:F");
        // Stores the float read under id 7.
        connectionResult.playbackSpeed = value;
        instance.stopMeasure("Lcom/meldelix/wwf2/free/acf;->a:F");
    }

    /**
     * SafeDK-measured write of {@code sessionBinder}.
     */
    public static void safedk_putField_IBinder_sessionBinder(ConnectionResult connectionResult, IBinder iBinder) {
        Logger.d("Adjust|SafeDK: Field> Lcom/meldelix/wwf2/free/acf;->a:Landroid/os/IBinder;");
        // Disabled: the binder is not stored.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/acf;->a:Landroid/os/IBinder;");
        // Stores the binder read under id 1 by reference.
        connectionResult.sessionBinder = iBinder;
        instance.stopMeasure("Lcom/meldelix/wwf2/free/acf;->a:Landroid/os/IBinder;");
    }

    /**
     * SafeDK-measured write of {@code resultCode}.
     */
    public static void safedk_putField_I_resultCode(ConnectionResult connectionResult, int value) {
        Logger.d("Adjust|SafeDK: Field> Lcom/meldelix/wwf2/free/acf;->a:I");
        // Disabled: the assignment is skipped, leaving the field untouched.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/acf;->a:I");
        // Stores the int read under id 0.
        connectionResult.resultCode = value;
        instance.stopMeasure("Lcom/meldelix/wwf2/free/acf;->a:I");
    }

    /**
     * SafeDK-measured write of {@code playbackState}.
     */
    public static void safedk_putField_I_playbackState(ConnectionResult connectionResult, int value) {
        Logger.d("Adjust|SafeDK: Field> Lcom/meldelix/wwf2/free/acf;->b:I");
        // Disabled: nothing is stored.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/acf;->b:I");
        // Receives the value read under id 3.
        connectionResult.playbackState = value;
        instance.stopMeasure("Lcom/meldelix/wwf2/free/acf;->b:I");
    }

    /**
     * SafeDK-measured write of {@code playerState}.
     */
    public static void safedk_putField_I_playerState(ConnectionResult connectionResult, int value) {
        Logger.d("Adjust|SafeDK: Field> Lcom/meldelix/wwf2/free/acf;->c:I");
        // Disabled: nothing is stored.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/acf;->c:I");
        // Receives the value read under id 10.
        connectionResult.playerState = value;
        instance.stopMeasure("Lcom/meldelix/wwf2/free/acf;->c:I");
    }

    /**
     * SafeDK-measured write of {@code bufferingState}.
     */
    public static void safedk_putField_I_bufferingState(ConnectionResult connectionResult, int value) {
        Logger.d("Adjust|SafeDK: Field> Lcom/meldelix/wwf2/free/acf;->d:I");
        // Disabled: nothing is stored.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/acf;->d:I");
        // Receives the value read under id 11.
        connectionResult.bufferingState = value;
        instance.stopMeasure("Lcom/meldelix/wwf2/free/acf;->d:I");
    }

    /**
     * SafeDK-measured write of {@code repeatMode}.
     */
    public static void safedk_putField_I_repeatMode(ConnectionResult connectionResult, int value) {
        Logger.d("Adjust|SafeDK: Field> Lcom/meldelix/wwf2/free/acf;->e:I");
        // Disabled: nothing is stored.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/acf;->e:I");
        // Receives the value read under id 14; no range is enforced.
        connectionResult.repeatMode = value;
        instance.stopMeasure("Lcom/meldelix/wwf2/free/acf;->e:I");
    }

    /**
     * SafeDK-measured write of {@code shuffleMode}.
     */
    public static void safedk_putField_I_shuffleMode(ConnectionResult connectionResult, int value) {
        Logger.d("Adjust|SafeDK: Field> Lcom/meldelix/wwf2/free/acf;->f:I");
        // Disabled: nothing is stored.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/acf;->f:I");
        // Receives the value read under id 15; no range is enforced.
        connectionResult.shuffleMode = value;
        instance.stopMeasure("Lcom/meldelix/wwf2/free/acf;->f:I");
    }

    /**
     * SafeDK-measured write of {@code currentIndex}.
     */
    public static void safedk_putField_I_currentIndex(ConnectionResult connectionResult, int value) {
        Logger.d("Adjust|SafeDK: Field> Lcom/meldelix/wwf2/free/acf;->g:I");
        // Disabled: nothing is stored.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/acf;->g:I");
        // Receives the value read under id 16 without checking it against the playlist size.
        connectionResult.currentIndex = value;
        instance.stopMeasure("Lcom/meldelix/wwf2/free/acf;->g:I");
    }

    /**
     * SafeDK-measured write of {@code position}.
     */
    public static void safedk_putField_J_position(ConnectionResult connectionResult, long value) {
        Logger.d("Adjust|SafeDK: Field> Lcom/meldelix/wwf2/free/acf;->a:J");
        // Disabled: nothing is stored.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/acf;->a:J");
        // Receives the long read under id 5.
        connectionResult.position = value;
        instance.stopMeasure("Lcom/meldelix/wwf2/free/acf;->a:J");
    }

    /**
     * SafeDK-measured write of {@code bufferedPosition}.
     */
    public static void safedk_putField_J_bufferedPosition(ConnectionResult connectionResult, long value) {
        Logger.d("Adjust|SafeDK: Field> Lcom/meldelix/wwf2/free/acf;->b:J");
        // Disabled: nothing is stored.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/acf;->b:J");
        // Receives the long read under id 6.
        connectionResult.bufferedPosition = value;
        instance.stopMeasure("Lcom/meldelix/wwf2/free/acf;->b:J");
    }

    /**
     * SafeDK-measured write of {@code lastUpdateTime}.
     */
    public static void safedk_putField_J_lastUpdateTime(ConnectionResult connectionResult, long value) {
        Logger.d("Adjust|SafeDK: Field> Lcom/meldelix/wwf2/free/acf;->c:J");
        // Disabled: nothing is stored.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/acf;->c:J");
        // Receives the long read under id 8.
        connectionResult.lastUpdateTime = value;
        instance.stopMeasure("Lcom/meldelix/wwf2/free/acf;->c:J");
    }

    /**
     * SafeDK-measured write of {@code tracks}.
     */
    public static void safedk_putField_List_tracks(ConnectionResult connectionResult, List list) {
        Logger.d("Adjust|SafeDK: Field> Lcom/meldelix/wwf2/free/acf;->a:Ljava/util/List;");
        // Disabled: nothing is stored.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/acf;->a:Ljava/util/List;");
        // The raw List from id 19 is assigned straight into the typed tracks field, so its element
        // types are not checked at this point.
        connectionResult.tracks = list;
        instance.stopMeasure("Lcom/meldelix/wwf2/free/acf;->a:Ljava/util/List;");
    }

    /**
     * SafeDK-measured write of {@code playbackInfo}.
     */
    public static void safedk_putField_MediaController$PlaybackInfo_playbackInfo(ConnectionResult connectionResult, MediaController.PlaybackInfo playbackInfo) {
        Logger.d("Adjust|SafeDK: Field> Lcom/meldelix/wwf2/free/acf;->a:Landroidx/media2/session/MediaController$PlaybackInfo;");
        // Disabled: nothing is stored.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/acf;->a:Landroidx/media2/session/MediaController$PlaybackInfo;");
        // Receives the VersionedParcelable read under id 9.
        connectionResult.playbackInfo = playbackInfo;
        instance.stopMeasure("Lcom/meldelix/wwf2/free/acf;->a:Landroidx/media2/session/MediaController$PlaybackInfo;");
    }

    /**
     * SafeDK-measured write of {@code currentMediaItem}.
     */
    public static void safedk_putField_MediaItem_currentMediaItem(ConnectionResult connectionResult, MediaItem mediaItem) {
        Logger.d("Adjust|SafeDK: Field> Lcom/meldelix/wwf2/free/acf;->b:Landroidx/media2/common/MediaItem;");
        // Disabled: nothing is stored.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/acf;->b:Landroidx/media2/common/MediaItem;");
        // Receives the item read under id 4.
        connectionResult.currentMediaItem = mediaItem;
        instance.stopMeasure("Lcom/meldelix/wwf2/free/acf;->b:Landroidx/media2/common/MediaItem;");
    }

    /**
     * SafeDK-measured write of {@code playlist}.
     */
    public static void safedk_putField_ParcelImplListSlice_playlist(ConnectionResult connectionResult, ParcelImplListSlice parcelImplListSlice) {
        Logger.d("Adjust|SafeDK: Field> Lcom/meldelix/wwf2/free/acf;->a:Landroidx/media2/common/ParcelImplListSlice;");
        // Disabled: nothing is stored.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/acf;->a:Landroidx/media2/common/ParcelImplListSlice;");
        // Receives the Parcelable read under id 12.
        connectionResult.playlist = parcelImplListSlice;
        instance.stopMeasure("Lcom/meldelix/wwf2/free/acf;->a:Landroidx/media2/common/ParcelImplListSlice;");
    }

    /**
     * SafeDK-measured write of {@code sessionActivity}.
     */
    public static void safedk_putField_PendingIntent_sessionActivity(ConnectionResult connectionResult, PendingIntent pendingIntent) {
        Logger.d("Adjust|SafeDK: Field> Lcom/meldelix/wwf2/free/acf;->a:Landroid/app/PendingIntent;");
        // Disabled: nothing is stored.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/acf;->a:Landroid/app/PendingIntent;");
        // Receives the PendingIntent read under id 2.
        connectionResult.sessionActivity = pendingIntent;
        instance.stopMeasure("Lcom/meldelix/wwf2/free/acf;->a:Landroid/app/PendingIntent;");
    }

    /**
     * SafeDK-measured write of {@code allowedCommands}.
     */
    public static void safedk_putField_SessionCommandGroup_allowedCommands(ConnectionResult connectionResult, SessionCommandGroup sessionCommandGroup) {
        Logger.d("Adjust|SafeDK: Field> Lcom/meldelix/wwf2/free/acf;->a:Landroidx/media2/session/SessionCommandGroup;");
        // Disabled: nothing is stored.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/acf;->a:Landroidx/media2/session/SessionCommandGroup;");
        // Receives the command group read under id 13.
        connectionResult.allowedCommands = sessionCommandGroup;
        instance.stopMeasure("Lcom/meldelix/wwf2/free/acf;->a:Landroidx/media2/session/SessionCommandGroup;");
    }

    /**
     * SafeDK-measured write of {@code videoTrack}.
     */
    public static void safedk_putField_SessionPlayer$TrackInfo_videoTrack(ConnectionResult connectionResult, SessionPlayer.TrackInfo trackInfo) {
        Logger.d("Adjust|SafeDK: Field> Lcom/meldelix/wwf2/free/acf;->a:Landroidx/media2/common/SessionPlayer$TrackInfo;");
        // Disabled: nothing is stored.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/acf;->a:Landroidx/media2/common/SessionPlayer$TrackInfo;");
        // Receives the track read under id 20.
        connectionResult.videoTrack = trackInfo;
        instance.stopMeasure("Lcom/meldelix/wwf2/free/acf;->a:Landroidx/media2/common/SessionPlayer$TrackInfo;");
    }

    /**
     * SafeDK-measured write of {@code audioTrack}.
     */
    public static void safedk_putField_SessionPlayer$TrackInfo_audioTrack(ConnectionResult connectionResult, SessionPlayer.TrackInfo trackInfo) {
        Logger.d("Adjust|SafeDK: Field> Lcom/meldelix/wwf2/free/acf;->b:Landroidx/media2/common/SessionPlayer$TrackInfo;");
        // Disabled: nothing is stored.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/acf;->b:Landroidx/media2/common/SessionPlayer$TrackInfo;");
        // Receives the track read under id 21.
        connectionResult.audioTrack = trackInfo;
        instance.stopMeasure("Lcom/meldelix/wwf2/free/acf;->b:Landroidx/media2/common/SessionPlayer$TrackInfo;");
    }

    /**
     * SafeDK-measured write of {@code subtitleTrack}.
     */
    public static void safedk_putField_SessionPlayer$TrackInfo_subtitleTrack(ConnectionResult connectionResult, SessionPlayer.TrackInfo trackInfo) {
        Logger.d("Adjust|SafeDK: Field> Lcom/meldelix/wwf2/free/acf;->c:Landroidx/media2/common/SessionPlayer$TrackInfo;");
        // Disabled: nothing is stored.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/acf;->c:Landroidx/media2/common/SessionPlayer$TrackInfo;");
        // Receives the track read under id 23.
        connectionResult.subtitleTrack = trackInfo;
        instance.stopMeasure("Lcom/meldelix/wwf2/free/acf;->c:Landroidx/media2/common/SessionPlayer$TrackInfo;");
    }

    /**
     * SafeDK-measured write of {@code metadataTrack}.
     */
    public static void safedk_putField_SessionPlayer$TrackInfo_metadataTrack(ConnectionResult connectionResult, SessionPlayer.TrackInfo trackInfo) {
        Logger.d("Adjust|SafeDK: Field> Lcom/meldelix/wwf2/free/acf;->d:Landroidx/media2/common/SessionPlayer$TrackInfo;");
        // Disabled: nothing is stored.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/acf;->d:Landroidx/media2/common/SessionPlayer$TrackInfo;");
        // Receives the track read under id 24.
        connectionResult.metadataTrack = trackInfo;
        instance.stopMeasure("Lcom/meldelix/wwf2/free/acf;->d:Landroidx/media2/common/SessionPlayer$TrackInfo;");
    }

    /**
     * SafeDK-measured write of {@code videoSize}.
     */
    public static void safedk_putField_VideoSize_videoSize(ConnectionResult connectionResult, VideoSize videoSize) {
        Logger.d("Adjust|SafeDK: Field> Lcom/meldelix/wwf2/free/acf;->a:Landroidx/media2/common/VideoSize;");
        // Disabled: nothing is stored.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/acf;->a:Landroidx/media2/common/VideoSize;");
        // Receives the VideoSize read under id 18, the last setter read uses for the versioned
        // fields.
        connectionResult.videoSize = videoSize;
        instance.stopMeasure("Lcom/meldelix/wwf2/free/acf;->a:Landroidx/media2/common/VideoSize;");
    }
}
