/*
 * Holds the editable state of one text cell on the profile edit screen and answers its view
 * holder's queries. The cell's profile field drives its hint, background, spacer, analytics label
 * and whether it is validated. Only Email is validated, by two validators run in sequence. Text
 * comes in through setOriginalText and setNewText, validateField sets the error flag and message
 * from check, and isUpdated and getUpdatedValues report whether and what to save. The field must
 * be set, by constructor or setProfileField, before any of the field-driven methods run.
 */
package com.meldelix.words2.ui.editprofile.presenters;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.meldelix.sdk.zlmc.core.validation.AbstractValidator;
import com.meldelix.words2.zlmc.domain.ProfilesDefs;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.ui.editprofile.ValidatorResult;
import com.meldelix.words2.ui.editprofile.viewholders.EditProfileBaseCellViewHolder;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.ProfileEmailValidator;
import com.meldelix.wwf2.free.ProfileEmailSecondaryValidator;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class EditProfileBaseCellPresenter extends RecyclerViewPresenter<EditProfileBaseCellPresenter$Interactor> implements EditProfileBaseCellViewHolder.Presenter {
    protected String hint;
    /**
     * Set by setErrorState to the text that was current when the error was raised; validateField
     * compares against it and then clears it.
     */
    protected String lastValidText;
    /**
     * The value loaded from the profile; isUpdated and check compare the current text against it.
     */
    protected String originalText;
    protected String text;
    protected Drawable drawable;
    protected boolean inErrorState = false;
    protected CharSequence errorMessage;
    protected ProfilesDefs.ProfileField profileField;
    protected Words2Application application;
    protected ExceptionLogger exceptionLogger;
    protected Words2ZTrackHelper trackHelper;
    private ProfileEmailValidator emailValidator;
    private ProfileEmailSecondaryValidator secondaryValidator;
    /**
     * False until setInteractable is called; nothing here clears it.
     */
    protected boolean interactable;


    /**
     * Sets the field and the hint at once. It creates no email validators, so it suits only fields
     * that check does not validate.
     */
    public EditProfileBaseCellPresenter(ProfilesDefs.ProfileField profileField, Class field) {
        super(field);
        this.profileField = profileField;
        this.setupView();
    }

    @Inject
    public EditProfileBaseCellPresenter(Words2ZTrackHelper trackHelper, ExceptionLogger exceptionLogger) {
        super(EditProfileBaseCellViewHolder.class);
        this.trackHelper = trackHelper;
        this.exceptionLogger = exceptionLogger;
        this.emailValidator = new ProfileEmailValidator(this, this.mContext);
        this.secondaryValidator = new ProfileEmailSecondaryValidator(this, this.mContext, (byte) 0);
    }

    public void setProfileField(ProfilesDefs.ProfileField field) {
        this.profileField = field;
        this.setupView();
    }

    public ProfilesDefs.ProfileField getProfileField() {
        return this.profileField;
    }

    public void setupView() {
        // Only FirstName, LastName and Email get a hint; for any other field the hint keeps its
        // previous value, which is null on a new presenter.
        switch(this.profileField) {
            case FirstName: {
                this.hint = this.mContext.getString(R.string.profile_edit_hint_first);
                break;
            }
            case LastName: {
                this.hint = this.mContext.getString(R.string.profile_edit_hint_last);
                break;
            }
            case Email: {
                this.hint = this.mContext.getString(R.string.profile_edit_hint_email);
            }
        }

    }

    public void setOriginalText(String text) {
        // Sets both the baseline and the current text, so a freshly loaded cell reports isUpdated
        // false until setNewText changes it.
        this.originalText = text;
        this.text = text;
    }

    @Override
    public void setNewText(String text) {
        this.text = text;
    }

    @Override
    public String getText() {
        return this.text;
    }

    @Override
    public String getHint() {
        return this.hint;
    }

    public void setErrorState(boolean inErrorState, CharSequence errorMessage) {
        this.inErrorState = inErrorState;
        // Clearing the error state keeps the old message and lastValidText. Only raising it
        // records the current text, stores the message and switches the icon to the red clear
        // drawable.
        if(this.inErrorState) {
            this.lastValidText = this.text;
            this.errorMessage = errorMessage;
            this.setDrawable(false);
        }

    }

    @Override
    public boolean isInErrorState() {
        return this.inErrorState;
    }

    public void setDrawable(boolean success) {
        if(success) {
            this.drawable = this.mContext.getResources().getDrawable(R.drawable.green_check);
        } else {
            this.drawable = this.mContext.getResources().getDrawable(R.drawable.red_clear);
        }

        // A drawable starts with empty bounds; this sizes it to its intrinsic width and height so
        // a view that draws it directly shows it at natural size.
        this.drawable.setBounds(0, 0, this.drawable.getIntrinsicWidth(), this.drawable.getIntrinsicHeight());
    }

    @Override
    public Drawable getDrawable() {
        return this.drawable;
    }

    public void setErrorMessage(CharSequence errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public CharSequence getErrorMessage() {
        return this.errorMessage;
    }

    @Override
    public int getBackground() {
        // With the edit_profile_set_backgrounds flag off, every cell gets plain white. With it on,
        // FirstName and Email use the top-row drawable and all other fields use the middle one.
        int res = R.color.white;
        if(this.mContext.getResources().getBoolean(R.bool.edit_profile_set_backgrounds)) {
            switch(this.profileField) {
                case FirstName:
                case Email: {
                    res = R.drawable.profile_edit_text_top_no_top;
                    break;
                }

                default: {
                    res = R.drawable.profile_edit_text_middle;
                }
            }
        }

        return res;
    }

    @Override
    public boolean shouldShowSpacer() {
        boolean res = false;
        // Only Email cells get a spacer.
        switch(this.profileField) {
            case Email: {
                res = true;
                break;
            }
        }

        return res;
    }

    @Override
    public void countFlowProfile() {
        // Each field maps to one label in the "edited" profile flow; for example, LastName sends
        // "last". A field without a case here sends nothing.
        switch(this.profileField) {
            case FirstName: {
                this.trackHelper.countFlowsProfile("edit_profile_screen", "edited", "first", null, null, null);
                break;
            }
            case LastName: {
                this.trackHelper.countFlowsProfile("edit_profile_screen", "edited", "last", null, null, null);
                break;
            }
            case Email: {
                this.trackHelper.countFlowsProfile("edit_profile_screen", "edited", "email", null, null, null);
                break;
            }
            case UserName: {
                this.trackHelper.countFlowsProfile("edit_profile_screen", "edited", "username", null, null, null);
                break;
            }
            case Location: {
                this.trackHelper.countFlowsProfile("edit_profile_screen", "edited", "country", null, null, null);
                break;
            }
            case Gender: {
                this.trackHelper.countFlowsProfile("edit_profile_screen", "edited", "gender", null, null, null);
                break;
            }
            case College: {
                this.trackHelper.countFlowsProfile("edit_profile_screen", "edited", "college", null, null, null);
                break;
            }
            case Password: {
                this.trackHelper.countFlowsProfile("edit_profile_screen", "edited", "password", null, null, null);
            }
        }

    }

    @Override
    public boolean needsValidation() {
        boolean res = false;
        switch(this.profileField) {
            case Email: {
                res = true;
                break;
            }
        }

        return res;
    }

    @Override
    public void validateField() {
        // Text that was already flagged as invalid is not re-validated until it changes.
        if(TextUtils.isEmpty(this.lastValidText) || !TextUtils.equals(this.text, this.lastValidText)) {
            ValidatorResult result = this.check(this.text);
            if(result.success()) {
                this.inErrorState = false;
                this.errorMessage = null;
            } else {
                // The message comes from whichever validator rejected the text.
                this.inErrorState = true;
                this.errorMessage = result.error();
            }
        } else {
            this.lastValidText = null;
        }

    }

    protected ValidatorResult check(String text) {
        AbstractValidator validator = null;
        boolean isValid = true;
        // For Email, the secondary validator runs only after the first one passes, and validator
        // ends up as the last one run, so its message is the one reported. Other fields have no
        // validator, count as valid and give a null message.
        switch(this.profileField) {
            case Email: {
                validator = this.emailValidator;
                isValid = this.emailValidator.isValid(text);
                if(isValid) {
                    validator = this.secondaryValidator;
                    isValid = this.secondaryValidator.isValid(text);
                }
            }
        }

        String message = validator != null?validator.getMessage():null;
        // updated is true only for valid text that equals originalText; invalid text always gives
        // false.
        boolean updated = isValid?TextUtils.equals(this.originalText, text):false;
        return ValidatorResult.builder().success(isValid).updated(updated).error(message).build();
    }

    public boolean isUpdated() {
        // Trace: original null or "" with text "" gives false; original "" with text "Sam" gives
        // true; original "Sam" with text "Sam" gives false. TextUtils treats null and "" as empty
        // alike.
        return TextUtils.isEmpty(this.originalText) ? !TextUtils.isEmpty(this.text) : !TextUtils.equals(this.originalText, this.text);
    }

    public Map<ProfilesDefs.ProfileField, Object> getUpdatedValues() {
        // Each call returns a new map with one entry keyed by this cell's field, holding the
        // current text even when it is unchanged.
        HashMap values = new HashMap();
        values.put(this.profileField, this.text);
        return values;
    }

    public void setInteractable() {
        this.interactable = true;
    }

    @Override
    public boolean isInteractable() {
        return this.interactable;
    }
    
    public static boolean isEmptyText(EditProfileBaseCellPresenter presenter, String text) {
        // True for null or zero-length text; the presenter argument is not read.
        return text == null || TextUtils.isEmpty(text);
    }
}
