/*
 * Shows a solo-series dialog whose texts depend on a SoloSeriesDialogType. The constructor stores
 * the type and reads the move limit from the presenter. It also reads the event name, but only
 * when the presenter's current event controller exists and is open. init() then sets the layout,
 * binds its views, and fills or hides the texts for that type. Each enum constant carries the
 * string resources and a tracking key for one dialog kind, and the single button tells the
 * presenter before dismissing the dialog.
 */
package com.meldelix.wwf3.soloseries.ui.dialog;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldelix.words2.ui.dialog.mvp.DialogMvpModel;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpView;
import com.meldelix.words3.R;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesEventController;

public class W3SoloSeriesDialogView extends DialogMvpView<W3SoloSeriesDialogPresenter, DialogMvpModel.DialogMvpData> {
    /**
     * Limit of moves read from the presenter when the view is built; only the PRESTITIAL_X_MOVES
     * text uses it.
     */
    private int movesLimit = 0;

    @BindView(R.id.solo_progression_banner_pre_text)
    TextView mTextPre;
    @BindView(R.id.solo_progression_banner_text)
    TextView mTextTitle;
    @BindView(R.id.solo_progression_main_text)
    TextView mTextMain;
    @BindView(R.id.solo_progression_main_text_two)
    TextView mTextSecondMain;
    @BindView(R.id.solo_progression_okay)
    Button mButtonOne;

    /**
     * Set once at construction; init() switches on it to decide which texts are set and which
     * views are hidden.
     */
    private SoloSeriesDialogType dialogType;
    /**
     * Stays null unless an open event controller existed at construction; EVENT_INTRO and
     * EVENT_EXPIRED format it into their text.
     */
    private String eventName;

    public W3SoloSeriesDialogView(@NonNull W3SoloSeriesDialogPresenter presenter,
                                  Activity activity,
                                  SoloSeriesDialogType dialogType){
        super(presenter, activity);

        this.dialogType = dialogType;
        // Presenter values are read here in the constructor, so init() sees the move limit and
        // event name as they were when the dialog was created.
        this.movesLimit = mPresenter.getMovesLimit();

        W3SoloSeriesEventController eventController = mPresenter.getCurrentEventController();

        // A missing or closed event controller leaves eventName null, which makes EVENT_EXPIRED
        // show its coming-soon text.
        if(eventController != null && eventController.isOpen()){
            this.eventName = mPresenter.getCurrentEventController().getName();
        }
    }

    /**
     * The layout's only button is bound to the negative-button hook: a click first notifies the
     * presenter, then closes the dialog.
     */
    @Override
    @OnClick(R.id.solo_progression_okay)
    public void onNegativeButtonPressed() {

        mPresenter.onButtonPressed();
        dismiss();
    }

    @Override
    public void init(){
        super.init();

        //Set dialog content
        this.setContentView(R.layout.solo_progression_dialog_general);
        // Binding has to come after setContentView, because the annotated fields are found in the
        // layout just set; before this the TextView and Button fields are null.
        ButterKnife.bind(this);

        SoloSeriesDialogType type = dialogType;

        // Title and button are set for every type; types with no case in the switch below, such as
        // EVENT_NEXT, EVENT_COMPLETE and the mastery types, keep only these two and the layout's
        // defaults.
        this.mTextTitle.setText(type.getTitle());

        this.mButtonOne.setText(type.getButton());

        switch(dialogType){
            case PRESTITIAL:
                this.mTextPre.setText(type.preTitle);
                this.mTextMain.setText(type.getMain());
                this.mTextSecondMain.setText(type.mainTwo);
                break;
            case PRESTITIAL_X_MOVES:
                this.mTextPre.setText(type.preTitle);
                // The main string is used as a format with movesLimit as its argument, so a limit
                // of 30 fills the string's placeholder with 30.
                this.mTextMain.setText(getContext().getString(type.getMain(), movesLimit));
                // PRESTITIAL_X_MOVES has no second body string (its mainTwo is 0), so that view is
                // hidden.
                this.mTextSecondMain.setVisibility(View.GONE);
                break;
            case EVENT_INTRO:
                this.mTextPre.setText(type.preTitle);
                // Replaces the plain title set above with the title string formatted around the
                // event name.
                this.mTextTitle.setText(getContext().getString(type.getTitle(), eventName));
                final String timeLeft = "12h 35m";
                this.mTextMain.setText(getContext().getString(type.getMain(), timeLeft));
                this.mTextSecondMain.setVisibility(View.GONE);
                break;
            case EVENT_EXPIRED:
                // EVENT_EXPIRED has no pre-title (0), so that view is hidden; its first body text
                // is not set in this case.
                this.mTextPre.setVisibility(View.GONE);

                // With an event name, the second body names the expired event; with none, a fixed
                // coming-soon string is shown instead.
                if(!TextUtils.isEmpty(eventName)) {
                    this.mTextSecondMain.setText(getContext().getString(type.mainTwo, eventName));
                } else {
                    this.mTextSecondMain.setText(R.string.sp_dialog_event_complete_main_two_coming_soon);
                }

                break;
            case NONE:
            default:
                break;
        }
    }

