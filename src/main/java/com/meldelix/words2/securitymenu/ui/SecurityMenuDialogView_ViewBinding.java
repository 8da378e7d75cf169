/*
 * Fills the @BindView fields of a SecurityMenuDialogView from a root view, connects its buttons to
 * the dialog's click handlers, and undoes both in unbind. The one-argument constructor uses the
 * dialog window's decor view as the root, so it must run after setContentView. Every lookup except
 * the divider goes through a static safedk helper. Each helper logs the call and, if DexBridge
 * reports butterknife enabled, times the matching ButterKnife Utils method; if disabled, it
 * returns a newly made placeholder without searching. Views that carry listeners are kept in
 * fields so that unbind can detach them.
 */
package com.meldelix.words2.securitymenu.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf2.free.R;

public class SecurityMenuDialogView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings have already been
   * released.
   */
  private SecurityMenuDialogView dialogView;

  /**
   * One stored view per clickable id, used only to detach its listener in unbind; cancelView has
   * no matching dialog field.
   */
  private View clearConversationView;

  private View reportUserView;

  private View blockUserView;

  private View muteUserView;

  private View cancelView;

  public SecurityMenuDialogView_ViewBinding(SecurityMenuDialogView dialogView) {
    // The decor view holds the content installed by setContentView, so running this earlier finds
    // none of the dialog's ids.
    this(dialogView, dialogView.getWindow().getDecorView());
  }

  public SecurityMenuDialogView_ViewBinding(final SecurityMenuDialogView dialogView, View sourceView) {
    this.dialogView = dialogView;

    // With butterknife enabled, a required lookup throws IllegalStateException when the id is
    // missing or has the wrong type, and the who text, such as field 'mLayout', appears in the
    // message.
    dialogView.mLayout = (ViewGroup) safedkFindRequiredViewGroupAsType(sourceView, R.id.security_menu_dialog_container, "field 'mLayout'", ViewGroup.class);
    dialogView.mMessageTextView = (TextView) safedkFindRequiredTextViewAsType(sourceView, R.id.textview_security_menu_dialog_message, "field 'mMessageTextView'", TextView.class);
    // Plain findViewById: the divider is optional and stays null when absent, which
    // SecurityMenuDialogView.init checks.
    dialogView.mClearConversationDivider = sourceView.findViewById(R.id.divider_clear_conversation);
    // The view is found once as a generic View and cast separately, so the same object fills the
    // Button field and receives the listener; the who text names both uses for error messages.
    View view = safedkFindRequiredView(sourceView, R.id.button_security_menu_dialog_clear_conversation, "field 'mClearConversation' and method 'onClearConversationSelected'");
    dialogView.mClearConversation = (Button) safedkCastView(view, R.id.button_security_menu_dialog_clear_conversation, "field 'mClearConversation'", Button.class);
    clearConversationView = view;
    // DebouncingOnClickListener forwards a tap to doClick, then suppresses further debounced
    // clicks until a reset it posts to the view runs, so a quick double tap calls
    // onClearConversationSelected once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        dialogView.onClearConversationSelected();
      }
    });
    // Report and block repeat the same sequence: find, cast into the field, store for unbind,
    // attach a debounced listener.
    view = safedkFindRequiredView(sourceView, R.id.button_security_menu_dialog_report, "field 'mReportUser' and method 'onReportUserSelected'");
    dialogView.mReportUser = (Button) safedkCastView(view, R.id.button_security_menu_dialog_report, "field 'mReportUser'", Button.class);
    reportUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        dialogView.onReportUserSelected();
      }
    });
    view = safedkFindRequiredView(sourceView, R.id.button_security_menu_dialog_block, "field 'mBlockUser' and method 'onBlockUserSelected'");
    dialogView.mBlockUser = (Button) safedkCastView(view, R.id.button_security_menu_dialog_block, "field 'mBlockUser'", Button.class);
    blockUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        dialogView.onBlockUserSelected();
      }
    });
    // The progress indicator needs no cast and gets no listener, so no view is stored for it.
    dialogView.mProgress = safedkFindRequiredView(sourceView, R.id.security_menu_dialog_progress, "field 'mProgress'");
    // The mute container is optional: when butterknife is enabled, an absent id yields null; when
    // disabled, the helper returns a placeholder LinearLayout instead.
    dialogView.mMuteUserContainer = (LinearLayout) safedkFindOptionalViewAsType(sourceView, R.id.button_container_security_menu_dialog_mute, "field 'mMuteUserContainer'", LinearLayout.class);
    // The mute button itself is a required lookup even though its container is optional; its who
    // text names only the method, and the cast supplies the field name.
    view = safedkFindRequiredView(sourceView, R.id.button_security_menu_dialog_mute, "method 'onMuteUserSelected'");
    dialogView.mMuteUser = (Button) safedkCastView(view, R.id.button_security_menu_dialog_mute, "field 'mMuteUser'", Button.class);
    muteUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        dialogView.onMuteUserSelected();
      }
    });
    // Cancel is bound only for its click, which calls the dialog's overridden
    // onNegativeButtonPressed; no dialog field is assigned.
    view = safedkFindRequiredView(sourceView, R.id.button_security_menu_dialog_cancel, "method 'onNegativeButtonPressed'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        dialogView.onNegativeButtonPressed();
      }
    });
  }

  @Override
  public void unbind() {
    SecurityMenuDialogView dialogView = this.dialogView;
    // A second unbind throws, because the first call nulls this.dialogView.
    if (dialogView == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.dialogView = null;

    // Nulling the fields drops the dialog's references to its views; the stored views below are
    // still needed for removing the listeners.
    dialogView.mLayout = null;
    dialogView.mMessageTextView = null;
    dialogView.mClearConversationDivider = null;
    dialogView.mClearConversation = null;
    dialogView.mReportUser = null;
    dialogView.mBlockUser = null;
    dialogView.mProgress = null;
    dialogView.mMuteUserContainer = null;
    dialogView.mMuteUser = null;

    // Each anonymous listener holds the dialog, so detaching them breaks the path from the views
    // back to the dialog.
    clearConversationView.setOnClickListener(null);
    clearConversationView = null;
    reportUserView.setOnClickListener(null);
    reportUserView = null;
    blockUserView.setOnClickListener(null);
    blockUserView = null;
    muteUserView.setOnClickListener(null);
    muteUserView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }

	// ButterKnife lookups routed through SafeDK; placeholders are returned when the SDK is disabled.
	public static Object safedkCastView(View view, int id, String who, Class cls) {
        // Every helper below has this shape: log the call, return a placeholder if butterknife is
        // disabled, and otherwise time the Utils call with matching start and stop labels and
        // return its result unchanged.
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            // The placeholder is typed as Button whatever cls is; every caller in this class
            // passes Button.class.
            return (Button)DexBridge.generateEmptyObject("Landroid/widget/Button;");
        }
		StartTimeStats.getInstance().startMeasure(
				"butterknife", 
				"Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
		{
			// If Utils throws, stopMeasure is skipped and the exception reaches the binding
			// constructor.
			Object result = Utils.castView(view, id, who, cls);            
			StartTimeStats.getInstance().stopMeasure(
					"Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
			return result;
		}
	}

	public static Object safedkFindOptionalViewAsType(View view, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findOptionalViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            // The disabled path returns a non-null placeholder, so the optional container is never
            // null there.
            return (LinearLayout)DexBridge.generateEmptyObject("Landroid/widget/LinearLayout;");
        }
		StartTimeStats.getInstance().startMeasure(
				"butterknife", 
				"Lbutterknife/internal/Utils;->findOptionalViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
		{
			Object result = Utils.findOptionalViewAsType(view, id, who, cls);            
			StartTimeStats.getInstance().stopMeasure(
					"Lbutterknife/internal/Utils;->findOptionalViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
			return result;
		}
	}

	/**
	 * This helper and the TextView one wrap the same Utils method; they differ only in the
	 * placeholder type returned when disabled.
	 */
	public static Object safedkFindRequiredViewGroupAsType(View view, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (ViewGroup)DexBridge.generateEmptyObject("Landroid/view/ViewGroup;");
        }
		StartTimeStats.getInstance().startMeasure(
				"butterknife", 
				"Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
		{
			Object result = Utils.findRequiredViewAsType(view, id, who, cls);            
			StartTimeStats.getInstance().stopMeasure(
					"Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
			return result;
		}
	}

	public static Object safedkFindRequiredTextViewAsType(View view, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (TextView)DexBridge.generateEmptyObject("Landroid/widget/TextView;");
        }
		StartTimeStats.getInstance().startMeasure(
				"butterknife", 
				"Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
		{
			Object result = Utils.findRequiredViewAsType(view, id, who, cls);            
			StartTimeStats.getInstance().stopMeasure(
					"Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
			return result;
		}
	}

	public static View safedkFindRequiredView(View view, int id, String who) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            // The fallback View is new, built from SafeDK's application context, and not part of
            // sourceView, so the constructor attaches its listener to this View rather than to any
            // view in the layout.
            return new View(SafeDK.getInstance().getApplicationContext());
        }
		StartTimeStats.getInstance().startMeasure(
				"butterknife", 
				"Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
		{
			View result = Utils.findRequiredView(view, id, who);           
			StartTimeStats.getInstance().stopMeasure(
					"Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
			return result;
		}
	}
}
