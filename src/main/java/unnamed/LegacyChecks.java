/*
 * Precondition helper of the legacy renderers: Checks under another name.
 */
package unnamed;

public final class LegacyChecks extends Checks {
}
