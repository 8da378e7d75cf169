/*
 * Looks up the mini store dialog's views by id, stores them in the target's fields and attaches
 * click listeners; unbind undoes all of it. The title, grid and negative button must exist. The
 * description and info button may be missing, which leaves a null field or no listener.
 */
package com.meldelix.words2.store.ministore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.words2.common.recyclerview.AutofitGridRecyclerView;
import com.meldelix.words2.common.widget.Title;
import com.meldelix.wwf2.free.R;

public class MiniStoreDialogView_ViewBinding<T extends MiniStoreDialogView>
    implements Unbinder {
  protected T target;
  private View negativeButton;
  private View infoView;

  @UiThread
  public MiniStoreDialogView_ViewBinding(final T target, View source) {
    this.target = target;

    // Required lookups throw if the id is missing or the view has the wrong type.
    target.mTitle = Utils
        .findRequiredViewAsType(source, R.id.ministore_title, "field 'mTitle'", Title.class);
    target.mDescription = Utils.
        findOptionalViewAsType(source, R.id.ministore_description, "field 'mDescription'", TextView.class);
    target.mRecyclerView = Utils.
        findRequiredViewAsType(source, R.id.ministore_recyclerview, "field 'mRecyclerView'", AutofitGridRecyclerView.class);

    View view = Utils.
        findRequiredView(source, R.id.ministore_button, "method 'onNegativeButtonPressed'");
    negativeButton = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables, so a quick double
    // tap cancels only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onNegativeButtonPressed();
      }
    });
    // Plain findViewById is used, so a layout without the info button is accepted.
    infoView = source.findViewById(R.id.ministore_info);

    if (infoView != null) {
      infoView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onInfoPressed();
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind is rejected.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.mTitle = null;
    target.mDescription = null;
    target.mRecyclerView = null;
    negativeButton.setOnClickListener(null);
    negativeButton = null;

    if (infoView != null) {
      infoView.setOnClickListener(null);
      infoView = null;
    }

    // Clearing target marks the binding as released.
    this.target = null;
  }
}
