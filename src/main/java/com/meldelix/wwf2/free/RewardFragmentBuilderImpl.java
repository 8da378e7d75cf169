/*
 * Builder with chained setters for a fragment and its FragmentData, plus an immutable Value that
 * holds both. build accepts null for either property, and Value's equals and hashCode treat null
 * as an ordinary value, so two values built with nothing set compare equal.
 */
package com.meldelix.wwf2.free;

import android.support.v4.app.Fragment;
import com.meldelix.wwf3.mysterybox.ui.RewardFragment;
import com.meldelix.wwf3.mysterybox.ui.RewardFragment$Builder;
import com.meldelix.wwf3.mysterybox.ui.RewardFragment$FragmentData;

/**
 * Value and builder implementation of RewardFragment, in the form AutoValue generates.
 */
public final class RewardFragmentBuilderImpl extends RewardFragment$Builder {
  private Fragment fragment;
  private RewardFragment$FragmentData fragmentData;

  public RewardFragmentBuilderImpl() {
  }

  @Override
  public RewardFragment$Builder fragment(Fragment fragment) {
    this.fragment = fragment;
    return this;
  }

  @Override
  public RewardFragment$Builder fragmentData(RewardFragment$FragmentData fragmentData) {
    this.fragmentData = fragmentData;
    return this;
  }

  @Override
  public RewardFragment build() {
    // No required-property check: either field may still be null when the Value is made.
    return new Value(fragment, fragmentData);
  }

  static final class Value extends RewardFragment {
    private final Fragment fragment;
    private final RewardFragment$FragmentData fragmentData;

    Value(Fragment fragment, RewardFragment$FragmentData fragmentData) {
      this.fragment = fragment;
      this.fragmentData = fragmentData;
    }

    @Override
    public Fragment fragment() {
      return fragment;
    }

    @Override
    public RewardFragment$FragmentData fragmentData() {
      return fragmentData;
    }

    @Override
    public String toString() {
      return "RewardFragment{" + "fragment=" + fragment + ", " + "fragmentData=" + fragmentData + "}";
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Any RewardFragment is compared through its accessors, so equality holds across
      // implementations.
      if (!(o instanceof RewardFragment)) {
        return false;
      }
      RewardFragment that = (RewardFragment) o;
      // Null-aware comparison per field: null equals only null, and otherwise the field's own
      // equals decides.
      return 
  (fragment == null ? that.fragment() == null : fragment.equals(that.fragment()))        && (fragmentData == null ? that.fragmentData() == null : fragmentData.equals(that.fragmentData()));
    }

    @Override
    public int hashCode() {
      // Starts at 1 and, for each field, multiplies by 1000003 and then XORs in the field's hash,
      // using 0 for null. With both fields null, the steps give 1000003, then 1000003 * 1000003 =
      // 1000006000009, which wraps in int to -721379959.
      int h = 1;
      h *= 1000003;
      h ^= (fragment == null) ? 0 : fragment.hashCode();
      h *= 1000003;
      h ^= (fragmentData == null) ? 0 : fragmentData.hashCode();
      return h;
    }
  }
}
