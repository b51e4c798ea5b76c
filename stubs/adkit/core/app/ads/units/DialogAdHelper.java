// Stand-in for the ad service's dialog ad helper: no ad is loaded; the slot stays empty.
package adkit.core.app.ads.units;

import android.app.Activity;
import android.widget.LinearLayout;

public class DialogAdHelper {
    public DialogAdHelper(Activity activity, LinearLayout adView) {
    }
}
