package com.meldelix.wwf3.ui.main.dictionary.W3Dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldelix.words3.R;
import com.meldelix.words3.SignedIn;

import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The dictionary looks up the word typed into its search field: first in the board engine's word list, which the
 * engine stand-in leaves empty here, so the screen answers that the word is not valid and shows its tiles.
 */
@RunWith(RobolectricTestRunner.class)
public class W3DictionaryActivityTest {
    @BeforeClass
    public static void startServer() throws Exception {
        SignedIn.server();
    }

    private static W3DictionaryActivity searchFor(String word, String email) throws Exception {
        SignedIn.signUp(email);
        // The system's connectivity broadcast; the app hands the state on after a second.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        W3DictionaryActivity activity = Robolectric.buildActivity(W3DictionaryActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        EditText search = activity.findViewById(R.id.edittext_dictionary_search);
        search.setText(word);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return activity;
    }

    @Test
    public void aTypedWordTheGameDoesNotKnowIsAnsweredAsNoWord() throws Exception {
        W3DictionaryActivity activity = searchFor(" qzxj ", "dictionary@example.com");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_dictionary_null).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_dictionary_offline).getVisibility());
        assertEquals(activity.getString(R.string.dictionary_invalid_word, "QZXJ"),
                ((TextView) activity.findViewById(R.id.textview_dictionary_invalid_word)).getText().toString());
        // the word's tiles with their score badge, drawn off the main thread
        ImageView tiles = activity.findViewById(R.id.dictionary_null_tile_word);
        SignedIn.waitFor(() -> tiles.getDrawable() != null);
        assertNotNull("the word's tiles were not drawn", tiles.getDrawable());
    }

    /** The answer's share button hands the share sheet a screenshot of the screen, as a content URI of the app's provider. */
    @Test
    public void theAnswerIsSharedWithAScreenshotTheProviderServes() throws Exception {
        W3DictionaryActivity activity = searchFor("qzxj", "dictionary-share@example.com");
        activity.findViewById(R.id.dictionary_null_share).performClick();
        ShadowLooper.idleMainLooper();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri screenshot = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.meldelix.words3.fileprovider/files/share.png", screenshot.toString());
        try (Cursor file = activity.getContentResolver().query(screenshot, null, null, null, null)) {
            file.moveToFirst();
            assertTrue(file.getLong(file.getColumnIndex(OpenableColumns.SIZE)) > 0);
        }
    }
}
