package com.meldelix.wwf3.dailyloginbonus.domain;

import com.meldelix.wwf3.dailyloginbonus.data.DailyLoginBonusRepository;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The user's daily login bonus progress, kept by the repository.
 */
@Singleton
public class DailyLoginBonusManager {
    private final DailyLoginBonusRepository repository;

    @Inject
    public DailyLoginBonusManager(DailyLoginBonusRepository repository) {
        this.repository = repository;
    }

    /** Debug menu: back to before the first day of the current calendar, with no collection time. */
    public void debugResetActiveDay() {
        DailyLoginBonusProgressData progressData = this.repository.getProgressData();
        this.repository.setProgressData(DailyLoginBonusProgressData.builder()
                .calendarId(progressData.calendarId())
                .day(0)
                .timestamp(0L)
                .build());
    }
}
