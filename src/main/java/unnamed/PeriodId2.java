package unnamed;

import java.util.Objects;

/** Identifies a media period: its uid and, for an ad, the ad group (-1 when not an ad); equal by value. */
public class PeriodId2 {
    public final Object uid;
    public final int adGroupIndex;

    public PeriodId2(Object uid, int adGroupIndex) {
        this.uid = uid;
        this.adGroupIndex = adGroupIndex;
    }

    public boolean isAd() {
        return adGroupIndex != -1;
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && uid.equals(((PeriodId2) o).uid) && adGroupIndex == ((PeriodId2) o).adGroupIndex;
    }

    @Override
    public int hashCode() {
        return Objects.hash(uid, adGroupIndex);
    }
}
