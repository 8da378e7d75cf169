/*
 * Debug menu row that shows details of the signed-in user as multi-line text. The text is built
 * once, in the constructor, from IUserCenter, so it reflects the user at injection time and does
 * not refresh later.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.user;

import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuTextViewPresenter;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.wfframework.appmodel.user.IUserCenter;

import javax.inject.Inject;

public class DebugUserInfoPresenter extends DebugMenuTextViewPresenter {
    private IUserCenter userCenter;

    @Inject
    DebugUserInfoPresenter(IUserCenter userCenter) {
        this.userCenter = userCenter;

        setText(buildUserInfoText());
    }

    /**
     * Starts with the header and appends one newline-separated line per field, giving e.g.
     * "Current User\nName: ...\nUsername: ...". When getUser throws UserNotFoundException, the
     * result is just the not-found message.
     */
    private String buildUserInfoText() {
        String text = "";
        try {
            User user = userCenter.getUser();
            text = "Current User";
            text = appendLine(text, "Name: " + user.getName());
            text = appendLine(text, "Username: " + user.getUsername());
            text = appendLine(text, "Display Name: " + user.getDisplayName());
            text = appendLine(text, "Obfuscated Display Name: " + user.getObfuscatedDisplayName());
            text = appendLine(text, "Email: " + user.getEmailAddress());
            text = appendLine(text, "User ID/GWF Id: " + user.getUserId());
            text = appendLine(text, "MeldelixAccountId: " + user.getMeldelixAccountId());
            text = appendLine(text, "Zid: " + user.getZid());
        } catch (UserNotFoundException ex) {
            text = "Current User Not Found";
        }

        return text;
    }

    private static String appendLine(String sofar, String newline) {
        return sofar + "\n" + newline;
    }
}
