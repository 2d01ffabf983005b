package unnamed;

import java.util.Objects;

/** Identifies a media period: its uid and, for an ad, the ad group (-1 when not an ad); equal by value. */
public class PeriodId {
    public final Object uid;
    public final int adGroupIndex;

    public PeriodId(Object uid, int adGroupIndex) {
        this.uid = uid;
        this.adGroupIndex = adGroupIndex;
    }

    public boolean isAd() {
        return adGroupIndex != -1;
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && uid.equals(((PeriodId) o).uid) && adGroupIndex == ((PeriodId) o).adGroupIndex;
    }

    @Override
    public int hashCode() {
        return Objects.hash(uid, adGroupIndex);
    }
}
