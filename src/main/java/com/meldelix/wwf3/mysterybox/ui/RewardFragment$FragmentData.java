/*
 * Abstract value type pairing a list of mystery box reward view models with a special reward view
 * model; builder returns a new RewardFragmentDataBuilderImpl.
 */
package com.meldelix.wwf3.mysterybox.ui;

import com.meldelix.wwf3.mysterybox.MysteryBoxRewardViewModel;
import com.meldelix.wwf2.free.RewardFragmentDataBuilderImpl;

import java.util.List;

public abstract class RewardFragment$FragmentData {
        public abstract List<MysteryBoxRewardViewModel> mysteryBoxRewardViewModelList();

        public abstract SpecialRewardViewModel specialRewardViewModel();

        public static RewardFragment$FragmentData$Builder builder() {
            return new RewardFragmentDataBuilderImpl();
        }
    }
