/*
 * Gives ConfirmationDialogData a concrete form, since that class's constructor is protected. Both
 * constructors pass every value straight up to it unchanged.
 */
package com.meldelix.words2.confirmationdialog.ui;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Confirmation dialog data given in full at construction.
 */
public class BasicConfirmationDialogData extends ConfirmationDialogData
{
    /**
     * Form for two-button dialogs: the neutral text goes up as null, so ConfirmationDialogBuilder
     * hides the neutral button.
     */
    public BasicConfirmationDialogData(Context context, String titleTxt, Bitmap bitmap, int image, String messagetxt,
                                       String positivetxt, String negativetxt)
    {
        super(context, titleTxt, bitmap, image, messagetxt, positivetxt, null, negativetxt);
    }

    public BasicConfirmationDialogData(Context context, String titleTxt, Bitmap bitmap, int image, String messagetxt,
                                       String positivetxt, String neutraltxt, String negativetxt)
    {
        super(context, titleTxt, bitmap, image, messagetxt, positivetxt, neutraltxt, negativetxt);
    }
}
