/*
 * Exposes a React Native module that lets JavaScript start a practice game. attemptPracticeMode
 * turns the map it receives into a JSONObject, then on the UI thread builds a solo-play navigator
 * for the current activity and runs it with that data. Its collaborators arrive through field
 * injection in the constructor, so they are set before any bridge call can reach them.
 */
package com.meldelix.words2.reactnative.bridge;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.ui.CreateGameErrorDialogNavigatorFactory;
import com.meldelix.words2.game.ui.CreateSoloPlayNavigator;
import com.meldelix.words2.game.ui.CreateSoloPlayNavigatorFactory;
import com.meldelix.wwf3.game.ui.GameNavigatorFactory;

import javax.inject.Inject;

import org.json.JSONObject;

public class RNPracticeModeBridge extends ReactContextBaseJavaModule
{
    @Inject
    Words2Application mApplication;

    @Inject
    CreateSoloPlayNavigatorFactory mCreateSoloPlayNavigatorFactory;

    @Inject
    GameNavigatorFactory mGameNavigatorFactory;

    @Inject
    CreateGameErrorDialogNavigatorFactory mCreateGameErrorDialogNavigatorFactory;

    @Inject
    ExceptionLogger mExceptionLogger;

    public RNPracticeModeBridge(ReactApplicationContext reactContext)
    {
        super(reactContext);
        // Injection must happen here, before JavaScript can call attemptPracticeMode, because that
        // method reads every injected field.
        W2ComponentProvider.get().inject(this);
    }

    @Override
    public String getName()
    {
        // React Native registers the module under this string, so JavaScript must use exactly this
        // name to reach it.
        return "RNPracticeModeBridge";
    }

    @ReactMethod
    void attemptPracticeMode(ReadableMap gameData)
    {
        try {
            // The conversion runs on the calling thread, and the resulting object is captured by
            // the UI task below.
            JSONObject jsonObject = new JSONObject(gameData.toHashMap());

            UIUtils.runOnUIThread(() -> {
                Words2UXBaseActivity activity = mApplication.getCurrentActivity();
                CreateSoloPlayNavigator.NavigatorData navigationData = CreateSoloPlayNavigator.NavigatorData
                    .builder()
                    .type(13)
                    .gameData(jsonObject)
                    .build();
                mCreateSoloPlayNavigatorFactory.create(
                                activity,
                                mGameNavigatorFactory.create((com.meldelix.wwf3.common.Words2UXBaseActivity) activity),
                                mCreateGameErrorDialogNavigatorFactory.create(activity))
                        .execute(navigationData);
            });
        } catch (Exception e) {
            // Errors from converting the map or posting the task go to the exception logger
            // instead of back to JavaScript.
            mExceptionLogger.caughtException(e);
        }
    }
}
