/*
 * Builds the home screen: a three-column grid of wallpaper images, a toolbar menu and a bottom
 * banner ad. onCreate sets the layout, starts the Unity Ads SDK and the banner, and checks the
 * network once. It then fills a list of image URLs and hands it to getdata, which wraps the list
 * in a CustomAdapter on the RecyclerView. The network snapshot in info is read again when the
 * reload menu item restarts the screen. The back key and the exit menu item share one confirmation
 * dialog, and the privacy item swaps this screen for PolicyActivity.
 */
package com.SoldaLia.Wallpaper.wallpapersapp;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.util.ArrayList;
import java.util.List;

/**
 * list and recyclerView are set in onCreate before getdata reads them, so getdata must not run any
 * earlier.
 */
public class MainActivity extends AppCompatActivity {
    private RecyclerView recyclerView;
    /**
     * Replaced on every getdata call; it is public, so other code can reach whichever adapter is
     * currently bound to the grid.
     */
    public CustomAdapter adapter;
    private List<Custom_Items> list;
    Handler handler;
    /**
     * Network snapshot taken once in onCreate; null means there was no active network at that
     * moment. It is never refreshed, so reload reads the value from this instance's creation.
     */
    NetworkInfo info;
    ProgressDialog dialog;
    /**
     * Passed to UnityAds.initialize as its test-mode flag; false asks for live ads.
     */
    boolean isTestMode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before unityBannerAds and every findViewById, since those look up views in
        // this layout.
        setContentView(R.layout.activity_main);

        handler = new Handler();
        // Initialization runs asynchronously, and the banner below is created right after without
        // waiting for it to finish.
        UnityAds.initialize(getApplicationContext(), "YOUR_UNITY_GAME_ID", isTestMode);
        unityBannerAds();//banner Ads

        Toolbar toolbar = findViewById(R.id.toolbar);
        // Clearing the fullscreen flag keeps the status bar visible above the toolbar.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar ran on the line
        // above; no up arrow or home icon is shown.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);

        dialog = new ProgressDialog(MainActivity.this);

        ConnectivityManager manager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, and that picks which
        // toast appears below. The check only informs the user, because the grid is built either
        // way.
        info = manager.getActiveNetworkInfo();
        if (info != null) {
            Toast.makeText(MainActivity.this,"Loading..",Toast.LENGTH_SHORT).show();
        }
        else {
            Toast.makeText(MainActivity.this,"No Internet Connection!",Toast.LENGTH_LONG).show();
        }

        recyclerView = findViewById(R.id.recyclerview);
        // false lets the RecyclerView re-measure itself when its content changes.
        recyclerView.setHasFixedSize(false);
        // Three columns, so the item at index 4 lands in row 1, column 1, since 4 / 3 = 1 and 4 %
        // 3 = 1 (zero-based).
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // The order of additions is the display order, and a URL added twice shows as two separate
        // cells.
        list = new ArrayList<>();

        //Wallpaper image urls.

