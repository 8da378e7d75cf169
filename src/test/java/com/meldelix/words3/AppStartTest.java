package com.meldelix.words3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactApplicationContext;
import com.meldelix.standin.server.GameServerStandIn;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.common.utils.CurrentDevice;
import com.meldelix.words2.game.GameSimulationResult;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.gameslist.ui.GameListCache;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.reactnative.bridge.RNGameListBridge;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: opens the app as a user does, from the launcher entry of the manifest, against the game-server
 * stand-in; prints what each screen shows (texts and controls) and saves it as a PNG under target/start/;
 * then signs in on the auth screen with the e-mail of an account this device made, against which another account opened
 * a game, shows the screen that follows and prints the game list as the game-list bridge hands it to React Native.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
    private static GameServerStandIn server;

    /** Before Robolectric creates the Application, whose graph reads the server's address as it is built. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = GameServerStandIn.start(0).pointClientHere();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void theAppOpensAndAUserSignsInWithEmail() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
        Intent intent = launcher.setClassName(RuntimeEnvironment.getApplication(), found.get(0).activityInfo.name);
        Activity activity = show(intent, "launch");
        // The launcher checks its hard gate every 500 ms while the pre-auth experiments come from the server (or 10 s pass).
        Intent next = shadowOf(activity).getNextStartedActivity();
        for (long end = System.currentTimeMillis() + 20000; next == null && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull("the launcher opened no screen", next);
        Activity auth = show(next, "next");

        // Sign in as a user does with the e-mail of an account this device made: e-mail, then "next". Beforehand a rival
        // (an account of another device) opened a game against it.
        String password = CurrentDevice.getDeviceIdCompat(RuntimeEnvironment.getApplication());
        long me = SignedIn.standIn("users", null, "{\"user\":{\"login\":\"player@example.com\",\"password\":\"" + password + "\"}}").getLong("id");
        SignedIn.standIn("users", null, "{\"user\":{\"login\":\"rival@example.com\",\"password\":\"pw\",\"name\":\"Rival\"}}");
        long game = SignedIn.standIn("games?opponent_id=" + me, "rival@example.com:pw", "{\"game\":{\"game_data\":{\"game_lang\":\"en\"}}}").getLong("id");
        click(auth, "auth_fragment_button_account");
        type(auth, "auth_widget_login_form_input_email", "player@example.com");
        click(auth, "auth_widget_login_form_button_next");
        waitFor(auth, () -> shadowOf(auth).peekNextStartedActivity() != null);
        Activity main = show(shadowOf(auth).getNextStartedActivity(), "main");

        // The main screen's game list is React Native's, which calls the game-list bridge: as the list shows (the bridge
        // asks React Native to fetch the games), with the games it fetched from the server (the bridge stores them and
        // sorts them into the list's sections), and for the games that changed against the none it holds.
        RNGameListBridge bridge = new RNGameListBridge(new ReactApplicationContext(RuntimeEnvironment.getApplication()));
        bridge.onViewAppear();
        boolean[] fetched = {false};
        bridge.handleFetchGamesResponse((JavaOnlyMap) rn(SignedIn.standIn("games", "player@example.com:" + password, null)), new PromiseImpl(args -> fetched[0] = true, args -> { }));
        GameListCache<?> sections = W3ComponentProvider.get().provideRNDataSyncHelper().mGamesCache;
        // the app's own syncs sort the games again on other threads, so the sections are read once they hold the game
        waitFor(main, () -> fetched[0] && sections.getTheirTurnGames(false).contains(sections.getGame(game)));
        String[] changed = {null};
        bridge.detectDiffInGames(new JavaOnlyMap(), new PromiseImpl(args -> changed[0] = (String) args[0], args -> { }));
        StringBuilder list = new StringBuilder("== game list (RNGameListBridge): changed games " + changed[0] + "\n");
        list(list, "your turn", sections.getYourTurnGames(false));
        list(list, "their turn", sections.getTheirTurnGames(false));
        list(list, "results", sections.getResultSectionGames(false));
        list(list, "game over", sections.getGameOverGames(false));
        System.out.print(list);
        // The rival opened the game, so the rival moves first.
        assertEquals("[" + game + "]", changed[0]);
        assertTrue(list.toString(), sections.getTheirTurnGames(false).contains(sections.getGame(game)));
    }

    /** A section of the game list: each game's opponent and score (the user's first), as its stored moves add up. */
    private static void list(StringBuilder out, String section, List<Game> games) {
        for (Game game : games) {
            GameSimulationResult score = W2ComponentProvider.get().provideGameSimulator().simulateGame(game.getGameId(), game.getOpponentId(), false);
            out.append("[game ").append(game.getGameId()).append("] ").append(section).append(": ").append(game.getOpponentName())
                    .append(", score ").append(score.currentUserScore()).append(" - ").append(score.opponentScore()).append('\n');
        }
    }

    /** JSON as React Native hands it to a bridge: its own maps and arrays, numbers as doubles. */
    public static Object rn(Object json) throws JSONException {
        if (json instanceof JSONObject) {
            JavaOnlyMap map = new JavaOnlyMap();
            for (Iterator<String> keys = ((JSONObject) json).keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.merge(JavaOnlyMap.of(key, rn(((JSONObject) json).get(key))));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            List<Object> items = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) json).length(); i++) {
                items.add(rn(((JSONArray) json).get(i)));
            }
            return JavaOnlyArray.from(items);
        }
        return json == JSONObject.NULL ? null : json instanceof Number ? (Object) ((Number) json).doubleValue() : json;
    }

    private static View view(Activity activity, String idName) {
        View view = activity.findViewById(activity.getResources().getIdentifier(idName, "id", activity.getPackageName()));
        assertNotNull(idName, view);
        return view;
    }

    private static void click(Activity activity, String idName) {
        assertTrue(idName, view(activity, idName).performClick());
        ShadowLooper.idleMainLooper();
    }

    private static void type(Activity activity, String idName, String text) {
        ((TextView) view(activity, idName)).setText(text);
        ShadowLooper.idleMainLooper();
    }

    /** Runs the main looper while the server answers on other threads, up to 20 s; a time-out tells what the screen shows. */
    private static void waitFor(Activity activity, java.util.function.BooleanSupplier condition) throws Exception {
        for (long end = System.currentTimeMillis() + 20000; !condition.getAsBoolean(); ) {
            if (System.currentTimeMillis() > end) {
                StringBuilder screen = new StringBuilder("timed out; the screen shows:\n");
                describe(activity.getWindow().getDecorView(), screen);
                throw new AssertionError(screen.toString());
            }
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
    }

    private Activity show(Intent intent, String name) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        assertNotNull(root);
        StringBuilder screen = new StringBuilder("== " + name + ": " + type.getSimpleName() + "\n");
        describe(root, screen);
        System.out.print(screen);
        save(root, new File("target/start/" + name + ".png"));
        return activity;
    }

    private static void describe(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(view.isClickable() ? "[control] " : "[text] ").append(((TextView) view).getText()).append("  (").append(id).append(")\n");
        } else if (view.isClickable() && !id.isEmpty()) {
            out.append("[control] ").append(id).append("  (").append(view.getClass().getSimpleName()).append(")\n");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    static void save(View root, File file) throws Exception {
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file.getAbsolutePath());
    }
}
