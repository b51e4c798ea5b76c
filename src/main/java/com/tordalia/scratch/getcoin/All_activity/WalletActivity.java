package com.tordalia.scratch.getcoin.All_activity;

import androidx.appcompat.app.AppCompatActivity;

/** Opened by the home screen's right arrow and wallet tile; it shows its label. */
public class WalletActivity extends AppCompatActivity {
}
