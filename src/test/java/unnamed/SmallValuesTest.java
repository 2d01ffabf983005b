/*
 * Robolectric tests of three small value helpers: a string wrapper compared ignoring case, a long
 * read as unsigned, and a lookup of a notification action's semantic action.
 */
package unnamed;

import static org.junit.Assert.*;

import android.app.Notification;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmallValuesTest {
    @Test
    public void caseInsensitiveStringEqualsAndHashesAcrossCase() {
        CaseInsensitiveString a = new CaseInsensitiveString("Ab");
        CaseInsensitiveString b = new CaseInsensitiveString("aB");
        assertEquals(a, b);
        // 3105 is the hash of "ab": 97*31 + 98. So the hash is computed on a case-folded form of
        // the string.
        assertEquals(3105, a.hashCode());
        assertEquals(a.hashCode(), b.hashCode());
        // Dotless i equals I ignoring case, so it must hash alike.
        assertEquals(new CaseInsensitiveString("\u0131").hashCode(), new CaseInsensitiveString("I").hashCode());
        assertNotEquals(a, new CaseInsensitiveString("Ac"));
        assertNotEquals(a, "Ab");
        assertEquals("Ab", a.toString());
    }

    @Test
    public void unsignedLongOrdersAndPrintsAsUnsigned() {
        // -1 read unsigned is 2^64-1, which is above Long.MAX_VALUE.
        assertTrue(new UnsignedLong(-1L).compareTo(new UnsignedLong(Long.MAX_VALUE)) > 0);
        assertTrue(new UnsignedLong(1L).compareTo(new UnsignedLong(2L)) < 0);
        assertEquals("18446744073709551615", new UnsignedLong(-1L).toString());
        // Long.MIN_VALUE read unsigned is 2^63.
        assertEquals("9223372036854775808", new UnsignedLong(Long.MIN_VALUE).toString());
        assertEquals("42", new UnsignedLong(42L).toString());
        assertEquals(new UnsignedLong(-1L), new UnsignedLong(-1L));
    }

    @Test
    public void notificationActionGivesItsSemanticAction() {
        // The icon and intent are null; only the semantic action matters to the lookup.
        Notification.Action action = new Notification.Action.Builder(null, "Reply", null)
                .setSemanticAction(Notification.Action.SEMANTIC_ACTION_REPLY).build();
        assertEquals(Notification.Action.SEMANTIC_ACTION_REPLY, NotificationActions.semanticActionOf(action));
    }
}
