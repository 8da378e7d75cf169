/*
 * onCreateView inflates the layout, builds a friends-list component around a module that wraps
 * this fragment, and injects the adapter. It then attaches that adapter to a vertical list.
 * Injection must run before setAdapter, or the list would get a null adapter.
 */
package com.meldelix.words2.ui.friendslist;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.ui.common.Words2UXBaseFragment;
import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * The words2 friends list screen: the friends list shown in the fragment's list view, from the
 * adapter the friends-list graph supplies.
 */
public class W2FriendsListFragment extends Words2UXBaseFragment implements FriendsListView {
    /**
     * Filled by inject() in onCreateView and null before that.
     */
    @Inject @Named("friend_adapter") RecyclerViewAdapter mFriendsAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_friends_list, container, false);
        // A new component is built on each view creation, so a recreated view is injected again.
        W2ComponentProvider.get().newFriendsListDxComponent(new FriendsListDxModule(this)).inject(this);

        RecyclerView friendsRecyclerView = (RecyclerView) view.findViewById(R.id.friends_list_recycler);
        friendsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        friendsRecyclerView.setAdapter(mFriendsAdapter);
        return view;
    }
}
