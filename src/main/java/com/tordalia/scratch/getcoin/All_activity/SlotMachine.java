package com.tordalia.scratch.getcoin.All_activity;

import androidx.appcompat.app.AppCompatActivity;

/** Opened by the home screen's slot tile; it shows its label. */
public class SlotMachine extends AppCompatActivity {
}
