/*
 * Opens WordActivity with the extras the menu gives and checks the choice of word, its spots and
 * tiles, tile drags made of real touch events, a finished word, a shake and Home. Helpers read the
 * shown word back from the picture's resource name, so no test depends on which random word was
 * picked, and fillWord drags each needed tile onto its spot in order. Toggles are written into the
 * default shared preferences before a screen opens, since the screen reads the shake toggle in
 * onResume and the sound toggles each time it plays.
 */
package com.miritor.firstwordscolors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class WordActivityTest {

    /**
     * The four words of the raw list set2, against which a pick is checked.
     */
    private static final List<String> SET2 = Arrays.asList("green", "black", "brown", "white");

    private static void setToggle(String key, boolean on) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean(key, on).commit();
    }

    /** Opens the word screen with the extras the menu gives. */
    private static WordActivity open(String mode, String prev) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WordActivity.class)
                .putExtra("mode", mode).putExtra("prev", prev);
        WordActivity screen = Robolectric.buildActivity(WordActivity.class, intent).setup().get();
        // Idling the main looper runs the tasks posted while the screen started, before the test
        // touches it.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static String resourceName(ImageView view) {
        // Robolectric records which resource id made each drawable; its entry name reads, for
        // example, "tile_g_empty" for an empty spot of g or "title_green" for the picture.
        int id = shadowOf(view.getDrawable()).getCreatedFromResId();
        return RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id);
    }

    /** The word shown, read off its picture. */
    static String shownWord(WordActivity screen) {
        // The picture resource is "title_" plus the word, so "title_green" gives "green".
        return resourceName((ImageView) screen.findViewById(R.id.imgAnimal)).substring("title_".length());
    }

    private static int[] centre(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        // The centre is in screen coordinates, the same space as the raw touch positions and
        // getLocationOnScreen that WordActivity works in.
        return new int[] {at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2};
    }

    private static void touch(WordActivity screen, int action, int[] at) {
        long now = SystemClock.uptimeMillis();
        // The event goes through the activity's dispatchTouchEvent, so hit-testing delivers it to
        // whichever tile is under the point, as a finger would; the final 0 is the meta state.
        MotionEvent event = MotionEvent.obtain(now, now, action, at[0], at[1], 0);
        screen.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Drags the tile with a finger, from its centre to the point. */
    private static void drag(WordActivity screen, View tile, int[] to) {
        // Going down at the tile's centre makes the tile take the touch, and since the listener
        // shifts the tile by the distance moved, the tile's centre ends exactly on the target.
        touch(screen, MotionEvent.ACTION_DOWN, centre(tile));
        touch(screen, MotionEvent.ACTION_MOVE, to);
        touch(screen, MotionEvent.ACTION_UP, to);
    }

    private static View tileOf(WordActivity screen, String letter) {
        LinearLayout tiles = (LinearLayout) screen.findViewById(R.id.llWord);
        for (int i = 0; i < tiles.getChildCount(); i++) {
            View tile = tiles.getChildAt(i);
            // Only visible tiles count, since a dropped tile is hidden but stays in the row; a
            // repeated letter therefore gets its next unused tile.
            if (tile.getVisibility() == View.VISIBLE && letter.equals(tile.getTag())) return tile;
        }
        throw new AssertionError("no tile " + letter);
    }

    /** Drags each letter's tile onto its spot, in order. */
    private static void fillWord(WordActivity screen) {
        String word = shownWord(screen);
        LinearLayout spots = (LinearLayout) screen.findViewById(R.id.llSpot);
        for (int i = 0; i < word.length(); i++) {
            // Any tile of the right letter fits spot i, because dropTile fills the first empty
            // spot of that letter that the tile overlaps.
            drag(screen, tileOf(screen, word.substring(i, i + 1)), centre(spots.getChildAt(i)));
        }
    }

    @Test
    public void showsAWordOfTheSetOtherThanPrevWithASpotAndATileEachLetter() {
        // The pick is random, so twelve runs give "brown" many chances to come back if it were not
        // removed.
        for (int run = 0; run < 12; run++) {
            WordActivity screen = open("set2", "brown");
            String word = shownWord(screen);
            assertTrue(word, SET2.contains(word));
            assertNotEquals("brown", word);

            LinearLayout spots = (LinearLayout) screen.findViewById(R.id.llSpot);
            LinearLayout tiles = (LinearLayout) screen.findViewById(R.id.llWord);
            assertEquals(word.length(), spots.getChildCount());
            assertEquals(word.length(), tiles.getChildCount());
            char[] tileLetters = new char[word.length()];
            for (int i = 0; i < word.length(); i++) {
                // Spots follow the word's order with empty images, and each tile's image matches
                // its tag; sorting both letter arrays then compares them as the same multiset,
                // whatever the shuffle.
                assertEquals("tile_" + word.charAt(i) + "_empty", resourceName((ImageView) spots.getChildAt(i)));
                ImageView tile = (ImageView) tiles.getChildAt(i);
                assertEquals("tile_" + tile.getTag(), resourceName(tile));
                tileLetters[i] = ((String) tile.getTag()).charAt(0);
            }
            char[] letters = word.toCharArray();
            Arrays.sort(letters);
            Arrays.sort(tileLetters);
            assertEquals(new String(letters), new String(tileLetters));
        }
    }

    @Test
    public void tileDroppedOnItsSpotFillsItWithATickAndElsewhereGoesBack() {
        WordActivity screen = open("set1", "");
        String word = shownWord(screen);
        LinearLayout spots = (LinearLayout) screen.findViewById(R.id.llSpot);
        View tile = tileOf(screen, word.substring(0, 1));
        int left = tile.getLeft();
        int top = tile.getTop();

        // set1's words have no letter twice, so spot 1 wants another letter
        for (int[] elsewhere : new int[][] {{centre(tile)[0], 2}, centre(spots.getChildAt(1))}) {
            // Two misses: near the top of the screen, well above the spots, and onto spot 1, which
            // wants another letter. Each leaves the tile visible and back at its starting left and
            // top.
            drag(screen, tile, elsewhere);
            assertEquals(View.VISIBLE, tile.getVisibility());
            assertEquals(left, tile.getLeft());
            assertEquals(top, tile.getTop());
        }
        // The wrong drop also left spot 1 empty.
        assertEquals("tile_" + word.charAt(1) + "_empty", resourceName((ImageView) spots.getChildAt(1)));

        int played = MainMenuActivityTest.soundsPlayed();
        // Dropping onto spot 0 hides the tile, shows its letter in the spot and plays one tick,
        // since firstwordssound defaults to on.
        drag(screen, tile, centre(spots.getChildAt(0)));
        assertEquals(View.INVISIBLE, tile.getVisibility());
        assertEquals("tile_" + word.charAt(0), resourceName((ImageView) spots.getChildAt(0)));
        assertEquals(played + 1, MainMenuActivityTest.soundsPlayed());
    }

    @Test
    public void lastSpotPlaysTheWordOnlyWithWordOnThenOpensTheSetsNextWord() {
        // With the tick off, the only play counted is the word itself: one with the word toggle
        // on, none with it off.
        setToggle("firstwordssound", false);
        for (boolean wordOn : new boolean[] {false, true}) {
            setToggle("firstwordsword", wordOn);
            WordActivity screen = open("set3", "orange");
            String word = shownWord(screen);
            int played = MainMenuActivityTest.soundsPlayed();
            fillWord(screen);
            assertEquals(played + (wordOn ? 1 : 0), MainMenuActivityTest.soundsPlayed());
            // The screen is still open straight after the last tile, because nextWord runs from a
            // post delayed by 1500 ms; idling two seconds runs it.
            assertFalse(screen.isFinishing());

            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertTrue(screen.isFinishing());
            Intent next = shadowOf(screen).getNextStartedActivity();
            assertEquals(WordActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("set3", next.getStringExtra("mode"));
            // The next screen keeps the set and gets the finished word as prev, so it shows a
            // different word.
            assertEquals(word, next.getStringExtra("prev"));
        }
    }

    @Test
    public void strongShakeOpensAnotherWordOnlyWithShakeOn() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // Adding the accelerometer to the shadow sensor manager lets getDefaultSensor find it, so
        // onResume can register the shake listener when the toggle is on.
        shadowOf(sensors).addSensor(accelerometer);
        for (boolean shakeOn : new boolean[] {false, true}) {
            setToggle("firstwordsshake", shakeOn);
            WordActivity screen = open("set1", "");
            // Readings of 15, -15 and 15 are the three strong alternating movements that
            // ShakeEventListenerTest counts as one shake.
            for (float x : new float[] {15, -15, 15}) {
                shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                        .setSensor(accelerometer).setValues(new float[] {x, 0, 0}).build());
            }
            // With shake off no listener is registered, so the events reach nothing and no screen
            // starts.
            assertEquals(shakeOn, screen.isFinishing());
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (shakeOn) {
                assertEquals("set1", next.getStringExtra("mode"));
                assertEquals(shownWord(screen), next.getStringExtra("prev"));
            } else {
                assertNull(next);
            }
        }
    }

    @Test
    public void homeOpensTheMenu() {
        WordActivity screen = open("set2", "");
        // Home finishes the word screen and starts the menu, which closed itself when it opened
        // this screen.
        screen.findViewById(R.id.btnHome).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(MainMenuActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
