/*
 * Builds a fixed menu of fourteen titled thumbnail tiles in seven pairs, plus seven buttons, a
 * list of names and an adaptive banner ad. Each pair of tiles and its matching button open
 * Screenaddtwo with the same value, "one" through "seven", under the extra key "one". onCreate
 * first binds every view, then attaches the click listeners, loads the titles and images, fills
 * the list and finally sets up the ad. The AdView created there is released in onDestroy. Back
 * navigation starts FirstActivity explicitly.
 */
package com.obrilia.tamilvideosongs;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Its state is only view references and the banner objects. Nothing is saved in the Bundle, so
 * onCreate rebuilds everything whenever the activity is recreated.
 */
public class SecondActivity extends AppCompatActivity {

    Toolbar toolbar;
    /**
     * Bound to icon_1 through icon_14 in the order listed. onCreate gives each one a Glide image
     * load.
     */
    ImageView superstarThumb,thalaivaThumb,kamalAllTimeThumb,kamalNewThumb,thalaAjithThumb,ajithNewThumb,vijayAllThumb,vijayNewThumb,dhanushAllTimeThumb,dhanushNewThumb,suriyaAllTimeThumb,suriyaNewThumb,tamilAllTimeThumb,tamilNewThumb;

    /**
     * Bound to appname_1 through appname_14 and paired by number with the thumbnails above. Their
     * text is set in code, overriding whatever the layout holds.
     */
    TextView superstarTitle,thalaivaTitle,kamalAllTimeTitle,kamalNewTitle,thalaAjithAllTimeTitle,ajithNewTitle,vijayAllTitle,vijayNewTitle,dhanushAllTimeTitle,dhanushNewTitle,suriyaAllTimeTitle,suriyaNewTitle,tamilAllTimeTitle,tamilNewTitle;

    /**
     * One button per pair of tiles: buttonN sends the same extra value as tiles 2N-1 and 2N.
     */
    Button firstButton,secondButton,thirdButton,fourthButton,fifthButton,sixthButton,seventhButton;

    /**
     * Tappable tile containers for video1 to video14. videoLayout8 is listed before videoLayout7,
     * but each field is bound to its own id, so the order here changes nothing.
     */
    RelativeLayout videoLayout1,videoLayout2,videoLayout3,videoLayout4,videoLayout5,videoLayout6,videoLayout8,videoLayout7,videoLayout9,videoLayout10,videoLayout11,videoLayout12,videoLayout13,videoLayout14;


    private RecyclerView mRecyclerView;
    private SecondMyadapter secondMyadapter;
    /**
     * Eighteen entries handed to SecondMyadapter in onCreate. Because the field is public and
     * static, any class can read or reassign it, and the adapter receives whatever array it
     * references at that moment.
     */
    public static String[] names={"Chiranjeevi","Bala Krishna","Nagarjuna","Venkatesh","Pawan Kalyan","Mahesh Babu","Jr NTR","Prabhas","Ravi Teja","Allu Arjun","Vijay Devarakonda","Ram Charan","Nani","Sharwanand","Nithiin","Naga Chaitanya","Nikhil","Ram"};


    //admob
    private AdView adView;
    /**
     * Layout frame that hosts the AdView built in code. It is assigned in onCreate before
     * loadBanner runs.
     */
    private FrameLayout adContainerView;




