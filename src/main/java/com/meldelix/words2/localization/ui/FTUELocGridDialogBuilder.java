/*
 * Builds the first-run language-selection dialog. When FTUE_COMPLETE arrives on the EventBus, it
 * saves the remembered languages as the local user's enabled set, but only if that set is still
 * empty. The constructor registers for that event. getResult, also reached through build, creates
 * a full-screen dialog and may fill a multiple-choice grid of gameplay languages minus the FTUE
 * default. It preselects the user's enabled languages after the first layout and wires up to three
 * buttons from the dialog data. The grid, default language and initial list are static fields, so
 * getSelectedItems, getInitialLanguages and the event handler see whatever the latest getResult
 * left, whichever instance built it.
 */
package com.meldelix.words2.localization.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseBooleanArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.Event.Type;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.EventBus.IEventHandler;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.ui.dialogs.BaseLocalizationGridDialog;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

public class FTUELocGridDialogBuilder extends ConfirmationDialogBuilder implements IEventHandler
{
    /**
     * Shared by all instances. It is set by the latest getResult, nulled when that call's dialog
     * data has no image, and read by getSelectedItems.
     */
    static GridView localeGridView;
    /**
     * This language is left out of the grid. getSelectedItems shifts positions around its ordinal
     * and always marks it selected.
     */
    static GameLanguage defaultLanguage;
    /**
     * Filled on the grid's first layout from the user's enabled languages and null until then.
     * getInitialLanguages and the FTUE_COMPLETE handler both treat null as empty.
     */
    static List<GameLanguage> initialLanguages;
    private Context context;

    public FTUELocGridDialogBuilder()
    {
        // Each new builder registers itself, so every instance created receives FTUE_COMPLETE and
        // runs the save logic in onEventDispatched.
        EventBus.getInstance().registerEvent(Type.FTUE_COMPLETE, this);
    }

    public Dialog build()
    {
        return getResult();
    }

