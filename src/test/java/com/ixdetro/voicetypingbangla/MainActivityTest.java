/*
 * Each test launches activities with Robolectric's setup and acts through clicks and direct calls.
 * It idles the main looper so posted work runs, then reads the outcome from started intents,
 * toasts, dialogs, the clipboard, SharedPreferences or the database. Because DatabaseAccess keeps
 * its instance in a static field, the @Before step clears it by reflection first.
 */
package com.ixdetro.voicetypingbangla;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ixdetro.voicetypingbangla.databases.DatabaseAccess;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    // Each test has an application and database of its own, while the shared DatabaseAccess outlives it.
    @Before
    public void forgetTheSharedDatabaseAccess() throws Exception {
        // Setting the private static field to null makes the next getInstance build its helper on
        // this test's application.
        Field instance = DatabaseAccess.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String clipboard(Context context) {
        return ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    private static EditText text(Activity activity) {
        return activity.findViewById(R.id.txtSpeechInput);
    }

    @Test
    public void dictationAsksForBangladeshOrIndiaAndAppendsTheFirstResult() {
        MainActivity main = launch(MainActivity.class, null);
        click(main, R.id.btnSpeak);
        // Nothing answers the speech request, so the test returns a result to the activity itself.
        Intent asked = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.getAction());
        assertEquals("bn_BD", asked.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        Intent result = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("আমি", "আমরা")));
        shadowOf(main).receiveResult(asked, Activity.RESULT_OK, result);
        // Of the two candidates only the first is appended, after a space: empty text plus " "
        // plus "আমি" gives " আমি".
        assertEquals(" আমি", text(main).getText().toString());

        ((RadioGroup) main.findViewById(R.id.radioGroup)).check(R.id.radioButtonIndia);
        // Checking the India button switches the next request to bn_IN and shows an India toast.
        assertEquals("India", ShadowToast.getTextOfLatestToast());
        click(main, R.id.btnSpeak);
        assertEquals("bn_IN", shadowOf(main).getNextStartedActivityForResult().intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));

        // checkActivities(true) makes it fail to start an intent that no activity resolves, and
        // the activity answers with the speech_not_supported toast.
        shadowOf(main.getApplication()).checkActivities(true);
        click(main, R.id.btnSpeak);
        assertEquals(main.getString(R.string.speech_not_supported), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void copyShareDeleteAndTheFourthClickThroughTheInterstitial() {
        MainActivity main = launch(MainActivity.class, null);
        // A background shows that loadAd ran, since the ad stub's banner only sets a grey color.
        assertNotNull(main.findViewById(R.id.adView).getBackground());
        text(main).setText("hello");
        click(main, R.id.btnCopyToClipboard);
        assertEquals("hello", clipboard(main));

        click(main, R.id.btnShare);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared.startsWith("hello"));
        // The shared text is the field's text followed by the store link ending in the package id.
        assertTrue(shared.endsWith("details?id=com.ixdetro.voicetypingbangla"));

        click(main, R.id.btnDelete);
        assertEquals("", text(main).getText().toString());

        // The fourth click shows the loaded interstitial and copies only once the ad is closed.
        text(main).setText("fourth");
        // There is no idle here, so the looper can be stepped one task at a time.
        main.findViewById(R.id.btnCopyToClipboard).performClick();
        for (int task = 0; task < 100 && main.count != 0; task++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertEquals(0, main.count);
        // Copy, share, delete, then this copy make four clicks. The count is back to 0, yet the
        // clipboard still holds hello, because this copy waits for the stub's posted onAdClosed,
        // which the next idle runs.
        assertEquals("hello", clipboard(main));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("fourth", clipboard(main));
    }

    @Test
    public void savedTextOpensFromTheListAndItsSaveUpdatesThatRow() {
        MainActivity main = launch(MainActivity.class, null);
        // This is the same object the activity uses, as getInstance now returns the instance built
        // for this application.
        DatabaseAccess db = DatabaseAccess.getInstance(main.getApplicationContext());
        text(main).setText("first");
        click(main, R.id.btnSave);
        assertEquals(Collections.singletonList("first"), db.getSavedText());

        click(main, R.id.btnBookmark);
        // Robolectric does not start the intent the bookmark button sent, so it is launched here
        // by hand.
        SavedTextActivity saved = launch(SavedTextActivity.class, shadowOf(main).getNextStartedActivity());
        ListView list = saved.findViewById(R.id.list_saved_text);
        // Item 0 is the row just saved, and its click builds the edit intent.
        shadowOf(list).performItemClick(0);
        Intent edit = shadowOf(saved).getNextStartedActivity();
        assertTrue(edit.getBooleanExtra("isFromBookmark", false));

        // From that intent MainActivity fills the field. Its save then updates row idToUpdate
        // rather than inserting, so the list stays at one item.
        MainActivity editing = launch(MainActivity.class, edit);
        assertEquals("first", text(editing).getText().toString());
        text(editing).setText("edited");
        click(editing, R.id.btnSave);
        assertEquals(Collections.singletonList("edited"), db.getSavedText());

        // Whitespace-only text counts as empty: it gives a toast, and the row is left as it was.
        text(editing).setText("  ");
        click(editing, R.id.btnSave);
        assertEquals("Text field should not be empty", ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.singletonList("edited"), db.getSavedText());
    }

    @Test
    public void expandShowsTheTextWithCopyAndWhatsApp() {
        MainActivity main = launch(MainActivity.class, null);
        text(main).setText("full text");
        click(main, R.id.btnExpand);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("full text", ((TextView) dialog.findViewById(R.id.textFullView)).getText().toString());
        dialog.findViewById(R.id.btnCopy).performClick();
        assertEquals("full text", clipboard(main));

        // With no app to resolve the WhatsApp intent, the button shows a toast saying it is not
        // installed.
        shadowOf(main.getApplication()).checkActivities(true);
        dialog.findViewById(R.id.btnWhatsapp).performClick();
        assertEquals("Whatsapp have not been installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ratePromptComesEveryFourthLaunchAndItsButtonsSetTheCount() {
        SharedPreferences pref = RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", 0);
        // Starting from 3, this launch takes the count to 0, and back finishes with no prompt.
        pref.edit().putInt("ratingCount", 3).commit();
        MainActivity main = launch(MainActivity.class, null);
        assertEquals(0, pref.getInt("ratingCount", -1));
        main.onBackPressed();
        assertTrue(main.isFinishing());

        int[] buttons = {R.id.btn_later, R.id.btn_never, R.id.btn_yes};
        // From a stored 2, back shows the prompt; later resets the count to 0, while never and yes
        // both set it to 4.
        int[] counts = {0, 4, 4};
        for (int i = 0; i < buttons.length; i++) {
            pref.edit().putInt("ratingCount", 2).commit();
            main = launch(MainActivity.class, null);
            main.onBackPressed();
            assertFalse(main.isFinishing());
            ShadowDialog.getLatestDialog().findViewById(buttons[i]).performClick();
            assertEquals(counts[i], pref.getInt("ratingCount", -1));
        }
        // The loop's last button was yes, which opened the market: link.
        assertEquals(Uri.parse("market://details?id=com.ixdetro.voicetypingbangla"), shadowOf(main).getNextStartedActivity().getData());

        // Once unresolved intents fail and only the web store page resolves, yes falls back to
        // that http link.
        shadowOf(main.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.ixdetro.voicetypingbangla"));
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(web, new android.content.pm.ResolveInfo());
        pref.edit().putInt("ratingCount", 2).commit();
        main = launch(MainActivity.class, null);
        main.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        assertEquals(web.getData(), shadowOf(main).getNextStartedActivity().getData());

        // After yes, a further launch gets no prompt and back finishes.
        main = launch(MainActivity.class, null);
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