    //Adaptive Banner ad
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        // getMetrics fills this object with the default display's width in pixels and its density
        // factor.
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to density-independent pixels because the adaptive size call takes a
        // width in dp. For example, 1080 px at density 2.75 gives 392.7, which the cast truncates
        // to 392 dp.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationBannerAdSizeWithWidth(this, adWidth);
    }


    //Adaptive Banner ad
    private void loadBanner() {

        // Marks one device as a test device so that it receives test ads. The id string is passed
        // through unchanged.
        AdRequest adRequest =
                new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();

        // The size has to be on the AdView before loadAd runs, which is why it is computed and
        // applied first.
        AdSize adSize = getAdSize();
        // Set the adaptive ad size on the ad view.
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }
    /**
     * Overrides back navigation so the user always lands on FirstActivity, with its own
     * transition.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Starts a new FirstActivity explicitly rather than relying on whatever activity sits
        // below in the back stack.
        startActivity(new Intent(SecondActivity.this, FirstActivity.class));
        // overridePendingTransition applies to the transition just requested, so it must come
        // after startActivity.
        overridePendingTransition(R.anim.start1, R.anim.end1);
        // Removes this screen so that returning from FirstActivity does not come back here.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any findViewById call. Without the layout every lookup returns null, and
        // the setOnClickListener calls below would throw.
        setContentView(R.layout.activity_second);






        // Installed as the action bar only near the end of onCreate, after its title is emptied.
        toolbar = (Toolbar)findViewById(R.id.toolbar);

        // Views are matched by number: icon_N, appname_N and videoN belong to the same tile.
        superstarThumb = (ImageView)findViewById(R.id.icon_1);
        thalaivaThumb = (ImageView)findViewById(R.id.icon_2);


        kamalAllTimeThumb = (ImageView)findViewById(R.id.icon_3);
        kamalNewThumb = (ImageView)findViewById(R.id.icon_4);

        thalaAjithThumb = (ImageView)findViewById(R.id.icon_5);
        ajithNewThumb = (ImageView)findViewById(R.id.icon_6);

        vijayAllThumb = (ImageView)findViewById(R.id.icon_7);
        vijayNewThumb = (ImageView)findViewById(R.id.icon_8);

        dhanushAllTimeThumb = (ImageView)findViewById(R.id.icon_9);
        dhanushNewThumb = (ImageView)findViewById(R.id.icon_10);

        suriyaAllTimeThumb = (ImageView)findViewById(R.id.icon_11);
        suriyaNewThumb = (ImageView)findViewById(R.id.icon_12);

        tamilAllTimeThumb = (ImageView)findViewById(R.id.icon_13);
        tamilNewThumb = (ImageView)findViewById(R.id.icon_14);

        superstarTitle = (TextView)findViewById(R.id.appname_1);
        thalaivaTitle =(TextView)findViewById(R.id.appname_2);

        kamalAllTimeTitle = (TextView)findViewById(R.id.appname_3);
        kamalNewTitle =(TextView)findViewById(R.id.appname_4);

        thalaAjithAllTimeTitle=(TextView)findViewById(R.id.appname_5);
        ajithNewTitle=(TextView)findViewById(R.id.appname_6);

        vijayAllTitle = (TextView)findViewById(R.id.appname_7);
        vijayNewTitle = (TextView)findViewById(R.id.appname_8);

        dhanushAllTimeTitle =(TextView)findViewById(R.id.appname_9);
        dhanushNewTitle = (TextView)findViewById(R.id.appname_10);

        suriyaAllTimeTitle = (TextView)findViewById(R.id.appname_11);
        suriyaNewTitle = (TextView)findViewById(R.id.appname_12);

        tamilAllTimeTitle = (TextView)findViewById(R.id.appname_13);
        tamilNewTitle = (TextView)findViewById(R.id.appname_14);

        // button1 to button7 map to groups one to seven of the extra value sent below.
        firstButton = (Button)findViewById(R.id.button1);
        secondButton = (Button)findViewById(R.id.button2);
        thirdButton = (Button)findViewById(R.id.button3);
        fourthButton = (Button)findViewById(R.id.button4);
        fifthButton = (Button)findViewById(R.id.button5);
        sixthButton = (Button)findViewById(R.id.button6);
        seventhButton = (Button)findViewById(R.id.button7);

        // Each of these gets a listener below, so every id must exist in activity_second or the
        // listener calls fail with null.
        videoLayout1 = (RelativeLayout)findViewById(R.id.video1);
        videoLayout2 = (RelativeLayout)findViewById(R.id.video2);
        videoLayout3 = (RelativeLayout)findViewById(R.id.video3);
        videoLayout4 = (RelativeLayout)findViewById(R.id.video4);
        videoLayout5 = (RelativeLayout)findViewById(R.id.video5);
        videoLayout6 = (RelativeLayout)findViewById(R.id.video6);
        videoLayout7 = (RelativeLayout)findViewById(R.id.video7);
        videoLayout8 = (RelativeLayout)findViewById(R.id.video8);
        videoLayout9 = (RelativeLayout)findViewById(R.id.video9);
        videoLayout10 = (RelativeLayout)findViewById(R.id.video10);
        videoLayout11 = (RelativeLayout)findViewById(R.id.video11);
        videoLayout12 = (RelativeLayout)findViewById(R.id.video12);
        videoLayout13 = (RelativeLayout)findViewById(R.id.video13);
        videoLayout14 = (RelativeLayout)findViewById(R.id.video14);



//*********************************VideoLayout1Clicks************************************************

        videoLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every tap builds an Intent to Screenaddtwo with the key "one". Only its value
                // differs between groups, so it is the one thing that tells the groups apart.
                // Tiles 1 and 2 and button 1 all send "one".
                Intent playmovies = new Intent(SecondActivity.this,Screenaddtwo.class);
                playmovies.putExtra("one","one");
                startActivity(playmovies);
                // The start/end animation replaces the default transition. finish is not called,
                // so this activity stays underneath in the back stack.
                overridePendingTransition(R.anim.start, R.anim.end);
            }
        });

        videoLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent playmovies = new Intent(SecondActivity.this,Screenaddtwo.class);
                playmovies.putExtra("one","one");
                startActivity(playmovies);
                overridePendingTransition(R.anim.start, R.anim.end);
            }
        });

        firstButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent playmovies = new Intent(SecondActivity.this,Screenaddtwo.class);
                playmovies.putExtra("one","one");
                startActivity(playmovies);
                overridePendingTransition(R.anim.start, R.anim.end);
            }
        });

//***************************************Video Layout2 Click******************************************


        videoLayout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent playmovies = new Intent(SecondActivity.this,Screenaddtwo.class);
                // Second group: tiles 3 and 4 and secondButton all send "two".
                playmovies.putExtra("one","two");
                startActivity(playmovies);
                overridePendingTransition(R.anim.start, R.anim.end);
            }
        });

        videoLayout4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent playmovies = new Intent(SecondActivity.this,Screenaddtwo.class);
                playmovies.putExtra("one","two");
                startActivity(playmovies);
                overridePendingTransition(R.anim.start, R.anim.end);
            }
        });

        secondButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent playmovies = new Intent(SecondActivity.this,Screenaddtwo.class);
                playmovies.putExtra("one","two");
                startActivity(playmovies);
                overridePendingTransition(R.anim.start, R.anim.end);
            }
        });

//***********************************Video Layout3 Click********************************************
        videoLayout5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent playmovies = new Intent(SecondActivity.this,Screenaddtwo.class);
                // Third group: tiles 5 and 6 and thirdButton send "three".
                playmovies.putExtra("one","three");
                startActivity(playmovies);
                overridePendingTransition(R.anim.start, R.anim.end);
            }
        });

        videoLayout6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent playmovies = new Intent(SecondActivity.this,Screenaddtwo.class);
                playmovies.putExtra("one","three");
                startActivity(playmovies);
                overridePendingTransition(R.anim.start, R.anim.end);
            }
        });

        thirdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent playmovies = new Intent(SecondActivity.this,Screenaddtwo.class);
                playmovies.putExtra("one","three");
                startActivity(playmovies);
                overridePendingTransition(R.anim.start, R.anim.end);
            }
        });

//**********************************VideoLayout4Click***********************************************


        videoLayout7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent playmovies = new Intent(SecondActivity.this,Screenaddtwo.class);
                // Fourth group: tiles 7 and 8 and fourthButton send "four".
                playmovies.putExtra("one","four");
                startActivity(playmovies);
                overridePendingTransition(R.anim.start, R.anim.end);
            }
        });

        videoLayout8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent playmovies = new Intent(SecondActivity.this,Screenaddtwo.class);
                playmovies.putExtra("one","four");
                startActivity(playmovies);
                overridePendingTransition(R.anim.start, R.anim.end);
            }
        });

        fourthButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent playmovies = new Intent(SecondActivity.this,Screenaddtwo.class);
                playmovies.putExtra("one","four");
                startActivity(playmovies);
                overridePendingTransition(R.anim.start, R.anim.end);
            }
        });

//*************************************Video Layout5Click************************************************

        videoLayout9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent playmovies = new Intent(SecondActivity.this,Screenaddtwo.class);
                // Fifth group: tiles 9 and 10 and fifthButton send "five".
                playmovies.putExtra("one","five");
                startActivity(playmovies);
                overridePendingTransition(R.anim.start, R.anim.end);
            }
        });

        videoLayout10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent playmovies = new Intent(SecondActivity.this,Screenaddtwo.class);
                playmovies.putExtra("one","five");
                startActivity(playmovies);
                overridePendingTransition(R.anim.start, R.anim.end);
            }
        });

        fifthButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent playmovies = new Intent(SecondActivity.this,Screenaddtwo.class);
                playmovies.putExtra("one","five");
                startActivity(playmovies);
                overridePendingTransition(R.anim.start, R.anim.end);
            }
        });

//*************************************Video Layout6Click************************************************

        videoLayout11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent playmovies = new Intent(SecondActivity.this,Screenaddtwo.class);
                // Sixth group: tiles 11 and 12 and sixthButton send "six".
                playmovies.putExtra("one","six");
                startActivity(playmovies);
                overridePendingTransition(R.anim.start, R.anim.end);
            }
        });

        videoLayout12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent playmovies = new Intent(SecondActivity.this,Screenaddtwo.class);
                playmovies.putExtra("one","six");
                startActivity(playmovies);
                overridePendingTransition(R.anim.start, R.anim.end);
            }
        });

        sixthButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent playmovies = new Intent(SecondActivity.this,Screenaddtwo.class);
                playmovies.putExtra("one","six");
                startActivity(playmovies);
                overridePendingTransition(R.anim.start, R.anim.end);
            }
        });

        //*************************************Video Layout7Click************************************************

        videoLayout13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent playmovies = new Intent(SecondActivity.this,Screenaddtwo.class);
                // Seventh group: tiles 13 and 14 and seventhButton send "seven", the same value
                // later passed to SecondMyadapter.
                playmovies.putExtra("one","seven");
                startActivity(playmovies);
                overridePendingTransition(R.anim.start, R.anim.end);
            }
        });

        videoLayout14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent playmovies = new Intent(SecondActivity.this,Screenaddtwo.class);
                playmovies.putExtra("one","seven");
                startActivity(playmovies);
                overridePendingTransition(R.anim.start, R.anim.end);
            }
        });

        seventhButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent playmovies = new Intent(SecondActivity.this,Screenaddtwo.class);
                playmovies.putExtra("one","seven");
                startActivity(playmovies);
                overridePendingTransition(R.anim.start, R.anim.end);
            }
        });





        // Titles are fixed strings. Each thumbnail is a YouTube medium-size preview that Glide
        // loads asynchronously. Because the load is bound to this activity through
        // Glide.with(this), any request still pending when the activity is destroyed is dropped.
        superstarTitle.setText("SUPERSTAR ALL TIME HITS");
        Glide.with(this).load("http://img.youtube.com/vi/SH-brIiNT00/mqdefault.jpg").into(superstarThumb);



        thalaivaTitle.setText("THALAIVA SUPER HIT SONGS");
        Glide.with(this).load("http://img.youtube.com/vi/88iypMO9H7g/mqdefault.jpg").into(thalaivaThumb);



        kamalAllTimeTitle.setText("KAMAL HASSAN ALL TIME HITS");
        Glide.with(this).load("http://img.youtube.com/vi/6FrG_GD1_2E/mqdefault.jpg").into(kamalAllTimeThumb);

        // The trailing space in this title is kept as written.
        kamalNewTitle.setText("KAMAL HASSAN NEW HITS ");
        Glide.with(this).load("http://img.youtube.com/vi/p7GmO8ewjmw/mqdefault.jpg").into(kamalNewThumb);


        thalaAjithAllTimeTitle.setText("THALA AJITH ALL TIME HITS");
        Glide.with(this).load("http://img.youtube.com/vi/FFXBHBtAmdk/mqdefault.jpg").into(thalaAjithThumb);

        ajithNewTitle.setText("AJITH NEW HD VIDEO SONGS");
        Glide.with(this).load("http://img.youtube.com/vi/FysV6XnDlQk/mqdefault.jpg").into(ajithNewThumb);


        vijayAllTitle.setText("THALAPATHY VIJAY ALL HITS");
        Glide.with(this).load("http://img.youtube.com/vi/aQvurkWZHQw/mqdefault.jpg").into(vijayAllThumb);

        vijayNewTitle.setText("VIAJY NEW HD VIDEO SONGS");
        Glide.with(this).load("http://img.youtube.com/vi/rtd_VveAEaI/mqdefault.jpg").into(vijayNewThumb);

        dhanushAllTimeTitle.setText("DHANUSH ALL TIME HITS");
        Glide.with(this).load("http://img.youtube.com/vi/M8p7vDY_Vhw/mqdefault.jpg").into(dhanushAllTimeThumb);

        dhanushNewTitle .setText("DHANUSH NEW VIDEO SONGS");
        Glide.with(this).load("http://img.youtube.com/vi/x6Q7c9RyMzk/mqdefault.jpg").into(dhanushNewThumb);


        suriyaAllTimeTitle.setText("SURIYA ALL TIME HITS");
        Glide.with(this).load("http://img.youtube.com/vi/t9KaMEkOfew/mqdefault.jpg").into(suriyaAllTimeThumb);

        suriyaNewTitle.setText("SURIYA NEW HIT SONGS");
        Glide.with(this).load("http://img.youtube.com/vi/N_iW0VC3IdI/mqdefault.jpg").into(suriyaNewThumb);


        tamilAllTimeTitle.setText("TAMIL ALL TIME HITS");
        Glide.with(this).load("http://img.youtube.com/vi/QVgSyvzmbxw/mqdefault.jpg").into(tamilAllTimeThumb);

        tamilNewTitle.setText("TAMIL NEW HIT SONGS");
        Glide.with(this).load("http://img.youtube.com/vi/qP8e7lFdEho/mqdefault.jpg").into(tamilNewThumb);



        // Vertical single-column list fed by the static names array.
        mRecyclerView = findViewById(R.id.names_recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Besides the names, the adapter receives the fixed value "seven", the same value the
        // seventh tile group sends. Its use is inside SecondMyadapter.
        secondMyadapter = new SecondMyadapter(this, names, "seven");
        mRecyclerView.setAdapter(secondMyadapter);

        // The title is emptied before the toolbar becomes the support action bar.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);


        //admob
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            // The completion callback does nothing. The ad setup below runs straight after
            // initialize and does not wait for it to finish.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Looked up after setContentView. It must exist in the layout because addView is called on
        // it next.
        adContainerView = findViewById(R.id.ad_view_container);

// Create an AdView and set the ad unit ID on it.
        adView = new AdView(this);
        // The ad unit id comes from a string resource and has to be set before loadAd.
        adView.setAdUnitId(getString(R.string.adaptive_banner_ad_unit_id));
        // The AdView is placed in the container before loading, so it is already part of the view
        // hierarchy when the ad arrives.
        adContainerView.addView(adView);
        // loadBanner needs both adView and the window metrics read in getAdSize, so it has to run
        // after the lines above.
        loadBanner();

    }

    /** Releases the banner with the screen. */
    @Override
    protected void onDestroy() {
        // Releases the AdView created in onCreate. This assumes onCreate reached the line that
        // created it.
        adView.destroy();
        super.onDestroy();
    }
}
