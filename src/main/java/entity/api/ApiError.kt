package entity.api

/**
 * The error body the app's server sends with a failed call, e.g. {"errorCode":"A001002"} for a PIN
 * that does not match at login.
 */
class ApiError {
    var errorCode: String? = null
}
