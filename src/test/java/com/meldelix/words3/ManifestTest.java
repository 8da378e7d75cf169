/*
 * Checks the manifest as Robolectric's package manager reads it, in three ways. Each declared
 * application, activity, service, receiver and provider must load and extend its base class.
 * Classes that built sources start by class literal must resolve as declared components. The
 * service declared for the app's account type must return a stored token over its binder. Faults
 * are gathered and compared with an empty string, so one failure lists them all.
 */
package com.meldelix.words3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.IAccountAuthenticator;
import android.accounts.IAccountAuthenticatorResponse;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.IBinder;

import com.meldelix.wwf3.zlivesso.domain.ZLiveSSOConstants;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The manifest as the OS reads it, against the built classes and what the code starts. */
@RunWith(RobolectricTestRunner.class)
public class ManifestTest {
    /**
     * Group 1 is the first capitalised, possibly dotted name before ".class" in the call's
     * arguments, up to a semicolon: new Intent(this, MainActivity.class) gives "MainActivity",
     * setClass(c, Outer.Inner.class) gives "Outer.Inner".
     */
    private static final Pattern STARTED = Pattern.compile("(?:new Intent|setClass|new ComponentName|registerJobServiceClass)"
            + "\\s*\\([^;]*?\\b([A-Z][\\w$]*(?:\\.[A-Z][\\w$]*)*)\\.class");

