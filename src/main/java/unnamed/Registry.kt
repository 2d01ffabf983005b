/*
 * Held by a MultiRoleWrapper role (type only).
 */
package unnamed

interface Registry
