package unnamed

import com.google.firebase.database.core.Path
import com.google.firebase.database.snapshot.Node

/** An immutable set of writes: each path with the node written there. */
class WriteSet @JvmOverloads constructor(@JvmField val writes: Map<Path, Node> = emptyMap()) {
    /** A new set with node written at path (replacing an earlier write there). */
    fun addWrite(path: Path, node: Node): WriteSet = WriteSet(LinkedHashMap(writes).apply { put(path, node) })
}
