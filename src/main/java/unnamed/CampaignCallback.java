package unnamed;

/** Receives an attribution campaign. */
public interface CampaignCallback {
}
