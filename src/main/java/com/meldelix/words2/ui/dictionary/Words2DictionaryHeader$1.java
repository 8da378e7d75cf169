/*
 * Global-layout callback that, on every layout pass, sets the given header's height to the status
 * bar height plus the action bar height.
 */
package com.meldelix.words2.ui.dictionary;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.meldelix.words2.common.Words2UXMetrics;

final class Words2DictionaryHeader$1 implements ViewTreeObserver.OnGlobalLayoutListener {
    final Words2DictionaryHeader header;

    Words2DictionaryHeader$1(Words2DictionaryHeader header) {
        this.header = header;
    }

    @Override
    public final void onGlobalLayout(){
        ViewGroup.LayoutParams myLayoutParams = this.header.getLayoutParams();
        myLayoutParams.height = Words2UXMetrics.statusBarHeight + Words2UXMetrics.actionBarHeight;
        this.header.setLayoutParams(myLayoutParams);
    }
}
