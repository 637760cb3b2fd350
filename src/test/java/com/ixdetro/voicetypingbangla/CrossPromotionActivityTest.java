/*
 * Each test starts CrossPromotionActivity over its own JSON file. The @Before step writes three
 * apps to a temporary file and points firebase.database.file at it. It then builds the activity
 * and idles the main looper so the stub database's posted read delivers. The tests drive views,
 * the looper and Robolectric shadows (started activities, dialogs, alarms, notifications) and
 * assert on what the activity did.
 */
package com.ixdetro.voicetypingbangla;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class CrossPromotionActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private CrossPromotionActivity activity;

    @Before
    public void startWithOwnData() throws Exception {
        // Keys go in as b, a, c so that key order and file order differ; the stub snapshot returns
        // children sorted by key.
        File data = folder.newFile("data.json");
        Files.writeString(data.toPath(), "{\"english_apps\": {"
                + "\"b\": {\"name\": \"Second\", \"url\": \"https://example.com/second\"},"
                + "\"a\": {\"name\": \"First\", \"url\": \"https://example.com/first\"},"
                + "\"c\": {\"name\": \"Third\", \"url\": \"https://example.com/third\"}}}");
        // A system property outlives the test, so it is set anew before each start.
        System.setProperty("firebase.database.file", data.getPath());
        activity = Robolectric.buildActivity(CrossPromotionActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsAppsLastKeyFirstAndTapOpensTheTappedUrl() {
        RecyclerView list = activity.findViewById(R.id.recycler_view_apps);
        View screen = activity.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        // Sorted by key, the apps are First, Second, Third, yet the rows read Third, Second,
        // First. The list is filled last key first, so row 0 is key c.
        assertEquals(3, list.getChildCount());
        String[] names = {"Third", "Second", "First"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) list.getChildAt(i)).getText().toString());
        }

        // Row 1 shows Second, key b, so its url is the one the tap must open.
        View row = list.getChildAt(1);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down, then an up 50 ms later at the same point, is a single tap to a GestureDetector,
        // far short of a long press.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.com/second", opened.getDataString());
    }

    @Test
    public void anotherDataChangeListsEachAppOnce() {
        // Registering the activity's listener again makes the stub deliver the same three apps
        // once more; a count still of 3 shows that a delivery replaces the list rather than
        // appending to it.
        activity.databaseReference.addValueEventListener(activity.valueEventListener);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.recycler_view_apps)).getAdapter().getItemCount());
    }

    @Test
    public void unreadableDatabaseLeavesTheListEmpty() {
        // A file that was never created makes the stub call onCancelled, not onDataChange.
        System.setProperty("firebase.database.file", new File(folder.getRoot(), "missing.json").getPath());
        CrossPromotionActivity other = Robolectric.buildActivity(CrossPromotionActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(((RecyclerView) other.findViewById(R.id.recycler_view_apps)).getAdapter());
    }

    @Test
    public void enterDoesNothingUntilTheAdIsReadyThenOpensMainAfterIt() {
        activity.findViewById(R.id.btn_enter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Within one second of looper time the ad becomes ready. The click then shows it, and the
        // ad stub's posted onAdClosed leads to MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.btn_enter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backAsksBeforeClosing() {
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The negative button only dismisses the dialog, and the activity stays.
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // A second back press raises a new dialog, and its positive button finishes the activity.
        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void dailyReminderAlarmPostsOnItsChannel() throws Exception {
        NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(notifications.getNotificationChannel("notifySuccess"));

        ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
        // The expected trigger is tomorrow at 19:00:00.000 local time, whatever the hour now. Run
        // at 08:00 or at 21:00 on day D, it is D+1 at 19:00, repeating each
        // AlarmManager.INTERVAL_DAY.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        tomorrow.set(Calendar.HOUR_OF_DAY, 19);
        tomorrow.set(Calendar.MINUTE, 0);
        tomorrow.set(Calendar.SECOND, 0);
        tomorrow.set(Calendar.MILLISECOND, 0);
        assertEquals(tomorrow.getTimeInMillis(), alarm.getTriggerAtMs());
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());

        // Sending the alarm's PendingIntent by hand fires it without waiting; the broadcast must
        // post a notification on that same channel.
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        Notification posted = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("notifySuccess", posted.getChannelId());
    }
}
