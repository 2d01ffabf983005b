package unnamed

import com.google.firebase.database.core.Path
import com.google.firebase.database.snapshot.IndexedNode
import com.google.firebase.database.snapshot.Node

/** Decides which children of a query view's snapshot are kept, and reports the changes. */
interface SnapshotFilter {
    fun updateChild(snap: IndexedNode, key: NodeKey, newChild: Node, affectedPath: Path, source: ChildSource, accumulator: ChangeCollector?): IndexedNode
    fun updateFullNode(oldSnap: IndexedNode, newSnap: IndexedNode, accumulator: ChangeCollector?): IndexedNode
    fun updatePriority(snap: IndexedNode, priority: Node): IndexedNode
    fun filtersNodes(): Boolean
    fun getIndexedFilter(): SnapshotFilter
    fun getIndex(): IndexKey
}
