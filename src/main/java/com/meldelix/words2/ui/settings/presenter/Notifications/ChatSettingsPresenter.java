/*
 * Presents the chat-notification setting as a checkbox cell. A click reports the pre-click state
 * to the taxonomy helper, flips the flag and redraws the cell at once. It then asks the setter use
 * case to store the new value; the use case's callback copies the stored value back and redraws
 * again.
 */
package com.meldelix.words2.ui.settings.presenter.Notifications;

import com.meldelix.words2.ui.settings.SettingsTaxonomyHelper;
import com.meldelix.words2.ui.settings.presenter.CheckboxContentPresenter;
import com.meldelix.words2.ui.settings.usecase.GetChatNotifToggleUseCase;
import com.meldelix.words2.ui.settings.usecase.SetChatNotifToggleUseCase;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class ChatSettingsPresenter extends CheckboxContentPresenter
{
  private SetChatNotifToggleUseCase setChatUseCase;
  private SettingsTaxonomyHelper taxonomyHelper;
  
  @Inject
  public ChatSettingsPresenter(GetChatNotifToggleUseCase gcntuc, SetChatNotifToggleUseCase setChatUseCase, SettingsTaxonomyHelper taxonomyHelper)
  {
    super(R.string.game_settings_chat_notifs, gcntuc);
    this.setChatUseCase = setChatUseCase;
    this.taxonomyHelper = taxonomyHelper;
  }

  @Override
  public int getBackgroundResource()
  {
    return R.drawable.cell_bg_white_middle_states;
  }
  
  @Override
  public void onCheckBoxClicked()
  {
    // This is called before the flip, so it receives the old state: ticking an unchecked box
    // passes false, then checked becomes true and true is stored.
    this.taxonomyHelper.chatNotificationClicked(this.checked);
    this.checked = !this.checked;
    updateCellSafe();
    
    setChatUseCase.execute(this.checked, toggle -> updateToggle(this, toggle));
  }

  public static void updateToggle(ChatSettingsPresenter currentInstance, Boolean toggle)
  {
    currentInstance.checked = toggle.booleanValue();
    currentInstance.updateCellSafe();
  }
}
