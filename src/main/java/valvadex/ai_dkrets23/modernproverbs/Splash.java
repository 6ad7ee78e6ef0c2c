/*
 * Playing the sound and opening the menu run independently. A one-stream SoundPool plays the
 * sample from its load listener, while a Handler on the main looper posts the menu task for 3000
 * ms later. A slow or failed load therefore never delays the menu.
 */
package valvadex.ai_dkrets23.modernproverbs;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;

/**
 * Launcher screen. Shows the splash picture and plays the splash sound, then opens the menu by its
 * action string after a short wait.
 */
public class Splash extends Activity {
    /**
     * SplashTest reaches sp through its Robolectric shadow to mark the sound loaded and to check
     * that it played.
     */
    SoundPool sp;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);

        sp = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        // A sound can only be played once it has loaded, so it is played from the listener.
        sp.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool pool, int sampleId, int status) {
                // Status 0 is a successful load; on any other status nothing plays, and the menu
                // still opens on time.
                if (status == 0)
                    pool.play(sampleId, 1, 1, 0, 0, 1);
            }
        });
        sp.load(this, R.raw.splashsound, 1);

        // Opens the menu after the wait, and ends the splash so that Back does not return to it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent menuIntent = new Intent("valvadex.ai_dkrets23.modernproverbs.MENU");
                startActivity(menuIntent);
                finish();
            }
        }, 3000);
    }
}
