/*
 * Hosts the dictionary screen. onCreate injects the application object, inflates the container
 * layout, and looks up the W3DictionaryFragment already in the fragment container. It then reports
 * the dictionary as opened and sets up a banner ad only when the application says ads should show.
 * A word picked on the word-history screen comes back through onActivityResult and goes to that
 * fragment's setWord, and onDestroy reports the dictionary as dismissed.
 */
package com.meldelix.wwf3.ui.main.dictionary.W3Dictionary;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.jni.Words2Callbacks;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.common.Words2UXBaseFragment;
import com.meldelix.words3.R;
import com.meldelix.wwf3.W3ComponentProvider;

import javax.inject.Inject;

public class W3DictionaryActivity extends Words2UXBaseActivity {
    @Inject
    Words2Application mApplication;

    private W3DictionaryFragment mDictionaryFragment;
    private String mMainWord;
    private String mWordHistory;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before mApplication is read by the ad check at the end of this
        // method.
        W3ComponentProvider.get().inject(this);
        setContentView(R.layout.dictionary_main_container);
        Intent intent = getIntent();
        mMainWord = intent.getStringExtra("DICTIONARY_MAIN_WORD");
        mWordHistory = intent.getStringExtra("DICTIONARY_WORD_HISTORY");
        // The fragment is looked up by the container id rather than created here; newFragment
        // below returns null.
        mDictionaryFragment = (W3DictionaryFragment) getSupportFragmentManager().findFragmentById(getFragmentContainerId());
        Words2Callbacks.onDictionaryOpened();

        if (mApplication.shouldShowAds()) {
            firstTimeSetupBannerAdViews();
        }
    }

    @Override
    public void onDestroy() {
        Words2Callbacks.onDictionaryDismissed();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Only result code 2 is handled; a missing intent or an empty "WORD_HISTORY_WORD" extra
        // leaves the current word untouched.
        if (resultCode == 2) {
            if (data == null) return;
            String word = data.getStringExtra("WORD_HISTORY_WORD");
            if (!TextUtils.isEmpty(word)) {
                mDictionaryFragment.setWord(word);
            }
        }
    }

    @Override
    public Words2UXBaseFragment newFragment() {
        return null;
    }

    @Override
    public String getAdZTrackPhylum() {
        return "dictionary";
    }

    protected void firstTimeSetupBannerAdViews() {
        setupBannerAdViews((ViewGroup) findViewById(R.id.ad_container),
                mApplication.getMobileAdsBannerAdSlotName(), false);
    }

    @Override
    public void onBannerAdViewsHidden(boolean keepAdViews) {
        if (mBannerView != null) {
            mBannerView.onViewHidden();
            // banner view is hidden again, so lets get rid of the ad views
            if (!keepAdViews && mAdContainerParent != null && mAdContainer != null) {
                if (mAdContainer.getParent() == mAdContainerParent) {
                    mAdContainerParent.removeView(mAdContainer);
                }
            }
        }
    }
}
