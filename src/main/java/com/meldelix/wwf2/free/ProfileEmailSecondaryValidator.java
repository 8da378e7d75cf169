package com.meldelix.wwf2.free;

import android.content.Context;
import android.util.Patterns;

import com.meldelix.sdk.zlmc.core.validation.AbstractValidator;
import com.meldelix.words2.ui.editprofile.presenters.EditProfileBaseCellPresenter;

/**
 * Second check of the profile's email cell, run once one is given: it must be a well-formed
 * address.
 */
public class ProfileEmailSecondaryValidator extends AbstractValidator {
    private final EditProfileBaseCellPresenter presenter;
    private final Context context;

    public ProfileEmailSecondaryValidator(EditProfileBaseCellPresenter presenter, Context context, byte unused) {
        this.presenter = presenter;
        this.context = context;
    }

    @Override
    public boolean isValid(String text) {
        return text != null && Patterns.EMAIL_ADDRESS.matcher(text.trim()).matches();
    }

    @Override
    public String getMessage() {
        return context.getString(R.string.auth_error_invalid_email);
    }
}
