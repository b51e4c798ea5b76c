package com.tordalia.scratch.getcoin.FullScreen_Ji.Act_ji;

import androidx.appcompat.app.AppCompatActivity;

/** Opened by the home screen's popular tile; it shows its label. */
public class FirstAct extends AppCompatActivity {
}
