/*
 * Implements the interactive-state fragment contract by keeping one GenericInteractiveState that
 * is saved into and restored from the lifecycle Bundle. It exposes the parent activity, its
 * application context and a fragment stored in a Bundle. Each public or package method logs its
 * signature and checks DexBridge. If the SDK is disabled, it returns a fallback or runs only the
 * superclass behaviour. Otherwise it times a matching inner method that does the real work.
 * Construction goes through a private overload that logs again and starts the constructor measure,
 * which the public constructor then stops.
 */
package com.amazon.identity.auth.device.interactive;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public final class WorkflowFragment extends Fragment implements InteractiveStateFragment {
   /**
    * Owned by this fragment and present before onCreate. setState can swap it, and the lifecycle
    * methods move it through the Bundle.
    */
   private GenericInteractiveState state = new GenericInteractiveState(this);

   /**
    * Runs the superclass constructor and the state initializer, then logs and starts the
    * constructor measure if the SDK is enabled; the stats argument only selects this overload.
    */
   private WorkflowFragment(StartTimeStats stats) {
      super();
      Logger.d("LoginwithAmazon|SafeDK: Execution> Lcom/amazon/identity/auth/device/interactive/WorkflowFragment;-><init>()V");
      DexBridge.startMeasureIfSDKEnabled("com.amazon.identity.auth|Lcom/amazon/identity/auth/device/interactive/WorkflowFragment;-><init>()V");
   }

   public WorkflowFragment() {
      this(logAndGetStats());
      // Stops the constructor measure after delegation, whether or not it was started.
      StartTimeStats.getInstance().stopMeasure("Lcom/amazon/identity/auth/device/interactive/WorkflowFragment;-><init>()V");
   }

   // Runs as a constructor argument so the call is logged before delegation.
   private static StartTimeStats logAndGetStats() {
      Logger.d("LoginwithAmazon|SafeDK: Execution> Lcom/amazon/identity/auth/device/interactive/WorkflowFragment;-><init>()V");
      return StartTimeStats.getInstance();
   }

   void safedk_WorkflowFragment_setState_8a32f051538c516d7aa12fbd981577a5(GenericInteractiveState newState) {
      // No null check: a null here makes getState return null and the lifecycle methods throw when
      // they touch the state.
      this.state = newState;
   }

   public void safedk_WorkflowFragment_onCreate_793f400e65fa9f6a7579ea1eefcee145(Bundle bundle) {
      super.onCreate(bundle);
      // super.onCreate comes first, then the state restores itself from whatever Bundle the
      // platform passes, which is null on a first creation.
      this.state.readFromBundle(bundle);
   }

   public void safedk_WorkflowFragment_onSaveInstanceState_ec79aba7ed975b827733947bac4c4b43(Bundle bundle) {
      // Writes the state's entries into the outgoing Bundle that the platform later hands back to
      // onCreate.
      this.state.writeToBundle(bundle);
      super.onSaveInstanceState(bundle);
   }

   public InteractiveState safedk_WorkflowFragment_getState_7dba05c9e844b16c06d781d2d73f662e() {
      return this.state;
   }

   public Object safedk_WorkflowFragment_getParentActivity_06c73dd5e4b7630d8f6355355b253953() {
      return this.getActivity();
   }

   public Object safedk_WorkflowFragment_getFragment_4012ffbee3fc43e83d8670cb9339c92e(Bundle bundle) {
      // FragmentManager resolves the fragment previously stored in this Bundle under the key
      // wrappedFragment.
      return this.getFragmentManager().getFragment(bundle, "wrappedFragment");
   }

   public Object safedk_WorkflowFragment_getApplicationContext_19eb846e9e23b73dcf4adb3d6d8d68fc() {
      Activity activity = this.getActivity();
      // getActivity is null while the fragment is detached, so this returns null instead of
      // throwing.
      return activity == null ? null : activity.getApplicationContext();
   }

   /**
    * All four public overrides below share one pattern: log, take a fallback if the SDK is off,
    * otherwise time the inner method and return its result.
    */
   @Override
   public final Object getApplicationContext() {
      Logger.d("LoginwithAmazon|SafeDK: Execution> Lcom/amazon/identity/auth/device/interactive/WorkflowFragment;->getApplicationContext()Ljava/lang/Object;");
      if(!DexBridge.isSDKEnabled("com.amazon.identity.auth")) {
         // Disabled path returns whatever DexBridge.generateEmptyObject builds for Object, not the
         // activity's context.
         return DexBridge.generateEmptyObject("Ljava/lang/Object;");
      } else {
         StartTimeStats stats = StartTimeStats.getInstance();
         // startMeasure and stopMeasure use the same signature string to pair the two calls; only
         // start takes the SDK id.
         stats.startMeasure("com.amazon.identity.auth", "Lcom/amazon/identity/auth/device/interactive/WorkflowFragment;->getApplicationContext()Ljava/lang/Object;");
         Object result = safedk_WorkflowFragment_getApplicationContext_19eb846e9e23b73dcf4adb3d6d8d68fc();
         stats.stopMeasure("Lcom/amazon/identity/auth/device/interactive/WorkflowFragment;->getApplicationContext()Ljava/lang/Object;");
         return result;
      }
   }

   @Override
   public final Object getFragment(Bundle bundle) {
      Logger.d("LoginwithAmazon|SafeDK: Execution> Lcom/amazon/identity/auth/device/interactive/WorkflowFragment;->getFragment(Landroid/os/Bundle;)Ljava/lang/Object;");
      if(!DexBridge.isSDKEnabled("com.amazon.identity.auth")) {
         // Disabled: no FragmentManager lookup happens.
         return DexBridge.generateEmptyObject("Ljava/lang/Object;");
      } else {
         StartTimeStats stats = StartTimeStats.getInstance();
         stats.startMeasure("com.amazon.identity.auth", "Lcom/amazon/identity/auth/device/interactive/WorkflowFragment;->getFragment(Landroid/os/Bundle;)Ljava/lang/Object;");
         Object result = safedk_WorkflowFragment_getFragment_4012ffbee3fc43e83d8670cb9339c92e(bundle);
         stats.stopMeasure("Lcom/amazon/identity/auth/device/interactive/WorkflowFragment;->getFragment(Landroid/os/Bundle;)Ljava/lang/Object;");
         return result;
      }
   }

   @Override
   public final Object getParentActivity() {
      Logger.d("LoginwithAmazon|SafeDK: Execution> Lcom/amazon/identity/auth/device/interactive/WorkflowFragment;->getParentActivity()Ljava/lang/Object;");
      if(!DexBridge.isSDKEnabled("com.amazon.identity.auth")) {
         // Disabled: the attached activity is not consulted.
         return DexBridge.generateEmptyObject("Ljava/lang/Object;");
      } else {
         StartTimeStats stats = StartTimeStats.getInstance();
         stats.startMeasure("com.amazon.identity.auth", "Lcom/amazon/identity/auth/device/interactive/WorkflowFragment;->getParentActivity()Ljava/lang/Object;");
         Object result = safedk_WorkflowFragment_getParentActivity_06c73dd5e4b7630d8f6355355b253953();
         stats.stopMeasure("Lcom/amazon/identity/auth/device/interactive/WorkflowFragment;->getParentActivity()Ljava/lang/Object;");
         return result;
      }
   }

   @Override
   public final InteractiveState getState() {
      Logger.d("LoginwithAmazon|SafeDK: Execution> Lcom/amazon/identity/auth/device/interactive/WorkflowFragment;->getState()Lcom/amazon/identity/auth/device/interactive/InteractiveState;");
      if(!DexBridge.isSDKEnabled("com.amazon.identity.auth")) {
         // Unlike the Object getters, the disabled path returns null, so callers of getState must
         // handle null while the SDK is off.
         return null;
      } else {
         StartTimeStats stats = StartTimeStats.getInstance();
         stats.startMeasure("com.amazon.identity.auth", "Lcom/amazon/identity/auth/device/interactive/WorkflowFragment;->getState()Lcom/amazon/identity/auth/device/interactive/InteractiveState;");
         InteractiveState result = safedk_WorkflowFragment_getState_7dba05c9e844b16c06d781d2d73f662e();
         stats.stopMeasure("Lcom/amazon/identity/auth/device/interactive/WorkflowFragment;->getState()Lcom/amazon/identity/auth/device/interactive/InteractiveState;");
         return result;
      }
   }

   @Override
   public final void onCreate(Bundle bundle) {
      Logger.d("LoginwithAmazon|SafeDK: Execution> Lcom/amazon/identity/auth/device/interactive/WorkflowFragment;->onCreate(Landroid/os/Bundle;)V");
      if(!DexBridge.isSDKEnabled("com.amazon.identity.auth")) {
         // super.onCreate still runs when disabled, since the platform throws if a fragment's
         // onCreate skips it; only the state restore is skipped.
         super.onCreate(bundle);
      } else {
         StartTimeStats stats = StartTimeStats.getInstance();
         stats.startMeasure("com.amazon.identity.auth", "Lcom/amazon/identity/auth/device/interactive/WorkflowFragment;->onCreate(Landroid/os/Bundle;)V");
         safedk_WorkflowFragment_onCreate_793f400e65fa9f6a7579ea1eefcee145(bundle);
         stats.stopMeasure("Lcom/amazon/identity/auth/device/interactive/WorkflowFragment;->onCreate(Landroid/os/Bundle;)V");
      }
   }

   @Override
   public final void onSaveInstanceState(Bundle bundle) {
      Logger.d("LoginwithAmazon|SafeDK: Execution> Lcom/amazon/identity/auth/device/interactive/WorkflowFragment;->onSaveInstanceState(Landroid/os/Bundle;)V");
      if(!DexBridge.isSDKEnabled("com.amazon.identity.auth")) {
         // The platform's own state is still saved; the interactive state is not written here, and
         // with the SDK off onCreate does not read it back either.
         super.onSaveInstanceState(bundle);
      } else {
         StartTimeStats stats = StartTimeStats.getInstance();
         stats.startMeasure("com.amazon.identity.auth", "Lcom/amazon/identity/auth/device/interactive/WorkflowFragment;->onSaveInstanceState(Landroid/os/Bundle;)V");
         safedk_WorkflowFragment_onSaveInstanceState_ec79aba7ed975b827733947bac4c4b43(bundle);
         stats.stopMeasure("Lcom/amazon/identity/auth/device/interactive/WorkflowFragment;->onSaveInstanceState(Landroid/os/Bundle;)V");
      }
   }

   final void setState(GenericInteractiveState newState) {
      Logger.d("LoginwithAmazon|SafeDK: Execution> Lcom/amazon/identity/auth/device/interactive/WorkflowFragment;->setState(Lcom/amazon/identity/auth/device/interactive/GenericInteractiveState;)V");
      if(!DexBridge.isSDKEnabled("com.amazon.identity.auth")) {
         // Disabled: the new state is dropped and the current one stays in place.
         return;
      } else {
         StartTimeStats stats = StartTimeStats.getInstance();
         stats.startMeasure("com.amazon.identity.auth", "Lcom/amazon/identity/auth/device/interactive/WorkflowFragment;->setState(Lcom/amazon/identity/auth/device/interactive/GenericInteractiveState;)V");
         safedk_WorkflowFragment_setState_8a32f051538c516d7aa12fbd981577a5(newState);
         stats.stopMeasure("Lcom/amazon/identity/auth/device/interactive/WorkflowFragment;->setState(Lcom/amazon/identity/auth/device/interactive/GenericInteractiveState;)V");
      }
   }
}
