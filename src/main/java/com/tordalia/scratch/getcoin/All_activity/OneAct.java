/*
 * Home screen that shows the stored user profile and coin balance, sends each menu tap to another
 * screen, and rotates a ticker line built from a bundled list of paid users. onCreate loads that
 * list from the paid_user.json asset into payedUsers. It also decodes a Base64 photo from the
 * MyPref preferences and wires the click listeners. onResume starts a Timer whose background task
 * picks a random list entry every 10 seconds and passes the text to showWinMessage, which posts it
 * to the UI thread; onDestroy cancels that timer. A back press opens an exit confirmation dialog
 * instead of leaving at once.
 */
package com.tordalia.scratch.getcoin.All_activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.tordalia.scratch.getcoin.FullScreen_Ji.Act_ji.FirstAct;
import com.tordalia.scratch.getcoin.LandScape_Video.Activity_l.Screen_Selact;
import com.tordalia.scratch.getcoin.Model_cls.AppConstants;
import com.tordalia.scratch.getcoin.Model_cls.CoinUtils;
import com.tordalia.scratch.getcoin.Model_cls.PaidUser;
import com.tordalia.scratch.getcoin.Newvideo.Activity_nv.MainAct;
import com.tordalia.scratch.getcoin.R;

import adkit.core.app.ads.units.BannerAdHelper;
import adkit.core.app.ads.units.DialogAdHelper;
import adkit.core.app.ads.units.InterstitialAdHelper;
import com.bumptech.glide.Glide;
import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OneAct extends AppCompatActivity {

    SharedPreferences prefs;
    TextView nameText, numberText, pointsText;
    /**
     * Filled once in onCreate by loadPayedUsers and read from the timer thread in onResume's task;
     * it holds one entry per element of the JSON array, in shuffled order.
     */
    public ArrayList<PaidUser> payedUsers = new ArrayList<PaidUser>();
    /**
     * Starts as the shared default photo; onCreate replaces it with the decoded stored image, and
     * falls back to the ic_user drawable if decoding yields null.
     */
    Bitmap photoBitmap = AppConstants.defaultPhoto;
    /**
     * Replaced by onResume and cleared by onDestroy; its own thread runs pollTask.
     */
    Timer pollTimer;
    CircleImageView photoView;
    TimerTask pollTask;
    ImageView spinnerButton, trendingButton, videoButton, popularButton, walletButton, inviteButton, extraButton, scratchButton, slotButton, leftArrow, rightArrow, telegramButton;
    Animation blinkAnimation;
    /**
     * Shared by several click listeners, which assign it just before handing it on; other
     * listeners use a local Intent instead.
     */
    Intent intent;
    TextView broadcastText;
    /**
     * Builds the exit confirmation dialog with an ad slot. Yes closes this task's whole activity
     * stack through finishAffinity (API 16 and up) and then dismisses the dialog; No only
     * dismisses, so the activity stays.
     */
    private void showExitDialog() {
        final Dialog dialog = new Dialog(this, R.style.custom_dialog_theme);
        dialog.setContentView(R.layout.exit_app_dialog);
        dialog.setCancelable(true);
        LinearLayout ad_view = dialog.findViewById(R.id.ad_view);
        // The helper is given the dialog's ad_view container to fill; no reference to it is kept.
        new DialogAdHelper(this, ad_view);


        dialog.findViewById(R.id.bt_yes).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    finishAffinity();
                }
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.bt_no).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * Parses the text from readPaidUsersJson, expecting a top-level object with a payed_user array
     * whose items each carry name, mobile_number, amount, user_image and transaction_id strings. A
     * missing key throws JSONException, which ends the loop but keeps the entries already added.
     */
    private void loadPayedUsers() {
        try {
            JSONObject jsonObject = new JSONObject(readPaidUsersJson());
            JSONArray jsonArray = jsonObject.getJSONArray("payed_user");
            PaidUser eachUserDetail;
            JSONObject userObj;
            for (int i = 0; i < jsonArray.length(); i++) {
                eachUserDetail = new PaidUser();
                userObj = jsonArray.getJSONObject(i);
                eachUserDetail.setName(userObj.getString("name"));
                eachUserDetail.setMobileNumber(userObj.getString("mobile_number"));
                eachUserDetail.setAmount(userObj.getString("amount"));
                eachUserDetail.setUserImage(userObj.getString("user_image"));
                eachUserDetail.setTransactionId(userObj.getString("transaction_id"));
                payedUsers.add(eachUserDetail);
                // The list is reshuffled after every add, so the final order is a random
                // permutation of all parsed entries.
                Collections.shuffle(payedUsers);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads the whole paid_user.json asset into a single buffer sized by available() and decodes
     * it as UTF-8; returns null if the asset cannot be opened or read.
     */
    public String readPaidUsersJson() {
        String paidUsersJsonData = null;
        try {
            InputStream is = getAssets().open("paid_user.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            paidUsersJsonData = new String(buffer, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return paidUsersJsonData;

    }

    /**
     * Back does not finish the activity directly; the exit dialog decides.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one);

        leftArrow = findViewById(R.id.ll_LeftArrow);
        rightArrow = findViewById(R.id.ll_RightArrow);
        broadcastText = findViewById(R.id.broadcast_txt);
        telegramButton= findViewById(R.id.telegram);
        telegramButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent = new Intent(OneAct.this, TelegramActivity.class);
                // Launching is handed to InterstitialAdHelper together with the intent; among
                // these listeners only the left arrow calls startActivity itself.
                new InterstitialAdHelper(OneAct.this, intent);

            }
        });
        blinkAnimation = AnimationUtils.loadAnimation(this, R.anim.blink);
        telegramButton.startAnimation(blinkAnimation);
        LinearLayout ad_view = findViewById(R.id.ad_view);
        new BannerAdHelper(this, ad_view);
        loadPayedUsers();
        // MyPref supplies the stored photo (image_new), the name and the mobile number (mbl_new).
        prefs = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        try {

            String image = prefs.getString("image_new", "");

            image.equalsIgnoreCase("");
            // If Base64 decoding throws, photoBitmap keeps its earlier value; if decodeByteArray
            // returns null, as for an empty string, the check below falls back to ic_user.
            byte[] decodedString = Base64.decode(image, Base64.DEFAULT);
            photoBitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);

        } catch (Exception e) {
            e.printStackTrace();
        }

        nameText = findViewById(R.id.tv_name);
        numberText = findViewById(R.id.tv_num);
        pointsText = findViewById(R.id.tv_point_toolbar);
        // Balance shown at creation; onResume refreshes it again after the user returns from other
        // screens.
        pointsText.setText(CoinUtils.getPoints());

        photoView = findViewById(R.id.img_photo);
        if (photoBitmap == null) {
            photoBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_user);
        }
        Glide.with(this).load(photoBitmap).into(photoView);

        nameText.setText(prefs.getString("name", ""));
        String phoneNumber = prefs.getString("mbl_new", "");
        numberText.setText(phoneNumber);

        trendingButton = findViewById(R.id.iv_trending);

        videoButton = findViewById(R.id.iv_video);
        popularButton = findViewById(R.id.iv_popular);
        walletButton = findViewById(R.id.iv_wallet);
        inviteButton = findViewById(R.id.iv_invite);
        extraButton = findViewById(R.id.iv_extra);
        spinnerButton = findViewById(R.id.iv_spinner);
        slotButton = findViewById(R.id.iv_sloat);
        scratchButton = findViewById(R.id.iv_scrach);

        leftArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CoinUtils.animateClick(leftArrow);
                // The left arrow starts MainActivity directly, with no ad helper in between.
                intent = new Intent(OneAct.this, MainActivity.class);
                startActivity(intent);

            }
        });

        rightArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CoinUtils.animateClick(rightArrow);
                // The right arrow and the wallet button both lead to WalletActivity.
                intent = new Intent(OneAct.this, WalletActivity.class);
                new InterstitialAdHelper(OneAct.this, intent);

            }
        });
        trendingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CoinUtils.animateClick(trendingButton);
                intent = new Intent(OneAct.this, Screen_Selact.class);
                new InterstitialAdHelper(OneAct.this, intent);

            }
        });
        videoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CoinUtils.animateClick(videoButton);
                Intent intent = new Intent(OneAct.this, MainAct.class);
                new InterstitialAdHelper(OneAct.this, intent);


            }
        });
        popularButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CoinUtils.animateClick(popularButton);
                intent = new Intent(OneAct.this, FirstAct.class);
                new InterstitialAdHelper(OneAct.this, intent);

            }
        });
        walletButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CoinUtils.animateClick(walletButton);
                Intent intent = new Intent(OneAct.this, WalletActivity.class);
                new InterstitialAdHelper(OneAct.this, intent);

            }
        });
        inviteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CoinUtils.animateClick(inviteButton);
                Intent intent = new Intent(OneAct.this, InviteAct.class);
                new InterstitialAdHelper(OneAct.this, intent);
            }
        });
        extraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CoinUtils.animateClick(extraButton);
                Intent intent = new Intent(OneAct.this, BonusAct.class);
                new InterstitialAdHelper(OneAct.this, intent);
            }
        });

        spinnerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CoinUtils.animateClick(spinnerButton);
                Intent intent = new Intent(OneAct.this, LuckySpinner.class);
                new InterstitialAdHelper(OneAct.this, intent);

            }
        });

        scratchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CoinUtils.animateClick(scratchButton);
                Intent intent = new Intent(OneAct.this, Scratch_Card.class);
                new InterstitialAdHelper(OneAct.this, intent);
            }
        });
        slotButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CoinUtils.animateClick(slotButton);
                Intent intent = new Intent(OneAct.this, SlotMachine.class);
                new InterstitialAdHelper(OneAct.this, intent);
            }
        });

    }

    /**
     * Cancels the timer so its task stops posting to broadcastText once the activity is gone.
     */
    protected void onDestroy() {
        if (pollTimer != null) {

            pollTimer.cancel();
            pollTimer = null;
        }
        super.onDestroy();
    }

    /**
     * A new Timer is created on every resume; the previous one is cancelled first.
     */
    protected void onResume() {
        // An IllegalStateException from the Timer calls is swallowed, and the points text below is
        // still refreshed.
        try {
            if (pollTimer != null) {
                pollTimer.cancel();
            }
            pollTimer = new Timer();
            // Shows a random winner message every 10 seconds after a 5 second delay
            pollTask = new TimerTask() {
                public void run() {
                    int min = 0;
                    // The index range is 0 to size-1: with 12 entries, nextInt(12) gives 0 to 11.
                    int max = payedUsers.size() - 1;
                    Random rand = new Random();
                    int index = rand.nextInt((max - min) + 1) + min;
                    if (broadcastText != null && payedUsers != null) {
                        // One entry with name "A" and amount "50" gives the text "A won 50 today".
                        String message = payedUsers.get(index).getName() + " won " + payedUsers.get(index).getAmount() + " today";
                        // This runs on the Timer thread, so showWinMessage moves the view update
                        // to the UI thread.
                        showWinMessage(message);
                    }
                }
            };
            // The first run comes after 5000 ms, then one every 10000 ms until the timer is
            // cancelled.
            this.pollTimer.schedule(this.pollTask, 5000, 10000);
        } catch (IllegalStateException e) {
        }
        pointsText.setText(CoinUtils.getPoints());
        super.onResume();
    }

    /**
     * Posts the text to the main thread, because views may only be changed there.
     */
    private void showWinMessage(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                broadcastText.setText(message);
            }
        });
    }

}
