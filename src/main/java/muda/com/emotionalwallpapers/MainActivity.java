package muda.com.emotionalwallpapers;

import android.app.Activity;
import android.os.Bundle;

/**
 * The launcher screen. Both notifications open it, and it keeps itself in activitynedir for the
 * lists that start activities from it.
 */
public class MainActivity extends Activity {

    public static Activity activitynedir;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activitynedir = this;
    }
}
