/*
 * Shows a full-screen, non-cancelable dialog with three buttons and forwards each tap to one of
 * the three listeners passed to the constructor. The constructor sets up the window, inflates the
 * layout, looks up the buttons and wires each one to handleButtonClick with its ButtonClicked
 * value. The back key is routed the same way as a Not Now tap. Any listener may be null, and then
 * the tap only dismisses the dialog.
 */
package com.meldelix.words2.fastmode.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.meldelix.wwf2.free.R;

public class FastModeInteractivePrestitialDialog extends Dialog {

    public enum ButtonClicked {
        SMART_MATCH,
        CHALLENGE_FRIEND,
        NOT_NOW;
    }

    /*package */View.OnClickListener smartMatchListener;

    /*package */View.OnClickListener challengeFriendListener;

    /*package */View.OnClickListener notNowListener;

    private View smartMatchButton;
    private View challengeFriendButton;
    private View notNowButton;

    /**
     * The dialog is dismissed before the listener is called, so a listener that opens another
     * screen or dialog runs while this one is already closing. A null listener means the tap just
     * closes the dialog.
     */
    final void handleButtonClick(View view, ButtonClicked clicked) {
        dismiss();
        switch (clicked) {
            case SMART_MATCH:
                if (smartMatchListener != null) {
                    smartMatchListener.onClick(view);
                }
                break;
            case CHALLENGE_FRIEND:
                if (challengeFriendListener != null) {
                    challengeFriendListener.onClick(view);
                }
                break;
            case NOT_NOW:
                if (notNowListener != null) {
                    notNowListener.onClick(view);
                }
                break;
        }
    }

    public FastModeInteractivePrestitialDialog(Context context, View.OnClickListener smartMatchListener, View.OnClickListener challengeFriendListener, View.OnClickListener notNowListener) {
        super(context);
        this.smartMatchListener = smartMatchListener;
        this.challengeFriendListener = challengeFriendListener;
        this.notNowListener = notNowListener;
        // The no-title feature has to be requested before setContentView below adds content, or
        // the window throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        setContentView(R.layout.fast_mode_interactive_dialog_prestitial);
        // Touches outside the dialog never close it, and back does not cancel it; back is handled
        // by onBackPressed below instead.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        if (context instanceof Activity) {
            setOwnerActivity((Activity)context);
        }

        // These lookups depend on setContentView having already run. A layout that lacks any of
        // these ids leaves a null, and the setOnClickListener calls below then fail.
        smartMatchButton = findViewById(R.id.button_fast_mode_prestitial_smart_match);
        challengeFriendButton = findViewById(R.id.button_fast_mode_prestitial_challenge_friend);
        notNowButton = findViewById(R.id.button_fast_mode_prestitial_not_now);

        smartMatchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                handleButtonClick(view, ButtonClicked.SMART_MATCH);
            }
        });
        challengeFriendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                handleButtonClick(view, ButtonClicked.CHALLENGE_FRIEND);
            }
        });
        notNowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                handleButtonClick(view, ButtonClicked.NOT_NOW);
            }
        });
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void onBackPressed() {
        // Back counts as Not Now, and the Not Now button is passed as the view, so that listener
        // sees the same view as it does on a real tap.
        handleButtonClick(notNowButton, ButtonClicked.NOT_NOW);
    }

    public void hideChallengeFriendButton() {
        challengeFriendButton.setVisibility(View.GONE);
    }
}
