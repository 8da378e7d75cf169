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

import com.meldelix.standin.server.GameServerStandIn;
import com.meldelix.words2.common.utils.CurrentDevice;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.TimeUnit;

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
 * then signs in on the auth screen with the e-mail of an account this device made and shows the screen that follows.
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

        // Sign in as a user does with the e-mail of an account this device made: e-mail, then "next".
        register("player@example.com", CurrentDevice.getDeviceIdCompat(RuntimeEnvironment.getApplication()));
        click(auth, "auth_fragment_button_account");
        type(auth, "auth_widget_login_form_input_email", "player@example.com");
        click(auth, "auth_widget_login_form_button_next");
        waitFor(auth, () -> shadowOf(auth).peekNextStartedActivity() != null);
        show(shadowOf(auth).getNextStartedActivity(), "main");
    }

    /** An account made on the server beforehand, the way the auth screen's "create account" step makes one: the device id is its password. */
    private void register(String email, String password) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + "users").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.getOutputStream().write(("{\"user\":{\"login\":\"" + email + "\",\"password\":\"" + password + "\"}}")
                .getBytes(StandardCharsets.UTF_8));
        assertEquals(200, connection.getResponseCode());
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

    private static void save(View root, File file) throws Exception {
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
