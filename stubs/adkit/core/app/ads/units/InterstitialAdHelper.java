// Stand-in for the ad service's interstitial helper: no ad is shown. Given an Intent, it starts
// that screen at once, as it would once the ad closed.
package adkit.core.app.ads.units;

import android.app.Activity;
import android.content.Intent;

public class InterstitialAdHelper {
    public InterstitialAdHelper(Activity activity) {
    }

    public InterstitialAdHelper(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }

    public void showAd() {
    }
}
