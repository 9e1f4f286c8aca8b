/*
 * Immutable load summary pairing origin and destination, each with a date, plus a status.
 */
package ge.playapp.playdispatch.classes

data class LoadInfo(
    val id: String,
    val name: String,
    val locationFrom: String,
    val locationFromDate: String,
    val locationTo: String,
    val locationToDate: String,
    val loadStatus: LoadStatus,
)
