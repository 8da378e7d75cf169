/*
 * Shows a dictionary preview card for one word: a word tile image, a pronunciation line,
 * definition text, and share and audio buttons, all driven by an injected presenter. onCreateView
 * binds the views, injects the presenter and registers a one-shot pre-draw listener. setWord then
 * loads the tile and hands the word to the presenter, which calls back through the view interface
 * to fill in or clear the definition. The pre-draw listener measures the full definition and, when
 * it is taller than the collapsed height, clips it and shows the footer; a global-layout listener
 * then grows the clip to end on a whole line. expandDefinition animates between that clipped
 * height and the measured full height.
 */
package com.meldelix.wwf3.ui.main.dictionary.dictionarypreview;

import android.os.Bundle;
import android.text.Layout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.datamodel.DictionaryDefinitions;
import com.meldelix.words2.presenter.MvpFragment;
import com.meldelix.words2.socialsharing.SharingUtils;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.common.widget.Words2ProgressView;
import com.meldelix.words3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.ui.main.dictionary.W3Dictionary.W3DictionaryFragment;
import com.meldelix.wwf3.ui.main.dictionary.celldata.DictionaryDataCard;

public class W3DictionaryPreviewFragment extends MvpFragment<W3DictionaryPreviewPresenter> implements W3DictionaryPreviewView {
  private View rootView;
  /**
   * Last word passed to setWord; it is compared so the tile reloads only on a change, and onResume
   * checks it to retry a load.
   */
  private String word;
  /**
   * Set by setCallback and passed to the presenter only when definition data arrives as a string.
   */
  AppModelCallback<DictionaryDefinitions> dictionaryCallback;
  /**
   * Unconstrained height of the full definition, recorded by the pre-draw listener and used as the
   * expanded end of the expand and collapse animations.
   */
  protected int measuredHeight;

  @BindView(R.id.dictionary_preview_audio)
  ImageView mAudioButton;
  @BindView(R.id.dictionary_footer)
  ViewGroup mDictionaryFooter;

  @BindView(R.id.divider_line_dictionary_preview)
  View mDividerLine;
  @BindView(R.id.dictionary_preview_full_definition)
  TextView mFullDefinitionTextView;
  @BindView(R.id.dictionary_expand_definition)
  ImageView mImageViewExpand;
  @BindView(R.id.dictionary_preview_definition)
  TextView mPreviewDefinitionTextView;
  @BindView(R.id.dictionary_preview_share)
  ImageView mShareButton;

  @BindView(R.id.dictionary_preview_loading)
  Words2ProgressView mSpinner;

  @BindView(R.id.dictionary_preview_text_pronunciation)
  TextView mTextPronunciationTextView;
  @BindView(R.id.dictionary_preview_tile_word)
  ImageView mTileWordImageview;

  /**
   * Collapsed definition height; starts at the default, may be raised by the global-layout
   * listener so it ends on a whole line, and is reset in loadWordTile.
   */
  int currentDefinitionHeight = Words2UXMetrics.dictionaryPreviewDefinitionHeight;
  /**
   * Baseline collapsed height that loadWordTile restores; setDefinitionSize replaces it together
   * with currentDefinitionHeight.
   */
  private int defaultDefinitionHeight = Words2UXMetrics.dictionaryPreviewDefinitionHeight;

