/*
 * Carries a longitude and latitude, or, when isError is set, an errorText.
 */
package ge.playapp.playdispatch.classes

data class LastLocationResult(
    var longitude:Double,
    var latitude:Double,
    var isError:Boolean,
    var errorText:String
)
