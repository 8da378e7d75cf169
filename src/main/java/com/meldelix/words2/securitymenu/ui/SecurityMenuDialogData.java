/*
 * Carries the options and result callback for one showing of the security menu dialog. Instances
 * are made through builder(), whose concrete builder is SecurityMenuDialogDataImpl.Builder, and
 * SecurityMenuDialogNavigator.execute reads every accessor to build the presenter.
 */
package com.meldelix.words2.securitymenu.ui;

import com.meldelix.wwf2.free.SecurityMenuDialogDataImpl;

public abstract class SecurityMenuDialogData {

  public abstract boolean showClearConversation();

  public abstract boolean disableClearConversation();

  public abstract boolean disableReportUser();

  public abstract boolean disableBlockUser();

  /**
   * When true, the presenter opens the block confirmation as soon as it is shown, and answering No
   * closes the whole dialog instead of returning to the menu.
   */
  public abstract boolean showBlockUserOnly();

  public abstract boolean showChatMute();

  /**
   * The presenter checks this for null before each call.
   */
  public abstract SecurityMenuDialogPresenter.SecurityMenuDialogResultCallback callback();

  public abstract String opponentName();

  public abstract long opponentId();

  public abstract boolean fromChat();

  public abstract String titleText();

  /**
   * showBlockUserOnly is preset to false, so callers that want the full menu can skip that setter.
   */
  public static Builder builder() {
    return new SecurityMenuDialogDataImpl.Builder().showBlockUserOnly(false);
  }

  public abstract static class Builder {

    public abstract SecurityMenuDialogData.Builder showClearConversation(
        boolean showClearConversation
    );

    public abstract SecurityMenuDialogData.Builder disableClearConversation(
        boolean disableClearConversation
    );

    public abstract SecurityMenuDialogData.Builder disableReportUser(boolean disableReportUser);

    public abstract SecurityMenuDialogData.Builder disableBlockUser(boolean disableBlockUser);

    public abstract SecurityMenuDialogData.Builder showBlockUserOnly(boolean showBlockUserOnly);

    public abstract Builder showChatMute(boolean showChatMute);

    public abstract SecurityMenuDialogData.Builder callback(
        SecurityMenuDialogPresenter.SecurityMenuDialogResultCallback callback
    );

    public abstract SecurityMenuDialogData.Builder opponentId(long opponentId);

    public abstract Builder opponentName(String opponentName);

    public abstract Builder fromChat(boolean fromChat);

    public abstract Builder titleText(String titleText);

    public abstract SecurityMenuDialogData build();
  }
}
