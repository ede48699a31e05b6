package entity.notifications

/**
 * A message pulled from the support server; its data carries the text and what the app should do.
 */
class FBNotification {
    var data: Data? = null

    class Data {
        var body: String? = null
        var metadata: String? = null
        var payload: String? = null
    }
}
