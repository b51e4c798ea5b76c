// Stand-in for the ad service's banner helper: no ad is loaded; the slot stays empty.
package adkit.core.app.ads.units;

import android.app.Activity;
import android.widget.LinearLayout;

public class BannerAdHelper {
    public BannerAdHelper(Activity activity, LinearLayout adView) {
    }
}
