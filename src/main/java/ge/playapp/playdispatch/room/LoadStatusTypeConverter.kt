/*
 * Room stores each LoadStatus as its integer id and turns it back through LoadStatus.fromInt.
 */
package ge.playapp.playdispatch.room

import androidx.room.TypeConverter

import ge.playapp.playdispatch.classes.LoadStatus

class LoadStatusTypeConverter {

    @TypeConverter
    fun fromLoadStatus(status: LoadStatus): Int = status.id

    @TypeConverter
    fun toLoadStatus(id: Int): LoadStatus = LoadStatus.fromInt(id)
}
