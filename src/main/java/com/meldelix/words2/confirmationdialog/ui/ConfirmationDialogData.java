/*
 * Holds what one confirmation dialog shows, fixed at construction, plus two settable extras: a
 * width and a FragmentDialogOnClickListener. ConfirmationDialogBuilder.getResult reads the
 * context, texts, image values and width. The FragmentDialogOnClickListener is only stored and
 * returned here.
 */
package com.meldelix.words2.confirmationdialog.ui;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * What a confirmation dialog shows: a title, an optional image (a resource or a bitmap), a message
 * and up to three button texts; a null text leaves its part out.
 */
public abstract class ConfirmationDialogData
{
    /**
     * The builder uses it to create the Dialog and to reach the resources needed for a bitmap
     * image.
     */
    protected final Context context;
    protected final String titleTxt;
    protected final Bitmap bitmap;
    /**
     * Drawable resource id; 0 means none. It is ignored whenever bitmap is non-null.
     */
    protected final int image;
    protected final String messagetxt;
    protected final String positivetxt;
    protected final String neutraltxt;
    protected final String negativetxt;
    /**
     * Boxed so that null can mean unset. setDialogWidth takes an int, so once set the width cannot
     * be cleared back to null.
     */
    private Integer dialogWidth;
    private ConfirmationDialogBuilder.FragmentDialogOnClickListener fragmentDialogOnClickListener;

    protected ConfirmationDialogData(Context context, String titleTxt, Bitmap bitmap, int image, String messagetxt,
                                     String positivetxt, String neutraltxt, String negativetxt)
    {
        this.context = context;
        this.titleTxt = titleTxt;
        this.bitmap = bitmap;
        this.image = image;
        this.messagetxt = messagetxt;
        this.positivetxt = positivetxt;
        this.neutraltxt = neutraltxt;
        this.negativetxt = negativetxt;
    }

    public Context getContext()
    {
        return context;
    }

    public String getTitleTxt()
    {
        return titleTxt;
    }

    public Bitmap getBitmap()
    {
        return bitmap;
    }

    public int getImage()
    {
        return image;
    }

    public String getMessagetxt()
    {
        return messagetxt;
    }

    public String getPositivetxt()
    {
        return positivetxt;
    }

    public String getNeutraltxt()
    {
        return neutraltxt;
    }

    public String getNegativetxt()
    {
        return negativetxt;
    }

    /**
     * Null while no width was set; the dialog then keeps its own width.
     */
    public Integer getDialogWidth()
    {
        return dialogWidth;
    }

    /**
     * Example: setDialogWidth(600) makes getResult size the window 600 pixels wide with wrapped
     * height.
     */
    public void setDialogWidth(int dialogWidth)
    {
        this.dialogWidth = dialogWidth;
    }

    public ConfirmationDialogBuilder.FragmentDialogOnClickListener getFragmentDialogOnClickListener()
    {
        return fragmentDialogOnClickListener;
    }

    public void setFragmentDialogOnClickListener(ConfirmationDialogBuilder.FragmentDialogOnClickListener listener)
    {
        this.fragmentDialogOnClickListener = listener;
    }
}
