/*
 * Checks whether the running build is older than the configured minimum client version. Also
 * fetches remote config in the background, saves it, and then tells an optional callback.
 */
package com.meldelix.wfframework.appmodel.utility;

import android.content.Context;

import com.meldelix.toybox.config.ConfigManager;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelCenter;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.words2.config.domain.Config;
import com.meldelix.wfframework.remoteservice.IRemoteService;
import com.meldelix.wfframework.remoteservice.command.GetConfigCommandResult;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

@Singleton
public class UtilityCenter extends AppModelCenter {

	private ConfigManager mConfigManager;
	private IRemoteService mRemoteService;
	private Context mContext;
	
	@Inject
	UtilityCenter(ConfigManager configManager, IRemoteService remoteService, @Named("application_context") Context context) {
		mConfigManager = configManager;		
		mRemoteService = remoteService;
		mContext = context;
	}
	   
	/**
	 * MinimumClientVersion defaults to -1 when it is absent, so no upgrade is required then. For
	 * example, a minimum of 120 against build 118 returns true, and equal values return false.
	 */
	public boolean isClientUpgradeRequired() {
		int minimumClientVersion = mConfigManager.getInt("MinimumClientVersion", -1);
		int currentClientVersion = mConfigManager.getSoftwareCode();
		return minimumClientVersion > currentClientVersion;
	}
	
	public void  fetchConfig(final AppModelCallback<GetConfigCommandResult> callback) {
	    Observable<GetConfigCommandResult> observable = mRemoteService.getConfig();
	    // The request is subscribed on an io-scheduler thread and no observeOn is applied, so the
	    // callbacks are not moved back to the calling thread.
	    observable.subscribeOn(Schedulers.io()).subscribe(new Subscriber<GetConfigCommandResult>() {

            @Override
            public void onCompleted() {
                if (callback != null) {
                    // The callback gets null because the config itself is saved in onNext rather
                    // than passed on.
                    callback.onComplete(null);
                }      
            }

            @Override
            public void onError(Throwable e) {
                if (callback != null) {
                    // Every failure maps to UnknownServerFailure, whatever its cause.
                    callback.onError(AppModelErrorCode.UnknownServerFailure, e.getMessage());
                }
            }

            @Override
            public void onNext(GetConfigCommandResult commandValue) {
                if (commandValue != null) {
                    Config.saveConfig(commandValue.configValues());
                }
            }
	    });
	}
}
