/*
 * Assigns the four view fields of a TutorialFragment by looking each one up by id in the inflated
 * view tree, and sets them back to null in unbind. The target reference doubles as the one-shot
 * state of this binding object.
 */
package com.meldelix.words2.ui.tutorial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class TutorialFragment_ViewBinding<T extends TutorialFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TutorialFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has a different type. The
    // quoted field name goes into that failure message.
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.layout_tutorial, "field 'mContainer'", ViewGroup.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.tutorial_header_text, "field 'mTitleTextView'", TextView.class);
    target.mContentImageView = Utils.findRequiredViewAsType(source, R.id.tutorial_image, "field 'mContentImageView'", ImageView.class);
    target.mDescriptiveTextView = Utils.findRequiredViewAsType(source, R.id.tutorial_content_text, "field 'mDescriptiveTextView'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first call sets target to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mContainer = null;
    target.mTitleTextView = null;
    target.mContentImageView = null;
    target.mDescriptiveTextView = null;

    this.target = null;
  }
}