        list.add(new Custom_Items("https://mfiles.alphacoders.com/885/885309.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/882/882905.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/882/882857.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/882/882792.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/731/731441.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/721/721498.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/721/721483.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/881/881817.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/881/881810.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/881/881809.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/881/881801.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/881/881800.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/879/879698.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/880/880015.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/880/880192.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/881/881665.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/744/744533.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/745/745219.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/721/721501.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/881/881747.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/881/881755.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/873/873311.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/869/869593.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/863/863717.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/869/869358.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/862/862043.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/858/858253.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/873/873311.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/869/869593.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/856/856467.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/832/832214.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/823/823380.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/821/821670.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/821/821669.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/803/803064.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/821/821668.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/802/802934.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/802/802972.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/821/821667.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/803/803140.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/802/802459.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/885/885306.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/885/885304.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/885/885010.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/884/884705.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/884/884516.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/883/883213.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/799/799358.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/789/789139.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/789/789080.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/789/789074.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/789/789072.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/789/789073.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/882/882767.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/882/882762.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/881/881820.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/789/789069.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/789/789071.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/759/759260.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/595/59549.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/595/59541.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/e5/0e/bf/e50ebfd69a9f94ff3ad2b4ba8d49d1cb.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/37/73/d9/3773d96693191bee5b45b3500898e394.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/765/765888.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/708/708451.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/654/654622.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/617/617201.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/595/59554.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/595/59551.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/595/59545.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/595/59549.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/595/59541.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/885/885309.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/882/882905.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/e5/0e/bf/e50ebfd69a9f94ff3ad2b4ba8d49d1cb.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/37/73/d9/3773d96693191bee5b45b3500898e394.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/d7/cb/d4/d7cbd4935a7dc50f0019bf77d7c1d011.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/61/74/93/6174938414542d41d1c0ea2e0d72d0b7.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/88/66/85/886685956a496680ba1b2235e9b391ef.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/d3/95/b5/d395b585839208b843be1fb869ea83a6.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/1a/a4/5c/1aa45c7a40dcdac6c289260665d54fc3.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/ce/65/cf/ce65cf42baa3606f459b946660d6f19f.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/79/41/7e/79417e7d7af6864b911ea3ce72a73437.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/03/80/90/03809040f1f899b10561400c6928d650.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/76/22/89/7622892b1e3a300d5ec6e4468d1a36d4.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/789/789139.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/789/789080.jpg"));

        // Runs only after the list is complete, so the adapter receives every URL at once.
        getdata();
    }
    /**
     * Creates a fresh CustomAdapter over the shared list, with this activity as context, and binds
     * it. Calling it again replaces the previous adapter instead of adding items.
     */
    private void getdata( ) {

        adapter = new CustomAdapter(list, this);
        recyclerView.setAdapter(adapter);
    }

    //exit Alert...
    @Override
    public void onBackPressed() {
        // super is not called, so back alone never closes the screen; it only opens this dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        builder.setMessage("Are you sure you want to Exit?");
        builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Yes first sends the whole task to the background and then kills the app process,
                // so no activity gets its normal finish callbacks.
                moveTaskToBack(true);
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(1);
            }
        })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int id) {
                        // No only dismisses the dialog, and the activity stays as it was.
                        dialog.cancel();

                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    //Banner Ads
    void unityBannerAds(){
        // Assumes the current layout contains banner_container.
        final LinearLayout linearLayout = findViewById(R.id.banner_container);
        String adUnitId = "Banner_Android";
        // A 320 by 50 banner for the Banner_Android placement, tied to this activity.
        BannerView bottomBanner = new BannerView(MainActivity.this, adUnitId, new UnityBannerSize(320, 50));
        bottomBanner.load();
        // The view is added right away, whether or not the load above has finished.
        linearLayout.addView(bottomBanner);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The id is compared in turn against each action below.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_reload) {
             // Reload finishes this instance and launches a fresh copy from the same intent, whose
             // onCreate rebuilds the grid and checks the network again.
             finish();
             startActivity(getIntent());
             // This branch still runs on the finishing instance, using the snapshot from its own
             // onCreate. No return follows, so control passes through the checks below to super.
             if (info != null) {
                 getdata();
             }
             else {
                 Toast.makeText(MainActivity.this,"Internet Not Connected!",Toast.LENGTH_SHORT).show();
             }
        }

        if (id == R.id.action_privacy) {
            // Opens the policy screen and finishes this one, so PolicyActivity's back handling has
            // to start a new MainActivity to return.
            Intent intent = new Intent(MainActivity.this,PolicyActivity.class);
            startActivity(intent);
            finish();
            return true;
        }
        if (id == R.id.action_exit) {
            // Same confirm-and-kill dialog as onBackPressed, so any change to the exit flow has to
            // be made in both places.
            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
            builder.setMessage("Are you sure you want to Exit?");
            builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    moveTaskToBack(true);
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(1);
                }
            })
                    .setNegativeButton("No", new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();

                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();

        }
        // Reached by reload, exit and any unmatched item; the base class handles whatever is not
        // matched above.
        return super.onOptionsItemSelected(item);
    }

}
