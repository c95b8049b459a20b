/*
 * Opens the per-user Room database for several user ids through SharedPreferencesWrapper and
 * UserDatabase.getInstance, writes rows built by the create functions from network DTOs, and reads
 * them back through the DAO queries the screens use. Writes go through io so they run off the test
 * thread, while the Rx reads block with blockingFirst. onLogout after each test closes the
 * instance, so the next openFor gets the file of its own user id. Called mid-test, it forces a
 * reopen from disk.
 */
package com.garleno.cloud.db

import android.database.sqlite.SQLiteConstraintException
import android.database.sqlite.SQLiteDatabase
import androidx.paging.PagingSource
import com.garleno.cloud.App
import com.garleno.cloud.db.entity.DeviceHistoryLastSyncUpTime
import com.garleno.cloud.db.relation.SceneAndCommandAndParameters
import com.garleno.cloud.exception.UnauthorizedException
import com.garleno.cloud.network.dto.CommandDto
import com.garleno.cloud.network.dto.CommandParameterDto
import com.garleno.cloud.network.dto.DeviceDetailedDto
import com.garleno.cloud.network.dto.LocationDetailedDto
import com.garleno.cloud.network.dto.NotificationEntryDto
import com.garleno.cloud.network.dto.ParameterValueDto
import com.garleno.cloud.network.dto.RoomDto
import com.garleno.cloud.network.dto.SceneDto
import com.garleno.cloud.util.SharedPreferencesWrapper
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The per-user Room database as the sync writes it (DtoToEntity) and the screens read it. */
@RunWith(RobolectricTestRunner::class)
class UserDatabaseTest {

    /**
     * Closing after every test keeps one test's open database from carrying into the next.
     */
    @After
    fun logOut() = UserDatabase.onLogout()

    /** Room refuses queries on the main thread; the app runs them on Rx's io threads, so do the tests. */
    private fun <T : Any> io(block: () -> T): T = Single.fromCallable(block).subscribeOn(Schedulers.io()).blockingGet()

    /**
     * getInstance chooses the database by the stored user id, so the id is set first.
     */
    private fun openFor(userId: String): UserDatabase {
        SharedPreferencesWrapper.setUserId(userId)
        return UserDatabase.getInstance()
    }

