/*
 * Makes a new default data source on every call.
 */
package unnamed

class DefaultSourceFactory : DataSourceFactory {
    override fun createDataSource(): DataSource = object : DataSource {}
}
