/*
 * Robolectric tests of PayuserAct's payment request. Each test starts the screen with a
 * required-coin extra, sets the static balance to an amount held, taps the request button and
 * checks the result dialog's title. It then checks the balance after OK closes the dialog. The
 * cases cover more than, exactly and fewer than the required coins, and a missing extra, which
 * behaves as zero required.
 */
package com.tordalia.scratch.getcoin.All_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.tordalia.scratch.getcoin.Model_cls.AppConstants;
import com.tordalia.scratch.getcoin.Model_cls.CoinUtils;
import com.tordalia.scratch.getcoin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PayuserActTest {

    /** Starts the screen with the required coins as its extra, or with no extra for null. */
    static PayuserAct start(Integer requiredCoins) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayuserAct.class);
        // A null argument leaves the extra out, so the screen's default applies.
        if (requiredCoins != null) {
            intent.putExtra(AppConstants.requiredCoinsKey, requiredCoins);
        }
        return Robolectric.buildActivity(PayuserAct.class, intent).setup().get();
    }

    /** Taps "Request payment" holding the given points, and returns the result dialog. */
    static Dialog request(PayuserAct screen, int held) {
        // The balance is set just before the tap, so the request compares this amount with the
        // required coins.
        CoinUtils.deductPoints(held);
        screen.findViewById(R.id.reqpayment).performClick();
        return ShadowDialog.getLatestDialog();
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void showsStoredNumber() {
        // The screen shows the number stored under mobile_name, prefixed with "Paid to number: ".
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit().putString("mobile_name", "9000000009").apply();
        assertEquals("Paid to number: 9000000009", ((TextView) start(10).findViewById(R.id.number)).getText().toString());
    }

    @Test
    public void enoughPointsLeaveHeldMinusRequired() {
        // With 150 held and 100 required the request succeeds, and after OK the balance is 150 -
        // 100 = 50.
        Dialog dialog = request(start(100), 150);
        assertEquals("Success", text(dialog, R.id.dilg_title));
        dialog.findViewById(R.id.tv_ok).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("50", CoinUtils.getPoints());
    }

    @Test
    public void equalBalancePasses() {
        // With 100 held and 100 required the request passes and leaves 0, so holding exactly the
        // required amount is enough.
        request(start(100), 100).findViewById(R.id.tv_ok).performClick();
        assertEquals("0", CoinUtils.getPoints());
    }

    @Test
    public void tooFewPointsSaySorryAndDeductNothing() {
        // With 99 held and 100 required the dialog says Sorry, and the balance is still 99 after
        // OK.
        Dialog dialog = request(start(100), 99);
        assertEquals("Sorry", text(dialog, R.id.dilg_title));
        assertEquals("You have not enough coins", text(dialog, R.id.dialog_msg));
        dialog.findViewById(R.id.tv_ok).performClick();
        assertEquals("99", CoinUtils.getPoints());
    }

    @Test
    public void absentExtraRequiresNothing() {
        // With no extra, 30 held stays 30 after Success, which matches a required amount of 0.
        Dialog dialog = request(start(null), 30);
        assertEquals("Success", text(dialog, R.id.dilg_title));
        dialog.findViewById(R.id.tv_ok).performClick();
        assertEquals("30", CoinUtils.getPoints());
    }

    @Test
    public void backClosesTheScreen() {
        PayuserAct screen = start(10);
        // A back press alone finishes this screen, with no confirmation dialog.
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }
}
