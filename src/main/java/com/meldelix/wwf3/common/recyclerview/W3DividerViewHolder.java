/*
 * A list row that only inflates the divider layout; its Void type argument means it carries no
 * data.
 */
package com.meldelix.wwf3.common.recyclerview;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.meldelix.words3.R;

public class W3DividerViewHolder extends W3ViewHolder<Void> {
  public W3DividerViewHolder(@NonNull ViewGroup parent) {
    super(parent, R.layout.w3_divider_view);
  }
}
