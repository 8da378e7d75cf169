/*
 * Collects a list of mystery box reward view models and a special reward view model, then freezes
 * them into an immutable Value with null-tolerant equals and hashCode. Setters chain by returning
 * the builder. build never checks for missing properties, so an unset list or model stays null in
 * the Value.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wwf3.mysterybox.MysteryBoxRewardViewModel;
import com.meldelix.wwf3.mysterybox.ui.RewardFragment$FragmentData;
import com.meldelix.wwf3.mysterybox.ui.RewardFragment$FragmentData$Builder;
import com.meldelix.wwf3.mysterybox.ui.SpecialRewardViewModel;
import java.util.List;

/**
 * Value and builder implementation of RewardFragment$FragmentData, in the form AutoValue generates.
 */
public final class RewardFragmentDataBuilderImpl extends RewardFragment$FragmentData$Builder {
  /**
   * The list is kept by reference, and Value shares the same object. Changes the caller makes to
   * the list after build show through the accessor and alter equals and hashCode.
   */
  private List<MysteryBoxRewardViewModel> mysteryBoxRewardViewModelList;
  private SpecialRewardViewModel specialRewardViewModel;

  public RewardFragmentDataBuilderImpl() {
  }

  @Override
  public RewardFragment$FragmentData$Builder mysteryBoxRewardViewModelList(List<MysteryBoxRewardViewModel> mysteryBoxRewardViewModelList) {
    this.mysteryBoxRewardViewModelList = mysteryBoxRewardViewModelList;
    return this;
  }

  @Override
  public RewardFragment$FragmentData$Builder specialRewardViewModel(SpecialRewardViewModel specialRewardViewModel) {
    this.specialRewardViewModel = specialRewardViewModel;
    return this;
  }

  @Override
  public RewardFragment$FragmentData build() {
    // A builder can be reused; each build creates a new Value from the fields as they are now.
    return new Value(mysteryBoxRewardViewModelList, specialRewardViewModel);
  }

  static final class Value extends RewardFragment$FragmentData {
    private final List<MysteryBoxRewardViewModel> mysteryBoxRewardViewModelList;
    private final SpecialRewardViewModel specialRewardViewModel;

    Value(List<MysteryBoxRewardViewModel> mysteryBoxRewardViewModelList, SpecialRewardViewModel specialRewardViewModel) {
      this.mysteryBoxRewardViewModelList = mysteryBoxRewardViewModelList;
      this.specialRewardViewModel = specialRewardViewModel;
    }

    @Override
    public List<MysteryBoxRewardViewModel> mysteryBoxRewardViewModelList() {
      // Returns the held list itself, which may be null.
      return mysteryBoxRewardViewModelList;
    }

    @Override
    public SpecialRewardViewModel specialRewardViewModel() {
      return specialRewardViewModel;
    }

    @Override
    public String toString() {
      // A null list or model prints as "null".
      return "RewardFragment$FragmentData{" + "mysteryBoxRewardViewModelList=" + mysteryBoxRewardViewModelList + ", " + "specialRewardViewModel=" + specialRewardViewModel + "}";
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Accepts any FragmentData implementation and compares through its accessors.
      if (!(o instanceof RewardFragment$FragmentData)) {
        return false;
      }
      RewardFragment$FragmentData that = (RewardFragment$FragmentData) o;
      // List.equals compares element by element in order, so two distinct lists with equal items
      // in the same order match.
      return 
  (mysteryBoxRewardViewModelList == null ? that.mysteryBoxRewardViewModelList() == null : mysteryBoxRewardViewModelList.equals(that.mysteryBoxRewardViewModelList()))        && (specialRewardViewModel == null ? that.specialRewardViewModel() == null : specialRewardViewModel.equals(that.specialRewardViewModel()));
    }

    @Override
    public int hashCode() {
      // Multiplies by 1000003 and XORs in each field's hash, using 0 for null. With both fields
      // null, this gives 1000003 * 1000003, which wraps in int to -721379959.
      int h = 1;
      h *= 1000003;
      h ^= (mysteryBoxRewardViewModelList == null) ? 0 : mysteryBoxRewardViewModelList.hashCode();
      h *= 1000003;
      h ^= (specialRewardViewModel == null) ? 0 : specialRewardViewModel.hashCode();
      return h;
    }
  }
}
