/*
 * Collects the settings for a NewAlertDialogFragment through chained setters and hands itself to
 * the fragment in create(). Text can be given directly, or as a resource id that the Context
 * resolves when the setter is called. The builder is Parcelable: writeToParcel flattens every
 * field in a fixed order and the private Parcel constructor reads them back in that same order.
 * The static initializer assigns CREATOR. A builder rebuilt from a Parcel carries no Context.
 */
package com.meldelix.words2.common.olddialogs;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.InputType;
import android.view.Gravity;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class NewAlertDialogFragment$Builder implements Parcelable
{
    /**
     * Set at construction and written first to the Parcel, so no setter can change it.
     */
    final int themeResId;
    int gravity;
    CharSequence title;
    CharSequence message;
    boolean useNativeMessageColor;
    boolean progressBarVisible;
    boolean textInputEnabled;
    int editTextInputType;
    CharSequence editTextHint;
    int editTextMaxLength;
    boolean editTextEnabled;
    CharSequence editTextDefaultText;
    CharSequence positiveButtonText;
    CharSequence negativeButtonText;
    CharSequence neutralButtonText;
    boolean cancelable;

    /**
     * Only the resource-id setters use this to resolve text. It is not parcelled, and the Parcel
     * constructor leaves it null.
     */
    private final Context context;

    /**
     * Set by initCreator at class load, whether or not the Adjust SDK is enabled.
     */
    public static Parcelable.Creator<NewAlertDialogFragment$Builder> CREATOR = null;

    /**
     * Ignores the byte argument and forwards to the private Parcel constructor, which gives the
     * rest of the package a way to rebuild a builder from a Parcel.
     */
    NewAlertDialogFragment$Builder(Parcel parcel, byte b) {
        this(parcel);
    }

    /**
     * Passes this builder to a new fragment, and a new fragment is made on each call.
     */
    public NewAlertDialogFragment create() {
        return new NewAlertDialogFragment(this);
    }

    /**
     * The theme resource id is final. Defaults are gravity 0, input type 1, max length
     * -1, text input off, and native message color and cancelable on.
     */
    public NewAlertDialogFragment$Builder(Context context, int themeResId) {
        this.gravity = Gravity.NO_GRAVITY;
        this.title = null;
        this.message = null;
        this.useNativeMessageColor = true;
        this.progressBarVisible = false;
        this.textInputEnabled = false;
        this.editTextInputType = InputType.TYPE_CLASS_TEXT;
        this.editTextHint = null;
        this.editTextMaxLength = -1;
        this.editTextEnabled = false;
        this.editTextDefaultText = null;
        this.positiveButtonText = null;
        this.negativeButtonText = null;
        this.neutralButtonText = null;
        this.cancelable = true;

        // The context is kept for the resource-id setters below. The theme id is final, so it is
        // set only here or read back from a Parcel.
        this.context = context;
        this.themeResId = themeResId;
    }

    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/olddialogs/NewAlertDialogFragment$Builder;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust",
                    "Lcom/meldelix/words2/common/olddialogs/NewAlertDialogFragment$Builder;-><clinit>()V");
            initCreator();
            instance.stopMeasure("Lcom/meldelix/words2/common/olddialogs/NewAlertDialogFragment$Builder;-><clinit>()V");
        } else {
            initCreator();
        }
    }

    static void initCreator() {
        CREATOR = new NewAlertDialogFragment$Builder$1();
    }

    /**
     * Resolves the text now through Context.getText, which keeps any styling until writeToParcel
     * flattens it. Like every int overload here, it needs the context, so it cannot be called on a
     * builder read from a Parcel.
     */
    public NewAlertDialogFragment$Builder setTitle(int resId) {
        this.title = this.context.getText(resId);
        return this;
    }

    public NewAlertDialogFragment$Builder setTitle(CharSequence text) {
        this.title = text;
        return this;
    }

    public NewAlertDialogFragment$Builder setMessage(int resId) {
        this.message = this.context.getText(resId);
        return this;
    }

    public NewAlertDialogFragment$Builder setMessage(CharSequence text) {
        this.message = text;
        return this;
    }

    public NewAlertDialogFragment$Builder setUseNativeMessageColor(final boolean useNativeMessageColor) {
        this.useNativeMessageColor = useNativeMessageColor;
        return this;
    }

    public NewAlertDialogFragment$Builder setPositiveButton(int resId) {
        this.positiveButtonText = this.context.getText(resId);
        return this;
    }

    public NewAlertDialogFragment$Builder setPositiveButton(CharSequence text) {
        this.positiveButtonText = text;
        return this;
    }

    public NewAlertDialogFragment$Builder setNegativeButton(int resId) {
        this.negativeButtonText = this.context.getText(resId);
        return this;
    }

    public NewAlertDialogFragment$Builder setNegativeButton(CharSequence text) {
        this.negativeButtonText = text;
        return this;
    }

    public NewAlertDialogFragment$Builder setNeutralButton(int resId) {
        this.neutralButtonText = this.context.getText(resId);
        return this;
    }

    public NewAlertDialogFragment$Builder setNeutralButton(CharSequence text) {
        this.neutralButtonText = text;
        return this;
    }

    public NewAlertDialogFragment$Builder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public NewAlertDialogFragment$Builder setTextInputEnabled(final boolean textInputEnabled) {
        this.textInputEnabled = textInputEnabled;
        return this;
    }

    public NewAlertDialogFragment$Builder setEditTextInputType(final int editTextInputType) {
        this.editTextInputType = editTextInputType;
        return this;
    }

    public NewAlertDialogFragment$Builder setEditTextHint(int resId) {
        this.editTextHint = this.context.getText(resId);
        return this;
    }

    public NewAlertDialogFragment$Builder setEditTextHint(CharSequence text) {
        this.editTextHint = text;
        return this;
    }

    /**
     * The int is stored and parcelled as given: the builder neither checks its range nor treats -1
     * specially.
     */
    public NewAlertDialogFragment$Builder setEditTextMaxLength(final int editTextMaxLength) {
        this.editTextMaxLength = editTextMaxLength;
        return this;
    }

    public NewAlertDialogFragment$Builder setEditTextDefaultText(final CharSequence editTextDefaultText) {
        this.editTextDefaultText = editTextDefaultText;
        return this;
    }

    public NewAlertDialogFragment$Builder setProgressBarVisible(final boolean progressBarVisible) {
        this.progressBarVisible = progressBarVisible;
        return this;
    }

    public NewAlertDialogFragment$Builder setGravity(final int gravity) {
        this.gravity = gravity;
        return this;
    }

    /**
     * Returns 0 because the Parcel holds only ints, bytes and strings, with no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Write order is themeResId, gravity, title, message, three flag bytes, input type, hint,
     * editTextEnabled, default text, the three button texts, max length, cancelable. The Parcel
     * constructor reads in exactly this order, so a field added or moved here must change there
     * too.
     */
    public void writeToParcel(final Parcel parcel, final int flags) {
        parcel.writeInt(this.themeResId);
        parcel.writeInt(this.gravity);
        // A CharSequence cannot be written directly, so each text field goes through toString,
        // which drops spans such as bold or colour. A null stays null and writeString records it
        // as null, so it reads back as null.
        String title;
        if (this.title == null) {
            title = null;
        }
        else {
            title = this.title.toString();
        }
        parcel.writeString(title);
        String message;
        if (this.message == null) {
            message = null;
        }
        else {
            message = this.message.toString();
        }
        parcel.writeString(message);
        // Each boolean goes out as one byte, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        parcel.writeByte((byte)(this.useNativeMessageColor ? 1 : 0));
        parcel.writeByte((byte)(this.progressBarVisible ? 1 : 0));
        parcel.writeByte((byte)(this.textInputEnabled ? 1 : 0));
        parcel.writeInt(this.editTextInputType);
        String editTextHint;
        if (this.editTextHint == null) {
            editTextHint = null;
        }
        else {
            editTextHint = this.editTextHint.toString();
        }
        parcel.writeString(editTextHint);
        parcel.writeByte((byte)(this.editTextEnabled ? 1 : 0));
        String editTextDefaultText;
        if (this.editTextDefaultText == null) {
            editTextDefaultText = null;
        }
        else {
            editTextDefaultText = this.editTextDefaultText.toString();
        }
        parcel.writeString(editTextDefaultText);
        String positiveButtonText;
        if (this.positiveButtonText == null) {
            positiveButtonText = null;
        }
        else {
            positiveButtonText = this.positiveButtonText.toString();
        }
        parcel.writeString(positiveButtonText);
        String negativeButtonText;
        if (this.negativeButtonText == null) {
            negativeButtonText = null;
        }
        else {
            negativeButtonText = this.negativeButtonText.toString();
        }
        parcel.writeString(negativeButtonText);
        String neutralButtonText;
        if (this.neutralButtonText == null) {
            neutralButtonText = null;
        }
        else {
            neutralButtonText = this.neutralButtonText.toString();
        }
        parcel.writeString(neutralButtonText);
        // The max length is written after the button texts, not beside the other edit-text fields,
        // and the reader expects it in that place.
        parcel.writeInt(this.editTextMaxLength);
        parcel.writeByte((byte)(this.cancelable ? 1 : 0));
    }

    /**
     * Rebuilds a builder from data written by writeToParcel. Every default set first is
     * overwritten by a read below except context, so the result always has a null context.
     */
    private NewAlertDialogFragment$Builder(final Parcel parcel) {
        this.gravity = Gravity.NO_GRAVITY;
        this.title = null;
        this.message = null;
        this.useNativeMessageColor = true;
        this.progressBarVisible = false;
        this.textInputEnabled = false;
        this.editTextInputType = InputType.TYPE_CLASS_TEXT;
        this.editTextHint = null;
        this.editTextMaxLength = -1;
        this.editTextEnabled = false;
        this.editTextDefaultText = null;
        this.positiveButtonText = null;
        this.negativeButtonText = null;
        this.neutralButtonText = null;
        this.cancelable = true;
        this.context = null;
        // Reads in the same order as writeToParcel. Text fields come back as plain Strings, so any
        // styling the original CharSequence had is gone.
        this.themeResId = parcel.readInt();
        this.gravity = parcel.readInt();
        this.title = parcel.readString();
        this.message = parcel.readString();
        this.useNativeMessageColor = (parcel.readByte() != 0);
        this.progressBarVisible = (parcel.readByte() != 0);
        this.textInputEnabled = (parcel.readByte() != 0);
        this.editTextInputType = parcel.readInt();
        this.editTextHint = parcel.readString();
        this.editTextEnabled = (parcel.readByte() != 0);
        this.editTextDefaultText = parcel.readString();
        this.positiveButtonText = parcel.readString();
        this.negativeButtonText = parcel.readString();
        this.neutralButtonText = parcel.readString();
        this.editTextMaxLength = parcel.readInt();
        this.cancelable = (parcel.readByte() != 0);
    }
}
