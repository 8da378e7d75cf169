/*
 * Wraps a builder for the SecurityMenuDialogData of the securitymenu.ui package, and the outer
 * class has nothing besides that nested Builder. The Builder collects eleven properties: four
 * clear-conversation, report and block flags, show-block-only and chat-mute flags, the result
 * callback, the opponent's name and id, a from-chat flag and title text. build() copies them into
 * an immutable private Value, which implements the accessors along with value-based equals,
 * hashCode and toString.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wwf2.free.SecurityMenuDialogDataImpl;
import com.meldelix.words2.securitymenu.ui.*;
import com.meldelix.words2.securitymenu.ui.SecurityMenuDialogData;

/**
 * Holds the builder that makes the values.
 */
public final class SecurityMenuDialogDataImpl {
    /**
     * Builder implementation of SecurityMenuDialogData.Builder: collects the properties and builds the value.
     */
    public static final class Builder extends SecurityMenuDialogData.Builder {
        /**
         * Nothing is required: unset flags stay false, opponentId stays 0, and callback,
         * opponentName and titleText stay null, so build() always succeeds.
         */
        private boolean showClearConversation;
        private boolean disableClearConversation;
        private boolean disableReportUser;
        private boolean disableBlockUser;
        private boolean showBlockUserOnly;
        private boolean showChatMute;
        /**
         * Unlike the navigators' builder, this one holds the callback directly, so the built data
         * keeps it reachable for as long as the data itself is reachable.
         */
        private SecurityMenuDialogPresenter.SecurityMenuDialogResultCallback callback;
        private String opponentName;
        private long opponentId;
        private boolean fromChat;
        private String titleText;

        public Builder() {
        }

        @Override
        public SecurityMenuDialogData.Builder showClearConversation(boolean value) {
            this.showClearConversation = value;
            return this;
        }

        @Override
        public SecurityMenuDialogData.Builder disableClearConversation(boolean value) {
            this.disableClearConversation = value;
            return this;
        }

        @Override
        public SecurityMenuDialogData.Builder disableReportUser(boolean value) {
            this.disableReportUser = value;
            return this;
        }

        @Override
        public SecurityMenuDialogData.Builder disableBlockUser(boolean value) {
            this.disableBlockUser = value;
            return this;
        }

        @Override
        public SecurityMenuDialogData.Builder showBlockUserOnly(boolean value) {
            this.showBlockUserOnly = value;
            return this;
        }

        /**
         * This setter and those for opponentName, fromChat and titleText return the concrete
         * Builder type, so chains through them keep access to this class; the others return the
         * abstract SecurityMenuDialogData.Builder.
         */
        @Override
        public Builder showChatMute(boolean value) {
            this.showChatMute = value;
            return this;
        }

        @Override
        public SecurityMenuDialogData.Builder callback(SecurityMenuDialogPresenter.SecurityMenuDialogResultCallback value) {
            this.callback = value;
            return this;
        }

        @Override
        public SecurityMenuDialogData.Builder opponentId(long value) {
            this.opponentId = value;
            return this;
        }

        @Override
        public Builder opponentName(String value) {
            this.opponentName = value;
            return this;
        }

        @Override
        public Builder fromChat(boolean value) {
            this.fromChat = value;
            return this;
        }

        @Override
        public Builder titleText(String value) {
            this.titleText = value;
            return this;
        }

        @Override
        public SecurityMenuDialogData build() {
            // Argument order must match Value's constructor exactly; many neighbouring parameters
            // are booleans, so a swapped pair would still compile and quietly exchange two flags.
            return new Value(showClearConversation, disableClearConversation, disableReportUser, disableBlockUser, showBlockUserOnly, showChatMute, callback, opponentName, opponentId, fromChat, titleText);
        }

        /**
         * Every field is final and assigned once, so a built value never changes even if the
         * builder that made it is reused.
         */
        private static final class Value extends SecurityMenuDialogData {
            private final boolean showClearConversation;
            private final boolean disableClearConversation;
            private final boolean disableReportUser;
            private final boolean disableBlockUser;
            private final boolean showBlockUserOnly;
            private final boolean showChatMute;
            private final SecurityMenuDialogPresenter.SecurityMenuDialogResultCallback callback;
            private final String opponentName;
            private final long opponentId;
            private final boolean fromChat;
            private final String titleText;

