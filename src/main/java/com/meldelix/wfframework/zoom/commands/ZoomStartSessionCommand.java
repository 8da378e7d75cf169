/*
 * Builds the command that starts a session. The nested builder takes the user id, game id and
 * client id up front, sets defaults for the three flags, and lets the optional lists and strings
 * be set by chained calls. build() passes every value to the package-private constructor.
 * getZoomCommandString then writes the fields in a fixed order, leaving out any list that is null
 * or empty and any string that is null.
 */
package com.meldelix.wfframework.zoom.commands;

import com.meldelix.wfframework.WFApplication;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class ZoomStartSessionCommand implements ZoomCommand
{
    /**
     * The charset name given to URLEncoder.encode for the name, game info and access token.
     */
    private static final String DEFAULT_CHAR_SET = "UTF-8";

    private final long mUserId;
    private final long mGameId;
    private final List<Long> mFriendsIds;
    private final List<Long> mGroupIds;
    private final List<Long> mBlockIds;
    private final String mUserName;
    private final String mGameInfo;
    private final boolean mShouldHide;
    private final boolean mMsgSelf;
    private final boolean mGetFriendNotifications;
    private final String mFbAccessToken;
    private final int mClientId;

    /**
     * Package-private, so code outside this package has to go through ZoomStartSessionDataBuilder.
     * The lists are stored as given, so later changes to the caller's lists show up in the command
     * string.
     */
    ZoomStartSessionCommand(long userId,
                            long gameId,
                            List<Long> friendsIds,
                            List<Long> groupIds,
                            List<Long> blockIds,
                            String userName,
                            String gameInfo,
                            boolean shouldHide,
                            boolean msgSelf,
                            boolean getFriendNotifications,
                            String fbAccessToken,
                            int clientId)
    {
        mUserId = userId;
        mGameId = gameId;
        mFriendsIds = friendsIds;
        mGroupIds = groupIds;
        mBlockIds = blockIds;
        mUserName = userName;
        mGameInfo = gameInfo;
        mShouldHide = shouldHide;
        mMsgSelf = msgSelf;
        mGetFriendNotifications = getFriendNotifications;
        mFbAccessToken = fbAccessToken;
        mClientId = clientId;
    }

    @Override
    public ZoomCommandEnum getTypeOfCommand()
    {
        return ZoomCommandEnum.START_SESSION;
    }

    /**
     * Writes uid and gid first, then friends, groups and bid, then name and gameInfo, then hide,
     * msgself and notif, then access_token, and always ends with cid. With only the builder
     * defaults and ids 5, 7 and 3, the result is "4 session uid:5 gid:7 hide:0 msgself:0 notif:1
     * cid:3".
     */
    @Override
    public String getZoomCommandString()
    {
        StringBuilder commandString = new StringBuilder();

        commandString.append("4 session ");

        commandString.append("uid:");
        commandString.append(mUserId);
        commandString.append(" gid:");
        commandString.append(mGameId);
        // A null or empty list drops the whole key, so the command never holds a "friends:" with
        // nothing after it; the same check guards groups and bid.
        if (mFriendsIds != null && !mFriendsIds.isEmpty())
        {
            commandString.append(" friends:");
            appendListToStringBuilder(mFriendsIds, commandString);
        }

        if (mGroupIds != null && !mGroupIds.isEmpty())
        {
            commandString.append(" groups:");
            appendListToStringBuilder(mGroupIds, commandString);
        }

        if (mBlockIds != null && !mBlockIds.isEmpty())
        {
            commandString.append(" bid:");
            appendListToStringBuilder(mBlockIds, commandString);
        }

        // A null name leaves out the " name:" key entirely. Non-null text is URL-encoded, so
        // spaces and separators inside it do not split the command.
        if (mUserName != null)
        {
            attemptToAddToEncodedStringToStringBuffer(" name:", mUserName, commandString);
        }

        if (mGameInfo != null)
        {
            attemptToAddToEncodedStringToStringBuffer(" gameInfo:", mGameInfo, commandString);
        }

        // Each of the three flags is always written, as 1 for true and 0 for false.
        commandString.append(" hide:");
        commandString.append(mShouldHide ? 1 : 0);

        commandString.append(" msgself:");
        commandString.append(mMsgSelf ? 1 : 0);

        commandString.append(" notif:");
        commandString.append(mGetFriendNotifications ? 1 : 0);

        if (mFbAccessToken != null)
        {
            attemptToAddToEncodedStringToStringBuffer(" access_token:", mFbAccessToken, commandString);
        }

        // The client id has no null case, so cid is the last item in every command string.
        commandString.append(" cid:").append(mClientId);

        return commandString.toString();
    }

    /**
     * Appends the key and the encoded text as a pair, or appends nothing if encoding fails.
     */
    private static void attemptToAddToEncodedStringToStringBuffer(String zoomString, String userText, StringBuilder commandString)
    {
        String encodedText = null;
        try
        {
            // Encoding runs before anything is appended, so a failure cannot leave a key with no
            // value behind it.
            encodedText = URLEncoder.encode(userText, DEFAULT_CHAR_SET);
            commandString.append(zoomString);
            commandString.append(encodedText);
        }
        catch (UnsupportedEncodingException e)
        {
            // The exception is passed to the application's handler and the method returns. That
            // field is missing from the command, and the rest is still built.
            WFApplication.getInstance().caughtException(e);
        }
    }

    /**
     * Appends each id in list order, each followed by a comma. The list must not be null because
     * size() is called on it; the callers check this first.
     */
    private static void appendListToStringBuilder(final List<Long> list, StringBuilder commandString)
    {
        for (int i = 0; i < list.size(); i++)
        {
            commandString.append(list.get(i));
            commandString.append(",");
        }
    }

    /**
    * Builder for the {@code ZoomStartSessionCommand}
    */
    public static class ZoomStartSessionDataBuilder
    {
        private long               userId;
        private long               gameId;
        private List<Long>         friendsIds;
        private List<Long>         groupIds;
        private List<Long>         blockIds;
        private String             userName;
        private String             gameInfo;
        private boolean            shouldHide;
        private boolean            msgSelf;
        private boolean            getFriendNotifications;
        private String             fbAccessToken;
        private int                clientId;

        /**
         * Required values come in here. The flags default to not hidden, no messages to self and
         * friend notifications on; the lists and strings stay null until their setters are called,
         * so they are left out of the command.
         */
        public ZoomStartSessionDataBuilder(long userId, long gameId, int clientId)
        {
            this.userId = userId;
            this.gameId = gameId;
            this.clientId = clientId;
            this.shouldHide = false;
            this.msgSelf = false;
            this.getFriendNotifications = true;
        }

        /**
         * Each setter stores its value and returns this so calls can be chained. A later call for
         * the same field replaces the earlier value.
         */
        public ZoomStartSessionDataBuilder friendsIds(List<Long> friendsIds)
        {
            this.friendsIds = friendsIds;
            return this;
        }

        public ZoomStartSessionDataBuilder groupIds(List<Long> groupIds)
        {
            this.groupIds = groupIds;
            return this;
        }

        public ZoomStartSessionDataBuilder blockIds(List<Long> blockIds)
        {
            this.blockIds = blockIds;
            return this;
        }

        public ZoomStartSessionDataBuilder userName(String userName)
        {
            this.userName = userName;
            return this;
        }

        public ZoomStartSessionDataBuilder gameInfo(String gameInfo)
        {
            this.gameInfo = gameInfo;
            return this;
        }

        public ZoomStartSessionDataBuilder shouldHide(boolean shouldHide)
        {
            this.shouldHide = shouldHide;
            return this;
        }

        public ZoomStartSessionDataBuilder msgSelf(boolean msgSelf)
        {
            this.msgSelf = msgSelf;
            return this;
        }

        public ZoomStartSessionDataBuilder getFriendNotifications(boolean getFriendNotifications)
        {
            this.getFriendNotifications = getFriendNotifications;
            return this;
        }

        public ZoomStartSessionDataBuilder fbAccessToken(String fbAccessToken)
        {
            this.fbAccessToken = fbAccessToken;
            return this;
        }

        /**
         * Each call creates a new command from the current values. Commands built from the same
         * builder share the same list objects.
         */
        public ZoomStartSessionCommand build()
        {
            return new ZoomStartSessionCommand(userId,
                                        gameId,
                                        friendsIds,
                                        groupIds,
                                        blockIds,
                                        userName,
                                        gameInfo,
                                        shouldHide,
                                        msgSelf,
                                        getFriendNotifications,
                                        fbAccessToken,
                                        clientId);
        }
    }
}
