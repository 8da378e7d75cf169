/*
 * Drives the app from its launcher activity to the main activity by real touch events, checking
 * each screen once it has settled. Before the walk, an account with a password is created by a
 * direct POST to the GameServerStandIn server that the class starts once. touch() dispatches a
 * down and an up at a view's centre through its window. check(Activity) advances the looper and
 * walks the decor view recursively, asserting size, bounds and reachability by touch. target()
 * finds the view a touch lands on.
 */
package com.meldelix.words3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.meldelix.standin.server.GameServerStandIn;
import com.meldelix.wwf3.Words3UXActivity;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The way in, on a phone of 360 by 740 dp, by touch: the launch screen, the auth screen's options, "account", the e-mail
 * form, the password form of an account with a password of its own and its "forgot password" message, and the main
 * screen. On each screen every control and
 * text that shows has a size, lies on the screen (or in its scrolling list) and a control takes a touch at its centre;
 * each view's place and size is printed and each screen saved as target/walk/NAME.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenWalkTest {
    /**
     * Shared by the class: started before any activity is built and stopped after the last test.
     */
    private static GameServerStandIn server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs in @BeforeClass so the app's client address already points at this server when the
        // first activity is created.
        server = SignedIn.server();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void everyControlOnTheWayInShowsAndTakesATouch() throws Exception {
        // Posted with no login, as another device would post it; it creates the account whose own
        // password the password form later accepts.
        SignedIn.standIn("users", null, "{\"user\":{\"login\":\"walker@example.com\",\"password\":\"secret\"}}");
        // Resolves this package's MAIN/LAUNCHER activity through the package manager and takes the
        // first match; open() needs the explicit component to load the class.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(RuntimeEnvironment.getApplication().getPackageName());
        launcher.setClassName(RuntimeEnvironment.getApplication(), RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0).get(0).activityInfo.name);
        Activity launch = open(launcher);
        check(launch, "launch");
        // The launch screen starts the auth activity by itself after some looper time, so wait
        // until an intent is queued.
        SignedIn.waitFor(() -> shadowOf(launch).peekNextStartedActivity() != null);

        // getNextStartedActivity removes the queued intent, and open() builds that activity
        // through setup().
        Activity auth = open(shadowOf(launch).getNextStartedActivity());
        View account = auth.findViewById(R.id.auth_fragment_button_account);
        // waitFor moves the looper clock, so the fragment can load and show its buttons before the
        // screen is checked.
        SignedIn.waitFor(account::isShown);
        check(auth, "auth");
        touch(account);
        check(auth, "auth-email");
        ((TextView) auth.findViewById(R.id.auth_widget_login_form_input_email)).setText("walker@example.com");
        // Submits the typed e-mail; the password field of the same activity appears only once the
        // flow moves on.
        touch(auth.findViewById(R.id.auth_widget_login_form_button_next));
        View password = auth.findViewById(R.id.auth_widget_login_form_input_password);
        SignedIn.waitFor(password::isShown);
        check(auth, "auth-password");
        touch(auth.findViewById(R.id.auth_fragment_textview_forgot_password));
        TextView message = auth.findViewById(R.id.auth_widget_login_messaging);
        // Waits for a non-empty message, because the view may show before its text arrives.
        SignedIn.waitFor(() -> message.isShown() && message.getText().length() > 0);
        check(auth, "auth-forgot-password");
        ((TextView) password).setText("secret");
        touch(auth.findViewById(R.id.auth_widget_login_form_button_next));
        // The second "next" signs in with the password, and success is seen as another activity
        // being queued.
        SignedIn.waitFor(() -> shadowOf(auth).peekNextStartedActivity() != null);

        Intent next = shadowOf(auth).getNextStartedActivity();
        assertEquals(Words3UXActivity.class.getName(), next.getComponent().getClassName());
        check(open(next), "main");
    }

    /**
     * Loads the activity class named by the intent's component; setup() takes it through create,
     * start, resume and visible.
     */
    private static Activity open(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Frames for a second (transitions end), then each shown view's place and size; the screen as a PNG. */
    private static void check(Activity activity, String name) throws Exception {
        // 20 steps of 50 ms give one second of looper time.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        View root = activity.getWindow().getDecorView();
        StringBuilder out = new StringBuilder("== " + name + ": " + activity.getClass().getSimpleName() + " " + root.getWidth() + "x" + root.getHeight() + "\n");
        // The decor view is both the hit-test root and the first frame, so top-level controls must
        // lie inside the window.
        check(root, root, root, "", out);
        System.out.print(out);
        AppStartTest.save(root, new File("target/walk/" + name + ".png"));
    }

    /**
     * Checks a shown view and then its children. Any view that is not VISIBLE (INVISIBLE or GONE)
     * is skipped along with its whole subtree. frame is the view whose window rectangle must
     * contain each control or text.
     */
    private static void check(View view, View root, View frame, String indent, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Views without a positive id print no name.
        String id = view.getId() > 0 ? name(view) : "";
        // The root is never counted as a control, so no hit test runs against the window itself.
        boolean control = view.isClickable() && view != root;
        // A TextView with empty text, such as an empty input, is checked only if it is clickable.
        boolean text = view instanceof TextView && ((TextView) view).getText().length() > 0;
        out.append(indent).append(view.getClass().getSimpleName()).append(' ').append(id).append(" @").append(at[0]).append(',').append(at[1])
                .append(' ').append(view.getWidth()).append('x').append(view.getHeight()).append(control ? " control" : "")
                .append(text ? " \"" + ((TextView) view).getText() + "\"" : "").append('\n');
        if (control || text) {
            String what = (control ? "control " : "text ") + view.getClass().getSimpleName() + " " + id + " at " + at[0] + "," + at[1];
            // Each failure message carries the listing printed so far.
            assertTrue(what + " is 0 px\n" + out, view.getWidth() > 0 && view.getHeight() > 0);
            int[] in = new int[2];
            frame.getLocationInWindow(in);
            // Window coordinates: a frame at 0,0 that is 1080 wide and a view at 1000,100 that is
            // 100 wide end at 1100 > 1080, which fails.
            assertTrue(what + " lies off the screen\n" + out, at[0] >= in[0] && at[1] >= in[1]
                    && at[0] + view.getWidth() <= in[0] + frame.getWidth() && at[1] + view.getHeight() <= in[1] + frame.getHeight());
            if (control) {
                // The centre uses integer division: a view at 40,200 of size 300x120 is touched at
                // 190,260.
                View reached = target(root, at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2);
                // Climbs from the view that takes the touch towards the root, so the check passes
                // when the touch goes to this view or to one of its descendants. A null target
                // skips the loop, and the assertion fails.
                while (reached != null && reached != view) {
                    reached = reached.getParent() instanceof View ? (View) reached.getParent() : null;
                }
                assertNotNull(what + " takes no touch: another view covers it\n" + out, reached);
            }
        }
        if (view instanceof ViewGroup) {
            // what scrolls is reached by scrolling: a scroll view's content must lie within itself, a list's rows within the list
            boolean list = view instanceof AbsListView || view.getClass().getSimpleName().equals("RecyclerView");
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                // A ScrollView's child becomes the frame for its own subtree. A list's rows use
                // the list as their frame. Other children keep the frame they were given.
                check(child, root, view instanceof ScrollView ? child : list ? view : frame, indent + "  ", out);
            }
        }
    }

    /** The view a touch at x,y (in the window) goes to, as a ViewGroup hands it on: the topmost shown child that takes it. */
    private static View target(View view, int x, int y) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The bounds are half-open: a view at x 0 with width 100 takes x 0 to 99.
        if (view.getVisibility() != View.VISIBLE || x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            // Goes from last to first, because later children draw over earlier ones.
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View found = target(((ViewGroup) view).getChildAt(i), x, y);
                if (found != null) {
                    return found;
                }
            }
        }
        // If no child takes the touch, the view keeps it only if it is clickable or
        // long-clickable, so the search falls back to earlier siblings and then to the parent.
        return view.isClickable() || view.isLongClickable() ? view : null;
    }

    /** A finger's touch at the view's centre, through its window. */
    private static void touch(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The centre is exact as a float: a width of 301 gives an offset of 150.5.
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View root = view.getRootView();
        // Dispatched at the root view, so every parent in the window can intercept it as it would
        // with a real touch.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Uses the same down time as the down event, 50 ms later, so the pair reads as one tap.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs the work the tap posted to the main looper, such as a click handler, before the
        // caller goes on.
        ShadowLooper.idleMainLooper();
    }

    private static String name(View view) {
        try {
            // Ids without a resource entry throw a RuntimeException and give an empty name.
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException unnamed) {
            return "";
        }
    }
}
