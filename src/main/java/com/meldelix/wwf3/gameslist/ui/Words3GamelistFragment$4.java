/*
 * Runnable that, when run, calls the fragment's access$5000 with the position it captured when it
 * was constructed.
 */
package com.meldelix.wwf3.gameslist.ui;

class Words3GamelistFragment$4 implements Runnable {
    final int position;
    final Words3GamelistFragment fragment;

    Words3GamelistFragment$4(Words3GamelistFragment words3GamelistFragment, int i) {
        this.fragment = words3GamelistFragment;
        this.position = i;
    }

    @Override
    public void run() {
        Words3GamelistFragment.access$5000(this.fragment, this.position);
    }
}