    @Override
    public Dialog getResult()
    {
        // context is kept for onEventDispatched, which passes it to LocalizationManager when
        // saving. If FTUE_COMPLETE arrives before any getResult call, it is still null there.
        this.context = this.dialogData.getContext();

        final Dialog dialog = new BaseLocalizationGridDialog(context);
        // requestFeature has to run before the setContentView call that follows, otherwise Android
        // throws.
        dialog.getWindow().requestFeature(1);
        // Full screen dialog
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(R.layout.dialog_themed_ftue);
        // Back can cancel the dialog, but touches outside its window cannot.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams attr = dialog.getWindow().getAttributes();
        attr.windowAnimations = R.style.DialogAnimation;

        TextView titleView = (TextView)dialog.findViewById(R.id.textview_confirmation_dialog_title);
        if(this.dialogData.getTitleTxt() != null)
        {
            String title = this.dialogData.getTitleTxt();
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        }
        else
        {
            titleView.setVisibility(View.GONE);
        }

        // The grid is built only when the dialog data has a non-zero image; otherwise
        // localeGridView is cleared.
        if(this.dialogData.getImage() != 0)
        {
            ViewStub viewStub = (ViewStub)dialog.findViewById(R.id.locale_gridview_stub);
            // The stub must be inflated before findViewById can find the grid inside it.
            viewStub.inflate();

            localeGridView = (GridView)dialog.findViewById(R.id.dialog_locale_container);
            localeGridView.setVisibility(View.VISIBLE);
            // Multiple-choice mode makes the GridView track checked positions itself, and
            // getSelectedItems later reads them.
            localeGridView.setChoiceMode(GridView.CHOICE_MODE_MULTIPLE);

            List<GameLanguage> languages = LocalizationManager.getAvailableGameplayLanguageList();
            defaultLanguage = LocalizationManager.getFTUEDefaultLanguageForLocalUser();
            languages.remove(defaultLanguage); // the basic design of the screen is that the first language is populated by default.
            LocalizationGridAdapter localizationGridAdapter = new LocalizationGridAdapter(context, languages);
            localizationGridAdapter.setShowDefaultCheckbox(false);
            localeGridView.setAdapter(localizationGridAdapter);
            localeGridView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // Only ACTION_MOVE on the grid is consumed, which stops it scrolling while
                    // taps still reach item handling.
                    return (view.getId() == R.id.dialog_locale_container && motionEvent.getAction() == MotionEvent.ACTION_MOVE);
                }
            });

            // Preselection waits for a global layout so that item positions are settled when
            // setItemChecked runs. The listener removes itself at the end of a successful pass. If
            // getUser throws UserNotFoundException, the removal is skipped and the listener runs
            // again on the next layout.
            localeGridView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                @Override
                public final void onGlobalLayout()
                {
                    try
                    {
                        if(!LocalizationManager.isGlobalEnglishDevice())
                        {
                            Words2ZTrackHelper.getInstance().countMLGP_295_State("out");
                        }

                        initialLanguages = LocalizationManager.getSupportedEnabledLanguagesForUser(Words2Application.getInstance().getUserCenter().getUser());
                        LocalizationGridAdapter localizationGridAdapter = (LocalizationGridAdapter) localeGridView.getAdapter();

                        // preselect the previously enabled languages
                        for (GameLanguage language : initialLanguages) //TODO maybe better to store Map<GameLanguage, Position> in LocalizationGridAdapter
                        {
                            // Make sure that the default language is not considered as selected item
                            if (language != defaultLanguage) {
                                int position = localizationGridAdapter.getPositionOfLanguage(language);
                                // The bounds check skips any language whose adapter position falls
                                // outside 0 to count − 1.
                                if ((position >= 0) && (position < localizationGridAdapter.getCount()))
                                {
                                    localeGridView.setItemChecked(position, true);
                                    // Both the GridView's checked state and the adapter's own
                                    // selection are set for the same position.
                                    localizationGridAdapter.toggleSelection(position);
                                }
                            }
                        }
                        UIUtils.removeOnGlobalLayoutListener(localeGridView.getViewTreeObserver(), this);
                    }
                    catch(UserNotFoundException e)
                    {
                        Words2Application.getInstance().caughtException(e);
                    }
                }
            });

            localeGridView.setOnItemClickListener(new GridView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // the grid keeps the checked state itself
                }
            });
        }
        else
        {
            localeGridView = null;
        }

        String msg = this.dialogData.getMessagetxt();
        String negativeStr = this.dialogData.getNegativetxt();
        String neutralStr = this.dialogData.getNeutraltxt();
        String positiveStr = this.dialogData.getPositivetxt();

        TextView messageView = (TextView)dialog.findViewById(R.id.textview_confirmation_dialog_message);
        messageView.setText(msg);

        Button negativeButton = (Button)dialog.findViewById(R.id.button_confirmation_dialog_negative);
        if(negativeStr != null)
        {
            negativeButton.setText(negativeStr);
            negativeButton.setVisibility(View.VISIBLE);
            // Each visible button's listener is handed this dialog through setDialog before it is
            // attached.
            this.negativeListener.setDialog(dialog);
            negativeButton.setOnClickListener(this.negativeListener);
        }
        else
        {
            negativeButton.setVisibility(View.GONE);
        }

        // The divider after the negative button shows only when that button and at least one of
        // the neutral or positive buttons are visible. The null check allows layouts without a
        // divider.
        View negativeButtonDivider = dialog.findViewById(R.id.button_confirmation_dialog_negative_divider);
        if(negativeButtonDivider != null)
        {
            boolean negativeButtonVisible = negativeStr != null;
            boolean neutralOrPositiveButtonVisible = neutralStr != null || positiveStr != null;
            int visibility = negativeButtonVisible && neutralOrPositiveButtonVisible ? View.VISIBLE : View.GONE;
            negativeButtonDivider.setVisibility(visibility);
        }

        Button neutralButton = (Button)dialog.findViewById(R.id.button_confirmation_dialog_neutral);
        if(neutralStr != null)
        {
            neutralButton.setText(neutralStr);
            neutralButton.setVisibility(View.VISIBLE);
            this.neutralListener.setDialog(dialog);
            neutralButton.setOnClickListener(this.neutralListener);
        }
        else
        {
            neutralButton.setVisibility(View.GONE);
        }

        // The neutral divider needs both the neutral and positive buttons visible.
        View neutralButtonDivider = dialog.findViewById(R.id.button_confirmation_dialog_neutral_divider);
        if(neutralButtonDivider != null)
        {
            boolean neutralButtonVisible = neutralStr != null;
            boolean positiveButtonVisible = positiveStr != null;
            int visibility = neutralButtonVisible && positiveButtonVisible ? View.VISIBLE : View.GONE;
            neutralButtonDivider.setVisibility(visibility);
        }

        Button positiveButton = (Button)dialog.findViewById(R.id.button_confirmation_dialog_positive);
        if(positiveStr != null)
        {
            positiveButton.setText(positiveStr);
            positiveButton.setVisibility(View.VISIBLE);
            this.positiveListener.setDialog(dialog);
            positiveButton.setOnClickListener(this.positiveListener);
        }
        else
        {
            positiveButton.setVisibility(View.GONE);
            // positiveListener receives the dialog even when its button is hidden.
            this.positiveListener.setDialog(dialog);
        }

        this.resultDialog = dialog;
        // The FTUE view time is logged with the adjusted clock each time getResult builds a
        // dialog, whether or not it is shown.
        long localTimestamp = Words2Application.getInstance().getClientServerAdjustedTime();
        Words2Application.getInstance().getUserCenter().getUserPreferences().logMultiLanguageFTUEViewedTimeStamp(localTimestamp);

        return dialog;
    }

    /**
     * Returns null when the latest getResult built no grid. Otherwise it copies the grid's checked
     * positions into a new array with their values, false ones included, so the grid's own array
     * is not changed.
     */
    public static SparseBooleanArray getSelectedItems()
    {
        SparseBooleanArray checkedPositions = null;
        if(localeGridView != null)
        {
            checkedPositions = localeGridView.getCheckedItemPositions();
            SparseBooleanArray newCheckedPositions = new SparseBooleanArray();
            for(int i=0;i<checkedPositions.size();i++)
            {
                int position = checkedPositions.keyAt(i);
                boolean value = checkedPositions.get(position);
                // positions at or after the default language are shifted by one, as the default is not in the grid
                if(position >= defaultLanguage.ordinal())
                {
                    position++;
                }
                newCheckedPositions.put(position,value);
            }

            // For example, with the default at ordinal 2 and grid positions 1 and 2 checked, the
            // result holds keys 1 and 3, and then key 2 is set to true.
            newCheckedPositions.put(defaultLanguage.ordinal(), true);
            checkedPositions = newCheckedPositions;
        }

        return checkedPositions;
    }

    public static List<GameLanguage> getInitialLanguages()
    {
        // Never returns null: callers get a new empty list until the first layout fills
        // initialLanguages, and the shared list itself after that.
        return initialLanguages != null ? initialLanguages : new ArrayList<GameLanguage>();
    }

    @Override
    public void onEventDispatched(Event event)
    {
        switch (event.getEventType()) {

            case FTUE_COMPLETE:
                ArrayList<String> initialList = new ArrayList<>();
                GameLanguage defaultForLocalUser = null;
                // Only a local user with no enabled languages is changed; a user who already has
                // some is left as is.
                if(LocalizationManager.getEnabledLanguagesForLocalUser().size() == 0)
                {
                    defaultForLocalUser = LocalizationManager.getFTUEDefaultLanguageForLocalUser();

                    if(initialLanguages == null || initialLanguages.size() == 0) {
                        // With no recorded initial languages, only the FTUE default is enabled,
                        // stored as its language code.
                        initialList.add(defaultForLocalUser.toLanguageCode());
                    }
                    else
                    {
                        for (int i=0; i<initialLanguages.size(); i++)
                        {
                            initialList.add(initialLanguages.get(i).toLanguageCode());
                        }

                        defaultForLocalUser = LocalizationManager.getFTUEDefaultLanguageForLocalUser();
                        // The default is fetched again here. If it is null or UNSUPPORTED, the
                        // first initial language becomes the default instead.
                        if(defaultForLocalUser == null || defaultForLocalUser == GameLanguage.UNSUPPORTED)
                        {
                            defaultForLocalUser = initialLanguages.get(0);
                        }

                    }

                    // The default language is set before the enabled list, and both calls use the
                    // context saved by getResult.
                    LocalizationManager.setDefaultLanguage(context, defaultForLocalUser);
                    LocalizationManager.setEnabledLanguages(context, initialList);
                }

                break;
        }
    }
}
