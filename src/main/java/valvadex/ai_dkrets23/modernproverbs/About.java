/*
 * Shows the about layout and does nothing else; MenuTest reaches it through the menu's about
 * button.
 */
package valvadex.ai_dkrets23.modernproverbs;

import android.app.Activity;
import android.os.Bundle;

/**
 * About screen: the text about the app, in a scroll view.
 */
public class About extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about);
    }
}
