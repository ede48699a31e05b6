package entity.api

/**
 * The error body the app's server sends with a failing status.
 */
class ApiError {
    var errorCode: String? = null
}
