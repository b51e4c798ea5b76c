package com.tordalia.scratch.getcoin.All_activity;

import androidx.appcompat.app.AppCompatActivity;

/** Opened by the home screen's spinner tile; it shows its label. */
public class LuckySpinner extends AppCompatActivity {
}