  private W3DictionaryPreviewFragmentDxComponent dxComponent;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Views are bound before the module is built around this fragment, and injection runs before
    // mPresenter is used further down.
    rootView = inflater.inflate(R.layout.dictionary_preview, container, false);
    ButterKnife.bind(this, rootView);
    dxComponent = W3ComponentProvider.get().W3DictionaryPreviewFragmentDxComponent(
        new W3DictionaryPreviewFragmentDxModule(this));
    dxComponent.inject(this);
    getActivity().setFinishOnTouchOutside(true);
    // The spinner shows until a definition arrives; share and audio are INVISIBLE rather than
    // GONE, so their space is kept until onDictionaryRequestWithDefinition or setNoDefinitionData
    // changes them.
    mSpinner.setVisibility(View.VISIBLE);
    mShareButton.setVisibility(View.INVISIBLE);
    mAudioButton.setVisibility(View.INVISIBLE);
    // getStringExtra yields null when the intent has no such extra, so the presenter may receive a
    // null history.
    String wordHistory = getActivity().getIntent().getStringExtra("DICTIONARY_WORD_HISTORY");
    if (mPresenter != null) {
      mPresenter.setWordHistory(wordHistory);
    }
    setupDefinitionContainerHeightObserver();
    return rootView;
  }

  @OnClick(R.id.dictionary_preview_share)
  void onShareButtonClicked() {
    mPresenter.onShareButtonClicked();
  }

  @OnClick(R.id.dictionary_preview_audio)
  void onAudioButtonClicked() {
    mPresenter.onAudioButtonClicked();
  }

  @OnClick(R.id.dictionary_preview_full_definition)
  void onFullDefinitionClicked() {
    mPresenter.onFullDefinitionClicked();
  }

  @OnClick(R.id.dictionary_expand_definition)
  void onExpandButtonClicked() {
    mPresenter.onExpandButtonClicked();
  }

  @OnClick(R.id.dictionary_footer)
  void onFooterClicked() {
    // The footer forwards to whichever control is showing. The full-definition link wins when both
    // are visible, and a tap does nothing when neither is.
    if (mFullDefinitionTextView.getVisibility() == View.VISIBLE) {
      mPresenter.onFullDefinitionClicked();
    } else if (mImageViewExpand.getVisibility() == View.VISIBLE) {
      mPresenter.onExpandButtonClicked();
    }
  }

  public void setCallback(AppModelCallback<DictionaryDefinitions> callback) {
    dictionaryCallback = callback;
  }

  public void setWord(String word) {
    // TextUtils.equals treats two nulls as equal, so repeating the same word or null does no work.
    // A new null or empty word is stored, but loadWordTile then skips it.
    if (!TextUtils.equals(this.word, word)) {
      this.word = word;
      loadWordTile();
    }
  }

  public void setFromFTUE(boolean fromFTUE) {
    if (mPresenter != null) {
      mPresenter.setFromFTUE(fromFTUE);
    }
  }

  public void setFromPreview(boolean fromPreview) {
    if (mPresenter != null) {
      mPresenter.setFromPreview(fromPreview);
    }
  }

  @Override
  public void setDefinitionSize(int definitionSize) {
    this.currentDefinitionHeight = definitionSize;
    this.defaultDefinitionHeight = definitionSize;
  }

  protected String getWord() {
    return mPresenter != null ? mPresenter.getWord() : null;
  }

  @Override
  public void onEnterFragment() {
    super.onEnterFragment();
  }

  @Override
  public void setDictionaryData(String data) {
    if (mPresenter != null) {
      mPresenter.setDictionaryData(data, dictionaryCallback);
    }
  }

  @Override
  public void setDictionaryData(DictionaryDefinitions data) {
    if (mPresenter != null) {
      mPresenter.setDictionaryData(data);
    }
  }

  @Override
  public DictionaryDataCard getDictionaryDataCard() {
    return mPresenter != null ? mPresenter.getDictionaryDataCard() : null;
  }

  @Override
  public void onShareClicked() {

    // The share text is the string resource filled with the presenter's word and the configured
    // share URL; the word is passed again as the shared item.
    String bodyMessageWithAppUrl =
        getString(R.string.social_share_dictionary, mPresenter.getDictionaryWord(),
            Words2Config.getSocialShareUrl());
    SharingUtils.showSocialShareChooser(getActivity(), bodyMessageWithAppUrl, rootView,
        "dictionary", mPresenter.getDictionaryWord(), null, null);
  }

  /**
   * True shows the full-definition link and hides the expand arrow. False reflows the card
   * instead: the casts require the tile and share button to sit in a RelativeLayout and the
   * definition and spinner in a FrameLayout, or they throw ClassCastException. The max line count
   * is lifted, so only the height clip limits the text.
   */
  public void setIfFromPreview(boolean ifFromPreview) {
    if (ifFromPreview) {
      mFullDefinitionTextView.setVisibility(View.VISIBLE);
      mImageViewExpand.setVisibility(View.GONE);
    } else {
      RelativeLayout.LayoutParams tileWordImageviewParams =
          (RelativeLayout.LayoutParams) mTileWordImageview.getLayoutParams();
      tileWordImageviewParams.setMargins(Words2UXMetrics.dictionarySideMargin, Words2UXMetrics.r, 0, 0);
      mTileWordImageview.setLayoutParams(tileWordImageviewParams);

      RelativeLayout.LayoutParams shareButtonParams =
          (RelativeLayout.LayoutParams) mShareButton.getLayoutParams();
      shareButtonParams.setMarginEnd(Words2UXMetrics.dictionarySideMargin);
      mShareButton.setLayoutParams(shareButtonParams);

      FrameLayout.LayoutParams definitionParams =
          (FrameLayout.LayoutParams) mPreviewDefinitionTextView.getLayoutParams();
      definitionParams.setMargins(0, Words2UXMetrics.r, 0, Words2UXMetrics.r);
      mPreviewDefinitionTextView.setLayoutParams(definitionParams);

      FrameLayout.LayoutParams spinnerParams =
          (FrameLayout.LayoutParams) mSpinner.getLayoutParams();
      spinnerParams.setMargins(0, Words2UXMetrics.r, 0, Words2UXMetrics.r);
      mSpinner.setLayoutParams(spinnerParams);

      mPreviewDefinitionTextView.setMaxLines(Integer.MAX_VALUE);
      mFullDefinitionTextView.setVisibility(View.GONE);
      mImageViewExpand.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Runs once per setupDefinitionContainerHeightObserver call: it removes itself first, so later
   * frames are not measured again.
   */
  private final ViewTreeObserver.OnPreDrawListener preDrawListener =
      new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public boolean onPreDraw() {
          final ViewTreeObserver observer = mPreviewDefinitionTextView.getViewTreeObserver();
          observer.removeOnPreDrawListener(this);

          // EXACTLY at the current width with an UNSPECIFIED height makes measure report the full
          // text height, whatever the current height layout param is.
          int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(
              mPreviewDefinitionTextView.getWidth(), View.MeasureSpec.EXACTLY);
          int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

          mPreviewDefinitionTextView.measure(widthMeasureSpec, heightMeasureSpec);
          measuredHeight = mPreviewDefinitionTextView.getMeasuredHeight();

          // Text is clipped and the footer shown only when it exceeds the collapsed height by more
          // than Words2UXMetrics.G. For example, with a collapsed height of 200, a measured 260
          // and a G below 60, the view is clipped to 200. The global-layout listener is removed
          // before it is added, so it is never registered twice.
          if (measuredHeight > currentDefinitionHeight + Words2UXMetrics.G) {
            mDictionaryFooter.setVisibility(View.VISIBLE);
            mPreviewDefinitionTextView.getLayoutParams().height = currentDefinitionHeight;
            observer.removeOnGlobalLayoutListener(globalLayoutListener);
            observer.addOnGlobalLayoutListener(globalLayoutListener);
          } else {
            // When the text fits and the expand arrow is in use, the footer is hidden and the view
            // wraps its content. With the full-definition link showing, the height and footer are
            // left as they are.
            if (mImageViewExpand.getVisibility() == View.VISIBLE) {
              mDictionaryFooter.setVisibility(View.GONE);
              mPreviewDefinitionTextView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
          }
          mPreviewDefinitionTextView.requestLayout();
          // Returning false cancels this frame's draw, so the text is not drawn at its old height;
          // the requestLayout above schedules the next pass.
          return false;
        }
      };

  final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener =
      new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
          // getLayout is null until the text has been laid out; the listener then stays registered
          // and tries again on the next layout.
          Layout layout = mPreviewDefinitionTextView.getLayout();
          if (layout != null) {
            mPreviewDefinitionTextView.getViewTreeObserver()
                .removeOnGlobalLayoutListener(globalLayoutListener);
            final int textViewHeight = mPreviewDefinitionTextView.getHeight();
            final int lineNum = layout.getLineForVertical(textViewHeight);
            final int lineHeight = layout.getLineBottom(lineNum);

            // Grow the collapsed height so the last visible line is not cut off.
            if (textViewHeight > 0 && textViewHeight < lineHeight) {
              currentDefinitionHeight = lineHeight;
              mPreviewDefinitionTextView.getLayoutParams().height = currentDefinitionHeight;
              mPreviewDefinitionTextView.requestLayout();
            }
          }
        }
      };

  @Override
  public void setupDefinitionContainerHeightObserver() {
    ViewTreeObserver observer = mPreviewDefinitionTextView.getViewTreeObserver();
    if (observer.isAlive()) {
      observer.removeOnPreDrawListener(preDrawListener);
      observer.addOnPreDrawListener(preDrawListener);
    }
  }

  @Override
  public void setNoDefinitionData() {
    mSpinner.setVisibility(View.GONE);
    mTextPronunciationTextView.setVisibility(View.GONE);
    mDictionaryFooter.setVisibility(View.GONE);
    mShareButton.setVisibility(View.GONE);
    mAudioButton.setVisibility(View.GONE);
    mPreviewDefinitionTextView.setText(
        getString(R.string.dictionary_no_definition, mPresenter.getWord()));

    // The definition takes over the footer's space. getHeight still returns the footer's last
    // laid-out height, because hiding it only takes effect on the next layout pass.
    mPreviewDefinitionTextView.getLayoutParams().height =
        currentDefinitionHeight + mDictionaryFooter.getHeight();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Reload when a word was set but the presenter has none.
    if (word != null && mPresenter != null && mPresenter.getWord() == null) {
      loadWordTile();
    }
  }

  /**
   * Skips null or empty words and a missing presenter; onResume retries when the presenter reports
   * no word. The collapsed height is reset because the global-layout listener may have grown it
   * for a previous word.
   */
  private void loadWordTile() {
    if (word != null && mPresenter != null && !TextUtils.isEmpty(word)) {
      currentDefinitionHeight = defaultDefinitionHeight;
      Words2Application.getInstance()
          .getImageLoader()
          .displayWordBitmap(mTileWordImageview, word, 0, 1.0f, 1, new Runnable() {
            @Override
            public void run() {
              mTileWordImageview.setVisibility(View.VISIBLE);
            }
          });
      mPresenter.setDictionaryWord(word);
    }
  }

  @Override
  public void onDictionaryRequestWithDefinition() {
    mSpinner.setVisibility(View.GONE);
    mShareButton.setVisibility(View.VISIBLE);
    // Without audio the button is INVISIBLE, not GONE, so the row keeps its spacing.
    mAudioButton.setVisibility(mPresenter.hasAudio() ? View.VISIBLE : View.INVISIBLE);
    mTextPronunciationTextView.setVisibility(View.VISIBLE);

    // Displayed as the entry followed by the IPA in spaced square brackets.
    mTextPronunciationTextView.setText(mPresenter.getEntryRich() + " [ " + mPresenter.getPronunciationIpa() + " ]");

    mPreviewDefinitionTextView.setText(mPresenter.formatDefinition(mPresenter.getPartsOfSpeech(), mPresenter.getEtymology()));
  }

  @Override
  public void expandDefinition() {
    // WRAP_CONTENT marks the definition as expanded, so this branch collapses it. The height runs
    // from measuredHeight at time 0 down to currentDefinitionHeight at time 1, for example from
    // 260 through 230 at the halfway point to 200. The arrow rotates back from -180 to 0 degrees
    // about its centre.
    if (mPreviewDefinitionTextView.getLayoutParams().height
        == ViewGroup.LayoutParams.WRAP_CONTENT) {
      Animation animation = new Animation() {
        @Override
        protected void applyTransformation(float interpolatedTime, Transformation transformation) {
          ViewGroup.LayoutParams params = mPreviewDefinitionTextView.getLayoutParams();
          params.height = (int) (currentDefinitionHeight + (measuredHeight - currentDefinitionHeight)
              * (1 - interpolatedTime));
          // At the end the height is pinned to the exact collapsed value instead of the truncated
          // interpolation.
          if (interpolatedTime >= 1) {
            mPreviewDefinitionTextView.getLayoutParams().height = currentDefinitionHeight;
          }
          mPreviewDefinitionTextView.setLayoutParams(params);
        }
      };
      animation.setFillAfter(true);
      animation.setDuration(300);
      mPreviewDefinitionTextView.startAnimation(animation);
      RotateAnimation rotateAnimation =
          new RotateAnimation(-180.0f, 0.0f, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
              RotateAnimation.RELATIVE_TO_SELF, 0.5f);
      rotateAnimation.setDuration(300);
      // fillAfter holds the arrow at its end angle, which is the angle the opposite branch starts
      // from on the next call.
      rotateAnimation.setFillAfter(true);
      mImageViewExpand.startAnimation(rotateAnimation);
    } else {
      // Expanding: the height rises from the collapsed value to measuredHeight, then switches to
      // WRAP_CONTENT at the end, which marks the card as expanded for the next call.
      Animation animation = new Animation() {
        @Override
        protected void applyTransformation(float interpolatedTime, Transformation transformation) {
          ViewGroup.LayoutParams params = mPreviewDefinitionTextView.getLayoutParams();
          params.height = (int) (currentDefinitionHeight + (measuredHeight - currentDefinitionHeight)
              * interpolatedTime);
          if (interpolatedTime >= 1) {
            mPreviewDefinitionTextView.getLayoutParams().height =
                ViewGroup.LayoutParams.WRAP_CONTENT;
          }
          mPreviewDefinitionTextView.setLayoutParams(params);
        }
      };
      animation.setFillAfter(true);
      animation.setDuration(300);
      mPreviewDefinitionTextView.startAnimation(animation);
      RotateAnimation rotateAnimation =
          new RotateAnimation(0.0f, -180.0f, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
              RotateAnimation.RELATIVE_TO_SELF, 0.5f);
      rotateAnimation.setDuration(300);
      rotateAnimation.setFillAfter(true);
      mImageViewExpand.startAnimation(rotateAnimation);
    }
    mPreviewDefinitionTextView.requestLayout();
  }

  @Override
  public void onFullDefinitionFragmentClicked() {
    W3DictionaryFragment w3DictionaryFragment = new W3DictionaryFragment();
    // Puts a new full dictionary screen into the container whose id matches this root view; commit
    // schedules the transaction instead of running it at once.
    getFragmentManager().beginTransaction().replace(rootView.getId(), w3DictionaryFragment).commit();
  }
}
