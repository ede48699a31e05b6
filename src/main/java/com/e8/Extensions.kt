package com.e8

import kotlin.reflect.KCallable
import kotlin.reflect.KProperty1

/** Returns the class name and all properties of the object as name=value pairs separated by commas; excluded members are skipped, masked ones show as **** */
fun Any.toStringByReflection(
    exclude: List<String> = listOf(),
    mask: List<String> = listOf()
) = "${this::class.simpleName} [${
    this::class.members.filter {
        it is KProperty1<*, *> && !(exclude.isNotEmpty() && exclude.contains(it.name))
    }.joinToString(", ")
    {
        val v = if (!mask.isEmpty() && mask.contains(it.name)) {
            "****"
        } else
            "${it.call(this)}"
        "${it.name}=$v"
    }
}]"
