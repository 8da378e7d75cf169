/*
 * Answers whether the client must upgrade by comparing config values, and refreshes the saved
 * configuration from the config repository. fetchConfig runs the repository call on an executor
 * scheduler and stores each emitted result through Config.saveConfig. It then reports completion
 * or failure to an optional callback.
 */
package com.meldelix.wwf3.utility.domain;

import com.meldelix.wfframework.appmodel.utility.IUtilityCenter;
import android.content.Context;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelCenter;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.config.data.ConfigRepository;
import com.meldelix.words2.config.data.GetConfigCommandResult;
import com.meldelix.words2.config.domain.Config;
import com.meldelix.words2.config.domain.ConfigManager;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import rx.Subscriber;

@Singleton
public class UtilityCenter extends AppModelCenter implements IUtilityCenter {
  private ConfigManager configManager;
  private ConfigRepository configRepository;
  private Context context;

  @Inject
  UtilityCenter(
      ConfigManager configManager,
      ConfigRepository configRepository,
      @Named("application_context") Context context) {
    this.configManager = configManager;
    this.configRepository = configRepository;
    this.context = context;
  }

  @Override
  public boolean isClientUpgradeRequired() {
    // A missing key yields -1. Against a software code of -1 or higher that comparison is false,
    // so the client is not asked to upgrade.
    int minimumClientVersion = configManager.getInt("MinimumClientVersion", -1);
    // For example, a minimum of 120 with software code 115 gives true, and a minimum of 115 with
    // code 120 gives false.
    return minimumClientVersion > configManager.getSoftwareCode();
  }

  @Override
  public void fetchConfig(AppModelCallback<GetConfigCommandResult> appModelCallback) {
    // Nothing here moves delivery to another thread, so the subscriber methods run on the thread
    // the observable emits on.
    configRepository.getConfig()
        .subscribeOn(W2Schedulers.executorScheduler())
        .subscribe(new Subscriber<GetConfigCommandResult>() {
          @Override
          public void onCompleted() {
            if (appModelCallback != null) {
              // The callback receives null, because the config itself is delivered by saving it in
              // onNext rather than through the callback.
              appModelCallback.onComplete(null);
            }
          }

          @Override
          public void onError(Throwable e) {
            if (appModelCallback != null) {
              // By the Rx contract, onCompleted does not follow onError, so the callback gets
              // either onComplete or onError, not both. The message passed on may be null.
              appModelCallback.onError(AppModelErrorCode.UnknownServerFailure, e.getMessage());
            }
          }

          @Override
          public void onNext(GetConfigCommandResult getConfigCommandResult) {
            // A null result is skipped without saving anything.
            if (getConfigCommandResult != null) {
              Config.saveConfig(getConfigCommandResult.configValues());
            }
          }
        });

  }
}
