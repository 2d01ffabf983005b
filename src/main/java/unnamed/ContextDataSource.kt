/*
 * A data source bound to a context (for local and asset URIs) that otherwise reads through delegate.
 */
package unnamed

import android.content.Context

class ContextDataSource(@JvmField val context: Context, @JvmField val delegate: DataSource) : DataSource
