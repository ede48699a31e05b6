/*
 * Mutable filter that callers build by chaining: builder() returns an empty instance, and each
 * setter assigns one field and returns the same object, so the calls can come in any order.
 */
package com.e8.dtos.eventmessages

import com.e8.common.enums.FetchFilter
import com.e8.common.enums.ModuleType

class FilterMessage {
    /**
     * type, year and moduleType change only through the chaining setters, while startDate and
     * endDate are also publicly writable and default to 0.
     */
    var type : FetchFilter? = null
        private set
    var year = 0
        private set
    var startDate : Long = 0
    var endDate : Long = 0
    var moduleType : ModuleType ?= null
        private set

    fun setType(type : FetchFilter?) : FilterMessage {
        this.type = type
        return this
    }

    fun setYear(year : Int) : FilterMessage {
        this.year = year
        return this
    }

    fun setStartDate(startDate : Long) : FilterMessage {
        this.startDate = startDate
        return this
    }

    fun setEndDate(endDate : Long) : FilterMessage {
        this.endDate = endDate
        return this
    }

    fun setModuleType(moduleType: ModuleType?) : FilterMessage {
        this.moduleType = moduleType
        return this
    }

    companion object {
        fun builder() : FilterMessage {
            return FilterMessage()
        }
    }
}
