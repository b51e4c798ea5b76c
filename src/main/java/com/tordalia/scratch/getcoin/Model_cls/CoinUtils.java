/*
 * Keeps the coin balance in a static field, so every screen in the process reads and writes one
 * value; nothing here saves it to storage, so it starts again at zero in a new process.
 */
package com.tordalia.scratch.getcoin.Model_cls;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

/**
 * The user's coin balance, kept in the class itself, and the tiles' click animation.
 */
public class CoinUtils {
    private static int points = 0;

    /**
     * The balance, as the text of a plain integer.
     */
    public static String getPoints() {
        return String.valueOf(points);
    }

    /**
     * Stores the balance left after a deduction: the caller passes held minus required.
     */
    public static void deductPoints(int pointsLeft) {
        // Stores the value as given, with no check for a negative result; for example, 150 held
        // and 100 required leave 50.
        points = pointsLeft;
    }

    /**
     * A short press: the view shrinks a little and comes back.
     */
    public static void animateClick(View view) {
        // Scales to 90% both ways, around the view's own centre (0.5, 0.5 relative to itself).
        Animation press = new ScaleAnimation(1f, 0.9f, 1f, 0.9f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        press.setDuration(100);
        // One reverse repeat plays the shrink back, so each press takes about 200 ms and ends at
        // full size.
        press.setRepeatCount(1);
        press.setRepeatMode(Animation.REVERSE);
        view.startAnimation(press);
    }
}
