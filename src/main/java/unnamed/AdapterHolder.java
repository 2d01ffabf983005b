/*
 * Wraps one delegate object and a kind code, and implements many small interfaces by casting
 * delegate to the type each method needs, so which methods work depends on how the holder was
 * built. The int constructor picks a delegate from kind, and the other constructors take one
 * directly. visitNode branches on kind between path-tree counting, listen teardown and
 * tracked-query completion. The other methods each assume one fixed delegate type, such as
 * MediaCodec for the buffer and parameter calls, ValueReader for the conversions, or
 * ParcelFileDescriptor for openChannel. A call whose cast does not match the delegate throws
 * ClassCastException.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.View;

import androidx.profileinstaller.ProfileInstallReceiver;

import com.explorestack.protobuf.ByteString;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.view.QuerySpec;

import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Holds a delegate whose meaning depends on kind
public final class AdapterHolder implements
        SegmentIndex,
        InputBufferQueue,
        PathVisitor,
        InstallResultCallback,
        ChannelSource,
        IntegerReader,
        BackgroundTask,
        Startable,
        Releasable,
        ParameterTarget,
        SegmentSource {


    /**
     * Selects behaviour in the int constructor, visitNode, setEnabledAt and sizeOf, and never
     * changes after construction.
     */
    public final int kind;
    /**
     * Not final, because buildField clears it to null after handing its object out.
     */
    public Object delegate;


    /**
     * Kinds 1 and 2 get a FlagSetBuilder seeded with 0 or 1, kinds 14 and 20 a ValueReader with 1
     * or 16, and kind 19 an IndexedStore of 16. Every other kind falls through to a choice by API
     * level.
     */
    public AdapterHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                delegate = new FlagSetBuilder(0);
                break;
            case 2:
                delegate = new FlagSetBuilder(1);
                break;
            case 14:
                delegate = new ValueReader(1);
                break;
            case 19:
                delegate = new IndexedStore(16);
                break;
            case 20:
                delegate = new ValueReader(16);
                break;
            default:
                // API 28 or later gets an Api28Delegate and older levels a CompatDelegate built
                // with 18, so kind 5 on API 27 ends up with the CompatDelegate.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    this.delegate = new Api28Delegate();
                } else {
                    this.delegate = new CompatDelegate(18);
                }
                break;
        }
    }

    /**
     * Stores the delegate unchanged under the given kind, with no check that its type suits the
     * methods that kind will be used with.
     */
    public AdapterHolder(
            Object delegate,
            int kind
    ) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * Leaves delegate null, so only methods that never read it work on such a holder, such as
     * logCompressedDiagnostic, isReady and the constant SegmentIndex methods.
     */
    public AdapterHolder(int kind, boolean dummy) {
        this.kind = kind;
    }

    public AdapterHolder(Function0 callback) {
        this.kind = 7;
        this.delegate = callback;
    }

    /**
     * Kind 16 is set for every view. On API 30 and above it builds an androidx.core.view.a and
     * also stores view in its b field, while older versions use LegacyViewController.
     */
    public AdapterHolder(View view) {
        this.kind = 16;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            androidx.core.view.a controller = new androidx.core.view.a(view);
            controller.b = view;
            this.delegate = controller;
        } else {
            this.delegate = new LegacyViewController(view);
        }
    }


    /**
     * Each branch returns the next accumulator, or null where the step acts only for its side
     * effects.
     */
    @Override
    public Object visitNode(Path path, Object value, Object accumulator) {
        switch (kind) {
            case 8:
                // For kind 8 a false value forwards the call to the delegate visitor with a null
                // value, and a true value passes the accumulator through unchanged. Unboxing means
                // a null value throws NullPointerException.
                return !((Boolean) value) ? ((PathVisitor) delegate).visitNode(path, null, accumulator) : accumulator;
            case 18: {
                var count = (Integer) accumulator;
                // Kind 18 counts paths that the delegate tree has no entry for: with accumulator
                // 3, a missing path returns 4 and a present one returns 3.
                return ((PathTree) delegate).get(path) == null ? count + 1 : count;
            }
            case 21: {
                var syncNode = (SyncNode) value;
                var manager = (SyncManager) delegate;
                var listenService = (ListenService) manager.listenProvider;
                // For a non-root node that has a complete view, only that view's query is untagged
                // and unlistened. The root, or a node without a complete view, handles every query
                // view instead.
                if (!path.isEmpty() && syncNode.hasCompleteView()) {
                    QuerySpec query = syncNode.getCompleteView().query;
                    // stopListening receives the listening form of the query, while removeTags
                    // takes the original query.
                    QuerySpec listenQuery = SyncManager.queryForListening(query);
                    manager.removeTags(query);
                    listenService.stopListening(listenQuery);
                } else {
                    ArrayList views = syncNode.getQueryViews();
                    for (Object view : views) {
                        QuerySpec query = ((QueryView) view).query;
                        QuerySpec listenQuery = SyncManager.queryForListening(query);
                        manager.removeTags(query);
                        listenService.stopListening(listenQuery);
                    }
                }
                return null;
            }
            default: {
                // Default kinds treat value as a map of tracked queries. Each incomplete one is
                // saved as a new TrackedQuery that keeps its id, query, last use and active flag,
                // with complete set to true. Queries that are already complete are not written.
                var map = (Map) value;
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    var trackedQuery = (TrackedQuery) entry.getValue();
                    // mark every incomplete query as complete
                    if (!trackedQuery.complete) {
                        ((TrackedQueryStore) delegate).save(new TrackedQuery(
                                trackedQuery.id,
                                trackedQuery.query,
                                trackedQuery.lastUse,
                                true,
                                trackedQuery.active));
                    }
                }
                return null;
            }
        }
    }

    /**
     * ParcelFileDescriptor reports a stat size of -1 when the descriptor is not a file. In that
     * case it is closed before Errors.raise, and null is returned only if raise itself returns.
     * Otherwise the descriptor is handed to an auto-close stream, whose channel is returned.
     */
    @Override
    public FileChannel openChannel() throws IOException {
        var descriptor = (ParcelFileDescriptor) delegate;
        if (descriptor.getStatSize() != -1L) {
            return new ParcelFileDescriptor.AutoCloseInputStream(descriptor).getChannel();
        }
        descriptor.close();
        Errors.raise(descriptor, "Not a file: ");
        return null;
    }


    /**
     * Adds index to the delegate FlagSetBuilder only when enabled is true, and false never removes
     * anything. Kind 1 and all other kinds take the same path.
     */
    public void setEnabledAt(int index, boolean enabled) {
        switch (kind) {
            case 1: {
                var flags = (FlagSetBuilder) delegate;
                if (enabled) {
                    flags.add(index);
                }
                break;
            }
            default: {
                var flags = (FlagSetBuilder) delegate;
                if (enabled) {
                    flags.add(index);
                }
                break;
            }
        }

    }


    /**
     * Writes a fixed debug line under the ProfileInstaller tag and reads no state.
     */
    @Override
    public void logCompressedDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }



    @Override
    public void reportResult(int resultCode, Object throwable) {
        // Codes that have no case, such as 9, are logged with this empty message.
        String summary = "";
        switch (resultCode) {
            case 1:
                summary = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                summary = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                summary = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                summary = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                summary = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                summary = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                summary = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                summary = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                summary = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                summary = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }
        // Only codes 6, 7 and 8 log at error level with the throwable cast to Throwable, so there
        // it must be a Throwable or null. Other codes ignore it.
        if (resultCode == 6
                || resultCode == 7
                || resultCode == 8) {
            Log.e("ProfileInstaller", summary, (Throwable) throwable);
        } else {
            Log.d("ProfileInstaller", summary);
        }

        // The raw code reaches the receiver even when it has no name above.
        ProfileInstallReceiver profileInstallReceiver = (ProfileInstallReceiver) delegate;
        profileInstallReceiver.setResultCode(resultCode);
    }


    /**
     * Kind 23 holds a ByteString, and every other kind is taken to hold a byte array, so a 12-byte
     * array gives 12.
     */
    public int sizeOf() {
        switch (kind) {
            case 23:
                return ((ByteString) delegate).size();
            default:
                return ((byte[]) delegate).length;
        }
    }


    /**
     * The delegate must be a Function2. It is removed from the shared listener collection while
     * GlobalListeners.lock is held.
     */
    public void removeListener() {
        var listener = (Function2) delegate;

        synchronized (GlobalListeners.lock) {
            GlobalListeners.listeners.remove(listener);
        }
    }


    /**
     * Finishes the delegate's five list fields, a through e: a null list becomes an empty list,
     * and any other list is wrapped as unmodifiable. The object is then returned and delegate set
     * to null, so a later buildField or mergeFrom on this holder hits a null delegate and
     * throws.
     */
    public com.explorestack.protobuf.g5 buildField() {
        var field = (com.explorestack.protobuf.g5) delegate;

        if (field.a == null) {
            field.a = Collections.emptyList();
        } else {
            field.a = Collections.unmodifiableList(field.a);
        }
        if (field.b == null) {
            field.b = Collections.emptyList();
        } else {
            field.b = Collections.unmodifiableList(field.b);
        }
        if (field.c == null) {
            field.c = Collections.emptyList();
        } else {
            field.c = Collections.unmodifiableList(field.c);
        }
        if (field.d == null) {
            field.d = Collections.emptyList();
        } else {
            field.d = Collections.unmodifiableList(field.d);
        }


        if (field.e == null) {
            field.e = Collections.emptyList();
        } else {
            field.e = Collections.unmodifiableList(field.e);
        }

        delegate = null;
        return field;
    }

    /**
     * Appends each non-empty list of other onto the matching list of the delegate, creating an
     * ArrayList when the target is null. The other's lists must be non-null because isEmpty is
     * called on each. An empty source leaves a null target null, and buildField later turns it
     * into an empty list.
     */
    public void mergeFrom(com.explorestack.protobuf.g5 other) {
        var field = (com.explorestack.protobuf.g5) delegate;

        if (!other.a.isEmpty()) {
            if (field.a == null) {
                field.a = new ArrayList<>();
            }
            field.a.addAll(other.a);
        }

        if (!other.b.isEmpty()) {
            if (field.b == null) {
                field.b = new ArrayList<>();
            }
            field.b.addAll(other.b);
        }

        if (!other.c.isEmpty()) {
            if (field.c == null) {
                field.c = new ArrayList<>();
            }
            field.c.addAll(other.c);
        }

        if (!other.d.isEmpty()) {
            if (field.d == null) {
                field.d = new ArrayList<>();
            }
            field.d.addAll(other.d);
        }
        if (!other.e.isEmpty()) {
            if (field.e == null) {
                field.e = new ArrayList<>();
            }
            field.e.addAll(other.e);
        }



    }

    @Override
    public void applyParameters(Bundle params) {
        // The Bundle goes straight to MediaCodec.setParameters.
        var codec = (MediaCodec) delegate;
        codec.setParameters(params);
    }


    @Override
    public boolean isReady() {
        // Always true, whatever the delegate holds.
        return true;
    }


    /**
     * Null returns null before the delegate is cast. Otherwise the reader's string wins, then
     * String.valueOf. If valueOf throws, for example from a failing toString, the exception is
     * logged and null is returned.
     */
    public String toText(Object value) {
        if (value == null) {
            return null;
        }
        var reader = (ValueReader) delegate;

        String candidate = reader.readString(value);
        if (candidate != null) {
            return candidate;
        }

        // fall back to String.valueOf
        try {
            return String.valueOf(value);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        return null;
    }

    /**
     * Readings are tried in this order: int, double, float, then string, and the first non-null
     * one wins. Narrowing truncates toward zero, so 2.9 gives 2 and -2.9 gives -2, and
     * out-of-range values clamp to the int limits. A string "12" parses, but "12.5" is logged and
     * yields null. The delegate is cast before the null check.
     */
    @Override
    public Integer toInteger(Object value) {
        var reader = (ValueReader) delegate;

        if (value == null) {
            return null;
        }
        // Int
        Integer intValue = reader.readInteger(value);
        if (intValue != null) {
            return intValue;
        }
        // Double -> Int
        Double doubleValue = reader.readDouble(value);
        if (doubleValue != null) {
            return (int) (double) doubleValue;
        }
        // Float -> Int
        Float floatValue = reader.readFloat(value);
        if (floatValue != null) {
            return (int) (float) floatValue;
        }
        // String -> Int
        String str = reader.readString(value);
        if (str != null) {
            try {
                return Integer.parseInt(str);
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
        }
        return null;


    }

    /**
     * Prefers a float reading, then an int widened to float, then the text from toText. Unlike
     * toInteger, the last step can fall back to String.valueOf: a value the reader cannot read but
     * whose toString gives "3.5" returns 3.5f.
     */
    public Float toFloat(Object value) {
        var reader = (ValueReader) delegate;

        if (value == null) {
            return null;
        }
        // Float
        Float floatValue = reader.readFloat(value);
        if (floatValue != null) {
            return floatValue;
        }
        // Int -> Float
        Integer intValue = reader.readInteger(value);
        if (intValue != null) {
            return intValue.floatValue();
        }
        // String -> Float
        String str = toText(value);
        if (str != null) {
            try {
                return Float.valueOf(str);
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
        }
        return null;
    }


    /**
     * These SegmentIndex methods ignore their arguments and the delegate and return constants.
     */
    @Override
    public long getStartOffset(long durationUs, long nowUs) {
        return 0;
    }

    @Override
    public long getScaleFactor(long durationUs) {
        return 1;
    }

    @Override
    public long getRepeatCount(long durationUs, long nowUs) {
        return 1;
    }

    @Override
    public long getMinValue(long durationUs, long nowUs) {
        return Long.MIN_VALUE + 1;
    }

    @Override
    public long getSkipAmount(long durationUs, long nowUs) {
        return 0;
    }

    @Override
    public long getTimeUs(long index) {
        return 0;
    }

    @Override
    public long clampPosition(long index, long durationUs) {
        // Returns durationUs for any index.
        return durationUs;
    }

    @Override
    public long getFirstIndex() {
        return 0L;
    }

    /**
     * Shutdown and the lifecycle callbacks below do nothing on this holder.
     */
    @Override
    public void shutdown() {
    }

    @Override
    public void start() {
    }

    @Override
    public void flush() {
    }

    @Override
    public void release() {

    }

    /**
     * Does no work itself. It passes the label and an IndexedRunnable, built from this holder with
     * 10, to the delegate TraceRunner.
     */
    @Override
    public void run() {
        ((TraceRunner) delegate).trace("build overlays", new IndexedRunnable(this, 10));
    }




    /**
     * Argument order differs from MediaCodec.queueInputBuffer: flags arrive before the timestamp
     * here and are swapped back. The buffer offset is always 0.
     */
    @Override
    public void queueInput(int index, int size, int flags, long presentationTimeUs) {
        var codec = (MediaCodec) delegate;
        codec.queueInputBuffer(index, 0, size, presentationTimeUs, flags);

    }


    @Override
    public void queueSecureInput(int index, CryptoData info, long presentationTimeUs, int flags) {
        var codec = (MediaCodec) delegate;
        // The platform CryptoInfo comes from the wrapper's platformInfo field, and the offset is
        // again fixed at 0.
        codec.queueSecureInputBuffer(
                index,
                0,
                info.platformInfo,
                presentationTimeUs,
                flags
        );
    }

    @Override
    public SegmentUri getSegmentUri(long index) {
        // Every index maps to the same delegate SegmentUri.
        return (SegmentUri) delegate;
    }


    /**
     * The session is marked active and its entry key is looked up while the store's monitor is
     * held. The Snapshot is built after the lock is released, and a missing entry gives null.
     */
    public Snapshot fetchSnapshot() {
        var session = (Session) delegate;

        SnapshotEntry entry;
        SnapshotStore store;
         synchronized (store = (SnapshotStore) session.store) {
             // setActive runs before the lookup and stays true even when nothing is found.
             session.setActive(true);
             entry = store.find(((EntryKey) session.entry).key);
         }
         if (entry == null) {
             return null;
         }
         return new Snapshot(entry);
    }

}
