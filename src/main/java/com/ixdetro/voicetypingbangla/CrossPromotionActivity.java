/*
 * Loads a list of promoted apps from the Firebase node "english_apps" into a RecyclerView, and
 * opens an app's link when its row is tapped. A blinking Enter button shows a Unity interstitial
 * ad, and MainActivity is opened only once that ad finishes, through the Unity listener. onCreate
 * also initialises AdMob, registers a notification channel and schedules a daily 19:00 broadcast
 * to NotificationService. The database listener is kept in a field so that onDestroy can detach
 * it. The upload field is shared scratch state for both the list loading and the tap handler.
 */
package com.ixdetro.voicetypingbangla;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.ixdetro.voicetypingbangla.Helpers.RecyclerTouchListener;
import com.ixdetro.voicetypingbangla.Helpers.Upload;
import com.ixdetro.voicetypingbangla.adapters.CrossAppAdapter;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;

public class CrossPromotionActivity extends AppCompatActivity {
    Toolbar toolbar;
    TextView mtoolbar_title;
    Button btnEnter;

    private String unityGameID = "YOUR_UNITY_GAME_ID";
    /**
     * false requests live ads from Unity rather than test ads.
     */
    private Boolean testMode = false;
    /**
     * Placement checked by isReady and shown by show in DisplayInterstitialAd; both must use the
     * same ID.
     */
    private String placementId = "tokenBengaliTyping";

    DatabaseReference databaseReference;
    FirebaseDatabase firebaseDatabase;

    Upload upload ;
    private RecyclerView listViewCrossApps;
    private List<Upload> uploads;

