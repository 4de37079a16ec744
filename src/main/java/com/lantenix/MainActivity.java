/*
 * Plays a fixed set of 25 bundled audio tracks from a list screen, with two banner ads and an
 * occasional interstitial ad. onCreate sets the layout, then initialize() looks up the views and
 * wires the listeners, and initializeLogic() adds 25 row entries, attaches Listview1Adapter and
 * creates the first MediaPlayer. Tapping a row releases the current player, starts the track for
 * that row and schedules a task on the shared Timer that copies the playback position into the
 * seek bar every 500 ms. Each progress change refreshes the elapsed and total time labels. The
 * play button, skip buttons, seek bar and back-press dialog all act on the shared med field, and
 * nmb records whether the next play-button press starts or pauses.
 */
package com.lantenix;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.InstanceIdResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends AppCompatActivity {

    /**
     * One timer shared by every progress task that the row click and the play button schedule;
     * onDestroy cancels it, which stops every task scheduled on it at once.
     */
    private Timer _timer = new Timer();

    /**
     * Play-button state read by the imageview2 listener: 0 means the next press starts playback
     * and 1 means it pauses. The row click sets it to 1 because it has just started a track, and
     * initializeLogic sets it to 0 because the first player is prepared but not started.
     */
    private double nmb = 0;
    /**
     * Whole minutes and seconds of the track length and of the current position, recomputed on
     * every seek bar change. They only ever hold whole numbers, because the division is done on
     * ints before the result is stored in the double.
     */
    private double min_total = 0;
    private double min = 0;
    private double second = 0;
    private double second_total = 0;

    /**
     * One entry per list row. The adapter reads only the size of this list, so the 25 entries
     * added in initializeLogic fix the row count at 25, matching the positions 0 to 24 that the
     * click listener and getView handle.
     */
    private ArrayList<HashMap<String, Object>> map = new ArrayList<>();

    private LinearLayout linear1;
    private AdView adview3;
    private ListView listview1;
    private AdView adview4;
    private LinearLayout linear2;
    private TextView textview1;
    private TextView textview2;
    private LinearLayout linear3;
    private SeekBar seekbar1;
    private LinearLayout linear4;
    private TextView textview3;
    private TextView textview4;
    private ImageView imageview3;
    private ImageView imageview2;
    private ImageView imageview1;
    /**
     * Current player. Each track switch releases it and stores a new instance here. Every listener
     * reads this field when it runs rather than keeping a copy, so it always acts on the latest
     * track.
     */
    private MediaPlayer med;
    /**
     * Task created by the latest row click or play-button press that left playback running.
     */
    private TimerTask tim;
    /**
     * Interstitial built on some track switches; _intra_ad_listener shows whichever instance this
     * field holds when a load finishes.
     */
    private InterstitialAd intra;
    /**
     * Builder reused by every back press; each press overwrites its message and its three buttons
     * before a new dialog is built from it.
     */
    private AlertDialog.Builder exit;
    /**
     * Intent reused by the rate button; its data and action are set again on every press before it
     * is started.
     */
    private Intent i = new Intent();
    private OnCompleteListener C_onCompleteListener;
    private AdListener _intra_ad_listener;

    @Override
    protected void onCreate(Bundle _savedInstanceState) {
        super.onCreate(_savedInstanceState);
        setContentView(R.layout.main);
        FirebaseApp.initializeApp(this);
        // Order matters here: initialize() needs the layout inflated by setContentView for
        // findViewById to return the views, and initializeLogic() needs the view fields and
        // listeners that initialize() sets up.
        initialize(_savedInstanceState);
        initializeLogic();
    }

    /**
     * Binds every view field and registers the listeners. The listeners read med, intra and
     * _intra_ad_listener only when they fire, so it does not matter that med is created later in
     * initializeLogic or that the ad listener is assigned further down in this method.
     */
    private void initialize(Bundle _savedInstanceState) {

        linear1 = findViewById(R.id.linear1);
        adview3 = findViewById(R.id.adview3);
        listview1 = findViewById(R.id.listview1);
        adview4 = findViewById(R.id.adview4);
        linear2 = findViewById(R.id.linear2);
        textview1 = findViewById(R.id.textview1);
        textview2 = findViewById(R.id.textview2);
        linear3 = findViewById(R.id.linear3);
        seekbar1 = findViewById(R.id.seekbar1);
        linear4 = findViewById(R.id.linear4);
        textview3 = findViewById(R.id.textview3);
        textview4 = findViewById(R.id.textview4);
        imageview3 = findViewById(R.id.imageview3);
        imageview2 = findViewById(R.id.imageview2);
        imageview1 = findViewById(R.id.imageview1);
        exit = new AlertDialog.Builder(this);

        // Each row position selects one raw track: positions 0 to 19 load mos1 to mos20, and
        // positions 20 to 24 load mos01 to mos05. Every branch has the same steps: release the old
        // player, create and start the new one, show that row's titles in the header, switch the
        // play button to the pause icon and set nmb to 1.
        listview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> _param1, View _param2, int _param3, long _param4) {
                final int _position = _param3;

                if (_position == 0) {
                    // The old player is released before the field is replaced so that its native
                    // resources are freed. The old instance is not touched after release, and med
                    // is reassigned on the very next line.
                    med.release();
                    med = MediaPlayer.create(getApplicationContext(), R.raw.mos1);
                    med.start();
                    textview1.setText("الشيخ عبد الباسط عبد الصمد");
                    textview2.setText("أروع تلاوة لتهدئة الأعصاب والنفوس في العالم");
                    imageview2.setImageResource(R.drawable.ic_pause_circle_fill_white);
                    // nmb is set to 1 because playback is now running, so the next play-button
                    // press raises it to 2 and pauses instead of starting again.
                    nmb = 1;
                }
                if (_position == 1) {
                    // Rows 1, 3, 6, 9, 12, 15, 18, 20 and 23 load an interstitial, but only when a
                    // track was still playing at the moment of the switch. The isPlaying check has
                    // to come before release, because a released player is no longer in a valid
                    // state for that call.
                    if (med.isPlaying()) {
                        // A new InterstitialAd is built for each qualifying switch. Loading is
                        // asynchronous, and _intra_ad_listener.onAdLoaded shows the ad when it is
                        // ready by reading intra at that moment.
                        intra = new InterstitialAd(getApplicationContext());
                        intra.setAdListener(_intra_ad_listener);
                        intra.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
                        intra.loadAd(new AdRequest.Builder().build());
                    }
                    med.release();
                    med = MediaPlayer.create(getApplicationContext(), R.raw.mos2);
                    med.start();
                    textview1.setText("الشيخ عبد الباسط عبد الصمد");
                    textview2.setText("سورة يس ياسين تلاوة تهز القلوب");
                    imageview2.setImageResource(R.drawable.ic_pause_circle_fill_white);
                    nmb = 1;
                }
                if (_position == 2) {
                    med.release();
                    med = MediaPlayer.create(getApplicationContext(), R.raw.mos3);
                    med.start();
                    textview1.setText("الشيخ عبد الباسط عبد الصمد");
                    textview2.setText("تلاوة قمة الروعة لسورة القيامة");
                    imageview2.setImageResource(R.drawable.ic_pause_circle_fill_white);
                    nmb = 1;
                }
                if (_position == 3) {
                    if (med.isPlaying()) {
                        intra = new InterstitialAd(getApplicationContext());
                        intra.setAdListener(_intra_ad_listener);
                        intra.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
                        intra.loadAd(new AdRequest.Builder().build());
                    }
                    med.release();
                    med = MediaPlayer.create(getApplicationContext(), R.raw.mos4);
                    med.start();
                    textview1.setText("الشيخ عبد الباسط عبد الصمد");
                    textview2.setText("سورة الواقعة كاملة عالية الجودة");
                    imageview2.setImageResource(R.drawable.ic_pause_circle_fill_white);
                    nmb = 1;
                }
                if (_position == 4) {
                    med.release();
                    med = MediaPlayer.create(getApplicationContext(), R.raw.mos5);
                    med.start();
                    textview1.setText("الشيخ عبد الباسط عبد الصمد");
                    textview2.setText("وأيوب اذ نادى ربه أني مسني الضر وأنت أرحم الراحمين");
                    imageview2.setImageResource(R.drawable.ic_pause_circle_fill_white);
                    nmb = 1;
                }
                if (_position == 5) {
                    med.release();
                    med = MediaPlayer.create(getApplicationContext(), R.raw.mos6);
                    med.start();
                    textview1.setText("الشيخ عبد الباسط عبد الصمد");
                    textview2.setText("« إِذَا الشَّمْسُ كُوِّرَتْ » قمة الإبداع و الإمتاع");
                    imageview2.setImageResource(R.drawable.ic_pause_circle_fill_white);
                    nmb = 1;
                }
                if (_position == 6) {
                    if (med.isPlaying()) {
                        intra = new InterstitialAd(getApplicationContext());
                        intra.setAdListener(_intra_ad_listener);
                        intra.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
                        intra.loadAd(new AdRequest.Builder().build());
                    }
                    med.release();
                    med = MediaPlayer.create(getApplicationContext(), R.raw.mos7);
                    med.start();
                    textview1.setText("الشيخ عبد الباسط عبد الصمد");
                    textview2.setText("« وَالضُّحَى وَاللَّيْلِ إِذَا سَجَى » تلاوة تهتز لها القلوب");
                    imageview2.setImageResource(R.drawable.ic_pause_circle_fill_white);
                    nmb = 1;
                }
                if (_position == 7) {
                    med.release();
                    med = MediaPlayer.create(getApplicationContext(), R.raw.mos8);
                    med.start();
                    textview1.setText("الشيخ عبد الباسط عبد الصمد");
                    textview2.setText("قديم\u00a0 قمة الخياااال والروعة");
                    imageview2.setImageResource(R.drawable.ic_pause_circle_fill_white);
                    nmb = 1;
                }
                if (_position == 8) {
                    med.release();
                    med = MediaPlayer.create(getApplicationContext(), R.raw.mos9);
                    med.start();
                    textview1.setText("الشيخ عبد الباسط عبد الصمد");
                    textview2.setText("سورة الجمعة من أروع ما جود");
                    imageview2.setImageResource(R.drawable.ic_pause_circle_fill_white);
                    nmb = 1;
                }
                if (_position == 9) {
                    if (med.isPlaying()) {
                        intra = new InterstitialAd(getApplicationContext());
                        intra.setAdListener(_intra_ad_listener);
                        intra.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
                        intra.loadAd(new AdRequest.Builder().build());
                    }
                    med.release();
                    med = MediaPlayer.create(getApplicationContext(), R.raw.mos10);
                    med.start();
                    textview1.setText("الشيخ عبد الباسط عبد الصمد");
                    textview2.setText("سورة يوسف قمة الابداع");
                    imageview2.setImageResource(R.drawable.ic_pause_circle_fill_white);
                    nmb = 1;
                }
                if (_position == 10) {
                    med.release();
                    med = MediaPlayer.create(getApplicationContext(), R.raw.mos11);
                    med.start();
                    textview1.setText("الشيخ عبد الباسط عبد الصمد");
                    textview2.setText("مقاطع تقشعر لها الابدان");
                    imageview2.setImageResource(R.drawable.ic_pause_circle_fill_white);
                    nmb = 1;
                }
                if (_position == 11) {
                    med.release();
                    med = MediaPlayer.create(getApplicationContext(), R.raw.mos12);
                    med.start();
                    textview1.setText("الشيخ عبد الباسط عبد الصمد");
                    textview2.setText("« قال انما اشكو بثي وحزني الى الله »");
                    imageview2.setImageResource(R.drawable.ic_pause_circle_fill_white);
                    nmb = 1;
                }
                if (_position == 12) {
                    if (med.isPlaying()) {
                        intra = new InterstitialAd(getApplicationContext());
                        intra.setAdListener(_intra_ad_listener);
                        intra.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
                        intra.loadAd(new AdRequest.Builder().build());
                    }
                    med.release();
                    med = MediaPlayer.create(getApplicationContext(), R.raw.mos13);
                    med.start();
                    textview1.setText("الشيخ عبد الباسط عبد الصمد");
                    textview2.setText("عندما يجمع مقام النهاوند بالرست .. إبداع ليس له مثيل");
                    imageview2.setImageResource(R.drawable.ic_pause_circle_fill_white);
                    nmb = 1;
                }
                if (_position == 13) {
                    med.release();
                    med = MediaPlayer.create(getApplicationContext(), R.raw.mos14);
                    med.start();
                    textview1.setText("الشيخ عبد الباسط عبد الصمد");
                    textview2.setText("« يا ايها الإنسان ما غرك بربك الكريم »");
                    imageview2.setImageResource(R.drawable.ic_pause_circle_fill_white);
                    nmb = 1;
                }
                if (_position == 14) {
                    med.release();
                    med = MediaPlayer.create(getApplicationContext(), R.raw.mos15);
                    med.start();
                    textview1.setText("الشيخ عبد الباسط عبد الصمد");
                    textview2.setText("« إِنَّمَا الْخَمْرُ وَالْمَيْسِرُ وَالأَنْصَابُ وَالأَزْلامُ »");
                    imageview2.setImageResource(R.drawable.ic_pause_circle_fill_white);
                    nmb = 1;
                }
                if (_position == 15) {
                    if (med.isPlaying()) {
                        intra = new InterstitialAd(getApplicationContext());
                        intra.setAdListener(_intra_ad_listener);
                        intra.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
                        intra.loadAd(new AdRequest.Builder().build());
                    }
                    med.release();
                    med = MediaPlayer.create(getApplicationContext(), R.raw.mos16);
                    med.start();
                    textview1.setText("الشيخ عبد الباسط عبد الصمد");
                    textview2.setText("مقطع رهييب تلاوة نادرة");
                    imageview2.setImageResource(R.drawable.ic_pause_circle_fill_white);
                    nmb = 1;
                }
                if (_position == 16) {
                    med.release();
                    med = MediaPlayer.create(getApplicationContext(), R.raw.mos17);
                    med.start();
                    textview1.setText("الشيخ عبد الباسط عبد الصمد");
                    textview2.setText("سورة العاديات");
                    imageview2.setImageResource(R.drawable.ic_pause_circle_fill_white);
                    nmb = 1;
                }
                if (_position == 17) {
                    med.release();
                    med = MediaPlayer.create(getApplicationContext(), R.raw.mos18);
                    med.start();
                    textview1.setText("الشيخ عبد الباسط عبد الصمد");
                    textview2.setText("تلاوة نادرة رائعه");
                    imageview2.setImageResource(R.drawable.ic_pause_circle_fill_white);
                    nmb = 1;
                }
                if (_position == 18) {
                    if (med.isPlaying()) {
                        intra = new InterstitialAd(getApplicationContext());
                        intra.setAdListener(_intra_ad_listener);
                        intra.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
                        intra.loadAd(new AdRequest.Builder().build());
                    }
                    med.release();
                    med = MediaPlayer.create(getApplicationContext(), R.raw.mos19);
                    med.start();
                    textview1.setText("الشيخ عبد الباسط عبد الصمد");
                    textview2.setText("« وَإِذَا سَأَلَكَ عِبَادِي عَنِّي فَإِنِّي قَرِيبٌ »");
                    imageview2.setImageResource(R.drawable.ic_pause_circle_fill_white);
                    nmb = 1;
                }
                if (_position == 19) {
                    med.release();
                    med = MediaPlayer.create(getApplicationContext(), R.raw.mos20);
                    med.start();
                    textview1.setText("الشيخ عبد الباسط عبد الصمد");
                    textview2.setText("(هُوَ اللَّهُ الَّذِي لا إِلَٰهَ إِلَّا هُو) تلاوة خاشعة");
                    imageview2.setImageResource(R.drawable.ic_pause_circle_fill_white);
                    nmb = 1;
                }
                if (_position == 20) {
                    if (med.isPlaying()) {
                        intra = new InterstitialAd(getApplicationContext());
                        intra.setAdListener(_intra_ad_listener);
                        intra.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
                        intra.loadAd(new AdRequest.Builder().build());
                    }
                    med.release();
                    med = MediaPlayer.create(getApplicationContext(), R.raw.mos01);
                    med.start();
                    textview1.setText("الشيخ عبد الباسط عبد الصمد");
                    textview2.setText("تلاوة من سورة الرعد");
                    imageview2.setImageResource(R.drawable.ic_pause_circle_fill_white);
                    nmb = 1;
                }
                if (_position == 21) {
                    med.release();
                    med = MediaPlayer.create(getApplicationContext(), R.raw.mos02);
                    med.start();
                    textview1.setText("الشيخ عبد الباسط عبد الصمد");
                    textview2.setText("قصار السور أشهر تلاوة");
                    imageview2.setImageResource(R.drawable.ic_pause_circle_fill_white);
                    nmb = 1;
                }
                if (_position == 22) {
                    med.release();
                    med = MediaPlayer.create(getApplicationContext(), R.raw.mos03);
                    med.start();
                    textview1.setText("الشيخ عبد الباسط عبد الصمد");
                    textview2.setText("سورة الرحمن بأداء يفوق الخيال");
                    imageview2.setImageResource(R.drawable.ic_pause_circle_fill_white);
                    nmb = 1;
                }
                if (_position == 23) {
                    if (med.isPlaying()) {
                        intra = new InterstitialAd(getApplicationContext());
                        intra.setAdListener(_intra_ad_listener);
                        intra.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
                        intra.loadAd(new AdRequest.Builder().build());
                    }
                    med.release();
                    med = MediaPlayer.create(getApplicationContext(), R.raw.mos04);
                    med.start();
                    textview1.setText("الشيخ عبد الباسط عبد الصمد");
                    textview2.setText("آية الكرسي والمعوذات");
                    imageview2.setImageResource(R.drawable.ic_pause_circle_fill_white);
                    nmb = 1;
                }
                if (_position == 24) {
                    med.release();
                    med = MediaPlayer.create(getApplicationContext(), R.raw.mos05);
                    med.start();
                    textview1.setText("الشيخ عبد الباسط عبد الصمد");
                    textview2.setText("أروع تلاوة إبداع يفوق الخيال");
                    imageview2.setImageResource(R.drawable.ic_pause_circle_fill_white);
                    nmb = 1;
                }
                // This runs after whichever branch matched, so the bar's range becomes the new
                // track's length in milliseconds; for example, a 185000 ms track gives a max of
                // 185000.
                seekbar1.setMax(med.getDuration());
                // A task is scheduled only if playback actually started. Its first run is 500 ms
                // after scheduling, and it then repeats every 500 ms.
                if (med.isPlaying()) {
                    tim = new TimerTask() {
                        @Override
                        public void run() {
                            // TimerTask runs on the timer's background thread, so the progress
                            // update is posted to the UI thread, where views may be changed.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Setting the progress from code also fires onProgressChanged
                                    // with fromUser false, and that is what keeps the time labels
                                    // moving while a track plays.
                                    seekbar1.setProgress(med.getCurrentPosition());
                                }
                            });
                        }
                    };
                    _timer.scheduleAtFixedRate(tim, 500, 500);
                }
            }
        });

        // Keeps the time labels in step with the bar and moves the player when the user drags the
        // bar.
        seekbar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar _param1, int _param2, boolean _param3) {
                // getDuration() and getCurrentPosition() return int milliseconds, and the
                // divisions are done on ints, so fractions are dropped before the value becomes a
                // double. For example, 125400 ms gives 125 s, which is 2 minutes and 5 seconds.
                min_total = med.getDuration() / 1000 / 60;
                second_total = med.getDuration() / 1000 % 60;
                // The labels read the player's position, not the bar's value, so they show where
                // playback is rather than where a drag has reached.
                min = med.getCurrentPosition() / 1000 / 60;
                second = med.getCurrentPosition() / 1000 % 60;
                // The text has no zero padding, so 2 minutes 5 seconds shows as 2:5. The (long)
                // casts drop the .0 that String.valueOf would otherwise print for a double.
                textview3.setText(String.valueOf((long) (min)).concat(":".concat(String.valueOf((long) (second)))));
                textview4.setText(String.valueOf((long) (min_total)).concat(":".concat(String.valueOf((long) (second_total)))));
            }

            @Override
            public void onStartTrackingTouch(SeekBar _param1) {
                // Seeks to the bar's value when a drag begins. onStopTrackingTouch seeks again
                // with the final value, so the player ends where the finger lifted.
                med.seekTo(seekbar1.getProgress());
            }

            @Override
            public void onStopTrackingTouch(SeekBar _param1) {
                med.seekTo(seekbar1.getProgress());
            }
        });

        imageview3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {
                if (med.isPlaying()) {
                    // Rewinds by 10000 ms, but only while playing; for example, at 25000 ms it
                    // seeks to 15000. While paused, this button does nothing.
                    med.seekTo(med.getCurrentPosition() - 10000);
                }
            }
        });

        imageview2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {
                // nmb cycles between 0 (paused) and 1 (playing)
                nmb = nmb + 1;
                // Trace: from 0, a press gives 1 and starts playback; from 1, a press gives 2,
                // pauses, then resets to 0 below.
                if (nmb == 1) {
                    med.start();
                    imageview2.setImageResource(R.drawable.ic_pause_circle_fill_white);
                } else {
                    if (nmb == 2) {
                        med.pause();
                        imageview2.setImageResource(R.drawable.ic_play_circle_fill_white);
                    }
                    // Any value other than 1 ends at 0, which leaves the button in the
                    // start-on-next-press state.
                    nmb = 0;
                }
                // Re-reads the current player's length, then schedules a progress task only if
                // this press left the player running, the same way the row click does.
                seekbar1.setMax(med.getDuration());
                if (med.isPlaying()) {
                    tim = new TimerTask() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    seekbar1.setProgress(med.getCurrentPosition());
                                }
                            });
                        }
                    };
                    _timer.scheduleAtFixedRate(tim, 500, 500);
                }
            }
        });

        imageview1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {
                if (med.isPlaying()) {
                    // Skips forward by 10000 ms while playing; for example, at 25000 ms it seeks
                    // to 35000.
                    med.seekTo(med.getCurrentPosition() + 10000);
                }
            }
        });

        // Reads the success flag, the token and the error message of a finished instance-id task
        // into local variables.
        C_onCompleteListener = new OnCompleteListener<InstanceIdResult>() {
            @Override
            public void onComplete(Task<InstanceIdResult> _param1) {
                final boolean _success = _param1.isSuccessful();
                final String _token = _param1.getResult().getToken();
                final String _errorMessage = _param1.getException() != null ? _param1.getException().getMessage() : null;
            }
        };

        // onAdLoaded shows whichever interstitial intra refers to when its load completes. Failed
        // loads, opens and closes take no action.
        _intra_ad_listener = new AdListener() {
            @Override
            public void onAdLoaded() {
                intra.show();
            }

            @Override
            public void onAdFailedToLoad(int _errorCode) {

            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClosed() {

            }
        };
    }

    /**
     * Builds the 25 row entries, attaches the adapter and prepares the first track. Each entry
     * stores an empty string under key "a"; getView never reads it, so only the number of entries
     * matters.
     */
    private void initializeLogic() {
        {
            HashMap<String, Object> _item = new HashMap<>();
            _item.put("a", "");
            map.add(_item);
        }

        {
            HashMap<String, Object> _item = new HashMap<>();
            _item.put("a", "");
            map.add(_item);
        }

        {
            HashMap<String, Object> _item = new HashMap<>();
            _item.put("a", "");
            map.add(_item);
        }

        {
            HashMap<String, Object> _item = new HashMap<>();
            _item.put("a", "");
            map.add(_item);
        }

        {
            HashMap<String, Object> _item = new HashMap<>();
            _item.put("a", "");
            map.add(_item);
        }

        {
            HashMap<String, Object> _item = new HashMap<>();
            _item.put("a", "");
            map.add(_item);
        }

        {
            HashMap<String, Object> _item = new HashMap<>();
            _item.put("a", "");
            map.add(_item);
        }

        {
            HashMap<String, Object> _item = new HashMap<>();
            _item.put("a", "");
            map.add(_item);
        }

        {
            HashMap<String, Object> _item = new HashMap<>();
            _item.put("a", "");
            map.add(_item);
        }

        {
            HashMap<String, Object> _item = new HashMap<>();
            _item.put("a", "");
            map.add(_item);
        }

        {
            HashMap<String, Object> _item = new HashMap<>();
            _item.put("a", "");
            map.add(_item);
        }

        {
            HashMap<String, Object> _item = new HashMap<>();
            _item.put("a", "");
            map.add(_item);
        }

        {
            HashMap<String, Object> _item = new HashMap<>();
            _item.put("a", "");
            map.add(_item);
        }

        {
            HashMap<String, Object> _item = new HashMap<>();
            _item.put("a", "");
            map.add(_item);
        }

        {
            HashMap<String, Object> _item = new HashMap<>();
            _item.put("a", "");
            map.add(_item);
        }

        {
            HashMap<String, Object> _item = new HashMap<>();
            _item.put("a", "");
            map.add(_item);
        }

        {
            HashMap<String, Object> _item = new HashMap<>();
            _item.put("a", "");
            map.add(_item);
        }

        {
            HashMap<String, Object> _item = new HashMap<>();
            _item.put("a", "");
            map.add(_item);
        }

        {
            HashMap<String, Object> _item = new HashMap<>();
            _item.put("a", "");
            map.add(_item);
        }

        {
            HashMap<String, Object> _item = new HashMap<>();
            _item.put("a", "");
            map.add(_item);
        }

        {
            HashMap<String, Object> _item = new HashMap<>();
            _item.put("a", "");
            map.add(_item);
        }

        {
            HashMap<String, Object> _item = new HashMap<>();
            _item.put("a", "");
            map.add(_item);
        }

        {
            HashMap<String, Object> _item = new HashMap<>();
            _item.put("a", "");
            map.add(_item);
        }

        {
            HashMap<String, Object> _item = new HashMap<>();
            _item.put("a", "");
            map.add(_item);
        }

        {
            HashMap<String, Object> _item = new HashMap<>();
            _item.put("a", "");
            map.add(_item);
        }

        // The adapter keeps a reference to the same list, so its row count is the 25 entries added
        // above.
        listview1.setAdapter(new Listview1Adapter(map));
        // Prepares mos1 without starting it. This means med refers to a player before any listener
        // runs, and the first play-button press (nmb going from 0 to 1) starts this track.
        med = MediaPlayer.create(getApplicationContext(), R.raw.mos1);
        nmb = 0;
        // Each banner loads its own request, independently of the other.
        adview3.loadAd(new AdRequest.Builder().build());
        adview4.loadAd(new AdRequest.Builder().build());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the shared timer stops every progress task before the player they read from
        // is released.
        _timer.cancel();
        med.release();
    }

    @Override
    protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
        super.onActivityResult(_requestCode, _resultCode, _data);
    }

    @Override
    public void onBackPressed() {
        SketchwareUtil.showMessage(getApplicationContext(), "🔴 لاتنسى تقييم التطبيق بخمسة نجوم 🔴");
        if (med.isPlaying()) {
            exit.setMessage("هل تريد الخروج من التطبيق؟");
            exit.setPositiveButton("نعم", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface _dialog, int _which) {
                    // reset stops playback and returns the player to its idle state before the
                    // activities are finished.
                    med.reset();
                    finishAffinity();
                }
            });
            exit.setNegativeButton("لا", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface _dialog, int _which) {

                }
            });
            exit.setNeutralButton("تقييم التطبيق", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface _dialog, int _which) {
                    // Opens a fixed web address with ACTION_VIEW, and the system picks an app to
                    // handle it.
                    i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.lantenix"));
                    i.setAction(Intent.ACTION_VIEW);
                    startActivity(i);
                }
            });
        } else {
            exit.setMessage("هل تريد الخروج من التطبيق؟");
            exit.setPositiveButton("نعم", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface _dialog, int _which) {
                    finishAffinity();
                }
            });
            exit.setNegativeButton("لا", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface _dialog, int _which) {

                }
            });
            exit.setNeutralButton("تقييم التطبيق", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface _dialog, int _which) {
                    i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.lantenix"));
                    i.setAction(Intent.ACTION_VIEW);
                    startActivity(i);
                }
            });
        }
        // create() builds a new dialog from the builder's current settings each time, so the
        // dialog shows the buttons set just above.
        exit.create().show();
    }

    @Deprecated
    public void showMessage(String _s) {
        // Shows a short toast using the application context, so it does not depend on this
        // activity's window.
        Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
    }

    @Deprecated
    public int getLocationX(View _v) {
        int _location[] = new int[2];
        // getLocationInWindow fills the array with x then y, both measured from the window's
        // top-left corner; this method returns the x value.
        _v.getLocationInWindow(_location);
        return _location[0];
    }

    @Deprecated
    public int getLocationY(View _v) {
        int _location[] = new int[2];
        // Same lookup as getLocationX, but returns the y value from index 1.
        _v.getLocationInWindow(_location);
        return _location[1];
    }

    @Deprecated
    public int getRandom(int _min, int _max) {
        Random random = new Random();
        // Both bounds are inclusive. For example, min 3 and max 5 give nextInt(3), which returns 0
        // to 2, and adding 3 yields 3 to 5. A new Random is created on every call.
        return random.nextInt(_max - _min + 1) + _min;
    }

    @Deprecated
    public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
        ArrayList<Double> _result = new ArrayList<Double>();
        SparseBooleanArray _arr = _list.getCheckedItemPositions();
        // The sparse array can hold entries whose value is false, so only positions that are still
        // checked are added, each one converted to a Double.
        for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
            if (_arr.valueAt(_iIdx))
            _result.add((double)_arr.keyAt(_iIdx));
        }
        return _result;
    }

    @Deprecated
    public float getDip(int _input) {
        // Converts dp to pixels using the screen density; for example, 16 dp at a density of 2.0
        // gives 32.0.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
    }

    @Deprecated
    public int getDisplayWidthPixels() {
        // Width in pixels from the current display metrics, which change with orientation.
        return getResources().getDisplayMetrics().widthPixels;
    }

    @Deprecated
    public int getDisplayHeightPixels() {
        return getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Serves one row per entry in _data. The entries' contents are ignored, and each row's text
     * and image are chosen by position alone.
     */
    public class Listview1Adapter extends BaseAdapter {
        ArrayList<HashMap<String, Object>> _data;

        public Listview1Adapter(ArrayList<HashMap<String, Object>> _arr) {
            _data = _arr;
        }

        @Override
        public int getCount() {
            // Returns 25 with the list built in initializeLogic; the click listener has branches
            // only for positions 0 to 24.
            return _data.size();
        }

        @Override
        public HashMap<String, Object> getItem(int _index) {
            return _data.get(_index);
        }

        @Override
        public long getItemId(int _index) {
            // The position doubles as the row id, because the entries carry no id of their own.
            return _index;
        }

        @Override
        public View getView(final int _position, View _v, ViewGroup _container) {
            LayoutInflater _inflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View _view = _v;
            if (_view == null) {
                _view = _inflater.inflate(R.layout.custom, null);
            }

            // These locals share names with the activity's fields, but they refer to views inside
            // this row, not to the header or player views.
            final LinearLayout linear1 = _view.findViewById(R.id.linear1);
            final ImageView imageview1 = _view.findViewById(R.id.imageview1);
            final LinearLayout linear2 = _view.findViewById(R.id.linear2);
            final TextView textview1 = _view.findViewById(R.id.textview1);
            final TextView textview2 = _view.findViewById(R.id.textview2);

            // Row titles mirror the header titles that the click listener shows for the same
            // position, so a change to one set of titles has to be made in both places.
            if (_position == 0) {
                textview1.setText("الشيخ عبد الباسط عبد الصمد");
                textview2.setText("أروع تلاوة لتهدئة الأعصاب والنفوس في العالم");
                imageview1.setImageResource(R.drawable.mos);
            }
            if (_position == 1) {
                textview1.setText("الشيخ عبد الباسط عبد الصمد");
                textview2.setText("سورة يس\u00a0\u00a0 ياسين تلاوة تهز القلوب");
                imageview1.setImageResource(R.drawable.mos);
            }
            if (_position == 2) {
                textview1.setText("الشيخ عبد الباسط عبد الصمد");
                textview2.setText("تلاوة قمة الروعة لسورة القيامة");
                imageview1.setImageResource(R.drawable.mos);
            }
            if (_position == 3) {
                textview1.setText("الشيخ عبد الباسط عبد الصمد");
                textview2.setText("سورة الواقعة كاملة عالية الجودة");
                imageview1.setImageResource(R.drawable.mos);
            }
            if (_position == 4) {
                textview1.setText("الشيخ عبد الباسط عبد الصمد");
                textview2.setText("وأيوب اذ نادى ربه أني مسني الضر وأنت أرحم الراحمين");
                imageview1.setImageResource(R.drawable.mos);
            }
            if (_position == 5) {
                textview1.setText("الشيخ عبد الباسط عبد الصمد");
                textview2.setText("« إِذَا الشَّمْسُ كُوِّرَتْ » قمة الإبداع و الإمتاع");
                imageview1.setImageResource(R.drawable.mos);
            }
            if (_position == 6) {
                textview1.setText("الشيخ عبد الباسط عبد الصمد");
                textview2.setText("« وَالضُّحَى وَاللَّيْلِ إِذَا سَجَى » تلاوة تهتز لها القلوب");
                imageview1.setImageResource(R.drawable.mos);
            }
            if (_position == 7) {
                textview1.setText("الشيخ عبد الباسط عبد الصمد");
                textview2.setText("قديم\u00a0 قمة الخياااال والروعة");
                imageview1.setImageResource(R.drawable.mos);
            }
            if (_position == 8) {
                textview1.setText("الشيخ عبد الباسط عبد الصمد");
                textview2.setText("سورة الجمعة من أروع ما جود");
                imageview1.setImageResource(R.drawable.mos);
            }
            if (_position == 9) {
                textview1.setText("الشيخ عبد الباسط عبد الصمد");
                textview2.setText("سورة يوسف قمة الابداع");
                imageview1.setImageResource(R.drawable.mos);
            }
            if (_position == 10) {
                textview1.setText("الشيخ عبد الباسط عبد الصمد");
                textview2.setText("مقاطع تقشعر لها الابدان");
                imageview1.setImageResource(R.drawable.mos);
            }
            if (_position == 11) {
                textview1.setText("الشيخ عبد الباسط عبد الصمد");
                textview2.setText("« قال انما اشكو بثي وحزني الى الله »");
                imageview1.setImageResource(R.drawable.mos);
            }
            if (_position == 12) {
                textview1.setText("الشيخ عبد الباسط عبد الصمد");
                textview2.setText("عندما يجمع مقام النهاوند بالرست .. إبداع ليس له مثيل");
                imageview1.setImageResource(R.drawable.mos);
            }
            if (_position == 13) {
                textview1.setText("الشيخ عبد الباسط عبد الصمد");
                textview2.setText("« يا ايها الإنسان ما غرك بربك الكريم »");
                imageview1.setImageResource(R.drawable.mos);
            }
            if (_position == 14) {
                textview1.setText("الشيخ عبد الباسط عبد الصمد");
                textview2.setText("« إِنَّمَا الْخَمْرُ وَالْمَيْسِرُ وَالأَنْصَابُ وَالأَزْلامُ »");
                imageview1.setImageResource(R.drawable.mos);
            }
            if (_position == 15) {
                textview1.setText("الشيخ عبد الباسط عبد الصمد");
                textview2.setText("مقطع رهييب تلاوة نادرة");
                imageview1.setImageResource(R.drawable.mos);
            }
            if (_position == 16) {
                textview1.setText("الشيخ عبد الباسط عبد الصمد");
                textview2.setText("سورة العاديات");
                imageview1.setImageResource(R.drawable.mos);
            }
            if (_position == 17) {
                textview1.setText("الشيخ عبد الباسط عبد الصمد");
                textview2.setText("تلاوة نادرة رائعه");
                imageview1.setImageResource(R.drawable.mos);
            }
            if (_position == 18) {
                textview1.setText("الشيخ عبد الباسط عبد الصمد");
                textview2.setText("« وَإِذَا سَأَلَكَ عِبَادِي عَنِّي فَإِنِّي قَرِيبٌ »");
                imageview1.setImageResource(R.drawable.mos);
            }
            if (_position == 19) {
                textview1.setText("الشيخ عبد الباسط عبد الصمد");
                textview2.setText("(هُوَ اللَّهُ الَّذِي لا إِلَٰهَ إِلَّا هُو) تلاوة خاشعة");
                imageview1.setImageResource(R.drawable.mos);
            }
            if (_position == 20) {
                textview1.setText("الشيخ عبد الباسط عبد الصمد");
                textview2.setText("تلاوة من سورة الرعد");
                imageview1.setImageResource(R.drawable.mos);
            }
            if (_position == 21) {
                textview1.setText("الشيخ عبد الباسط عبد الصمد");
                textview2.setText("قصار السور أشهر تلاوة");
                imageview1.setImageResource(R.drawable.mos);
            }
            if (_position == 22) {
                textview1.setText("الشيخ عبد الباسط عبد الصمد");
                textview2.setText("سورة الرحمن بأداء يفوق الخيال");
                imageview1.setImageResource(R.drawable.mos);
            }
            if (_position == 23) {
                textview1.setText("الشيخ عبد الباسط عبد الصمد");
                textview2.setText("آية الكرسي والمعوذات");
                imageview1.setImageResource(R.drawable.mos);
            }
            if (_position == 24) {
                textview1.setText("الشيخ عبد الباسط عبد الصمد");
                textview2.setText("أروع تلاوة إبداع يفوق الخيال");
                imageview1.setImageResource(R.drawable.mos);
            }

            // Returns the filled view, whether it was recycled or newly inflated.
            return _view;
        }
    }
}
