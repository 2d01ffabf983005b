/*
 * Robolectric tests for small Android-side helpers: value equality of a player state record, a
 * database helper that opens its SQLite file only on first use, a transaction listener that
 * forwards to an observer, a notification helper, a broadcast receiver that posts a session task
 * on noisy-audio intents, and a key built from a flag set. The tests share only the application
 * context. Work that the helpers post to the main looper runs only when a test drains it with
 * shadowOf(Looper.getMainLooper()).idle(), so assertions placed before and after that call show
 * what ran synchronously and what was deferred.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SmallHelpersAndroidTest {
    /**
     * Robolectric supplies the application; the field is read again for each test instance, so
     * database files and receivers are created against that test's context.
     */
    final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds a state through set, with the twelve arguments in the order set takes them, so each
     * equality row below can change exactly one of them.
     */
    static PlayerState filled(MediaEntry entry, Object manifest, long start, long windowStart, long offset, boolean seekable,
            boolean dynamic, LiveSettings live, long defaultPosition, long duration, int lastPeriod, long ptsOffset) {
        PlayerState state = new PlayerState();
        state.set(entry, manifest, start, windowStart, offset, seekable, dynamic, live, defaultPosition, duration, lastPeriod, ptsOffset);
        return state;
    }

    /**
     * Every entry built here differs only by its id; the clip settings come from a default builder
     * and the metadata is empty, so two entries with the same id compare equal.
     */
    static MediaEntry entry(String id) {
        return new MediaEntry(id, new ClipSettings(new ClipSettingsBuilder()), null, null, MetadataInfo.EMPTY, RequestMetadata.EMPTY);
    }

    @Test
    public void playerStateEqualityCoversEveryField() {
        LiveSettings live = new LiveSettings(new LiveSettingsBuilder());
        PlayerState base = filled(entry("m"), "manifest", 1, 2, 3, true, false, live, 4, 5, 6, 7);
        // The only difference from base is a separately built LiveSettings, so equality must
        // compare live settings by value, not by reference.
        PlayerState same = filled(entry("m"), "manifest", 1, 2, 3, true, false, new LiveSettings(new LiveSettingsBuilder()), 4, 5, 6, 7);
        assertEquals(base, same);
        assertEquals(base.hashCode(), same.hashCode());
        // Base is live although its dynamic flag is false, so isLive follows the presence of live
        // settings, as the null-settings row and the fallback check confirm.
        assertTrue(base.isLive());
        // Each row changes one of the twelve arguments: the entry id, the manifest, a number set
        // to 9, a flipped boolean, or null live settings. Any field left out of equals makes that
        // row's assertNotEquals fail.
        PlayerState[] others = {
            filled(entry("n"), "manifest", 1, 2, 3, true, false, live, 4, 5, 6, 7),
            filled(entry("m"), "other", 1, 2, 3, true, false, live, 4, 5, 6, 7),
            filled(entry("m"), "manifest", 9, 2, 3, true, false, live, 4, 5, 6, 7),
            filled(entry("m"), "manifest", 1, 9, 3, true, false, live, 4, 5, 6, 7),
            filled(entry("m"), "manifest", 1, 2, 9, true, false, live, 4, 5, 6, 7),
            filled(entry("m"), "manifest", 1, 2, 3, false, false, live, 4, 5, 6, 7),
            filled(entry("m"), "manifest", 1, 2, 3, true, true, live, 4, 5, 6, 7),
            filled(entry("m"), "manifest", 1, 2, 3, true, false, null, 4, 5, 6, 7),
            filled(entry("m"), "manifest", 1, 2, 3, true, false, live, 9, 5, 6, 7),
            filled(entry("m"), "manifest", 1, 2, 3, true, false, live, 4, 9, 6, 7),
            filled(entry("m"), "manifest", 1, 2, 3, true, false, live, 4, 5, 9, 7),
            filled(entry("m"), "manifest", 1, 2, 3, true, false, live, 4, 5, 6, 9),
        };
        for (PlayerState other : others) {
            assertNotEquals(base, other);
        }
        // isPlaceholder is not a set argument, yet it still takes part in equality.
        same.isPlaceholder = true;
        assertNotEquals(base, same);
        // Calling set again restores equality, so set must reset isPlaceholder to the value a
        // fresh state has.
        same.set(entry("m"), "manifest", 1, 2, 3, true, false, live, 4, 5, 6, 7);
        assertEquals(base, same);
        // uid is compared as well; a fresh Object cannot equal whatever base holds.
        same.uid = new Object();
        assertNotEquals(base, same);
        // A missing media entry becomes the default one; without live settings the window is not live.
        PlayerState fallback = filled(null, null, 0, 0, 0, false, false, null, 0, 0, 0, 0);
        assertSame(PlayerState.DEFAULT_MEDIA_ENTRY, fallback.mediaEntry);
        assertFalse(fallback.isLive());
        // hashCode must not fail on a null manifest and null live settings, and must give the same
        // value for equal inputs.
        assertEquals(fallback.hashCode(), filled(null, null, 0, 0, 0, false, false, null, 0, 0, 0, 0).hashCode());
    }

    @Test
    public void lazyDatabaseHelperOpensTheDatabaseOnFirstUseOnly() {
        // A null component holder is rejected at construction with a NullPointerException, before
        // any file is touched.
        assertThrows(NullPointerException.class, () -> new LazyDatabaseHelper(context, "x.db", null, false, false));
        LazyDatabaseHelper helper = new LazyDatabaseHelper(context, "small.db", new ComponentHolder(), false, false);
        // close and setWriteAheadLoggingEnabled are legal before the first open; the flag is only
        // recorded, and the database stays uninitialized.
        helper.close();
        helper.setWriteAheadLoggingEnabled(true);
        assertFalse(helper.database.isInitialized());
        assertTrue(helper.writeAheadLogging);

        // The first getWritableDatabase creates the database and applies the recorded write-ahead
        // setting.
        SQLiteDatabase db = helper.getWritableDatabase().database;
        assertTrue(helper.database.isInitialized());
        assertTrue(db.isWriteAheadLoggingEnabled());
        db.execSQL("CREATE TABLE notes(text TEXT)");
        ContentValues values = new ContentValues();
        values.put("text", "kept");
        db.insert("notes", null, values);
        helper.close();
        // close closes the underlying SQLiteDatabase, not just the wrapper.
        assertFalse(db.isOpen());
        // The file stays, so the next use reopens the same data.
        assertEquals(1, DatabaseUtils.queryNumEntries(helper.getWritableDatabase().database, "notes"));
        assertTrue(context.getDatabasePath("small.db").exists());
        // Turning write-ahead logging off between uses takes effect on the next open.
        helper.setWriteAheadLoggingEnabled(false);
        assertFalse(helper.getWritableDatabase().database.isWriteAheadLoggingEnabled());
        helper.close();

        // With the fourth argument true, the file goes under the no-backup directory rather than
        // the default database path.
        LazyDatabaseHelper noBackup = new LazyDatabaseHelper(context, "kept.db", new ComponentHolder(), true, false);
        noBackup.getWritableDatabase();
        assertTrue(new File(context.getNoBackupFilesDir(), "kept.db").exists());
        noBackup.close();
    }

    @Test
    public void transactionListenerRelaysBeginAndCommitButNotRollback() {
        List<String> heard = new ArrayList<>();
        // The observer only records start and commit; the listener passes begin and commit on and
        // has nothing to forward on rollback.
        TransactionScope scope = new TransactionScope(new TransactionObserver() {
            @Override
            public void onTransactionStarted() {
                heard.add("started");
            }

            @Override
            public void onTransactionCommitted() {
                heard.add("committed");
            }
        });
        // create(null) gives an in-memory database, so no file is left behind.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.beginTransactionWithListener(new TransactionListener(scope));
        db.setTransactionSuccessful();
        db.endTransaction();
        assertEquals(List.of("started", "committed"), heard);
        // Without setTransactionSuccessful, endTransaction rolls back, so only a second "started"
        // is recorded.
        db.beginTransactionWithListener(new TransactionListener(scope));
        db.endTransaction();
        assertEquals(List.of("started", "committed", "started"), heard);
        db.close();
    }

    @Test
    public void notificationHelperLooksUpTheNotificationManager() {
        // The helper must hold the same NotificationManager instance that the context returns.
        assertSame(context.getSystemService(NotificationManager.class), new NotificationHelper(context).notificationManager);
    }

    @Test
    public void noisyAudioBroadcastPostsTheSessionTaskToTheHandler() {
        Session session = new Session();
        session.setActive(true);
        // The receiver posts to a handler on the main looper, so its effect appears only after the
        // looper is drained.
        AudioBecomingNoisyReceiver receiver = new AudioBecomingNoisyReceiver(session, new TaskHandler(Looper.getMainLooper()), new OutputManager());
        // Another action, and an intent with no action at all, are ignored: the session is still
        // active after draining.
        receiver.onReceive(context, new Intent("android.intent.action.SCREEN_OFF"));
        receiver.onReceive(context, new Intent());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(session.active);
        // The task waits for the handler's looper instead of running inside onReceive.
        receiver.onReceive(context, new Intent("android.media.AUDIO_BECOMING_NOISY"));
        assertTrue(session.active);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(session.active);

        session.setActive(true);
        // Registration through the framework checks that the real broadcast path reaches
        // onReceive, not only direct calls; the exported flag is required when registering at
        // runtime on recent API levels.
        context.registerReceiver(receiver, new IntentFilter("android.media.AUDIO_BECOMING_NOISY"), Context.RECEIVER_EXPORTED);
        context.sendBroadcast(new Intent("android.media.AUDIO_BECOMING_NOISY"));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(session.active);
    }

    @Test
    public void selectionKeysWithTheSameFlagsAreEqual() {
        // FlagSet(3, 1) equals FlagSet(1, 3, 3), so the order and repetition of flags do not
        // matter, and a key's equality and hash follow its flag set.
        SelectionKey key = new SelectionKey(new FlagSet(3, 1));
        assertEquals(key, new SelectionKey(new FlagSet(1, 3, 3)));
        assertEquals(key.hashCode(), new SelectionKey(new FlagSet(1, 3)).hashCode());
        assertNotEquals(key, new SelectionKey(new FlagSet(1)));
        // A key never equals its bare flag set, even when the flags match.
        assertNotEquals(key, new FlagSet(1, 3));
    }
}
