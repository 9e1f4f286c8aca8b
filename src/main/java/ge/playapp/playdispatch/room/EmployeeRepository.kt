/*
 * Wraps EmployeeDao one to one, with no caching or mapping, so callers keep Room's suspend
 * behaviour: each call must run inside a coroutine.
 */
package ge.playapp.playdispatch.room

import ge.playapp.playdispatch.classes.Employee

class EmployeeRepository(private val employeeDao: EmployeeDao) {

    suspend fun upsertEmployee(employee: Employee) {
        employeeDao.upsertEmployee(employee)
    }

    suspend fun getEmployeeById(id: Int): Employee? = employeeDao.getEmployeeById(id)

    suspend fun getEmployeeByUserId(userId: Int): Employee? = employeeDao.getEmployeeByUserId(userId)
}
