package unnamed;

import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.mediation.MediationConfiguration;

import java.util.List;

/**
 * Steps the custom-event adapters share. The inline twins in the sibling adapters show what each
 * step does.
 */
public final class MediationConfigHelper {

    // Format + log: logs prefix + the configuration's server parameter under key, returns its format.

    public static AdFormat getAdFormat(MediationConfiguration configuration, String key, StringBuilder prefix, String tag) {
        Log.i(tag, prefix.append(configuration.getServerParameters().getString(key)).toString());
        return configuration.getFormat();
    }

    // Add one entry: the server parameter under key (null when missing, which still counts); a
    // failure to read it is logged and adds nothing. The callers only test the list for emptiness.

    @SuppressWarnings("unchecked")
    public static void addParameter(MediationConfiguration configuration, String key, List list) {
        try {
            list.add(configuration.getServerParameters().getString(key));
        } catch (Exception e) {
            logException(e, new StringBuilder("configuration Error:"), "MediationConfigHelper");
        }
    }

    // Log + emptiness test: logs prefix + value, true when the ad id is null or empty.

    public static boolean isEmptyWithLog(String prefix, String value, String tag) {
        Log.i(tag, prefix + value);
        return TextUtils.isEmpty(value);
    }

    // Load failure: the error a load reports at once when its ad unit id is missing or rejected.

    public static AdError invalidAdUnitError(String adUnitId) {
        return new AdError(AdRequest.ERROR_CODE_INVALID_REQUEST, "Missing or invalid ad unit id: " + adUnitId,
                "belvirex.pop.bubblegames.customads");
    }

    // Exception log: logs prefix + the exception's message as an error.

    public static void logException(Exception e, StringBuilder prefix, String tag) {
        Log.e(tag, prefix.append(e.getMessage()).toString());
    }
}
