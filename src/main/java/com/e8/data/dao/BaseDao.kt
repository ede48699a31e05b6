/*
 * Generic data-access contract for one row type T: read all rows through a Maybe, delete, insert,
 * bulk insert and update.
 */
package com.e8.data.dao

import io.reactivex.Maybe

interface BaseDao <T>{
    fun getAll(): Maybe<List<T>>
    fun delete(data: T)
    fun insert(data: T):Long?
    fun insertAll(vararg data: T):Array<Long>
    fun update(data: T)
}
