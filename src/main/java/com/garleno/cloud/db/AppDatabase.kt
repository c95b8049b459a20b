/*
 * Holds the app's single Room database, with the User table and the locale and temperature-unit
 * converters for its columns. getInstance builds it from the application context on the first call
 * and returns that same object on every later call.
 */
package com.garleno.cloud.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.garleno.cloud.App
import androidx.room.TypeConverters
import com.garleno.cloud.db.converter.LocaleConverter
import com.garleno.cloud.db.converter.TemperatureUnitConverter
import com.garleno.cloud.db.dao.UserDao
import com.garleno.cloud.db.entity.User

@Database(entities = [User::class], version = 1, exportSchema = false)
@TypeConverters(LocaleConverter::class, TemperatureUnitConverter::class)
abstract class AppDatabase : RoomDatabase() {

    abstract fun userDao(): UserDao

    companion object {
        private const val APP_DB_NAME = "cloud.global.database"

        private var INSTANCE: AppDatabase? = null

        fun getInstance(): AppDatabase {
            // Locking on the companion makes the null check and the build one step, so two threads
            // making the first call together cannot build two databases.
            return synchronized(this) {
                var instance = INSTANCE

                if (instance == null) {
                    // When the schema version changes and no migration is given,
                    // fallbackToDestructiveMigration makes Room drop and recreate the tables, and
                    // stored users are lost.
                    instance = Room.databaseBuilder(
                        App.getAppContext(),
                        AppDatabase::class.java,
                        APP_DB_NAME
                    ).fallbackToDestructiveMigration().build()
                    INSTANCE = instance
                }
                instance
            }
        }
    }
}
