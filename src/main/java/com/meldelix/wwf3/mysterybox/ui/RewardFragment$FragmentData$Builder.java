/*
 * Abstract builder for RewardFragment$FragmentData, taking the list of mystery box reward view
 * models and a special reward view model before build produces the data.
 */
package com.meldelix.wwf3.mysterybox.ui;

import com.meldelix.wwf3.mysterybox.MysteryBoxRewardViewModel;
import java.util.List;

public abstract class RewardFragment$FragmentData$Builder {
    public abstract RewardFragment$FragmentData$Builder mysteryBoxRewardViewModelList(List<MysteryBoxRewardViewModel> list);

    public abstract RewardFragment$FragmentData$Builder specialRewardViewModel(SpecialRewardViewModel specialRewardViewModel);

    public abstract RewardFragment$FragmentData build();
}
