package unnamed

/** MultiAdapter.kt's name for a child change record; one class with MultiRoleWrapper's ViewChange. */
typealias EventEntry = ViewChange
