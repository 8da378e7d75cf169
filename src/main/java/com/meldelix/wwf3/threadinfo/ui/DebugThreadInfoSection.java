/*
 * Builds a debug-menu section that lists the process's live threads. It takes a snapshot of all
 * threads from Thread.getAllStackTraces() and counts four name categories. It then fills the
 * inherited presenters list with a top spacer, the total and per-category counts, a middle spacer,
 * a header, one row per thread name in sorted order, and a bottom spacer. Each call to
 * setupSectionPresenters takes a fresh snapshot, so the figures reflect the moment of that call.
 */
package com.meldelix.wwf3.threadinfo.ui;

import android.content.Context;

import com.meldelix.wwf3.R;
import com.meldelix.words2.common.recyclerview.SpacerPosition;
import com.meldelix.wwf3.common.recyclerview.W3SpacerPresenter;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuSection;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuTextViewPresenterFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Named;

public class DebugThreadInfoSection extends DebugMenuSection {

  private DebugMenuTextViewPresenterFactory textViewPresenterFactory;
  private Context context;

  @Inject
  DebugThreadInfoSection(DebugMenuTextViewPresenterFactory textViewPresenterFactory, @Named("application_context") Context context) {
    this.textViewPresenterFactory = textViewPresenterFactory;
    this.context = context;
  }

  @Override
  public void setupSectionPresenters() {
    // Get thread info
    Set<Thread> threadSet = Thread.getAllStackTraces().keySet();
    // The total shown below is threadSet.size(), which matches the number of names added, because
    // both come from this one snapshot.
    Thread[] threadArray = threadSet.toArray(new Thread[threadSet.size()]);

    List<String> threadNameList = new ArrayList<>();

    // Get counts
    int wordsCount = 0;
    int poolCount = 0;
    int schedulersIoCount = 0;
    int adWorkerCount = 0;

    for (Thread thread : threadArray) {
      String threadName = thread.getName();
      // The checks are chained with else-if, so each thread counts in at most one category. For
      // example, "pool-words-1" counts as words and not as pool, because the "words-" test runs
      // first. Threads that match no category still appear in the name list.
      if (threadName.contains("words-")) {
        wordsCount++;
      } else if (threadName.contains("RxIoScheduler")) {
        schedulersIoCount++;
      } else if (threadName.startsWith("pool")) {
        poolCount++;
      } else if (threadName.startsWith("AdWorker")) {
        adWorkerCount++;
      }
      threadNameList.add(threadName);
    }

    // A new list is built each time, so counts from an earlier call never carry over.
    presenters = new ArrayList<>();
    presenters.add(new W3SpacerPresenter(SpacerPosition.TOP, false));
    presenters.add(textViewPresenterFactory.create(context.getString(R.string.debug_thread_info_thread_count, threadSet.size())));
    presenters.add(textViewPresenterFactory.create(context.getString(R.string.debug_thread_info_words_count, wordsCount)));
    presenters.add(textViewPresenterFactory.create(context.getString(R.string.debug_thread_info_pool_thread_one_count, poolCount)));
    presenters.add(textViewPresenterFactory.create(context.getString(R.string.debug_thread_info_schedulers_io_thread_count, schedulersIoCount)));
    presenters.add(textViewPresenterFactory.create(context.getString(R.string.debug_thread_info_ad_worker_thread_count, adWorkerCount)));
    presenters.add(new W3SpacerPresenter(SpacerPosition.BETWEEN, false));
    presenters.add(textViewPresenterFactory.create(context.getString(R.string.debug_thread_info_all_thread_names_header)));

    // Natural String order is case-sensitive, so names starting with uppercase letters sort before
    // lowercase ones, and duplicate names each get their own row.
    Collections.sort(threadNameList);
    for (String threadName : threadNameList) {
      presenters.add(textViewPresenterFactory.create(threadName));
    }
    presenters.add(new W3SpacerPresenter(SpacerPosition.BOTTOM, false));
  }

  @Override
  public SectionType getSectionType() {
    return SectionType.THREAD_INFO;
  }

  @Override
  public int getSectionName() {
    return R.string.debug_thread_info_section_name;
  }
}
