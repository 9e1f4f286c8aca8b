package ge.playapp.playdispatch.classes

/**
 * Outcome of one server call: Success carries the body in data, Error the text to show in message.
 * Both read through the base class, so a caller may test data or message without a type check.
 */
sealed class ApiResult<out T>(val data: T? = null, val message: String? = null) {
    class Success<T>(data: T) : ApiResult<T>(data)
    class Error<T>(message: String) : ApiResult<T>(message = message)
}
