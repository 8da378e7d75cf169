/*
 * Gathers the nine properties of the navigators' SecurityMenuDialogData: opponent id and name,
 * title text, a weakly held result callback, a from-chat flag and four flags for the
 * clear-conversation, report and block entries. It turns them into an immutable private Value.
 * Each setter stores one property and returns this. build() copies the current fields into a new
 * Value, which implements the accessors plus value-based equals, hashCode and toString.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.navigators.SecurityMenuDialogData$Builder;
import android.support.annotation.Nullable;
import com.meldelix.words2.securitymenu.ui.SecurityMenuDialogPresenter.SecurityMenuDialogResultCallback;
import java.lang.ref.WeakReference;
import com.meldelix.words2.navigators.*;
import com.meldelix.words2.navigators.SecurityMenuDialogData;

/**
 * Builder implementation of SecurityMenuDialogData.Builder: collects the properties and builds the value.
 */
public final class SecurityMenuDialogDataBuilderImpl extends SecurityMenuDialogData$Builder {
    /**
     * No property is required: an unset opponentId stays 0, unset flags stay false, and unset
     * strings and callback stay null, so build() never fails on a partly filled builder.
     */
    private long opponentId;
    private String opponentName;
    private String titleText;
    /**
     * Held as a WeakReference, so the built data does not by itself keep the callback object from
     * being garbage collected; whoever reads it must allow get() to return null.
     */
    private WeakReference<SecurityMenuDialogResultCallback> callback;
    private boolean fromChat;
    private boolean showClearConversation;
    private boolean disableClearConversation;
    private boolean disableReportUser;
    private boolean disableBlockUser;

    public SecurityMenuDialogDataBuilderImpl() {
    }

    @Override
    public SecurityMenuDialogData$Builder opponentId(long value) {
        this.opponentId = value;
        return this;
    }

    @Override
    public SecurityMenuDialogData$Builder opponentName(String value) {
        this.opponentName = value;
        return this;
    }

    @Override
    public SecurityMenuDialogData$Builder titleText(String value) {
        this.titleText = value;
        return this;
    }

    @Override
    public SecurityMenuDialogData$Builder callback(WeakReference<SecurityMenuDialogResultCallback> value) {
        this.callback = value;
        return this;
    }

    @Override
    public SecurityMenuDialogData$Builder fromChat(boolean value) {
        this.fromChat = value;
        return this;
    }

    @Override
    public SecurityMenuDialogData$Builder showClearConversation(boolean value) {
        this.showClearConversation = value;
        return this;
    }

    @Override
    public SecurityMenuDialogData$Builder disableClearConversation(boolean value) {
        this.disableClearConversation = value;
        return this;
    }

    @Override
    public SecurityMenuDialogData$Builder disableReportUser(boolean value) {
        this.disableReportUser = value;
        return this;
    }

    @Override
    public SecurityMenuDialogData$Builder disableBlockUser(boolean value) {
        this.disableBlockUser = value;
        return this;
    }

    @Override
    public SecurityMenuDialogData build() {
        // Each call makes a fresh Value from the fields as they are now. Because Value stores its
        // own final copies, changing the builder afterwards leaves values already built untouched.
        return new Value(opponentId, opponentName, titleText, callback, fromChat, showClearConversation, disableClearConversation, disableReportUser, disableBlockUser);
    }

    /**
     * Immutable: every field is final and set once in the constructor, and the accessors return
     * them exactly as stored.
     */
    private static final class Value extends SecurityMenuDialogData {
        private final long opponentId;
        private final String opponentName;
        private final String titleText;
        private final WeakReference<SecurityMenuDialogResultCallback> callback;
        private final boolean fromChat;
        private final boolean showClearConversation;
        private final boolean disableClearConversation;
        private final boolean disableReportUser;
        private final boolean disableBlockUser;

