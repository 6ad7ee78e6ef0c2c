/*
 * Robolectric tests of the pictures game Games, opened through its action string as the menu opens
 * it. The setup keeps the controller, the activity and the picture that takes taps. One test taps
 * one point per stage from STAGES and checks the sound, the new prompt, the picture changes, the
 * win and the way back to the menu. The other leaves after stage one and checks that a fresh start
 * resets the prompt, the clock and the static seconds counter.
 */
package valvadex.ai_dkrets23.modernproverbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GamesTest {
    /**
     * A point inside each stage's region, as fractions of the picture. Stage 5's lies in the area that
     * it shares with stage 6's, where one tap finds stage 5 alone.
     */
    static final double[][] STAGES = {
        {0.45, 0.4}, {0.425, 0.8}, {0.725, 0.57}, {0.475, 0.36}, {0.87, 0.33}, {0.725, 0.365}, {0.895, 0.13},
        {0.675, 0.915}, {0.725, 0.05}, {0.475, 0.795}, {0.08, 0.54}, {0.545, 0.725}, {0.715, 0.925},
        {0.175, 0.39}, {0.91, 0.51}, {0.13, 0.695}, {0.87, 0.74}, {0.525, 0.25}, {0.725, 0.88}, {0.275, 0.6}};

    ActivityController<? extends Activity> controller;
    Games game;
    ImageView picture;

    @Before
    public void openFromTheMenusIntent() {
        // Makes startActivity throw for an intent that no declared activity resolves, so a wrong
        // action string fails the test.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        controller = Start.open(new Intent("valvadex.ai_dkrets23.modernproverbs.GAMES"));
        game = (Games) controller.get();
        picture = (ImageView) game.findViewById(R.id.imageView2);
    }

    @Test
    public void playsThroughToTheWinAndBackToTheMenu() throws InterruptedException {
        // Kept before play because the test later waits for this thread to end after the win.
        Thread clock = game.timer2;
        // Paused and resumed before the first touch, as when a dialog covers the game for a moment.
        controller.pause().resume();
        for (int stage = 0; stage < STAGES.length; stage++) {
            // This is the picture expected before the tap: picturesfive from index 13,
            // picturesfour from 7 and picturestwo from 3, and it is unchecked before that; for
            // example, index 7 expects picturesfour.
            Bitmap expected = stage >= 13 ? game.picturesfive : stage >= 7 ? game.picturesfour
                    : stage >= 3 ? game.picturestwo : null;
            if (expected != null)
                assertEquals(expected, Start.shown(picture));
            String prompt = game.proverb.getText().toString();
            // Clears the recorded plays so that the check below sees only this tap's sound.
            shadowOf(game.sp).clearPlayed();
            Start.tap(picture, STAGES[stage][0], STAGES[stage][1]);
            assertTrue("stage " + (stage + 1), shadowOf(game.sp).wasResourcePlayed(stage < 19 ? R.raw.ding : R.raw.flute));
            assertNotEquals(prompt, game.proverb.getText().toString());
            // After the first find the clock must reach 0:01, which shows that it is running while
            // play goes on.
            if (stage == 0)
                Start.waitForClock(game.clock1, "0:01");
        }
        assertEquals(Color.GREEN, game.proverb.getCurrentTextColor());
        // The run takes well under a minute, so the minute count in the win text is 0.
        assertTrue(game.proverb.getText().toString().matches("You found them all in 0 minutes, and \\d+ seconds"));
        assertEquals(game.winmenu2, Start.shown(picture));
        Start.ended(clock);

        // After the win, a tap in the middle of the picture starts the menu.
        Start.tap(picture, 0.5, 0.5);
        assertEquals(Menu.class, Start.next(game).getClass());
    }

    @Test
    public void leavingEndsTheGameAndItStartsAgainAtStageOne() throws InterruptedException {
        Thread clock = game.timer2;
        String first = game.proverb.getText().toString();
        Start.tap(picture, STAGES[0][0], STAGES[0][1]);
        Start.leave(controller, clock);

        Games again = (Games) Start.open(game.getIntent()).get();
        assertEquals(first, again.proverb.getText().toString());
        assertEquals("0:00", again.clock1.getText().toString());
        // seconds is static and shared by every Games instance, so this checks that leaving reset
        // the class-wide count.
        assertEquals(0, Games.seconds);
    }
}
