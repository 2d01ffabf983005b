/*
 * Makes data sources.
 */
package unnamed

interface DataSourceFactory {
    fun createDataSource(): DataSource
}
