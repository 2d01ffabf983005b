package unnamed

/** A node of a view tree by id and depth; attached while it is in the tree. */
class TreeNode(@JvmField val id: Int, @JvmField val depth: Int) {
    @JvmField
    var attached = false

    fun isAttached(): Boolean = attached

    override fun toString(): String = "TreeNode($id)"
}
