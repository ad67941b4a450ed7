/*
 * Builds the single Room database for the address library, applying the version 1 to 2 migration.
 */
package com.velmebex.express.address_lib

import androidx.room.Room
import com.velmebex.core.app.ExpressApplication

/**
 * ExpressApplication.instance must be set before this file is first touched, or the !! throws.
 */
private val flashAppDatabaseAddress: AppDatabase = Room.databaseBuilder(
    ExpressApplication.instance!!,
    AppDatabase::class.java, "flash-express-address"
).addMigrations(MIGRATION_1_2).fallbackToDestructiveMigration().build()

/** The address library database, opened on first use. */
fun getFlashAppDatabaseAddress(): AppDatabase = flashAppDatabaseAddress
