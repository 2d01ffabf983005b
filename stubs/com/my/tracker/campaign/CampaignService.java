// Stand-in for myTracker's com.my.tracker.campaign.CampaignService.
package com.my.tracker.campaign;

import unnamed.CampaignCallback;

/** Campaign lookups; a does nothing here. */
public class CampaignService {
    public static void a(CampaignService service, String data, CampaignCallback callback) {
    }
}
