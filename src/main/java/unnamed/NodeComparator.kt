package unnamed

/** Variant 5: shallower nodes first, then by id; other variants by id alone. */
class NodeComparator(private val variant: Int) : Comparator<TreeNode> {
    override fun compare(a: TreeNode, b: TreeNode): Int = when (variant) {
        5 -> if (a.depth != b.depth) a.depth.compareTo(b.depth) else a.id.compareTo(b.id)
        else -> a.id.compareTo(b.id)
    }
}
