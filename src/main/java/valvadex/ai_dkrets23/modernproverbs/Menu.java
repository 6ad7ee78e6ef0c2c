package valvadex.ai_dkrets23.modernproverbs;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

/**
 * Main menu. Each button opens one activity by its action string, and two of them also play a
 * sound.
 */
public class Menu extends Activity implements OnClickListener {
    // Local objects for the buttons
    Button proverbsbutton;
    Button picturesbutton;
    Button aboutbutton;
    Button exit;
    TextView textView1;
    TextView gamesscore;
    TextView proverbsscore;
    SoundPool sp;
    int hen;
    int flute;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu);
        // Connects the objects to their xml views
        proverbsbutton = (Button) findViewById(R.id.proverbsbutton);
        picturesbutton = (Button) findViewById(R.id.picturesbutton);
        aboutbutton = (Button) findViewById(R.id.aboutbutton);
        exit = (Button) findViewById(R.id.exit);
        // Tells the buttons to listen for button clicks
        aboutbutton.setOnClickListener(this);
        proverbsbutton.setOnClickListener(this);
        picturesbutton.setOnClickListener(this);
        exit.setOnClickListener(this);

        //Loads the sounds
        sp = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
        // The pool above allows two streams, so the hen and flute sounds can overlap.
        hen = sp.load(this, R.raw.hen, 1);
        flute = sp.load(this, R.raw.flute, 1);
    }
    @Override
    protected void onDestroy(){
        super.onDestroy();
        sp.release();
        finish();
    }
    // Handles the button clicks
    @Override
    public void onClick(View v) {
        // R ids are compile-time constants in an app module, which lets them serve as case labels.
        switch (v.getId()) {
            //Plays the sound effects, depending on button clicked
            case R.id.proverbsbutton:
                // This button will be the Proverbs button and take
                // the user to the modern proverbs activity

                if (flute != 0)
                    sp.play(flute, 1, 1, 0, 0, 1);
                     // The action must match an intent filter in the manifest, or startActivity
                     // throws ActivityNotFoundException.
                     Intent proverbsIntent = new Intent("valvadex.ai_dkrets23.modernproverbs.MODERNACTIVITY");
                    startActivity(proverbsIntent);
                break;

            case R.id.picturesbutton:
                // A zero id means the sound did not load, so playback is skipped.
                if (hen != 0)
                    sp.play(hen, 1, 1, 0, 0, 1);
                Intent gamesIntent = new Intent("valvadex.ai_dkrets23.modernproverbs.GAMES");
                startActivity(gamesIntent);
                break;

            case R.id.aboutbutton:
                Intent aboutIntent = new Intent("valvadex.ai_dkrets23.modernproverbs.ABOUT");
                startActivity(aboutIntent);
                break;
            case R.id.exit:
                // Sends the whole task behind other apps instead of closing it. finish then
                // removes only this menu.
                moveTaskToBack(true);
                // Ends this activity
                finish();
                break;


        }

    }

}
