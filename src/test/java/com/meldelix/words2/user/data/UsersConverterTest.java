/*
 * Parses a one-element JSON users array with a UsersConverter whose Serializer has all five
 * collaborators null. It then checks that the fields the users table keeps come through on the
 * resulting User.
 */
package com.meldelix.words2.user.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.meldelix.wfframework.serialization.Serializer;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.wwf3.user.data.User;

import java.util.List;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A users response from the server becomes the app's users, with the fields the users table keeps.
 */
@RunWith(RobolectricTestRunner.class)
public class UsersConverterTest {
    /**
     * server_game_ids arrives as one comma-separated string, "11,12", while enabled_locales is a
     * JSON array.
     */
    private static final String USERS_JSON = "[{"
            + "\"id\":501,\"login\":\"ann@example.com\",\"name\":\"Ann Lee\",\"phone_number\":\"555-0100\","
            + "\"meldelix_account_id\":9001,\"zconversations_state\":2,\"server_game_ids\":\"11,12\","
            + "\"dapi_session_token\":\"tok-1\",\"locale\":\"fr\",\"enabled_locales\":[\"en\",\"fr\"]"
            + "}]";

    @Test
    public void serverUsersBecomeAppUsers() throws Exception {
        UsersConverter converter = new UsersConverter(new Serializer(null, null, null, null, null));

        List<User> users = converter.parse(new JSONArray(USERS_JSON));

        assertEquals(1, users.size());
        User user = users.get(0);
        assertEquals(501L, user.getUserId());
        assertEquals("555-0100", user.getPhoneNumber());
        assertEquals("tok-1", user.getDapiSessionToken());
        // A zconversations_state of 2 is expected to come back as the FORCE_CHAT_ON chat state.
        assertEquals(User.ChatFeatureStates.FORCE_CHAT_ON.getValue(), user.getChatFeatureState());
        assertEquals(9001L, user.getMeldelixAccountId());
        // Only membership of 11 and 12 is checked, not their order.
        assertTrue(user.getServerGameIds().contains(11L) && user.getServerGameIds().contains(12L));
        // The default language leads the enabled ones.
        assertEquals(GameLanguage.FRENCH, user.getSupportedDefaultGameLanguage());
    }
}
