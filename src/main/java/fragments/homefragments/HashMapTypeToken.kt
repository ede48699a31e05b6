package fragments.homefragments

import com.google.gson.reflect.TypeToken

/**
 * A `TypeToken` that provides type information for a [java.util.HashMap] with keys and values of type `String`.
 */
class HashMapTypeToken internal constructor() : TypeToken<HashMap<String, String>>()
