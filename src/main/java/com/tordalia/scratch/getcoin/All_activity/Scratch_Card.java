package com.tordalia.scratch.getcoin.All_activity;

import androidx.appcompat.app.AppCompatActivity;

/** Opened by the home screen's scratch tile; it shows its label. */
public class Scratch_Card extends AppCompatActivity {
}
