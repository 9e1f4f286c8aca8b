package ge.playapp.playdispatch.classes

/**
 * A load's vehicle with the state of its inspection, for the vehicle list.
 */
data class VehicleWrapper(
    val vehicle: Vehicle,
    var numberOfImages: Int,
    var validated: Boolean
)
