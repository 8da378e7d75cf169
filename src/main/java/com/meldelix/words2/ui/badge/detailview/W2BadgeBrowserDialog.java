/*
 * A pop-up dialog that shows a list of badge detail presenters as a horizontally scrolling,
 * snapping list, opened at the selected badge. The constructor registers with the event bus,
 * inflates the layout, binds views, sets up the layout manager and adapter, and then scrolls to
 * the selected entry. Both click handlers and the event handler close through the overridden
 * dismiss, which deregisters from the bus. Going to the background, disconnecting or changing
 * orientation closes the dialog.
 */
package com.meldelix.words2.ui.badge.detailview;

import android.app.Activity;
import android.content.Context;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.ui.dialog.mvp.BaseDialog;
import com.meldelix.words2.common.recyclerview.CustomLinearLayoutManager;
import com.meldelix.words2.ui.discover.SnappingRecyclerView;
import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;
import com.meldelix.words3.R;

import java.util.List;

public class W2BadgeBrowserDialog extends BaseDialog implements EventBus.IEventHandler
{
    @BindView(R.id.dialog_twelve)
    SnappingRecyclerView mRecyclerView;

    private final RecyclerViewAdapter adapter;

    public W2BadgeBrowserDialog(Context context, List<W2BadgeDetailPresenter> presenters, W2BadgeDetailPresenter selectedPresenter)
    {
        super(context, com.meldelix.wwf2.free.R.style.Theme_PopUp);
        if (context instanceof Activity)
        {
            this.setOwnerActivity((Activity) context);
        }
        // Registering here is paired with deregistering in dismiss, so the bus stops holding this
        // dialog once it closes.
        EventBus.getInstance().registerEvent(new Event.Type[]{
            Event.Type.APP_DISCONNECTED, Event.Type.APP_BACKGROUNDED, Event.Type.ORIENTATION_TO_PORTRAIT, Event.Type.ORIENTATION_TO_LANDSCAPE}, this);
        setContentView(com.meldelix.wwf2.free.R.layout.badge_browser_dialog);
        // Binding must follow setContentView, because the views it looks up exist only after the
        // layout is inflated.
        ButterKnife.bind(this);
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(context);
        // 0 = horizontal orientation
        layoutManager.setOrientation(0);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new RecyclerViewAdapter(mViewLifecycleListener);
        // A single badge has nothing to wrap around to, so the list is circular only with two or
        // more presenters.
        adapter.setCircular(presenters.size() > 1);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setScaleSelectedPosition(Words2Application.getInstance().isTablet());
        adapter.setPresenters(presenters);

        if (selectedPresenter != null)
        {
            if (adapter.isCircular())
            {
                // In circular mode, positions are offset from the adapter's middle. If getMiddle
                // returned 500 and the selected presenter were at index 2, the list would open at
                // position 502. The selected presenter is expected to be in presenters, since
                // indexOf gives -1 otherwise.
                mRecyclerView.getLayoutManager().scrollToPosition(adapter.getMiddle() + presenters.indexOf(selectedPresenter));
            }
            else
            {
                mRecyclerView.getLayoutManager().scrollToPosition(presenters.indexOf(selectedPresenter));
            }
        }
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.badge_close)
    @Optional
    void closeDialog()
    {
        dismiss();
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.debug_disable_background_music)
    void tapOutsideProfileCard()
    {
        dismiss();
    }

    @Override
    public void dismiss()
    {
        // Deregistering before the dialog closes stops any later event from calling dismiss again.
        EventBus.getInstance().deregisterHandler(this);
        super.dismiss();
    }

    @Override
    public void onEventDispatched(Event event)
    {
        // These four cases match the types registered in the constructor.
        switch (event.getEventType()) {
            case APP_BACKGROUNDED:
            case APP_DISCONNECTED:
            case ORIENTATION_TO_PORTRAIT:
            case ORIENTATION_TO_LANDSCAPE:
                dismiss();
                break;
            default:
                break;
        }
    }
}