    /**
     * Each constant holds string resources for pre-title, title, first body, second body and
     * button, in that order, plus a tracking key; 0 marks a text the type doesn't have and null a
     * type with no key. preTitle and mainTwo have no getters and are read directly as package
     * fields.
     */
    public enum SoloSeriesDialogType {
        PRESTITIAL(
                R.string.welcome_to_the,
                R.string.solo_progression,
                R.string.solo_progression_dialog_text_one,
                R.string.solo_progression_dialog_text_two,
                R.string.great,
                "welcome_dialog"
                ),
        PRESTITIAL_X_MOVES(
                R.string.welcome_to_the,
                R.string.solo_progression,
                R.string.solo_progression_dialog_text_one_x_moves,
                0,
                R.string.great,
                "welcome_dialog"
        ),
        EVENT_INTRO(
                R.string.sp_dialog_event_intro_pre_title,
                R.string.sp_dialog_event_intro_title,
                R.string.sp_dialog_event_intro_main,
                0,
                R.string.sp_dialog_event_intro_button_one,
                "new_challenge_overlay"
        ),
        EVENT_NEXT(
                R.string.sp_dialog_event_next_pre_title,
                R.string.sp_dialog_event_next_title,
                R.string.sp_dialog_event_next_main,
                0,
                R.string.sp_dialog_event_next_button_one,
                "next_challenge_overlay"
        ),
        EVENT_EXPIRED(
                0,
                R.string.sp_dialog_event_expired_title,
                R.string.sp_dialog_event_expired_main,
                R.string.sp_dialog_event_expired_main_two,
                R.string.sp_dialog_event_expired_button_one,
                "challenge_expired_overlay"
        ),
        /**
         * Uses the same strings as EVENT_EXPIRED and differs only in its tracking key.
         */
        EVENT_COMPLETE(
                0,
                R.string.sp_dialog_event_expired_title,
                R.string.sp_dialog_event_expired_main,
                R.string.sp_dialog_event_expired_main_two,
                R.string.sp_dialog_event_expired_button_one,
                "badge_grant_overlay"
        ),
        GOAL_REWARD(0, 0,0,0,0, null),
        EVENT_REWARD(0, 0, 0, 0, 0, null),
        /**
         * The mastery dialogs are lottie dialogs that bring their own strings; only the tracking
         * key is set. These keys are inferred from the "*_overlay" pattern of the keys above.
         */
        MASTERY_INTRO(0, 0, 0, 0, 0, "mastery_intro_overlay"),
        MASTERY_REWARDS_INTRO(0, 0, 0, 0, 0, "mastery_rewards_intro_overlay"),
        MASTERY_MILESTONE(0, 0, 0, 0, 0, "mastery_milestone_overlay"),
        MASTERY_COMPLETE(0, 0, 0, 0, 0, "mastery_complete_overlay"),
        MASTERY_REWARD(0, 0, 0, 0, 0, "mastery_reward_overlay"),
        FINAL_MASTERY_REWARD(0, 0, 0, 0, 0, "final_mastery_reward_overlay"),
        /**
         * Shares its tracking key with MASTERY_REWARD, so the key alone does not tell the two
         * apart.
         */
        MASTERY_REWARD_VIEWED(0, 0, 0, 0, 0, "mastery_reward_overlay"),
        NONE(0, 0, 0, 0, 0, null);

        final int preTitle, title, main, mainTwo, button;
        final private String trackString;

        SoloSeriesDialogType(@StringRes int preTitle,
                             @StringRes int title,
                             @StringRes int main,
                             @StringRes int mainTwo,
                             @StringRes int button,
                             String trackString){
            this.preTitle = preTitle;
            this.title = title;
            this.main = main;
            this.mainTwo = mainTwo;
            this.button = button;
            this.trackString = trackString;
        }

        @StringRes
        public final int getTitle() {
            return title;
        }

        @StringRes
        public final int getMain() {
            return main;
        }

        @StringRes
        public final int getButton() {
            return button;
        }

        public final String getTrackString() {
            return trackString;
        }
    }
}
