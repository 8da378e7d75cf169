/*
 * Turns the React Native experiment on with four tabs by setting an EOS optimization and
 * dispatching the assign-succeeded event. It then schedules the same popup from two separately
 * made modules and checks that the popup manager's receiver answers with the later module's
 * choice.
 */
package com.meldelix.wwf3.reactnative.bridge;

import static org.junit.Assert.assertEquals;

import com.facebook.react.bridge.ReactApplicationContext;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.popups.domain.PopupManager$QueryState;
import com.meldelix.wwf3.W3ComponentProvider;

import java.util.Collections;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * React Native makes its popup modules again (as on a reload): what the new module says about a popup scheduled
 * before reaches the receiver the popup manager holds for it.
 */
@RunWith(RobolectricTestRunner.class)
public class RNHybridPopupBridgeTest {

    @Test
    public void aPopupScheduledBeforeReactNativeMadeItsModulesAgainFollowsTheNewModule() throws Exception {
        EOSManager eos = W3ComponentProvider.get().provideEOSManager();
        eos.setOptimizations(Collections.singletonList(new Optimization(new JSONObject().put("experiment", "wwf3_react_native")
                .put("variant", "a").put("variables", new JSONObject().put("four_tabs_enabled", "true")))));
        // The event is dispatched and the looper idled so listeners of the assignment can act
        // before any module is made.
        EventBus.getInstance().dispatchEvent(new Event(Event.Type.EOS_ASSIGN_SUCCEEDED));
        ShadowLooper.idleMainLooper();

        // The first module schedules "Weekly" and is then replaced, as on a React Native reload.
        new RNHybridPopupBridge(new ReactApplicationContext(RuntimeEnvironment.getApplication())).schedulePopup("Weekly", false);
        ShadowLooper.idleMainLooper();
        RNHybridPopupBridge remade = new RNHybridPopupBridge(new ReactApplicationContext(RuntimeEnvironment.getApplication()));
        remade.schedulePopup("Weekly", false);
        // Only the remade module says the popup should show.
        remade.setShouldShouldPopup("Weekly", true);
        ShadowLooper.idleMainLooper();

        // WANT_TO_SHOW means the held receiver now answers from the remade module.
        assertEquals(PopupManager$QueryState.WANT_TO_SHOW,
                W2ComponentProvider.get().providePopUpManager().getPopupContainer("Weekly").getReceiver().onQuery("Weekly"));
    }
}
