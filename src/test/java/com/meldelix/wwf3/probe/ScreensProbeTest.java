package com.meldelix.wwf3.probe;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldelix.words3.SignedIn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Temporary probe (w3screens helper): opens each wwf3 screen and prints what fails. */
@RunWith(RobolectricTestRunner.class)
public class ScreensProbeTest {
    @BeforeClass
    public static void start() throws Exception {
        SignedIn.server();
    }

    static final String ALL = "com.meldelix.wwf3.ui.setting.Words3UXSettingsActivity,com.meldelix.wwf3.creategame.ui.W3CreateGameActivity,com.meldelix.wwf3.ui.myprofile.W3ProfileActivity,com.meldelix.wwf3.ui.main.dictionary.W3Dictionary.W3DictionaryActivity,com.meldelix.wwf3.ui.main.dictionary.dictionarypreview.W3DictionaryPreviewActivity,com.meldelix.wwf3.ui.main.dictionary.wordhistory.W3WordHistoryActivity,com.meldelix.wwf3.soloseries.ui.ladder.W3SoloProgressionActivity,com.meldelix.wwf3.soloseries.ui.ftue.W3SoloProgressionFTUEActivity,com.meldelix.wwf3.mysterybox.MysteryBoxActivity,com.meldelix.wwf3.debugmenu.ui.DebugMenuActivity,com.meldelix.wwf3.coop.ui.profilecard.CoopProfileCardActivity,com.meldelix.wwf3.ui.ftue.W3FTUEActivity,com.meldelix.wwf3.ui.tutorial.W3TutorialActivity,com.meldelix.wwf3.ui.welcomeftue.W3WelcomeFtueActivity,com.meldelix.wwf3.webview.ui.Words2UXWebviewActivity";
    static int n;

    @Test public void s0() throws Exception { probe(0); }
    @Test public void s1() throws Exception { probe(1); }
    @Test public void s2() throws Exception { probe(2); }
    @Test public void s3() throws Exception { probe(3); }
    @Test public void s4() throws Exception { probe(4); }
    @Test public void s5() throws Exception { probe(5); }
    @Test public void s6() throws Exception { probe(6); }
    @Test public void s7() throws Exception { probe(7); }
    @Test public void s8() throws Exception { probe(8); }
    @Test public void s9() throws Exception { probe(9); }
    @Test public void s10() throws Exception { probe(10); }
    @Test public void s11() throws Exception { probe(11); }
    @Test public void s12() throws Exception { probe(12); }
    @Test public void s13() throws Exception { probe(13); }

    private void probe(int i) throws Exception {
        SignedIn.signUp("probe" + (n++) + "@example.com");
        String[] names = ALL.split(",");
        {   String name = names[i];
            System.out.println("=== PROBE " + name);
            try {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(name);
                Intent intent = new Intent(RuntimeEnvironment.getApplication(), c);
                Activity a = Robolectric.buildActivity(c, intent).setup().get();
                ShadowLooper.idleMainLooper();
                StringBuilder sb = new StringBuilder();
                dump(a.getWindow().getDecorView(), sb, 0);
                System.out.println(sb);
                System.out.println("=== OPENED " + name);
            } catch (Throwable t) {
                System.out.println("=== FAILED " + name);
                t.printStackTrace(System.out);
            }
        }
    }

    private static void dump(View v, StringBuilder sb, int depth) {
        if (depth > 14) return;
        String id = "";
        try { if (v.getId() != View.NO_ID) id = v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) { id = "?"; }
        sb.append("  ".repeat(depth)).append(v.getClass().getSimpleName()).append(' ').append(id);
        if (v instanceof TextView) sb.append(" \"").append(((TextView) v).getText()).append('"');
        if (v.getVisibility() != View.VISIBLE) sb.append(" [hidden]");
        sb.append('\n');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), sb, depth + 1);
    }
}
