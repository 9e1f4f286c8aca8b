package ge.playapp.playdispatch.room

import androidx.room.Dao

/**
 * The Contacts table's DAO; nothing in the app queries it yet.
 */
@Dao
interface ContactDao
