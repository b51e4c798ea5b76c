package com.tordalia.scratch.getcoin.All_activity;

import androidx.appcompat.app.AppCompatActivity;

/** Opened by the home screen's extra tile; it shows its label. */
public class BonusAct extends AppCompatActivity {
}
