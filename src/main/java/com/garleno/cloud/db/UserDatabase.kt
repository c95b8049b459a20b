/*
 * Defines the per-user Room database: its entity tables, the type converters shared by all of
 * them, and one DAO accessor per data area. The companion keeps one lazily built instance guarded
 * by its own monitor. getInstance builds it on first use, naming the file after the stored user
 * id, and throws UnauthorizedException when no user is authorized. onLogout detaches and closes
 * that instance, so the next getInstance opens the file of whoever is signed in then.
 */
package com.garleno.cloud.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.garleno.cloud.App
import com.garleno.cloud.db.converter.DataTypeConverter
import com.garleno.cloud.db.converter.DateConverter
import com.garleno.cloud.db.converter.DeviceTypeInternalIdConverter
import com.garleno.cloud.db.converter.EnableDaysConverter
import com.garleno.cloud.db.converter.IrbModeConverter
import com.garleno.cloud.db.converter.ListConverter
import com.garleno.cloud.db.converter.LocaleConverter
import com.garleno.cloud.db.converter.NotificationTypeListConverter
import com.garleno.cloud.db.converter.ParameterTypeConverter
import com.garleno.cloud.db.converter.RuleTargetConverter
import com.garleno.cloud.db.converter.RuleTargetListConverter
import com.garleno.cloud.db.converter.RuleTimeConditionTypeConverter
import com.garleno.cloud.db.converter.ScheduleIntervalTypeConverter
import com.garleno.cloud.db.converter.TemperatureUnitConverter
import com.garleno.cloud.db.converter.VisibleTypeConverter
import com.garleno.cloud.db.converter.WeekDayConverter
import com.garleno.cloud.db.converter.WeekDayListConverter
import com.garleno.cloud.db.converter.WidgetTypeConverter
import com.garleno.cloud.db.dao.ACSpecificationDao
import com.garleno.cloud.db.dao.ACSpecificationTempsDao
import com.garleno.cloud.db.dao.ChartHistoryEntryDao
import com.garleno.cloud.db.dao.CommandDao
import com.garleno.cloud.db.dao.CommandParameterDao
import com.garleno.cloud.db.dao.CommandTemplateDao
import com.garleno.cloud.db.dao.CommandTemplateVariableDao
import com.garleno.cloud.db.dao.CommandTemplateVariableValueDao
import com.garleno.cloud.db.dao.DeviceDao
import com.garleno.cloud.db.dao.DeviceHistoryLastSyncUpTimeDao
import com.garleno.cloud.db.dao.HistoryEntryDao
import com.garleno.cloud.db.dao.IrBlasterProfileDao
import com.garleno.cloud.db.dao.LocationDao
import com.garleno.cloud.db.dao.NotificationDao
import com.garleno.cloud.db.dao.NotificationDeviceParamDao
import com.garleno.cloud.db.dao.NotificationReadDao
import com.garleno.cloud.db.dao.ParameterValueDao
import com.garleno.cloud.db.dao.PowerScheduleIntervalDao
import com.garleno.cloud.db.dao.RoomDao
import com.garleno.cloud.db.dao.RuleDao
import com.garleno.cloud.db.dao.RuleTemplateDao
import com.garleno.cloud.db.dao.RuleTemplateVariableDao
import com.garleno.cloud.db.dao.SceneDao
import com.garleno.cloud.db.dao.SceneRuleDao
import com.garleno.cloud.db.dao.ScheduleConfigDao
import com.garleno.cloud.db.dao.ScheduleSmartDayDao
import com.garleno.cloud.db.dao.SupportedKeyDao
import com.garleno.cloud.db.dao.ThermostatScheduleDao
import com.garleno.cloud.db.dao.ThermostatScheduleIntervalDao
import com.garleno.cloud.db.dao.WidgetDao
import com.garleno.cloud.db.dao.helpers.WidgetsDevicesDao
import com.garleno.cloud.db.dao.helpers.WidgetsRoomsDao
import com.garleno.cloud.db.entity.*
import com.garleno.cloud.db.entity.Room as RoomEntity
import com.garleno.cloud.db.entity.helpers.SceneRule
import com.garleno.cloud.db.entity.helpers.WidgetsDevices
import com.garleno.cloud.db.entity.helpers.WidgetsRooms
import com.garleno.cloud.exception.UnauthorizedException
import com.garleno.cloud.util.SharedPreferencesWrapper

/**
 * Every class listed here becomes a table in this file. Adding, removing or changing one changes
 * the schema, so DATABASE_VERSION must rise with it, or Room rejects the existing file on open
 * because its stored identity hash no longer matches. With exportSchema = false, Room writes no
 * schema JSON at build time.
 */
@Database(
    entities = [
        RoomEntity::class,
        Device::class,
        Widget::class,
        IrBlasterProfile::class,
        Command::class,
        CommandParameter::class,
        RuleTemplate::class,
        RuleTemplateVariable::class,
        CommandTemplate::class,
        CommandTemplateVariable::class,
        CommandTemplateVariableValue::class,
        WidgetsDevices::class,
        WidgetsRooms::class,
        HistoryEntry::class,
        ChartHistoryEntry::class,
        Rule::class,
        ScheduleConfig::class,
        ScheduleSmartDay::class,
        PowerScheduleInterval::class,
        SupportedKey::class,
        ParameterValue::class,
        Notification::class,
        Location::class,
        NotificationRead::class,
        ACSpecification::class,
        ACSpecificationTemps::class,
        Scene::class,
        SceneRule::class,
        ThermostatSchedule::class,
        ThermostatScheduleInterval::class,
        NotificationDeviceParam::class,
        DeviceHistoryLastSyncUpTime::class,
    ],
    version = UserDatabase.DATABASE_VERSION,
    exportSchema = false
)
/**
 * These converters apply to every entity and DAO in this database. Room matches a converter to a
 * column by the parameter and return types of its methods, not by method name.
 */
