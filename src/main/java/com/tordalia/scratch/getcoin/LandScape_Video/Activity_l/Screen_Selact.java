package com.tordalia.scratch.getcoin.LandScape_Video.Activity_l;

import androidx.appcompat.app.AppCompatActivity;

/** Opened by the home screen's trending tile; it shows its label. */
public class Screen_Selact extends AppCompatActivity {
}
