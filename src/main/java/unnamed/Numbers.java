/*
 * Integer helpers.
 */
package unnamed;

public final class Numbers {
    // Division rounded up, for positive values.
    public static int ceilDivide(int numerator, int denominator) {
        return (numerator + denominator - 1) / denominator;
    }
}
