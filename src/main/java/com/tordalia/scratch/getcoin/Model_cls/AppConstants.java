/*
 * Shared keys and a static photo slot; nothing here sets defaultPhoto, so it stays null until
 * other code assigns it.
 */
package com.tordalia.scratch.getcoin.Model_cls;

import android.graphics.Bitmap;

/**
 * Names of the intent extras that PayuserAct reads, and the photo that OneAct starts from.
 */
public class AppConstants {
    public static final String paidFlagKey = "paid_flag";
    /**
     * PayuserActTest puts an Integer under this key, and leaves it out to test the case where
     * nothing is required.
     */
    public static final String requiredCoinsKey = "required_coins";
    // No photo of its own: OneAct replaces it with the stored photo or ic_user.
    public static Bitmap defaultPhoto;
}
