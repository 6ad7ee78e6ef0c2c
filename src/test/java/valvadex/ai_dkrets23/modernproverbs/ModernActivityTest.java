/*
 * Robolectric tests of the proverbs game ModernActivity, opened by its action string. Tapping step
 * i's point from STEPS must play SOUNDS[i] and change the prompt, 31 times in all, and
 * playToTheWin drives these taps in order. The tests cover a full win with the return to the menu,
 * and a miss before step one with the clock rolling from 59 seconds to one minute. They also cover
 * leaving after one step, which must reset the prompt, the clock and the static seconds.
 */
package valvadex.ai_dkrets23.modernproverbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.widget.ImageView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ModernActivityTest {
    /** A point inside each step's region (and outside the next one's), as fractions of the picture. */
    static final double[][] STEPS = {
        {0.92, 0.1}, {0.175, 0.36}, {0.76, 0.6}, {0.875, 0.575}, {0.445, 0.7}, {0.875, 0.3}, {0.905, 0.75},
        {0.315, 0.875}, {0.925, 0.605}, {0.135, 0.895}, {0.2, 0.65}, {0.7, 0.845}, {0.4, 0.83}, {0.26, 0.35},
        {0.505, 0.69}, {0.85, 0.565}, {0.79, 0.033}, {0.7, 0.29}, {0.615, 0.915}, {0.86, 0.615}, {0.45, 0.815},
        {0.23, 0.77}, {0.63, 0.43}, {0.825, 0.26}, {0.105, 0.08}, {0.845, 0.25}, {0.375, 0.555}, {0.84, 0.74},
        {0.375, 0.525}, {0.4, 0.445}, {0.805, 0.25}};
    /**
     * SOUNDS[i] is the sound for STEPS[i], so the two arrays must keep the same length and order;
     * the last step plays the flute.
     */
    static final int[] SOUNDS = {
        R.raw.kitchen, R.raw.coins, R.raw.hen, R.raw.ding, R.raw.ding, R.raw.ding, R.raw.ding, R.raw.ding,
        R.raw.thud, R.raw.ugly, R.raw.kitchen, R.raw.pigs, R.raw.thud, R.raw.ding, R.raw.ding, R.raw.ding,
        R.raw.bite, R.raw.bird, R.raw.uh, R.raw.hen, R.raw.ding, R.raw.pigs, R.raw.creek, R.raw.ding,
        R.raw.ding, R.raw.ding, R.raw.boil, R.raw.bite, R.raw.boil, R.raw.bite, R.raw.flute};

    ActivityController<? extends Activity> controller;
    ModernActivity game;
    ImageView picture;

    @Before
    public void openFromTheMenusIntent() {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        controller = Start.open(new Intent("valvadex.ai_dkrets23.modernproverbs.MODERNACTIVITY"));
        game = (ModernActivity) controller.get();
        picture = (ImageView) game.findViewById(R.id.imageView1);
    }

    /** Finds all 31, each with its sound and a new prompt; the picture is right after step 16. */
    void playToTheWin() {
        for (int step = 0; step < STEPS.length; step++) {
            String prompt = game.proverb.getText().toString();
            // Checked before each tap: from index 16 on, when sixteen steps are found, the picture
            // must be right, and before that it must not be.
            assertEquals(step >= 16, Start.shown(picture) == game.right);
            // Clears the recorded plays so that only this tap's sound counts.
            shadowOf(game.sp).clearPlayed();
            Start.tap(picture, STEPS[step][0], STEPS[step][1]);
            assertTrue("step " + (step + 1), shadowOf(game.sp).wasResourcePlayed(SOUNDS[step]));
            assertNotEquals(prompt, game.proverb.getText().toString());
        }
        assertEquals(Color.GREEN, game.proverb.getCurrentTextColor());
        assertEquals(game.winmenu, Start.shown(picture));
    }

    @Test
    public void playsThroughToTheWinAndBackToTheMenu() throws InterruptedException {
        Thread clock = game.timer;
        playToTheWin();
        assertTrue(game.proverb.getText().toString().matches("You found them all in 0 minutes, and \\d+ seconds"));
        Start.ended(clock);

        Start.tap(picture, 0.5, 0.5);
        assertEquals(Menu.class, Start.next(game).getClass());
    }

    @Test
    public void aMissChangesNothingTheClockRollsOverAndOneMinuteIsSingular() throws InterruptedException {
        Thread clock = game.timer;
        // Set before the clock starts, so one tick should show 1:00, which tests the minute
        // rollover.
        ModernActivity.seconds = 59;
        // Paused and resumed before the first tap, the clock still starts with it.
        controller.pause().resume();
        // The middle misses step one, and before the win it is not the way back to the menu.
        Start.tap(picture, 0.5, 0.5);
        assertEquals(game.getString(R.string.hello), game.proverb.getText().toString());
        assertFalse(shadowOf(game.sp).wasResourcePlayed(R.raw.kitchen));
        // The miss started no activity, so the middle is not yet the way back to the menu.
        assertNull(shadowOf(game).getNextStartedActivity());

        Start.waitForClock(game.clock1, "1:00");
        playToTheWin();
        // With sixty or more seconds, the text uses the singular "1 minute".
        assertTrue(game.proverb.getText().toString().matches("You found them all in 1 minute, and \\d+ seconds"));
        // Gives the clock thread up to three seconds to end, without asserting that it did.
        clock.join(3000);
    }

    @Test
    public void leavingEndsTheGameAndItStartsAgainAtStepOne() throws InterruptedException {
        Thread clock = game.timer;
        Start.tap(picture, STEPS[0][0], STEPS[0][1]);
        Start.leave(controller, clock);

        // Reopens with the intent the first instance got, as starting the game again would.
        ModernActivity again = (ModernActivity) Start.open(game.getIntent()).get();
        assertEquals(game.getString(R.string.hello), again.proverb.getText().toString());
        assertEquals("0:00", again.clock1.getText().toString());
        assertEquals(0, ModernActivity.seconds);
    }
}
