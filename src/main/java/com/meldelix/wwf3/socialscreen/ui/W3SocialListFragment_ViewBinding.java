/*
 * Connects W3SocialListFragment's view fields and handler methods to an inflated layout, and later
 * disconnects them. The constructor looks up each required view by id under source and assigns it
 * to the fragment's field. For the search text box, cancel button, search icon, friends navigator
 * and invite button it also attaches listeners that forward to fragment methods. Every lookup goes
 * through a static wrapper that logs the call and, when DexBridge reports the "butterknife" SDK
 * enabled, times the ButterKnife Utils call; otherwise the wrapper returns a placeholder object.
 * unbind may run once after construction: it nulls every bound field and detaches the listeners
 * through the private view handles.
 */
package com.meldelix.wwf3.socialscreen.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.common.header.HeaderWithBack;
import com.meldelix.wwf3.R;

public class W3SocialListFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private W3SocialListFragment target;

  /**
   * Views that received listeners, kept here so unbind can detach them after the fragment's own
   * fields have already been nulled.
   */
  private View searchEditTextView;
  /**
   * The exact watcher instance is kept because removeTextChangedListener only removes the instance
   * that was added.
   */
  private TextWatcher searchTextWatcher;
  private View searchCancelView;
  private View searchButtonView;
  private View friendsCountLayoutView;
  private View fbInviteButtonView;

  /**
   * Must run on the UI thread. Each "field ..." string is a description handed to ButterKnife's
   * Utils, which throws IllegalStateException naming it when an id is missing or the view has the
   * wrong type. A layout change therefore fails here rather than as a later null field.
   */
  @UiThread
  public W3SocialListFragment_ViewBinding(final W3SocialListFragment target, View source) {
    this.target = target;

    View view;
    // mHeaderContent and mSearchLayout both use the ViewGroup wrapper, whose fallback object is
    // cast to ViewGroup to match these casts.
    target.mHeaderContent = (ViewGroup) safedk_Utils_findRequiredViewAsType_0ebcb514960b13433d6038a1c456efaa(
        source, R.id.social_header_content, "field 'mHeaderContent'", ViewGroup.class);
    target.mHeader = (HeaderWithBack) safedk_Utils_findRequiredViewAsType_0744e003a17b6a2a00a527b602559ca2(source, R.id.header_social_list, "field 'mHeader'", HeaderWithBack.class);
    target.mSearchLayout = (ViewGroup) safedk_Utils_findRequiredViewAsType_0ebcb514960b13433d6038a1c456efaa(source, R.id.framelayout_search, "field 'mSearchLayout'", ViewGroup.class);
    // The edit text is looked up once as a plain View and then cast, so one instance serves as the
    // field, the stored handle and the watcher's host. Its description names both the field and
    // the handler it feeds.
    view = safedk_Utils_findRequiredView_101d882bd5a3f3e343c555ff8e42cce3(source, R.id.edittext_headerbar_search, "field 'mSearchEditText' and method 'onSearchTextChanged'");
    target.mSearchEditText = (EditText) safedk_Utils_castView_5c0b154c404813f1bc719d56f79d9855(view, R.id.edittext_headerbar_search, "field 'mSearchEditText'", EditText.class);
    searchEditTextView = view;
    // Only onTextChanged forwards, and it passes the whole current text rather than the changed
    // range. The null check tests the constructor argument captured by the closure, not
    // this.target, so unbind has to remove the watcher for the forwarding to stop.
    searchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        if (target != null) {
          target.onSearchTextChanged(text);
        }
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable text) {
      }
    };
    ((TextView) view).addTextChangedListener(searchTextWatcher);
    // The cancel button stays a plain View, so no cast step is needed before it is stored.
    view = safedk_Utils_findRequiredView_101d882bd5a3f3e343c555ff8e42cce3(source, R.id.button_search_header_cancel, "field 'mSearchCancelButton' and method 'onCancelClicked'");
    target.mSearchCancelButton = view;
    searchCancelView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until its posted re-enable
    // runs on the main thread, so a rapid double tap calls onCancelClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (target != null) {
          target.onCancelClicked();
        }
      }
    });
    // The search icon is cast through the wrapper whose fallback is an ImageView, matching the
    // ImageView cast on this line.
    view = safedk_Utils_findRequiredView_101d882bd5a3f3e343c555ff8e42cce3(source, R.id.image_search, "field 'mSearchButton' and method 'onSearchClicked'");
    target.mSearchButton = (ImageView) safedk_Utils_castView_db65e0aabd523d1b723f7188b15d8e54(view, R.id.image_search, "field 'mSearchButton'", ImageView.class);
    searchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (target != null) {
          target.onSearchClicked();
        }
      }
    });
    // The counter only gets a field; text updates reach it through the fragment, not through this
    // binding.
    target.mFriendsCounter = (TextView) safedk_Utils_findRequiredViewAsType_615cbbcfb6509612f8e238bb5e3c6638(source, R.id.social_text_counter, "field 'mFriendsCounter'", TextView.class);
    // The drop shadow gets no listener and no handle, so unbind only nulls its field.
    target.mDropShadow = safedk_Utils_findRequiredView_101d882bd5a3f3e343c555ff8e42cce3(source, R.id.tab_dropshadow, "field 'mDropShadow'");
    // The friends_list_navigator view fills friendsCountLayout, and its clicks call
    // friendsListNavigator.
    view = safedk_Utils_findRequiredView_101d882bd5a3f3e343c555ff8e42cce3(source, R.id.friends_list_navigator, "field 'friendsCountLayout' and method 'friendsListNavigator'");
    target.friendsCountLayout = view;
    friendsCountLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (target != null) {
          target.friendsListNavigator();
        }
      }
    });
    // The invite button's clicks call fbInviteButtonClicked. Its handle is kept so unbind can
    // clear the listener.
    view = safedk_Utils_findRequiredView_101d882bd5a3f3e343c555ff8e42cce3(source, R.id.fb_invite_button, "field 'mFbInviteButton' and method 'fbInviteButtonClicked'");
    target.mFbInviteButton = view;
    fbInviteButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (target != null) {
          target.fbInviteButtonClicked();
        }
      }
    });
    target.mSocialRecyclerView = (RecyclerView) safedk_Utils_findRequiredViewAsType_bf6fa0ecac4527939022c1e8174e6a82(source, R.id.social_list_recycler, "field 'mSocialRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    W3SocialListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, the fragment's view fields read as null.
    target.mHeaderContent = null;
    target.mHeader = null;
    target.mSearchLayout = null;
    target.mSearchEditText = null;
    target.mSearchCancelButton = null;
    target.mSearchButton = null;
    target.mFriendsCounter = null;
    target.mDropShadow = null;
    target.friendsCountLayout = null;
    target.mFbInviteButton = null;
    target.mSocialRecyclerView = null;

    ((TextView) searchEditTextView).removeTextChangedListener(searchTextWatcher);
    searchTextWatcher = null;
    searchEditTextView = null;
    // Clearing each click listener drops the anonymous listeners, which hold the fragment, from
    // views that may outlive this binding.
    searchCancelView.setOnClickListener(null);
    searchCancelView = null;
    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
    friendsCountLayoutView.setOnClickListener(null);
    friendsCountLayoutView = null;
    fbInviteButtonView.setOnClickListener(null);
    fbInviteButtonView = null;
  }

  /**
   * Logs the call. If DexBridge reports butterknife enabled, it runs Utils.castView between
   * StartTimeStats start and stop measures and returns the result. An exception from Utils skips
   * stopMeasure. Otherwise it returns DexBridge's empty object cast to EditText, which is the
   * variant used for mSearchEditText.
   */
  public static Object safedk_Utils_castView_5c0b154c404813f1bc719d56f79d9855(View view, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (DexBridge.isSDKEnabled("butterknife")) {
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
      Object castView = Utils.castView(view, id, who, cls);
      instance.stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
      return castView;
    }
    return (EditText) DexBridge.generateEmptyObject("Landroid/widget/EditText;");
  }

  /**
   * Same pattern as the other lookups, but the fallback is cast to HeaderWithBack; it is used only
   * for mHeader.
   */
  public static Object safedk_Utils_findRequiredViewAsType_0744e003a17b6a2a00a527b602559ca2(View view, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (DexBridge.isSDKEnabled("butterknife")) {
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
      Object findRequiredViewAsType = Utils.findRequiredViewAsType(view, id, who, cls);
      instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
      return findRequiredViewAsType;
    }
    return (HeaderWithBack) DexBridge.generateEmptyObject("Lcom/meldelix/words2/common/header/HeaderWithBack;");
  }

  /**
   * Same pattern as the other lookups, with a ViewGroup fallback, shared by mHeaderContent and
   * mSearchLayout.
   */
  public static Object safedk_Utils_findRequiredViewAsType_0ebcb514960b13433d6038a1c456efaa(View view, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (DexBridge.isSDKEnabled("butterknife")) {
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
      Object findRequiredViewAsType = Utils.findRequiredViewAsType(view, id, who, cls);
      instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
      return findRequiredViewAsType;
    }
    return (ViewGroup) DexBridge.generateEmptyObject("Landroid/view/ViewGroup;");
  }

  /**
   * Same pattern as the other lookups, with a TextView fallback, used for mFriendsCounter.
   */
  public static Object safedk_Utils_findRequiredViewAsType_615cbbcfb6509612f8e238bb5e3c6638(View view, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (DexBridge.isSDKEnabled("butterknife")) {
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
      Object findRequiredViewAsType = Utils.findRequiredViewAsType(view, id, who, cls);
      instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
      return findRequiredViewAsType;
    }
    return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
  }

  /**
   * Same pattern as the other lookups, with a RecyclerView fallback, used for mSocialRecyclerView.
   */
  public static Object safedk_Utils_findRequiredViewAsType_bf6fa0ecac4527939022c1e8174e6a82(View view, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (DexBridge.isSDKEnabled("butterknife")) {
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
      Object findRequiredViewAsType = Utils.findRequiredViewAsType(view, id, who, cls);
      instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
      return findRequiredViewAsType;
    }
    return (RecyclerView) DexBridge.generateEmptyObject("Landroid/support/v7/widget/RecyclerView;");
  }

  /**
   * Used for every untyped lookup. The fallback is a new View built from SafeDK's application
   * context. It belongs to no layout, so listeners set on it are not attached to anything the
   * fragment shows.
   */
  public static View safedk_Utils_findRequiredView_101d882bd5a3f3e343c555ff8e42cce3(View view, int id, String who) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    if (DexBridge.isSDKEnabled("butterknife")) {
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
      View findRequiredView = Utils.findRequiredView(view, id, who);
      instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
      return findRequiredView;
    }
    return new View(SafeDK.getInstance().getApplicationContext());
  }

  /**
   * Same castView pattern as the EditText wrapper, but the fallback is cast to ImageView for
   * mSearchButton.
   */
  public static Object safedk_Utils_castView_db65e0aabd523d1b723f7188b15d8e54(View view, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (DexBridge.isSDKEnabled("butterknife")) {
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
      Object castView = Utils.castView(view, id, who, cls);
      instance.stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
      return castView;
    }
    return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
  }
}
