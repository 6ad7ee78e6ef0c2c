/*
 * Robolectric helpers shared by the tests, plus one test that walks the launch and prints each
 * screen. open resolves an intent through the package manager as the system does, builds the named
 * activity through its lifecycle setup and idles the main looper. next, tap, shown, waitForClock,
 * ended and leave build on it. The games' clock threads run in real time, so the helpers that wait
 * on them sleep for real as well as advance the looper.
 */
package valvadex.ai_dkrets23.modernproverbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The app's start in Robolectric, its host here: does the phone's part, from the manifest's
 * launcher activity through the splash to the menu, and prints each screen's activity and texts.
 * Run it with {@code mvn -B -q test -Dtest=Start}. The tests open their screens and tap as this does.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = open(launcher).get();
        print(splash);
        // Five seconds of looper time is past the splash's three-second delay, so its menu task
        // has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        print(next(splash));
    }

    /** Starts the activity that the intent resolves to, as the phone does, and shows it. */
    static ActivityController<? extends Activity> open(Intent intent) {
        // A launcher intent matches by category alone; other intents need the DEFAULT category, as
        // an implicit startActivity does.
        int flags = intent.hasCategory(Intent.CATEGORY_LAUNCHER) ? 0 : PackageManager.MATCH_DEFAULT_ONLY;
        String name = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(intent, flags).activityInfo.name;
        try {
            ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup();
            // Runs the messages posted to the main looper during setup before the caller inspects
            // the activity.
            shadowOf(Looper.getMainLooper()).idle();
            return controller;
        } catch (ClassNotFoundException e) {
            // The manifest names a class that is not on the classpath; it is rethrown unchecked so
            // that callers need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    /** Opens the activity that the given one started last. */
    static Activity next(Activity from) {
        // getNextStartedActivity takes the intent off the shadow's queue, so a second call sees
        // the next start, and null when there is none.
        return open(shadowOf(from).getNextStartedActivity()).get();
    }

    /** Waits for the clock's thread to end, as it does once the game is won or left. */
    static void ended(Thread clock) throws InterruptedException {
        // Gives up after three seconds, so a stuck thread fails the assert instead of hanging the
        // test.
        clock.join(3000);
        assertFalse(clock.isAlive());
    }

    /** A finger's tap at the given fractions of the view's width and height. */
    static void tap(View view, double x, double y) {
        // Sends only ACTION_DOWN, with no up event, in view pixels: for example, x 0.45 on a
        // 400-pixel-wide view gives 180.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
                (float) (view.getWidth() * x), (float) (view.getHeight() * y), 0));
    }

    /** Waits, in real time and on the main looper, for the clock's thread to show the text. */
    static void waitForClock(TextView clock, String text) throws InterruptedException {
        // At most 50 rounds of 100 ms, about five seconds. The real sleep lets the clock thread
        // tick, and idling runs any work queued to the main thread.
        for (int i = 0; i < 50 && !text.contentEquals(clock.getText()); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(text, clock.getText().toString());
    }

    /** The bitmap that the picture shows. */
    static Bitmap shown(ImageView picture) {
        // Throws ClassCastException if the picture holds a drawable that is not a BitmapDrawable.
        return ((BitmapDrawable) picture.getDrawable()).getBitmap();
    }

    /** Leaves a game as the Home key does: it finishes, and its clock's thread ends. */
    static void leave(ActivityController<? extends Activity> controller, Thread clock) throws InterruptedException {
        // Pause then stop, as pressing Home does; the game must already be finishing after stop.
        controller.pause().stop();
        assertTrue(controller.get().isFinishing());
        controller.destroy();
        ended(clock);
    }

    static void print(Activity activity) {
        System.out.println(activity.getClass().getSimpleName() + ":");
        print(activity.getWindow().getDecorView());
    }

    /**
     * Recurses depth-first, so the non-empty texts print in layout order.
     */
    static void print(View view) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println("  " + ((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i));
    }
}
