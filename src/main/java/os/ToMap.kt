package os

import org.json.JSONObject

/** The object's top-level keys and values as a mutable HashMap; JSON null becomes null. */
fun JSONObject.toMap(): Map<String, Any?> {
    val map = HashMap<String, Any?>()
    for (key in keys()) {
        val value = get(key)
        map[key] = if (value == JSONObject.NULL) null else value
    }
    return map
}
