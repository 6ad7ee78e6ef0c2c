/*
 * Checks the launch path. The launcher intent for this package must resolve to Splash, whose
 * picture comes from the splash drawable. Robolectric's SoundPool shadow is told the sample
 * loaded, so the listener's play can be seen. Three seconds of looper time must then run the
 * delayed task, which finishes the splash and starts the menu.
 */
package valvadex.ai_dkrets23.modernproverbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @Test
    public void launcherShowsTheSplashThenOpensTheMenu() {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        Splash splash = (Splash) Start.open(launcher).get();

        ViewGroup content = (ViewGroup) splash.findViewById(android.R.id.content);
        // The picture is taken as the first child of the layout's root, so reordering the splash
        // layout breaks this lookup.
        ImageView picture = (ImageView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertEquals(R.drawable.splash, shadowOf(picture.getDrawable()).getCreatedFromResId());
        shadowOf(splash.sp).notifyResourceLoaded(R.raw.splashsound, true);
        assertTrue(shadowOf(splash.sp).wasResourcePlayed(R.raw.splashsound));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(splash.isFinishing());
        assertEquals(Menu.class, Start.next(splash).getClass());
    }
}
