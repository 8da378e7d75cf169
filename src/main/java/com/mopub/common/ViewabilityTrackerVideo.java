/*
 * Adapts Open Measurement media reporting to video ad playback. A factory builds an AdSession and
 * AdEvents for a view, and the constructor adds a MediaEvents object made from the same session.
 * The overrides then turn player callbacks into MediaEvents calls. startTracking moves the tracker
 * into the STARTED_VIDEO state, and videoPrepared and trackVideo send nothing while isTracking()
 * returns false. Every call into the measurement library goes through a static wrapper that logs a
 * debug line, returns early when DexBridge reports the library disabled, and otherwise times the
 * call with StartTimeStats, keyed by the library's method descriptor.
 */
package com.mopub.common;

import android.view.View;

import com.iab.omid.library.mopub.adsession.AdEvents;
import com.iab.omid.library.mopub.adsession.AdSession;
import com.iab.omid.library.mopub.adsession.CreativeType;
import com.iab.omid.library.mopub.adsession.Owner;
import com.iab.omid.library.mopub.adsession.media.InteractionType;
import com.iab.omid.library.mopub.adsession.media.MediaEvents;
import com.iab.omid.library.mopub.adsession.media.PlayerState;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.util.Set;

/**
 * Video specific viewability tracker based on operations allowed for video
 */
class ViewabilityTrackerVideo extends ViewabilityTracker {
    /**
     * Built from the same AdSession that the superclass receives, so media events belong to that
     * session. It is null when the creating wrapper found the library disabled; the media wrappers
     * check the same flag before touching it.
     */
    private MediaEvents mediaEvents;

    /**
     * Creates the session first, then the ad events and media events, because both event objects
     * are derived from that session. The declared IllegalArgumentException passes up to the caller
     * unhandled.
     */
    static ViewabilityTracker createVastVideoTracker(
            final View adView,
            final Set<ViewabilityVendor> vendors
    ) throws IllegalArgumentException {
        // The session is configured with the vendor set, the CreativeType constant d and the Owner
        // constant a, each read through a wrapper rather than directly.
        final AdSession adSession = createAdSession(safedk_getSField_CreativeType_d_e5cadb5441526562601fe72d05808a54(), vendors,
                safedk_getSField_Owner_a_6203d974a6f18f117333ef0917429a1b());
        // Yields null instead of an AdEvents when the library is disabled, and that null is handed
        // to the superclass as it is.
        final AdEvents adEvents = safedk_AdEvents_createAdEvents_5d9a360c28e05ddd1b7f774160853843(adSession);
        return new ViewabilityTrackerVideo(adSession, adEvents, adView);
    }

    /**
     * Used only by the factory; it derives the MediaEvents itself, so callers of this path cannot
     * supply a different instance.
     */
    private ViewabilityTrackerVideo(
            final AdSession adSession,
            final AdEvents adEvents,
            final View adView
    ) throws IllegalArgumentException, IllegalStateException {
        // The MediaEvents is created from the exact adSession passed on to the superclass, so
        // session and media events stay paired.
        this(adSession, adEvents, adView, safedk_MediaEvents_createMediaEvents_d5bce19e76161c6b562b520781f76e08(adSession));
    }

    /**
     * Takes the MediaEvents ready-made, so whoever calls this constructor decides which instance
     * receives all media calls.
     */
    ViewabilityTrackerVideo(
            final AdSession adSession,
            final AdEvents adEvents,
            final View adView,
            final MediaEvents mediaEvents
    ) throws IllegalArgumentException, IllegalStateException {
        // Java requires super first. sessionID, read by the log line below, is only available
        // after the superclass has been initialised.
        super(adSession, adEvents, adView);
        this.mediaEvents = mediaEvents;
        log("ViewabilityTrackerVideo() sesseionId:" + sessionID);
    }

    @Override
    public void startTracking() {
        log("ViewabilityTrackerVideo.startTracking() sesseionId: " + sessionID);
        // Only the state change happens here. Media reporting begins later, in videoPrepared, once
        // the duration is known.
        changeState(ViewabilityTracker.STATE.STARTED_VIDEO);
    }

