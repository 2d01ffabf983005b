package unnamed

/** MultiAdapter.kt's name for a child key; one class with MultiRoleWrapper's NodeKey. */
typealias Path2 = NodeKey
