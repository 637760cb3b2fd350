/*
 * Hosts a Bengali voice-typing screen whose edit field collects dictated text and lets the user
 * copy, share, save, clear or open saved texts. The speak button sends a recognizer intent whose
 * locale comes from the radio group, and onActivityResult appends the first result to the field.
 * The action buttons share one onClick handler that waits for a fade animation and counts clicks
 * so that every fourth click can show an interstitial ad and run the action after the ad closes.
 * Saving either inserts a new row or updates the row whose id came in the launch intent. A launch
 * counter kept in shared preferences decides when pressing back shows a rate-us dialog.
 */
package com.ixdetro.voicetypingbangla;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.ixdetro.voicetypingbangla.databases.DatabaseAccess;
import com.ixdetro.voicetypingbangla.databases.DatabaseOpenHelper;

import java.util.ArrayList;

/**
 * Acts as the click listener for copy, share, save, delete and bookmark, so onClick tells them
 * apart by comparing the clicked view with each field.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener{

    private EditText txtSpeechInput;
    private Button btnSpeak;
    Button btnCopy,btnCopy2;
    Button btnShare;
    Button btnSave;
    Button btnDelete;
    Button btnExpand;
    Button btnBookmark;
    Button btnWhatsappShare;
    Button buttonRateYes, buttonRateLater, buttonRateNever;
    /**
     * Ties the recognizer request started in promptSpeechInput to the result handled in
     * onActivityResult; both must use this value.
     */
    private final int REQ_CODE_SPEECH_INPUT = 100;
    private TextToSpeech tts;
    /**
     * Table and column names are joined into the insert SQL in insertItem, so they must match the
     * schema created by DatabaseOpenHelper.
     */
    private String TABLE_NAME = "saved_text";
    private String TITLE = "text";
    private DatabaseOpenHelper databaseOpenHelper;
    /**
     * Holds the latest snapshot of the edit field; each action reads the field again into it
     * before use, and the expand dialog keeps the value it had when the dialog opened.
     */
    String strText;
    /**
     * Last text inserted by Save; the bookmark action passes it to SavedTextActivity, and it stays
     * null until the first save in this activity.
     */
    String savedString;
    DatabaseAccess db;
    String textToEdit;
    /**
     * Row id to update when the screen was opened from a bookmark; it defaults to 0 when the
     * intent has no such extra.
     */
    int id;
    ArrayList<String> titleTextListArray;
    /**
     * Chooses between inserting a new row and updating row id when Save is pressed.
     */
    boolean isBookmark;
    /**
     * Counts finished button animations; when it reaches 4 it resets to 0 and that click goes
     * through the interstitial path.
     */
    public int count = 0;
    public int cnt = 1;
    /**
     * True selects the bn_IN recognition locale and false selects bn_BD; it stays false until the
     * user picks India, because clearCheck runs before the listener is attached.
     */
    Boolean flagLangIn = false;
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    TextView textViewFull;
    Toolbar toolbar;
    TextView mtoolbar_title;
    private AdView mAdView;
    private InterstitialAd interstitial;
    /**
     * Launch counter that cycles 0, 1, 2, 3; onBackPressed shows the rate-us dialog only while it
     * equals 3, and 4 is the value stored once the user has answered.
     */
    int promptRatingCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);



        pref = getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // Each launch advances the stored counter, so starting from 0 the launches read 1, 2, 3,
        // then wrap to 0 and repeat; a stored 4 becomes 5, then 6, and so on, and never reaches 3
        // again.
        promptRatingCount = pref.getInt("ratingCount", 0);
        System.out.println("promptRatingCount : " + promptRatingCount);

        if (promptRatingCount == 3){
            promptRatingCount = 0;
        }else{
            promptRatingCount = promptRatingCount + 1;
        }

        // Kept as a field because the rate-us buttons later write through this same editor; commit
        // writes synchronously, so the new count is stored before the ads and views are set up.
        editor = pref.edit();
        editor.putInt("ratingCount", promptRatingCount);
        editor.commit();

        //Interstitial Ad
        interstitial = new InterstitialAd(MainActivity.this);
        // Insert the Ad Unit ID
        interstitial.setAdUnitId(getString(R.string.interstitial_full_screen));
        // Loads the first interstitial now so that it may be ready by the fourth button click;
        // later loads happen in onAdClosed.
        interstitial.loadAd(new AdRequest.Builder().build());

        //AdView
        mAdView = findViewById(R.id.adView);
        AdRequest bannerAdRequest = new AdRequest.Builder().build();
        mAdView.loadAd(bannerAdRequest);

        toolbar = findViewById(R.id.toolbar);
        mtoolbar_title = findViewById(R.id.toolbar_title);
        mtoolbar_title.setText("\u09ac\u09be\u0999\u09cd\u0997\u09be\u09b2\u09c0 \u09ad\u09af\u09bc\u09c7\u09b8 \u099f\u09be\u0987\u09aa\u09bf\u0982");

        txtSpeechInput = findViewById(R.id.txtSpeechInput);
        btnSpeak = findViewById(R.id.btnSpeak);
        btnCopy = findViewById(R.id.btnCopyToClipboard);
        btnShare = findViewById(R.id.btnShare);
        btnSave = findViewById(R.id.btnSave);
        btnDelete = findViewById(R.id.btnDelete);
        btnBookmark = findViewById(R.id.btnBookmark);
        btnExpand = findViewById(R.id.btnExpand);

        radioGroup = findViewById(R.id.radioGroup);
        // Clearing before the listener is attached fires no callback, so no toast is shown at
        // startup and flagLangIn keeps its default.
        radioGroup.clearCheck();
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group,
                                         int checkedId) {
                // rb holds the checked button, but the language is decided by testing the India
                // button directly: any other checked id counts as Bangla.
                rb = group.findViewById(checkedId);
                rb1 = group.findViewById(R.id.radioButtonIndia);
                rb2 = group.findViewById(R.id.radioButtonBangla);
                if(rb1.isChecked()){
                    Toast.makeText(MainActivity.this, "India",Toast.LENGTH_SHORT).show();
                    flagLangIn = true;
                }else{
                    Toast.makeText(MainActivity.this, "Bangla",Toast.LENGTH_SHORT).show();
                    flagLangIn = false;
                }
            }
        });

        // Two database routes are kept: the helper gives the writable database used by insertItem,
        // while the DatabaseAccess singleton is opened here and serves updateText and
        // getSavedText.
        databaseOpenHelper = new DatabaseOpenHelper(this);
        db = DatabaseAccess.getInstance(getApplicationContext());
        db.Open();
        // Extras are set when the screen is opened to edit saved text; without them the field
        // starts empty, isBookmark is false and id is 0.
        textToEdit = getIntent().getStringExtra("textToEdit");
        isBookmark = getIntent().getBooleanExtra("isFromBookmark",false);
        System.out.println("isBookmark ::: " + isBookmark);
        id = getIntent().getIntExtra("idToUpdate", 0);
        System.out.println("Text to edit : " + textToEdit);
        txtSpeechInput.setText(textToEdit);
        titleTextListArray = new ArrayList<>();

        btnSpeak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                promptSpeechInput();
            }
        });

        btnExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a full-text dialog each time; strText is captured once when the dialog
                // opens, so its copy and share buttons act on that snapshot even if the field
                // changes later.
                AlertDialog alert = new AlertDialog.Builder(MainActivity.this).create();
                View view = LayoutInflater.from(MainActivity.this).inflate(R.layout.layout_expand, null);
                alert.setView(view);
                strText = txtSpeechInput.getText().toString();
                textViewFull = view.findViewById(R.id.textFullView);
                btnCopy2 = view.findViewById(R.id.btnCopy);
                btnWhatsappShare = view.findViewById(R.id.btnWhatsapp);
                textViewFull.setText(strText);

                btnCopy2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Toast.makeText(getApplicationContext(), "Text Copied", Toast.LENGTH_SHORT).show();
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("label", strText);
                        clipboard.setPrimaryClip(clip);
                    }
                });

                btnWhatsappShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        // Limits the share intent to one fixed app package; when that package is
                        // absent startActivity throws ActivityNotFoundException, which is caught
                        // to show a toast.
                        intent.setPackage("com.whatsapp");
                        intent.putExtra(Intent.EXTRA_TEXT, strText);
                        try {
                            startActivity(intent);
                        } catch (android.content.ActivityNotFoundException ex) {
                            Toast.makeText(getApplicationContext(),"Whatsapp have not been installed",Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                alert.show();
            }
        });

        btnCopy.setOnClickListener(this);
        btnShare.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        btnDelete.setOnClickListener(this);
        btnBookmark.setOnClickListener(this);
    }

    /**
     * Radio fields declared here are assigned inside the radio group listener set up in onCreate.
     */
    RadioButton rb ,rb1 , rb2;
    private RadioGroup radioGroup;

    /**
     * Showing google speech input dialog
     */
    private void promptSpeechInput() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);

        System.out.println("Flag Lang ::: "+flagLangIn);
        if (flagLangIn == true){
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE,
                    "bn_IN");
            System.out.println("********India selected");
        }else{
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE,
                    "bn_BD");
            System.out.println("##########Bangladesh selected");
        }

        intent.putExtra(RecognizerIntent.EXTRA_PROMPT,
                getString(R.string.speech_prompt));

        // Extra passed by its literal key, asking recognizers that support it for dictation-style
        // input.
        intent.putExtra("android.speech.extra.DICTATION_MODE", true);

        try {
            startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);
        } catch (ActivityNotFoundException a) {
            Toast.makeText(getApplicationContext(),
                    getString(R.string.speech_not_supported),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Receiving speech input
     * */

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only REQ_CODE_SPEECH_INPUT is handled; a cancelled recognition or a null intent leaves
        // the field unchanged.
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQ_CODE_SPEECH_INPUT: {
                if (resultCode == RESULT_OK && null != data) {

                    ArrayList<String> result = data
                            .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    // Appends the top-ranked match after a space, so repeated dictations build up
                    // one text, e.g. existing "a" plus result "b" gives "a b".
                    txtSpeechInput.append(" " +result.get(0));
                    strText = txtSpeechInput.getText().toString();
                    // Moves the cursor to the end so further typing or dictation continues after
                    // the appended text.
                    txtSpeechInput.setSelection(txtSpeechInput.getText().length());
                    System.out.println("Speech Text String : " + strText);
                }
                break;
            }
        }
    }

    @Override
    public void onClick(final View v) {

        final Animation animationFadeIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim);
        v.startAnimation(animationFadeIn);
        animationFadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // With count starting at 0, clicks one to three take the plain branch below and
                // the fourth click enters this branch and resets count to 0.
                count++;
                System.out.println("Count : " + count);
                if (count == 4) {
                    count = 0;
                    // When the interstitial is ready, the clicked action is skipped here and runs
                    // later from onAdClosed; when it is not ready the action runs immediately.
                    if (interstitial.isLoaded()) {
                        interstitial.show();
                    } else {
                        if (v == btnCopy) {
                            strText = txtSpeechInput.getText().toString();
                            System.out.println("Speech Text String : " + strText);
                            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData clip = ClipData.newPlainText("label", strText);
                            clipboard.setPrimaryClip(clip);
                        } else if (v == btnShare) {
                            strText = txtSpeechInput.getText().toString();
                            // Share body is the user's text, three newlines, a fixed Bengali line,
                            // the app name and a store link built from this package name.
                            String shareBody = strText + "\n\n\n \u09B8\u09B9\u099C\u09C7\u0987 \u0986\u09AA\u09A8\u09BE\u09B0 \u09AC\u0995\u09CD\u09A4\u09C3\u09A4\u09BE\u099F\u09BF\u0995\u09C7 \u099F\u09C7\u0995\u09CD\u09B8\u099F\u09A4\u09C7 \u09B0\u09C2\u09AA\u09BE\u09A8\u09CD\u09A4\u09B0 \u0995\u09B0\u09A4\u09C7, \u0985\u09CD\u09AF\u09BE\u09AA\u09CD\u09B2\u09BF\u0995\u09C7\u09B6\u09A8\u099F\u09BF \u09A1\u09BE\u0989\u09A8\u09B2\u09CB\u09A1 \u0995\u09B0\u09C1\u09A8 -\n" +
                                    "Bangla Voice Typing App\n" + "https://play.google.com/store/apps/details?id=" + getPackageName();
                            Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                            intent.setType("text/plain");
                            intent.putExtra(Intent.EXTRA_SUBJECT, "Bangla Voice Typing App");
                            intent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                            // Wrapping in a chooser lets the user pick any app that accepts plain
                            // text.
                            startActivity(Intent.createChooser(intent, "Share via"));
                        } else if (v == btnSave) {
                            // Whitespace-only text counts as empty, so "   " is rejected and not
                            // saved.
                            if (txtSpeechInput.getText().toString().trim().length() == 0) {
                                Toast.makeText(getApplicationContext(), "Text field should not be empty", Toast.LENGTH_SHORT).show();
                            } else if (isBookmark == false) {
                                strText = txtSpeechInput.getText().toString();
                                Toast.makeText(getApplicationContext(), "Saved", Toast.LENGTH_SHORT).show();
                                savedString = strText;
                                // insertItem reads strText, so strText must be set from the field
                                // before this call.
                                insertItem();
                                System.out.println("title saved str : " + savedString);
                            } else {
                                Toast.makeText(getApplicationContext(), "Updated", Toast.LENGTH_SHORT).show();
                                strText = txtSpeechInput.getText().toString();
                                // Updates the row whose id came from the launch intent through the
                                // DatabaseAccess instance opened in onCreate.
                                db.updateText(strText, id);
                                System.out.println("Str to update ::: " + strText);
                                System.out.println("title List Array db : " + db.getSavedText());
                            }
                        } else if (v == btnDelete) {
                            txtSpeechInput.getText().clear();
                        } else if (v == btnBookmark) {
                            Intent intent = new Intent(MainActivity.this, SavedTextActivity.class);
                            intent.putExtra("savedText", savedString);
                            startActivity(intent);
                        }
                    }

                    // Perform the clicked action once the interstitial is dismissed
                    interstitial.setAdListener(new AdListener() {
                        public void onAdClosed() {
                            // Requests a fresh interstitial as soon as one closes, so a later
                            // fourth click can show another ad.
                            interstitial.loadAd(new AdRequest.Builder().build());

                            // Repeats the click actions against the view captured by this
                            // listener, so the deferred action matches the button that triggered
                            // the ad.
                            if (v == btnCopy) {
                                strText = txtSpeechInput.getText().toString();
                                System.out.println("Speech Text String : " + strText);
                                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                ClipData clip = ClipData.newPlainText("label", strText);
                                clipboard.setPrimaryClip(clip);
                            } else if (v == btnShare) {
                                strText = txtSpeechInput.getText().toString();
                                String shareBody = strText + "\n\n\n \u09B8\u09B9\u099C\u09C7\u0987 \u0986\u09AA\u09A8\u09BE\u09B0 \u09AC\u0995\u09CD\u09A4\u09C3\u09A4\u09BE\u099F\u09BF\u0995\u09C7 \u099F\u09C7\u0995\u09CD\u09B8\u099F\u09A4\u09C7 \u09B0\u09C2\u09AA\u09BE\u09A8\u09CD\u09A4\u09B0 \u0995\u09B0\u09A4\u09C7, \u0985\u09CD\u09AF\u09BE\u09AA\u09CD\u09B2\u09BF\u0995\u09C7\u09B6\u09A8\u099F\u09BF \u09A1\u09BE\u0989\u09A8\u09B2\u09CB\u09A1 \u0995\u09B0\u09C1\u09A8 -\n" +
                                        "Bangla Voice Typing App\n" + "https://play.google.com/store/apps/details?id=" + getPackageName();
                                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                                intent.setType("text/plain");
                                intent.putExtra(Intent.EXTRA_SUBJECT, "Bangla Voice Typing App");
                                intent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                                startActivity(Intent.createChooser(intent, "Share via"));
                            } else if (v == btnSave) {
                                if (txtSpeechInput.getText().toString().trim().length() == 0) {
                                    Toast.makeText(getApplicationContext(), "Text field should not be empty", Toast.LENGTH_SHORT).show();
                                } else if (isBookmark == false) {
                                    strText = txtSpeechInput.getText().toString();
                                    Toast.makeText(getApplicationContext(), "Saved", Toast.LENGTH_SHORT).show();
                                    savedString = strText;
                                    insertItem();
                                } else {
                                    Toast.makeText(getApplicationContext(), "Updated", Toast.LENGTH_SHORT).show();
                                    strText = txtSpeechInput.getText().toString();
                                    db.updateText(strText, id);
                                    System.out.println("Str to update ::: " + strText);
                                }
                            } else if (v == btnDelete) {
                                txtSpeechInput.getText().clear();
                            } else if (v == btnBookmark) {
                                Intent intent = new Intent(MainActivity.this, SavedTextActivity.class);
                                intent.putExtra("savedText", savedString);
                                startActivity(intent);
                            }
                        }
                    });
                } else {
                        // Clicks that are not the fourth one perform the action at once, and only
                        // this path shows the copy toast.
                        if (v == btnCopy) {
                            Toast.makeText(getApplicationContext(), "Text Copied", Toast.LENGTH_SHORT).show();
                            strText = txtSpeechInput.getText().toString();
                            System.out.println("Speech Text String : " + strText);
                            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData clip = ClipData.newPlainText("label", strText);
                            clipboard.setPrimaryClip(clip);
                        } else if (v == btnShare) {
                            strText = txtSpeechInput.getText().toString();
                            String shareBody = strText + "\n\n\n \u09B8\u09B9\u099C\u09C7\u0987 \u0986\u09AA\u09A8\u09BE\u09B0 \u09AC\u0995\u09CD\u09A4\u09C3\u09A4\u09BE\u099F\u09BF\u0995\u09C7 \u099F\u09C7\u0995\u09CD\u09B8\u099F\u09A4\u09C7 \u09B0\u09C2\u09AA\u09BE\u09A8\u09CD\u09A4\u09B0 \u0995\u09B0\u09A4\u09C7, \u0985\u09CD\u09AF\u09BE\u09AA\u09CD\u09B2\u09BF\u0995\u09C7\u09B6\u09A8\u099F\u09BF \u09A1\u09BE\u0989\u09A8\u09B2\u09CB\u09A1 \u0995\u09B0\u09C1\u09A8 -\n" +
                                    "Bangla Voice Typing App\n" + "https://play.google.com/store/apps/details?id=" + getPackageName();
                            Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                            intent.setType("text/plain");
                            intent.putExtra(Intent.EXTRA_SUBJECT, "Bangla Voice Typing App");
                            intent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                            startActivity(Intent.createChooser(intent, "Share via"));
                        } else if (v == btnSave) {
                            // Same save rules as the other branches: blank text is rejected, and
                            // isBookmark decides between insert and update.
                            if (txtSpeechInput.getText().toString().trim().length() == 0) {
                                Toast.makeText(getApplicationContext(), "Text field should not be empty", Toast.LENGTH_SHORT).show();
                            } else if (isBookmark == false) {
                                strText = txtSpeechInput.getText().toString();
                                Toast.makeText(getApplicationContext(), "Saved", Toast.LENGTH_SHORT).show();
                                savedString = strText;
                                insertItem();
                            } else {
                                Toast.makeText(getApplicationContext(), "Updated", Toast.LENGTH_SHORT).show();
                                strText = txtSpeechInput.getText().toString();
                                db.updateText(strText, id);
                                System.out.println("Str to update ::: " + strText);
                            }
                        } else if (v == btnDelete) {
                            // Clears the edit field's contents only; stored rows and savedString
                            // are untouched.
                            txtSpeechInput.getText().clear();
                        } else if (v == btnBookmark) {
                            Intent intent = new Intent(MainActivity.this, SavedTextActivity.class);
                            // Passes the last saved text, which is null when nothing has been
                            // saved in this activity.
                            intent.putExtra("savedText", savedString);
                            startActivity(intent);
                        }
                    }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }


        });
    }

    //Inserting text into database
    private void insertItem(){

        SQLiteDatabase db = databaseOpenHelper.getWritableDatabase();
        String insertSQL = "INSERT INTO " + TABLE_NAME + " (" + TITLE + ") VALUES (?)";
        SQLiteStatement statement = db.compileStatement(insertSQL);
        statement.bindString(1, strText);
        statement.execute();
        statement.close();

        // Sets the activity title to a fixed marker once the insert has run.
        setTitle("done");
    }

    @Override
    public void onBackPressed() {
        // Shows the rate-us dialog instead of leaving while the launch counter is 3; once the
        // dialog has set a new value, the next back press leaves normally.
        if (promptRatingCount == 3){
            AlertDialog alert = new AlertDialog.Builder(MainActivity.this).create();
            View view = LayoutInflater.from(MainActivity.this).inflate(R.layout.layout_rate_us, null);
            alert.setView(view);
            buttonRateYes = view.findViewById(R.id.btn_yes);
            buttonRateLater = view.findViewById(R.id.btn_later);
            buttonRateNever = view.findViewById(R.id.btn_never);
            buttonRateYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    launchMarket();
                    // Storing 4 puts the counter outside the 0 to 3 cycle, so later launches count
                    // upward from it and the dialog is not shown again.
                    promptRatingCount = 4;
                    editor.putInt("ratingCount", promptRatingCount);
                    editor.commit();
                    alert.dismiss();
                }
            });
            buttonRateLater.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    System.out.println("Show dialog here after 3 prompt count ...");
                    // Storing 0 restarts the cycle: the next launches read 1, 2 and 3, so the
                    // dialog returns on the third launch from now.
                    promptRatingCount = 0;
                    editor.putInt("ratingCount", promptRatingCount);
                    editor.commit();
                    alert.dismiss();
                }
            });
            buttonRateNever.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alert.dismiss();
                    promptRatingCount = 4;
                    editor.putInt("ratingCount", promptRatingCount);
                    editor.commit();
                    System.out.println("Prompt Rating Count : " + promptRatingCount);
                }
            });
            // A transparent window background lets the custom rate-us layout supply its own shape.
            alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alert.show();
            // Made non-cancelable so back presses and outside touches do not close it; only one of
            // the three buttons dismisses it.
            alert.setCancelable(false);
        }else {
            super.onBackPressed();
        }
    }

    //Rate us action button method
    private void launchMarket() {
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        System.out.println("Market Uri : " + uri);
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // These flags open the store page in its own task and keep it out of the history, so
        // returning lands back in this app.
        myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

}
