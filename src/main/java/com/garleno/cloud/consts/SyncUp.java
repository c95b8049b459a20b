/*
 * Event names for finished main, secondary and notification syncs, each prefixed with
 * com.garleno.cloud.consts.SyncUp and a dot.
 */
package com.garleno.cloud.consts;

public interface SyncUp {

    String EVENT_MAIN_DATA_SYNC_UP_FINISH = SyncUp.class.getCanonicalName() + ".EVENT_MAIN_DATA_SYNC_UP_FINISH";
    String EVENT_SECONDARY_DATA_SYNC_UP_FINISH = SyncUp.class.getCanonicalName() + ".EVENT_SECONDARY_DATA_SYNC_UP_FINISH";
    String EVENT_NOTIFICATION_SYNC_UP_FINISH = SyncUp.class.getCanonicalName() + ".EVENT_NOTIFICATION_SYNC_UP_FINISH";

}
