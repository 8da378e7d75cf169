/*
 * Builder and private value type for TwoButtonDialogNavigator$Data: the setters fill mutable
 * fields, and build() copies them into an immutable Value. Nothing here is required, so build()
 * never throws. An unset stackButtonsVertically is false, and every other unset property is null.
 * Value compares and hashes all eight properties, reading the other object through its accessors
 * so it can match any TwoButtonDialogNavigator$Data.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.common.dialogs.twobutton.TwoButtonDialogNavigator$Data$Builder;
import android.content.DialogInterface;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import java.lang.ref.WeakReference;
import com.meldelix.words2.common.dialogs.twobutton.*;
import com.meldelix.words2.common.dialogs.twobutton.TwoButtonDialogNavigator$Data;

/**
 * Builder implementation of TwoButtonDialogNavigator$Data.Builder: collects the properties and builds the value.
 */
public final class TwoButtonDialogNavigatorDataBuilderImpl extends TwoButtonDialogNavigator$Data$Builder {
    private Integer theme;
    /**
     * Primitive, so an unset value defaults to false instead of being reported as missing.
     */
    private boolean stackButtonsVertically;
    private String title;
    private CharSequence subtitle;
    private CharSequence positiveTitle;
    private String negativeTitle;
    /**
     * Weak references, so holding this builder or its built value does not by itself keep the
     * listener or callback reachable.
     */
    private WeakReference<DialogInterface.OnCancelListener> onCancelListener;
    private WeakReference<DialogMvpPresenter.DialogResultCallback<Boolean>> callback;

    /**
     * Fresh builder state. Setters can be called in any order or repeated, and the last call wins.
     */
    public TwoButtonDialogNavigatorDataBuilderImpl() {
    }

    @Override
    public TwoButtonDialogNavigator$Data$Builder theme(Integer value) {
        this.theme = value;
        return this;
    }

    @Override
    public TwoButtonDialogNavigator$Data$Builder stackButtonsVertically(boolean value) {
        this.stackButtonsVertically = value;
        return this;
    }

    @Override
    public TwoButtonDialogNavigator$Data$Builder title(String value) {
        this.title = value;
        return this;
    }

    @Override
    public TwoButtonDialogNavigator$Data$Builder subtitle(CharSequence value) {
        this.subtitle = value;
        return this;
    }

    @Override
    public TwoButtonDialogNavigator$Data$Builder positiveTitle(CharSequence value) {
        this.positiveTitle = value;
        return this;
    }

    @Override
    public TwoButtonDialogNavigator$Data$Builder negativeTitle(String value) {
        this.negativeTitle = value;
        return this;
    }

    @Override
    public TwoButtonDialogNavigator$Data$Builder onCancelListener(WeakReference<DialogInterface.OnCancelListener> value) {
        this.onCancelListener = value;
        return this;
    }

    @Override
    public TwoButtonDialogNavigator$Data$Builder callback(WeakReference<DialogMvpPresenter.DialogResultCallback<Boolean>> value) {
        this.callback = value;
        return this;
    }

    @Override
    public TwoButtonDialogNavigator$Data build() {
        // Arguments follow Value's constructor order, with onCancelListener before callback. The
        // builder is not reset, so calling build() again yields another Value with the same
        // references.
        return new Value(theme, stackButtonsVertically, title, subtitle, positiveTitle, negativeTitle, onCancelListener, callback);
    }

    /**
     * Private, so instances are only created through build(); every field is final and set once in
     * the constructor.
     */
    private static final class Value extends TwoButtonDialogNavigator$Data {
        private final Integer theme;
        private final boolean stackButtonsVertically;
        private final String title;
        private final CharSequence subtitle;
        private final CharSequence positiveTitle;
        private final String negativeTitle;
        private final WeakReference<DialogInterface.OnCancelListener> onCancelListener;
        private final WeakReference<DialogMvpPresenter.DialogResultCallback<Boolean>> callback;

