/*
 * Drives the launcher menu under Robolectric and checks its staged reveal, its three saved
 * toggles, the tick sound, the hand-off to the word screen, the options menu and the sub-screen
 * result callbacks. The choreographer is paused before every test, so animation frames advance
 * only when drawUntil moves the looper clock and draws the decor view by hand; launch and
 * launchAndReveal build on that. soundsPlayed reads SoundManager's static pool through reflection
 * and is shared with WordActivityTest, so sound checks take a count before an action and compare
 * it after, rather than expecting a fixed number.
 */
package com.miritor.firstwordscolors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.SoundPool;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainMenuActivityTest {

    /** Sounds SoundManager's pool has played so far. */
    static int soundsPlayed() {
        // The pool is SoundManager's static mSoundPool; its Robolectric shadow keeps each play in
        // playedSounds, so the list size grows by one for every playSound call that reaches it.
        SoundPool pool = ReflectionHelpers.getStaticField(SoundManager.class, "mSoundPool");
        List<?> played = ReflectionHelpers.getField(Shadow.extract(pool), "playedSounds");
        return played.size();
    }

    /** Frames come only as the clock moves, as on a device, so each reveal step can be seen. */
    @Before
    public void framesFollowTheClock() {
        // Without this the reveal animation could run ahead during setup, and the tests could not
        // see one button still hidden while the one before it shows.
        ShadowChoreographer.setPaused(true);
    }

    /** Starts the menu as the launcher does. */
    private static MainMenuActivity launch() {
        // Resolving the launcher intent through the package manager checks that the manifest makes
        // MainMenuActivity the launcher entry, and the menu is then built from that same intent.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.miritor.firstwordscolors");
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(launcher, 0);
        assertEquals(MainMenuActivity.class.getName(), info.activityInfo.name);
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class, launcher).setup().get();
        // One 20 ms idle runs the tasks posted during setup; the first test shows every set button
        // is still invisible after this, so the reveal waits on drawn frames.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return menu;
    }

    /** Draws frames, as a device does, until done holds; fails after five seconds. */
    private static void drawUntil(Activity activity, BooleanSupplier done) {
        View decor = activity.getWindow().getDecorView();
        // The bitmap is sized to the decor view and reused for every frame; only the draw calls
        // matter, not the pixels.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        // 250 rounds of 20 ms give the five-second limit, 250 × 20 = 5000 ms. The condition is
        // checked before each round, so one that already holds draws no frame.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // Setting mDrawingTime to the current uptime before each draw lets animations that run
            // during drawing see the clock the looper has just advanced.
            Object attachInfo = ReflectionHelpers.getField(decor, "mAttachInfo");
            ReflectionHelpers.setField(attachInfo, "mDrawingTime", SystemClock.uptimeMillis());
            decor.draw(new Canvas(bitmap));
        }
        // Checked once more after the loop, so running out of rounds fails the test instead of
        // returning quietly.
        assertTrue(done.getAsBoolean());
    }

    private static void drawUntilVisible(Activity activity, View view) {
        drawUntil(activity, () -> view.getVisibility() == View.VISIBLE);
    }

    private static MainMenuActivity launchAndReveal() {
        MainMenuActivity menu = launch();
        // Callers get a menu whose reveal has reached btnShake, the last view the first test waits
        // through.
        drawUntilVisible(menu, menu.findViewById(R.id.btnShake));
        return menu;
    }

    @Test
    public void launcherOpensMenuAndRevealShowsSetsOneAfterAnotherThenToggles() {
        MainMenuActivity menu = launch();
        View[] sets = {menu.findViewById(R.id.btn1), menu.findViewById(R.id.btn2), menu.findViewById(R.id.btn3)};
        View panel = menu.findViewById(R.id.relativeLayout2);
        View sound = menu.findViewById(R.id.btnSound);
        for (View set : sets) assertEquals(View.INVISIBLE, set.getVisibility());

        // Each drawUntilVisible stops as soon as its view shows, so finding the next set still
        // invisible proves the sets appear one at a time, in the order 1, 2, 3.
        drawUntilVisible(menu, sets[0]);
        assertEquals(View.INVISIBLE, sets[1].getVisibility());
        drawUntilVisible(menu, sets[1]);
        assertEquals(View.INVISIBLE, sets[2].getVisibility());
        drawUntilVisible(menu, sets[2]);
        // The panel is already visible once the third set shows, while btnSound needs more frames
        // before it appears.
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(View.INVISIBLE, sound.getVisibility());
        drawUntilVisible(menu, sound);
        assertEquals(View.VISIBLE, menu.findViewById(R.id.btnWord).getVisibility());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.btnShake).getVisibility());
    }

    @Test
    public void eachToggleFlipsItsSavedKeyAndBackground() {
        MainMenuActivity menu = launchAndReveal();
        int[] buttons = {R.id.btnSound, R.id.btnWord, R.id.btnShake};
        String[] keys = {"firstwordssound", "firstwordsword", "firstwordsshake"};
        int[] on = {R.drawable.bb12_selector, R.drawable.bb22_selector, R.drawable.bb32_selector};
        int[] off = {R.drawable.bb1_selector, R.drawable.bb2_selector, R.drawable.bb3_selector};
        // Every toggle starts on. Reading the key with default true after one click, and with
        // default false after the second, proves a value was really stored each time rather than
        // the default coming back.
        for (int i = 0; i < 3; i++) {
            Button button = (Button) menu.findViewById(buttons[i]);
            assertEquals(on[i], shadowOf(button.getBackground()).getCreatedFromResId());
            button.performClick();
            assertFalse(PreferenceManager.getDefaultSharedPreferences(menu).getBoolean(keys[i], true));
            assertEquals(off[i], shadowOf(button.getBackground()).getCreatedFromResId());
            button.performClick();
            assertTrue(PreferenceManager.getDefaultSharedPreferences(menu).getBoolean(keys[i], false));
            assertEquals(on[i], shadowOf(button.getBackground()).getCreatedFromResId());
        }
    }

    @Test
    public void soundOffPlaysNoTickOnASetButton() {
        MainMenuActivity menu = launchAndReveal();
        // One click on btnSound turns firstwordssound off, as the toggle test shows, so the set
        // button that follows must add no play.
        menu.findViewById(R.id.btnSound).performClick();
        int before = soundsPlayed();
        menu.findViewById(R.id.btn2).performClick();
        assertEquals(before, soundsPlayed());
    }

    @Test
    public void setButtonTicksThenPinchOutOpensWordScreenAndClosesMenu() {
        MainMenuActivity menu = launchAndReveal();
        int before = soundsPlayed();
        // The set button ticks at once, but the menu stays open until its animation ends;
        // drawUntil then runs frames until the menu is finishing.
        menu.findViewById(R.id.btn3).performClick();
        assertEquals(before + 1, soundsPlayed());
        assertFalse(menu.isFinishing());

        drawUntil(menu, menu::isFinishing);
        Intent word = shadowOf(menu).getNextStartedActivity();
        assertEquals(WordActivity.class.getName(), word.getComponent().getClassName());
        assertEquals("set3", word.getStringExtra("mode"));
        // prev is empty, and pickWord skips empty lines, so removing it from the list takes
        // nothing out and any set3 word may come first.
        assertEquals("", word.getStringExtra("prev"));
        // A null here means the menu started exactly one screen.
        assertNull(shadowOf(menu).getNextStartedActivity());

        // Building the word screen from the captured intent checks that the menu's extras really
        // produce one of set3's words.
        WordActivity screen = Robolectric.buildActivity(WordActivity.class, word).setup().get();
        assertTrue(Arrays.asList("orange", "purple", "yellow").contains(WordActivityTest.shownWord(screen)));
    }

    @Test
    public void optionsMenuOpensAddressesAndAbout() {
        MainMenuActivity menu = launch();
        // The options menu is inflated into a RoboMenu through the activity's own
        // onCreateOptionsMenu, and items are then selected directly, without showing it.
        RoboMenu options = new RoboMenu(menu);
        assertTrue(menu.onCreateOptionsMenu(options));

        // moreapps and webpage each start an ACTION_VIEW intent for a fixed web address; the third
        // item starts AboutActivity, whose button1 closes it.
        assertTrue(menu.onOptionsItemSelected(options.findItem(R.id.moreapps)));
        Intent browse = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        assertEquals("http://market.android.com/search?q=pub:ExamplePublisher", browse.getDataString());

        assertTrue(menu.onOptionsItemSelected(options.findItem(R.id.webpage)));
        browse = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        assertEquals("http://www.publisher.example/?app_firstwordscolors", browse.getDataString());

        assertTrue(menu.onOptionsItemSelected(options.findItem(R.id.about)));
        Intent about = shadowOf(menu).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());

        AboutActivity screen = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
        screen.findViewById(R.id.button1).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void subScreenResultRunsItsCallbackForOkAndCanceledOnly() {
        MainMenuActivity menu = launch();
        final List<String> calls = new ArrayList<String>();
        // The callback records each call, with the x extra for OK, so the test sees that the
        // result's data reaches resultOk.
        MetaActivity.ResultCallbackIF callback = new MetaActivity.ResultCallbackIF() {
            public void resultOk(Intent data) {
                calls.add("ok " + data.getStringExtra("x"));
            }

            public void resultCancel(Intent data) {
                calls.add("cancel");
            }
        };
        menu.launchSubActivity(AboutActivity.class, null, callback);
        IntentForResult first = shadowOf(menu).getNextStartedActivityForResult();
        // RESULT_FIRST_USER is neither OK nor CANCELED, so neither method runs and the request
        // stays open.
        shadowOf(menu).receiveResult(first.intent, Activity.RESULT_FIRST_USER, new Intent());
        assertTrue(calls.isEmpty());
        shadowOf(menu).receiveResult(first.intent, Activity.RESULT_OK, new Intent().putExtra("x", "y"));
        assertEquals("[ok y]", calls.toString());
        // A second OK for the same request runs nothing, so the first OK result uses up the
        // callback.
        shadowOf(menu).receiveResult(first.intent, Activity.RESULT_OK, new Intent());
        assertEquals("[ok y]", calls.toString());

        // A fresh launch makes a new request, and CANCELED on it runs resultCancel.
        menu.launchSubActivity(AboutActivity.class, null, callback);
        IntentForResult second = shadowOf(menu).getNextStartedActivityForResult();
        shadowOf(menu).receiveResult(second.intent, Activity.RESULT_CANCELED, new Intent());
        assertEquals("[ok y, cancel]", calls.toString());
    }
}
