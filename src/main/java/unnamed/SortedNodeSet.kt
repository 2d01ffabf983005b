package unnamed

import java.util.TreeSet

/** Tree nodes kept in comparator order, each once. */
class SortedNodeSet(comparator: Comparator<TreeNode>) {
    private val set = TreeSet(comparator)

    fun add(node: TreeNode): Boolean = set.add(node)

    fun remove(node: TreeNode): Boolean = set.remove(node)

    override fun toString(): String = set.toString()
}
