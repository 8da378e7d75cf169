/*
 * Exposes a React Native module that starts a random-opponent game from JavaScript and mirrors the
 * smart-match request count into an RNObservableInt. The constructor injects its fields, seeds the
 * observable with the manager's current count and subscribes to SMART_MATCH_REQUESTS_CHANGED. Each
 * such event re-reads the count and pushes it to the observable.
 */
package com.meldelix.words2.reactnative.bridge;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.domain.SmartMatchManager;
import com.meldelix.words2.game.ui.CreateRandomGameNavigator;
import com.meldelix.words2.game.ui.CreateRandomGameNavigatorFactory;
import com.meldelix.words2.reactnative.RNObservableInt;

import javax.inject.Inject;

public class RNSmartMatchBridge extends ReactContextBaseJavaModule implements EventBus.IEventHandler
{
    private static final String RN_OBSERVABLE_SMART_MATCH_COUNT = "smartMatch.count";

    @Inject
    Words2Application mApplication;

    @Inject
    CreateRandomGameNavigatorFactory mCreateRandomGameNavigatorFactory;

    @Inject
    SmartMatchManager mSmartMatchManager;

    @Inject
    EventBus mEventBus;

    private RNObservableInt mRNNumOfAllSmartMatchRequests;

    public RNSmartMatchBridge(ReactApplicationContext reactContext)
    {
        super(reactContext);
        W2ComponentProvider.get().inject(this);

        // This uses mSmartMatchManager, so it must follow the injection above. Seeding here means
        // the observable holds a value before the first change event.
        mRNNumOfAllSmartMatchRequests = new RNObservableInt(RN_OBSERVABLE_SMART_MATCH_COUNT, mSmartMatchManager.getNumOfAllSmartMatchRequests());
        mEventBus.registerEvent(Event.Type.SMART_MATCH_REQUESTS_CHANGED, this);
    }

    @Override
    public String getName()
    {
        return "RNSmartMatchBridge";
    }

    @ReactMethod
    public void attemptSmartMatch(String createType)
    {
        GameCreateType rnCreateType = GameCreateType.mapCreateType(createType);
        // An unknown string maps to null, and substituting INVALID means the navigator always
        // receives a non-null type.
        if (rnCreateType == null) {
            rnCreateType = GameCreateType.INVALID;
        }

        Words2UXBaseActivity activity = mApplication.getCurrentActivity();
        // With no current activity, or one that is finishing, the request is dropped without
        // notice.
        if (activity != null && !activity.isFinishing()) {
            CreateRandomGameNavigator createRandomGameNavigator = mCreateRandomGameNavigatorFactory.create(activity);
            createRandomGameNavigator.execute(rnCreateType);
        }
    }


    @Override
    public void onEventDispatched(Event event)
    {
        if (event.getEventType() == Event.Type.SMART_MATCH_REQUESTS_CHANGED) {
            // The count is read again from the manager rather than taken from the event.
            mRNNumOfAllSmartMatchRequests.set(mSmartMatchManager.getNumOfAllSmartMatchRequests());
        }
    }
}
