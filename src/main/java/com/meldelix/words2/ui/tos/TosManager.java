/*
 * Decides whether the terms-of-service popup should show, and handles its acceptance. The instance
 * registers with PopupManager under "TOS". onQuery answers from the cached queryState; otherwise,
 * when the remote config enables the flow and the device is online, it may start an async
 * user-data lookup and answer MAY_WANT_TO_SHOW until the callback fills the cache. onShowPopup
 * opens a TosDialog, and a positive click accepts the EULA, clears the cache and reports the popup
 * dismissed. A failed acceptance due to connection trouble leads to a retry dialog loop.
 */
package com.meldelix.words2.ui.tos;

import com.meldelix.words2.termsofservice.ui.TosDialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.meldelix.words2.common.utils.CurrentDevice;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.words2.userdata.data.UserData;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.wfframework.popups.PopupManager;
import com.meldelix.wfframework.popups.PopupManager$IPopupReceiver;
import com.meldelix.wfframework.popups.PopupManager$QueryState;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wfframework.remoteservice.SimpleRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.ThreadMode;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.remoteservice.Words2HttpRemoteService;
import com.meldelix.words2.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;
import com.meldelix.wwf2.free.R;

import java.util.regex.Pattern;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class TosManager implements PopupManager$IPopupReceiver {

    private static final String TAG = TosManager.class.getSimpleName();
    private Words2HttpRemoteService remoteService;
    private TosEOSConfig eosConfig;
    /**
     * Starting at 0 means the first eligible query always passes the ten-minute check and fetches
     * user data.
     */
    private long lastQueryTime = 0;
    
    /**
     * Blocks a second TosDialog from stacking. It is cleared only in the positive-click handler.
     */
    boolean popupShowing = false;
    boolean noNetworkDialogShowing = false;

    /**
     * This is set by the user-data callbacks, and reset to null when the lookup fails or the
     * terms are accepted. Otherwise the answer holds for the life of this instance.
     */
    PopupManager$QueryState queryState = null;

    @Inject
    public TosManager(Words2HttpRemoteService remoteService, TosEOSConfig eosConfig) {
        this.remoteService = remoteService;
        this.eosConfig = eosConfig;
        // "TOS" is the name PopupManager uses for this receiver, and it must match the name passed
        // to popupDismissed below.
        PopupManager.getInstance().registerPopupQuery("TOS", this);
    }

    @Override
    public boolean isPopupImmediate() {
        return false;
    }

    @Override
    public PopupManager$QueryState onQuery(String popupName, boolean immediate) {
        // If we've cached the state, return it.
        if (queryState != null) {
            // A cached answer skips the config, connectivity and timing checks entirely.
            return queryState;
        }
        
        if (eosConfig.isTosAcceptEnabled()) {
            if (Words2Application.getInstance().getConnectivityManager().isConnected()) {
                boolean hasVisitedTabRecently;
                // User data is re-checked at most once every ten minutes
                long visitInterval = 600000L;
                // lastQueryTime is refreshed on every query, including skipped ones, so the window
                // counts from the previous query, not the previous fetch. Example: a fetch at 0
                // min, then a query at 5 min skips; at 12 min, 5 + 10 = 15 is still ahead, so it
                // skips again.
                if(lastQueryTime + visitInterval < System.currentTimeMillis()) {
                    hasVisitedTabRecently = false;
                    lastQueryTime = System.currentTimeMillis();
                }
                else {
                    hasVisitedTabRecently = true;
                    lastQueryTime = System.currentTimeMillis();
                }
                if (!hasVisitedTabRecently) {
                    Words2Application.getInstance().getUserCenter().getCurrentUserData(new AppModelCallback<UserData>() {
                        @Override
                        public void onComplete(UserData data) {
                            // Shows the dialog when the current EULA is not accepted, or when
                            // forcing is on and the forced dialog has not been seen yet.
                            if (!isEulaAccepted()
                                    || (Words2Config.getTosAcceptForce() && !Words2Application.getInstance().getUserCenter().getUserPreferences().hasSeenForcedTosDialog())) {
                                queryState = PopupManager$QueryState.WANT_TO_SHOW;
                            } else {
                                queryState = PopupManager$QueryState.DOESNT_WANT_TO_SHOW;
                                // When forcing is off, a leftover seen flag is cleared, so if
                                // forcing is turned on later the forced dialog counts as unseen
                                // again.
                                if (Words2Application.getInstance().getUserCenter().getUserPreferences().hasSeenForcedTosDialog()
                                        && !Words2Config.getTosAcceptForce()) {
                                    Words2Application.getInstance().getUserCenter().getUserPreferences().setSeenForcedTosDialog(false);
                                }
                            }
                        }

                        @Override
                        public void onError(AppModelErrorCode appModelErrorCode, String errorMessage) {
                            // A failed lookup caches nothing, so a later query can fetch again.
                            queryState = null;
                        }
                    }, com.meldelix.words2.base.remoteservice.ThreadMode.BackgroundThreadCallbackToUI);
                    // The real answer arrives later through the callback. Until then, each further
                    // query returns DOESNT_WANT_TO_SHOW inside the window; once the callback sets
                    // queryState, queries return the cached state.
                    return PopupManager$QueryState.MAY_WANT_TO_SHOW;
                }
            }
        }
        
        // Reached when the flow is disabled, the device is offline, or the lookup was skipped
        // inside the ten-minute window.
        return PopupManager$QueryState.DOESNT_WANT_TO_SHOW;
    }

    /**
     * Treats the EULA as accepted when no current id is set. If a current id exists, it is not
     * accepted when the user has no accepted record or the record lacks that id.
     */
    static boolean isEulaAccepted() {
        boolean isEulaAccepted = true;

        try {
            String currentEulaId = Words2Application.getInstance().getUserCenter().getUserDataObject("current_eula_id");
            String userAcceptedEula = Words2Application.getInstance().getUserCenter().getUserDataObject("accepted_eula");

            if (!TextUtils.isEmpty(currentEulaId)) {
                if(TextUtils.isEmpty(userAcceptedEula)) {
                    // User has not accept ANY eulas.
                    isEulaAccepted = false;
                }
                else{
                    // Parsing as a double and then casting to long accepts ids like "12" and
                    // "12.0" alike, both matching as 12.
                    double eulaValue = Double.valueOf(currentEulaId);

                    // The lookarounds match the id only as a whole digit run. With id 12,
                    // "3,12,15" matches, while "112" or "123" do not.
                    if (!Pattern.compile("(?<!\\d)" + (long) eulaValue + "(?!\\d)").matcher(userAcceptedEula).find()) {
                            isEulaAccepted = false;
                    }
                }
            }
        } catch (Exception ex) {
            // Any failure, such as a UserNotFoundException or a non-numeric id, counts as not
            // accepted, so the dialog is shown.
            Words2Application.getInstance().caughtException(ex);
            //prompt dialog
            isEulaAccepted = false;
        }

        return isEulaAccepted;
    }

    /**
     * Without a context nothing is sent and nothing is recorded.
     */
    final void acceptEula(final Context context) {
        if(context == null){
            return;
        }

        // In forced mode the first acceptance only records the seen flag locally, and no request
        // goes to the server.
        if(Words2Config.getTosAcceptForce()
                && !Words2Application.getInstance().getUserCenter().getUserPreferences().hasSeenForcedTosDialog()) {
            Words2Application.getInstance().getUserCenter().getUserPreferences().setSeenForcedTosDialog(true);
        } else {
            remoteService.acceptCurrentEula(context, new SimpleRemoteServiceCallback<Void, Void>(context, null) {
                @Override
                public void onPostExecute(int tag, Void aVoid) {

                }

                @Override
                public void onComplete(int requestId, Void aVoid) {
                    try {
                        Words2ZTrackHelper.getInstance().ztAssociateUpdatedTOS(Words2Application.getInstance().getUserCenter().getUserDataObject("current_eula_id"));
                    } catch (UserNotFoundException e) {
                        Words2Application.getInstance().caughtException(e);
                    }
                    // A successful server acceptance also sets the seen flag, so forced mode will
                    // not ask again.
                    Words2Application.getInstance().getUserCenter().getUserPreferences().setSeenForcedTosDialog(true);
                }

                @Override
                public void onError(int requestId, RemoteServiceErrorCode remoteServiceErrorCode, String errorMessage) {
                    // Only connection and timeout errors lead to the retry dialog. Other error
                    // codes show nothing.
                    if (remoteServiceErrorCode == RemoteServiceErrorCode.NoConnection
                            || remoteServiceErrorCode == RemoteServiceErrorCode.Timeout) {
                        showNoNetworkPromptDialog(context);
                    }
                }
            }, ThreadMode.BackgroundThreadCallbackToUI);
        }
    }

    @Override
    public void onShowPopup(String popupName, final Context context) {
        if (!popupShowing) {
            TosDialog tos = new TosDialog();
            tos.onTosShow(context, new ConfirmationDialogBuilder.FragmentDialogOnClickListener() {
                @Override
                public void onNeutralClicked() {
                    // do nothing
                }

                @Override
                public void onNegativeClicked() {
                    // do nothing
                }

                @Override
                public void onPositiveClicked() {
                    // The cache is cleared after acceptance starts, so the next eligible onQuery
                    // looks the user data up again.
                    acceptEula(context);
                    queryState = null;
                    popupShowing = false;
                    PopupManager.getInstance().popupDismissed("TOS");
                }
            });
            popupShowing = true;
        }
    }

    @Override
    public boolean isShowingPopup() {
        return popupShowing;
    }

    public void showNoNetworkPromptDialog(final Context context) {
        // Keeps the retry prompt from opening twice. The flag is reset only from the Retry button.
        if (!this.noNetworkDialogShowing) {
            this.noNetworkDialogShowing = true;
            BasicConfirmationDialogData data = new BasicConfirmationDialogData(context,
                    context.getResources().getString(R.string.error_message_internet_connection_check_title),
                    null, 0, context.getResources().getString(R.string.error_message_internet_connection_check_message),
                    context.getResources().getString(R.string.auth_retry), null);

            ConfirmationDialogBuilder dialogBuilder = new ConfirmationDialogBuilder();

            dialogBuilder.setBasicData(data);

            dialogBuilder.setPositiveListener(new ConfirmationDialogBuilder.DialogClickListener() {
                @Override
                public void onClick(View view) {
                    // Retry goes through checkConnectivity. While offline it reopens this dialog;
                    // once online it retries acceptEula.
                    getDialog().dismiss();
                    noNetworkDialogShowing = false;
                    checkConnectivity(context);
                }
            });

            Dialog dialog = dialogBuilder.getResult();
            // Without cancel or outside-touch dismissal, Retry is the only way out, so
            // noNetworkDialogShowing always gets reset.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    /**
     * If there is still no active network, the retry prompt is shown again; otherwise the
     * acceptance is attempted once more.
     */
    public void checkConnectivity(Context context) {
        if (!CurrentDevice.hasActiveNetwork(context)) {
            showNoNetworkPromptDialog(context);
        } else {
            acceptEula(context);
        }
    }
}
