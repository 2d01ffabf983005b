package belvirex.max.customads;

import android.util.Log;

import com.applovin.mediation.MaxAd;

/**
 * The MAX native ad host's revenue handler: each paid impression's revenue is added to the
 * instance's total and logged.
 */
public class Native_Max {
    public double totalRevenue;

    public static void onRevenuePaid(Native_Max self, MaxAd ad) {
        double revenue = ad.getRevenue();
        self.totalRevenue += revenue;
        Log.d("Native_Max", "Revenue paid: " + revenue + " USD, total " + self.totalRevenue);
    }
}
