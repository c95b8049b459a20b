/*
 * Provides the concrete UserDatabase: a SQLite schema of 32 tables, plus 32 DAOs that are each
 * created on first request. createOpenHelper wraps a RoomOpenHelper delegate at schema version 3.
 * The framework calls that delegate to build a new file (createAllTables), to drop everything on a
 * destructive migration (dropAllTables), to compare each table with the shape the entities expect
 * (onValidateSchema), and on every open (onOpen), where foreign-key enforcement is turned on and
 * the invalidation tracker is started. createInvalidationTracker lists the same 32 tables so
 * observers hear about writes to them. clearAllTables empties them in one transaction. The DAO
 * accessors share the instance lock and cache their results in volatile fields.
 */
package com.garleno.cloud.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.garleno.cloud.db.dao.ACSpecificationDao;
import com.garleno.cloud.db.dao.ACSpecificationDao_Impl;
import com.garleno.cloud.db.dao.ACSpecificationTempsDao;
import com.garleno.cloud.db.dao.ACSpecificationTempsDao_Impl;
import com.garleno.cloud.db.dao.ChartHistoryEntryDao;
import com.garleno.cloud.db.dao.ChartHistoryEntryDao_Impl;
import com.garleno.cloud.db.dao.CommandDao;
import com.garleno.cloud.db.dao.CommandDao_Impl;
import com.garleno.cloud.db.dao.CommandParameterDao;
import com.garleno.cloud.db.dao.CommandParameterDao_Impl;
import com.garleno.cloud.db.dao.CommandTemplateDao;
import com.garleno.cloud.db.dao.CommandTemplateDao_Impl;
import com.garleno.cloud.db.dao.CommandTemplateVariableDao;
import com.garleno.cloud.db.dao.CommandTemplateVariableDao_Impl;
import com.garleno.cloud.db.dao.CommandTemplateVariableValueDao;
import com.garleno.cloud.db.dao.CommandTemplateVariableValueDao_Impl;
import com.garleno.cloud.db.dao.DeviceDao;
import com.garleno.cloud.db.dao.DeviceDao_Impl;
import com.garleno.cloud.db.dao.DeviceHistoryLastSyncUpTimeDao;
import com.garleno.cloud.db.dao.DeviceHistoryLastSyncUpTimeDao_Impl;
import com.garleno.cloud.db.dao.HistoryEntryDao;
import com.garleno.cloud.db.dao.HistoryEntryDao_Impl;
import com.garleno.cloud.db.dao.IrBlasterProfileDao;
import com.garleno.cloud.db.dao.IrBlasterProfileDao_Impl;
import com.garleno.cloud.db.dao.LocationDao;
import com.garleno.cloud.db.dao.LocationDao_Impl;
import com.garleno.cloud.db.dao.NotificationDao;
import com.garleno.cloud.db.dao.NotificationDao_Impl;
import com.garleno.cloud.db.dao.NotificationDeviceParamDao;
import com.garleno.cloud.db.dao.NotificationDeviceParamDao_Impl;
import com.garleno.cloud.db.dao.NotificationReadDao;
import com.garleno.cloud.db.dao.NotificationReadDao_Impl;
import com.garleno.cloud.db.dao.ParameterValueDao;
import com.garleno.cloud.db.dao.ParameterValueDao_Impl;
import com.garleno.cloud.db.dao.PowerScheduleIntervalDao;
import com.garleno.cloud.db.dao.PowerScheduleIntervalDao_Impl;
import com.garleno.cloud.db.dao.RoomDao;
import com.garleno.cloud.db.dao.RoomDao_Impl;
import com.garleno.cloud.db.dao.RuleDao;
import com.garleno.cloud.db.dao.RuleDao_Impl;
import com.garleno.cloud.db.dao.RuleTemplateDao;
import com.garleno.cloud.db.dao.RuleTemplateDao_Impl;
import com.garleno.cloud.db.dao.RuleTemplateVariableDao;
import com.garleno.cloud.db.dao.RuleTemplateVariableDao_Impl;
import com.garleno.cloud.db.dao.SceneDao;
import com.garleno.cloud.db.dao.SceneDao_Impl;
import com.garleno.cloud.db.dao.SceneRuleDao;
import com.garleno.cloud.db.dao.SceneRuleDao_Impl;
import com.garleno.cloud.db.dao.ScheduleConfigDao;
import com.garleno.cloud.db.dao.ScheduleConfigDao_Impl;
import com.garleno.cloud.db.dao.ScheduleSmartDayDao;
import com.garleno.cloud.db.dao.ScheduleSmartDayDao_Impl;
import com.garleno.cloud.db.dao.SupportedKeyDao;
import com.garleno.cloud.db.dao.SupportedKeyDao_Impl;
import com.garleno.cloud.db.dao.ThermostatScheduleDao;
import com.garleno.cloud.db.dao.ThermostatScheduleDao_Impl;
import com.garleno.cloud.db.dao.ThermostatScheduleIntervalDao;
import com.garleno.cloud.db.dao.ThermostatScheduleIntervalDao_Impl;
import com.garleno.cloud.db.dao.WidgetDao;
import com.garleno.cloud.db.dao.WidgetDao_Impl;
import com.garleno.cloud.db.dao.helpers.WidgetsDevicesDao;
import com.garleno.cloud.db.dao.helpers.WidgetsDevicesDao_Impl;
import com.garleno.cloud.db.dao.helpers.WidgetsRoomsDao;
import com.garleno.cloud.db.dao.helpers.WidgetsRoomsDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This final subclass implements the abstract DAO accessors and setup hooks of UserDatabase. The
 * annotation silences unchecked and deprecation warnings for the whole class, so any new warning
 * of those kinds added here will also stay hidden.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDatabase_Impl extends UserDatabase {
  // Every DAO cache below is volatile. A reference written inside an accessor's synchronized block
  // is then fully visible to threads that read it in the unlocked first check. Without volatile, a
  // thread could see a non-null reference to an object that is not fully built. Each field starts
  // null, and no code in this class ever sets it back to null.
  private volatile WidgetDao _widgetDao;

  private volatile CommandDao _commandDao;

  private volatile CommandParameterDao _commandParameterDao;

  private volatile RuleDao _ruleDao;

  private volatile RuleTemplateDao _ruleTemplateDao;

  private volatile RuleTemplateVariableDao _ruleTemplateVariableDao;

  private volatile LocationDao _locationDao;

  private volatile DeviceDao _deviceDao;

  private volatile ParameterValueDao _parameterValueDao;

  private volatile ThermostatScheduleDao _thermostatScheduleDao;

  private volatile ThermostatScheduleIntervalDao _thermostatScheduleIntervalDao;

  // Filled by widgetsRoomsDao(). Its implementation class comes from the dao.helpers package, as
  // does WidgetsDevicesDao_Impl below; the other DAOs here come from dao directly.
  private volatile WidgetsRoomsDao _widgetsRoomsDao;

  private volatile WidgetsDevicesDao _widgetsDevicesDao;

  private volatile RoomDao _roomDao;

  private volatile NotificationDao _notificationDao;

  private volatile NotificationReadDao _notificationReadDao;

  private volatile NotificationDeviceParamDao _notificationDeviceParamDao;

  private volatile HistoryEntryDao _historyEntryDao;

  private volatile ChartHistoryEntryDao _chartHistoryEntryDao;

  private volatile DeviceHistoryLastSyncUpTimeDao _deviceHistoryLastSyncUpTimeDao;

  private volatile ScheduleConfigDao _scheduleConfigDao;

  private volatile ScheduleSmartDayDao _scheduleSmartDayDao;

  private volatile SceneDao _sceneDao;

  private volatile SceneRuleDao _sceneRuleDao;

  private volatile CommandTemplateDao _commandTemplateDao;

  private volatile CommandTemplateVariableDao _commandTemplateVariableDao;

  private volatile CommandTemplateVariableValueDao _commandTemplateVariableValueDao;

  private volatile PowerScheduleIntervalDao _powerScheduleIntervalDao;

  // The field name starts with a lower-case a followed by an upper-case C, while its accessor is
  // acSpecificationDao(). Search for both spellings when tracing uses of this cache.
  private volatile ACSpecificationDao _aCSpecificationDao;

  private volatile ACSpecificationTempsDao _aCSpecificationTempsDao;

  private volatile IrBlasterProfileDao _irBlasterProfileDao;

  private volatile SupportedKeyDao _supportedKeyDao;

  // Builds the SQLite open helper that every connection of this database goes through. The
  // returned helper is what getOpenHelper() hands out later, so the callbacks defined here run
  // when a connection is first opened, not when this method runs.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 3 passed to the Delegate is the schema version stored in the file. When an older file is
    // opened, RoomOpenHelper looks for Migration objects in the configuration and, failing that,
    // may drop and recreate all tables if destructive migration was allowed. The two hash strings
    // passed after this delegate are checked against the row kept in room_master_table when the
    // file is opened. The first of them must equal the value inserted at the end of
    // createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Deleting a Scene or Rule keeps its Command rows but sets scene_id or rule_id to null,
        // because both foreign keys are ON DELETE SET NULL. target_ids is NOT NULL, so an insert
        // with a null target_ids fails. The integer id is assigned by AUTOINCREMENT when the
        // insert gives none.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Command` (`name` TEXT, `command_name` TEXT, `target` TEXT, `device_type_internal_id` INTEGER, `target_ids` TEXT NOT NULL, `scene_id` TEXT, `rule_id` TEXT, `switch_on_command` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`scene_id`) REFERENCES `Scene`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL , FOREIGN KEY(`rule_id`) REFERENCES `Rule`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL )");
        // Most foreign-key child columns in this schema get their own index. This lets a parent
        // delete find the matching children without scanning the child table.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Command_scene_id` ON `Command` (`scene_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Command_rule_id` ON `Command` (`rule_id`)");
        // CommandParameter rows belong to one Command. ON DELETE CASCADE removes them together
        // with their command. A row with a null command_id is not checked against Command at all,
        // because SQLite skips foreign-key checks when a child column is null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CommandParameter` (`name` TEXT, `value` TEXT, `command_id` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`command_id`) REFERENCES `Command`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_CommandParameter_command_id` ON `CommandParameter` (`command_id`)");
        // The column order is quoted with backticks because ORDER is an SQL keyword. Deleting a
        // Location deletes its widgets through the cascade. Both id and type are NOT NULL text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Widget` (`id` TEXT NOT NULL, `order` INTEGER, `icon_id` INTEGER, `last_value` TEXT, `parameter` TEXT, `ref` TEXT, `type` TEXT NOT NULL, `label` TEXT, `managed_by_server` INTEGER, `last_modified_date` TEXT, `location_id` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`location_id`) REFERENCES `Location`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Widget_location_id` ON `Widget` (`location_id`)");
        // Link table between Widget and Room. The two-column primary key rejects a second row for
        // the same widget and room pair. Both foreign keys cascade, so deleting either side
        // removes the link rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WidgetsRooms` (`widget_id` TEXT NOT NULL, `room_id` TEXT NOT NULL, PRIMARY KEY(`widget_id`, `room_id`), FOREIGN KEY(`widget_id`) REFERENCES `Widget`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`room_id`) REFERENCES `Room`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_WidgetsRooms_widget_id` ON `WidgetsRooms` (`widget_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_WidgetsRooms_room_id` ON `WidgetsRooms` (`room_id`)");
        // The same link pattern as WidgetsRooms, but between Widget and Device. A device deleted
        // through a Location cascade or a gateway cascade also drops its rows here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WidgetsDevices` (`widget_id` TEXT NOT NULL, `device_id` TEXT NOT NULL, PRIMARY KEY(`widget_id`, `device_id`), FOREIGN KEY(`widget_id`) REFERENCES `Widget`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`device_id`) REFERENCES `Device`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_WidgetsDevices_widget_id` ON `WidgetsDevices` (`widget_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_WidgetsDevices_device_id` ON `WidgetsDevices` (`device_id`)");
        // Location references no other table, so it is the top of most delete chains. Deleting one
        // location cascades to Widget, Room, Device, Rule, Notification and Scene rows that carry
        // its id, and from those onward to their own children.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Location` (`id` TEXT NOT NULL, `icon_id` INTEGER, `number_of_occupants` INTEGER, `name` TEXT, `state` TEXT, `timezone` TEXT, `address` TEXT, `city` TEXT, `country` TEXT, `zip` TEXT, `last_modified_date` TEXT, `role` TEXT, `owner_username` TEXT, PRIMARY KEY(`id`))");
        // Rooms cascade away with their Location. Device.room_id points here with SET NULL, so
        // deleting a room leaves its devices in place with no room.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Room` (`id` TEXT NOT NULL, `name` TEXT, `description_string` TEXT, `location_id` TEXT, `last_modified_date` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`location_id`) REFERENCES `Location`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Room_location_id` ON `Room` (`location_id`)");
        // Device carries three foreign keys. location_id cascades. room_id sets null. gateway_id
        // points back at Device and cascades, so deleting a device also deletes every device whose
        // gateway_id holds its id. device_type_internal_id and services are NOT NULL; every other
        // column may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Device` (`id` TEXT NOT NULL, `name` TEXT, `device_type_internal_id` INTEGER NOT NULL, `device_type_id` TEXT, `description` TEXT, `device_status` INTEGER, `serial_number` TEXT, `device_type_name` TEXT, `gateway_id` TEXT, `gateway_serial_number` TEXT, `is_new_device` INTEGER, `is_pending_for_deletion` INTEGER, `is_slave_device` INTEGER, `last_time_parameters_updated` TEXT, `camera_manufacturer` TEXT, `camera_model` TEXT, `camera_login` TEXT, `camera_password` TEXT, `last_modified_date` TEXT, `location_id` TEXT, `room_id` TEXT, `services` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`location_id`) REFERENCES `Location`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`room_id`) REFERENCES `Room`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL , FOREIGN KEY(`gateway_id`) REFERENCES `Device`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Device is the only table here with an index on a plain text column (name); the other
        // indexes are on key or date columns. Only the indexes created in this method are expected
        // by onValidateSchema, so adding one here means adding it there too.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Device_name` ON `Device` (`name`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Device_gateway_id` ON `Device` (`gateway_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Device_location_id` ON `Device` (`location_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Device_room_id` ON `Device` (`room_id`)");
        // The primary key is the pair (device_id, parameter_id), with device_id first. The same
        // parameter_id can therefore appear once per device. HistoryEntry and ChartHistoryEntry
        // use this pair as the target of their composite foreign keys, and deleting the device
        // cascades to its parameter rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ParameterValue` (`parameter_id` TEXT NOT NULL, `multiplier_value` REAL, `data_type` TEXT, `human_readable_name` TEXT, `last_value` TEXT, `multiplier_symbol` TEXT, `name` TEXT, `unit_symbol` TEXT, `last_time_parameters_updated` TEXT, `sync_date_time` TEXT, `device_id` TEXT NOT NULL, `type` TEXT, `description_string` TEXT, `owner_id` TEXT, PRIMARY KEY(`device_id`, `parameter_id`), FOREIGN KEY(`device_id`) REFERENCES `Device`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ParameterValue_device_id` ON `ParameterValue` (`device_id`)");
        // template_id is ON UPDATE SET NULL and ON DELETE NO ACTION. Changing a RuleTemplate id
        // clears template_id in the rules that point to it. Deleting a template that rules still
        // reference fails the statement instead. location_id cascades. switch_scene_id is set to
        // null when its Scene is deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Rule` (`id` TEXT NOT NULL, `name` TEXT, `last_modified_date` TEXT, `managed_by_server` INTEGER, `target` TEXT, `target_ids` TEXT NOT NULL, `template_id` TEXT, `schedule_days` TEXT NOT NULL, `schedule_type` TEXT, `schedule_at_hh` INTEGER, `schedule_at_mi` INTEGER, `schedule_between_start_hh` INTEGER, `schedule_between_start_mi` INTEGER, `schedule_between_end_hh` INTEGER, `schedule_between_end_mi` INTEGER, `notify_message` TEXT, `notify_frequency_in_sec` INTEGER, `notify_types` TEXT NOT NULL, `notify_icon_id` INTEGER, `switch_scene_id` TEXT, `location_id` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`template_id`) REFERENCES `RuleTemplate`(`id`) ON UPDATE SET NULL ON DELETE NO ACTION , FOREIGN KEY(`location_id`) REFERENCES `Location`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`switch_scene_id`) REFERENCES `Scene`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Rule_template_id` ON `Rule` (`template_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Rule_location_id` ON `Rule` (`location_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Rule_switch_scene_id` ON `Rule` (`switch_scene_id`)");
        // RuleTemplate has no foreign keys of its own. targets is NOT NULL. It is indexed by
        // parameter_type, the only non-key index among the template tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RuleTemplate` (`id` TEXT NOT NULL, `human_readable_name` TEXT, `internal_name` TEXT, `parameter_type` TEXT, `label` TEXT, `last_modified_date` TEXT, `targets` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_RuleTemplate_parameter_type` ON `RuleTemplate` (`parameter_type`)");
        // A variable row may hang off a Rule, a RuleTemplate, or both, and deleting either parent
        // cascades to it. When both parent columns are null, the row belongs to nothing and no
        // foreign key applies.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RuleTemplateVariable` (`name` TEXT, `type` TEXT, `human_readable_name` TEXT, `value` TEXT, `default_value` TEXT, `rule_template_id` TEXT, `rule_id` TEXT, `min_value` INTEGER, `max_value` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`rule_id`) REFERENCES `Rule`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`rule_template_id`) REFERENCES `RuleTemplate`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_RuleTemplateVariable_rule_id` ON `RuleTemplateVariable` (`rule_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_RuleTemplateVariable_rule_template_id` ON `RuleTemplateVariable` (`rule_template_id`)");
        // device_id is the whole primary key, so each device has at most one ThermostatSchedule
        // row, and deleting the device cascades to it. The separate index on the same column is
        // also listed in onValidateSchema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ThermostatSchedule` (`device_id` TEXT NOT NULL, `comfort_heat` REAL, `comfort_cool` REAL, `saving_heat` REAL, `saving_cool` REAL, PRIMARY KEY(`device_id`), FOREIGN KEY(`device_id`) REFERENCES `Device`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ThermostatSchedule_device_id` ON `ThermostatSchedule` (`device_id`)");
        // Interval rows carry their own AUTOINCREMENT id, so a device can have many.
        // start_time_in_minutes and end_time_in_minutes are plain integers with no range check in
        // the schema. A row with a null device_id passes the foreign-key check.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ThermostatScheduleInterval` (`device_id` TEXT, `day_of_week` TEXT, `start_time_in_minutes` INTEGER, `end_time_in_minutes` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`device_id`) REFERENCES `Device`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ThermostatScheduleInterval_device_id` ON `ThermostatScheduleInterval` (`device_id`)");
        // The key column is named _id, not id. NotificationRead and NotificationDeviceParam
        // reference _id for that reason. created_at is kept as text, and created_at_parsed_date is
        // a separate integer column, which is the indexed one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Notification` (`_id` TEXT NOT NULL, `location_id` TEXT, `parameter_type` TEXT, `rule_template_name` TEXT, `rule_template_internal_name` TEXT, `target` TEXT, `target_ids` TEXT NOT NULL, `created_at` TEXT, `created_at_parsed_date` INTEGER, `message` TEXT, `detailed_message` TEXT, PRIMARY KEY(`_id`), FOREIGN KEY(`location_id`) REFERENCES `Location`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Notification_location_id` ON `Notification` (`location_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Notification_created_at_parsed_date` ON `Notification` (`created_at_parsed_date`)");
        // NotificationRead rows cascade away with their Notification.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NotificationRead` (`notification_id` TEXT, `notification_created_at` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`notification_id`) REFERENCES `Notification`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The unique index allows at most one read row per notification_id. A second insert for
        // the same id violates the constraint unless the inserting DAO chooses a conflict
        // strategy. Null notification_id values do not collide, because SQLite treats nulls as
        // distinct in unique indexes.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_NotificationRead_notification_id` ON `NotificationRead` (`notification_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_NotificationRead_notification_created_at` ON `NotificationRead` (`notification_created_at`)");
        // Deleting a Notification cascades to these rows, while deleting a Device only sets
        // device_id to null. Here parameter_id is INTEGER with no foreign key, so it is not linked
        // to the text parameter_id of ParameterValue.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NotificationDeviceParam` (`notification_id` TEXT, `device_id` TEXT, `parameter_id` INTEGER, `parameter_type` TEXT, `last_checked_value` TEXT, `previous_checked_value` TEXT, `last_min_value` TEXT, `last_max_value` TEXT, `suits_condition` INTEGER, `notification_created_at` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`notification_id`) REFERENCES `Notification`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`device_id`) REFERENCES `Device`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_NotificationDeviceParam_notification_id` ON `NotificationDeviceParam` (`notification_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_NotificationDeviceParam_notification_created_at` ON `NotificationDeviceParam` (`notification_created_at`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_NotificationDeviceParam_device_id` ON `NotificationDeviceParam` (`device_id`)");
        // HistoryEntry has two foreign keys that can delete a row. One is device_id to Device. The
        // other is the pair (device_id, parameter_id) to ParameterValue's primary key. Deleting a
        // device therefore removes its history directly and also through its ParameterValue rows.
        // If either column of the pair is null, the composite key is not checked.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HistoryEntry` (`id` TEXT NOT NULL, `type` TEXT, `value` TEXT, `date` TEXT, `parsed_date` INTEGER, `parameter_id` TEXT, `device_id` TEXT, `uploaded_image` TEXT, `uploaded_video` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`device_id`) REFERENCES `Device`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`device_id`, `parameter_id`) REFERENCES `ParameterValue`(`device_id`, `parameter_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Indexes on parsed_date and uploaded_video are not foreign-key indexes. onValidateSchema
        // still expects them, so they cannot be dropped here alone.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_HistoryEntry_parsed_date` ON `HistoryEntry` (`parsed_date`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_HistoryEntry_parameter_id` ON `HistoryEntry` (`parameter_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_HistoryEntry_device_id` ON `HistoryEntry` (`device_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_HistoryEntry_uploaded_video` ON `HistoryEntry` (`uploaded_video`)");
        // Same columns as HistoryEntry. The composite foreign key lists (parameter_id, device_id)
        // in the reverse order, but SQLite pairs columns by position, so it still maps
        // parameter_id to parameter_id and device_id to device_id. The TableInfo built in
        // onValidateSchema repeats this reversed order.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ChartHistoryEntry` (`id` TEXT NOT NULL, `type` TEXT, `value` TEXT, `date` TEXT, `parsed_date` INTEGER, `parameter_id` TEXT, `device_id` TEXT, `uploaded_image` TEXT, `uploaded_video` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`device_id`) REFERENCES `Device`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`parameter_id`, `device_id`) REFERENCES `ParameterValue`(`parameter_id`, `device_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ChartHistoryEntry_parsed_date` ON `ChartHistoryEntry` (`parsed_date`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ChartHistoryEntry_parameter_id` ON `ChartHistoryEntry` (`parameter_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ChartHistoryEntry_device_id` ON `ChartHistoryEntry` (`device_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ChartHistoryEntry_uploaded_video` ON `ChartHistoryEntry` (`uploaded_video`)");
        // enabled_days is NOT NULL. Every other column except id may be null. The rows cascade
        // away with their device.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ScheduleConfig` (`device_id` TEXT, `template_internal_name` TEXT, `enabled` INTEGER, `enabled_days` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`device_id`) REFERENCES `Device`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ScheduleConfig_device_id` ON `ScheduleConfig` (`device_id`)");
        // One row per device, template and day is not enforced. The schema only has the
        // AUTOINCREMENT id as a key, so duplicate combinations are accepted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ScheduleSmartDay` (`device_id` TEXT, `template_internal_name` TEXT, `day_of_week` TEXT, `on_hours` INTEGER, `off_hours` INTEGER, `on_enabled` INTEGER, `off_enabled` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`device_id`) REFERENCES `Device`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ScheduleSmartDay_device_id` ON `ScheduleSmartDay` (`device_id`)");
        // order is quoted as a keyword, as in Widget. Scene rows cascade from Location. Command,
        // Rule and SceneRule all point at Scene, and their delete actions differ: Command and Rule
        // set null, SceneRule cascades.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Scene` (`id` TEXT NOT NULL, `name` TEXT, `icon_id` INTEGER, `global` INTEGER, `enabled` INTEGER, `managed_by_server` INTEGER, `last_modified_date` TEXT, `order` INTEGER, `location_id` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`location_id`) REFERENCES `Location`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Scene_location_id` ON `Scene` (`location_id`)");
        // This is the only foreign key here declared DEFERRABLE INITIALLY DEFERRED. Inside a
        // transaction, a row may reference a device that does not exist yet, and the check waits
        // until commit. The ON DELETE CASCADE still fires as soon as the device is deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DeviceHistoryLastSyncUpTime` (`device_id` TEXT NOT NULL, `last_sync_up_time` TEXT, PRIMARY KEY(`device_id`), FOREIGN KEY(`device_id`) REFERENCES `Device`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_DeviceHistoryLastSyncUpTime_device_id` ON `DeviceHistoryLastSyncUpTime` (`device_id`)");
        // CommandTemplate has no foreign keys and no indexes. It heads its own chain: deleting a
        // template cascades to CommandTemplateVariable, which in turn cascades to
        // CommandTemplateVariableValue.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CommandTemplate` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `human_readable_name` TEXT, `device_type_internal_id` INTEGER)");
        // The foreign-key column is named command_template, without the _id suffix used elsewhere.
        // onValidateSchema expects that exact name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CommandTemplateVariable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `data_type` TEXT, `visible_type` TEXT, `max_value` INTEGER, `min_value` INTEGER, `human_readable_name` TEXT, `command_template` INTEGER, `value` TEXT, `parameter_description` TEXT, `unit_symbol` TEXT, FOREIGN KEY(`command_template`) REFERENCES `CommandTemplate`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_CommandTemplateVariable_command_template` ON `CommandTemplateVariable` (`command_template`)");
        // The last link of the CommandTemplate chain. Values are removed when their variable is
        // removed, whether the variable is deleted directly or through its template.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CommandTemplateVariableValue` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `description` TEXT, `value` TEXT, `command_template_variable` INTEGER, FOREIGN KEY(`command_template_variable`) REFERENCES `CommandTemplateVariable`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_CommandTemplateVariableValue_command_template_variable` ON `CommandTemplateVariableValue` (`command_template_variable`)");
        // Link table between Rule and Scene, keyed by (rule_id, scene_id). No extra index is
        // created. rule_id is covered by being the first primary-key column, while lookups by
        // scene_id alone have no index. onValidateSchema expects an empty index set for this
        // table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SceneRule` (`rule_id` TEXT NOT NULL, `scene_id` TEXT NOT NULL, PRIMARY KEY(`rule_id`, `scene_id`), FOREIGN KEY(`scene_id`) REFERENCES `Scene`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`rule_id`) REFERENCES `Rule`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Unlike the thermostat intervals, this table's key is a text id supplied by the caller,
        // with no AUTOINCREMENT. An insert with an id that already exists hits the primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PowerScheduleInterval` (`id` TEXT NOT NULL, `device_id` TEXT, `template_internal_name` TEXT, `type` TEXT, `day_of_week` TEXT, `start_time_in_minutes` INTEGER, `end_time_in_minutes` INTEGER, `last_modified_date` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`device_id`) REFERENCES `Device`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_PowerScheduleInterval_device_id` ON `PowerScheduleInterval` (`device_id`)");
        // In this table device_type_id is INTEGER, while Device.device_type_id is TEXT; the two
        // columns are separate and not linked by any key. Profiles cascade away with their device.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `IrBlasterProfile` (`id` TEXT NOT NULL, `name` TEXT, `region` TEXT, `device_id` TEXT, `code_num` INTEGER, `device_type_id` INTEGER, `type` TEXT, `ac_fan` TEXT, `ac_mode` TEXT, `ac_power` TEXT, `ac_swing` TEXT, `ac_temp` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`device_id`) REFERENCES `Device`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_IrBlasterProfile_device_id` ON `IrBlasterProfile` (`device_id`)");
        // The two bitmask columns are stored as plain integers, with nothing in the schema
        // limiting them. Specifications cascade away with their IrBlasterProfile.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ACSpecification` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fans_bitmask` INTEGER, `modes_bitmask` INTEGER, `irb_profile_id` TEXT, FOREIGN KEY(`irb_profile_id`) REFERENCES `IrBlasterProfile`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ACSpecification_irb_profile_id` ON `ACSpecification` (`irb_profile_id`)");
        // mode is NOT NULL. Rows cascade from ACSpecification, so deleting a profile removes its
        // specifications and then their temperature rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ACSpecificationTemps` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mode` TEXT NOT NULL, `max_temp` INTEGER, `min_temp` INTEGER, `ac_specification_id` INTEGER, FOREIGN KEY(`ac_specification_id`) REFERENCES `ACSpecification`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ACSpecificationTemps_ac_specification_id` ON `ACSpecificationTemps` (`ac_specification_id`)");
        // Keys hang off IrBlasterProfile through ir_blaster_profile_id and cascade with it, in
        // parallel to ACSpecification.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SupportedKey` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `key_id` INTEGER, `label` TEXT, `comment` TEXT, `ir_blaster_profile_id` TEXT, FOREIGN KEY(`ir_blaster_profile_id`) REFERENCES `IrBlasterProfile`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_SupportedKey_ir_blaster_profile_id` ON `SupportedKey` (`ir_blaster_profile_id`)");
        // room_master_table holds the identity hash for the schema. RoomOpenHelper reads it on
        // each open and compares it with the hash passed at construction. A mismatch stops the
        // open, unless the legacy hash matches.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed row id 42 keeps exactly one row there, so a repeated run
        // overwrites the hash instead of failing on the primary key. The hash literal must stay
        // identical to the first string passed to RoomOpenHelper.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '22693dea1b175cf0145b246eee168b7c')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Command`");
        _db.execSQL("DROP TABLE IF EXISTS `CommandParameter`");
        _db.execSQL("DROP TABLE IF EXISTS `Widget`");
        _db.execSQL("DROP TABLE IF EXISTS `WidgetsRooms`");
        _db.execSQL("DROP TABLE IF EXISTS `WidgetsDevices`");
        _db.execSQL("DROP TABLE IF EXISTS `Location`");
        _db.execSQL("DROP TABLE IF EXISTS `Room`");
        _db.execSQL("DROP TABLE IF EXISTS `Device`");
        _db.execSQL("DROP TABLE IF EXISTS `ParameterValue`");
        _db.execSQL("DROP TABLE IF EXISTS `Rule`");
        _db.execSQL("DROP TABLE IF EXISTS `RuleTemplate`");
        _db.execSQL("DROP TABLE IF EXISTS `RuleTemplateVariable`");
        _db.execSQL("DROP TABLE IF EXISTS `ThermostatSchedule`");
        _db.execSQL("DROP TABLE IF EXISTS `ThermostatScheduleInterval`");
        _db.execSQL("DROP TABLE IF EXISTS `Notification`");
        _db.execSQL("DROP TABLE IF EXISTS `NotificationRead`");
        _db.execSQL("DROP TABLE IF EXISTS `NotificationDeviceParam`");
        _db.execSQL("DROP TABLE IF EXISTS `HistoryEntry`");
        _db.execSQL("DROP TABLE IF EXISTS `ChartHistoryEntry`");
        _db.execSQL("DROP TABLE IF EXISTS `ScheduleConfig`");
        _db.execSQL("DROP TABLE IF EXISTS `ScheduleSmartDay`");
        _db.execSQL("DROP TABLE IF EXISTS `Scene`");
        _db.execSQL("DROP TABLE IF EXISTS `DeviceHistoryLastSyncUpTime`");
        _db.execSQL("DROP TABLE IF EXISTS `CommandTemplate`");
        _db.execSQL("DROP TABLE IF EXISTS `CommandTemplateVariable`");
        _db.execSQL("DROP TABLE IF EXISTS `CommandTemplateVariableValue`");
        _db.execSQL("DROP TABLE IF EXISTS `SceneRule`");
        _db.execSQL("DROP TABLE IF EXISTS `PowerScheduleInterval`");
        _db.execSQL("DROP TABLE IF EXISTS `IrBlasterProfile`");
        _db.execSQL("DROP TABLE IF EXISTS `ACSpecification`");
        _db.execSQL("DROP TABLE IF EXISTS `ACSpecificationTemps`");
        _db.execSQL("DROP TABLE IF EXISTS `SupportedKey`");
        // mCallbacks is inherited from the base class and may be null. The callbacks are told
        // about the destructive migration only after every table has been dropped. They are called
        // in list order with the same database handle.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // internalInitInvalidationTracker prepares the tracker on this connection. Later writes to
        // the 32 tables listed in createInvalidationTracker are then recorded for observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The map's initial capacity equals the column count. It only sizes the map; the
        // comparison depends on the entries. Each Column takes name, declared type, NOT NULL flag,
        // position in the primary key (0 means not in the key) and default value. Here none has a
        // default.
        final HashMap<String, TableInfo.Column> _columnsCommand = new HashMap<String, TableInfo.Column>(9);
        _columnsCommand.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommand.put("command_name", new TableInfo.Column("command_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommand.put("target", new TableInfo.Column("target", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommand.put("device_type_internal_id", new TableInfo.Column("device_type_internal_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommand.put("target_ids", new TableInfo.Column("target_ids", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommand.put("scene_id", new TableInfo.Column("scene_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommand.put("rule_id", new TableInfo.Column("rule_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommand.put("switch_on_command", new TableInfo.Column("switch_on_command", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // A primary-key position of 1 marks id as the only key column. For a two-column key, as in
        // WidgetsRooms below, positions 1 and 2 follow the order written in the PRIMARY KEY
        // clause.
        _columnsCommand.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCommand = new HashSet<TableInfo.ForeignKey>(2);
        // ForeignKey arguments are the parent table, the ON DELETE action, the ON UPDATE action,
        // the child columns and the parent columns. Here SET NULL is the delete action and NO
        // ACTION the update action, matching the CREATE statement.
        _foreignKeysCommand.add(new TableInfo.ForeignKey("Scene", "SET NULL", "NO ACTION", Arrays.asList("scene_id"), Arrays.asList("id")));
        _foreignKeysCommand.add(new TableInfo.ForeignKey("Rule", "SET NULL", "NO ACTION", Arrays.asList("rule_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesCommand = new HashSet<TableInfo.Index>(2);
        // The Index arguments are the name, the uniqueness flag, the columns and their sort
        // orders. The name has to match the CREATE INDEX name exactly, because the read-back
        // indexes are matched by name as well.
        _indicesCommand.add(new TableInfo.Index("index_Command_scene_id", false, Arrays.asList("scene_id"), Arrays.asList("ASC")));
        _indicesCommand.add(new TableInfo.Index("index_Command_rule_id", false, Arrays.asList("rule_id"), Arrays.asList("ASC")));
        final TableInfo _infoCommand = new TableInfo("Command", _columnsCommand, _foreignKeysCommand, _indicesCommand);
        // TableInfo.read asks SQLite for the current columns, foreign keys and indexes of Command.
        // For a missing table it returns an empty description, which then differs from the
        // expected one.
        final TableInfo _existingCommand = TableInfo.read(_db, "Command");
        if (! _infoCommand.equals(_existingCommand)) {
          // The message names the table and the entity class it maps to, followed by both
          // descriptions. The difference between them can be read from the exception text alone.
          return new RoomOpenHelper.ValidationResult(false, "Command(com.garleno.cloud.db.entity.Command).\n"
                  + " Expected:\n" + _infoCommand + "\n"
                  + " Found:\n" + _existingCommand);
        }
        // CommandParameter expects four columns, one cascading key to Command and its command_id
        // index. Dropping the index from createAllTables without dropping it here would fail
        // validation on the next migrated open.
        final HashMap<String, TableInfo.Column> _columnsCommandParameter = new HashMap<String, TableInfo.Column>(4);
        _columnsCommandParameter.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommandParameter.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommandParameter.put("command_id", new TableInfo.Column("command_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommandParameter.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCommandParameter = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysCommandParameter.add(new TableInfo.ForeignKey("Command", "CASCADE", "NO ACTION", Arrays.asList("command_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesCommandParameter = new HashSet<TableInfo.Index>(1);
        _indicesCommandParameter.add(new TableInfo.Index("index_CommandParameter_command_id", false, Arrays.asList("command_id"), Arrays.asList("ASC")));
        final TableInfo _infoCommandParameter = new TableInfo("CommandParameter", _columnsCommandParameter, _foreignKeysCommandParameter, _indicesCommandParameter);
        final TableInfo _existingCommandParameter = TableInfo.read(_db, "CommandParameter");
        if (! _infoCommandParameter.equals(_existingCommandParameter)) {
          return new RoomOpenHelper.ValidationResult(false, "CommandParameter(com.garleno.cloud.db.entity.CommandParameter).\n"
                  + " Expected:\n" + _infoCommandParameter + "\n"
                  + " Found:\n" + _existingCommandParameter);
        }
        // Widget expects eleven columns. id and type are the only NOT NULL columns. The key name
        // order is written without backticks here, because this is a map key, not SQL.
        final HashMap<String, TableInfo.Column> _columnsWidget = new HashMap<String, TableInfo.Column>(11);
        _columnsWidget.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidget.put("order", new TableInfo.Column("order", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidget.put("icon_id", new TableInfo.Column("icon_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidget.put("last_value", new TableInfo.Column("last_value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidget.put("parameter", new TableInfo.Column("parameter", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidget.put("ref", new TableInfo.Column("ref", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidget.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidget.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidget.put("managed_by_server", new TableInfo.Column("managed_by_server", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidget.put("last_modified_date", new TableInfo.Column("last_modified_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidget.put("location_id", new TableInfo.Column("location_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWidget = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysWidget.add(new TableInfo.ForeignKey("Location", "CASCADE", "NO ACTION", Arrays.asList("location_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesWidget = new HashSet<TableInfo.Index>(1);
        _indicesWidget.add(new TableInfo.Index("index_Widget_location_id", false, Arrays.asList("location_id"), Arrays.asList("ASC")));
        final TableInfo _infoWidget = new TableInfo("Widget", _columnsWidget, _foreignKeysWidget, _indicesWidget);
        final TableInfo _existingWidget = TableInfo.read(_db, "Widget");
        if (! _infoWidget.equals(_existingWidget)) {
          return new RoomOpenHelper.ValidationResult(false, "Widget(com.garleno.cloud.db.entity.Widget).\n"
                  + " Expected:\n" + _infoWidget + "\n"
                  + " Found:\n" + _existingWidget);
        }
        // The composite key is described by positions: widget_id 1 and room_id 2. If the CREATE
        // statement wrote PRIMARY KEY(room_id, widget_id), the positions would differ and
        // validation would fail.
        final HashMap<String, TableInfo.Column> _columnsWidgetsRooms = new HashMap<String, TableInfo.Column>(2);
        _columnsWidgetsRooms.put("widget_id", new TableInfo.Column("widget_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetsRooms.put("room_id", new TableInfo.Column("room_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWidgetsRooms = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysWidgetsRooms.add(new TableInfo.ForeignKey("Widget", "CASCADE", "NO ACTION", Arrays.asList("widget_id"), Arrays.asList("id")));
        _foreignKeysWidgetsRooms.add(new TableInfo.ForeignKey("Room", "CASCADE", "NO ACTION", Arrays.asList("room_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesWidgetsRooms = new HashSet<TableInfo.Index>(2);
        _indicesWidgetsRooms.add(new TableInfo.Index("index_WidgetsRooms_widget_id", false, Arrays.asList("widget_id"), Arrays.asList("ASC")));
        _indicesWidgetsRooms.add(new TableInfo.Index("index_WidgetsRooms_room_id", false, Arrays.asList("room_id"), Arrays.asList("ASC")));
        final TableInfo _infoWidgetsRooms = new TableInfo("WidgetsRooms", _columnsWidgetsRooms, _foreignKeysWidgetsRooms, _indicesWidgetsRooms);
        final TableInfo _existingWidgetsRooms = TableInfo.read(_db, "WidgetsRooms");
        if (! _infoWidgetsRooms.equals(_existingWidgetsRooms)) {
          return new RoomOpenHelper.ValidationResult(false, "WidgetsRooms(com.garleno.cloud.db.entity.helpers.WidgetsRooms).\n"
                  + " Expected:\n" + _infoWidgetsRooms + "\n"
                  + " Found:\n" + _existingWidgetsRooms);
        }
        // Same check as WidgetsRooms, with device_id in key position 2 and a cascading foreign key
        // to Device.
        final HashMap<String, TableInfo.Column> _columnsWidgetsDevices = new HashMap<String, TableInfo.Column>(2);
        _columnsWidgetsDevices.put("widget_id", new TableInfo.Column("widget_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetsDevices.put("device_id", new TableInfo.Column("device_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWidgetsDevices = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysWidgetsDevices.add(new TableInfo.ForeignKey("Widget", "CASCADE", "NO ACTION", Arrays.asList("widget_id"), Arrays.asList("id")));
        _foreignKeysWidgetsDevices.add(new TableInfo.ForeignKey("Device", "CASCADE", "NO ACTION", Arrays.asList("device_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesWidgetsDevices = new HashSet<TableInfo.Index>(2);
        _indicesWidgetsDevices.add(new TableInfo.Index("index_WidgetsDevices_widget_id", false, Arrays.asList("widget_id"), Arrays.asList("ASC")));
        _indicesWidgetsDevices.add(new TableInfo.Index("index_WidgetsDevices_device_id", false, Arrays.asList("device_id"), Arrays.asList("ASC")));
        final TableInfo _infoWidgetsDevices = new TableInfo("WidgetsDevices", _columnsWidgetsDevices, _foreignKeysWidgetsDevices, _indicesWidgetsDevices);
        final TableInfo _existingWidgetsDevices = TableInfo.read(_db, "WidgetsDevices");
        if (! _infoWidgetsDevices.equals(_existingWidgetsDevices)) {
          return new RoomOpenHelper.ValidationResult(false, "WidgetsDevices(com.garleno.cloud.db.entity.helpers.WidgetsDevices).\n"
                  + " Expected:\n" + _infoWidgetsDevices + "\n"
                  + " Found:\n" + _existingWidgetsDevices);
        }
        // Location expects no foreign keys and no indexes. Both sets are created with capacity 0,
        // and an extra index in the file would make the comparison fail.
        final HashMap<String, TableInfo.Column> _columnsLocation = new HashMap<String, TableInfo.Column>(13);
        _columnsLocation.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("icon_id", new TableInfo.Column("icon_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("number_of_occupants", new TableInfo.Column("number_of_occupants", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("timezone", new TableInfo.Column("timezone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("zip", new TableInfo.Column("zip", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("last_modified_date", new TableInfo.Column("last_modified_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("role", new TableInfo.Column("role", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("owner_username", new TableInfo.Column("owner_username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocation = new TableInfo("Location", _columnsLocation, _foreignKeysLocation, _indicesLocation);
        final TableInfo _existingLocation = TableInfo.read(_db, "Location");
        if (! _infoLocation.equals(_existingLocation)) {
          return new RoomOpenHelper.ValidationResult(false, "Location(com.garleno.cloud.db.entity.Location).\n"
                  + " Expected:\n" + _infoLocation + "\n"
                  + " Found:\n" + _existingLocation);
        }
        // Room expects a cascading key to Location and the location_id index, with only id marked
        // NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsRoom = new HashMap<String, TableInfo.Column>(5);
        _columnsRoom.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoom.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoom.put("description_string", new TableInfo.Column("description_string", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoom.put("location_id", new TableInfo.Column("location_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoom.put("last_modified_date", new TableInfo.Column("last_modified_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoom = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysRoom.add(new TableInfo.ForeignKey("Location", "CASCADE", "NO ACTION", Arrays.asList("location_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesRoom = new HashSet<TableInfo.Index>(1);
        _indicesRoom.add(new TableInfo.Index("index_Room_location_id", false, Arrays.asList("location_id"), Arrays.asList("ASC")));
        final TableInfo _infoRoom = new TableInfo("Room", _columnsRoom, _foreignKeysRoom, _indicesRoom);
        final TableInfo _existingRoom = TableInfo.read(_db, "Room");
        if (! _infoRoom.equals(_existingRoom)) {
          return new RoomOpenHelper.ValidationResult(false, "Room(com.garleno.cloud.db.entity.Room).\n"
                  + " Expected:\n" + _infoRoom + "\n"
                  + " Found:\n" + _existingRoom);
        }
        // Device expects 22 columns. device_type_internal_id and services are NOT NULL besides the
        // key. The three foreign keys include the self-reference on gateway_id, described with
        // Device as its own parent table.
        final HashMap<String, TableInfo.Column> _columnsDevice = new HashMap<String, TableInfo.Column>(22);
        _columnsDevice.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("device_type_internal_id", new TableInfo.Column("device_type_internal_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("device_type_id", new TableInfo.Column("device_type_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("device_status", new TableInfo.Column("device_status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("serial_number", new TableInfo.Column("serial_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("device_type_name", new TableInfo.Column("device_type_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("gateway_id", new TableInfo.Column("gateway_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("gateway_serial_number", new TableInfo.Column("gateway_serial_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("is_new_device", new TableInfo.Column("is_new_device", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("is_pending_for_deletion", new TableInfo.Column("is_pending_for_deletion", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("is_slave_device", new TableInfo.Column("is_slave_device", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("last_time_parameters_updated", new TableInfo.Column("last_time_parameters_updated", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("camera_manufacturer", new TableInfo.Column("camera_manufacturer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("camera_model", new TableInfo.Column("camera_model", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("camera_login", new TableInfo.Column("camera_login", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("camera_password", new TableInfo.Column("camera_password", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("last_modified_date", new TableInfo.Column("last_modified_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("location_id", new TableInfo.Column("location_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("room_id", new TableInfo.Column("room_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("services", new TableInfo.Column("services", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDevice = new HashSet<TableInfo.ForeignKey>(3);
        _foreignKeysDevice.add(new TableInfo.ForeignKey("Location", "CASCADE", "NO ACTION", Arrays.asList("location_id"), Arrays.asList("id")));
        _foreignKeysDevice.add(new TableInfo.ForeignKey("Room", "SET NULL", "NO ACTION", Arrays.asList("room_id"), Arrays.asList("id")));
        // The self-referencing key is compared like any other. Parent table Device, cascade on
        // delete, gateway_id pointing at id.
        _foreignKeysDevice.add(new TableInfo.ForeignKey("Device", "CASCADE", "NO ACTION", Arrays.asList("gateway_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesDevice = new HashSet<TableInfo.Index>(4);
        _indicesDevice.add(new TableInfo.Index("index_Device_name", false, Arrays.asList("name"), Arrays.asList("ASC")));
        _indicesDevice.add(new TableInfo.Index("index_Device_gateway_id", false, Arrays.asList("gateway_id"), Arrays.asList("ASC")));
        _indicesDevice.add(new TableInfo.Index("index_Device_location_id", false, Arrays.asList("location_id"), Arrays.asList("ASC")));
        _indicesDevice.add(new TableInfo.Index("index_Device_room_id", false, Arrays.asList("room_id"), Arrays.asList("ASC")));
        final TableInfo _infoDevice = new TableInfo("Device", _columnsDevice, _foreignKeysDevice, _indicesDevice);
        final TableInfo _existingDevice = TableInfo.read(_db, "Device");
        if (! _infoDevice.equals(_existingDevice)) {
          return new RoomOpenHelper.ValidationResult(false, "Device(com.garleno.cloud.db.entity.Device).\n"
                  + " Expected:\n" + _infoDevice + "\n"
                  + " Found:\n" + _existingDevice);
        }
        // parameter_id is put first in the map but carries key position 2, and device_id carries
        // position 1. Positions follow the PRIMARY KEY clause, not the order of the entries in the
        // map.
        final HashMap<String, TableInfo.Column> _columnsParameterValue = new HashMap<String, TableInfo.Column>(14);
        _columnsParameterValue.put("parameter_id", new TableInfo.Column("parameter_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameterValue.put("multiplier_value", new TableInfo.Column("multiplier_value", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameterValue.put("data_type", new TableInfo.Column("data_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameterValue.put("human_readable_name", new TableInfo.Column("human_readable_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameterValue.put("last_value", new TableInfo.Column("last_value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameterValue.put("multiplier_symbol", new TableInfo.Column("multiplier_symbol", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameterValue.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameterValue.put("unit_symbol", new TableInfo.Column("unit_symbol", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameterValue.put("last_time_parameters_updated", new TableInfo.Column("last_time_parameters_updated", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameterValue.put("sync_date_time", new TableInfo.Column("sync_date_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameterValue.put("device_id", new TableInfo.Column("device_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameterValue.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameterValue.put("description_string", new TableInfo.Column("description_string", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameterValue.put("owner_id", new TableInfo.Column("owner_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysParameterValue = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysParameterValue.add(new TableInfo.ForeignKey("Device", "CASCADE", "NO ACTION", Arrays.asList("device_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesParameterValue = new HashSet<TableInfo.Index>(1);
        _indicesParameterValue.add(new TableInfo.Index("index_ParameterValue_device_id", false, Arrays.asList("device_id"), Arrays.asList("ASC")));
        final TableInfo _infoParameterValue = new TableInfo("ParameterValue", _columnsParameterValue, _foreignKeysParameterValue, _indicesParameterValue);
        final TableInfo _existingParameterValue = TableInfo.read(_db, "ParameterValue");
        if (! _infoParameterValue.equals(_existingParameterValue)) {
          return new RoomOpenHelper.ValidationResult(false, "ParameterValue(com.garleno.cloud.db.entity.ParameterValue).\n"
                  + " Expected:\n" + _infoParameterValue + "\n"
                  + " Found:\n" + _existingParameterValue);
        }
        // Rule expects 21 columns. target_ids, schedule_days and notify_types are NOT NULL besides
        // id, matching the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsRule = new HashMap<String, TableInfo.Column>(21);
        _columnsRule.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRule.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRule.put("last_modified_date", new TableInfo.Column("last_modified_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRule.put("managed_by_server", new TableInfo.Column("managed_by_server", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRule.put("target", new TableInfo.Column("target", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRule.put("target_ids", new TableInfo.Column("target_ids", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRule.put("template_id", new TableInfo.Column("template_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRule.put("schedule_days", new TableInfo.Column("schedule_days", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRule.put("schedule_type", new TableInfo.Column("schedule_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRule.put("schedule_at_hh", new TableInfo.Column("schedule_at_hh", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRule.put("schedule_at_mi", new TableInfo.Column("schedule_at_mi", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRule.put("schedule_between_start_hh", new TableInfo.Column("schedule_between_start_hh", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRule.put("schedule_between_start_mi", new TableInfo.Column("schedule_between_start_mi", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRule.put("schedule_between_end_hh", new TableInfo.Column("schedule_between_end_hh", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRule.put("schedule_between_end_mi", new TableInfo.Column("schedule_between_end_mi", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRule.put("notify_message", new TableInfo.Column("notify_message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRule.put("notify_frequency_in_sec", new TableInfo.Column("notify_frequency_in_sec", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRule.put("notify_types", new TableInfo.Column("notify_types", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRule.put("notify_icon_id", new TableInfo.Column("notify_icon_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRule.put("switch_scene_id", new TableInfo.Column("switch_scene_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRule.put("location_id", new TableInfo.Column("location_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRule = new HashSet<TableInfo.ForeignKey>(3);
        // For the template key the delete action is NO ACTION and the update action is SET NULL.
        // This is the reverse of the usual pattern here, mirroring ON UPDATE SET NULL ON DELETE NO
        // ACTION in the DDL.
        _foreignKeysRule.add(new TableInfo.ForeignKey("RuleTemplate", "NO ACTION", "SET NULL", Arrays.asList("template_id"), Arrays.asList("id")));
        _foreignKeysRule.add(new TableInfo.ForeignKey("Location", "CASCADE", "NO ACTION", Arrays.asList("location_id"), Arrays.asList("id")));
        _foreignKeysRule.add(new TableInfo.ForeignKey("Scene", "SET NULL", "NO ACTION", Arrays.asList("switch_scene_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesRule = new HashSet<TableInfo.Index>(3);
        _indicesRule.add(new TableInfo.Index("index_Rule_template_id", false, Arrays.asList("template_id"), Arrays.asList("ASC")));
        _indicesRule.add(new TableInfo.Index("index_Rule_location_id", false, Arrays.asList("location_id"), Arrays.asList("ASC")));
        _indicesRule.add(new TableInfo.Index("index_Rule_switch_scene_id", false, Arrays.asList("switch_scene_id"), Arrays.asList("ASC")));
        final TableInfo _infoRule = new TableInfo("Rule", _columnsRule, _foreignKeysRule, _indicesRule);
        final TableInfo _existingRule = TableInfo.read(_db, "Rule");
        if (! _infoRule.equals(_existingRule)) {
          return new RoomOpenHelper.ValidationResult(false, "Rule(com.garleno.cloud.db.entity.Rule).\n"
                  + " Expected:\n" + _infoRule + "\n"
                  + " Found:\n" + _existingRule);
        }
        // RuleTemplate expects no foreign keys and one non-unique index on parameter_type.
        final HashMap<String, TableInfo.Column> _columnsRuleTemplate = new HashMap<String, TableInfo.Column>(7);
        _columnsRuleTemplate.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRuleTemplate.put("human_readable_name", new TableInfo.Column("human_readable_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRuleTemplate.put("internal_name", new TableInfo.Column("internal_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRuleTemplate.put("parameter_type", new TableInfo.Column("parameter_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRuleTemplate.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRuleTemplate.put("last_modified_date", new TableInfo.Column("last_modified_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRuleTemplate.put("targets", new TableInfo.Column("targets", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRuleTemplate = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRuleTemplate = new HashSet<TableInfo.Index>(1);
        _indicesRuleTemplate.add(new TableInfo.Index("index_RuleTemplate_parameter_type", false, Arrays.asList("parameter_type"), Arrays.asList("ASC")));
        final TableInfo _infoRuleTemplate = new TableInfo("RuleTemplate", _columnsRuleTemplate, _foreignKeysRuleTemplate, _indicesRuleTemplate);
        final TableInfo _existingRuleTemplate = TableInfo.read(_db, "RuleTemplate");
        if (! _infoRuleTemplate.equals(_existingRuleTemplate)) {
          return new RoomOpenHelper.ValidationResult(false, "RuleTemplate(com.garleno.cloud.db.entity.RuleTemplate).\n"
                  + " Expected:\n" + _infoRuleTemplate + "\n"
                  + " Found:\n" + _existingRuleTemplate);
        }
        // RuleTemplateVariable expects two cascading parents, Rule and RuleTemplate, each with its
        // own index.
        final HashMap<String, TableInfo.Column> _columnsRuleTemplateVariable = new HashMap<String, TableInfo.Column>(10);
        _columnsRuleTemplateVariable.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRuleTemplateVariable.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRuleTemplateVariable.put("human_readable_name", new TableInfo.Column("human_readable_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRuleTemplateVariable.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRuleTemplateVariable.put("default_value", new TableInfo.Column("default_value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRuleTemplateVariable.put("rule_template_id", new TableInfo.Column("rule_template_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRuleTemplateVariable.put("rule_id", new TableInfo.Column("rule_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRuleTemplateVariable.put("min_value", new TableInfo.Column("min_value", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRuleTemplateVariable.put("max_value", new TableInfo.Column("max_value", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRuleTemplateVariable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRuleTemplateVariable = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysRuleTemplateVariable.add(new TableInfo.ForeignKey("Rule", "CASCADE", "NO ACTION", Arrays.asList("rule_id"), Arrays.asList("id")));
        _foreignKeysRuleTemplateVariable.add(new TableInfo.ForeignKey("RuleTemplate", "CASCADE", "NO ACTION", Arrays.asList("rule_template_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesRuleTemplateVariable = new HashSet<TableInfo.Index>(2);
        _indicesRuleTemplateVariable.add(new TableInfo.Index("index_RuleTemplateVariable_rule_id", false, Arrays.asList("rule_id"), Arrays.asList("ASC")));
        _indicesRuleTemplateVariable.add(new TableInfo.Index("index_RuleTemplateVariable_rule_template_id", false, Arrays.asList("rule_template_id"), Arrays.asList("ASC")));
        final TableInfo _infoRuleTemplateVariable = new TableInfo("RuleTemplateVariable", _columnsRuleTemplateVariable, _foreignKeysRuleTemplateVariable, _indicesRuleTemplateVariable);
        final TableInfo _existingRuleTemplateVariable = TableInfo.read(_db, "RuleTemplateVariable");
        if (! _infoRuleTemplateVariable.equals(_existingRuleTemplateVariable)) {
          return new RoomOpenHelper.ValidationResult(false, "RuleTemplateVariable(com.garleno.cloud.db.entity.RuleTemplateVariable).\n"
                  + " Expected:\n" + _infoRuleTemplateVariable + "\n"
                  + " Found:\n" + _existingRuleTemplateVariable);
        }
        // device_id is both the key at position 1 and the child of a cascading key to Device. The
        // separate index on it is expected as well.
        final HashMap<String, TableInfo.Column> _columnsThermostatSchedule = new HashMap<String, TableInfo.Column>(5);
        _columnsThermostatSchedule.put("device_id", new TableInfo.Column("device_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThermostatSchedule.put("comfort_heat", new TableInfo.Column("comfort_heat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThermostatSchedule.put("comfort_cool", new TableInfo.Column("comfort_cool", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThermostatSchedule.put("saving_heat", new TableInfo.Column("saving_heat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThermostatSchedule.put("saving_cool", new TableInfo.Column("saving_cool", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysThermostatSchedule = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysThermostatSchedule.add(new TableInfo.ForeignKey("Device", "CASCADE", "NO ACTION", Arrays.asList("device_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesThermostatSchedule = new HashSet<TableInfo.Index>(1);
        _indicesThermostatSchedule.add(new TableInfo.Index("index_ThermostatSchedule_device_id", false, Arrays.asList("device_id"), Arrays.asList("ASC")));
        final TableInfo _infoThermostatSchedule = new TableInfo("ThermostatSchedule", _columnsThermostatSchedule, _foreignKeysThermostatSchedule, _indicesThermostatSchedule);
        final TableInfo _existingThermostatSchedule = TableInfo.read(_db, "ThermostatSchedule");
        if (! _infoThermostatSchedule.equals(_existingThermostatSchedule)) {
          return new RoomOpenHelper.ValidationResult(false, "ThermostatSchedule(com.garleno.cloud.db.entity.ThermostatSchedule).\n"
                  + " Expected:\n" + _infoThermostatSchedule + "\n"
                  + " Found:\n" + _existingThermostatSchedule);
        }
        // ThermostatScheduleInterval expects device_id as a nullable, non-key column, with id as
        // the AUTOINCREMENT key.
        final HashMap<String, TableInfo.Column> _columnsThermostatScheduleInterval = new HashMap<String, TableInfo.Column>(5);
        _columnsThermostatScheduleInterval.put("device_id", new TableInfo.Column("device_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThermostatScheduleInterval.put("day_of_week", new TableInfo.Column("day_of_week", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThermostatScheduleInterval.put("start_time_in_minutes", new TableInfo.Column("start_time_in_minutes", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThermostatScheduleInterval.put("end_time_in_minutes", new TableInfo.Column("end_time_in_minutes", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThermostatScheduleInterval.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysThermostatScheduleInterval = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysThermostatScheduleInterval.add(new TableInfo.ForeignKey("Device", "CASCADE", "NO ACTION", Arrays.asList("device_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesThermostatScheduleInterval = new HashSet<TableInfo.Index>(1);
        _indicesThermostatScheduleInterval.add(new TableInfo.Index("index_ThermostatScheduleInterval_device_id", false, Arrays.asList("device_id"), Arrays.asList("ASC")));
        final TableInfo _infoThermostatScheduleInterval = new TableInfo("ThermostatScheduleInterval", _columnsThermostatScheduleInterval, _foreignKeysThermostatScheduleInterval, _indicesThermostatScheduleInterval);
        final TableInfo _existingThermostatScheduleInterval = TableInfo.read(_db, "ThermostatScheduleInterval");
        if (! _infoThermostatScheduleInterval.equals(_existingThermostatScheduleInterval)) {
          return new RoomOpenHelper.ValidationResult(false, "ThermostatScheduleInterval(com.garleno.cloud.db.entity.ThermostatScheduleInterval).\n"
                  + " Expected:\n" + _infoThermostatScheduleInterval + "\n"
                  + " Found:\n" + _existingThermostatScheduleInterval);
        }
        // The key column is _id at position 1. A rename to id in the entity would fail here, and
        // would also break the parent columns expected by NotificationRead and
        // NotificationDeviceParam.
        final HashMap<String, TableInfo.Column> _columnsNotification = new HashMap<String, TableInfo.Column>(11);
        _columnsNotification.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("location_id", new TableInfo.Column("location_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("parameter_type", new TableInfo.Column("parameter_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("rule_template_name", new TableInfo.Column("rule_template_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("rule_template_internal_name", new TableInfo.Column("rule_template_internal_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("target", new TableInfo.Column("target", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("target_ids", new TableInfo.Column("target_ids", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("created_at_parsed_date", new TableInfo.Column("created_at_parsed_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("detailed_message", new TableInfo.Column("detailed_message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotification = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysNotification.add(new TableInfo.ForeignKey("Location", "CASCADE", "NO ACTION", Arrays.asList("location_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesNotification = new HashSet<TableInfo.Index>(2);
        _indicesNotification.add(new TableInfo.Index("index_Notification_location_id", false, Arrays.asList("location_id"), Arrays.asList("ASC")));
        _indicesNotification.add(new TableInfo.Index("index_Notification_created_at_parsed_date", false, Arrays.asList("created_at_parsed_date"), Arrays.asList("ASC")));
        final TableInfo _infoNotification = new TableInfo("Notification", _columnsNotification, _foreignKeysNotification, _indicesNotification);
        final TableInfo _existingNotification = TableInfo.read(_db, "Notification");
        if (! _infoNotification.equals(_existingNotification)) {
          return new RoomOpenHelper.ValidationResult(false, "Notification(com.garleno.cloud.db.entity.Notification).\n"
                  + " Expected:\n" + _infoNotification + "\n"
                  + " Found:\n" + _existingNotification);
        }
        // NotificationRead is checked against the same cascading key to Notification._id as in its
        // CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsNotificationRead = new HashMap<String, TableInfo.Column>(3);
        _columnsNotificationRead.put("notification_id", new TableInfo.Column("notification_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationRead.put("notification_created_at", new TableInfo.Column("notification_created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationRead.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationRead = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysNotificationRead.add(new TableInfo.ForeignKey("Notification", "CASCADE", "NO ACTION", Arrays.asList("notification_id"), Arrays.asList("_id")));
        final HashSet<TableInfo.Index> _indicesNotificationRead = new HashSet<TableInfo.Index>(2);
        // The uniqueness flag is true only for this index. If the CREATE INDEX lost its UNIQUE
        // keyword, this check would report the table as different.
        _indicesNotificationRead.add(new TableInfo.Index("index_NotificationRead_notification_id", true, Arrays.asList("notification_id"), Arrays.asList("ASC")));
        _indicesNotificationRead.add(new TableInfo.Index("index_NotificationRead_notification_created_at", false, Arrays.asList("notification_created_at"), Arrays.asList("ASC")));
        final TableInfo _infoNotificationRead = new TableInfo("NotificationRead", _columnsNotificationRead, _foreignKeysNotificationRead, _indicesNotificationRead);
        final TableInfo _existingNotificationRead = TableInfo.read(_db, "NotificationRead");
        if (! _infoNotificationRead.equals(_existingNotificationRead)) {
          return new RoomOpenHelper.ValidationResult(false, "NotificationRead(com.garleno.cloud.db.entity.NotificationRead).\n"
                  + " Expected:\n" + _infoNotificationRead + "\n"
                  + " Found:\n" + _existingNotificationRead);
        }
        // parameter_id is expected as INTEGER here, unlike the TEXT parameter_id in
        // ParameterValue. The Device key is expected to set null, not cascade.
        final HashMap<String, TableInfo.Column> _columnsNotificationDeviceParam = new HashMap<String, TableInfo.Column>(11);
        _columnsNotificationDeviceParam.put("notification_id", new TableInfo.Column("notification_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationDeviceParam.put("device_id", new TableInfo.Column("device_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationDeviceParam.put("parameter_id", new TableInfo.Column("parameter_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationDeviceParam.put("parameter_type", new TableInfo.Column("parameter_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationDeviceParam.put("last_checked_value", new TableInfo.Column("last_checked_value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationDeviceParam.put("previous_checked_value", new TableInfo.Column("previous_checked_value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationDeviceParam.put("last_min_value", new TableInfo.Column("last_min_value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationDeviceParam.put("last_max_value", new TableInfo.Column("last_max_value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationDeviceParam.put("suits_condition", new TableInfo.Column("suits_condition", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationDeviceParam.put("notification_created_at", new TableInfo.Column("notification_created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationDeviceParam.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationDeviceParam = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysNotificationDeviceParam.add(new TableInfo.ForeignKey("Notification", "CASCADE", "NO ACTION", Arrays.asList("notification_id"), Arrays.asList("_id")));
        _foreignKeysNotificationDeviceParam.add(new TableInfo.ForeignKey("Device", "SET NULL", "NO ACTION", Arrays.asList("device_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesNotificationDeviceParam = new HashSet<TableInfo.Index>(3);
        _indicesNotificationDeviceParam.add(new TableInfo.Index("index_NotificationDeviceParam_notification_id", false, Arrays.asList("notification_id"), Arrays.asList("ASC")));
        _indicesNotificationDeviceParam.add(new TableInfo.Index("index_NotificationDeviceParam_notification_created_at", false, Arrays.asList("notification_created_at"), Arrays.asList("ASC")));
        _indicesNotificationDeviceParam.add(new TableInfo.Index("index_NotificationDeviceParam_device_id", false, Arrays.asList("device_id"), Arrays.asList("ASC")));
        final TableInfo _infoNotificationDeviceParam = new TableInfo("NotificationDeviceParam", _columnsNotificationDeviceParam, _foreignKeysNotificationDeviceParam, _indicesNotificationDeviceParam);
        final TableInfo _existingNotificationDeviceParam = TableInfo.read(_db, "NotificationDeviceParam");
        if (! _infoNotificationDeviceParam.equals(_existingNotificationDeviceParam)) {
          return new RoomOpenHelper.ValidationResult(false, "NotificationDeviceParam(com.garleno.cloud.db.entity.NotificationDeviceParam).\n"
                  + " Expected:\n" + _infoNotificationDeviceParam + "\n"
                  + " Found:\n" + _existingNotificationDeviceParam);
        }
        // HistoryEntry expects two foreign keys. The second lists device_id then parameter_id on
        // both sides, as in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsHistoryEntry = new HashMap<String, TableInfo.Column>(9);
        _columnsHistoryEntry.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryEntry.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryEntry.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryEntry.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryEntry.put("parsed_date", new TableInfo.Column("parsed_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryEntry.put("parameter_id", new TableInfo.Column("parameter_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryEntry.put("device_id", new TableInfo.Column("device_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryEntry.put("uploaded_image", new TableInfo.Column("uploaded_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryEntry.put("uploaded_video", new TableInfo.Column("uploaded_video", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHistoryEntry = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysHistoryEntry.add(new TableInfo.ForeignKey("Device", "CASCADE", "NO ACTION", Arrays.asList("device_id"), Arrays.asList("id")));
        _foreignKeysHistoryEntry.add(new TableInfo.ForeignKey("ParameterValue", "CASCADE", "NO ACTION", Arrays.asList("device_id", "parameter_id"), Arrays.asList("device_id", "parameter_id")));
        final HashSet<TableInfo.Index> _indicesHistoryEntry = new HashSet<TableInfo.Index>(4);
        _indicesHistoryEntry.add(new TableInfo.Index("index_HistoryEntry_parsed_date", false, Arrays.asList("parsed_date"), Arrays.asList("ASC")));
        _indicesHistoryEntry.add(new TableInfo.Index("index_HistoryEntry_parameter_id", false, Arrays.asList("parameter_id"), Arrays.asList("ASC")));
        _indicesHistoryEntry.add(new TableInfo.Index("index_HistoryEntry_device_id", false, Arrays.asList("device_id"), Arrays.asList("ASC")));
        _indicesHistoryEntry.add(new TableInfo.Index("index_HistoryEntry_uploaded_video", false, Arrays.asList("uploaded_video"), Arrays.asList("ASC")));
        final TableInfo _infoHistoryEntry = new TableInfo("HistoryEntry", _columnsHistoryEntry, _foreignKeysHistoryEntry, _indicesHistoryEntry);
        final TableInfo _existingHistoryEntry = TableInfo.read(_db, "HistoryEntry");
        if (! _infoHistoryEntry.equals(_existingHistoryEntry)) {
          return new RoomOpenHelper.ValidationResult(false, "HistoryEntry(com.garleno.cloud.db.entity.HistoryEntry).\n"
                  + " Expected:\n" + _infoHistoryEntry + "\n"
                  + " Found:\n" + _existingHistoryEntry);
        }
        // ChartHistoryEntry repeats HistoryEntry's columns. Its composite key is expected in the
        // reversed order, parameter_id then device_id, so the two tables cannot share one
        // description.
        final HashMap<String, TableInfo.Column> _columnsChartHistoryEntry = new HashMap<String, TableInfo.Column>(9);
        _columnsChartHistoryEntry.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChartHistoryEntry.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChartHistoryEntry.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChartHistoryEntry.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChartHistoryEntry.put("parsed_date", new TableInfo.Column("parsed_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChartHistoryEntry.put("parameter_id", new TableInfo.Column("parameter_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChartHistoryEntry.put("device_id", new TableInfo.Column("device_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChartHistoryEntry.put("uploaded_image", new TableInfo.Column("uploaded_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChartHistoryEntry.put("uploaded_video", new TableInfo.Column("uploaded_video", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChartHistoryEntry = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysChartHistoryEntry.add(new TableInfo.ForeignKey("Device", "CASCADE", "NO ACTION", Arrays.asList("device_id"), Arrays.asList("id")));
        _foreignKeysChartHistoryEntry.add(new TableInfo.ForeignKey("ParameterValue", "CASCADE", "NO ACTION", Arrays.asList("parameter_id", "device_id"), Arrays.asList("parameter_id", "device_id")));
        final HashSet<TableInfo.Index> _indicesChartHistoryEntry = new HashSet<TableInfo.Index>(4);
        _indicesChartHistoryEntry.add(new TableInfo.Index("index_ChartHistoryEntry_parsed_date", false, Arrays.asList("parsed_date"), Arrays.asList("ASC")));
        _indicesChartHistoryEntry.add(new TableInfo.Index("index_ChartHistoryEntry_parameter_id", false, Arrays.asList("parameter_id"), Arrays.asList("ASC")));
        _indicesChartHistoryEntry.add(new TableInfo.Index("index_ChartHistoryEntry_device_id", false, Arrays.asList("device_id"), Arrays.asList("ASC")));
        _indicesChartHistoryEntry.add(new TableInfo.Index("index_ChartHistoryEntry_uploaded_video", false, Arrays.asList("uploaded_video"), Arrays.asList("ASC")));
        final TableInfo _infoChartHistoryEntry = new TableInfo("ChartHistoryEntry", _columnsChartHistoryEntry, _foreignKeysChartHistoryEntry, _indicesChartHistoryEntry);
        final TableInfo _existingChartHistoryEntry = TableInfo.read(_db, "ChartHistoryEntry");
        if (! _infoChartHistoryEntry.equals(_existingChartHistoryEntry)) {
          return new RoomOpenHelper.ValidationResult(false, "ChartHistoryEntry(com.garleno.cloud.db.entity.ChartHistoryEntry).\n"
                  + " Expected:\n" + _infoChartHistoryEntry + "\n"
                  + " Found:\n" + _existingChartHistoryEntry);
        }
        // ScheduleConfig expects enabled_days as NOT NULL text and id as the key.
        final HashMap<String, TableInfo.Column> _columnsScheduleConfig = new HashMap<String, TableInfo.Column>(5);
        _columnsScheduleConfig.put("device_id", new TableInfo.Column("device_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleConfig.put("template_internal_name", new TableInfo.Column("template_internal_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleConfig.put("enabled", new TableInfo.Column("enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleConfig.put("enabled_days", new TableInfo.Column("enabled_days", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleConfig.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScheduleConfig = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysScheduleConfig.add(new TableInfo.ForeignKey("Device", "CASCADE", "NO ACTION", Arrays.asList("device_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesScheduleConfig = new HashSet<TableInfo.Index>(1);
        _indicesScheduleConfig.add(new TableInfo.Index("index_ScheduleConfig_device_id", false, Arrays.asList("device_id"), Arrays.asList("ASC")));
        final TableInfo _infoScheduleConfig = new TableInfo("ScheduleConfig", _columnsScheduleConfig, _foreignKeysScheduleConfig, _indicesScheduleConfig);
        final TableInfo _existingScheduleConfig = TableInfo.read(_db, "ScheduleConfig");
        if (! _infoScheduleConfig.equals(_existingScheduleConfig)) {
          return new RoomOpenHelper.ValidationResult(false, "ScheduleConfig(com.garleno.cloud.db.entity.ScheduleConfig).\n"
                  + " Expected:\n" + _infoScheduleConfig + "\n"
                  + " Found:\n" + _existingScheduleConfig);
        }
        // ScheduleSmartDay expects eight columns, with only id NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsScheduleSmartDay = new HashMap<String, TableInfo.Column>(8);
        _columnsScheduleSmartDay.put("device_id", new TableInfo.Column("device_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleSmartDay.put("template_internal_name", new TableInfo.Column("template_internal_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleSmartDay.put("day_of_week", new TableInfo.Column("day_of_week", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleSmartDay.put("on_hours", new TableInfo.Column("on_hours", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleSmartDay.put("off_hours", new TableInfo.Column("off_hours", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleSmartDay.put("on_enabled", new TableInfo.Column("on_enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleSmartDay.put("off_enabled", new TableInfo.Column("off_enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleSmartDay.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScheduleSmartDay = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysScheduleSmartDay.add(new TableInfo.ForeignKey("Device", "CASCADE", "NO ACTION", Arrays.asList("device_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesScheduleSmartDay = new HashSet<TableInfo.Index>(1);
        _indicesScheduleSmartDay.add(new TableInfo.Index("index_ScheduleSmartDay_device_id", false, Arrays.asList("device_id"), Arrays.asList("ASC")));
        final TableInfo _infoScheduleSmartDay = new TableInfo("ScheduleSmartDay", _columnsScheduleSmartDay, _foreignKeysScheduleSmartDay, _indicesScheduleSmartDay);
        final TableInfo _existingScheduleSmartDay = TableInfo.read(_db, "ScheduleSmartDay");
        if (! _infoScheduleSmartDay.equals(_existingScheduleSmartDay)) {
          return new RoomOpenHelper.ValidationResult(false, "ScheduleSmartDay(com.garleno.cloud.db.entity.ScheduleSmartDay).\n"
                  + " Expected:\n" + _infoScheduleSmartDay + "\n"
                  + " Found:\n" + _existingScheduleSmartDay);
        }
        // Scene expects the location key and index. The order column appears as a plain map key.
        final HashMap<String, TableInfo.Column> _columnsScene = new HashMap<String, TableInfo.Column>(9);
        _columnsScene.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScene.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScene.put("icon_id", new TableInfo.Column("icon_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScene.put("global", new TableInfo.Column("global", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScene.put("enabled", new TableInfo.Column("enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScene.put("managed_by_server", new TableInfo.Column("managed_by_server", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScene.put("last_modified_date", new TableInfo.Column("last_modified_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScene.put("order", new TableInfo.Column("order", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScene.put("location_id", new TableInfo.Column("location_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScene = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysScene.add(new TableInfo.ForeignKey("Location", "CASCADE", "NO ACTION", Arrays.asList("location_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesScene = new HashSet<TableInfo.Index>(1);
        _indicesScene.add(new TableInfo.Index("index_Scene_location_id", false, Arrays.asList("location_id"), Arrays.asList("ASC")));
        final TableInfo _infoScene = new TableInfo("Scene", _columnsScene, _foreignKeysScene, _indicesScene);
        final TableInfo _existingScene = TableInfo.read(_db, "Scene");
        if (! _infoScene.equals(_existingScene)) {
          return new RoomOpenHelper.ValidationResult(false, "Scene(com.garleno.cloud.db.entity.Scene).\n"
                  + " Expected:\n" + _infoScene + "\n"
                  + " Found:\n" + _existingScene);
        }
        // The expected key has no argument for deferral, so the DEFERRABLE INITIALLY DEFERRED
        // clause is not part of this comparison.
        final HashMap<String, TableInfo.Column> _columnsDeviceHistoryLastSyncUpTime = new HashMap<String, TableInfo.Column>(2);
        _columnsDeviceHistoryLastSyncUpTime.put("device_id", new TableInfo.Column("device_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceHistoryLastSyncUpTime.put("last_sync_up_time", new TableInfo.Column("last_sync_up_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceHistoryLastSyncUpTime = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysDeviceHistoryLastSyncUpTime.add(new TableInfo.ForeignKey("Device", "CASCADE", "NO ACTION", Arrays.asList("device_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesDeviceHistoryLastSyncUpTime = new HashSet<TableInfo.Index>(1);
        _indicesDeviceHistoryLastSyncUpTime.add(new TableInfo.Index("index_DeviceHistoryLastSyncUpTime_device_id", false, Arrays.asList("device_id"), Arrays.asList("ASC")));
        final TableInfo _infoDeviceHistoryLastSyncUpTime = new TableInfo("DeviceHistoryLastSyncUpTime", _columnsDeviceHistoryLastSyncUpTime, _foreignKeysDeviceHistoryLastSyncUpTime, _indicesDeviceHistoryLastSyncUpTime);
        final TableInfo _existingDeviceHistoryLastSyncUpTime = TableInfo.read(_db, "DeviceHistoryLastSyncUpTime");
        if (! _infoDeviceHistoryLastSyncUpTime.equals(_existingDeviceHistoryLastSyncUpTime)) {
          return new RoomOpenHelper.ValidationResult(false, "DeviceHistoryLastSyncUpTime(com.garleno.cloud.db.entity.DeviceHistoryLastSyncUpTime).\n"
                  + " Expected:\n" + _infoDeviceHistoryLastSyncUpTime + "\n"
                  + " Found:\n" + _existingDeviceHistoryLastSyncUpTime);
        }
        // CommandTemplate expects no foreign keys and no indexes. Its id is INTEGER at key
        // position 1.
        final HashMap<String, TableInfo.Column> _columnsCommandTemplate = new HashMap<String, TableInfo.Column>(4);
        _columnsCommandTemplate.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommandTemplate.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommandTemplate.put("human_readable_name", new TableInfo.Column("human_readable_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommandTemplate.put("device_type_internal_id", new TableInfo.Column("device_type_internal_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCommandTemplate = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCommandTemplate = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCommandTemplate = new TableInfo("CommandTemplate", _columnsCommandTemplate, _foreignKeysCommandTemplate, _indicesCommandTemplate);
        final TableInfo _existingCommandTemplate = TableInfo.read(_db, "CommandTemplate");
        if (! _infoCommandTemplate.equals(_existingCommandTemplate)) {
          return new RoomOpenHelper.ValidationResult(false, "CommandTemplate(com.garleno.cloud.db.entity.CommandTemplate).\n"
                  + " Expected:\n" + _infoCommandTemplate + "\n"
                  + " Found:\n" + _existingCommandTemplate);
        }
        // CommandTemplateVariable expects a cascading key from command_template to
        // CommandTemplate.id, plus its index.
        final HashMap<String, TableInfo.Column> _columnsCommandTemplateVariable = new HashMap<String, TableInfo.Column>(11);
        _columnsCommandTemplateVariable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommandTemplateVariable.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommandTemplateVariable.put("data_type", new TableInfo.Column("data_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommandTemplateVariable.put("visible_type", new TableInfo.Column("visible_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommandTemplateVariable.put("max_value", new TableInfo.Column("max_value", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommandTemplateVariable.put("min_value", new TableInfo.Column("min_value", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommandTemplateVariable.put("human_readable_name", new TableInfo.Column("human_readable_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommandTemplateVariable.put("command_template", new TableInfo.Column("command_template", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommandTemplateVariable.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommandTemplateVariable.put("parameter_description", new TableInfo.Column("parameter_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommandTemplateVariable.put("unit_symbol", new TableInfo.Column("unit_symbol", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCommandTemplateVariable = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysCommandTemplateVariable.add(new TableInfo.ForeignKey("CommandTemplate", "CASCADE", "NO ACTION", Arrays.asList("command_template"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesCommandTemplateVariable = new HashSet<TableInfo.Index>(1);
        _indicesCommandTemplateVariable.add(new TableInfo.Index("index_CommandTemplateVariable_command_template", false, Arrays.asList("command_template"), Arrays.asList("ASC")));
        final TableInfo _infoCommandTemplateVariable = new TableInfo("CommandTemplateVariable", _columnsCommandTemplateVariable, _foreignKeysCommandTemplateVariable, _indicesCommandTemplateVariable);
        final TableInfo _existingCommandTemplateVariable = TableInfo.read(_db, "CommandTemplateVariable");
        if (! _infoCommandTemplateVariable.equals(_existingCommandTemplateVariable)) {
          return new RoomOpenHelper.ValidationResult(false, "CommandTemplateVariable(com.garleno.cloud.db.entity.CommandTemplateVariable).\n"
                  + " Expected:\n" + _infoCommandTemplateVariable + "\n"
                  + " Found:\n" + _existingCommandTemplateVariable);
        }
        // CommandTemplateVariableValue expects a cascading key from command_template_variable to
        // CommandTemplateVariable.id, plus its index.
        final HashMap<String, TableInfo.Column> _columnsCommandTemplateVariableValue = new HashMap<String, TableInfo.Column>(4);
        _columnsCommandTemplateVariableValue.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommandTemplateVariableValue.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommandTemplateVariableValue.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommandTemplateVariableValue.put("command_template_variable", new TableInfo.Column("command_template_variable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCommandTemplateVariableValue = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysCommandTemplateVariableValue.add(new TableInfo.ForeignKey("CommandTemplateVariable", "CASCADE", "NO ACTION", Arrays.asList("command_template_variable"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesCommandTemplateVariableValue = new HashSet<TableInfo.Index>(1);
        _indicesCommandTemplateVariableValue.add(new TableInfo.Index("index_CommandTemplateVariableValue_command_template_variable", false, Arrays.asList("command_template_variable"), Arrays.asList("ASC")));
        final TableInfo _infoCommandTemplateVariableValue = new TableInfo("CommandTemplateVariableValue", _columnsCommandTemplateVariableValue, _foreignKeysCommandTemplateVariableValue, _indicesCommandTemplateVariableValue);
        final TableInfo _existingCommandTemplateVariableValue = TableInfo.read(_db, "CommandTemplateVariableValue");
        if (! _infoCommandTemplateVariableValue.equals(_existingCommandTemplateVariableValue)) {
          return new RoomOpenHelper.ValidationResult(false, "CommandTemplateVariableValue(com.garleno.cloud.db.entity.CommandTemplateVariableValue).\n"
                  + " Expected:\n" + _infoCommandTemplateVariableValue + "\n"
                  + " Found:\n" + _existingCommandTemplateVariableValue);
        }
        // SceneRule expects the keys (rule_id 1, scene_id 2), two cascading foreign keys and an
        // empty index set. Adding a scene_id index in createAllTables would require listing it
        // here too.
        final HashMap<String, TableInfo.Column> _columnsSceneRule = new HashMap<String, TableInfo.Column>(2);
        _columnsSceneRule.put("rule_id", new TableInfo.Column("rule_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSceneRule.put("scene_id", new TableInfo.Column("scene_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSceneRule = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysSceneRule.add(new TableInfo.ForeignKey("Scene", "CASCADE", "NO ACTION", Arrays.asList("scene_id"), Arrays.asList("id")));
        _foreignKeysSceneRule.add(new TableInfo.ForeignKey("Rule", "CASCADE", "NO ACTION", Arrays.asList("rule_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesSceneRule = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSceneRule = new TableInfo("SceneRule", _columnsSceneRule, _foreignKeysSceneRule, _indicesSceneRule);
        final TableInfo _existingSceneRule = TableInfo.read(_db, "SceneRule");
        if (! _infoSceneRule.equals(_existingSceneRule)) {
          return new RoomOpenHelper.ValidationResult(false, "SceneRule(com.garleno.cloud.db.entity.helpers.SceneRule).\n"
                  + " Expected:\n" + _infoSceneRule + "\n"
                  + " Found:\n" + _existingSceneRule);
        }
        // PowerScheduleInterval expects a TEXT key id, unlike the integer keys of the thermostat
        // interval table.
        final HashMap<String, TableInfo.Column> _columnsPowerScheduleInterval = new HashMap<String, TableInfo.Column>(8);
        _columnsPowerScheduleInterval.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPowerScheduleInterval.put("device_id", new TableInfo.Column("device_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPowerScheduleInterval.put("template_internal_name", new TableInfo.Column("template_internal_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPowerScheduleInterval.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPowerScheduleInterval.put("day_of_week", new TableInfo.Column("day_of_week", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPowerScheduleInterval.put("start_time_in_minutes", new TableInfo.Column("start_time_in_minutes", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPowerScheduleInterval.put("end_time_in_minutes", new TableInfo.Column("end_time_in_minutes", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPowerScheduleInterval.put("last_modified_date", new TableInfo.Column("last_modified_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPowerScheduleInterval = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysPowerScheduleInterval.add(new TableInfo.ForeignKey("Device", "CASCADE", "NO ACTION", Arrays.asList("device_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesPowerScheduleInterval = new HashSet<TableInfo.Index>(1);
        _indicesPowerScheduleInterval.add(new TableInfo.Index("index_PowerScheduleInterval_device_id", false, Arrays.asList("device_id"), Arrays.asList("ASC")));
        final TableInfo _infoPowerScheduleInterval = new TableInfo("PowerScheduleInterval", _columnsPowerScheduleInterval, _foreignKeysPowerScheduleInterval, _indicesPowerScheduleInterval);
        final TableInfo _existingPowerScheduleInterval = TableInfo.read(_db, "PowerScheduleInterval");
        if (! _infoPowerScheduleInterval.equals(_existingPowerScheduleInterval)) {
          return new RoomOpenHelper.ValidationResult(false, "PowerScheduleInterval(com.garleno.cloud.db.entity.PowerScheduleInterval).\n"
                  + " Expected:\n" + _infoPowerScheduleInterval + "\n"
                  + " Found:\n" + _existingPowerScheduleInterval);
        }
        // IrBlasterProfile expects twelve columns, all nullable except id, and one cascading key
        // to Device.
        final HashMap<String, TableInfo.Column> _columnsIrBlasterProfile = new HashMap<String, TableInfo.Column>(12);
        _columnsIrBlasterProfile.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIrBlasterProfile.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIrBlasterProfile.put("region", new TableInfo.Column("region", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIrBlasterProfile.put("device_id", new TableInfo.Column("device_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIrBlasterProfile.put("code_num", new TableInfo.Column("code_num", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIrBlasterProfile.put("device_type_id", new TableInfo.Column("device_type_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIrBlasterProfile.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIrBlasterProfile.put("ac_fan", new TableInfo.Column("ac_fan", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIrBlasterProfile.put("ac_mode", new TableInfo.Column("ac_mode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIrBlasterProfile.put("ac_power", new TableInfo.Column("ac_power", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIrBlasterProfile.put("ac_swing", new TableInfo.Column("ac_swing", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIrBlasterProfile.put("ac_temp", new TableInfo.Column("ac_temp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIrBlasterProfile = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysIrBlasterProfile.add(new TableInfo.ForeignKey("Device", "CASCADE", "NO ACTION", Arrays.asList("device_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesIrBlasterProfile = new HashSet<TableInfo.Index>(1);
        _indicesIrBlasterProfile.add(new TableInfo.Index("index_IrBlasterProfile_device_id", false, Arrays.asList("device_id"), Arrays.asList("ASC")));
        final TableInfo _infoIrBlasterProfile = new TableInfo("IrBlasterProfile", _columnsIrBlasterProfile, _foreignKeysIrBlasterProfile, _indicesIrBlasterProfile);
        final TableInfo _existingIrBlasterProfile = TableInfo.read(_db, "IrBlasterProfile");
        if (! _infoIrBlasterProfile.equals(_existingIrBlasterProfile)) {
          return new RoomOpenHelper.ValidationResult(false, "IrBlasterProfile(com.garleno.cloud.db.entity.IrBlasterProfile).\n"
                  + " Expected:\n" + _infoIrBlasterProfile + "\n"
                  + " Found:\n" + _existingIrBlasterProfile);
        }
        // ACSpecification expects irb_profile_id as nullable TEXT, cascading from
        // IrBlasterProfile.id.
        final HashMap<String, TableInfo.Column> _columnsACSpecification = new HashMap<String, TableInfo.Column>(4);
        _columnsACSpecification.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsACSpecification.put("fans_bitmask", new TableInfo.Column("fans_bitmask", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsACSpecification.put("modes_bitmask", new TableInfo.Column("modes_bitmask", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsACSpecification.put("irb_profile_id", new TableInfo.Column("irb_profile_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysACSpecification = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysACSpecification.add(new TableInfo.ForeignKey("IrBlasterProfile", "CASCADE", "NO ACTION", Arrays.asList("irb_profile_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesACSpecification = new HashSet<TableInfo.Index>(1);
        _indicesACSpecification.add(new TableInfo.Index("index_ACSpecification_irb_profile_id", false, Arrays.asList("irb_profile_id"), Arrays.asList("ASC")));
        final TableInfo _infoACSpecification = new TableInfo("ACSpecification", _columnsACSpecification, _foreignKeysACSpecification, _indicesACSpecification);
        final TableInfo _existingACSpecification = TableInfo.read(_db, "ACSpecification");
        if (! _infoACSpecification.equals(_existingACSpecification)) {
          return new RoomOpenHelper.ValidationResult(false, "ACSpecification(com.garleno.cloud.db.entity.ACSpecification).\n"
                  + " Expected:\n" + _infoACSpecification + "\n"
                  + " Found:\n" + _existingACSpecification);
        }
        // ACSpecificationTemps expects mode as NOT NULL besides id, with a cascading key to
        // ACSpecification.
        final HashMap<String, TableInfo.Column> _columnsACSpecificationTemps = new HashMap<String, TableInfo.Column>(5);
        _columnsACSpecificationTemps.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsACSpecificationTemps.put("mode", new TableInfo.Column("mode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsACSpecificationTemps.put("max_temp", new TableInfo.Column("max_temp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsACSpecificationTemps.put("min_temp", new TableInfo.Column("min_temp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsACSpecificationTemps.put("ac_specification_id", new TableInfo.Column("ac_specification_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysACSpecificationTemps = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysACSpecificationTemps.add(new TableInfo.ForeignKey("ACSpecification", "CASCADE", "NO ACTION", Arrays.asList("ac_specification_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesACSpecificationTemps = new HashSet<TableInfo.Index>(1);
        _indicesACSpecificationTemps.add(new TableInfo.Index("index_ACSpecificationTemps_ac_specification_id", false, Arrays.asList("ac_specification_id"), Arrays.asList("ASC")));
        final TableInfo _infoACSpecificationTemps = new TableInfo("ACSpecificationTemps", _columnsACSpecificationTemps, _foreignKeysACSpecificationTemps, _indicesACSpecificationTemps);
        final TableInfo _existingACSpecificationTemps = TableInfo.read(_db, "ACSpecificationTemps");
        if (! _infoACSpecificationTemps.equals(_existingACSpecificationTemps)) {
          return new RoomOpenHelper.ValidationResult(false, "ACSpecificationTemps(com.garleno.cloud.db.entity.ACSpecificationTemps).\n"
                  + " Expected:\n" + _infoACSpecificationTemps + "\n"
                  + " Found:\n" + _existingACSpecificationTemps);
        }
        // SupportedKey is the last table checked, and it matches the last table created.
        final HashMap<String, TableInfo.Column> _columnsSupportedKey = new HashMap<String, TableInfo.Column>(5);
        _columnsSupportedKey.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSupportedKey.put("key_id", new TableInfo.Column("key_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSupportedKey.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSupportedKey.put("comment", new TableInfo.Column("comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSupportedKey.put("ir_blaster_profile_id", new TableInfo.Column("ir_blaster_profile_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSupportedKey = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysSupportedKey.add(new TableInfo.ForeignKey("IrBlasterProfile", "CASCADE", "NO ACTION", Arrays.asList("ir_blaster_profile_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesSupportedKey = new HashSet<TableInfo.Index>(1);
        _indicesSupportedKey.add(new TableInfo.Index("index_SupportedKey_ir_blaster_profile_id", false, Arrays.asList("ir_blaster_profile_id"), Arrays.asList("ASC")));
        final TableInfo _infoSupportedKey = new TableInfo("SupportedKey", _columnsSupportedKey, _foreignKeysSupportedKey, _indicesSupportedKey);
        final TableInfo _existingSupportedKey = TableInfo.read(_db, "SupportedKey");
        if (! _infoSupportedKey.equals(_existingSupportedKey)) {
          return new RoomOpenHelper.ValidationResult(false, "SupportedKey(com.garleno.cloud.db.entity.SupportedKey).\n"
                  + " Expected:\n" + _infoSupportedKey + "\n"
                  + " Found:\n" + _existingSupportedKey);
        }
        // All 32 tables matched. A null message with a true flag lets RoomOpenHelper finish the
        // open.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "22693dea1b175cf0145b246eee168b7c", "17bd272569cd178195c52b9a310d44a7");
    // The configuration carries the context and file name from the database builder. The callback
    // built above is attached here, so it runs on every connection this helper opens.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory also comes from the builder's configuration, so the SQLite implementation can be
    // swapped without touching this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: no full-text shadow tables and no views need to be mapped to base
    // tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Command","CommandParameter","Widget","WidgetsRooms","WidgetsDevices","Location","Room","Device","ParameterValue","Rule","RuleTemplate","RuleTemplateVariable","ThermostatSchedule","ThermostatScheduleInterval","Notification","NotificationRead","NotificationDeviceParam","HistoryEntry","ChartHistoryEntry","ScheduleConfig","ScheduleSmartDay","Scene","DeviceHistoryLastSyncUpTime","CommandTemplate","CommandTemplateVariable","CommandTemplateVariableValue","SceneRule","PowerScheduleInterval","IrBlasterProfile","ACSpecification","ACSpecificationTemps","SupportedKey");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction goes through the base class rather than the raw handle, so the
      // invalidation tracker sees these writes.
      super.beginTransaction();
      // The DELETE order does not follow parent-before-child order. For example, Command is
      // cleared before Scene and Rule. Deferring foreign-key checks to commit time means no check
      // can fail midway, because by commit time every table is empty. Delete actions still fire at
      // once. Clearing Command cascades into CommandParameter immediately, and the next line then
      // removes only rows with a null command_id.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `Command`");
      _db.execSQL("DELETE FROM `CommandParameter`");
      _db.execSQL("DELETE FROM `Widget`");
      _db.execSQL("DELETE FROM `WidgetsRooms`");
      _db.execSQL("DELETE FROM `WidgetsDevices`");
      // Deleting Location rows cascades right away into Widget, Room, Device, Rule, Notification
      // and Scene, and onward. The later DELETE statements then find only rows with a null or
      // non-cascading parent left.
      _db.execSQL("DELETE FROM `Location`");
      _db.execSQL("DELETE FROM `Room`");
      _db.execSQL("DELETE FROM `Device`");
      _db.execSQL("DELETE FROM `ParameterValue`");
      _db.execSQL("DELETE FROM `Rule`");
      _db.execSQL("DELETE FROM `RuleTemplate`");
      _db.execSQL("DELETE FROM `RuleTemplateVariable`");
      _db.execSQL("DELETE FROM `ThermostatSchedule`");
      _db.execSQL("DELETE FROM `ThermostatScheduleInterval`");
      _db.execSQL("DELETE FROM `Notification`");
      _db.execSQL("DELETE FROM `NotificationRead`");
      _db.execSQL("DELETE FROM `NotificationDeviceParam`");
      _db.execSQL("DELETE FROM `HistoryEntry`");
      _db.execSQL("DELETE FROM `ChartHistoryEntry`");
      _db.execSQL("DELETE FROM `ScheduleConfig`");
      _db.execSQL("DELETE FROM `ScheduleSmartDay`");
      _db.execSQL("DELETE FROM `Scene`");
      _db.execSQL("DELETE FROM `DeviceHistoryLastSyncUpTime`");
      _db.execSQL("DELETE FROM `CommandTemplate`");
      _db.execSQL("DELETE FROM `CommandTemplateVariable`");
      _db.execSQL("DELETE FROM `CommandTemplateVariableValue`");
      _db.execSQL("DELETE FROM `SceneRule`");
      _db.execSQL("DELETE FROM `PowerScheduleInterval`");
      _db.execSQL("DELETE FROM `IrBlasterProfile`");
      _db.execSQL("DELETE FROM `ACSpecification`");
      _db.execSQL("DELETE FROM `ACSpecificationTemps`");
      _db.execSQL("DELETE FROM `SupportedKey`");
      // This is reached only if every DELETE succeeded. An exception skips it, so endTransaction
      // below rolls back and leaves all tables as they were.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint is a query whose cursor is closed at once, and its result is ignored. A
      // FULL checkpoint copies the write-ahead log back into the main file. On a file not in WAL
      // mode, it does not change the data.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller had an outer transaction open,
      // endTransaction above only closed the nested one, so the rebuild is skipped. Otherwise
      // VACUUM rewrites the file to give back the space freed by the deletes.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(WidgetDao.class, WidgetDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CommandDao.class, CommandDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CommandParameterDao.class, CommandParameterDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RuleDao.class, RuleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RuleTemplateDao.class, RuleTemplateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RuleTemplateVariableDao.class, RuleTemplateVariableDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LocationDao.class, LocationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeviceDao.class, DeviceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ParameterValueDao.class, ParameterValueDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ThermostatScheduleDao.class, ThermostatScheduleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ThermostatScheduleIntervalDao.class, ThermostatScheduleIntervalDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WidgetsRoomsDao.class, WidgetsRoomsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WidgetsDevicesDao.class, WidgetsDevicesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RoomDao.class, RoomDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NotificationDao.class, NotificationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NotificationReadDao.class, NotificationReadDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NotificationDeviceParamDao.class, NotificationDeviceParamDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HistoryEntryDao.class, HistoryEntryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChartHistoryEntryDao.class, ChartHistoryEntryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeviceHistoryLastSyncUpTimeDao.class, DeviceHistoryLastSyncUpTimeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ScheduleConfigDao.class, ScheduleConfigDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ScheduleSmartDayDao.class, ScheduleSmartDayDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SceneDao.class, SceneDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SceneRuleDao.class, SceneRuleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CommandTemplateDao.class, CommandTemplateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CommandTemplateVariableDao.class, CommandTemplateVariableDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CommandTemplateVariableValueDao.class, CommandTemplateVariableValueDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PowerScheduleIntervalDao.class, PowerScheduleIntervalDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ACSpecificationDao.class, ACSpecificationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ACSpecificationTempsDao.class, ACSpecificationTempsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(IrBlasterProfileDao.class, IrBlasterProfileDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SupportedKeyDao.class, SupportedKeyDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // The set is empty because no automatic migrations are declared, so no spec classes have to be
    // supplied.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No automatic migrations are returned. Moving an older file to version 3 depends on Migration
    // objects given to the builder, or on destructive fallback. Arrays.asList with no arguments
    // gives an empty fixed-size list.
    return Arrays.asList();
  }

  @Override
  public WidgetDao widgetDao() {
    if (_widgetDao != null) {
      return _widgetDao;
    } else {
      // All accessors lock on this same object. First-time creation of two different DAOs from two
      // threads therefore happens one after the other, never at once.
      synchronized(this) {
        if(_widgetDao == null) {
          _widgetDao = new WidgetDao_Impl(this);
        }
        return _widgetDao;
      }
    }
  }

  @Override
  public CommandDao commandDao() {
    if (_commandDao != null) {
      return _commandDao;
    } else {
      synchronized(this) {
        if(_commandDao == null) {
          _commandDao = new CommandDao_Impl(this);
        }
        return _commandDao;
      }
    }
  }

  @Override
  public CommandParameterDao commandParameterDao() {
    if (_commandParameterDao != null) {
      return _commandParameterDao;
    } else {
      synchronized(this) {
        if(_commandParameterDao == null) {
          _commandParameterDao = new CommandParameterDao_Impl(this);
        }
        return _commandParameterDao;
      }
    }
  }

  @Override
  public RuleDao ruleDao() {
    if (_ruleDao != null) {
      return _ruleDao;
    } else {
      synchronized(this) {
        if(_ruleDao == null) {
          _ruleDao = new RuleDao_Impl(this);
        }
        return _ruleDao;
      }
    }
  }

  @Override
  public RuleTemplateDao ruleTemplateDao() {
    if (_ruleTemplateDao != null) {
      return _ruleTemplateDao;
    } else {
      synchronized(this) {
        if(_ruleTemplateDao == null) {
          _ruleTemplateDao = new RuleTemplateDao_Impl(this);
        }
        return _ruleTemplateDao;
      }
    }
  }

  @Override
  public RuleTemplateVariableDao ruleTemplateVariableDao() {
    if (_ruleTemplateVariableDao != null) {
      return _ruleTemplateVariableDao;
    } else {
      synchronized(this) {
        if(_ruleTemplateVariableDao == null) {
          _ruleTemplateVariableDao = new RuleTemplateVariableDao_Impl(this);
        }
        return _ruleTemplateVariableDao;
      }
    }
  }

  @Override
  public LocationDao locationDao() {
    if (_locationDao != null) {
      return _locationDao;
    } else {
      synchronized(this) {
        if(_locationDao == null) {
          _locationDao = new LocationDao_Impl(this);
        }
        return _locationDao;
      }
    }
  }

  @Override
  public DeviceDao deviceDao() {
    if (_deviceDao != null) {
      return _deviceDao;
    } else {
      synchronized(this) {
        if(_deviceDao == null) {
          _deviceDao = new DeviceDao_Impl(this);
        }
        return _deviceDao;
      }
    }
  }

  @Override
  public ParameterValueDao parameterValueDao() {
    if (_parameterValueDao != null) {
      return _parameterValueDao;
    } else {
      synchronized(this) {
        if(_parameterValueDao == null) {
          _parameterValueDao = new ParameterValueDao_Impl(this);
        }
        return _parameterValueDao;
      }
    }
  }

  @Override
  public ThermostatScheduleDao thermostatScheduleDao() {
    if (_thermostatScheduleDao != null) {
      return _thermostatScheduleDao;
    } else {
      synchronized(this) {
        if(_thermostatScheduleDao == null) {
          _thermostatScheduleDao = new ThermostatScheduleDao_Impl(this);
        }
        return _thermostatScheduleDao;
      }
    }
  }

  @Override
  public ThermostatScheduleIntervalDao thermostatScheduleIntervalDao() {
    if (_thermostatScheduleIntervalDao != null) {
      return _thermostatScheduleIntervalDao;
    } else {
      synchronized(this) {
        if(_thermostatScheduleIntervalDao == null) {
          _thermostatScheduleIntervalDao = new ThermostatScheduleIntervalDao_Impl(this);
        }
        return _thermostatScheduleIntervalDao;
      }
    }
  }

  @Override
  public WidgetsRoomsDao widgetsRoomsDao() {
    if (_widgetsRoomsDao != null) {
      return _widgetsRoomsDao;
    } else {
      synchronized(this) {
        if(_widgetsRoomsDao == null) {
          _widgetsRoomsDao = new WidgetsRoomsDao_Impl(this);
        }
        return _widgetsRoomsDao;
      }
    }
  }

  @Override
  public WidgetsDevicesDao widgetsDevicesDao() {
    if (_widgetsDevicesDao != null) {
      return _widgetsDevicesDao;
    } else {
      synchronized(this) {
        if(_widgetsDevicesDao == null) {
          _widgetsDevicesDao = new WidgetsDevicesDao_Impl(this);
        }
        return _widgetsDevicesDao;
      }
    }
  }

  @Override
  public RoomDao roomDao() {
    if (_roomDao != null) {
      return _roomDao;
    } else {
      synchronized(this) {
        if(_roomDao == null) {
          _roomDao = new RoomDao_Impl(this);
        }
        return _roomDao;
      }
    }
  }

  @Override
  public NotificationDao notificationDao() {
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      synchronized(this) {
        if(_notificationDao == null) {
          _notificationDao = new NotificationDao_Impl(this);
        }
        return _notificationDao;
      }
    }
  }

  @Override
  public NotificationReadDao notificationReadDao() {
    if (_notificationReadDao != null) {
      return _notificationReadDao;
    } else {
      synchronized(this) {
        if(_notificationReadDao == null) {
          _notificationReadDao = new NotificationReadDao_Impl(this);
        }
        return _notificationReadDao;
      }
    }
  }

  @Override
  public NotificationDeviceParamDao notificationDeviceParamDao() {
    if (_notificationDeviceParamDao != null) {
      return _notificationDeviceParamDao;
    } else {
      synchronized(this) {
        if(_notificationDeviceParamDao == null) {
          _notificationDeviceParamDao = new NotificationDeviceParamDao_Impl(this);
        }
        return _notificationDeviceParamDao;
      }
    }
  }

  @Override
  public HistoryEntryDao historyEntryDao() {
    if (_historyEntryDao != null) {
      return _historyEntryDao;
    } else {
      synchronized(this) {
        if(_historyEntryDao == null) {
          _historyEntryDao = new HistoryEntryDao_Impl(this);
        }
        return _historyEntryDao;
      }
    }
  }

  @Override
  public ChartHistoryEntryDao chartHistoryEntryDao() {
    if (_chartHistoryEntryDao != null) {
      return _chartHistoryEntryDao;
    } else {
      synchronized(this) {
        if(_chartHistoryEntryDao == null) {
          _chartHistoryEntryDao = new ChartHistoryEntryDao_Impl(this);
        }
        return _chartHistoryEntryDao;
      }
    }
  }

  @Override
  public DeviceHistoryLastSyncUpTimeDao deviceHistoryLastSyncUpTimeDao() {
    if (_deviceHistoryLastSyncUpTimeDao != null) {
      return _deviceHistoryLastSyncUpTimeDao;
    } else {
      synchronized(this) {
        if(_deviceHistoryLastSyncUpTimeDao == null) {
          _deviceHistoryLastSyncUpTimeDao = new DeviceHistoryLastSyncUpTimeDao_Impl(this);
        }
        return _deviceHistoryLastSyncUpTimeDao;
      }
    }
  }

  @Override
  public ScheduleConfigDao scheduleConfigDao() {
    if (_scheduleConfigDao != null) {
      return _scheduleConfigDao;
    } else {
      synchronized(this) {
        if(_scheduleConfigDao == null) {
          _scheduleConfigDao = new ScheduleConfigDao_Impl(this);
        }
        return _scheduleConfigDao;
      }
    }
  }

  @Override
  public ScheduleSmartDayDao scheduleSmartDayDao() {
    if (_scheduleSmartDayDao != null) {
      return _scheduleSmartDayDao;
    } else {
      synchronized(this) {
        if(_scheduleSmartDayDao == null) {
          _scheduleSmartDayDao = new ScheduleSmartDayDao_Impl(this);
        }
        return _scheduleSmartDayDao;
      }
    }
  }

  @Override
  public SceneDao sceneDao() {
    if (_sceneDao != null) {
      return _sceneDao;
    } else {
      synchronized(this) {
        if(_sceneDao == null) {
          _sceneDao = new SceneDao_Impl(this);
        }
        return _sceneDao;
      }
    }
  }

  @Override
  public SceneRuleDao sceneRuleDao() {
    if (_sceneRuleDao != null) {
      return _sceneRuleDao;
    } else {
      synchronized(this) {
        if(_sceneRuleDao == null) {
          _sceneRuleDao = new SceneRuleDao_Impl(this);
        }
        return _sceneRuleDao;
      }
    }
  }

  @Override
  public CommandTemplateDao commandTemplateDao() {
    if (_commandTemplateDao != null) {
      return _commandTemplateDao;
    } else {
      synchronized(this) {
        if(_commandTemplateDao == null) {
          _commandTemplateDao = new CommandTemplateDao_Impl(this);
        }
        return _commandTemplateDao;
      }
    }
  }

  @Override
  public CommandTemplateVariableDao commandTemplateVariableDao() {
    if (_commandTemplateVariableDao != null) {
      return _commandTemplateVariableDao;
    } else {
      synchronized(this) {
        if(_commandTemplateVariableDao == null) {
          _commandTemplateVariableDao = new CommandTemplateVariableDao_Impl(this);
        }
        return _commandTemplateVariableDao;
      }
    }
  }

  @Override
  public CommandTemplateVariableValueDao commandTemplateVariableValueDao() {
    if (_commandTemplateVariableValueDao != null) {
      return _commandTemplateVariableValueDao;
    } else {
      synchronized(this) {
        if(_commandTemplateVariableValueDao == null) {
          _commandTemplateVariableValueDao = new CommandTemplateVariableValueDao_Impl(this);
        }
        return _commandTemplateVariableValueDao;
      }
    }
  }

  @Override
  public PowerScheduleIntervalDao powerScheduleIntervalDao() {
    if (_powerScheduleIntervalDao != null) {
      return _powerScheduleIntervalDao;
    } else {
      synchronized(this) {
        if(_powerScheduleIntervalDao == null) {
          _powerScheduleIntervalDao = new PowerScheduleIntervalDao_Impl(this);
        }
        return _powerScheduleIntervalDao;
      }
    }
  }

  @Override
  public ACSpecificationDao acSpecificationDao() {
    if (_aCSpecificationDao != null) {
      return _aCSpecificationDao;
    } else {
      synchronized(this) {
        if(_aCSpecificationDao == null) {
          _aCSpecificationDao = new ACSpecificationDao_Impl(this);
        }
        return _aCSpecificationDao;
      }
    }
  }

  @Override
  public ACSpecificationTempsDao acSpecificationTempsDao() {
    if (_aCSpecificationTempsDao != null) {
      return _aCSpecificationTempsDao;
    } else {
      synchronized(this) {
        if(_aCSpecificationTempsDao == null) {
          _aCSpecificationTempsDao = new ACSpecificationTempsDao_Impl(this);
        }
        return _aCSpecificationTempsDao;
      }
    }
  }

  @Override
  public IrBlasterProfileDao irBlasterProfileDao() {
    if (_irBlasterProfileDao != null) {
      return _irBlasterProfileDao;
    } else {
      synchronized(this) {
        if(_irBlasterProfileDao == null) {
          _irBlasterProfileDao = new IrBlasterProfileDao_Impl(this);
        }
        return _irBlasterProfileDao;
      }
    }
  }

  @Override
  public SupportedKeyDao supportedKeyDao() {
    if (_supportedKeyDao != null) {
      return _supportedKeyDao;
    } else {
      synchronized(this) {
        if(_supportedKeyDao == null) {
          _supportedKeyDao = new SupportedKeyDao_Impl(this);
        }
        return _supportedKeyDao;
      }
    }
  }
}