    @Test
    fun opensPerUserFileAndPassesRoomSchemaValidation() {
        SharedPreferencesWrapper.setUserId("")
        // An empty user id makes getInstance throw UnauthorizedException instead of opening a
        // file.
        assertThrows(UnauthorizedException::class.java) { UserDatabase.getInstance() }

        // Touching writableDatabase creates 42.user.database with its tables; onLogout then closes
        // it so the raw SQLite handle below can rewrite its version.
        io { openFor("42").openHelper.writableDatabase }
        UserDatabase.onLogout()
        // A file whose version is 0 but which holds tables is validated against the schema on open.
        val path = App.getAppContext().getDatabasePath("42.user.database").path
        SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE).use { it.version = 0 }
        // Reopening succeeds and returns an empty location list, so the tables of the version-0
        // file were accepted.
        assertEquals(0, io { openFor("42").locationDao().getAll().blockingFirst() }.size)
    }

    @Test
    fun syncedLocationDevicesAndRoomsReadBackThroughScreenQueries() {
        val db = openFor("7")
        io {
            // Location, room and device are written in that order, the room pointing at L1 and the
            // device at L1 and R1.
            db.locationDao().insertOrUpdate(listOf(createLocation(LocationDetailedDto().apply { id = "L1"; name = "Home" })))
            db.roomDao().insertOrUpdate(createRoom(RoomDto().apply { id = "R1"; name = "Kitchen"; locationId = "L1" }))
            db.deviceDao().insertOrUpdateFullKeepingLocalData(listOf(createDevice(DeviceDetailedDto().apply {
                id = "D1"; name = "Plug"; locationId = "L1"; roomId = "R1"
                parameters = listOf(ParameterValueDto().apply { id = "P1"; name = "onOff"; lastValue = "1" })
            })))
        }

        // single() fails unless the relation query returns exactly one location.
        val home = db.locationDao().getAllWithDevicesAndParameters().blockingFirst().single()
        assertEquals("Home", home.name)
        assertEquals("1", home.deviceWithParameters.single().parameters.single().lastValue)
        assertEquals("Kitchen", home.rooms.single().name)
        // The device comes back joined to its room, whose name is nullable in the result.
        assertEquals("Kitchen", db.deviceDao().getByLocationWithRoom("L1").blockingFirst().single().room?.name)
    }

    @Test
    fun syncedSceneKeepsItsCommandsWithTheirParameters() {
        val db = openFor("10")
        io {
            // insertOrUpdateFull stores the scene together with its commands and each command's
            // parameters.
            db.sceneDao().insertOrUpdateFull(listOf(createSceneFull(SceneDto().apply {
                id = "S1"; name = "Night"; locationId = "L1"
                commands = listOf(CommandDto().apply {
                    commandName = "switch"; commandParameters = listOf(CommandParameterDto().apply { name = "state"; value = "off" })
                })
            })))
        }

        // The command given in the DTO reads back under switchOnCommands with its parameter value.
        assertEquals("off", db.sceneDao().getFullById("S1").blockingFirst()!!.switchOnCommands.single().parameters.single().value)
        assertEquals(listOf("Night"), db.sceneDao().getByLocationSortByOrder("L1").blockingFirst().map { it.name })

        // A command that already has a row, given to another scene, keeps its id and its new parameters.
        val command = db.sceneDao().getFullById("S1").blockingFirst()!!.switchOnCommands.single()
        command.sceneId = "S2"
        command.parameters.single().value = "on"
        // The moved command is wrapped in SceneAndCommandAndParameters for S2; afterwards S2 reads
        // back the updated value.
        io { db.sceneDao().insertOrUpdateWithCommandsAndParameters(SceneAndCommandAndParameters("S2").apply { commandsWithParameters = listOf(command) }) }
        assertEquals("on", db.sceneDao().getFullById("S2").blockingFirst()!!.switchOnCommands.single().parameters.single().value)
    }

    @Test
    fun notificationsPageWithTheirReadFlag() {
        val db = openFor("8")
        io {
            db.notificationDao().insertOrUpdateWithParams(listOf(createNotification(NotificationEntryDto().apply {
                id = "N1"; locationId = "L1"; message = "Door opened"; createdAt = "2024-03-01T12:30:00.000Z"
            })))
            // Marking all of L1 read runs after the insert, and the page below reports the row as
            // read.
            db.notificationReadDao().markAllInLocationRead("L1")
        }

        val page = runBlocking {
            // load is a suspend function, so runBlocking calls it; Refresh with a null key and
            // load size 10 asks for the first page, and the cast fails the test if an error result
            // comes back.
            db.notificationDao().queryAllNotifications("L1").load(PagingSource.LoadParams.Refresh(null, 10, false))
        } as PagingSource.LoadResult.Page
        assertEquals("Door opened", page.data.single().message)
        assertTrue(page.data.single().isRead)
    }

    @Test
    fun historySyncTimeNeedsItsDeviceWhenTheTransactionCommits() {
        val db = openFor("9")
        io {
            db.deviceDao().insertOrUpdateFullKeepingLocalData(listOf(createDevice(DeviceDetailedDto().apply { id = "D1" })))
            // D1 exists when this transaction commits, so its sync time row is kept.
            db.runInTransaction { db.deviceHistoryLastSyncUpTimeDao().insertOrUpdate(listOf(DeviceHistoryLastSyncUpTime("D1", "t1"))) }
        }
        assertEquals("t1", db.deviceHistoryLastSyncUpTimeDao().getByDevice("D1").blockingFirst().single())

        // The foreign key is deferred: a row for a device that never arrives fails the whole commit.
        assertThrows(SQLiteConstraintException::class.java) {
            // No device "gone" exists, so the commit throws and nothing the transaction wrote
            // remains.
            io { db.runInTransaction { db.deviceHistoryLastSyncUpTimeDao().insertOrUpdate(listOf(DeviceHistoryLastSyncUpTime("gone", "t2"))) } }
        }
        UserDatabase.onLogout()
        // Reopening reads from the file, showing the failed commit left no row for "gone".
        assertTrue(openFor("9").deviceHistoryLastSyncUpTimeDao().getByDevice("gone").blockingFirst().isEmpty())
    }
}
