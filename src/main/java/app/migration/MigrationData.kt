package app.migration

/** Moves the settings of the older (Java) version of the app into the DataStores, once. */
interface MigrationData {
    suspend fun migrateJavaToKotlinVersion()
}
