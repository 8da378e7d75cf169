/*
 * Builds and parses chat conversation ids from two users' account ids, and detects conversation
 * push notifications in intents. The id helpers take the current user and an opponent from the
 * application's user center, whose lookups can throw UserNotFoundException. Parsing reverses the
 * building step by picking whichever half of the id is not the current user.
 */
package com.meldelix.words2.conversation;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.WFApplication;
import com.meldelix.words2.game.data.Game;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;

import org.json.JSONException;
import org.json.JSONObject;

public class ConversationUtils {

    public static String generateConversationId(Game activeGame) throws UserNotFoundException {
        return generateConversationIdFromGWFID(activeGame.getOpponentId());
    }

    /**
     * A game-side user id is first resolved to a User, and that user's account id is then used to
     * build the id.
     */
    public static String generateConversationIdFromGWFID(long opponentGWFId) throws UserNotFoundException {
        User user = WFApplication.getInstance().getUserCenter().getUser(opponentGWFId);
        return generateConversationIdFromMeldelixID(user.getMeldelixAccountId());
    }

    public static String generateConversationIdFromMeldelixID(long opponentMeldelixId) throws UserNotFoundException {
        long currentMeldelixAccountId = WFApplication.getInstance().getUserCenter().getUser().getMeldelixAccountId();
        // The id is both Meldelix account ids joined by ':', smaller first, so both participants
        // derive the same id. For example, current 42 and opponent 7 give "7:42".
        if (opponentMeldelixId > currentMeldelixAccountId) {
            return currentMeldelixAccountId + ":" + opponentMeldelixId;
        }
        return opponentMeldelixId + ":" + currentMeldelixAccountId;
    }

    public static User getOpponentUserByConversationId(String conversationId) throws UserNotFoundException, IllegalArgumentException {
        long currentUserMeldelixId = WFApplication.getInstance().getUserCenter().getUser().getMeldelixAccountId();

        // The id must split into exactly two parts. A non-numeric part makes Long.parseLong throw
        // NumberFormatException, which is also an IllegalArgumentException.
        String[] meldelixIds = conversationId.split(":");
        if (meldelixIds.length != 2) {
            throw new IllegalArgumentException("Conversation id must be valid!");
        }

        // Example: "7:42" with current id 42 gives first part "7", which does not match, so 7 is
        // looked up. If the first part is not the current id it is taken as the opponent, even
        // when the second part is not the current id either.
        String opponentMeldelixId = meldelixIds[0].equals(String.valueOf(currentUserMeldelixId)) ? meldelixIds[1] : meldelixIds[0];

        return WFApplication.getInstance().getUserCenter().getUserByMeldelixId(Long.parseLong(opponentMeldelixId));
    }

    public static boolean isConversationPN(Intent intent) {
        // checks whether the intent carries a conversation push notification payload
        if (intent != null && getIntentExtras(intent) != null) {
            // action_params must hold a JSON string with a non-empty "cid"; a missing key makes
            // getString throw JSONException, which yields false.
            String actionParams = getIntentExtras(intent).getString("action_params");
            if (actionParams == null) {
                return false;
            }
            try {
                JSONObject jsonPayload = new JSONObject(actionParams);
                return !TextUtils.isEmpty(jsonPayload.getString("cid"));
            } catch (JSONException e) {
                return false;
            }
        }
        return false;
    }

    public static Bundle getIntentExtras(Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->getExtras()Landroid/os/Bundle;");
        // For a null intent, DexBridge.generateEmptyObject supplies the result instead of calling
        // getExtras; isConversationPN checks for null first and never takes this branch.
        if (intent == null) {
            return (Bundle) DexBridge.generateEmptyObject("Landroid/os/Bundle;");
        }
        return intent.getExtras();
    }
}
