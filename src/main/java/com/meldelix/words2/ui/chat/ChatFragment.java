/*
 * Shows the chat for the current game's opponent and sends text and stickers, either as per-game
 * chat messages or through a conversation whose id comes from the opponent's account id. setupGame
 * picks the mode and, for conversations, joins or reuses a fresh local copy; buildList then turns
 * stored messages into the chatPanels list that ChatAdapter draws. Event-bus callbacks for join,
 * fetch, send and typing move a window of message ids (oldestMessageId, lastMarkedMessageId) and
 * clear the fetchInProgress flag, so only one fetch runs at a time. While the live controller
 * reports itself unavailable, polling fetches new messages instead. A stickers first-run sequence
 * and a blocked-user overlay also change what the footer lets the user do.
 */
package com.meldelix.words2.ui.chat;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.util.LongSparseArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.toybox.EventBus.ParametizedEvent;
import com.meldelix.words2.common.utils.CurrentDevice;
import com.meldelix.words2.Constants;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.words2.chat.domain.IChatCenter;
import com.meldelix.words2.conversation.domain.ConversationCenter;
import com.meldelix.words2.conversation.ConversationUtils;
import com.meldelix.words2.conversation.domain.IConversationCenter;
import com.meldelix.words2.game.domain.GameOverReason;
import com.meldelix.wfframework.appmodel.game.IGameCenter;
import com.meldelix.wfframework.appmodel.game.IGameCenterObserver;
import com.meldelix.wfframework.appmodel.game.IGameManager;
import com.meldelix.wfframework.block.BlockUsersManager;
import com.meldelix.words2.config.domain.Config;
import com.meldelix.wfframework.datamodel.ChatMessage;
import com.meldelix.wfframework.datamodel.Conversation;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.Message;
import com.meldelix.wfframework.datamodel.Move;
import com.meldelix.wfframework.datamodel.PartialMove;
import com.meldelix.wfframework.datamodel.StickerMessage;
import com.meldelix.wfframework.datamodel.TextMessage;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.wfframework.datamodel.XpromoMessage;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.exception.ChatMessageNotFoundException;
import com.meldelix.wfframework.exception.GameNotFoundException;
import com.meldelix.wfframework.exception.ModelObjectNotFoundException;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.wfframework.remoteservice.ThreadMode;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.Words2Application.WordsSku;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.appmodel.Words2GameCenter;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.appmodel.Words2ZoomController;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.managers.BrandedSoloPlayManager;
import com.meldelix.words2.game.ui.CreateGameAgainstUserData;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigator;
import com.meldelix.words2.Words2UXActivityNavigator;
import com.meldelix.words2.ui.chat.stickers.StickersKeyboardAdapter;
import com.meldelix.words2.chat.domain.StickersManager;
import com.meldelix.words2.common.header.HeaderWithBack;
import com.meldelix.words2.ui.common.Words2UXBaseFragment;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.common.widget.Words2ProgressView;
import com.meldelix.words2.ui.dialog.securitymenu.SecurityMenuDialogPresenter;
import com.meldelix.words2.common.olddialogs.NewAlertDialogFragment;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

/**
 * The host activity must implement ChatFragment$ChatFragmentListener, because onAttach casts it
 * and click handlers call it without a null check. The remaining interfaces let this one object
 * take clicks, key and editor actions, list scrolling, game-center refreshes, event-bus events and
 * adapter row callbacks.
 */
