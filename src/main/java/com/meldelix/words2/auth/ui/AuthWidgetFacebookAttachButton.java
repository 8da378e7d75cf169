/*
 * Shows a Facebook button that links the signed-in game user to a Facebook account, and once a
 * Facebook session is valid it offers to import friends or to disconnect. A click with no valid
 * session starts a login, either a normal one or one that uses a token fetched from the server. A
 * successful login refreshes the Facebook profile and attaches it to the user, and that result
 * sets the button label or opens an error dialog. The FacebookButtonListener supplies the activity
 * and the offer flags and hears every outcome; many paths call it without a null check, so it must
 * be set before any click. Each dialog's views and clicks are counted through Words2ZTrackHelper,
 * in the auth flow when zTrackAuth is set and in the connect flow otherwise.
 */
package com.meldelix.words2.auth.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.common.utils.CurrentDevice;
import com.meldelix.words2.facebook.domain.FacebookListener;
import com.meldelix.words2.facebook.domain.FacebookPermissionListener;
import com.meldelix.words2.facebook.domain.FacebookUserListener;
import com.meldelix.wwf3.facebook.domain.FacebookUser;
import com.meldelix.words2.common.typeface.TypefaceCache;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.words2.common.widget.TextView_Museo_900;
import com.meldelix.words2.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;
import com.meldelix.words2.facebook.domain.FacebookLoginListener;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.Dictionary;

import javax.inject.Inject;
import com.meldelix.wwf3.facebook.domain.FacebookFriend;

public class AuthWidgetFacebookAttachButton extends TextView_Museo_900 implements View.OnClickListener
{
    private static final String simpleName = AuthWidgetFacebookAttachButton.class.getSimpleName();

    /**
     * Receives every outcome and answers offerImportFriends, offerFBDisconnect and getActivity.
     * onClick, loginWithFacebook, refreshUserInfo and updateButtonState call it without a null
     * check.
     */
    private FacebookButtonListener facebookButtonListener;

    /**
     * Filled by W2ComponentProvider in applyAttributes, which both constructors call, so it is set
     * before any click or refresh runs.
     */
    @Inject
    FacebookManager facebookManager;

    /**
     * When true, and the stored user has a positive Facebook id, a click with no valid session
     * logs in with a token from the server instead of the normal Facebook login.
     */
    private boolean useServerFbToken = false;
    /**
     * On a failed login while the network is up, true reports onFacebookCancel and false opens the
     * attach-failed dialog. The Facebook logout runs in both cases.
     */
    private boolean autoCancelOnFailure = false;
    /**
     * True sends dialog events to countFlowsAuthAndFtue and skips the click counts in onClick.
     * False sends all of them to countFlowsConnectFacebook.
     */
    private boolean zTrackAuth = false;
    /**
     * Screen argument for every countFlowsConnectFacebook call; both constructors set it to an
     * empty string.
     */
    private String zTrackScreen;
    /**
     * Counted as the type when the import-friends label is shown; while null, nothing is counted.
     */
    private String zTrackType;

    /**
     * Used after a Facebook logout. Success shows the not-attached state, and an error re-reads
     * the session and permission through updateFacebookConnectButton.
     */
    private AppModelCallback<Void> logoutCallback;
    private FacebookLoginListener facebookLoginListener;
    /**
     * Receives the result of attachFacebookUser from refreshUserInfo.
     */
    private AppModelCallback<User> userCallback;
    /**
     * Put on every dialog, so closing one with back or a touch outside reports onFacebookCancel.
     */
    private DialogInterface.OnCancelListener cancelListener;