    @Override
    public void videoPrepared(final float duration) {
        log("videoPrepared() duration= " + duration);
        if (!isTracking()) {
            log("videoPrepared() not tracking yet: " + sessionID);
            return;
        }
        safedk_MediaEvents_start_4cc1906d791eece606ede77ee3695435(mediaEvents, duration, 1.0f);
    }

    @Override
    public void trackVideo(VideoEvent videoEvent) {
        if (!isTracking()) {
            log("trackVideo() skip event: " + videoEvent.name());
            return;
        }
        log("trackVideo() event: " + videoEvent.name() + " " + sessionID);
        switch (videoEvent) {
            case AD_IMPRESSED:
                // Impressions go through the inherited trackImpression, not through MediaEvents.
                trackImpression();
                break;
            case AD_PAUSED:
                safedk_MediaEvents_pause_83a5a6a4d1b5c1bec10079bc244db93d(mediaEvents);
                break;
            case AD_RESUMED:
                safedk_MediaEvents_resume_e1df2e75538ff78cbd879b270e0cf039(mediaEvents);
                break;
            case AD_SKIPPED:
                safedk_MediaEvents_skipped_c1b9b07eeb4e297cd13b63c3db502f95(mediaEvents);
                break;
            case AD_CLICK_THRU:
                // A click-through is reported as a user interaction of InteractionType constant a.
                safedk_MediaEvents_adUserInteraction_7eb596c495008046ad8958e6b032c913(mediaEvents,
                        safedk_getSField_InteractionType_a_816eb91cf394bfed3cc6160549c2a96c());
                break;
            case RECORD_AD_ERROR:
                // RECORD_AD_ERROR is sent with the same skipped() call as AD_SKIPPED.
                safedk_MediaEvents_skipped_c1b9b07eeb4e297cd13b63c3db502f95(mediaEvents);
                break;
            case AD_BUFFER_START:
                safedk_MediaEvents_bufferStart_6106e61d299c3fbd4d081e21dcf13d6f(mediaEvents);
                break;
            case AD_BUFFER_END:
                safedk_MediaEvents_bufferFinish_f9ed6b9d6a4ac001f1b0c554ce5d9f68(mediaEvents);
                break;
            case AD_VIDEO_FIRST_QUARTILE:
                safedk_MediaEvents_firstQuartile_80932cd8647ac1038bfb0e4f455cf1d3(mediaEvents);
                break;
            case AD_VIDEO_MIDPOINT:
                safedk_MediaEvents_midpoint_cedef1273e7855f401fbdd2be7b598ac(mediaEvents);
                break;
            case AD_VIDEO_THIRD_QUARTILE:
                safedk_MediaEvents_thirdQuartile_021033d32617ab67dba22660daac7c33(mediaEvents);
                break;
            case AD_COMPLETE:
                safedk_MediaEvents_complete_daf37318878213e10018361657d2d632(mediaEvents);
                break;
            case AD_FULLSCREEN:
                // AD_FULLSCREEN and AD_NORMAL both call playerStateChange. They differ only in the
                // PlayerState constant they pass: e for fullscreen, c for normal.
                safedk_MediaEvents_playerStateChange_372dec7b608eeded4e5db1489f6dc431(mediaEvents,
                        safedk_getSField_PlayerState_e_d52d298378c10b4ee6dd351a0f54cc5f());
                break;
            case AD_NORMAL:
                safedk_MediaEvents_playerStateChange_372dec7b608eeded4e5db1489f6dc431(mediaEvents,
                        safedk_getSField_PlayerState_c_43bd405fbdd8fdb15928c760d5802a6c());
                break;
            case AD_VOLUME_CHANGE:
                // The event carries no level, so 1.0f is reported for every volume change.
                safedk_MediaEvents_volumeChange_58637ea35406b29ea31aca61684cf48e(mediaEvents, 1.0f);
                break;
        }
    }
    /**
     * Every wrapper below follows this pattern: a debug log, the DexBridge enabled check for the
     * library package, then the real call between startMeasure and stopMeasure, with the same
     * descriptor string passed to both. This one returns null when the library is disabled.
     */
    public static AdEvents safedk_AdEvents_createAdEvents_5d9a360c28e05ddd1b7f774160853843(AdSession adSession) {
        Logger.d("OpenMeasurement|SafeDK: Call> Lcom/iab/omid/library/mopub/adsession/AdEvents;->createAdEvents(Lcom/iab/omid/library/mopub/adsession/AdSession;)Lcom/iab/omid/library/mopub/adsession/AdEvents;");
        // The check runs before any use of the arguments. When the library is off, nothing in the
        // library is invoked and no timing is recorded.
        if (!DexBridge.isSDKEnabled("com.iab.omid.library")) {
            return null;
        }
        // startMeasure also receives the library package name, while stopMeasure gets only the
        // descriptor.
        StartTimeStats.getInstance().startMeasure("com.iab.omid.library", "Lcom/iab/omid/library/mopub/adsession/AdEvents;->createAdEvents(Lcom/iab/omid/library/mopub/adsession/AdSession;)Lcom/iab/omid/library/mopub/adsession/AdEvents;");
        AdEvents createAdEvents = AdEvents.createAdEvents(adSession);
        StartTimeStats.getInstance().stopMeasure("Lcom/iab/omid/library/mopub/adsession/AdEvents;->createAdEvents(Lcom/iab/omid/library/mopub/adsession/AdSession;)Lcom/iab/omid/library/mopub/adsession/AdEvents;");
        return createAdEvents;
    }