        Value(Integer theme, boolean stackButtonsVertically, String title, CharSequence subtitle, CharSequence positiveTitle, String negativeTitle, WeakReference<DialogInterface.OnCancelListener> onCancelListener, WeakReference<DialogMvpPresenter.DialogResultCallback<Boolean>> callback) {
            this.theme = theme;
            this.stackButtonsVertically = stackButtonsVertically;
            this.title = title;
            this.subtitle = subtitle;
            this.positiveTitle = positiveTitle;
            this.negativeTitle = negativeTitle;
            this.onCancelListener = onCancelListener;
            this.callback = callback;
        }

        @Override
        public Integer theme() {
            return theme;
        }

        @Override
        public boolean stackButtonsVertically() {
            return stackButtonsVertically;
        }

        @Override
        public String title() {
            return title;
        }

        @Override
        public CharSequence subtitle() {
            return subtitle;
        }

        @Override
        public CharSequence positiveTitle() {
            return positiveTitle;
        }

        @Override
        public String negativeTitle() {
            return negativeTitle;
        }

        @Override
        public WeakReference<DialogInterface.OnCancelListener> onCancelListener() {
            return onCancelListener;
        }

        @Override
        public WeakReference<DialogMvpPresenter.DialogResultCallback<Boolean>> callback() {
            return callback;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            // Any TwoButtonDialogNavigator$Data can equal this, compared through its accessors
            // rather than its fields.
            if (!(o instanceof TwoButtonDialogNavigator$Data)) return false;
            TwoButtonDialogNavigator$Data that = (TwoButtonDialogNavigator$Data) o;
            // Objects.equals treats two nulls as equal and a single null as unequal. The
            // WeakReference fields compare by identity, because WeakReference does not override
            // equals, so separate wrappers around the same listener make two values unequal.
            return java.util.Objects.equals(theme, that.theme())
                    && stackButtonsVertically == that.stackButtonsVertically()
                    && java.util.Objects.equals(title, that.title())
                    && java.util.Objects.equals(subtitle, that.subtitle())
                    && java.util.Objects.equals(positiveTitle, that.positiveTitle())
                    && java.util.Objects.equals(negativeTitle, that.negativeTitle())
                    && java.util.Objects.equals(onCancelListener, that.onCancelListener())
                    && java.util.Objects.equals(callback, that.callback());
        }

        @Override
        public int hashCode() {
            // Each step multiplies the running value by 1000003, letting int overflow wrap, then
            // XORs in one property's hash; Objects.hashCode gives 0 for null. Example: with theme
            // null, the first step gives h = 1 * 1000003 ^ 0 = 1000003.
            int h = 1;
            h = h * 1000003 ^ java.util.Objects.hashCode(theme);
            // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
            h = h * 1000003 ^ (stackButtonsVertically ? 1231 : 1237);
            h = h * 1000003 ^ java.util.Objects.hashCode(title);
            h = h * 1000003 ^ java.util.Objects.hashCode(subtitle);
            h = h * 1000003 ^ java.util.Objects.hashCode(positiveTitle);
            h = h * 1000003 ^ java.util.Objects.hashCode(negativeTitle);
            // onCancelListener is hashed before callback, the same order equals compares them in;
            // the order changes the hash value but not its agreement with equals.
            h = h * 1000003 ^ java.util.Objects.hashCode(onCancelListener);
            h = h * 1000003 ^ java.util.Objects.hashCode(callback);
            return h;
        }

        @Override
        public String toString() {
            // Prints every property, including the WeakReference wrappers themselves rather than
            // their referents.
            return "TwoButtonDialogNavigator$Data{"
                    + "theme=" + theme + ", "
                    + "stackButtonsVertically=" + stackButtonsVertically + ", "
                    + "title=" + title + ", "
                    + "subtitle=" + subtitle + ", "
                    + "positiveTitle=" + positiveTitle + ", "
                    + "negativeTitle=" + negativeTitle + ", "
                    + "onCancelListener=" + onCancelListener + ", "
                    + "callback=" + callback
                    + "}";
        }
    }
}
