package com.tordalia.scratch.getcoin.All_activity;

import androidx.appcompat.app.AppCompatActivity;

/** Opened by the home screen's left arrow; it shows its label. */
public class MainActivity extends AppCompatActivity {
}
