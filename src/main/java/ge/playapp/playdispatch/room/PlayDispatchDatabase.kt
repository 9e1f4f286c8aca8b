/*
 * Declares the app's Room database over five entity tables and hands out one shared instance per
 * process through getDatabase.
 */
package ge.playapp.playdispatch.room

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import ge.playapp.playdispatch.classes.ContactPerson as Contact
import ge.playapp.playdispatch.classes.Employee

/**
 * Changing any listed entity needs a version bump. No migration is added on the builder, so Room
 * then fails to open an existing older database.
 */
@Database(entities = [Load::class, Picture::class, Employee::class, Contact::class, LoadFinish::class], version = 3)
@TypeConverters(LoadStatusTypeConverter::class)
abstract class PlayDispatchDatabase : RoomDatabase() {

    abstract fun loadDao(): LoadDao

    abstract fun pictureDao(): PictureDao

    abstract fun employeeDao(): EmployeeDao

    abstract fun contactDao(): ContactDao

    abstract fun loadFinishDao(): LoadFinishDao

    companion object {

        @Volatile
        private var INSTANCE: PlayDispatchDatabase? = null

        /**
         * Double-checked locking: the volatile read skips the lock once the database is built, and
         * the second check inside stops two threads from each building one.
         */
        fun getDatabase(context: Context): PlayDispatchDatabase =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    PlayDispatchDatabase::class.java,
                    "play_dispatch_database"
                ).build().also { INSTANCE = it }
            }
    }
}
