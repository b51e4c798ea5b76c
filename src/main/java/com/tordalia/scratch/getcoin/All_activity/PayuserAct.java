/*
 * Payment request screen that shows the user's stored mobile number. On a tap it compares the
 * CoinUtils balance with the required coin count passed in the launching intent. It then shows a
 * dialog that cannot be cancelled; the dialog keeps its default wording when the balance suffices
 * and shows "Sorry" otherwise. Only OK with enough coins calls CoinUtils.deductPoints.
 */
package com.tordalia.scratch.getcoin.All_activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.tordalia.scratch.getcoin.Model_cls.AppConstants;
import com.tordalia.scratch.getcoin.Model_cls.CoinUtils;
import com.tordalia.scratch.getcoin.Model_cls.PrefManager;
import com.tordalia.scratch.getcoin.R;

import adkit.core.app.ads.units.BannerAdHelper;
import adkit.core.app.ads.units.DialogAdHelper;
import adkit.core.app.ads.units.InterstitialAdHelper;

public class PayuserAct extends AppCompatActivity {
    TextView numberText, payButton;
    PrefManager helper;
    /**
     * Read from the intent extra; it defaults to 0, which any non-negative balance satisfies.
     */
    int requiredCoins=0;
    Boolean enoughCoins=false;

    @Override
    public void onBackPressed() {
            // Back shows an interstitial before the normal back handling finishes the screen.
            InterstitialAdHelper adHelper = new InterstitialAdHelper(this);
            adHelper.showAd();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payuser);
        helper =new PrefManager(this);
        LinearLayout ad_view = findViewById(R.id.ad_view);
        new BannerAdHelper(this, ad_view);
        Intent intent = getIntent();
        intent.getBooleanExtra(AppConstants.paidFlagKey,false);
        requiredCoins = intent.getIntExtra(AppConstants.requiredCoinsKey,0);
        numberText =findViewById(R.id.number);
        payButton =findViewById(R.id.reqpayment);
        String mobileNumberText = getResources().getString(R.string.number_hint) + " " + helper.getString("mobile_name");
        numberText.setText(mobileNumberText);
        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // getPoints returns text, so it is parsed; non-numeric text would throw
                // NumberFormatException here.
                int userTotalCoins = Integer.parseInt(CoinUtils.getPoints());
                // Equal counts pass: a balance of 300 with requiredCoins 300 sets enoughCoins
                // true.
                if(requiredCoins<=userTotalCoins) {
                    enoughCoins=true;
                }
                else {
                    enoughCoins=false;
                }
                final Dialog dialog = new Dialog(PayuserAct.this, R.style.custom_dialog_theme);
                dialog.setContentView(R.layout.success_payment_dialog);
                // Not cancelable, so OK is the only way out, and every dialog closes through the
                // handler that decides on the deduction.
                dialog.setCancelable(false);
                TextView titleTv=dialog.findViewById(R.id.dilg_title);
                LinearLayout ad_view = dialog.findViewById(R.id.ad_view);
                new DialogAdHelper(PayuserAct.this, ad_view);
                TextView messageTv=dialog.findViewById(R.id.dialog_msg);
                TextView okTv=dialog.findViewById(R.id.tv_ok);
                // With enough coins, the layout's own title and message stay unchanged.
                if (enoughCoins==false) {

                    titleTv.setText("Sorry");
                    messageTv.setText("You have not enough coins");
                }

                okTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(enoughCoins==true) {
                            // Passes the balance minus requiredCoins: with 500 coins and 300
                            // required, deductPoints receives 200. The balance is read again here,
                            // so it reflects any change since the button tap.
                            CoinUtils.deductPoints(Integer.parseInt(CoinUtils.getPoints())-requiredCoins);
                        }
                        dialog.dismiss();


                    }
                });
                dialog.show();

            }
        });
    }
}
