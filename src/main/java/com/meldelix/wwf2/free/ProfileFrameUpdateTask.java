package com.meldelix.wwf2.free;

import com.meldelix.words2.common.utils.SocialUtil;
import com.meldelix.words2.zlmc.data.PBRRemoteServiceCallback;
import com.meldelix.words2.zlmc.domain.ProfilesController;
import com.meldelix.words2.zlmc.domain.ProfilesDefs;
import com.meldelix.wwf3.zlmc.data.ThreadMode;

import org.json.JSONObject;

import java.util.TimerTask;

/**
 * Sends a profile frame change to the profile service once the toggle has settled; the local
 * profile was already updated by the inventory manager, so only the server request is made here.
 */
public final class ProfileFrameUpdateTask extends TimerTask {
  /** The wwf3 or the framework inventory manager that scheduled the update. */
  private final Object inventoryManager;
  private final SocialUtil.SNID serviceType;
  private final String zid;
  private final ProfilesDefs.ProfileField[] fields;
  private final Object[] values;

  public ProfileFrameUpdateTask(Object inventoryManager, SocialUtil.SNID serviceType, String zid,
      ProfilesDefs.ProfileField[] fields, Object[] values) {
    this.inventoryManager = inventoryManager;
    this.serviceType = serviceType;
    this.zid = zid;
    this.fields = fields;
    this.values = values;
  }

  @Override
  public void run() {
    ProfilesController.getInstance().setProfileInfo(serviceType, zid, fields, values, false,
        new PBRRemoteServiceCallback<JSONObject>() {
        }, ThreadMode.BackgroundThread);
  }
}
