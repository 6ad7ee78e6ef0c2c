package valvadex.ai_dkrets23.modernproverbs;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

/**
 * Hidden-object game. Each touch is tested against one screen region for the current stage, and a
 * hit moves to the next stage. After the last item a win screen is shown, and a second region
 * opens the menu.
 */
public class Games extends Activity implements OnTouchListener {
    // Declare our members outside of the onCreate method
    Bitmap picturesone;
    Bitmap picturestwo;
    Bitmap picturesfour;
    Bitmap picturesfive;
    Bitmap winmenu2;
    SoundPool sp;
    TextView proverb;
    TextView clock1;
    int ding;
    Thread timer2;
    int splash;
    int flute = 0;
    /**
     * These are static, so every instance of this activity shares them. The counting thread and
     * the UI handler both write them.
     */
    public static int minutes;
    public static int seconds;
    private AdView adView2;
    /**
     * While playing, exactly one of stage1 to stage20 is true. After stage20 is found, all of them
     * are false and win is set.
     */
    boolean stage1 = true;
    boolean stage2, stage3, stage4, stage5, stage6, stage7, stage8, stage9, stage10, stage11, stage12, stage13, stage14,
            stage15, stage16, stage17, stage18, stage19, stage20, stage21, stage22, stage23, stage24;
    boolean stage25, stage26, stage27, stage28;
    /**
     * timercount ensures timer2 is started at most once. timernull and runningCleared record that
     * the win branch already stopped the timer, so onDestroy skips that work.
     */
    boolean stage29 = false, win = false, timernull = false, timerstop = false, timercount = false;
    boolean isRunning = true;
    boolean runningCleared = false;