@TypeConverters(
    DeviceTypeInternalIdConverter::class,
    EnableDaysConverter::class,
    WidgetTypeConverter::class,
    ParameterTypeConverter::class,
    DataTypeConverter::class,
    IrbModeConverter::class,
    DateConverter::class,
    RuleTargetConverter::class,
    RuleTargetListConverter::class,
    RuleTimeConditionTypeConverter::class,
    ScheduleIntervalTypeConverter::class,
    WeekDayConverter::class,
    WeekDayListConverter::class,
    ListConverter::class,
    VisibleTypeConverter::class,
    NotificationTypeListConverter::class,
    LocaleConverter::class,
    TemperatureUnitConverter::class,
)
/**
 * Room generates the concrete subclass at build time. Each accessor below returns a DAO bound to
 * this instance, so a DAO kept after onLogout still refers to the closed database.
 */
abstract class UserDatabase : RoomDatabase() {
    abstract fun widgetsRoomsDao(): WidgetsRoomsDao
    abstract fun widgetsDevicesDao(): WidgetsDevicesDao
    abstract fun locationDao(): LocationDao
    abstract fun roomDao(): RoomDao
    abstract fun deviceDao(): DeviceDao
    abstract fun irBlasterProfileDao(): IrBlasterProfileDao
    abstract fun commandDao(): CommandDao
    abstract fun commandParameterDao(): CommandParameterDao
    abstract fun notificationDao(): NotificationDao
    abstract fun ruleTemplateDao(): RuleTemplateDao
    abstract fun ruleTemplateVariableDao(): RuleTemplateVariableDao
    abstract fun commandTemplateDao(): CommandTemplateDao
    abstract fun commandTemplateVariableDao(): CommandTemplateVariableDao
    abstract fun commandTemplateVariableValueDao(): CommandTemplateVariableValueDao
    abstract fun historyEntryDao(): HistoryEntryDao
    abstract fun chartHistoryEntryDao(): ChartHistoryEntryDao
    abstract fun widgetDao(): WidgetDao
    abstract fun ruleDao(): RuleDao
    abstract fun scheduleConfigDao(): ScheduleConfigDao
    abstract fun powerScheduleIntervalDao(): PowerScheduleIntervalDao
    abstract fun supportedKeyDao(): SupportedKeyDao
    abstract fun parameterValueDao(): ParameterValueDao
    abstract fun notificationReadDao(): NotificationReadDao
    abstract fun acSpecificationDao(): ACSpecificationDao
    abstract fun acSpecificationTempsDao(): ACSpecificationTempsDao
    abstract fun sceneDao(): SceneDao
    abstract fun sceneRuleDao(): SceneRuleDao
    abstract fun thermostatScheduleDao(): ThermostatScheduleDao
    abstract fun thermostatScheduleIntervalDao(): ThermostatScheduleIntervalDao
    abstract fun notificationDeviceParamDao(): NotificationDeviceParamDao
    abstract fun deviceHistoryLastSyncUpTimeDao(): DeviceHistoryLastSyncUpTimeDao
    abstract fun scheduleSmartDayDao(): ScheduleSmartDayDao

    companion object {
        /**
         * The builder adds no Migration objects and calls fallbackToDestructiveMigration. Raising
         * this number therefore makes Room drop and recreate every table empty when it opens an
         * older file, which discards that user's local data.
         */
        const val DATABASE_VERSION = 3

        const val CONNECTION_SOURCE_NOT_AVAILABLE_MSG = "Connection source is not available"
        /**
         * This suffix follows the user id, so user id 42 gets the file "42.user.database" and each
         * account keeps its data in a separate file.
         */
        private const val DB_NAME_POSTFIX =
            "user.database"

        /**
         * Holds the current user's database, or null before first use and after onLogout. It is
         * read and written only inside synchronized(this), which also makes each write visible to
         * other threads.
         */
        private var instance: UserDatabase? = null

        /**
         * Opens the database lazily while holding the companion lock, so concurrent first callers
         * share one instance. If createDatabaseInstance throws UnauthorizedException, instance
         * stays null and the next call tries again.
         */
        fun getInstance(): UserDatabase {
            synchronized(this) {
                if (instance == null) {
                    instance = createDatabaseInstance()
                }
                // Not null here, because it was either already set or assigned just above under
                // the same lock.
                return instance!!
            }
        }

        /**
         * Closes the current user's database and forgets it. A later getInstance opens the next
         * user's file, or throws if nobody is authorized. The close waits for running
         * transactions, so it runs outside the lock that their getInstance calls take.
         */
        fun onLogout() {
            // Reading and clearing happen in one locked step. Once this block ends, no getInstance
            // call can hand out the instance that is about to be closed; such a call builds a new
            // one instead.
            val closing = synchronized(this) {
                instance.also { instance = null }
            }
            // Null when nothing was opened since the last logout, and then nothing happens.
            closing?.close()
        }

        /**
         * Runs only from getInstance, with the companion lock held.
         */
        private fun createDatabaseInstance(): UserDatabase {
            // Checked before the file name is built, so no database file is opened while logged
            // out. The exception propagates out of getInstance.
            if (!SharedPreferencesWrapper.isAuthorized()) {
                throw UnauthorizedException()
            }
            val dbName = "${SharedPreferencesWrapper.getUserId()}.$DB_NAME_POSTFIX"
            val app = App.getAppContext()
            // build() does not open the file. Room opens it on the first query or transaction, and
            // the version check and any destructive reset happen then.
            return Room.databaseBuilder(app, UserDatabase::class.java, dbName)
                .fallbackToDestructiveMigration()
                .build()
        }
    }
}
