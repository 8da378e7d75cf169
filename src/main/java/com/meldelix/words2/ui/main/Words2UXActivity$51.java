/*
 * Collects opponent ids off the main thread, then asks the user center to load those users and
 * hands the result to Words2UXActivity$51$1.
 */
package com.meldelix.words2.ui.main;

import android.os.AsyncTask;

import com.meldelix.words2.Words2Application;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class Words2UXActivity$51 extends AsyncTask<Void, List<Long>, List<Long>> {
  final Words2UXActivity activity;
  
  Words2UXActivity$51(Words2UXActivity activity) {
    this.activity = activity;
  }
  
  @Override
  protected final List<Long> doInBackground(Void... params) {
    // The set removes duplicates: recent {1, 2} and active {2, 3} give the three ids 1, 2 and 3,
    // in no guaranteed order, because a HashSet keeps none.
    Set<Long> opponentIds = new HashSet<>();
    opponentIds.addAll(Words2Application.getInstance().getUserCenter().getRecentOpponents());
    opponentIds.addAll(Words2Application.getInstance().getUserCenter().getActiveOpponents());
    return new ArrayList<>(opponentIds);
  }
  
  @Override
  protected final void onPostExecute(List<Long> opponentIds) {
    // Runs on the main thread after doInBackground. An empty list skips the user request, so in
    // that case no badge refresh follows.
    if (opponentIds != null && !opponentIds.isEmpty())
      Words2Application.getInstance().getUserCenter().getGWFUsers(opponentIds, new Words2UXActivity$51$1(this)); 
  }
}
