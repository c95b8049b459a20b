/*
 * Follows data from CloudStandIn into the local Room tables. A location and a room created on the
 * server before login arrive through the sync-up. Later server-side creates and deletes arrive
 * while the app is running, and each is also broadcast locally as a ChangesDto. A receiver
 * registered for ROOM changes collects those broadcasts into a list. The test waits on both the
 * row count and that list, because the database write and the broadcast are separate effects.
 */
package com.garleno.cloud.network.syncup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.garleno.cloud.CloudTest;
import com.garleno.cloud.CloudTestSupport;
import com.garleno.cloud.db.UserDatabase;
import com.garleno.cloud.db.entity.Room;
import com.garleno.cloud.network.dto.ChangesDto;
import com.garleno.cloud.util.SharedPreferencesWrapper;
import com.garleno.standin.cloud.CloudStandIn;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static com.garleno.cloud.CloudTestSupport.PASSWORD;
import static com.garleno.cloud.CloudTestSupport.await;
import static org.junit.Assert.assertEquals;

/**
 * The sync-up after log-in stores the account's data in Room, the long poll gets a change made on the server,
 * and ChangesExecutor applies it and broadcasts it.
 */
public class SyncUpTest extends CloudTest {

    /**
     * Returns an empty list until the session is authorized, so the await lambdas can poll it from
     * the moment login starts. After that it takes the first emission of the room query for the
     * location.
     */
    private static List<Room> rooms(String locationId) {
        if (!SharedPreferencesWrapper.isAuthorized()) return new ArrayList<>();
        return UserDatabase.Companion.getInstance().roomDao().getByLocation(locationId).blockingFirst();
    }

    @Test
    public void syncUpThenServerChangesReachTheDatabase() throws Exception {
        String email = CloudTestSupport.newAccount(false);
        // serverChange returns the new object's id, which the room below uses as its locationId.
        String home = CloudStandIn.serverChange(email, "location", "{\"name\":\"Home\",\"iconId\":1}");
        CloudStandIn.serverChange(email, "room", "{\"name\":\"Kitchen\",\"description\":\"\",\"locationId\":\"" + home + "\"}");

        CloudTestSupport.logIn(email, PASSWORD);
        // The sync-up steps run side by side, so the room may be stored before its location's details.
        await(() -> rooms(home).size() == 1 && "Home".equals(UserDatabase.Companion.getInstance().locationDao()
                .getById(home).blockingFirst().get(0).getName()));

        // Filled on the receiver's side and read by the await lambdas below.
        List<ChangesDto> broadcast = new ArrayList<>();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(
                new ChangesBroadcastReceiver(new ChangesBroadcastReceiver.ChangesBroadcastCallback() {
                    @Override
                    public ChangesDto.ObjectType getObjectType() {
                        return ChangesDto.ObjectType.ROOM;
                    }

                    @Override
                    public void onReceive(List<ChangesDto> changes) {
                        broadcast.addAll(changes);
                    }
                }), ChangesBroadcastReceiver.getIntentFilter(ChangesDto.ObjectType.ROOM));

        // The room is created after the receiver is registered, so its broadcast is the first one
        // recorded and index 0 must be CREATE.
        String attic = CloudStandIn.serverChange(email, "room", "{\"name\":\"Attic\",\"description\":\"\",\"locationId\":\"" + home + "\"}");
        await(() -> rooms(home).size() == 2 && !broadcast.isEmpty());
        assertEquals(ChangesDto.OperationType.CREATE, broadcast.get(0).getOperationType());

        // Deleting the attic brings the count back to one and adds a second broadcast, expected at
        // index 1 as DELETE.
        CloudStandIn.serverDelete(email, "room", attic);
        await(() -> rooms(home).size() == 1 && broadcast.size() == 2);
        assertEquals(ChangesDto.OperationType.DELETE, broadcast.get(1).getOperationType());
    }
}