    // Our onCreate method will override the Activity one.
    @Override
    // Sets the view, game items, sounds and the timer
    public void onCreate(Bundle savedInstanceState) {
        // Tells the phone to pass the savedInstanceState data to the normal
        // onCreate method
        super.onCreate(savedInstanceState);
        // remove the title bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // make it fullscreen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // requestWindowFeature above must run before setContentView, because calling it afterwards
        // throws.
        setContentView(R.layout.games);

        adView2 = (AdView) findViewById(R.id.adView2);
        adView2.loadAd(new AdRequest());

        picturesone = BitmapFactory.decodeResource(getResources(), R.drawable.picturesone);
        picturestwo = BitmapFactory.decodeResource(getResources(), R.drawable.picturestwo);
        picturesfour = BitmapFactory.decodeResource(getResources(), R.drawable.picturesfour);
        picturesfive = BitmapFactory.decodeResource(getResources(), R.drawable.picturesfive);
        winmenu2 = BitmapFactory.decodeResource(getResources(), R.drawable.winmenu);

        proverb = (TextView) findViewById(R.id.game);
        clock1 = (TextView) findViewById(R.id.clock1);

        // Creates the SoundPool object
        sp = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        // Loads the sound file by its indicator
        ding = sp.load(this, R.raw.ding, 1);
        flute = sp.load(this, R.raw.flute, 1);
        splash = sp.load(this, R.raw.splashsound, 1);

        // The counters are static, so they must be reset here or a new game would carry on from
        // the previous time.
        seconds = 0;
        minutes = 0;

        // gets the imageview and sets it to recognize touches
        ImageView iv = (ImageView) findViewById(R.id.imageView2);
        iv.setOnTouchListener(this);

        // Allows the image to be scaled
        iv.setScaleType(ScaleType.CENTER_INSIDE);
        iv.setAdjustViewBounds(true);
        // The thread is only built here. onTouch starts it on the first touch, so the clock keeps
        // its initial text until then.
        timer2 = new Thread() {
            // This field initializer runs when the Thread object is constructed in onCreate, on
            // the main thread. The Handler binds to that looper, so handleMessage runs on the UI
            // thread and may update clock1.
            private Handler handler2 = new Handler() {

                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    // The minute rollover happens here, not in the counting thread. For example,
                    // 0:59 plus one tick gives 60, which is shown as 1:00. A late tick may find
                    // 61 or more, which rolls over as well.
                    if (seconds >= 60) {
                        seconds -= 60;
                        minutes++;
                    }
                    // Single-digit seconds are padded, so 2 minutes 7 seconds shows as "2:07".
                    if (seconds < 10)
                        clock1.setText(Integer.toString(minutes) + ":0" + Integer.toString(seconds));
                    else
                        clock1.setText(Integer.toString(minutes) + ":" + Integer.toString(seconds));
                    // After the timer is stopped, the thread's last tick still arrives, and this
                    // overwrites the clock with 0:00.
                    if (!isRunning) {
                        clock1.setText("0:00");
                    }
                }
            };

            @Override
            // While the isRunning flag is true, will allow the
            // thread to sleep for a second, then add a second
            // until the isRunning flag is set to false

            public void run() {
                // isRunning is only checked between sleeps. After it is cleared, the loop still
                // finishes the current second and posts one more tick.
                while (isRunning) {
                    try {
                        sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } finally {
                        // This is in finally, so an interrupted sleep still counts a second and
                        // posts an update.
                        seconds++;
                        Message msg = Message.obtain();
                        msg.arg1 = seconds;
                        handler2.sendMessageDelayed(msg, seconds);
                    }
                }
                // if the thread is finished, nulls out the timer
               if(!isRunning) {
                    timer2 = null;
                }
            }
        };
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Nulling timer2 does not stop a thread that is already running. isRunning stays true, so
        // counting continues while paused. Before the first touch it is kept, for onTouch to start.
        if (timercount)
            timer2 = null;
    }

    @Override
    protected void onStop() {
        super.onStop();
        timer2 = null;
        // Leaving the screen ends the game. Coming back creates a new instance, whose onCreate
        // resets the clock.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This is skipped after a win, where isRunning was already cleared. Clearing it lets the
        // counting thread leave its loop after its current sleep.
        if(!runningCleared){
            isRunning = false;
        }
        if(!timernull){
            timer2 = null;
        }
        adView2 = null;
        sp.release();
        finish();

    }

    // Method checks for any touches on the screen
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Starts the clock on the first touch. The flag keeps start() from running twice, which
        // would throw IllegalThreadStateException.
        if (!timercount) {
            timercount = true;
            timer2.start();
        }
        // Get the x and y coordinates, and declare what the ImageView is
        float x = event.getX();
        float y = event.getY();
        ImageView iv = (ImageView) v;

        // When the user touches the screen, we check the
        // stage and the range of values x and y can be equal to. The width and height will differ based on screen size.
        //x = width || y = height
        if (x > v.getWidth() * 0.3 && x < v.getWidth() * 0.6 &&
                y > v.getHeight() * 0.3 && y < v.getHeight() * 0.5 && stage1) {
            // Play the ding sound file
            if (ding != 0)
                sp.play(ding, 1, 1, 0, 0, 1);
            // Sets the next stage Text view
            proverb.setText("Find: A peacock feather");
            // Set the next stage true
            stage2 = true;
            // Sets this stage false
            stage1 = false;
        }
        if (x > v.getWidth() * 0.32 && x < v.getWidth() * 0.53 &&
                y > v.getHeight() * 0.72 && y < v.getHeight() * 0.88 && stage2) {
            stage3 = true;
            stage2 = false;
            // A zero sound id means loading did not succeed, so playback is skipped. The pool has
            // only one stream, so a new sound can cut off the one playing.
            if (ding != 0)
                sp.play(ding, 1, 1, 0, 0, 1);
            proverb.setText("Find: A sheath without a knife");
        }
        if (x > v.getWidth() * 0.68 && x < v.getWidth() * 0.77 &&
                y > v.getHeight() * 0.53 && y < v.getHeight() * 0.61 && stage3) {
            stage4 = true;
            stage3 = false;
            if (ding != 0)
                sp.play(ding, 1, 1, 0, 0, 1);
            proverb.setText("Find: A bride");
            // Changes the picture to the next stage
            iv.setImageBitmap(picturestwo);

        }

        if (x > v.getWidth() * 0.4 && x < v.getWidth() * 0.55 &&
                y > v.getHeight() * 0.28 && y < v.getHeight() * 0.44 && stage4) {
            stage5 = true;
            stage4 = false;
            if (ding != 0)
                sp.play(ding, 1, 1, 0, 0, 1);
            proverb.setText("Find: Spoon in a hat");
        }
        if (x > v.getWidth() * 0.84 && x < v.getWidth() * 0.99 &&
                y > v.getHeight() * 0.26 && y < v.getHeight() * 0.39 && stage5) {
            stage6 = true;
            stage5 = false;
            if (ding != 0)
                sp.play(ding, 1, 1, 0, 0, 1);
            proverb.setText("Find: Parents of the bride");
        }
        // This region overlaps stage5's region at x 0.84–0.9, y 0.28–0.39. It is tested only when
        // stage5's was not hit, so a touch there during stage5 finds stage5 alone.
        else if (x > v.getWidth() * 0.55 && x < v.getWidth() * 0.9 &&
                y > v.getHeight() * 0.28 && y < v.getHeight() * 0.45 && stage6) {
            stage7 = true;
            stage6 = false;
            if (ding != 0)
                sp.play(ding, 1, 1, 0, 0, 1);
            proverb.setText("Find: Wheat");
        }

        if (x > v.getWidth() * 0.8 && x < v.getWidth() * 0.99 &&
                y > v.getHeight() * 0.01 && y < v.getHeight() * 0.25 && stage7) {
            stage8 = true;
            stage7 = false;
            if (ding != 0)
                sp.play(ding, 1, 1, 0, 0, 1);
            proverb.setText("Find: A peddler's pack");
            // sets the picture to the next stage picture
            iv.setImageBitmap(picturesfour);
        }

        if (x > v.getWidth() * 0.58 && x < v.getWidth() * 0.77 &&
                y > v.getHeight() * 0.85 && y < v.getHeight() * 0.98 && stage8) {
            stage9 = true;
            stage8 = false;
            if (ding != 0)
                sp.play(ding, 1, 1, 0, 0, 1);
            proverb.setText("Find: A mill");
        }
        if (x > v.getWidth() * 0.65 && x < v.getWidth() * 0.8 &&
                y > v.getHeight() * 0.01 && y < v.getHeight() * 0.09 && stage9) {
            stage10 = true;
            stage9 = false;
            if (ding != 0)
                sp.play(ding, 1, 1, 0, 0, 1);
            proverb.setText("Find: A cat");
        }
        if (x > v.getWidth() * 0.4 && x < v.getWidth() * 0.55 &&
                y > v.getHeight() * 0.75 && y < v.getHeight() * 0.84 && stage10) {
            stage11 = true;
            stage10 = false;
            if (ding != 0)
                sp.play(ding, 1, 1, 0, 0, 1);
            proverb.setText("Find: Balancing goods on the head");
        }

        if (x > v.getWidth() * 0.01 && x < v.getWidth() * 0.15 &&
                y > v.getHeight() * 0.48 && y < v.getHeight() * 0.6 && stage11) {
            stage12 = true;
            stage11 = false;
            if (ding != 0)
                sp.play(ding, 1, 1, 0, 0, 1);
            proverb.setText("Find: Striped pants");
        }

        if (x > v.getWidth() * 0.47 && x < v.getWidth() * 0.62 &&
                y > v.getHeight() * 0.65 && y < v.getHeight() * 0.8 && stage12) {
            stage13 = true;
            stage12 = false;
            if (ding != 0)
                sp.play(ding, 1, 1, 0, 0, 1);
            proverb.setText("Find: A spoon");
        }

        if (x > v.getWidth() * 0.65 && x < v.getWidth() * 0.78 && y > v.getHeight() * 0.87 && y < v.getHeight() * 0.98
                && stage13) {
            stage14 = true;
            stage13 = false;
            if (ding != 0)
                sp.play(ding, 1, 1, 0, 0, 1);
            proverb.setText("Find: A balancing beam");
            iv.setImageBitmap(picturesfive);
        }

        if (x > v.getWidth() * 0.05 && x < v.getWidth() * 0.3 &&
                y > v.getHeight() * 0.33 && y < v.getHeight() * 0.45 && stage14) {
            stage15 = true;
            stage14 = false;
            if (ding != 0)
                sp.play(ding, 1, 1, 0, 0, 1);
            proverb.setText("Find: Swatting flies on a log");
        }

        if (x > v.getWidth() * 0.83 && x < v.getWidth() * 0.990 && y > v.getHeight() * 0.46 && y < v.getHeight() * 0.560
                && stage15) {
            stage16 = true;
            stage15 = false;
            if (ding != 0)
                sp.play(ding, 1, 1, 0, 0, 1);
            proverb.setText("Find: Tug of war");
        }

        if (x > v.getWidth() * 0.010 && x < v.getWidth() * 0.250 && y > v.getHeight() * 0.620 && y < v.getHeight() * 0.770
                && stage16) {
            stage17 = true;
            stage16 = false;
            if (ding != 0)
                sp.play(ding, 1, 1, 0, 0, 1);
            proverb.setText("Find: Building with bricks");
        }

        if (x > v.getWidth() * 0.75 && x < v.getWidth() * 0.99 && y > v.getHeight() * 0.68 && y < v.getHeight() * 0.800
                && stage17) {
            stage18 = true;
            stage17 = false;
            if (ding != 0)
                sp.play(ding, 1, 1, 0, 0, 1);
            proverb.setText("Find: Running up an incline");
        }
        if (x > v.getWidth() * 0.450 && x < v.getWidth() * 0.600 && y > v.getHeight() * 0.20 && y < v.getHeight() * 0.300
                && stage18) {
            stage19 = true;
            stage18 = false;
            if (ding != 0)
                sp.play(ding, 1, 1, 0, 0, 1);
            proverb.setText("Find: Piggyback riding");
        }

        if (x > v.getWidth() * 0.6 && x < v.getWidth() * 0.85 && y > v.getHeight() * 0.79 && y < v.getHeight() * 0.970
                && stage19) {
            stage20 = true;
            stage19 = false;
            if (ding != 0)
                sp.play(ding, 1, 1, 0, 0, 1);
            proverb.setText("Find: Leapfrog");
        }
        // Here we are checking the last item, if a user wins the flute song is
        // played, the win menu is shown and the timer is stopped
        if (x > v.getWidth() * 0.150 && x < v.getWidth() * 0.4 && y > v.getHeight() * 0.53 && y < v.getHeight() * 0.67
                && stage20) {
            // Last item found: play the win sound, show the win image and stop the clock.
            stage20 = false;
            win = true;
            if (flute != 0)
                sp.play(flute, 1, 1, 0, 0, 1);
            iv.setImageBitmap(winmenu2);
            proverb.setTextColor(Color.GREEN);
            // runningCleared and timernull tell onDestroy that the timer is already stopped.
            runningCleared = true;
            // Only clearing isRunning ends the counting loop; nulling timer2 below would not.
            isRunning = false;
            timer2 = null;
            timernull = true;
            // The time shown is as of this touch. The singular "minute" is used only for exactly
            // 1, as in "1 minute, and 42 seconds".
            if (minutes == 1)
                proverb.setText("You found them all in " + minutes + " minute, and " + seconds + " seconds");
            else
                proverb.setText("You found them all in " + minutes + " minutes, and " + seconds + " seconds");
        }
        // This test is active only after the win. Its region overlaps stage20's region at x
        // 0.3–0.4, y 0.53–0.55, so it is skipped in the winning touch and the win screen shows.
        else if (x > v.getWidth() * 0.3 && x < v.getWidth() * 0.7 && y > v.getHeight() * 0.45 && y < v.getHeight() * 0.55
                && win) {

            // The action string must match an intent filter in the manifest, or startActivity
            // throws ActivityNotFoundException.
            Intent menuIntent = new Intent("valvadex.ai_dkrets23.modernproverbs.MENU");
            startActivity(menuIntent);
        }

        // Returning false leaves the event unconsumed. Unless the view is clickable, only the down
        // event of each gesture reaches this method, so each tap is tested once.
        return false;
    }

}
