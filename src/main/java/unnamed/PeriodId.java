package unnamed;

/** PeriodId2 under the other player's name. */
public class PeriodId extends PeriodId2 {
    public PeriodId(Object uid, int adGroupIndex) {
        super(uid, adGroupIndex);
    }
}
