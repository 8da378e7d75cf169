/*
 * Exercises W3AuthActivity against a GameServerStandIn server started once for the class. Each
 * test builds the auth screen with Robolectric and waits for its server-backed options to show. It
 * then drives the screen by setting text and clicking views. click and type idle the main looper
 * after each action, so posted UI work runs before the next step. Success is judged by the next
 * started activity being Words3UXActivity. The password tests first create their account with a
 * direct POST to the server's users endpoint.
 */
package com.meldelix.wwf3.auth.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.facebook.FacebookActivity;
import com.meldelix.standin.server.GameServerStandIn;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words3.SignedIn;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.Words3UXActivity;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The auth screen as the launcher opens it: an unknown e-mail creates its account, an account with a password of its own
 * signs in through the password form (the e-mail step's 401 leaves the screen open), and the Facebook button ends in
 * the manager's cancel path when Facebook's login screen comes back without a login.
 */
@RunWith(RobolectricTestRunner.class)
public class W3AuthActivityTest {
    private static GameServerStandIn server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Shared by every test, so each test uses its own e-mail to avoid meeting an account an
        // earlier test created.
        server = GameServerStandIn.start(0).pointClientHere();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void anUnknownEmailCreatesItsAccountAndTheMainScreenOpens() throws Exception {
        Activity auth = emailStep("new@example.com");
        SignedIn.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog create = ShadowDialog.getLatestDialog();
        // performClick returns true only if a click listener ran on the dialog's positive button.
        assertTrue(create.findViewById(R.id.button_confirmation_dialog_positive).performClick());
        assertMainScreenOpened(auth);
    }

    @Test
    public void aWrongPasswordIsToldOnThePasswordForm() throws Exception {
        Activity auth = passwordForm("owner@example.com", "secret");
        type(auth, R.id.auth_widget_login_form_input_password, "guess");
        click(auth, R.id.auth_widget_login_form_button_next);
        TextView message = auth.findViewById(R.id.auth_widget_login_messaging);
        // The error text appears after the server's answer, so the test waits for the messaging
        // line to show it.
        SignedIn.waitFor(() -> message.getText().toString().equals(auth.getString(R.string.auth_error_incorrect_password)));
        assertEquals(auth.getString(R.string.auth_error_incorrect_password), message.getText().toString());
        // peek leaves the queue untouched; null means no activity was started after the failed
        // sign-in.
        assertNull(shadowOf(auth).peekNextStartedActivity());
    }

    @Test
    public void theRightPasswordOpensTheMainScreen() throws Exception {
        Activity auth = passwordForm("keeper@example.com", "secret");
        type(auth, R.id.auth_widget_login_form_input_password, "secret");
        click(auth, R.id.auth_widget_login_form_button_next);
        assertMainScreenOpened(auth);
    }

    @Test
    public void facebookComingBackWithoutALoginEndsInTheManagersCancelPath() throws Exception {
        // An array so the lambda can set the flag from the bus's thread.
        boolean[] heard = {false};
        EventBus.IEventHandler handler = event -> heard[0] = true;
        EventBus.getInstance().registerEvent(Event.Type.FACEBOOK_STATUS_CHANGED, handler);
        ActivityController<W3AuthActivity> screen = Robolectric.buildActivity(W3AuthActivity.class).setup();
        W3AuthActivity auth = screen.get();
        View button = auth.findViewById(R.id.auth_fragment_button_facebook);
        // The Facebook button shows only after the screen's start-up request has finished.
        SignedIn.waitFor(button::isShown);
        click(auth, R.id.auth_fragment_button_facebook);

        // Facebook's login screen opens over the auth screen; with no network and no Facebook app it closes cancelled
        org.robolectric.shadows.ShadowActivity.IntentForResult login = shadowOf(auth).getNextStartedActivityForResult();
        assertNotNull("Facebook's login screen did not open", login);
        assertEquals(FacebookActivity.class.getName(), login.intent.getComponent().getClassName());
        // The auth screen is paused and stopped as it would be under Facebook's screen, then
        // restarted after the result is delivered.
        screen.pause().stop();
        ActivityController<FacebookActivity> facebook = Robolectric.buildActivity(FacebookActivity.class, login.intent).setup();
        ShadowLooper.idleMainLooper();
        // FacebookActivity finishes on its own without a login, leaving a result code and intent
        // behind.
        assertTrue(facebook.get().isFinishing());

        // The auth screen receives Facebook's result code and intent as its activity result, which
        // leads into the cancel path.
        shadowOf(auth).receiveResult(login.intent, shadowOf(facebook.get()).getResultCode(), shadowOf(facebook.get()).getResultIntent());
        screen.restart().start().resume();
        SignedIn.waitFor(() -> heard[0]);
        assertTrue("no FACEBOOK_STATUS_CHANGED", heard[0]);
        // The button stays visible, so the screen did not move on after the cancel.
        assertEquals(View.VISIBLE, auth.findViewById(R.id.auth_fragment_button_facebook).getVisibility());
    }

    /** The auth screen with the password form, as it shows for an account with a password of its own after its e-mail. */
    private static Activity passwordForm(String email, String password) throws Exception {
        // The account is created straight on the server with the given password. The e-mail step
        // then finds an existing account and moves to the password form.
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + "users").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("{\"user\":{\"login\":\"" + email + "\",\"password\":\"" + password + "\"}}").getBytes(StandardCharsets.UTF_8));
        }
        // A 200 confirms the account exists before the screen is opened.
        assertEquals(200, connection.getResponseCode());
        Activity auth = emailStep(email);
        View passwordInput = auth.findViewById(R.id.auth_widget_login_form_input_password);
        // The form shows only after the server answers the e-mail step.
        SignedIn.waitFor(() -> passwordInput.isShown());
        assertTrue("the password form did not show", passwordInput.isShown());
        return auth;
    }

    /** The auth screen after "account", an e-mail and "next". */
    private static Activity emailStep(String email) throws Exception {
        Activity auth = Robolectric.buildActivity(W3AuthActivity.class).setup().get();
        // the options show once the screen has asked the server for this device's last account
        View account = auth.findViewById(R.id.auth_fragment_button_account);
        // The options show once the screen has heard back from the server.
        SignedIn.waitFor(account::isShown);
        click(auth, R.id.auth_fragment_button_account);
        type(auth, R.id.auth_widget_login_form_input_email, email);
        click(auth, R.id.auth_widget_login_form_button_next);
        return auth;
    }

    private static void assertMainScreenOpened(Activity auth) throws Exception {
        // The main screen opens after the server answers, so the test waits for a started activity
        // before taking it.
        SignedIn.waitFor(() -> shadowOf(auth).peekNextStartedActivity() != null);
        Intent next = shadowOf(auth).getNextStartedActivity();
        assertNotNull("the auth screen opened nothing", next);
        assertEquals(Words3UXActivity.class.getName(), next.getComponent().getClassName());
    }

    private static void click(Activity activity, int id) {
        // performClick returns true only if a listener handled the click; idling afterwards runs
        // the work that the click posted.
        assertTrue(activity.findViewById(id).performClick());
        ShadowLooper.idleMainLooper();
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        // Setting the text fires the field's watchers, and idling runs any work they post before
        // the next click.
        ShadowLooper.idleMainLooper();
    }
}
