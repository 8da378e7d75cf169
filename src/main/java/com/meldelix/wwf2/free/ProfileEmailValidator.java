/*
 * Validator run on the profile email cell's text. It fails when the presenter reports the text
 * empty, and its message is the localized email-required string.
 */
package com.meldelix.wwf2.free;

import android.content.Context;
import android.text.TextUtils;

import com.meldelix.sdk.zlmc.core.validation.AbstractValidator;
import com.meldelix.words2.ui.editprofile.presenters.EditProfileBaseCellPresenter;

/**
 * First check of the profile's email cell: an email address must be given.
 */
public class ProfileEmailValidator extends AbstractValidator {
    private final EditProfileBaseCellPresenter presenter;
    private final Context context;

    public ProfileEmailValidator(EditProfileBaseCellPresenter presenter, Context context) {
        this.presenter = presenter;
        this.context = context;
    }

    @Override
    public boolean isValid(String text) {
        // The presenter's check runs first. Only text the presenter calls non-empty is trimmed and
        // tested, so whitespace-only input such as two spaces fails here too.
        return !EditProfileBaseCellPresenter.isEmptyText(presenter, text) && !TextUtils.isEmpty(text.trim());
    }

    @Override
    public String getMessage() {
        return context.getString(R.string.profile_edit_error_email_required);
    }
}