            Value(boolean showClearConversation, boolean disableClearConversation, boolean disableReportUser, boolean disableBlockUser, boolean showBlockUserOnly, boolean showChatMute, SecurityMenuDialogPresenter.SecurityMenuDialogResultCallback callback, String opponentName, long opponentId, boolean fromChat, String titleText) {
                this.showClearConversation = showClearConversation;
                this.disableClearConversation = disableClearConversation;
                this.disableReportUser = disableReportUser;
                this.disableBlockUser = disableBlockUser;
                this.showBlockUserOnly = showBlockUserOnly;
                this.showChatMute = showChatMute;
                this.callback = callback;
                this.opponentName = opponentName;
                this.opponentId = opponentId;
                this.fromChat = fromChat;
                this.titleText = titleText;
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
            public boolean showBlockUserOnly() {
                return showBlockUserOnly;
            }

            @Override
            public boolean showChatMute() {
                return showChatMute;
            }

            @Override
            public SecurityMenuDialogPresenter.SecurityMenuDialogResultCallback callback() {
                return callback;
            }

            @Override
            public String opponentName() {
                return opponentName;
            }

            @Override
            public long opponentId() {
                return opponentId;
            }

            @Override
            public boolean fromChat() {
                return fromChat;
            }

            @Override
            public String titleText() {
                return titleText;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) return true;
                // Any SecurityMenuDialogData of this package counts and is compared through its
                // accessors, so a value from another implementation with the same properties
                // equals this one.
                if (!(o instanceof SecurityMenuDialogData)) return false;
                SecurityMenuDialogData that = (SecurityMenuDialogData) o;
                // The callback, name and title are compared with Objects.equals, which uses the
                // callback's own equals and treats two nulls as equal.
                return showClearConversation == that.showClearConversation()
                        && disableClearConversation == that.disableClearConversation()
                        && disableReportUser == that.disableReportUser()
                        && disableBlockUser == that.disableBlockUser()
                        && showBlockUserOnly == that.showBlockUserOnly()
                        && showChatMute == that.showChatMute()
                        && java.util.Objects.equals(callback, that.callback())
                        && java.util.Objects.equals(opponentName, that.opponentName())
                        && opponentId == that.opponentId()
                        && fromChat == that.fromChat()
                        && java.util.Objects.equals(titleText, that.titleText());
            }

            @Override
            public int hashCode() {
                int h = 1;
                // Starting from 1, each step multiplies by 1000003 and XORs in one field. With
                // showClearConversation true, this first step gives 1000003 ^ 1231 = 1001100; a
                // false flag would contribute 1237 instead.
                h = h * 1000003 ^ (showClearConversation ? 1231 : 1237);
                h = h * 1000003 ^ (disableClearConversation ? 1231 : 1237);
                h = h * 1000003 ^ (disableReportUser ? 1231 : 1237);
                h = h * 1000003 ^ (disableBlockUser ? 1231 : 1237);
                h = h * 1000003 ^ (showBlockUserOnly ? 1231 : 1237);
                h = h * 1000003 ^ (showChatMute ? 1231 : 1237);
                // Objects.hashCode yields 0 for a null callback, name or title, which agrees with
                // equals treating two nulls as equal.
                h = h * 1000003 ^ java.util.Objects.hashCode(callback);
                h = h * 1000003 ^ java.util.Objects.hashCode(opponentName);
                // The 64-bit id is folded by XOR of its high and low halves, so a change in the
                // high 32 bits still moves the hash; for 0x200000003 the halves 2 and 3 give 1.
                h = h * 1000003 ^ (int) (opponentId ^ (opponentId >>> 32));
                h = h * 1000003 ^ (fromChat ? 1231 : 1237);
                h = h * 1000003 ^ java.util.Objects.hashCode(titleText);
                return h;
            }

            @Override
            public String toString() {
                // Lists the properties in declaration order, and string concatenation prints a
                // null name, title or callback as the text null.
                return "SecurityMenuDialogData{"
                        + "showClearConversation=" + showClearConversation + ", "
                        + "disableClearConversation=" + disableClearConversation + ", "
                        + "disableReportUser=" + disableReportUser + ", "
                        + "disableBlockUser=" + disableBlockUser + ", "
                        + "showBlockUserOnly=" + showBlockUserOnly + ", "
                        + "showChatMute=" + showChatMute + ", "
                        + "callback=" + callback + ", "
                        + "opponentName=" + opponentName + ", "
                        + "opponentId=" + opponentId + ", "
                        + "fromChat=" + fromChat + ", "
                        + "titleText=" + titleText
                        + "}";
            }
        }
    }
}
