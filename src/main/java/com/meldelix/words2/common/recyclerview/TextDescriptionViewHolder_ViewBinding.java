/*
 * Binds TextDescriptionViewHolder's description view. The constructor looks up text_description
 * and stores it in the target's field, and unbind clears both that field and the target, so a
 * second unbind throws IllegalStateException. Lookups go through findRequiredViewAsTypeSafely,
 * which logs each call and, when ButterKnife is enabled, times the real lookup with
 * StartTimeStats.
 */
package com.meldelix.words2.common.recyclerview;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.base.uistring.UIStringTextView;
import com.meldelix.wwf2.free.R;

public class TextDescriptionViewHolder_ViewBinding
  implements Unbinder
{
  private TextDescriptionViewHolder target;
  
  public TextDescriptionViewHolder_ViewBinding(TextDescriptionViewHolder target, View source)
  {
    this.target = target;
    
    target.mDescriptionTextView = ((UIStringTextView)findRequiredViewAsTypeSafely(source, R.id.text_description, "field 'mDescriptionTextView'", UIStringTextView.class));
  }
  
  @Override
  public void unbind()
  {
    TextDescriptionViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    
    target.mDescriptionTextView = null;
  }
  
  public static Object findRequiredViewAsTypeSafely(View source, int id, String who, Class cls)
  {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // With the SDK disabled, the lookup is skipped and a DexBridge-generated empty
    // UIStringTextView is returned, whatever cls asks for.
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (UIStringTextView) DexBridge.generateEmptyObject("Lcom/meldelix/words2/base/uistring/UIStringTextView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // Fails if the id is missing or the view has the wrong type; the who text names the field in
    // the error.
    Object view = Utils.findRequiredViewAsType(source, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return view;
  }
}