public class ChatFragment extends Words2UXBaseFragment
        implements View.OnClickListener,
        View.OnKeyListener,
        AbsListView.OnScrollListener,
        TextView.OnEditorActionListener,
        EventBus.IEventHandler,
        IGameCenterObserver,
        ChatAdapter$ChatAdapterListener {
    private static final String TAG = ChatFragment.class.getSimpleName();

    // View
    ListView chatList;
    /**
     * Built in onCreateView over the same chatPanels list object, so every rebuild changes that
     * list's contents in place and then calls notifyDataSetChanged; assigning a new list to
     * chatPanels would leave the adapter drawing the old one.
     */
    ChatAdapter chatAdapter;
    Button sendButton;
    View footerView;
    EditText messageInput;
    private TextView invitationText;
    private Button rematchButton;
    private FrameLayout rematchContainer;
    ViewGroup loadingContainer;
    private Animation pullUpAnimation;
    private Animation pushOutAnimation;
    ImageView stickerButton;
    Words2ProgressView progressView;
    private TextView zBannerText;
    private View zBannerCloseButton;
    ViewGroup zBanner;
    View gwfBanner;
    View ftueLayout;
    View ftueCloseButton;
    View ftueInstructionLayout;
    TextView ftueInstructionText;
    private View ftueInstructionClose;
    View ftueInstructionArrow;
    View ftueViews[];  // order here is bottom to top
    /**
     * Final scale for each entry of ftueViews, matched by index; index 2 (the centre image) grows
     * to 1.6 times its size, the side images to 1.2 and the rest stay at 1.
     */
    private float[] ftueScales;
    private GridView stickersGrid;
    LinearLayout stickersContainer;
    private View securityMenuBar;
    private View chatOverlay;
    private View channelClosedView;

    @Inject
    Words2Application application;

    @Inject
    Words2GameCenter gameCenter;

    @Inject
    Words2UserCenter userCenter;

    @Inject
    CreateGameAgainstUserNavigator createGameNavigator;

    @Inject
    ConversationCenter conversationCenter;

    @Inject
    IChatCenter chatCenter;

    @Inject
    ILocalStorage localStorage;

    @Inject
    EventBus eventBus;

    @Inject
    StickersManager stickersManager;

    @Inject
    Words2UXActivityNavigator activityNavigator;

    @Inject
    ExceptionLogger exceptionLogger;

    // Callbacks
    private ChatFragment$ChatFragmentListener listener;

    /**
     * Null until setupGame derives it from opponentMeldelixId in conversation mode;
     * resetConversationState clears it when the opponent changes.
     */
    String conversationId;

    /**
     * Must be above zero for sendChatMessage and sendSticker to do anything.
     */
    long gameId;
    /**
     * A value of -1 makes refreshUI disable both the text field and the send button.
     */
    private long opponentUserId;
    /**
     * Zero means the account id is unknown, and joinConversation then shows the join error instead
     * of joining.
     */
    long opponentMeldelixId;

    /**
     * Created on first use by startPolling and kept, so later starts and stops reuse the same
     * handler and runnable.
     */
    Handler pollHandler;
    Runnable pollRunnable;
    Handler handler;
    /**
     * Forces buildListForZConversations to rebuild even when the message count and first and last
     * timestamps are unchanged, as after a delete; it clears the flag once it rebuilds.
     */
    boolean forceListRebuild;
    /**
     * While true, buildList returns at once, so the list positions a pending delete dialog refers
     * to stay valid.
     */
    boolean longPressInProgress;
    private boolean joiningConversation;
    private boolean conversationJoined;
    /**
     * Messages used for the last conversation rebuild, compared against new ones to skip a rebuild
     * when nothing visible changed.
     */
    private List<Message> previousMessages;
    private long lastResumeTime;
    private boolean userVisible = true;
    private float titleFontSize =
        (float) getContext().getResources().getInteger(R.integer.chat_header_name_font);
    private float titleFontSizeSmall =
        (float) getContext().getResources().getInteger(R.integer.chat_header_name_font_small);

    /**
     * Records which fetch was last started, so GET_CONVERSATIONS_COMPLETED knows whether it
     * answers a page of older messages or a check for newer ones.
     */
    private ChatFragment$FetchType fetchType;
    /**
     * Set to true when the list reaches its bottom or after a cache refresh, and back to false as
     * soon as a page of older messages is requested, so one pass near the top asks for one page.
     */
    private boolean canLoadMore;
    /**
     * Integer.MAX_VALUE means no id is known yet, which lets the first cached id always be
     * accepted by updateOldestMessageId.
     */
    private int oldestMessageId;
    /**
     * -1 means nothing marked yet, so the first non-negative cached id is always greater and gets
     * marked read.
     */
    private int lastMarkedMessageId;
    private boolean canFetchOlder = true;
    /**
     * One panel object is reused so contains and remove in the typing methods find it by identity.
     */
    ChatFragment$ChatPanelData typingPanel = new ChatFragment$ChatPanelData(ChatFragment$ChatPanelType.Typing);
    /**
     * Time of the last started-typing indicator, used to throttle sendTypingStartedIfNeeded.
     */
    long lastTypingSentTime;
    /**
     * The date header added together with the typing panel, kept so removeTypingPanel can take it
     * out again.
     */
    ChatFragment$ChatPanelData dateTimePanel = null;
    /**
     * Time of the last date header placed; the list builders reset it to null so each rebuild
     * starts with a header.
     */
    Date lastPanelDate = null;
    boolean isZConversation = false;
    /**
     * Read by ChatAdapter; the builders swap its contents on the main thread through
     * runOnUiThread.
     */
    final List<ChatFragment$ChatPanelData> chatPanels = new ArrayList<>();
    /**
     * Set by setupGame for per-game chats and consumed by the next APP_ON_CHATWINDOW event, which
     * shows the banner once.
     */
    boolean gwfSetupPending;
    /**
     * Blocks sendTypedMessage from sending again until allowFurtherMessages runs after a success
     * or a failure.
     */
    boolean sendPending;
    /**
     * While true, hideLoading leaves the loading bar on screen.
     */
    boolean loadingDismissBlocked;
    /**
     * Keeps the stopped-typing indicator from being sent again for each further delete or
     * empty-text change.
     */
    boolean typingStopped;
    /**
     * True when the message count is greater than the count of deleted ids; it feeds the security
     * menu and the conversation banner check.
     */
    private boolean hasOlderMessages;
    private SecurityMenuDialogPresenter securityMenuPresenter;
    /**
     * True while the security menu dialog is open; avatar, back and menu clicks are ignored during
     * that time.
     */
    boolean securityMenuOpen;
    /**
     * Remembered so setupGame does not bring back the sticker button while the blocked overlay is
     * up.
     */
    private boolean blockedState;

    // Stickers
    boolean stickersKeyboardShowing;
    /**
     * True only when onCreateView found and wired the FTUE views; every path that starts the FTUE
     * checks it, so those view fields are not used while null.
     */
    private boolean stickersFtueEligible;
    /**
     * Decided per game in setupGame and cleared when APP_ON_CHATWINDOW starts the FTUE.
     */
    boolean showStickersFtue;
    /**
     * While true, the text field and send button stay disabled and the FTUE animation listeners
     * keep advancing; endStickersFtue clears it.
     */
    boolean ftueActive;

    /**
     * Set with compareAndSet before a fetch is started and cleared only by
     * GET_CONVERSATIONS_COMPLETED or GET_CONVERSATIONS_FAILED, so a fetch that never reports back
     * blocks later ones.
     */
    private AtomicBoolean fetchInProgress = new AtomicBoolean(false);

    // Header
    protected HeaderWithBack header;

    /**
     * Injection must run first because every later step, including the user check, reads injected
     * fields. The state is reset before the handlers are registered so any early event sees the
     * sentinel ids. These events stay registered until onDestroy, while the connectivity event is
     * added in onResume and removed in onPause.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        W2ComponentProvider.get()
            .newChatDxComponent(new ChatDxModule(this))
            .inject(this);

        // Check that there is a user (should always be a user)
        if (!userCenter.hasUser()) {
            // Without a user, phones stop here with an exception; tablets only log it and carry on
            // creating the fragment.
            if (!application.isTablet()) {
                throw new IllegalStateException("Must have current user to show Chat Activity");
            } else {
                application.caughtException(new Throwable(
                    "Chat fragment needs a user. On tablet so catching exception."));
            }
        }
        resetConversationState();

        eventBus.registerEvent(Event.Type.SEND_CONVERSATION_MESSAGE_COMPLETED, this);
        eventBus.registerEvent(Event.Type.SEND_CONVERSATION_MESSAGE_FAILED, this);
        eventBus.registerEvent(Event.Type.SEND_CONVERSATION_STICKER_COMPLETED, this);
        eventBus.registerEvent(Event.Type.SEND_CONVERSATION_STICKER_FAILED, this);
        eventBus.registerEvent(Event.Type.GET_CONVERSATIONS_COMPLETED, this);
        eventBus.registerEvent(Event.Type.GET_CONVERSATIONS_FAILED, this);
        eventBus.registerEvent(Event.Type.JOIN_CONVERSATION_COMPLETED, this);
        eventBus.registerEvent(Event.Type.JOIN_CONVERSATION_FAILED, this);
        eventBus.registerEvent(Event.Type.CONVERSATION_NEW_MSG_RECEIVED, this);
        eventBus.registerEvent(Event.Type.ZOOM_CLIENT_STARTED_TYPING, this);
        eventBus.registerEvent(Event.Type.ZOOM_CLIENT_FINISHED_TYPING, this);
        eventBus.registerEvent(Event.Type.APP_ON_CHATWINDOW, this);
        eventBus.registerEvent(Event.Type.APP_OFF_CHATWINDOW, this);

        // Made on the thread that runs onCreate and used for the typing-panel timeout.
        handler = new Handler();
    }

    /**
     * Conversation chats send the conversation id with the closed-window event and per-game chats
     * send the game id, so listeners must accept either kind of value.
     */
    private void dispatchChatWindowClosed() {
        if (isZConversation) {
            eventBus.dispatchEvent(
                new ParametizedEvent<>(Event.Type.APP_OFF_CHATWINDOW, conversationId));
        } else {
            eventBus.dispatchEvent(
                new ParametizedEvent<>(Event.Type.APP_OFF_CHATWINDOW, gameId));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dispatchChatWindowClosed();
        eventBus.deregisterHandler(this);
    }

    /**
     * Views are looked up first because the later steps depend on them: the adapter must exist
     * before updateFooterVisibility and updateGame, and updateGame ends in buildList and
     * refreshUI, which touch the header, list, footer and input. The blocked check comes last so
     * its overlay wins over anything set up earlier.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        View rootView = inflater.inflate(R.layout.fragment_chat, container, false);
        rootView.setOnClickListener(this);

        invitationText = (TextView) rootView.findViewById(R.id.chat_invitation_message);
        invitationText.setVisibility(View.VISIBLE);

        sendButton = (Button) rootView.findViewById(R.id.chat_view_send);
        sendButton.setOnClickListener(this);
        // Sending stays off until the text watcher sees at least one character.
        sendButton.setEnabled(false);

        footerView = rootView.findViewById(R.id.chat_view_footer_chat);
        rematchContainer = (FrameLayout)rootView.findViewById(R.id.chat_rematch_button);
        rematchButton = (Button) rootView.findViewById(R.id.rematch_button);

        loadingContainer = (ViewGroup) rootView.findViewById(R.id.layout_chat_loading);
        progressView = (Words2ProgressView)rootView.findViewById(R.id.progressbar_chat_loading);
        pullUpAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.pull_up_from_bottom);
        pushOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.push_out_to_bottom);
        // hideLoading only starts this animation; hiding the container at its end is what finishes
        // dismissing the loading bar.
        pushOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                loadingContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        messageInput = (EditText) footerView.findViewById(R.id.chat_view_message);
        messageInput.setOnEditorActionListener(this);
        messageInput.setOnClickListener(this);
        messageInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Only a released delete key on an already empty field counts, and typingStopped
                // keeps the indicator to one send until typing starts again.
                if (keyEvent.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_DEL) {
                    if (!typingStopped && messageInput != null
                            && messageInput.getText().toString().equals("")) {
                        typingStopped = true;
                        sendTypingStopped();
                    }
                }
                return false;
            }
        });
        messageInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Focus on the text field resets the sticker icon, since the stickers keyboard
                    // is not in use while typing.
                    stickerButton.setImageResource(R.drawable.icon_sticker_off);
                }
            }
        });
        messageInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // No op.
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // No op.
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The watcher can fire while the fragment is detached, and then the views it
                // touches may not be in use.
                if (ChatFragment.this.isAdded()) {
                    if (messageInput.getText().length() > 0) {
                        // During the FTUE the button stays disabled even when text is present.
                        sendButton.setEnabled(!ftueActive);
                        typingStopped = false;

                        // Let the opponent know that we are typing
                        if (isZConversation) {
                            // Only conversation chats send typing indicators; the call itself
                            // throttles how often.
                            sendTypingStartedIfNeeded();
                        }
                    } else {
                        sendButton.setEnabled(false);
                        if (!typingStopped) {
                            // Text editing was being performed but has stopped.
                            typingStopped = true;
                            sendTypingStopped();
                        }
                    }
                }
            }
        });

        // previousMessages is cleared so the first conversation build after a new view always
        // rebuilds.
        chatAdapter = new ChatAdapter(getActivity(), chatPanels, this);
        previousMessages = null;

        // Setup the chat list view.
        chatList = (ListView) rootView.findViewById(R.id.chat_view_list);
        chatList.setDividerHeight(0);
        // Stacking from the bottom keeps the newest messages in view when the list is shorter than
        // the screen.
        chatList.setStackFromBottom(true);
        chatList.setFocusable(false);
        chatList.setAdapter(chatAdapter);
        chatList.setOnScrollListener(this);
        updateFooterVisibility();

        // Setup the header.
        header = (HeaderWithBack) rootView.findViewById(R.id.chatheader);
        if (!application.isTablet()) {
            header.setHeaderSmall();
        } else {
            header.setHeaderHeight(Words2UXMetrics.headerHeight + Words2UXMetrics.headerPadding);
            header.setBackButtonResource(R.drawable.icon_back_states);
        }
        header.setBackButtonVisible(View.VISIBLE);
        header.setCloseButtonVisible(View.VISIBLE);
        header.setCloseButtonResource(R.drawable.icon_more_states);
        header.setOnClickListener(this);
        customizeHeader();

        if (gameCenter.hasCurrentGame()) {
            try {
                // With false, forceListRebuild is cleared, so the conversation list rebuilds only
                // if its messages differ from previousMessages.
                updateGame(false);
            } catch (ModelObjectNotFoundException | UserNotFoundException e) {
                this.application.caughtException(e);
            }
        }

        try {
            User user = userCenter.getUser();
            com.meldelix.words2.game.data.GameLanguage gameLanguageToUse = user.getSupportedDefaultGameLanguage();
            // The rematch data captures opponentUserId as it is now, so a later setupGame with
            // another opponent does not change where this button leads.
            final CreateGameAgainstUserData data = CreateGameAgainstUserData.create(
                opponentUserId, com.meldelix.words2.game.data.GameCreateType.RematchCompletedGameslist, gameLanguageToUse,
                "chat_rematch"
            );
            rematchButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    createGameNavigator.execute(data);
                }
            });
        } catch (UserNotFoundException exception) {
            // Without the signed-in user the rematch button gets no click handler.
            exceptionLogger.caughtException(new Exception("User(you) not found!"));
        }

        // Setup stickers option
        stickerButton = (ImageView) rootView.findViewById(R.id.button_sticker);
        // Hidden until setupGame finds a conversation chat with stickers available.
        stickerButton.setVisibility(View.GONE);
        stickerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (stickersKeyboardShowing) {
                    hideStickersKeyboard();
                } else {
                    // showStickersKeyboard does not set the flag itself, so the click sets it
                    // before showing.
                    stickersKeyboardShowing = true;
                    showStickersKeyboard();
                }
            }
        });
        stickersGrid = (GridView) rootView.findViewById(R.id.view_stickers_keyboard);
        stickersContainer = (LinearLayout) rootView.findViewById(R.id.view_stickers_container);
        stickersContainer.setVisibility(View.GONE);
        // The grid gets its adapter now even though the container stays hidden until the sticker
        // button is tapped.
        updateStickersKeyboard();
        stickersKeyboardShowing = false;

        zBanner = (ViewGroup) rootView.findViewById(R.id.z_chat_banner_layout);
        zBanner.setVisibility(View.GONE);
        zBannerText = (TextView) rootView.findViewById(R.id.z_chat_banner_text);
        if (application.isLandscape()) {
            zBannerText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimension(R.dimen.persistent_chat_banner_text_size_landscape));
        }
        zBannerCloseButton = rootView.findViewById(R.id.z_chat_banner_close);
        zBannerCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zBanner.setVisibility(View.GONE);
                // Marking the banner seen keeps setupGame from showing it again for later games.
                userCenter.getUserPreferences().markZChatBannerSeen();
            }
        });

        gwfBanner = rootView.findViewById(R.id.gwf_banner);
        gwfBanner.setVisibility(View.GONE);

        // Setup stickers FTUE
        if (Words2Config.isStickersEnabled() &&
                !userCenter.getUserPreferences().hasSeenStickersFTUE()) {
            // A resource flag turns the FTUE off by marking it seen; the FTUE fields then stay
            // null and stickersFtueEligible stays false.
            if (getResources().getBoolean(R.bool.chat_ftues_disabled)) {
                userCenter.getUserPreferences().markStickersFTUESeen();
            } else {
                ftueLayout = rootView.findViewById(R.id.stickers_ftue_layout);
                ftueCloseButton = rootView.findViewById(R.id.stickers_ftue_layout_close);
                ftueCloseButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        endStickersFtue();
                        // endStickersFtue shows the header avatar again, so the blocked overlay is
                        // reapplied afterwards when either user blocks the other.
                        if (userCenter.isBlockingOrBlockedByUser(opponentUserId)) {
                            setBlockedState(true);
                        }
                    }
                });
                ftueViews = new View[]{
                        ftueLayout,
                        rootView.findViewById(R.id.stickers_ftue_text_introducing),
                        rootView.findViewById(R.id.stickers_ftue_image_center),
                        rootView.findViewById(R.id.stickers_ftue_image_left),
                        rootView.findViewById(R.id.stickers_ftue_image_right),
                        rootView.findViewById(R.id.stickers_ftue_text_now),
                };
                ftueScales = new float[]{1, 1, 1.6f, 1.2f, 1.2f, 1};
                ftueInstructionLayout = rootView.findViewById(R.id.stickers_ftue_instruction_layout);
                ftueInstructionText = (TextView) rootView
                        .findViewById(R.id.stickers_ftue_instruction_text);
                ftueInstructionClose =
                        rootView.findViewById(R.id.stickers_ftue_instruction_close);
                ftueInstructionClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        endStickersFtue();
                        if (userCenter.isBlockingOrBlockedByUser(opponentUserId)) {
                            setBlockedState(true);
                        }
                    }
                });
                ftueInstructionArrow = rootView
                        .findViewById(R.id.stickers_ftue_instruction_arrow);
                stickersFtueEligible = true;
            }
        }

        securityMenuBar = rootView.findViewById(R.id.tablet_security_menu_bar);
        securityMenuBar.setOnClickListener(this);
        
        chatOverlay = rootView.findViewById(R.id.chat_overlay);
        channelClosedView = rootView.findViewById(R.id.chat_channel_closed);

        // A blocked pair gets the overlay at once and the soft keyboard is kept hidden, so the
        // input cannot be reached.
        if (userCenter.isBlockingOrBlockedByUser(opponentUserId)) {
            setBlockedState(true);
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams
                .SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }

        return rootView;
    }

    /**
     * Empty hook run at the end of header setup so a subclass can change the header.
     */
    public void customizeHeader() {}

    /**
     * Builds a new adapter from all sticker drawables on each call and does nothing before
     * onCreateView has found the grid. Only String grid items are sent, and each is passed to
     * sendSticker as the sticker url.
     */
    public void updateStickersKeyboard() {
        if (stickersGrid != null) {
            StickersKeyboardAdapter stickerAdapter =
                    new StickersKeyboardAdapter(getContext(), stickersManager
                            .getAllStickerKeyboardDrawables());
            stickersGrid.setAdapter(stickerAdapter);
            stickersGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Object item = parent.getItemAtPosition(position);
                    if (item instanceof String) {
                        sendSticker((String) item);
                    }
                }
            });
        }
    }

    /**
     * Prepares the stickers off the UI thread and then starts the stickers FTUE.
     */
    private void prepareStickersFtue() {
        // The background call's return value is not used here; onPostExecute checks isAdded
        // because the fragment may have been detached while the task ran.
        Utils.executeOnThreadPool(new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                stickersManager.getAllStickerKeyboardDrawables();
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                if (isAdded()) {
                    startStickersFtue();
                }
            }
        }, new Void[0]);
    }

    /**
     * Input is disabled and its click handler removed so the FTUE overlay cannot be bypassed by
     * typing. animateFtueView(0) starts the pop-in chain, while the last entry, which that chain
     * never reaches, fades in on its own after 400 ms; the close button fades in alongside.
     */
    private void startStickersFtue() {
        ftueActive = true;
        messageInput.setFocusable(false);
        messageInput.setEnabled(false);
        messageInput.setOnClickListener(null);

        animateFtueView(0);

        final int lastIndex = ftueViews.length - 1;
        ftueViews[lastIndex].setVisibility(View.VISIBLE);
        ftueViews[lastIndex].animate()
            .alpha(1f)
            .setStartDelay(400)
            .setDuration(400)
            .start();

        header.setAvatarVisibility(View.GONE);
        ftueCloseButton.animate()
            .alpha(1f)
            .setDuration(400)
            .setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    ftueCloseButton.setVisibility(View.VISIBLE);
                }
            })
            .start();
        Words2ZTrackHelper.getInstance().countStickersFTUE("step_1");
    }

    /**
     * Each view's end listener starts the next index until index length - 2; with the six views
     * set up in onCreateView, indices 0 to 4 pop in one after another, then the end of index 4
     * starts the fade-out and the slide-up together. The ftueActive check makes an early
     * endStickersFtue stop the chain.
     */
    private void animateFtueView(final int viewToAnimate) {
        Animator.AnimatorListener listener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (!ftueActive) {
                    return;
                }
                // Pop the next view in, or finish the intro after the last one
                if (viewToAnimate < ftueViews.length - 2) {
                    animateFtueView(viewToAnimate + 1);
                } else {
                    fadeOutFtueViews();
                    slideUpFtueLayout();
                }
            }
        };
        ftueViews[viewToAnimate].animate()
            .alpha(1f)
            .scaleX(ftueScales[viewToAnimate])
            .scaleY(ftueScales[viewToAnimate])
            .setInterpolator(new OvershootInterpolator())
            .setDuration(400)
            .setListener(listener)
            .start();
    }

    private void fadeOutFtueViews() {
        // Index 0, the layout itself, stays visible; setListener(null) replaces the chain listener
        // left on each view so the fade's end does not start the chain again.
        for (int i = 1; i < ftueViews.length; i++) {
            ftueViews[i].animate()
                .alpha(0f)
                .setStartDelay(1000)
                .setDuration(400)
                .setListener(null)
                .start();
        }
    }

    /**
     * The 1400 ms delay equals the fade's 1000 ms delay plus its 400 ms duration, so the layout
     * rises by the footer's height once the other views are gone. The instruction and arrow are
     * shown only if the FTUE was not ended in the meantime.
     */
    private void slideUpFtueLayout() {
        Animator.AnimatorListener listener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (ftueActive) {
                    ftueInstructionLayout.setVisibility(View.VISIBLE);
                    ftueInstructionArrow.setVisibility(View.VISIBLE);
                }
            }
        };
        ftueLayout.animate()
            .setListener(listener)
            .translationYBy(-footerView.getHeight())
            .setDuration(400)
            .setStartDelay(1400)
            .setInterpolator(new DecelerateInterpolator())
            .start();
    }

    /**
     * ftueActive is cleared before the animations are cancelled, because cancelling runs the end
     * listeners and they must see the FTUE as over and do nothing. The FTUE is marked seen, so it
     * does not start again for this user.
     */
    final void endStickersFtue() {
        messageInput.setEnabled(true);
        messageInput.setFocusable(true);
        messageInput.setFocusableInTouchMode(true);
        messageInput.setOnClickListener(this);

        ftueActive = false;

        ftueLayout.animate().cancel();
        ftueInstructionLayout.animate().cancel();
        ftueInstructionArrow.animate().cancel();

        ftueLayout.setVisibility(View.GONE);
        ftueCloseButton.setVisibility(View.GONE);
        ftueInstructionLayout.setVisibility(View.GONE);
        ftueInstructionArrow.setVisibility(View.GONE);

        header.setAvatarVisibility(View.VISIBLE);

        userCenter.getUserPreferences().markStickersFTUESeen();
    }

    /**
     * setListener can later replace the listener taken from the activity here.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            listener = (ChatFragment$ChatFragmentListener) activity;
        } catch (ClassCastException exception) {
            throw new ClassCastException(activity.toString()
                + " must implement ChatFragment$ChatFragmentListener");
        }
    }

    /**
     * Polling stands in for the live connection only while the controller is unavailable, and a
     * connectivity event later switches between the two. The ids from the last setupGame are used
     * to refresh the title and rebuild the list. APP_ON_CHATWINDOW is also received by this
     * fragment, which is what can start a pending FTUE or banner.
     */
    @Override
    public void onResume() {
        super.onResume();
        gameCenter.addObserver(this);
        eventBus.registerEvent(Event.Type.ZOOM_CLIENT_CONNECTIVITY_CHANGED, this);
        if (!Words2ZoomController.getInstance().isAvailable()) {
            startPolling();
        }

        updateGame(gameId, opponentUserId);
        this.lastResumeTime = System.currentTimeMillis();

        if (showStickersFtue || stickersKeyboardShowing) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams
                .SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }

        if (userVisible) {
            eventBus.dispatchEvent(
                new ParametizedEvent<>(Event.Type.APP_ON_CHATWINDOW, conversationId));
        }

        if (BlockUsersManager.getInstance().isUserBlocked(opponentUserId)) {
            activityNavigator.execute(0);
        }
    }

    /**
     * Undoes what onResume started. The time since lastResumeTime is added to the screen-time
     * counter; a fragment paused 30 seconds after resuming adds 30000 ms.
     */
    @Override
    public void onPause() {
        super.onPause();
        gameCenter.removeObserver(this);
        eventBus.deregisterEvent(Event.Type.ZOOM_CLIENT_CONNECTIVITY_CHANGED, this);
        stopPolling();

        dispatchChatWindowClosed();
        if (securityMenuOpen && securityMenuPresenter != null) {
            securityMenuPresenter.close();
        }

        final long now = System.currentTimeMillis();
        Words2ZTrackHelper.getInstance().sessionTimeAdd(
            "time_in_chat_screen", now - lastResumeTime);
    }

    /**
     * Does nothing until the view exists. Becoming visible joins the conversation or, when already
     * joined, marks cached messages read and fetches newer ones; per-game chats rebuild and mark
     * messages read, ignoring lookup failures. Becoming hidden sends the closed-window event.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getView() != null) {
            userVisible = isVisibleToUser;
            if (userVisible) {
                if (isZConversation) {
                    if (!conversationJoined) {
                        joinConversation(opponentMeldelixId);
                    } else {
                        updateCachedConversationInfo();
                    }
                } else {
                    try {
                        updateGame(false);
                        chatCenter.markChatMessagesRead(gameId);
                    } catch (GameNotFoundException | ChatMessageNotFoundException
                        | UserNotFoundException e) {
                        // Ignored
                    }
                }
                eventBus.dispatchEvent(new ParametizedEvent<>(
                    Event.Type.APP_ON_CHATWINDOW, conversationId));
            } else {
                dispatchChatWindowClosed();
            }
        }
    }

    /**
     * Reset the conversation id and message id range values. Makes room for a new conversation
     */
    private void resetConversationState() {
        // The sentinel values let the next cached ids pass the checks in updateOldestMessageId and
        // updateLastMessageId.
        conversationId = null;
        opponentMeldelixId = 0;
        oldestMessageId = Integer.MAX_VALUE;
        lastMarkedMessageId = -1;
        conversationJoined = false;
        joiningConversation = false;
        canLoadMore = false;
    }

    public void setListener(ChatFragment$ChatFragmentListener listener) {
        this.listener = listener;
    }

    /**
     * Returns an empty string when there is no current game or the finished state has no text. A
     * resignation by the user reads as the opponent winning, and one by the opponent as the user
     * winning.
     */
    public String getStatus() {
        String status = "";
        try {
            IGameManager gameManager = this.gameCenter.getCurrentGameManager();
            Context context = getContext();

            if (gameManager.isGameOver()) {
                Game.DisplayState displayState = gameManager.getGameDisplayState();
                switch (displayState) {
                    case WON_OPPONENT:
                    case RESIGNED_USER:
                        status = context.getString(R.string.chat_view_game_status_won_opponent);
                        break;
                    case DRAW:
                        status = context.getString(R.string.chat_view_game_status_draw);
                        break;
                    case WON_USER:
                    case RESIGNED_OPPONENT:
                        status = context.getString(R.string.chat_view_game_status_won_user);
                        break;
                    case INVITE_DECLINED_USER:
                        status = context.getString(R.string.chat_view_game_status_invite_declined);
                        break;
                    default:
                        status = "";
                        break;
                }
            } else if (gameManager.isYourTurn()) {
                status = context.getString(R.string.chat_view_game_status_move_user);
            } else {
                status = context.getString(R.string.chat_view_game_status_move_opponent);
            }
        } catch (GameNotFoundException exception) {
            // Intentionally empty...
        }
        return status;
    }

    @Override
    public void onClick(View clickedView) {
        int clickedViewId = clickedView.getId();
        if (clickedViewId == R.id.avatarview) {
            if (!securityMenuOpen) {
                // -1 is passed as the first argument together with the opponent's user id.
                listener.onAvatarClicked(-1, opponentUserId);
            }
        } else if (clickedViewId == R.id.chat_view_send) {
            sendTypedMessage();
        } else if (clickedViewId == R.id.button_headerwithback_close
            || clickedViewId == R.id.tablet_security_menu_bar) {
            // The menu is rebuilt on each click with the current state. Its delete-all flag is
            // true when there are no undeleted messages or the adapter is empty, and show reports
            // whether the dialog really opened.
            if (!securityMenuOpen && getActivity() != null && isAdded()) {
                User user = null;
                try {
                    user = userCenter.getUser(opponentUserId);
                } catch (UserNotFoundException e) {
                    // The menu is not shown without the opponent
                }
                if (user != null) {
                    securityMenuPresenter = new SecurityMenuDialogPresenter(
                        true, user.getName(), opponentUserId,
                        Words2Config.isDeleteAllMessagesEnabled(),
                        !hasOlderMessages || chatAdapter == null || chatAdapter.getCount() <= 0,
                        W2ComponentProvider.get().provideBrandedSoloPlayManager()
                            .isKnownBrandSoloPlayBotId(opponentUserId),
                        BlockUsersManager.getInstance().isUserBlocked(opponentUserId),
                        getString(R.string.chat_security_menu_title), activityNavigator,
                        new SecurityMenuDialogPresenter.SecurityMenuDialogResultCallback() {
                            @Override
                            public void onDialogClosed() {
                                securityMenuOpen = false;
                            }

                            @Override
                            public void onClearConversationSelected() {
                                // Clearing removes the conversation's messages from local storage,
                                // and buildList then redraws from that storage.
                                localStorage.deleteMessagesFromConversation(conversationId);
                                buildList();
                            }

                            @Override
                            public void onBlockSuccess() {
                                setBlockedState(true);
                            }

                            @Override
                            public void onBlockFailed() {
                            }
                        });
                    securityMenuOpen = securityMenuPresenter.show(getActivity());
                    Words2ZTrackHelper.getInstance().countFlowsSecurityMenu(true);
                }
            }
        } else if (clickedViewId == R.id.button_headerwithback_back) {
            if (!securityMenuOpen) {
                // The typing state is ended and both keyboards are closed before leaving; the 250
                // ms delay gives the soft keyboard time to close first.
                sendTypingStopped();
                hideSoftKeyboard();
                hideStickersKeyboard();

                if (getView() != null) {
                    getView().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            listener.onBackClicked();
                        }
                        // Use a short delay. Goal is to wait for the keyboard to close
                        // (if necessary) before moving on.
                    }, 250);
                }
            }
        } else if (clickedViewId == R.id.chat_view_message) {
            // Tapping the text field closes the stickers keyboard and, during the FTUE, ends it so
            // the input becomes usable.
            hideStickersKeyboard();
            chatList.smoothScrollToPosition(chatList.getBottom());

            if (ftueActive) {
                endStickersFtue();
            }
        }
    }

    /**
     * During the FTUE this is the step where the instruction text changes and the arrow goes away.
     * The soft keyboard is hidden first and the sticker panel is shown 100 ms later so the two do
     * not appear on screen together.
     */
    private void showStickersKeyboard() {
        if (ftueActive) {
            ftueInstructionText.setText(
                getResources().getString(R.string.stickers_ftue_instruction_two));
            ftueInstructionArrow.setVisibility(View.GONE);
            Words2ZTrackHelper.getInstance().countStickersFTUE("step_3");
        }
        InputMethodManager imm = (InputMethodManager)
            getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(messageInput.getWindowToken(), 0);

        // Give the soft keyboard a moment to close before showing the stickers
        UIUtils.runOnUIThreadDelayed(new Runnable() {
            @Override
            public void run() {
                stickersContainer.setVisibility(View.VISIBLE);
            }
        }, 100);
    }

    /**
     * stickersGrid is set only in onCreateView, so before that this does nothing.
     */
    public void hideStickersKeyboard() {
        if (stickersGrid != null) {
            stickersContainer.setVisibility(View.GONE);
            stickersKeyboardShowing = false;
            stickerButton.setImageResource(R.drawable.icon_sticker_off);
        }
    }

    public boolean isStickersKeyboardShowing() {
        return stickersKeyboardShowing;
    }

    /**
     * Closes only the stickers keyboard and returns true when it did, so a caller can tell whether
     * anything was closed; the soft keyboard is not touched.
     */
    public boolean closeKeyboard() {
        boolean didCloseStickersKeyboard = false;

        if (isAdded() && isStickersKeyboardShowing()) {
            hideStickersKeyboard();

            didCloseStickersKeyboard = true;
        }

        return didCloseStickersKeyboard;
    }

    /**
     * For a hardware key event only the first key-down counts, so holding the key sends once. Soft
     * keyboards may give a null event, and then the action id alone decides.
     */
    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (view.getId() == R.id.chat_view_message) {
            if (event != null) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0
                    && (actionId == EditorInfo.IME_ACTION_DONE
                    || actionId == EditorInfo.IME_NULL)) {
                    sendTypedMessage();
                    return true;
                }
            } else if (actionId == EditorInfo.IME_ACTION_DONE
                || actionId == EditorInfo.IME_NULL) {
                sendTypedMessage();
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean result = false;
        // Acts on the release of Enter and reports it handled, so the key is not processed
        // further.
        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER) {
            result = true;
            sendTypedMessage();
        }
        return result;
    }

    @Override
    public void onChatMessageClicked(long messageId) {

    }

    @Override
    public void onChatGameStampClicked(long gameId) {
        // Does nothing when no listener is set.
        if (listener != null) {
            // Open game
            listener.onChatGameStampClicked(gameId);

            // On large tablets in landscape the keyboard would otherwise stay open
            // after switching to the game.
            if (application.isLargeTablet() && application.isLandscape()) {
                InputMethodManager imm = (InputMethodManager)
                    getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(messageInput.getWindowToken(), 0);
            }
            Words2ZTrackHelper.getInstance().countFlowsChatContext(false);
        }
    }

    // Chat long pressed to delete
    @Override
    public void onChatMessageLongClicked(final View chatlineView, final int position) {
        // A second long press while the delete dialogs are up is ignored.
        if (longPressInProgress) {
            return;
        }

        longPressInProgress = true;
        final ChatFragment$ChatPanelData chatPanelData = chatAdapter.getItem(position);
        // Date headers and the typing panel cannot be deleted.
        if (chatPanelData == null || chatPanelData.getChatPanelType() == ChatFragment$ChatPanelType.DateTime
                || chatPanelData.getChatPanelType() == ChatFragment$ChatPanelType.Typing) {
            // Ignore the long click and reset so that this click counts as the first
            // click event instead of the second click event.
            longPressInProgress = false;
            return;
        }

        // Find the timeline view if one exists above the current chat panel view.
        View previousChatPanelTimelineView = null;
        // A date header directly above the message is faded out with it, so the header does not
        // remain over the deleted message.
        if (position > 0) {
            final ChatFragment$ChatPanelData previousChatPanelData = chatAdapter.getItem(position - 1);
            if (previousChatPanelData != null
                    && previousChatPanelData.getChatPanelType() == ChatFragment$ChatPanelType.DateTime) {
                previousChatPanelTimelineView = getVisibleItemView(position - 1, chatList);
            }
        }
        final View timelineView = previousChatPanelTimelineView;

        // Is this view showing a chat message of our own?
        final boolean isOurOwnChatMessage = chatPanelData.getChatPanelType()
                == ChatFragment$ChatPanelType.YourChat;

        // The first dialog offers a single delete option, and choosing it opens a confirmation
        // dialog; both reset longPressInProgress when dismissed.
        CharSequence[] options = new CharSequence[]{
                getResources().getString(R.string.delete_messages_menu_delete_option)};
        AlertDialog alert = new AlertDialog.Builder(getActivity(),
                AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                .setTitle(getResources().getString(R.string.delete_messages_menu_title))
                .setItems(options, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showDeleteMessagesDialog(chatlineView, timelineView, chatPanelData,
                                isOurOwnChatMessage);
                    }
                }).create();
        alert.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                longPressInProgress = false;
            }
        });

        alert.show();
        Words2ZTrackHelper.getInstance().countDeleteMessages("delete_button", "view");
    }

    /**
     * The delete goes to the conversation center or the chat center depending on the panel's own
     * flag, using the ids stored in the panel.
     */
    private void showDeleteMessagesDialog(final View chatlineView, final View timelineView,
                                          final ChatFragment$ChatPanelData chatPanelData,
                                          final boolean isOurOwnChatMessage) {
        AlertDialog alert = new AlertDialog.Builder(getActivity(),
                AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                .setTitle(getResources().getString(R.string.delete_messages_dialog_title))
                .setMessage(getResources().getString(R.string.delete_messages_dialog_message))
                .setPositiveButton(R.string.delete_messages_dialog_positive,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The message is marked deleted first, so the rebuild after the
                                // slide leaves it out.
                                if (chatPanelData.isUsingZConversation()) {
                                    conversationCenter.markChatMessageDeleted(chatPanelData.getZConversationId(), chatPanelData.getZMessageId());
                                } else {
                                    chatCenter.markChatMessageDeleted(chatPanelData.getGWFGameId(), chatPanelData.getGWFMessageId());
                                }
                                // If the previous view was a timeline view, remove that as well.
                                if (timelineView != null) {
                                    // The header's fade does not rebuild; only the message's slide
                                    // does, so the list is rebuilt once.
                                    fadeOutView(timelineView, false);
                                }
                                slideOutView(chatlineView, isOurOwnChatMessage, true);
                            }
                        })
                .setNegativeButton(R.string.delete_messages_dialog_negative,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create();
        alert.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                longPressInProgress = false;
            }
        });
        alert.show();
        Words2ZTrackHelper.getInstance().countDeleteMessages("delete_confirmation", "view");
    }

    /**
     * The alpha is set back to 1 afterwards because list rows are reused and would otherwise come
     * back invisible.
     */
    private void fadeOutView(final View view, final boolean rebuildList) {
        Animator.AnimatorListener listener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (rebuildList) {
                    forceListRebuild = true;
                    buildList();
                    refreshUI(false);
                }
                view.setAlpha(1f);
            }
        };
        view.animate().setDuration(300).alpha(0f).setListener(listener).start();
    }

    /**
     * Deleting a message leaves the message count unchanged, so forceListRebuild is set to make
     * the conversation builder drop it. The row slides by its full width, for example 720 px to
     * the right for a 720 px wide own message, then its offset and alpha are put back for reuse.
     */
    private void slideOutView(final View view, final boolean toTheRight,
                              final boolean rebuildList) {
        Animator.AnimatorListener listener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (rebuildList) {
                    forceListRebuild = true;
                    buildList();
                    refreshUI(false);
                }
                view.setTranslationX(0f);
                view.setAlpha(1f);
            }
        };
        view.animate()
            .setDuration(300)
            .translationXBy(toTheRight ? (float) view.getWidth() : -view.getWidth())
            .alpha(0f)
            .setListener(listener)
            .start();
    }

    // Xpromo image clicked -> open the install link
    @Override
    public void onChatMessageXpromoImageClicked(String installLinkUrl) {
        // Null or empty links are ignored; any other link is opened with a view intent.
        if (!TextUtils.isEmpty(installLinkUrl)) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(installLinkUrl));
            startActivity(intent);
        }
    }

    /**
     * A row on screen is returned as its child view. With the first visible row at 10 and 5
     * children, rows 10 to 14 are on screen and row 12 is child 2 plus the header count. Any other
     * row gets a newly built, unattached view from the adapter.
     */
    static View getVisibleItemView(int itemPosition, ListView listView) {
        View itemView = null;

        if (listView != null) {
            final int first = listView.getFirstVisiblePosition();
            final int last = listView.getChildCount() + first - 1;
            if (itemPosition >= first && itemPosition <= last) {
                // This child view is visible (either fully or partially).
                final int positionInVisibleList = itemPosition - first;
                final int accountingForHeaders = listView.getHeaderViewsCount()
                        + positionInVisibleList;
                itemView = listView.getChildAt(accountingForHeaders);
            } else {
                // This child view is not visible, so let the adapter build a view for it.
                itemView = listView.getAdapter().getView(itemPosition, null, listView);
            }
        }

        return itemView;
    }

    @Override
    public void onRefreshStarted() {
        // Posting to the root view runs the change on the main thread, and nothing happens once
        // the view is gone.
        final View rootView = getView();
        if (rootView != null) {
            rootView.post(this::showLoading);
        }
    }

    @Override
    public void onRefresh(Set<Long> updatedGames, Set<Long> newGames, Set<Long> deletedGames,
                          Set<Long> myTurnGames, LongSparseArray<GameOverReason> nuxGames,
                          Set<Long> inactiveGames) {
        boolean gameWasUpdated = false;
        // Only a refresh that updated this game rebuilds the list and scrolls to the bottom, but
        // the loading bar is hidden after every refresh.
        if (updatedGames != null && updatedGames.contains(gameId)) {
            // Rebuild the list to update the game stamps with the current status.
            buildList();
            gameWasUpdated = true;
        }

        final View ourView = getView();
        if (gameWasUpdated) {
            if (ourView != null) {
                ourView.post(() -> refreshUI(true));
            }
        }

        if (ourView != null) {
            ourView.post(this::hideLoading);
        }
    }

    @Override
    public void onRefreshError(AppModelErrorCode error, String errorMessage) {
        final View rootView = getView();
        if (rootView != null) {
            rootView.post(this::hideLoading);
        }
    }

    @Override
    public void onSubmitMoveStarted(Move move) {

    }

    @Override
    public void onSubmitMoveFinished(Move move) {

    }

    @Override
    public void onSubmitMoveError(Move move, AppModelErrorCode error, String errorMessage) {

    }

    @Override
    public void onSubmitPartialMoveError(PartialMove move, AppModelErrorCode error,
                                         String errorMessage) {

    }

    @Override
    public void onAllGameActionsSubmitted(long gameId) {

    }

    @Override
    public void onGameCreated(Game game) {

    }

    /**
     * Fetches the messages newer than the last marked message
     */
    protected void fetchLatestMessages() {
        if (conversationJoined) {
            try {
                final IConversationCenter conversationCenter = this.conversationCenter;
                // Fetches start from the message after the last one marked read, for example from
                // 42 when lastMarkedMessageId is 41 or from 0 while it is still -1. Nothing is
                // fetched before the join completes or while another fetch is in progress.
                if (fetchInProgress.compareAndSet(false, true)) {
                    fetchType = ChatFragment$FetchType.LATEST_MESSAGES;
                    conversationCenter.fetchConversation(conversationId, lastMarkedMessageId + 1);
                }
            } catch (Exception e) {
                application.caughtException(e);
            }
        }
    }

    protected void joinConversation(final long opponentMeldelixId) {
        // An account id of 0 cannot be joined and shows the error.
        if (opponentMeldelixId == 0) {
            showJoinError();
        } else if (!conversationJoined && !joiningConversation) {
            // A locally stored conversation that is still more than a day away from
            // its TTL does not need to be joined again.
            Conversation c = localStorage.getConversation(conversationId);
            if (c != null) {
                // A stored conversation counts as fresh until one day before its TTL ends. With a
                // TTL of 7 days, a conversation modified 2 days ago stays fresh for 4 more days
                // and is reused as joined without a network call.
                final long itemShouldBeSaved = Config.getConversationTTL() * 1000L
                        - TimeUnit.MILLISECONDS.convert(1, TimeUnit.DAYS);
                final long itemLifetimeRemaining = (c.getModifiedAt() + itemShouldBeSaved);
                if (System.currentTimeMillis() < itemLifetimeRemaining) {
                    onConversationJoinedSuccess();
                    return;
                }
            }
            conversationCenter.joinConversation(opponentMeldelixId);
            // Set after the request so repeat calls do nothing until a join event clears it.
            joiningConversation = true;
        }
    }

    /**
     * The id window is reset so the first refresh accepts whatever ids are cached. The list is
     * built before updateCachedConversationInfo marks the newest cached message read and fetches
     * anything newer.
     */
    protected void onConversationJoinedSuccess() {
        conversationJoined = true;
        joiningConversation = false;
        oldestMessageId = Integer.MAX_VALUE;
        lastMarkedMessageId = -1;
        buildList();
        updateCachedConversationInfo();
    }

    protected void onConversationJoinFailed() {
        // Clearing both flags allows a later joinConversation to try again.
        conversationJoined = false;
        joiningConversation = false;
        if (getActivity() != null && isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showJoinError();
                }
            });
        }
    }

    /**
     * Only conversation chats use the cached id window; per-game chats do nothing here.
     */
    protected void updateCachedConversationInfo() {
        if (isZConversation) {
            updateOldestMessageId(localStorage.getConversationMessageStorage()
                .getFirstCachedMessageID(conversationId));
            updateLastMessageId(localStorage.getConversationMessageStorage()
                .getLastCachedMessageID(conversationId));
            fetchLatestMessages();
        }
    }

    private void showLoading() {
        loadingContainer.startAnimation(pullUpAnimation);
        loadingContainer.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        // Does nothing when the bar is not showing or dismissal is blocked; otherwise the push-out
        // animation's listener hides the container.
        if (loadingContainer.getVisibility() == View.VISIBLE && !loadingDismissBlocked) {
            loadingContainer.startAnimation(pushOutAnimation);
        }
    }

    public void refreshUI(boolean updateScrollView) {
        if (updateScrollView) {
            // Selecting the position past the last row scrolls the list to its end.
            chatList.setSelection(chatAdapter.getCount());
        }

        if (opponentUserId == -1) {
            sendButton.setEnabled(false);
            messageInput.setEnabled(false);
        } else {
            sendButton.setEnabled(messageInput.getText().length() > 0);
            messageInput.setEnabled(true);
        }

        updateFooterVisibility();
    }

    public void setHeaderVisibility(int visibility) {
        header.setVisibility(visibility);
    }

    /**
     * The text footer is shown only for a game in progress, with the list padded by the footer's
     * height so the last message is not covered. For other games the footer goes away, and only
     * the Words3 sku gets the rematch button and matching padding.
     */
    private void updateFooterVisibility() {
        if (isGameInProgress()) {
            footerView.setVisibility(View.VISIBLE);
            chatList.setPadding(0, 0, 0, Words2UXMetrics.chatFooterHeight);
            invitationText.setText(getContext().getString(R.string.welcome_to_chat));
            rematchContainer.setVisibility(View.GONE);
            messageInput.requestFocus();
        } else {
            if (application.getWordsSku() == WordsSku.Words3){
                chatList.setPadding(0, 0, 0, Words2UXMetrics.rematchButtonHeight);
                rematchContainer.setVisibility(View.VISIBLE);
            }
            invitationText.setText(getContext()
                .getString(R.string.chat_rematch_invitation_text));
            footerView.setVisibility(View.GONE);
        }
    }

    private void startPolling() {
        // Stopping first leaves at most one pending post; the runnable then reschedules itself
        // after each fetch, so polling repeats until stopPolling. Only conversation chats poll.
        stopPolling();

        if (isZConversation) {
            if (pollHandler == null) {
                pollHandler = new Handler();
                if (pollRunnable == null) {
                    pollRunnable = new Runnable() {
                        @Override
                        public void run() {
                            fetchLatestMessages();
                            startPolling();
                        }
                    };
                }
            }
            pollHandler.postDelayed(pollRunnable, Words2Config.getConversationMessagePollingInterval());
        }
    }

    private void stopPolling() {
        if (pollHandler != null && pollRunnable != null) {
            pollHandler.removeCallbacks(pollRunnable);
        }
    }

    /**
     * @return true if the current game for chat is in progress AND if neither player is a
     * Words coach
     */
    private boolean isGameInProgress() {
        // A game that cannot be found counts as not in progress, which hides the text footer.
        boolean inProgress = false;

        try {
            Game game = gameCenter.getGame(gameId);

            if (!Words2Config.isWordsCoachId(game.getCreatedByUserId())
                    && !Words2Config.isWordsCoachId(game.getOpponentId())
                    && (game.isYourTurn() || game.isTheirTurn())) {
                inProgress = true;
            }
        } catch (GameNotFoundException ignored) {
            // Ignore
        }

        return inProgress;
    }

    protected void onChatMessageSentSuccess(boolean isTextMessage) {
        hideLoading();
        // Sticker sends leave any typed text in the field; only text sends clear it.
        if (isTextMessage) {
            messageInput.setText("");
        }
        sendButton.setEnabled(false);
        allowFurtherMessages();
        buildList();
        refreshUI(true);
    }

    protected void onChatMessageSentFail(String errorTitle, String errorMessage) {
        hideLoading();
        allowFurtherMessages();
        showErrorMessage(errorTitle, errorMessage);
    }

    public void sendChatMessage(String message) {
        // With no game id nothing is sent. sendPending is set before the request so
        // sendTypedMessage ignores repeats until a result arrives: conversation results come back
        // as SEND_CONVERSATION_MESSAGE events, while per-game results come through
        // chatSendCallback.
        if (gameId > 0) {
            sendPending = true;
            showLoading();

            if (isZConversation) {
                conversationCenter.sendMessage(conversationId, message, gameId);
            } else {
                try {
                    chatCenter.sendChatMessage(message, gameId, chatSendCallback,
                        ThreadMode.BackgroundThreadCallbackToUI);
                } catch (UserNotFoundException e) {
                    // A failure raised before the request goes out ends the send at once, but it
                    // shows no dialog.
                    Log.e(TAG, "Error", e);
                    hideLoading();
                    allowFurtherMessages();
                } catch (GameNotFoundException e) {
                    Log.e(TAG, "Error", e);
                    hideLoading();
                    allowFurtherMessages();
                }
            }
        }
    }

    public void sendSticker(String url) {
        if (isZConversation) {
            // Stickers go only to conversation chats with a game id and an active network; they do
            // not use sendPending. Sending during the FTUE ends it as its last step.
            if (gameId > 0 && CurrentDevice.hasActiveNetwork(getContext())) {
                if (ftueActive) {
                    endStickersFtue();
                    Words2ZTrackHelper.getInstance().countStickersFTUE("step_4");
                }
                showLoading();
                conversationCenter.sendSticker(conversationId, url, gameId);
                Words2ZTrackHelper.getInstance().countStickerSent(url);
            }
        }
    }

    protected boolean insertDateTimePanel(Date then, Date last) {
        // A header is placed when more than 5 minutes (300000 ms) have passed since the last
        // header, not since the last message. With a message every 2 minutes from 10:00, headers
        // appear at 10:00 and 10:06.
        return then.getTime() - last.getTime() > 5 * 60 * 1000;
    }

    protected void buildList() {
        // Building is skipped while a delete is pending so row positions do not change under the
        // dialog.
        if (longPressInProgress == true) {
            return;
        }

        if (isZConversation) {
            buildListForZConversations();
        } else {
            buildListForGWFChats();
        }

        // The invitation text is hidden once any panel exists; it is not shown again by this
        // method.
        if (chatAdapter.getCount() > 0) {
            invitationText.setVisibility(View.INVISIBLE);
        }
    }

    public void addOrRefreshTypingPanel() {
        // A date header is added first when none has been placed or the last one is more than 5
        // minutes old, then the typing panel goes at the end of the list.
        if (!chatPanels.contains(typingPanel)) {
            Date now = new Date(System.currentTimeMillis());
            if (lastPanelDate == null || insertDateTimePanel(now, lastPanelDate)) {
                dateTimePanel = new ChatFragment$ChatPanelData(ChatFragment$ChatPanelType.DateTime, now);
                chatPanels.add(dateTimePanel);
            }
            chatPanels.add(typingPanel);

            chatAdapter.notifyDataSetChanged();
        }

        // Always cancel any current runnable and re-post it, so the typing panel
        // is removed only after the inactivity timeout.
        handler.removeCallbacks(typingTimeoutRunnable);
        handler.postDelayed(typingTimeoutRunnable,
            Words2Config.getTypingIndicatorInactivityTimeout() * 1000L);
    }

    public void removeTypingPanel() {
        // The pending timeout is cancelled so it does not run later and remove a newly added
        // panel.
        handler.removeCallbacks(typingTimeoutRunnable);
        if (dateTimePanel != null && chatPanels.contains(dateTimePanel)) {
            chatPanels.remove(dateTimePanel);
        }

        if (chatPanels.contains(typingPanel)) {
            chatPanels.remove(typingPanel);

            chatAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sends the started typing indicator, at most once per half of the inactivity timeout.
     */
    private void sendTypingStartedIfNeeded() {
        // The 500 multiplier gives half the inactivity timeout in milliseconds; with a 10 second
        // timeout, at most one started indicator goes out every 5000 ms while typing.
        if (Words2Config.isTypingIndicatorEnabled()
                && Words2ZoomController.getInstance().isAvailable()
                && System.currentTimeMillis() > lastTypingSentTime
                    + Words2Config.getTypingIndicatorInactivityTimeout() * 500L) {
            Words2ZoomController.getInstance().sendTypingIndicatorMessage(
                    opponentMeldelixId, conversationId, true);
            lastTypingSentTime = System.currentTimeMillis();
        }
    }

    final void sendTypingStopped() {
        // Optional: send stop typing indicator
        if (Words2Config.isTypingIndicatorEnabled()
                && Words2ZoomController.getInstance().isAvailable()) {
            Words2ZoomController.getInstance().sendTypingIndicatorMessage(
                    opponentMeldelixId, conversationId, false);
        }
    }

    /**
     * One runnable instance is needed so removeCallbacks can cancel the one that was posted.
     */
    private Runnable typingTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            removeTypingPanel();
        }
    };

    /**
     * Used only by the per-game send path; its callbacks call the same success and failure
     * handlers as the conversation events.
     */
    private final AppModelCallback<ChatMessage> chatSendCallback =
        new AppModelCallback<ChatMessage>() {
            @Override
            public void onComplete(ChatMessage chatMessage) {
                onChatMessageSentSuccess(true);
            }

            @Override
            public void onError(AppModelErrorCode errorCode, String errorMessage) {
                onChatMessageSentFail(
                    getSafeString(R.string.error_message_chat_view_message_send_failed_title),
                    getSafeString(R.string.error_message_chat_view_message_send_failed_message));
            }
        };

    protected void buildListForGWFChats() {
        try {
            // CHAT MESSAGES
            List<ChatMessage> gameChats = this.chatCenter.getChatMessages(gameId, 20);

            int numGameChats = gameChats.size();

            if (this.application.getConnectivityManager().isConnected()) {
                if (userVisible) {
                    this.chatCenter.markChatMessagesRead(this.gameId);
                }
            }

            // GET LIST OF DELETED MESSAGES
            List<Long> deletedMessageList =
                this.chatCenter.getDeletedMessageIDsForGame(this.gameId);

            // Whether there are more messages than deleted ones
            hasOlderMessages = numGameChats > deletedMessageList.size();

            final List<ChatFragment$ChatPanelData> newChatPanels = new ArrayList<>(numGameChats);
            lastPanelDate = null;
            // Build chat panel data list
            for (int i = 0; i < numGameChats; i++) {
                ChatMessage chat = gameChats.get(i);

                if (!deletedMessageList.contains(chat.getChatMessageId())) {
                    if (lastPanelDate == null
                            || insertDateTimePanel(chat.getCreatedAt(), lastPanelDate)) {
                        newChatPanels.add(
                                new ChatFragment$ChatPanelData(ChatFragment$ChatPanelType.DateTime,
                                        chat.getCreatedAt()));
                        lastPanelDate = chat.getCreatedAt();
                    }

                    // A message whose sender is not the opponent is shown as the user's own.
                    newChatPanels.add((chat.getUserId() != opponentUserId)
                            ? new ChatFragment$ChatPanelData(ChatFragment$ChatPanelType.YourChat, chat.getMessage(),
                                    chat.getCreatedAt(), chat.getGameId(), chat.getChatMessageId())
                            : new ChatFragment$ChatPanelData(ChatFragment$ChatPanelType.TheirChat, chat.getMessage(),
                                    chat.getCreatedAt(), chat.getGameId(), chat.getChatMessageId()));
                }
            }

            // The new panels replace the old on the main thread; if the fragment is detached, the
            // result is dropped.
            if (isAdded() && getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        chatPanels.clear();
                        chatPanels.addAll(newChatPanels);
                        chatAdapter.notifyDataSetChanged();
                    }
                });
            }
        } catch (UserNotFoundException ute) {
            Log.e(TAG, "Error", ute);
        } catch (GameNotFoundException gnfe) {
            Log.e(TAG, "Error", gnfe);
        } catch (ChatMessageNotFoundException cmnfe) {
            Log.e(TAG, "Error", cmnfe);
        }
    }

    protected void buildListForZConversations() {
        // All stored messages and the deleted ids are read on each call, even when the rebuild is
        // then skipped.
        final List<Message> messages = conversationCenter.getMessages(conversationId);
        final int numMessages = messages.size();

        final List<Integer> deletedMessageList =
                conversationCenter.getDeletedMessageIDsForConversation(conversationId);

        // Whether there are more messages than deleted ones
        hasOlderMessages = numMessages > deletedMessageList.size();

        // A rebuild happens on the first build, when forced, when the count changes, or when the
        // first or last message's time differs. For example, 30 messages followed by one new one
        // gives 31 and rebuilds, while an unchanged set of 30 is skipped.
        if (previousMessages == null || previousMessages.size() != numMessages || forceListRebuild
                || (numMessages != 0 && (numMessages == 1
                    ? previousMessages.get(0).getCreationTimeMS() !=
                            messages.get(0).getCreationTimeMS()
                    : previousMessages.get(0).getCreationTimeMS() != messages.get(0)
                        .getCreationTimeMS() || previousMessages.get(numMessages - 1)
                        .getCreationTimeMS()
                            != messages.get(numMessages - 1).getCreationTimeMS()))
            ) {
            forceListRebuild = false;
            final List<ChatFragment$ChatPanelData> newChatPanels = new ArrayList<>(numMessages);
            lastPanelDate = null;
            for (Message message : messages) {
                if (deletedMessageList.contains(message.getMessageId())) {
                    continue;
                }
                // Insert DateTime panel if necessary
                Date thisMessageDate = new Date(message.getCreationTimeMS());
                if (lastPanelDate == null || insertDateTimePanel(thisMessageDate,
                            lastPanelDate)) {
                    newChatPanels.add(new ChatFragment$ChatPanelData(
                            ChatFragment$ChatPanelType.DateTime, thisMessageDate));
                    lastPanelDate = thisMessageDate;
                }

                ChatFragment$ChatPanelData chatPanelData = null;
                if (message == null) {
                    chatPanelData = null;
                } else {
                    Date messageDate = new Date(message.getCreationTimeMS());
                    // Ownership is decided by account id, so any sender other than the opponent
                    // counts as the user.
                    final ChatFragment$ChatPanelType chatPanelType =
                            (message.getUserMeldelixId() != opponentMeldelixId)
                            ? ChatFragment$ChatPanelType.YourChat : ChatFragment$ChatPanelType.TheirChat;
                    // Type 0 shows a not-supported text, type 1 text, type 2 a sticker url and
                    // type 3 an xpromo panel, which also keeps the sender's account id; other
                    // types add a null panel.
                    switch (message.getType()) {
                        case 0:
                            // Not supported message
                            chatPanelData = new ChatFragment$ChatPanelData(chatPanelType,
                                    getSafeString(R.string.chat_message_not_supported), null,
                                    messageDate, message.getConversationId(),
                                    message.getMessageId(), message.getGameId());
                            break;

                        case 1: {
                            // Text message
                            TextMessage thisMessage = (TextMessage) message;
                            chatPanelData = new ChatFragment$ChatPanelData(chatPanelType,
                                    thisMessage.getText(), null,
                                    messageDate,
                                    thisMessage.getConversationId(),
                                    thisMessage.getMessageId(), message.getGameId());
                            break;
                        }

                        case 2: {
                            // Sticker message
                            StickerMessage stickerMessage = (StickerMessage) message;
                            chatPanelData = new ChatFragment$ChatPanelData(chatPanelType, null,
                                    stickerMessage.getStickerUrl(), messageDate,
                                    message.getConversationId(),
                                    message.getMessageId(), message.getGameId());
                            break;
                        }

                        case 3: {
                            // Xpromo message
                            XpromoMessage xpromoMessage = (XpromoMessage) message;
                            chatPanelData = new ChatFragment$ChatPanelData(ChatFragment$ChatPanelType.Xpromo,
                                    xpromoMessage.getText(),
                                    xpromoMessage.getImageUrl(),
                                    xpromoMessage.getInstallLinkUrl(),
                                    messageDate, message.getConversationId(),
                                    message.getMessageId(), message.getGameId(),
                                    message.getUserMeldelixId());
                            break;
                        }

                        default:
                            break;
                    }
                }
                newChatPanels.add(chatPanelData);
            }

            // Stored so the next call can compare counts and end timestamps against this build.
            previousMessages = messages;

            // do a replace all on both list and adapter here so that we are safe from exceptions
            replaceChatPanels(newChatPanels);
        }
    }

    /**
     * Synchronized so two builders do not post their swaps at the same time; when the fragment is
     * detached the new panels are dropped.
     */
    private synchronized void replaceChatPanels(final List<ChatFragment$ChatPanelData> newChatPanels) {
        // replace the list on the UI thread, then alert the adapter to the change
        if (getActivity() != null && isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    chatPanels.clear();
                    chatPanels.addAll(newChatPanels);
                    chatAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    protected void showCreatingGameDialog() {
        String title = getSafeString(R.string.game_creating);
        showDialog(NewAlertDialogFragment.createGeneralProgressDialog(getContext(),
                Constants.DialogId.ChatFragment_CreatingGame.ordinal(), title));
    }

    public void updateGame(boolean includeMessages)
        throws GameNotFoundException, ChatMessageNotFoundException, UserNotFoundException {
        IGameCenter gc = gameCenter;
        // Without a current game this does nothing. forceListRebuild set from includeMessages
        // makes the following build rebuild the conversation list even if it looks unchanged.
        if (gc.hasCurrentGame()) {
            IGameManager gm = gc.getCurrentGameManager();
            long id = gc.hasCurrentGame() ? gm.getGameId() : -1;
            long userId = gm.getOpponent().getUserId();
            forceListRebuild = includeMessages;
            setupGame(id, userId);

            updateGame(id, userId);
        }
    }

    /**
     * Applies the landscape text size to the chat banner when it is showing
     * and shows the tablet security menu bar.
     */
    public void updateChatBannerTextSize() {
        // Update the text size for the banner layout
        if (zBanner != null && zBanner.getVisibility() == View.VISIBLE) {
            // Applies the landscape size only while the banner is visible.
            zBannerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
                    R.dimen.persistent_chat_banner_text_size_landscape));
        }

        if (securityMenuBar != null) {
            securityMenuBar.setVisibility(View.VISIBLE);
        }
    }

    public void setupGame(long gameId, long opponentUserId) {
        // Computed before the field is overwritten so a change of opponent can reset the
        // conversation window.
        final boolean userChanged = opponentUserId != this.opponentUserId;

        this.opponentUserId = opponentUserId;
        this.gameId = gameId;

        isZConversation = conversationCenter.isGameUsingZConv(this.gameId);
        // In conversation mode the FTUE needs stickers enabled, views found, a non-empty sticker
        // map, not seen before and an unfinished game; a missing game turns it off.
        if (isZConversation) {
            try {
                // Do not show stickers ftue if already having shown, if we are on
                // a game that's over, or if sticker map is empty
                if (Words2Config.isStickersEnabled() && stickersFtueEligible
                        && !stickersManager.isStickerMapEmpty()
                        && !userCenter.getUserPreferences().hasSeenStickersFTUE()
                        && !gameCenter.getGame(this.gameId).isGameOver()){
                    showStickersFtue = true;
                } else {
                    showStickersFtue = false;
                }
            } catch (GameNotFoundException e) {
                showStickersFtue = false;
            }

            if (getResources().getBoolean(R.bool.chat_ftues_disabled)) {
                userCenter.getUserPreferences().markZChatBannerSeen();
            } else if (!userCenter.getUserPreferences().hasSeenZChatBanner()
                    && !showStickersFtue && hasOlderMessages && zBanner != null) {
                zBanner.setVisibility(View.VISIBLE);
                Words2ZTrackHelper.getInstance().countChatBanner("zconvo_chat", "viewed");
            }

            if (stickerButton != null && !blockedState) {
                if (Words2Config.isStickersEnabled() && !stickersManager.isStickerMapEmpty()) {
                    stickerButton.setVisibility(View.VISIBLE);
                } else {
                    stickerButton.setVisibility(View.GONE);
                }
            }

            // Reset conversation state on opponent change
            if (userChanged) {
                resetConversationState();
            }

            // Join the conversation with the opponent
            try {
                // The conversation id is derived from the opponent's account id, so one id covers
                // every game with the same opponent.
                opponentMeldelixId = userCenter.getUser(opponentUserId).getMeldelixAccountId();
                conversationId = ConversationUtils.generateConversationIdFromMeldelixID(
                        opponentMeldelixId);
                joinConversation(opponentMeldelixId);
            } catch (UserNotFoundException exception) {
                showJoinError();
                application.caughtException(exception);
            }
        } else {
            // Hide the chat banner
            if (zBanner != null) {
                zBanner.setVisibility(View.GONE);
            }
            // The GWF banner waits for the next APP_ON_CHATWINDOW event.
            gwfSetupPending = true;

            // Hide the sticker button
            if (stickerButton != null) {
                stickerButton.setVisibility(View.GONE);
            }
        }

        // Lets chat adapter know to enable links if the current game is a solo play game.
        if (gameCenter.isBrandedSoloPlay(this.gameId) && chatAdapter != null) {
            // Links are turned on only for branded solo play games.
            chatAdapter.setEnableLinks(true);
        }

        // Resets the chat context cache when chat context is enabled.
        if (Words2Config.isChatContextEnabled() && chatAdapter != null) {
            chatAdapter.resetChatContextCache();
        }
    }

    public void updateGame(long gameId, long userId) {
        // Does nothing while detached. When the opponent cannot be found the title stays as it
        // was, but the list is still rebuilt and scrolled to the bottom.
        if (isAdded()) {
            try {
                User opponent = userCenter.getUser(userId);
                String username;

                // 4 is the pass and play opponent
                if (opponentUserId == 4L) {
                    username = getSafeString(R.string.pass_and_play_opponent_username);
                } else {
                    BrandedSoloPlayManager brandedSoloPlayManager =
                            W2ComponentProvider.get().provideBrandedSoloPlayManager();

                    // If this is a branded solo play game, use the branded solo player's display
                    // name instead of the set default of the branded solo play user.
                    username = (opponent != null && opponent.getUserId()
                            == Words2Config.getBrandedSoloPlayId()
                            && brandedSoloPlayManager.isBrandedSoloPlayEnabled())
                            ? brandedSoloPlayManager.getBrandedSoloPlayUser(
                                    application.getApplicationContext()).getDisplayName()
                            : opponent.getDisplayName();
                }

                if (header != null) {
                    header.setTitle(username);

                    // For the Words3 sku the title starts at the normal size and drops to the
                    // small size when it would be wider than chatHeaderTitleMaxWidth.
                    if (application.getWordsSku() == WordsSku.Words3) {
                        header.setTitleFont(titleFontSize);
                        if (header.getTitleSize(header.getTitle())
                                > Words2UXMetrics.chatHeaderTitleMaxWidth) {
                            header.setTitleFont(titleFontSizeSmall);
                        }
                    }

                    header.initTitleLogo();
                    header.setTitleLogo(opponent, opponent.getTileDisplayLetter());
                }
            } catch (UserNotFoundException e) {
                // Do nothing. Title just won't update
            }

            buildList();
            refreshUI(true);
        }
    }

    protected void showErrorMessage(String title, String bodyMessage) {
        showDialog(NewAlertDialogFragment.createGeneralOkayDialog(getContext(),
            Constants.DialogId.ChatFragment_Error.ordinal(), title, bodyMessage));
    }

    public void allowFurtherMessages() {
        sendPending = false;
    }

    private void sendTypedMessage() {
        if (!sendPending) {
            // Whitespace is trimmed, so "  hi " is sent as "hi" and a field of only spaces sends
            // nothing.
            String typedMessage = messageInput.getText().toString().trim();

            if (typedMessage.length() > 0) {
                sendChatMessage(typedMessage);
            }
        }
    }

    private boolean updateOldestMessageId(int messageId) {
        boolean updated = false;
        // Accepts any non-negative id no greater than the current one, so an equal id also returns
        // true, for example 120 after 120; negative ids are ignored.
        if (oldestMessageId >= messageId && messageId >= 0) {
            oldestMessageId = messageId;
            updated = true;
        }
        return updated;
    }

    private boolean updateLastMessageId(int messageId) {
        boolean updated = false;
        // Only strictly newer non-negative ids count. The server is told about the read only while
        // online, but the local id advances either way, so an id seen offline is not marked again
        // later.
        if (lastMarkedMessageId < messageId && messageId >= 0) {
            if (this.application.getConnectivityManager().isConnected()) {
                conversationCenter.markConversationMessageRead(conversationId, messageId);
            }

            lastMarkedMessageId = messageId;
            updated = true;
        }
        return updated;
    }

    /**
     * Clears the focus of the message input before hiding the soft keyboard.
     */
    @Override
    public void hideSoftKeyboard() {
        // Without an activity or while detached, the focus and keyboard are left alone.
        if (getActivity() != null && isAdded()) {
            messageInput.clearFocus();
            super.hideSoftKeyboard();
        }
    }

    /**
     * Runs in two phases. The first switch handles APP_OFF_CHATWINDOW, the join results and the
     * cache refresh whether or not the chat is visible; the second runs only while visible.
     * oldestMessageId is saved before the first phase because refreshCachedMessages there can
     * lower it, and paging needs the value from before.
     */
    @Override
    public void onEventDispatched(Event event) {
        final Activity activity = getActivity();
        if (activity == null || !isAdded()) {
            return;
        }

        final int previousOldestMessageId = oldestMessageId;
        switch (event.getEventType()) {
            case APP_OFF_CHATWINDOW:
                stickersManager.flushStickersCache();

                // UI changes go through runOnUiThread because events may be dispatched off the
                // main thread.
                if (ftueActive) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            endStickersFtue();
                        }
                    });
                }

                // Hide the stickers keyboard in landscape.
                if (application.isLandscape() && stickersKeyboardShowing) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideStickersKeyboard();
                        }
                    });
                }
                break;

            case JOIN_CONVERSATION_COMPLETED: {
                if (isZConversation) {
                    onConversationJoinedSuccess();
                } else {
                    // Join results for a per-game chat end the handling here, skipping the second
                    // phase.
                    return;
                }
                break;
            }

            case JOIN_CONVERSATION_FAILED: {
                if (isZConversation) {
                    onConversationJoinFailed();
                } else {
                    return;
                }
                break;
            }

            case GET_CONVERSATIONS_COMPLETED:
                // Refresh the cached messages even when the chat is not visible
                refreshCachedMessages();
                break;

            default:
                break;
        }

        // The events below are only handled while the chat is visible.
        if (!userVisible) {
            if (event.getEventType() == Event.Type.GET_CONVERSATIONS_COMPLETED
                    || event.getEventType() == Event.Type.GET_CONVERSATIONS_FAILED) {
                // While hidden, a finished or failed fetch still clears fetchInProgress, or the
                // next fetch could never start.
                fetchInProgress.set(false);
            }
            return;
        }
        switch (event.getEventType()) {
            case SEND_CONVERSATION_MESSAGE_COMPLETED:
            case SEND_CONVERSATION_STICKER_COMPLETED:
                if (isZConversation) {
                    Message message = (Message) ((ParametizedEvent) event).getParamObject();
                    // The sent message's id becomes the newest id marked read.
                    updateLastMessageId(message.getMessageId());

                    final boolean isTextMessage = !(event.getEventType()
                            == Event.Type.SEND_CONVERSATION_STICKER_COMPLETED);
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onChatMessageSentSuccess(isTextMessage);
                        }
                    });
                }
                break;

            case SEND_CONVERSATION_MESSAGE_FAILED:
            case SEND_CONVERSATION_STICKER_FAILED: {
                if (isZConversation) {
                    final String message
                        = getSafeString(R.string.error_message_chat_view_message_send_failed_message);
                    final String title
                        = getSafeString(R.string.error_message_chat_view_message_send_failed_title);
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onChatMessageSentFail(title, message);
                        }
                    });
                }
                break;
            }

            case GET_CONVERSATIONS_COMPLETED:
                // After a page of older messages, paging continues only if the cache now starts
                // below the saved id. For example, a saved id of 100 with a new first cached id of
                // 80 continues, while 100 again stops paging.
                if (fetchType == ChatFragment$FetchType.PREVIOUS_MESSAGES) {
                    if (isZConversation) {
                        int firstId = localStorage.getConversationMessageStorage()
                            .getFirstCachedMessageID(this.conversationId);
                        // Paging continues only when the cache now starts below the oldest id
                        // known before this event. canFetchOlder is assigned nowhere else, so once
                        // false it stays false for this fragment.
                        canFetchOlder = firstId < previousOldestMessageId;
                        if (canFetchOlder) {
                            refreshCachedMessages();
                        }
                    }
                } else {
                    refreshCachedMessages();
                }

                fetchInProgress.set(false);
                break;

            case CONVERSATION_NEW_MSG_RECEIVED:
                refreshCachedMessages();
                break;

            case GET_CONVERSATIONS_FAILED: {
                fetchInProgress.set(false);
                break;
            }

            case ZOOM_CLIENT_CONNECTIVITY_CHANGED:
                if (Words2ZoomController.getInstance().isAvailable()) {
                    stopPolling();
                } else {
                    startPolling();
                }
                break;

            case ZOOM_CLIENT_STARTED_TYPING: {
                final ParametizedEvent pe = (ParametizedEvent) event;
                // Typing events from anyone other than the current opponent are ignored.
                long zoomUserId = (long) pe.getParamObject();
                if (zoomUserId == opponentMeldelixId) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            addOrRefreshTypingPanel();
                        }
                    });
                }
                break;
            }

            case ZOOM_CLIENT_FINISHED_TYPING: {
                final ParametizedEvent pe = (ParametizedEvent) event;
                long zoomUserId = (long) pe.getParamObject();
                if (zoomUserId == opponentMeldelixId) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            removeTypingPanel();
                        }
                    });
                }
                break;
            }

            case APP_ON_CHATWINDOW:
                // Start the stickers FTUE once it has been set up for this game.
                if (showStickersFtue
                        && !userCenter.getUserPreferences().hasSeenStickersFTUE()
                        && stickersFtueEligible) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The flag is cleared before the FTUE starts so a later event does not
                            // start it twice.
                            showStickersFtue = false;
                            prepareStickersFtue();
                        }
                    });
                }

                if (gwfSetupPending) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            gwfSetupPending = false;
                            showGwfBanner();
                        }
                    });
                }
                // On large landscape tablets the overlay is matched to the current block status:
                // shown if blocked and hidden, removed if not blocked and shown.
                if (application.isLargeTablet() && application.isLandscape()) {
                    if (userCenter.isBlockingOrBlockedByUser(opponentUserId)
                            && chatOverlay.getVisibility() == View.GONE) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setBlockedState(true);
                            }
                        });
                    } else if (!userCenter.isBlockingOrBlockedByUser(opponentUserId)
                            && chatOverlay.getVisibility() == View.VISIBLE) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setBlockedState(false);
                            }
                        });
                    }
                }
                break;

            default:
                break;
        }
    }

    private void showGwfBanner() {
        if (gwfBanner != null) {
            Words2ZTrackHelper.getInstance().countChatBanner("gwf_chat", "viewed");
            gwfBanner.setVisibility(View.VISIBLE);
            // The banner stays for 5 seconds, fades out over 0.5 seconds, then is hidden with its
            // alpha set back so it shows fully next time.
            gwfBanner.animate()
                .setStartDelay(5000)
                .setDuration(500)
                .alpha(0f)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        gwfBanner.setVisibility(View.GONE);
                        gwfBanner.setAlpha(1f);
                    }
                })
                .start();
        }
    }

    private void refreshCachedMessages() {
        // Only conversation chats have cached ids; per-game chats return at once.
        if (!isZConversation) {
            return;
        }

        int firstId = this.oldestMessageId;
        int lastId = this.lastMarkedMessageId;
        boolean increased = updateOldestMessageId(localStorage.getConversationMessageStorage()
            .getFirstCachedMessageID(this.conversationId));
        // Shows how many older ids arrived, unless this is the first id seen. With the oldest id
        // going from 100 to 80, deltaA is 20 and the selection below keeps the same messages on
        // screen.
        final int deltaA = increased && firstId != Integer.MAX_VALUE ? firstId - oldestMessageId : 0;
        // Reopens paging after each refresh, even when the request was made during an earlier
        // scroll.
        canLoadMore = true;

        boolean incr = updateLastMessageId(localStorage.getConversationMessageStorage()
            .getLastCachedMessageID(this.conversationId));
        // Shows how many newer ids arrived; going from 50 to 53 gives 3, and any positive value
        // scrolls to the bottom instead of keeping the position.
        final int deltaB = incr && lastId != -1 ? lastMarkedMessageId - lastId : 0;

        if (increased | incr) {
            // Nothing is rebuilt unless at least one end of the cached range moved; an equal
            // oldest id still counts as a move, so the list is rebuilt then too.
            UIUtils.runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    buildList();
                    if (deltaB > 0) {
                        refreshUI(true);
                    } else if (deltaA > 0) {
                        // Keep the current position when older messages were added on top
                        chatList.setSelection(deltaA);
                    }
                }
            });
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
        // Only conversation chats page older messages.
        if (!isZConversation) {
            return;
        }

        if (totalItemCount == 0) {
            return;
        }
        boolean atTheBottom = false;

        // Being within one screen of the top counts as near the top: with 8 rows visible, a first
        // visible row of 5 qualifies. An older page ending at oldestMessageId is requested only
        // when paging is open, an id above 1 is known, older pages remain and no fetch is running.
        if (firstVisibleItem <= visibleItemCount) {
            if (canLoadMore && oldestMessageId > 1
                    && oldestMessageId != Integer.MAX_VALUE
                    && canFetchOlder) {
                if (fetchInProgress.compareAndSet(false, true)) {
                    fetchType = ChatFragment$FetchType.PREVIOUS_MESSAGES;
                    conversationCenter.fetchConversation(conversationId, -1,
                        oldestMessageId, Config.getConversationHydrationPageSize());
                    canLoadMore = false;
                }
            }
        }

        if (totalItemCount == 0) {
            atTheBottom = true;
        } else if (firstVisibleItem >= totalItemCount - visibleItemCount) {
            atTheBottom = true;
        }

        if (atTheBottom) {
            canLoadMore = true;
        }
    }

    final void showJoinError() {
        // The error dialog is shown only while the chat is visible to the user.
        if (userVisible && isVisible()) {
            String title = getString(R.string.dialog_error);

            showDialog(NewAlertDialogFragment.createGeneralOkayDialog(getContext(),
                    Constants.DialogId.ChatFragment_JoinError.ordinal(), title,
                    getString(R.string.chat_join_failed)));
        }
    }

    /**
     * Blocking hides the text field, send and sticker buttons under the overlay. Unblocking brings
     * back the input and shows the sticker button only when stickers are enabled and available,
     * and blockedState lets setupGame keep the button hidden while blocked.
     */
    private void setBlockedState(boolean blocked) {
        blockedState = blocked;
        if (blocked) {
            chatOverlay.setVisibility(View.VISIBLE);
            channelClosedView.setVisibility(View.VISIBLE);
            messageInput.setVisibility(View.GONE);
            sendButton.setVisibility(View.GONE);
            if (stickerButton != null) {
                stickerButton.setVisibility(View.GONE);
            }
        } else {
            chatOverlay.setVisibility(View.GONE);
            channelClosedView.setVisibility(View.GONE);
            messageInput.setVisibility(View.VISIBLE);
            sendButton.setVisibility(View.VISIBLE);
            if (stickerButton != null && Words2Config.isStickersEnabled()
                    && !stickersManager.isStickerMapEmpty()) {
                stickerButton.setVisibility(View.VISIBLE);
            }
        }
    }
}
