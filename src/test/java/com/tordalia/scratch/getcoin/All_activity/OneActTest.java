/*
 * Robolectric tests of the home screen OneAct, started from the launch intent the manifest
 * declares. Each test seeds the "MyPref" preferences or the static CoinUtils balance before start,
 * then reads views, the queue of started activities or the latest dialog. The image loader and the
 * winner-line timer are waited for with real sleeps, and each sleep is followed by idling the main
 * looper so the work they posted runs. Native graphics mode lets decoded bitmaps hold real pixels
 * that can be compared.
 */
package com.tordalia.scratch.getcoin.All_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordalia.scratch.getcoin.FullScreen_Ji.Act_ji.FirstAct;
import com.tordalia.scratch.getcoin.LandScape_Video.Activity_l.Screen_Selact;
import com.tordalia.scratch.getcoin.Model_cls.CoinUtils;
import com.tordalia.scratch.getcoin.Newvideo.Activity_nv.MainAct;
import com.tordalia.scratch.getcoin.R;

import java.io.ByteArrayOutputStream;
import java.util.Timer;
import java.util.TimerTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OneActTest {
    final Context app = RuntimeEnvironment.getApplication();
    /**
     * This is the same file and mode that PrefManager opens, so the values put here are the ones
     * the screen reads.
     */
    final SharedPreferences prefs = app.getSharedPreferences("MyPref", Context.MODE_PRIVATE);

    /** Starts the manifest's launcher activity, as Android does. */
    ActivityController<OneAct> start() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails at once if the manifest's launcher is not OneAct.
        assertEquals(OneAct.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(OneAct.class, launch).setup();
    }

    static String text(OneAct home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    /** The middle pixel of the profile photo, once the image loader has put it in. */
    static int photoColor(OneAct home) throws InterruptedException {
        ImageView photo = home.findViewById(R.id.img_photo);
        // Polls up to 100 times at 50 ms, about 5 s in all; if the drawable is still null after
        // that, the cast below throws NullPointerException.
        for (int wait = 0; photo.getDrawable() == null && wait < 100; wait++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Bitmap bitmap = ((BitmapDrawable) photo.getDrawable()).getBitmap();
        // For the 3x2 red image in profileShowsStoredNameNumberAndPhoto, this is pixel (1, 1).
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    public void startShowsHomeWithBlinkingTelegram() {
        // A non-null animation on the telegram view right after setup shows that the blink was
        // started during creation.
        assertNotNull(start().get().findViewById(R.id.telegram).getAnimation());
    }

    @Test
    public void profileShowsStoredNameNumberAndPhoto() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 3x2 red PNG is Base64-encoded and stored under image_new, next to the name and mbl_new
        // keys.
        Bitmap stored = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        stored.eraseColor(Color.RED);
        stored.compress(Bitmap.CompressFormat.PNG, 100, png);
        prefs.edit().putString("name", "Asha").putString("mbl_new", "9000000001")
                .putString("image_new", Base64.encodeToString(png.toByteArray(), Base64.DEFAULT)).apply();
        OneAct home = start().get();
        assertEquals("Asha", text(home, R.id.tv_name));
        assertEquals("9000000001", text(home, R.id.tv_num));
        assertEquals(Color.RED, photoColor(home));
    }

    @Test
    public void photoFallsBackToIcUserWhenAbsentOrNotAnImage() throws Exception {
        // The reference is pixel (24, 24) of ic_user decoded directly, so getPixel throws if the
        // drawable is smaller than 25 pixels either way.
        int icUser = BitmapFactory.decodeResource(app.getResources(), R.drawable.ic_user).getPixel(24, 24);
        // No image_new key is set at this point in this test.
        assertEquals(icUser, photoColor(start().get()));
        // The value is valid Base64 but does not decode to an image, and it must also fall back to
        // ic_user.
        prefs.edit().putString("image_new", Base64.encodeToString("not an image".getBytes(), Base64.DEFAULT)).apply();
        assertEquals(icUser, photoColor(start().get()));
    }

    @Test
    public void pointsAreReadAgainOnResume() {
        // The balance is set before start, and setup shows it in the toolbar.
        CoinUtils.deductPoints(70);
        ActivityController<OneAct> home = start();
        assertEquals("70", text(home.get(), R.id.tv_point_toolbar));
        // Changing the balance and then cycling pause and resume proves the toolbar is read again
        // on resume, not only on create.
        CoinUtils.deductPoints(20);
        Timer first = home.get().pollTimer;
        home.pause().resume();
        assertEquals("20", text(home.get(), R.id.tv_point_toolbar));
        // The earlier winner-line timer was cancelled: it takes no more tasks.
        assertThrows(IllegalStateException.class, () -> first.schedule(new TimerTask() { public void run() {} }, 0));
    }

    @Test
    public void winnerLinesComeFromTheAsset() throws Exception {
        OneAct home = start().get();
        // The asset is expected to hold exactly three entries.
        assertEquals(3, home.payedUsers.size());
        // Six seconds of real time lets the timer post the first winner line, and idling then runs
        // it on the main thread.
        Thread.sleep(6000);
        shadowOf(Looper.getMainLooper()).idle();
        // Any of the three entries may be picked, so the pattern accepts each one.
        assertTrue(text(home, R.id.broadcast_txt).matches("(Asha won 120|Ravi won 250|Meena won 80) today"));
    }

    @Test
    public void eachTileOpensItsScreenWithItsLabel() {
        OneAct home = start().get();
        // Each row holds the view id, the activity that view must open and the title that activity
        // must show.
        Object[][] tiles = {
                {R.id.ll_LeftArrow, MainActivity.class, "Main"}, {R.id.ll_RightArrow, WalletActivity.class, "Wallet"},
                {R.id.iv_wallet, WalletActivity.class, "Wallet"}, {R.id.iv_trending, Screen_Selact.class, "Trending"},
                {R.id.iv_video, MainAct.class, "Video"}, {R.id.iv_popular, FirstAct.class, "Popular"},
                {R.id.iv_invite, InviteAct.class, "Invite"}, {R.id.iv_extra, BonusAct.class, "Bonus"},
                {R.id.iv_spinner, LuckySpinner.class, "Lucky spinner"}, {R.id.iv_scrach, Scratch_Card.class, "Scratch card"},
                {R.id.iv_sloat, SlotMachine.class, "Slot machine"}, {R.id.telegram, TelegramActivity.class, "Telegram"}};
        for (Object[] tile : tiles) {
            home.findViewById((Integer) tile[0]).performClick();
            Class<? extends Activity> screen = ((Class<?>) tile[1]).asSubclass(Activity.class);
            // Each call takes one intent off the queue, so the check sees only the launch from
            // this click.
            Intent opened = shadowOf(home).getNextStartedActivity();
            assertEquals(screen.getName(), opened.getComponent().getClassName());
            // Building the opened screen from its own intent checks that it starts and that its
            // title equals the label.
            assertEquals(tile[2], Robolectric.buildActivity(screen, opened).setup().get().getTitle());
        }
    }

    @Test
    public void backAsksBeforeExit() {
        OneAct home = start().get();
        home.onBackPressed();
        // After the first back press, bt_no must close the dialog and leave the home screen
        // running.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.bt_no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        // getLatestDialog now returns the dialog from the second back press, and bt_yes must
        // finish the activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_yes).performClick();
        assertTrue(home.isFinishing());
    }
}
