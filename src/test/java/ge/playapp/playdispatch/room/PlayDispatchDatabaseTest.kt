/*
 * Exercises the Room DAOs through the repositories that wrap them: loads, pictures, load finishes
 * and employees. They use the database PlayDispatchDatabase.getDatabase opens for the test
 * application. Queries run on Dispatchers.IO inside runBlocking, and LiveData checks idle the main
 * looper with awaitMain instead. After each test, closeDatabase closes the database and clears the
 * singleton by reflection, so the next getDatabase call opens a new instance.
 */
package ge.playapp.playdispatch.room

import android.os.Looper
import ge.playapp.playdispatch.classes.AttachmentType
import ge.playapp.playdispatch.classes.ContactPerson
import ge.playapp.playdispatch.classes.Employee
import ge.playapp.playdispatch.classes.Signature
import ge.playapp.playdispatch.classes.Upload
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PlayDispatchDatabaseTest {
    /**
     * A getter, so after closeDatabase the next access opens a new instance instead of the closed
     * one.
     */
    private val db get() = PlayDispatchDatabase.getDatabase(RuntimeEnvironment.getApplication())
    /**
     * Each access wraps the DAO of whichever database instance is current.
     */
    private val loads get() = LoadsRepository(db.loadDao())

    // Room refuses blocking queries on the main thread, which is the test's thread here.
    private fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    // Closes the database the way the next launch finds it: only the file stays.
    @After
    fun closeDatabase() {
        db.close()
        // The field is set with a null receiver, which works for a static field, so getDatabase
        // finds no cached instance afterwards.
        PlayDispatchDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun loadUpsertedThenUpdatedKeepsItsRowAndIsFoundAfterReopening() {
        io { loads.upsertLoad(Load(100, 1, 7, "{}", true)) }
        // single() fails if the id matched any number of rows other than one.
        val stored = io { loads.getLoadByLoadId(100) }.single()
        stored.inSync = false
        stored.finished = true
        // Upserting with the same load id must update the existing row rather than add a second
        // one.
        io { loads.upsertLoad(stored) }
        // Called mid-test, so the reread goes through a newly opened database instance.
        closeDatabase()
        val reread = io { loads.getLoadByLoadId(100) }
        // Equality covers the changed inSync and finished flags.
        assertEquals(listOf(stored), reread)
    }

    @Test
    fun loadsByStatusAndUserAndByLoadId() = io {
        loads.upsertLoad(Load(100, 1, 7, "{}", true))
        loads.upsertLoad(Load(101, 2, 7, "{}", true))
        loads.upsertLoad(Load(102, 1, 8, "{}", true))
        // Only load 100 has status 1 and user 7; 101 has status 2 and 102 belongs to user 8.
        assertEquals(listOf(100), loads.getLoadByStatusAndUserId(1, 7).map { it.loadId })
        assertEquals(2, loads.getSuspendLoadByLoadId(101).status)
        // A load id that was never stored yields null.
        assertNull(loads.getSuspendLoadByLoadId(999) as Load?)
    }

    @Test
    fun deleteByIdListAndStatusDropsOnlyThatStatusLoadsMissingFromTheList() = io {
        listOf(100 to 1, 103 to 1, 101 to 2).forEach { (id, status) -> loads.upsertLoad(Load(id, status, 7, "{}", true)) }
        // Status-1 loads not in the list are deleted. 103 goes, 100 stays, and 101 is untouched
        // because its status is 2.
        loads.deleteLoadsByIdAndStatus(listOf(100, 101), 1)
        assertEquals(listOf(100), loads.getLoadByStatusAndUserId(1, 7).map { it.loadId })
        assertEquals(listOf(101), loads.getLoadByStatusAndUserId(2, 7).map { it.loadId })
    }

    @Test
    fun loadLiveDataEmitsAgainAfterAWrite() {
        val seen = mutableListOf<List<Load>>()
        // observeForever has no lifecycle, so the observer stays active for the whole test.
        loads.getLoadUpdateLiveData().observeForever { seen.add(it) }
        awaitMain { seen.isNotEmpty() }
        io { loads.upsertLoad(Load(100, 1, 7, "{}", true)) }
        awaitMain { seen.last().isNotEmpty() }
        // Exactly two emissions: the empty table first, then the table after the write.
        assertEquals(listOf(emptyList(), listOf(100)), seen.map { list -> list.map { it.loadId } })
    }

    @Test
    fun picturesByVehicleAndTypeAndDeletedByVehicleIds() = io {
        val pictures = PicturesRepository(db.pictureDao())
        listOf(AttachmentType.FRONT_SIDE to 1, AttachmentType.ODO to 1, AttachmentType.ADDITIONAL to 1,
            AttachmentType.DAMAGE_MARKS to 1, AttachmentType.FRONT_SIDE to 2
        ).forEach { (type, vehicle) -> pictures.upsertPicture(Picture("", "data", type.value, vehicle)) }
        // Of vehicle 1's four pictures, the overlay query returns the two with type ids 3 and 9,
        // in that order.
        assertEquals(listOf(3, 9), pictures.getOverlayPhotosByVehicleId(1).map { it.typeId })
        assertEquals(AttachmentType.DAMAGE_MARKS.value, pictures.getDamageMarkByVehicleId(1).typeId)
        // Deletes only vehicle 1's pictures; vehicle 2's single picture remains.
        pictures.deleteImagesByVehicleIds(listOf(1))
        assertEquals(emptyList<Picture>(), pictures.getAllPicturesByVehicleId(1))
        assertEquals(1, pictures.getAllPicturesByVehicleId(2).size)
    }

    @Test
    fun loadFinishIsReadBackWithItsSignatureAndUpload() = io {
        val finishes = LoadFinishRepository(db.loadFinishDao())
        finishes.upsertLoadFinish(LoadFinish(Signature(1, "Ann", Upload("s.png"), 5, null), "b64", 100, 7))
        finishes.upsertLoadFinish(LoadFinish(Signature(2, "Bob", null, null, 6), "", 101, 7))
        val read = finishes.getLoadFinishesByUserId(7)
        // The nested Signature and Upload, including their null fields, come back equal to what
        // was stored.
        assertEquals(listOf(Signature(1, "Ann", Upload("s.png"), 5, null), Signature(2, "Bob", null, null, 6)),
            read.map { it.signature })
        assertEquals("b64", finishes.getLoadFinishesByLoadId(100).single().Base64Signature)
        // The first finish read for user 7 is deleted, which leaves only load 101.
        finishes.deleteLoadFinish(read[0])
        assertEquals(listOf(101), finishes.getLoadFinishesByUserId(7).map { it.loadId })
    }

    @Test
    fun employeeUpsertedAgainUnderItsLocalIdReplacesTheRow() = io {
        val employees = EmployeeRepository(db.employeeDao())
        employees.upsertEmployee(Employee(11, null, null, 7, ContactPerson(3, "Ann", "1", "2", "a@b.c")))
        val fetched = Employee(11, "sig.png", "b64", 7, ContactPerson(3, "Ann", "1", "2", "a@b.c"))
        // Copying the stored localId makes the upsert replace that row instead of inserting a new
        // one.
        fetched.localId = employees.getEmployeeById(11)!!.localId
        employees.upsertEmployee(fetched)
        assertEquals(fetched, employees.getEmployeeByUserId(7))
        // The localId came from the stored row, so a non-zero value shows one was generated on
        // insert.
        assertFalse(fetched.localId == 0)
        assertNull(employees.getEmployeeById(12))
    }

    private fun awaitMain(done: () -> Boolean) {
        // Gives up after five seconds; check then throws "timed out".
        val end = System.currentTimeMillis() + 5000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
