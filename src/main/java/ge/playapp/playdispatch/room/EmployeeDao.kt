/*
 * Room access to the Employees table, implemented by EmployeeDao_Impl. An upsert inserts or
 * updates, and both lookups return null when no row matches.
 */
package ge.playapp.playdispatch.room

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert

import ge.playapp.playdispatch.classes.Employee

@Dao
interface EmployeeDao {

    @Upsert
    suspend fun upsertEmployee(employee: Employee)

    @Query("SELECT * FROM Employees WHERE id = :id")
    suspend fun getEmployeeById(id: Int): Employee?

    @Query("SELECT * FROM Employees WHERE userId = :userId")
    suspend fun getEmployeeByUserId(userId: Int): Employee?
}