    /**
     * Code constructor. It builds the same four callbacks as the inflation constructor, so any
     * change to a callback must be made in both.
     */
    public AuthWidgetFacebookAttachButton(Context context)
    {
        super(context);
        this.zTrackScreen = "";
        this.zTrackType = null;
        // A successful logout shows the import-or-disconnect label, or hides the button, through
        // updateButtonState(false).
        this.logoutCallback = new AppModelCallback<Void>() {
            public void onComplete(Void result) {
                AuthWidgetFacebookAttachButton.this.updateButtonState(false);
            }
            public void onError(AppModelErrorCode errorCode, String errorMessage) {
                AuthWidgetFacebookAttachButton.this.updateFacebookConnectButton();
            }
        };
        // A successful login goes on to fetch the Facebook profile and attach it; a failed one
        // shows the network error. The listener hears onFacebookInitialConnect in both cases.
        this.facebookLoginListener = new FacebookLoginListener() {
            public void onSuccess() {
                    AuthWidgetFacebookAttachButton.this.refreshUserInfo();
            }
            public void onFailure() {
                    AuthWidgetFacebookAttachButton.this.onFacebookLoginFailed();
            }
            public void onCancel() {
                // A login the user backs out of is passed on as onFacebookCancel, with no dialog.
                if(facebookButtonListener != null) {
                    facebookButtonListener.onFacebookCancel();
                }
            }
            public void onInitialConnect() {
                if(facebookButtonListener != null) {
                    facebookButtonListener.onFacebookInitialConnect();
                }

            }
        };
        this.userCallback = new AppModelCallback<User>() {
            public void onComplete(User user) {
                // A user only counts as attached with a non-zero Facebook id and a non-empty name.
                // Anything less goes to onError as FACEBOOK_ERROR and opens the retry dialog.
                if(user.getFacebookId() != 0L && !TextUtils.isEmpty(user.getFacebookName())) {
                    AuthWidgetFacebookAttachButton.this.updateButtonState(true);
                } else {
                    onError(AppModelErrorCode.FACEBOOK_ERROR, null);
                }

                // Runs in both branches, so the listener hears onFacebookAttached even after the
                // attach-failed dialog was opened.
                if(facebookButtonListener != null) {
                    facebookButtonListener.onFacebookAttached();
                }

            }
            // An already-attached error opens the already-attached dialog. Every other error,
            // including an incomplete user from onComplete, opens the retry dialog.
            public void onError(AppModelErrorCode errorCode, String errorMessage) {
                if(errorCode == AppModelErrorCode.FACEBOOK_ALREADY_ATTACHED) {
                    AuthWidgetFacebookAttachButton.this.showAlreadyAttachedDialog();
                } else {
                    AuthWidgetFacebookAttachButton.this.showAttachFailedDialog();
                }

            }
        };
        this.cancelListener = new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
                if(facebookButtonListener != null) {
                    facebookButtonListener.onFacebookCancel();
                }

            }
        };

        // With a null attribute set, no layout XML value can set the typeface.
        this.applyAttributes(context, (AttributeSet)null);
    }

    /**
     * Inflation constructor with the same callbacks as the code constructor; the attributes from
     * layout XML can set the typeface here.
     */
    public AuthWidgetFacebookAttachButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.zTrackScreen = "";
        this.zTrackType = null;
        this.logoutCallback = new AppModelCallback<Void>() {
            public void onComplete(Void result) {
                AuthWidgetFacebookAttachButton.this.updateButtonState(false);
            }
            public void onError(AppModelErrorCode errorCode, String errorMessage) {
                AuthWidgetFacebookAttachButton.this.updateFacebookConnectButton();
            }
        };
        this.facebookLoginListener = new FacebookLoginListener() {
            public void onSuccess() {
                    AuthWidgetFacebookAttachButton.this.refreshUserInfo();
            }
            public void onFailure() {
                    AuthWidgetFacebookAttachButton.this.onFacebookLoginFailed();
            }
            public void onCancel() {
                if(facebookButtonListener != null) {
                    facebookButtonListener.onFacebookCancel();
                }
            }
            public void onInitialConnect() {
                if(facebookButtonListener != null) {
                    facebookButtonListener.onFacebookInitialConnect();
                }

            }
        };
        this.userCallback = new AppModelCallback<User>() {
            public void onComplete(User user) {
                // Same check as in the code constructor: a zero id or an empty name leads to the
                // attach-failed dialog, and onFacebookAttached is still called afterwards.
                if(user.getFacebookId() != 0L && !TextUtils.isEmpty(user.getFacebookName())) {
                    AuthWidgetFacebookAttachButton.this.updateButtonState(true);
                } else {
                    onError(AppModelErrorCode.FACEBOOK_ERROR, null);
                }

                if(facebookButtonListener != null) {
                    facebookButtonListener.onFacebookAttached();
                }

            }
            public void onError(AppModelErrorCode errorCode, String errorMessage) {
                // The two error dialogs lead to different steps: already-attached goes on to the
                // mismatch check, and every other code offers a retry of the attach.
                if(errorCode == AppModelErrorCode.FACEBOOK_ALREADY_ATTACHED) {
                    AuthWidgetFacebookAttachButton.this.showAlreadyAttachedDialog();
                } else {
                    AuthWidgetFacebookAttachButton.this.showAttachFailedDialog();
                }

            }
        };
        this.cancelListener = new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
                if(facebookButtonListener != null) {
                    facebookButtonListener.onFacebookCancel();
                }

            }
        };

        this.applyAttributes(context, attrs);
    }

    /**
     * Injects facebookManager, makes the view its own click handler and applies an optional
     * typeface from the Typeface styleable.
     */
    private void applyAttributes(Context context, AttributeSet attrs) {
        // Must run before anything else, because every flow below uses the injected
        // facebookManager.
        W2ComponentProvider.get().inject(this);
        this.setOnClickListener(this);
        context.getResources().getString(R.string.facebook_auth_typeface);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.Typeface, 0, 0);
        String typefaceName = null;

        try {
            typefaceName = typedArray.getString(R.styleable.Typeface_typeface);
        } finally {
            // Recycled in finally, so the TypedArray goes back even if reading the attribute
            // throws.
            typedArray.recycle();
        }

        // With no typeface attribute, the view keeps the typeface it got from its parent class.
        if(typefaceName != null) {
            this.setTypeface(TypefaceCache.get(this.getContext(), typefaceName));
        }

    }

    /**
     * Setting a non-null listener refreshes the label at once, because updateButtonState needs the
     * listener's offer flags. Setting null clears the listener and leaves the current label.
     */
    public void setOnFinishListener(FacebookButtonListener listener) {
        this.facebookButtonListener = listener;
        if(listener != null) {
            this.updateFacebookConnectButton();
        }

    }

    public void setUseServerFBToken(boolean useServerFbToken) {
        this.useServerFbToken = useServerFbToken;
    }

    public void setAutoCancelOnFailure(boolean autoCancelOnFailure) {
        this.autoCancelOnFailure = autoCancelOnFailure;
    }

    public void setZTrackAuth(boolean zTrackAuth) {
        this.zTrackAuth = zTrackAuth;
    }

    public void setZTrackScreen(String zTrackScreen) {
        this.zTrackScreen = zTrackScreen;
    }

    public void setZTrackType(String zTrackType) {
        this.zTrackType = zTrackType;
    }

    /**
     * A valid session means the button is acting as import friends or disconnect, and import wins
     * when both are offered. A session that is not valid means the button is acting as connect.
     */
    @Override
    public void onClick(View view) {
        if(this.isSessionValid()) {
            if(this.facebookButtonListener.offerImportFriends()) {
                // The permission check answers later. Granted loads the friends that can be
                // invited; refused starts a fresh login that clears the session and skips single
                // sign-on; an error reports cancel.
                this.facebookManager.hasPermission("user_friends", new FacebookPermissionListener() {
                    public void onPermissionRefused() {
                            AuthWidgetFacebookAttachButton.this.loginWithFacebook(true, true);
                    }
                    public void onPermissionGranted() {
                            AuthWidgetFacebookAttachButton.this.loadInviteableFriends();
                    }
                    public void onError(String errorMessage) {
                        if(facebookButtonListener != null) {
                            facebookButtonListener.onFacebookCancel();
                        }
                    }
                });
                // Reported as soon as the check starts, before the permission answer arrives.
                this.facebookButtonListener.onFacebookClick(true, true);
            } else if(this.facebookButtonListener.offerFBDisconnect()) {
                // logoutCallback updates the label when the logout finishes.
                Words2Application.getInstance().getUserCenter().logoutFacebookUser(this.logoutCallback);
                this.facebookButtonListener.onFacebookClick(true, false);
                // Disconnect clicks are counted only outside the auth flow.
                if(!this.zTrackAuth) {
                    Words2ZTrackHelper.getInstance().countFlowsConnectFacebook("button", "click_disconnect", (String)null, this.zTrackScreen);
                }
            }
        } else {
            if(this.useServerFbToken) {
                try {
                    final User user = Words2Application.getInstance().getUserCenter().getUser();
                    // Only a positive stored Facebook id uses the server token. Zero or less falls
                    // back to a normal login without clearing the session.
                    if(user.getFacebookId() > 0L) {
                        Words2Application.getInstance().getUserCenter().getFBTokenFromServer(new AppModelCallback<String>() {
                            public void onComplete(String accessToken) {
                                // A null or empty access token counts as a failure. It reports
                                // onFacebookCancel instead of starting a login.
                                if(accessToken != null && accessToken.length() > 0) {
                                    facebookManager.setIgnoreSSO(false);
                                    // The user is captured as final so the callback can pass the
                                    // same Facebook id along with the token.
                                    facebookManager.loginWithIdAndAccessToken(AuthWidgetFacebookAttachButton.this.facebookButtonListener.getActivity(), user.getFacebookId(), accessToken, facebookLoginListener);
                                } else {
                                    onError(AppModelErrorCode.FACEBOOK_ERROR, null);
                                }
                            }

                            public void onError(AppModelErrorCode errorCode, String errorMessage) {
                                if(facebookButtonListener != null) {
                                    facebookButtonListener.onFacebookCancel();
                                }

                            }
                        });
                    } else {
                        this.loginWithFacebook(false, false);
                    }
                } catch (UserNotFoundException e) {
                    // With no stored user, the listener hears onFacebookCancel, and
                    // onFacebookClick below still follows.
                    this.facebookButtonListener.onFacebookCancel();
                }
            } else {
                this.loginWithFacebook(false, false);
            }

            // Reported for every connect click, whichever login path started and even when it was
            // cancelled at once.
            this.facebookButtonListener.onFacebookClick(false, false);
            if(!this.zTrackAuth) {
                Words2ZTrackHelper.getInstance().countFlowsConnectFacebook("button", "click_connect", (String)null, this.zTrackScreen);
            }
        }

    }

    private boolean isSessionValid() {
        return this.facebookManager.isSessionValid();
    }

    /**
     * With a valid session, the user_friends permission decides the label: granted goes to
     * updateButtonState(true), which shows disconnect or hides the button, and refused goes to
     * updateButtonState(false). A permission error leaves the button as it is. With no valid
     * session it always shows connect. A granted permission needs a listener, since
     * updateButtonState reads the offer flags.
     */
    public void updateFacebookConnectButton() {
        if(this.isSessionValid()) {
            this.facebookManager.hasPermission("user_friends", new FacebookPermissionListener() {
                public void onPermissionRefused() {
                        updateButtonState(false);
                }
                public void onPermissionGranted() {
                        updateButtonState(true);
                }
                public void onError(String errorMessage) {
                }
            });
        } else {
            this.setText(R.string.settings_connect_facebook);
            this.setVisibility(View.VISIBLE);
        }

    }

    /**
     * clearSession true sets ignore-SSO and clears the session before logging in, so the login
     * starts from scratch. False allows single sign-on. The result goes to facebookLoginListener.
     */
    private void loginWithFacebook(boolean clearSession, boolean requestFriends) {
        if(clearSession) {
            this.facebookManager.setIgnoreSSO(true);
            this.facebookManager.clearSession(this.facebookButtonListener.getActivity());
        } else {
            this.facebookManager.setIgnoreSSO(false);
        }

        this.facebookManager.login(this.facebookButtonListener.getActivity(), this.facebookLoginListener, "fb_connect");
    }

    private boolean isActivityContextValid() {
        Activity activity = null;
        // Uses the view's own context when it is an Activity, and otherwise the listener's
        // activity, which needs a listener in that case.
        if(this.getContext() instanceof Activity) {
            activity = (Activity)this.getContext();
        } else {
            activity = this.facebookButtonListener.getActivity();
        }

        return Utils.isActivityContextValid(activity, true);
    }

    /**
     * A null or empty name picks the message without a name; any other name fills the format
     * argument of the mismatch message. Retry clears the session and logs in again, and cancel
     * clears the session and reports onFacebookCancel.
     */
    private void showMismatchDialog(String facebookName) {
        String message = null;
        if(TextUtils.isEmpty(facebookName)) {
            message = this.getContext().getString(R.string.auth_error_facebook_mismatch_no_user);
        } else {
            message = String.format(this.getContext().getString(R.string.auth_error_facebook_mismatch), new Object[]{facebookName});
        }

        BasicConfirmationDialogData dialogData = new BasicConfirmationDialogData(this.getContext(), this.getContext().getString(R.string.auth_error_facebook_mismatch_title), null, 0, message, this.getContext().getString(R.string.auth_retry), this.getContext().getString(R.string.dialog_cancel));
        ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder();
        AlertNegativeButtonListener negativeListener = new AlertNegativeButtonListener() {
            public void onClicked(Dialog dialog) {
                if(facebookManager != null) {
                    facebookManager.clearSession(getContext());
                }

                if(facebookButtonListener != null) {
                    facebookButtonListener.onFacebookCancel();
                }

                if(zTrackAuth) {
                    Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(false, "e_dial_fb_connect_error", "clicked", "cancel", "e");
                } else {
                    Words2ZTrackHelper.getInstance().countFlowsConnectFacebook("error_dialog", "cancel", "clicked", zTrackScreen);
                }
            }
        };
        AlertPositiveButtonListener positiveListener = new AlertPositiveButtonListener() {
            public void onClicked(Dialog dialog) {
                if(facebookManager != null) {
                    facebookManager.clearSession(getContext());
                }

                if(facebookManager != null) {
                    // Calls login directly rather than loginWithFacebook, so the ignore-SSO flag
                    // keeps whatever value it had before.
                    facebookManager.login(facebookButtonListener.getActivity(), facebookLoginListener, "mismatch_dialog");
                }

                if(zTrackAuth) {
                    Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(false, "e_dial_fb_connect_error", "clicked", "retry", "e");
                } else {
                    Words2ZTrackHelper.getInstance().countFlowsConnectFacebook("error_dialog", "retry", "clicked", zTrackScreen);
                }

            }
        };
        builder.setBasicData(dialogData);
        builder.setPositiveListener(positiveListener);
        builder.setNegativeListener(negativeListener);
        Dialog dialog = builder.getResult();
        dialog.setOnCancelListener(this.cancelListener);
        dialog.setCancelable(true);
        dialog.show();
        // The view is counted after show, with "mismatch" as the dialog kind.
        if(this.zTrackAuth) {
            Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(false, "e_dial_fb_connect_error", "viewed", "mismatch", "e");
        } else {
            Words2ZTrackHelper.getInstance().countFlowsConnectFacebook("error_dialog", "mismatch", "viewed", this.zTrackScreen);
        }

    }

    /**
     * Fetches the current Facebook profile with the listener's activity. Only when a profile is
     * present does it attach the user with the manager's access token, and userCallback gets the
     * result. A missing profile or a failed fetch opens the attach-failed dialog, whose retry runs
     * this method again without a new login.
     */
    private void refreshUserInfo() {
        this.facebookManager.refreshCurrentUserInfo(this.facebookButtonListener.getActivity(), new FacebookListener() {
            public void onSuccess() {
                if(facebookManager.getCurrentFacebookUser() != null) {
                    Words2Application.getInstance().getUserCenter().attachFacebookUser(facebookManager.getAccessToken(), userCallback);
                } else {
                    onFailure();
                }

            }
            public void onFailure() {
                showAttachFailedDialog();
            }
        });
    }

    /**
     * A failed login shows the attach-failed dialog (or just cancels) and drops the half-made
     * Facebook link when the network is up; without a network it says a connection is needed.
     */
    private void onFacebookLoginFailed() {
        // Returns with no dialog and no listener call, so the listener hears nothing about this
        // failure.
        if(!this.isActivityContextValid()) {
            return;
        }
        if(CurrentDevice.hasActiveNetwork(this.getContext())) {
            if(this.autoCancelOnFailure) {
                this.facebookButtonListener.onFacebookCancel();
            } else {
                this.showAttachFailedDialog();
            }
            // Runs in both branches above, and logoutCallback then updates the label.
            Words2Application.getInstance().getUserCenter().logoutFacebookUser(this.logoutCallback);
            return;
        }
        // Without a network, the message is the connection-required title string. The dialog's
        // only button reports cancel, and no logout happens.
        this.showErrorDialog(R.string.error_message_internet_connection_required_title);
    }

    /**
     * Success reports onFacebookFriendsUpdated and failure reports onFacebookCancel. Both check
     * for a null listener, since the answer arrives later.
     */
    private void loadInviteableFriends() {
        this.facebookManager.getInviteableFriends(new FacebookListener() {
            public void onSuccess() {
                if(facebookButtonListener != null) {
                    facebookButtonListener.onFacebookFriendsUpdated();
                }

            }
            public void onFailure() {
                if(facebookButtonListener != null) {
                    facebookButtonListener.onFacebookCancel();
                }

            }
        });
    }

    /**
     * When attached, only disconnect can be offered, otherwise the button hides. With attached
     * false, import friends takes precedence over disconnect, and with neither offered the button
     * hides. Needs a non-null listener.
     */
    private void updateButtonState(boolean attached) {
        if (attached)
        {
            if (facebookButtonListener.offerFBDisconnect())
            {
                setText(R.string.settings_disconnect_facebook);
                setVisibility(View.VISIBLE);
            }
            else
            {
                setVisibility(View.GONE);
            }
        }
        else
        {
            if (facebookButtonListener.offerImportFriends())
            {
                setText(R.string.settings_import_friends_facebook);
                setVisibility(View.VISIBLE);

                // The import label is counted each time it is shown, and only when a type was set.
                if (zTrackType != null)
                {
                    Words2ZTrackHelper.getInstance().countFacebookImportFriendsShown(zTrackType);
                }
            }
            else if (facebookButtonListener.offerFBDisconnect())
            {
                setText(R.string.settings_disconnect_facebook);
                setVisibility(View.VISIBLE);
            }
            else
            {
                setVisibility(View.GONE);
            }
        }
    }

    /**
     * Retry runs refreshUserInfo against the current session without clearing it. Cancel clears
     * the session and reports onFacebookCancel. The view is counted as "retry".
     */
    private void showAttachFailedDialog() {
        BasicConfirmationDialogData dialogData = new BasicConfirmationDialogData(this.getContext(), this.getContext().getString(R.string.dialog_error), null, 0, this.getContext().getString(R.string.auth_error_facebook_attach_failed), this.getContext().getString(R.string.auth_retry), this.getContext().getString(R.string.dialog_cancel));
        ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder();
        AlertNegativeButtonListener negativeListener = new AlertNegativeButtonListener() {
            public void onClicked(Dialog dialog) {
                if(facebookManager != null) {
                    facebookManager.clearSession(getContext());
                }

                if(facebookButtonListener != null) {
                    facebookButtonListener.onFacebookCancel();
                }

                if(zTrackAuth) {
                    Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(false, "e_dial_fb_connect_error", "clicked", "cancel", "e");
                } else {
                    Words2ZTrackHelper.getInstance().countFlowsConnectFacebook("error_dialog", "cancel", "clicked", zTrackScreen);
                }
            }
        };
        AlertPositiveButtonListener positiveListener = new AlertPositiveButtonListener() {
            public void onClicked(Dialog dialog) {
                refreshUserInfo();
                if(zTrackAuth) {
                    Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(false, "e_dial_fb_connect_error", "clicked", "retry", "e");
                } else {
                    Words2ZTrackHelper.getInstance().countFlowsConnectFacebook("error_dialog", "retry", "clicked", zTrackScreen);
                }

            }
        };
        builder.setBasicData(dialogData);
        builder.setPositiveListener(positiveListener);
        builder.setNegativeListener(negativeListener);
        Dialog dialog = builder.getResult();
        dialog.setOnCancelListener(this.cancelListener);
        dialog.setCancelable(true);
        dialog.show();
        if(this.zTrackAuth) {
            Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(false, "e_dial_fb_connect_error", "viewed", "retry", "e");
        } else {
            Words2ZTrackHelper.getInstance().countFlowsConnectFacebook("error_dialog", "retry", "viewed", this.zTrackScreen);
        }

    }

    /**
     * A single OK button, since the negative label is null. OK reports onFacebookCancel and is
     * counted as a cancel click, without clearing the session. The view is counted as "other".
     */
    private void showErrorDialog(int messageResId) {
        String message = this.getContext().getString(messageResId);
        BasicConfirmationDialogData dialogData = new BasicConfirmationDialogData(this.getContext(), this.getContext().getString(R.string.dialog_error), null, 0, message, this.getContext().getString(R.string.common_dialog_ok), (String)null);
        ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder();
        AlertPositiveButtonListener positiveListener = new AlertPositiveButtonListener() {
            public void onClicked(Dialog dialog) {
                if(facebookButtonListener != null) {
                    facebookButtonListener.onFacebookCancel();
                }

                if(zTrackAuth) {
                    Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(false, "e_dial_fb_connect_error", "clicked", "cancel", "e");
                } else {
                    Words2ZTrackHelper.getInstance().countFlowsConnectFacebook("error_dialog", "cancel", "clicked", zTrackScreen);
                }

            }
        };
        builder.setBasicData(dialogData);
        builder.setPositiveListener(positiveListener);
        Dialog dialog = builder.getResult();
        dialog.setOnCancelListener(this.cancelListener);
        dialog.setCancelable(true);
        dialog.show();
        if(this.zTrackAuth) {
            Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(false, "e_dial_fb_connect_error", "viewed", "other", "e");
        } else {
            Words2ZTrackHelper.getInstance().countFlowsConnectFacebook("error_dialog", "other", "viewed", this.zTrackScreen);
        }

    }

    /**
     * The positive button, labelled with the logout string, does not log out here; it runs
     * checkFacebookMismatch, which leads to the mismatch dialog. The negative button clears the
     * session and reports onFacebookCancel.
     */
    private void showAlreadyAttachedDialog() {
        BasicConfirmationDialogData dialogData = new BasicConfirmationDialogData(this.getContext(), this.getContext().getString(R.string.auth_error_facebook_already_attached_title), null, 0, this.getContext().getString(R.string.auth_error_facebook_already_attached), this.getContext().getString(R.string.auth_logout), this.getContext().getString(R.string.dialog_no_thanks));
        ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder();
        AlertNegativeButtonListener negativeListener = new AlertNegativeButtonListener() {
            public void onClicked(Dialog dialog) {
                if(facebookManager != null) {
                    facebookManager.clearSession(getContext());
                }

                if(facebookButtonListener != null) {
                    facebookButtonListener.onFacebookCancel();
                }

                if(zTrackAuth) {
                    Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(false, "e_dial_fb_connect_error", "clicked", "cancel", "e");
                } else {
                    Words2ZTrackHelper.getInstance().countFlowsConnectFacebook("error_dialog", "cancel", "clicked", zTrackScreen);
                }

            }
        };
        AlertPositiveButtonListener positiveListener = new AlertPositiveButtonListener() {
            public void onClicked(Dialog dialog) {
                checkFacebookMismatch();
                if(zTrackAuth) {
                    Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(false, "e_dial_fb_connect_error", "clicked", "logout", "e");
                } else {
                    Words2ZTrackHelper.getInstance().countFlowsConnectFacebook("error_dialog", "logout", "clicked", zTrackScreen);
                }

            }
        };
        builder.setBasicData(dialogData);
        builder.setPositiveListener(positiveListener);
        builder.setNegativeListener(negativeListener);
        Dialog dialog = builder.getResult();
        dialog.setOnCancelListener(this.cancelListener);
        dialog.setCancelable(true);
        dialog.show();
        if(this.zTrackAuth) {
            Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(false, "e_dial_fb_connect_error", "viewed", "already_attached", "e");
        } else {
            Words2ZTrackHelper.getInstance().countFlowsConnectFacebook("error_dialog", "already_attached", "viewed", this.zTrackScreen);
        }

    }

    /**
     * Does nothing once the activity is no longer valid. A stored Facebook name goes straight to
     * the mismatch dialog that shows the name. With only a positive id, the public profile is
     * fetched and its name fills the mismatch dialog. A failed
     * fetch, a missing user or no id shows the mismatch dialog without a name.
     */
    private void checkFacebookMismatch() {
        if(this.isActivityContextValid()) {
            try {
                User user = Words2Application.getInstance().getUserCenter().getUser();
                String facebookName = user.getFacebookName();
                if(facebookName != null && facebookName.length() > 0) {
                    this.showMismatchDialog(facebookName);
                    return;
                }

                long facebookId = user.getFacebookId();
                if(facebookId > 0L) {
                    this.facebookManager.getPublicFacebookUser(facebookId, new FacebookUserListener() {
                        public void onSuccess(FacebookUser facebookUser) {
                            showMismatchDialog(facebookUser.getDisplayName());
                        }
                        public void onFailure(long userId) {
                            showMismatchDialog("");
                        }
                    });
                    // Returns so the nameless dialog below is not shown as well; the profile
                    // callback shows the mismatch dialog instead.
                    return;
                }
            } catch (UserNotFoundException e) {
                // A missing user falls through to the mismatch dialog without a name below.
                ;
            }

            this.showMismatchDialog("");
        }

    }

    /**
     * Implemented by the screen that hosts the button. It gives the activity and the offer flags,
     * and it hears the outcomes.
     */
    public static interface FacebookButtonListener {
        void onFacebookAttached();

        void onFacebookDisconnected();

        void onFacebookCancel();

        void onFacebookInitialConnect();

        void onFacebookFriendsUpdated();

        /**
         * Passed (true, true) for import friends, (true, false) for disconnect and (false, false)
         * for connect.
         */
        void onFacebookClick(boolean sessionValid, boolean importFriends);

        /**
         * Read on each label update and on each click. In the not-attached state and on click,
         * offerImportFriends is checked first.
         */
        boolean offerFBDisconnect();

        boolean offerImportFriends();

        /**
         * Used for login, clearing the session, refreshing the profile, and the activity check
         * when the view's own context is not an Activity.
         */
        Activity getActivity();
    }

}