        Value(long opponentId, String opponentName, String titleText, WeakReference<SecurityMenuDialogResultCallback> callback, boolean fromChat, boolean showClearConversation, boolean disableClearConversation, boolean disableReportUser, boolean disableBlockUser) {
            this.opponentId = opponentId;
            this.opponentName = opponentName;
            this.titleText = titleText;
            this.callback = callback;
            this.fromChat = fromChat;
            this.showClearConversation = showClearConversation;
            this.disableClearConversation = disableClearConversation;
            this.disableReportUser = disableReportUser;
            this.disableBlockUser = disableBlockUser;
        }

        @Override
        public long opponentId() {
            return opponentId;
        }

        @Override
        public String opponentName() {
            return opponentName;
        }

        @Override
        public String titleText() {
            return titleText;
        }

        @Override
        public WeakReference<SecurityMenuDialogResultCallback> callback() {
            return callback;
        }

        @Override
        public boolean fromChat() {
            return fromChat;
        }

        @Override
        public boolean showClearConversation() {
            return showClearConversation;
        }

        @Override
        public boolean disableClearConversation() {
            return disableClearConversation;
        }

        @Override
        public boolean disableReportUser() {
            return disableReportUser;
        }

        @Override
        public boolean disableBlockUser() {
            return disableBlockUser;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            // Accepts any SecurityMenuDialogData, not just Value, and compares through the other
            // object's accessors, so two implementations holding the same properties are equal.
            if (!(o instanceof SecurityMenuDialogData)) return false;
            SecurityMenuDialogData that = (SecurityMenuDialogData) o;
            // The callback is compared with WeakReference's own equals, which is identity, so two
            // distinct WeakReference objects wrapping the same callback make the values unequal.
            return opponentId == that.opponentId()
                    && java.util.Objects.equals(opponentName, that.opponentName())
                    && java.util.Objects.equals(titleText, that.titleText())
                    && java.util.Objects.equals(callback, that.callback())
                    && fromChat == that.fromChat()
                    && showClearConversation == that.showClearConversation()
                    && disableClearConversation == that.disableClearConversation()
                    && disableReportUser == that.disableReportUser()
                    && disableBlockUser == that.disableBlockUser();
        }

        @Override
        public int hashCode() {
            int h = 1;
            // Folds the 64-bit id into 32 bits by XOR of its halves, as Long.hashCode does: for
            // opponentId 0x100000005 the high half 1 and the low half 5 give 4.
            h = h * 1000003 ^ (int) (opponentId ^ (opponentId >>> 32));
            h = h * 1000003 ^ java.util.Objects.hashCode(opponentName);
            h = h * 1000003 ^ java.util.Objects.hashCode(titleText);
            h = h * 1000003 ^ java.util.Objects.hashCode(callback);
            // Booleans contribute 1231 for true and 1237 for false, the values Boolean.hashCode
            // uses; every field that equals compares is mixed in, so equal values hash alike.
            h = h * 1000003 ^ (fromChat ? 1231 : 1237);
            h = h * 1000003 ^ (showClearConversation ? 1231 : 1237);
            h = h * 1000003 ^ (disableClearConversation ? 1231 : 1237);
            h = h * 1000003 ^ (disableReportUser ? 1231 : 1237);
            h = h * 1000003 ^ (disableBlockUser ? 1231 : 1237);
            return h;
        }

        @Override
        public String toString() {
            // Prints every property; the callback appears as the WeakReference's own string, not
            // the callback it refers to.
            return "SecurityMenuDialogData{"
                    + "opponentId=" + opponentId + ", "
                    + "opponentName=" + opponentName + ", "
                    + "titleText=" + titleText + ", "
                    + "callback=" + callback + ", "
                    + "fromChat=" + fromChat + ", "
                    + "showClearConversation=" + showClearConversation + ", "
                    + "disableClearConversation=" + disableClearConversation + ", "
                    + "disableReportUser=" + disableReportUser + ", "
                    + "disableBlockUser=" + disableBlockUser
                    + "}";
        }
    }
}
