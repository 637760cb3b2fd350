/*
 * Sets the database file property, then resolves and builds the launcher activity and runs the
 * main looper's pending work. It then measures and lays out the window and walks its views depth
 * first. Each step feeds the next: list rows exist only after the data has arrived and layout has
 * run.
 */
package com.ixdetro.voicetypingbangla;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The start (README): launches the manifest's launcher activity under Robolectric with the sample data of
// stubs/ and prints what its screen shows. Not a test: the default run leaves it out.
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Set before setup because the stub database reads this property when its posted read
        // runs, not when the listener is added.
        System.setProperty("firebase.database.file", "stubs/sample-data.json");
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Runs the reads posted during setup, so lists filled from data are populated before
        // layout.
        shadowOf(Looper.getMainLooper()).idle();
        View screen = activity.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        System.out.println("== " + launcher.getSimpleName() + " ==");
        print(screen);
    }

    private static void print(View view) {
        // Buttons and EditTexts are TextViews too, so their text prints as well; isShown drops
        // views under a hidden ancestor.
        if (view instanceof TextView && view.isShown()) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