    private RecyclerView.Adapter adapter;
    private RecyclerTouchListener touchListener;
    /**
     * Return value of addValueEventListener, kept so onDestroy can remove this exact listener.
     */
    ValueEventListener valueEventListener;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cross_promotion);

        toolbar = findViewById(R.id.toolbar);
        mtoolbar_title = findViewById(R.id.toolbar_title);
        mtoolbar_title.setText("Our Other Apps");


        // The listener must be passed at initialisation so that the finish callback can later move
        // the user on to MainActivity.
        IUnityAdsListener listener = new UnityAdsListner();
        UnityAds.initialize(this, unityGameID, listener, testMode);

        FirebaseApp.initializeApp(this); // init instance
        firebaseDatabase = FirebaseDatabase.getInstance();
        databaseReference = firebaseDatabase.getReference("english_apps");
        // keepSynced keeps a local copy of this node current, so the list can still fill from
        // cache when there is no connection.
        databaseReference.keepSynced(true); // set offline cache

        MobileAds.initialize(this, getString(R.string.admob_app_id));
        createNotificationChannel();
        // Runs on every onCreate, so the alarm is rescheduled each time the activity is created.
        startAlarm();



        System.out.println("Ad Loaded : OnCross : OnCreate");




        // Blinking animation for the enter button
        AlphaAnimation buttonClick = new AlphaAnimation(1, 0.5f);
        // Fades from full to half opacity in 300 ms and, with REVERSE, back again, giving a 600 ms
        // blink cycle that never stops.
        buttonClick.setDuration(300);
        buttonClick.setInterpolator(new LinearInterpolator());
        buttonClick.setRepeatCount(Animation.INFINITE);
        buttonClick.setRepeatMode(Animation.REVERSE);

        btnEnter = findViewById(R.id.btn_enter);
        btnEnter.startAnimation(buttonClick);
        btnEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Navigation happens in UnityAdsListner.onUnityAdsFinish, not here; when no ad is
                // ready, this click only logs.
                DisplayInterstitialAd();

            }
        });

        uploads = new ArrayList<>();
        listViewCrossApps = findViewById(R.id.recycler_view_apps);
        // Row content changes do not resize the RecyclerView itself, so layout can skip
        // re-measuring it.
        listViewCrossApps.setHasFixedSize(true);
        listViewCrossApps.setLayoutManager(new LinearLayoutManager(this));

        // Fires once with the current data and again on every change under the node until it is
        // removed in onDestroy.
        valueEventListener = databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // Each change brings the whole list, so the previous one's entries go first.
                uploads.clear();

                for(DataSnapshot postSnapshot: dataSnapshot.getChildren()){
                    upload = postSnapshot.getValue(Upload.class);
                    uploads.add(upload);
                }

                // Children arrive in ascending key order, so reversing puts the last-added entry
                // at the top.
                Collections.reverse(uploads);
                // A fresh adapter is built over the same uploads list on every change instead of
                // notifying the old one.
                adapter = new CrossAppAdapter(getApplicationContext(),uploads);
                listViewCrossApps.setAdapter(adapter);
                // The previous change's touch listener goes, so that one tap opens the link once.
                listViewCrossApps.removeOnItemTouchListener(touchListener);
                touchListener = new RecyclerTouchListener(getApplicationContext(), listViewCrossApps, new RecyclerTouchListener.ClickListener() {
                    @Override
                    public void onClick(View view, final int position) {
                        final Animation animation = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.anim);
                        // The link opens only when the animation ends, so the press animation is
                        // seen in full first.
                        view.startAnimation(animation);
                        animation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                // Open the selected app's link
                                upload = uploads.get(position);
                                // The position is looked up in uploads when the animation ends,
                                // not when the tap happens.
                                String url = upload.getUrl();
                                System.out.println("Url : " + url);
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                // ACTION_VIEW with the parsed URL lets the system choose which app
                                // handles the link.
                                intent.setData(Uri.parse(url));
                                startActivity(intent);

                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });



                    }

                    @Override
                    public void onLongClick(View view, int position) {

                    }
                });
                listViewCrossApps.addOnItemTouchListener(touchListener);


            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });



    }

    public void DisplayInterstitialAd() {

        System.out.println("DisplayInterstitialAd");

        // isReady is false until Unity has loaded content for this placement, so early taps show
        // nothing.
        if(UnityAds.isReady(placementId)){
            System.out.println("DisplayInterstitialAd is working");
            UnityAds.show(this, placementId);

        }else
        {
            System.out.println("Unit ad issue");

        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching pairs with the addValueEventListener call in onCreate, so no data callbacks
        // reach a destroyed activity.
        databaseReference.removeEventListener(valueEventListener);
    }

    @Override
    public void onBackPressed() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // With cancelable false, neither Back nor a touch outside closes the dialog; only its two
        // buttons do.
        builder.setCancelable(false);
        builder.setMessage("आपण हा अॅप बंद करू इच्छिता?");
        builder.setPositiveButton("होय!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Finishing here replaces the default Back behaviour, which this override never
                // calls.
                finish();

            }
        });

        builder.setNegativeButton("नाही!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }

    private void createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "NotifyMeSuccess";
            String description = "Set the success notification";
            // Notifications posted with this channel ID appear under this channel. Calling this on
            // each onCreate with the same ID updates the existing channel rather than creating a
            // duplicate.
            String CHANNEL_ID = "notifySuccess";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);
            channel.setDescription(description);
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    private void startAlarm() {
        Intent receiverIntent = new Intent(CrossPromotionActivity.this, NotificationService.class);
        System.out.println("On Create");

        final AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        // Request code 100 with FLAG_UPDATE_CURRENT returns the same PendingIntent on every call,
        // so setRepeating replaces the earlier alarm instead of adding another.
        final PendingIntent alarmIntent = PendingIntent.getBroadcast(getApplicationContext(),100,receiverIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        // First trigger tomorrow at 19:00
        Calendar calendar = new GregorianCalendar();
        // Rolling DAY_OF_MONTH past the month's end relies on the lenient calendar, so Jan 31
        // becomes Feb 1. The first trigger is therefore tomorrow at 19:00:00.000, then it repeats
        // day, AlarmManager.INTERVAL_DAY = 86,400,000 ms.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH)+1);

        // Example: launched on the 10th at 08:00 or at 21:30, the first trigger is the 11th at
        // 19:00 either way, so that day's 19:00 is skipped.
        calendar.set(Calendar.HOUR_OF_DAY,19);
        calendar.set(Calendar.MINUTE,00);
        calendar.set(Calendar.SECOND,00);
        calendar.set(Calendar.MILLISECOND,00);

        // Repeat once a day
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, alarmIntent);


    }

    /**
     * Only the finish callback has a body; ready, start and error events are ignored.
     */
    private class UnityAdsListner implements IUnityAdsListener{

        @Override
        public void onUnityAdsReady(String s) {

        }

        @Override
        public void onUnityAdsStart(String s) {

        }

        @Override
        public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
            // Runs for any finish state, whether the ad completed, was skipped or failed. This
            // activity is not finished, so it stays on the back stack behind MainActivity.
            Intent intent = new Intent(CrossPromotionActivity.this, MainActivity.class);
            startActivity(intent);

        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

        }
    }
}
