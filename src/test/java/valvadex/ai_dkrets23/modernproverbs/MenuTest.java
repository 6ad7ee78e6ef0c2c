/*
 * Robolectric tests of the menu, opened by its action string. Each button is clicked and checked
 * for its sound on the menu's SoundPool and for the activity it starts. Start.next builds that
 * activity, so a start that does not resolve or build fails the test. Exit must move the task back
 * and finish the menu.
 */
package valvadex.ai_dkrets23.modernproverbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ScrollView;
import android.widget.TextView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    Menu menu;

    @Before
    public void openMenu() {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        menu = (Menu) Start.open(new Intent("valvadex.ai_dkrets23.modernproverbs.MENU")).get();
    }

    @Test
    public void proverbsPlaysTheFluteAndOpensTheProverbsGame() {
        menu.findViewById(R.id.proverbsbutton).performClick();
        assertTrue(shadowOf(menu.sp).wasResourcePlayed(R.raw.flute));
        assertEquals(ModernActivity.class, Start.next(menu).getClass());
    }

    @Test
    public void picturesPlaysTheHenAndOpensThePicturesGame() {
        menu.findViewById(R.id.picturesbutton).performClick();
        assertTrue(shadowOf(menu.sp).wasResourcePlayed(R.raw.hen));
        assertEquals(Games.class, Start.next(menu).getClass());
    }

    @Test
    public void aboutShowsItsTextInAScrollView() {
        menu.findViewById(R.id.aboutbutton).performClick();
        // The about activity is built from the started intent, so its layout is inflated and its
        // views can be found.
        Activity about = Start.next(menu);
        TextView text = (TextView) about.findViewById(R.id.textView1);
        assertTrue(text.getParent() instanceof ScrollView);
        // The phrase appears only in the about text, so it shows that the right layout loaded.
        assertTrue(text.getText().toString().contains("hidden-object"));
    }

    @Test
    public void exitMovesTheTaskBackAndFinishesTheMenu() {
        menu.findViewById(R.id.exit).performClick();
        assertTrue(shadowOf(menu).isTaskMovedToBack());
        assertTrue(menu.isFinishing());
    }
}