    /**
     * Passes the interaction type through unchanged; trackVideo only calls this for AD_CLICK_THRU.
     */
    public static void safedk_MediaEvents_adUserInteraction_7eb596c495008046ad8958e6b032c913(MediaEvents mediaEvents, InteractionType interactionType) {
        Logger.d("OpenMeasurement|SafeDK: Call> Lcom/iab/omid/library/mopub/adsession/media/MediaEvents;->adUserInteraction(Lcom/iab/omid/library/mopub/adsession/media/InteractionType;)V");
        if (!DexBridge.isSDKEnabled("com.iab.omid.library")) {
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.iab.omid.library", "Lcom/iab/omid/library/mopub/adsession/media/MediaEvents;->adUserInteraction(Lcom/iab/omid/library/mopub/adsession/media/InteractionType;)V");
        mediaEvents.adUserInteraction(interactionType);
        StartTimeStats.getInstance().stopMeasure("Lcom/iab/omid/library/mopub/adsession/media/MediaEvents;->adUserInteraction(Lcom/iab/omid/library/mopub/adsession/media/InteractionType;)V");
    }

    /**
     * Ends a buffering period; trackVideo calls it on AD_BUFFER_END, after bufferStart has handled
     * AD_BUFFER_START.
     */
    public static void safedk_MediaEvents_bufferFinish_f9ed6b9d6a4ac001f1b0c554ce5d9f68(MediaEvents mediaEvents) {
        Logger.d("OpenMeasurement|SafeDK: Call> Lcom/iab/omid/library/mopub/adsession/media/MediaEvents;->bufferFinish()V");
        if (!DexBridge.isSDKEnabled("com.iab.omid.library")) {
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.iab.omid.library", "Lcom/iab/omid/library/mopub/adsession/media/MediaEvents;->bufferFinish()V");
        mediaEvents.bufferFinish();
        StartTimeStats.getInstance().stopMeasure("Lcom/iab/omid/library/mopub/adsession/media/MediaEvents;->bufferFinish()V");
    }

    /**
     * Marks the start of buffering, for AD_BUFFER_START.
     */
    public static void safedk_MediaEvents_bufferStart_6106e61d299c3fbd4d081e21dcf13d6f(MediaEvents mediaEvents) {
        Logger.d("OpenMeasurement|SafeDK: Call> Lcom/iab/omid/library/mopub/adsession/media/MediaEvents;->bufferStart()V");
        if (!DexBridge.isSDKEnabled("com.iab.omid.library")) {
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.iab.omid.library", "Lcom/iab/omid/library/mopub/adsession/media/MediaEvents;->bufferStart()V");
        mediaEvents.bufferStart();
        StartTimeStats.getInstance().stopMeasure("Lcom/iab/omid/library/mopub/adsession/media/MediaEvents;->bufferStart()V");
    }

    /**
     * Reports playback completion, for AD_COMPLETE.
     */
    public static void safedk_MediaEvents_complete_daf37318878213e10018361657d2d632(MediaEvents mediaEvents) {
        Logger.d("OpenMeasurement|SafeDK: Call> Lcom/iab/omid/library/mopub/adsession/media/MediaEvents;->complete()V");
        if (!DexBridge.isSDKEnabled("com.iab.omid.library")) {
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.iab.omid.library", "Lcom/iab/omid/library/mopub/adsession/media/MediaEvents;->complete()V");
        mediaEvents.complete();
        StartTimeStats.getInstance().stopMeasure("Lcom/iab/omid/library/mopub/adsession/media/MediaEvents;->complete()V");
    }

    /**
     * Returns null when the library is disabled. The factory path then stores that null in the
     * mediaEvents field.
     */
    public static MediaEvents safedk_MediaEvents_createMediaEvents_d5bce19e76161c6b562b520781f76e08(AdSession adSession) {
        Logger.d("OpenMeasurement|SafeDK: Call> Lcom/iab/omid/library/mopub/adsession/media/MediaEvents;->createMediaEvents(Lcom/iab/omid/library/mopub/adsession/AdSession;)Lcom/iab/omid/library/mopub/adsession/media/MediaEvents;");
        if (!DexBridge.isSDKEnabled("com.iab.omid.library")) {
            return null;
        }
        StartTimeStats.getInstance().startMeasure("com.iab.omid.library", "Lcom/iab/omid/library/mopub/adsession/media/MediaEvents;->createMediaEvents(Lcom/iab/omid/library/mopub/adsession/AdSession;)Lcom/iab/omid/library/mopub/adsession/media/MediaEvents;");
        MediaEvents createMediaEvents = MediaEvents.createMediaEvents(adSession);
        StartTimeStats.getInstance().stopMeasure("Lcom/iab/omid/library/mopub/adsession/media/MediaEvents;->createMediaEvents(Lcom/iab/omid/library/mopub/adsession/AdSession;)Lcom/iab/omid/library/mopub/adsession/media/MediaEvents;");
        return createMediaEvents;
    }

    /**
     * Sent for AD_VIDEO_FIRST_QUARTILE; the player decides when that point is reached, and nothing
     * here checks the order of quartiles.
     */
    public static void safedk_MediaEvents_firstQuartile_80932cd8647ac1038bfb0e4f455cf1d3(MediaEvents mediaEvents) {
        Logger.d("OpenMeasurement|SafeDK: Call> Lcom/iab/omid/library/mopub/adsession/media/MediaEvents;->firstQuartile()V");
        if (!DexBridge.isSDKEnabled("com.iab.omid.library")) {
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.iab.omid.library", "Lcom/iab/omid/library/mopub/adsession/media/MediaEvents;->firstQuartile()V");
        mediaEvents.firstQuartile();
        StartTimeStats.getInstance().stopMeasure("Lcom/iab/omid/library/mopub/adsession/media/MediaEvents;->firstQuartile()V");
    }

    /**
     * Sent for AD_VIDEO_MIDPOINT.
     */
    public static void safedk_MediaEvents_midpoint_cedef1273e7855f401fbdd2be7b598ac(MediaEvents mediaEvents) {
        Logger.d("OpenMeasurement|SafeDK: Call> Lcom/iab/omid/library/mopub/adsession/media/MediaEvents;->midpoint()V");
        if (!DexBridge.isSDKEnabled("com.iab.omid.library")) {
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.iab.omid.library", "Lcom/iab/omid/library/mopub/adsession/media/MediaEvents;->midpoint()V");
        mediaEvents.midpoint();
        StartTimeStats.getInstance().stopMeasure("Lcom/iab/omid/library/mopub/adsession/media/MediaEvents;->midpoint()V");
    }

    /**
     * Sent for AD_PAUSED; resume below handles the matching AD_RESUMED.
     */
    public static void safedk_MediaEvents_pause_83a5a6a4d1b5c1bec10079bc244db93d(MediaEvents mediaEvents) {
        Logger.d("OpenMeasurement|SafeDK: Call> Lcom/iab/omid/library/mopub/adsession/media/MediaEvents;->pause()V");
        if (!DexBridge.isSDKEnabled("com.iab.omid.library")) {
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.iab.omid.library", "Lcom/iab/omid/library/mopub/adsession/media/MediaEvents;->pause()V");
        mediaEvents.pause();
        StartTimeStats.getInstance().stopMeasure("Lcom/iab/omid/library/mopub/adsession/media/MediaEvents;->pause()V");
    }

    /**
     * Forwards whichever PlayerState the caller read, so the fullscreen and normal cases share
     * this one wrapper.
     */
    public static void safedk_MediaEvents_playerStateChange_372dec7b608eeded4e5db1489f6dc431(MediaEvents mediaEvents, PlayerState playerState) {
        Logger.d("OpenMeasurement|SafeDK: Call> Lcom/iab/omid/library/mopub/adsession/media/MediaEvents;->playerStateChange(Lcom/iab/omid/library/mopub/adsession/media/PlayerState;)V");
        if (!DexBridge.isSDKEnabled("com.iab.omid.library")) {
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.iab.omid.library", "Lcom/iab/omid/library/mopub/adsession/media/MediaEvents;->playerStateChange(Lcom/iab/omid/library/mopub/adsession/media/PlayerState;)V");
        mediaEvents.playerStateChange(playerState);
        StartTimeStats.getInstance().stopMeasure("Lcom/iab/omid/library/mopub/adsession/media/MediaEvents;->playerStateChange(Lcom/iab/omid/library/mopub/adsession/media/PlayerState;)V");
    }

    /**
     * Sent for AD_RESUMED.
     */
    public static void safedk_MediaEvents_resume_e1df2e75538ff78cbd879b270e0cf039(MediaEvents mediaEvents) {
        Logger.d("OpenMeasurement|SafeDK: Call> Lcom/iab/omid/library/mopub/adsession/media/MediaEvents;->resume()V");
        if (!DexBridge.isSDKEnabled("com.iab.omid.library")) {
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.iab.omid.library", "Lcom/iab/omid/library/mopub/adsession/media/MediaEvents;->resume()V");
        mediaEvents.resume();
        StartTimeStats.getInstance().stopMeasure("Lcom/iab/omid/library/mopub/adsession/media/MediaEvents;->resume()V");
    }

    /**
     * Shared by AD_SKIPPED and RECORD_AD_ERROR.
     */
    public static void safedk_MediaEvents_skipped_c1b9b07eeb4e297cd13b63c3db502f95(MediaEvents mediaEvents) {
        Logger.d("OpenMeasurement|SafeDK: Call> Lcom/iab/omid/library/mopub/adsession/media/MediaEvents;->skipped()V");
        if (!DexBridge.isSDKEnabled("com.iab.omid.library")) {
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.iab.omid.library", "Lcom/iab/omid/library/mopub/adsession/media/MediaEvents;->skipped()V");
        mediaEvents.skipped();
        StartTimeStats.getInstance().stopMeasure("Lcom/iab/omid/library/mopub/adsession/media/MediaEvents;->skipped()V");
    }

    /**
     * The two floats are forwarded in the order duration, volume, matching the start(FF)V
     * descriptor logged above.
     */
    public static void safedk_MediaEvents_start_4cc1906d791eece606ede77ee3695435(MediaEvents mediaEvents, float duration, float volume) {
        Logger.d("OpenMeasurement|SafeDK: Call> Lcom/iab/omid/library/mopub/adsession/media/MediaEvents;->start(FF)V");
        if (!DexBridge.isSDKEnabled("com.iab.omid.library")) {
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.iab.omid.library", "Lcom/iab/omid/library/mopub/adsession/media/MediaEvents;->start(FF)V");
        mediaEvents.start(duration, volume);
        StartTimeStats.getInstance().stopMeasure("Lcom/iab/omid/library/mopub/adsession/media/MediaEvents;->start(FF)V");
    }

    /**
     * Sent for AD_VIDEO_THIRD_QUARTILE.
     */
    public static void safedk_MediaEvents_thirdQuartile_021033d32617ab67dba22660daac7c33(MediaEvents mediaEvents) {
        Logger.d("OpenMeasurement|SafeDK: Call> Lcom/iab/omid/library/mopub/adsession/media/MediaEvents;->thirdQuartile()V");
        if (!DexBridge.isSDKEnabled("com.iab.omid.library")) {
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.iab.omid.library", "Lcom/iab/omid/library/mopub/adsession/media/MediaEvents;->thirdQuartile()V");
        mediaEvents.thirdQuartile();
        StartTimeStats.getInstance().stopMeasure("Lcom/iab/omid/library/mopub/adsession/media/MediaEvents;->thirdQuartile()V");
    }

    /**
     * Forwards the volume it receives; trackVideo always passes 1.0f.
     */
    public static void safedk_MediaEvents_volumeChange_58637ea35406b29ea31aca61684cf48e(MediaEvents mediaEvents, float volume) {
        Logger.d("OpenMeasurement|SafeDK: Call> Lcom/iab/omid/library/mopub/adsession/media/MediaEvents;->volumeChange(F)V");
        if (!DexBridge.isSDKEnabled("com.iab.omid.library")) {
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.iab.omid.library", "Lcom/iab/omid/library/mopub/adsession/media/MediaEvents;->volumeChange(F)V");
        mediaEvents.volumeChange(volume);
        StartTimeStats.getInstance().stopMeasure("Lcom/iab/omid/library/mopub/adsession/media/MediaEvents;->volumeChange(F)V");
    }

    /**
     * Static-field wrappers differ from the call wrappers in one way: when the library is
     * disabled, they cast whatever DexBridge.generateEmptyObject builds for the type descriptor
     * instead of returning null, so callers always receive a value of the expected type.
     */
    public static CreativeType safedk_getSField_CreativeType_d_e5cadb5441526562601fe72d05808a54() {
        Logger.d("OpenMeasurement|SafeDK: SField> Lcom/iab/omid/library/mopub/adsession/CreativeType;->d:Lcom/iab/omid/library/mopub/adsession/CreativeType;");
        if (!DexBridge.isSDKEnabled("com.iab.omid.library")) {
            return (CreativeType) DexBridge.generateEmptyObject("Lcom/iab/omid/library/mopub/adsession/CreativeType;");
        }
        StartTimeStats.getInstance().startMeasure("com.iab.omid.library", "Lcom/iab/omid/library/mopub/adsession/CreativeType;->d:Lcom/iab/omid/library/mopub/adsession/CreativeType;");
        // The constant is read between the timing calls, so reading the field itself is what gets
        // measured.
        CreativeType creativeType = CreativeType.d;
        StartTimeStats.getInstance().stopMeasure("Lcom/iab/omid/library/mopub/adsession/CreativeType;->d:Lcom/iab/omid/library/mopub/adsession/CreativeType;");
        return creativeType;
    }

    /**
     * Supplies the InteractionType constant a used for click-throughs.
     */
    public static InteractionType safedk_getSField_InteractionType_a_816eb91cf394bfed3cc6160549c2a96c() {
        Logger.d("OpenMeasurement|SafeDK: SField> Lcom/iab/omid/library/mopub/adsession/media/InteractionType;->a:Lcom/iab/omid/library/mopub/adsession/media/InteractionType;");
        if (!DexBridge.isSDKEnabled("com.iab.omid.library")) {
            return (InteractionType) DexBridge.generateEmptyObject("Lcom/iab/omid/library/mopub/adsession/media/InteractionType;");
        }
        StartTimeStats.getInstance().startMeasure("com.iab.omid.library", "Lcom/iab/omid/library/mopub/adsession/media/InteractionType;->a:Lcom/iab/omid/library/mopub/adsession/media/InteractionType;");
        InteractionType interactionType = InteractionType.a;
        StartTimeStats.getInstance().stopMeasure("Lcom/iab/omid/library/mopub/adsession/media/InteractionType;->a:Lcom/iab/omid/library/mopub/adsession/media/InteractionType;");
        return interactionType;
    }

    /**
     * Supplies the Owner constant a passed to createAdSession by the factory.
     */
    public static Owner safedk_getSField_Owner_a_6203d974a6f18f117333ef0917429a1b() {
        Logger.d("OpenMeasurement|SafeDK: SField> Lcom/iab/omid/library/mopub/adsession/Owner;->a:Lcom/iab/omid/library/mopub/adsession/Owner;");
        if (!DexBridge.isSDKEnabled("com.iab.omid.library")) {
            return (Owner) DexBridge.generateEmptyObject("Lcom/iab/omid/library/mopub/adsession/Owner;");
        }
        StartTimeStats.getInstance().startMeasure("com.iab.omid.library", "Lcom/iab/omid/library/mopub/adsession/Owner;->a:Lcom/iab/omid/library/mopub/adsession/Owner;");
        Owner owner = Owner.a;
        StartTimeStats.getInstance().stopMeasure("Lcom/iab/omid/library/mopub/adsession/Owner;->a:Lcom/iab/omid/library/mopub/adsession/Owner;");
        return owner;
    }

    /**
     * Supplies PlayerState constant c, used for AD_NORMAL.
     */
    public static PlayerState safedk_getSField_PlayerState_c_43bd405fbdd8fdb15928c760d5802a6c() {
        Logger.d("OpenMeasurement|SafeDK: SField> Lcom/iab/omid/library/mopub/adsession/media/PlayerState;->c:Lcom/iab/omid/library/mopub/adsession/media/PlayerState;");
        if (!DexBridge.isSDKEnabled("com.iab.omid.library")) {
            return (PlayerState) DexBridge.generateEmptyObject("Lcom/iab/omid/library/mopub/adsession/media/PlayerState;");
        }
        StartTimeStats.getInstance().startMeasure("com.iab.omid.library", "Lcom/iab/omid/library/mopub/adsession/media/PlayerState;->c:Lcom/iab/omid/library/mopub/adsession/media/PlayerState;");
        PlayerState playerState = PlayerState.c;
        StartTimeStats.getInstance().stopMeasure("Lcom/iab/omid/library/mopub/adsession/media/PlayerState;->c:Lcom/iab/omid/library/mopub/adsession/media/PlayerState;");
        return playerState;
    }

    /**
     * Supplies PlayerState constant e, used for AD_FULLSCREEN.
     */
    public static PlayerState safedk_getSField_PlayerState_e_d52d298378c10b4ee6dd351a0f54cc5f() {
        Logger.d("OpenMeasurement|SafeDK: SField> Lcom/iab/omid/library/mopub/adsession/media/PlayerState;->e:Lcom/iab/omid/library/mopub/adsession/media/PlayerState;");
        if (!DexBridge.isSDKEnabled("com.iab.omid.library")) {
            return (PlayerState) DexBridge.generateEmptyObject("Lcom/iab/omid/library/mopub/adsession/media/PlayerState;");
        }
        StartTimeStats.getInstance().startMeasure("com.iab.omid.library", "Lcom/iab/omid/library/mopub/adsession/media/PlayerState;->e:Lcom/iab/omid/library/mopub/adsession/media/PlayerState;");
        PlayerState playerState = PlayerState.e;
        StartTimeStats.getInstance().stopMeasure("Lcom/iab/omid/library/mopub/adsession/media/PlayerState;->e:Lcom/iab/omid/library/mopub/adsession/media/PlayerState;");
        return playerState;
    }
}