    @Test
    public void everyEntryIsABuiltClassOfItsKind() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Without these flags the component arrays of the returned info stay unfilled.
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES
                | PackageManager.GET_SERVICES | PackageManager.GET_RECEIVERS | PackageManager.GET_PROVIDERS);
        List<String> faults = new ArrayList<>();
        check(faults, Application.class, info.applicationInfo.className);
        for (ComponentInfo c : info.activities) check(faults, Activity.class, c.name);
        for (ComponentInfo c : info.services) check(faults, Service.class, c.name);
        for (ComponentInfo c : info.receivers) check(faults, BroadcastReceiver.class, c.name);
        for (ComponentInfo c : info.providers) check(faults, ContentProvider.class, c.name);
        assertEquals("", String.join("\n", faults));
    }

    private void check(List<String> faults, Class<?> kind, String name) {
        try {
            // Loads the class without running its static initialisers.
            if (!kind.isAssignableFrom(Class.forName(name, false, getClass().getClassLoader()))) {
                faults.add(name + " is no " + kind.getSimpleName());
            }
        } catch (ClassNotFoundException e) {
            faults.add(name + " is not built");
        }
    }

    /**
     * Each screen, service or receiver that a built source file starts by its class (an intent, a component name, a job
     * registration) is declared, so the OS delivers it.
     */
    @Test
    public void everyComponentTheCodeStartsIsDeclared() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageManager pm = app.getPackageManager();
        Path sources = Paths.get("src/main/java");
        List<Path> built;
        try (Stream<Path> files = Files.walk(sources)) {
            // Keeps only sources with a compiled class at the mirrored path, e.g.
            // src/main/java/a/B.java needs target/classes/a/B.class.
            built = files.filter(p -> p.toString().endsWith(".java")).filter(p -> Files.exists(Paths.get("target/classes")
                    .resolve(sources.relativize(p).toString().replaceAll("\\.java$", ".class")))).collect(Collectors.toList());
        }
        // Sorted set, so the failure message is ordered and a class started twice from one file is
        // reported once.
        TreeSet<String> faults = new TreeSet<>();
        int started = 0;
        for (Path file : built) {
            String source = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
            // The file's package qualifies names that no import explains.
            Matcher pkg = Pattern.compile("^package ([\\w.]+);", Pattern.MULTILINE).matcher(source);
            pkg.find();
            Matcher m = STARTED.matcher(source);
            while (m.find()) {
                // The first segment is the top-level class, the rest nested classes.
                String[] parts = m.group(1).split("\\.");
                Matcher imported = Pattern.compile("^import ([\\w.]+\\." + Pattern.quote(parts[0]) + ");",
                        Pattern.MULTILINE).matcher(source);
                // With import a.b.Outer, "Outer.Inner" becomes the binary name "a.b.Outer$Inner";
                // without an import it is taken to sit in the file's package.
                String name = (imported.find() ? imported.group(1) : pkg.group(1) + "." + parts[0])
                        + String.join("", Arrays.asList(parts).subList(1, parts.length).stream()
                                .map(p -> "$" + p).collect(Collectors.toList()));
                // A name that resolves to no class ends the test with the loader's exception
                // instead of adding a fault.
                Class<?> type = Class.forName(name, false, getClass().getClassLoader());
                ComponentName component = new ComponentName(app, name);
                try {
                    if (Activity.class.isAssignableFrom(type)) {
                        pm.getActivityInfo(component, 0);
                    } else if (Service.class.isAssignableFrom(type)) {
                        pm.getServiceInfo(component, 0);
                    } else if (BroadcastReceiver.class.isAssignableFrom(type)) {
                        pm.getReceiverInfo(component, 0);
                    } else {
                        // Classes of other kinds, such as fragments or providers, are neither
                        // checked nor counted.
                        continue;
                    }
                    // Counts only started components found as declared.
                    started++;
                } catch (PackageManager.NameNotFoundException e) {
                    // Records the undeclared class with the source that starts it.
                    faults.add(name + " (" + file + ")");
                }
            }
        }
        assertEquals("", String.join("\n", faults));
        // The floor stops the test passing when the scan finds almost nothing to check, such as a
        // wrong source path.
        assertTrue(started > 50);
    }

    /**
     * The OS looks for the authenticator of the code's account type among the services that answer the authenticator
     * intent, and asks it, over its binder, for the token the app stored for its account.
     */
    @Test
    public void theAccountTypeOfTheCodeHasItsAuthenticator() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageManager pm = app.getPackageManager();
        ComponentInfo found = null;
        // The meta-data flag is needed for loadXmlMetaData to read the authenticator XML.
        for (ResolveInfo r : pm.queryIntentServices(new Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT),
                PackageManager.GET_META_DATA)) {
            XmlResourceParser xml = r.serviceInfo.loadXmlMetaData(pm, AccountManager.AUTHENTICATOR_META_DATA_NAME);
            // Advances to the root element, which holds the accountType attribute.
            while (xml != null && xml.next() != XmlResourceParser.START_TAG) { }
            // When several services declare this account type, the last one found is kept.
            if (xml != null && ZLiveSSOConstants.ZLIVE_ACCOUNT_TYPE.equals(
                    xml.getAttributeValue("http://schemas.android.com/apk/res/android", "accountType"))) {
                found = r.serviceInfo;
            }
        }
        assertNotNull("no authenticator for " + ZLiveSSOConstants.ZLIVE_ACCOUNT_TYPE, found);
        Account account = new Account(ZLiveSSOConstants.ZLIVE_ACCOUNT_NAME, ZLiveSSOConstants.ZLIVE_ACCOUNT_TYPE);
        AccountManager.get(app).addAccountExplicitly(account, null, null);
        // The token the authenticator is expected to hand back.
        AccountManager.get(app).setAuthToken(account, ZLiveSSOConstants.ZLIVE_TOKEN_TYPE, "token-1");
        shadowOf(app).grantPermissions("android.permission.ACCOUNT_MANAGER");

        // Built through Robolectric so the service's onCreate runs before it is bound.
        Service service = Robolectric.buildService(Class.forName(found.name).asSubclass(Service.class)).create().get();
        IBinder binder = service.onBind(new Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT));
        Bundle[] result = new Bundle[1];
        // Called in-process, so onResult runs before getAuthToken returns; errors are ignored, and
        // a missing result leaves result[0] null and fails the last line.
        IAccountAuthenticator.Stub.asInterface(binder).getAuthToken(new IAccountAuthenticatorResponse.Stub() {
            @Override public void onResult(Bundle bundle) { result[0] = bundle; }
            @Override public void onRequestContinued() { }
            @Override public void onError(int code, String message) { }
        }, account, ZLiveSSOConstants.ZLIVE_TOKEN_TYPE, new Bundle());
        assertEquals("token-1", result[0].getString(AccountManager.KEY_AUTHTOKEN));
    }
}
