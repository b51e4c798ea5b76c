package com.tordalia.scratch.getcoin.Newvideo.Activity_nv;

import androidx.appcompat.app.AppCompatActivity;

/** Opened by the home screen's video tile; it shows its label. */
public class MainAct extends AppCompatActivity {
}
