/*
 * Describes the state of a shown list: sort type, sort order, filter, group type, module type and
 * item count. Callers start from builder() and chain the setters, each of which returns the same
 * instance. Subscribers read the nullable values back through the getters.
 */
package com.e8.dtos.event

import com.e8.common.enums.DataOrder
import com.e8.common.enums.EntriesGroupTypeEnum
import com.e8.common.enums.FetchFilter
import com.e8.common.enums.ModuleType
import com.e8.common.enums.SortType

class StatusEvent {

    /**
     * Data/Title Sort Type
     */
    var dataSortType: SortType? = null

    /**
     * Data/Title Sort Order
     */
    var dataSortOrder: DataOrder? = null

    /**
     * Data/Title Filter
     */
    var dataFilter : FetchFilter? = null


    /***
     * Count Items shown on UI
     */
    var count:Int = 0

    /**
     * Stays null until setEntriesGroupType is called.
     */
    var entriesDataGroupType : EntriesGroupTypeEnum? = null

    var featureModuleType : ModuleType? = null


    fun getFilter() : FetchFilter? = dataFilter

    fun getSortType(): SortType? = dataSortType

    fun getDataOrder(): DataOrder? = dataSortOrder

    fun getEntriesGroupType(): EntriesGroupTypeEnum? = entriesDataGroupType

    fun getModuleType(): ModuleType? = featureModuleType

    /**
     * Each setter mutates this instance and returns it, so calls can be chained; for example,
     * builder().setCount(3).setFilter(f) yields one object with both values set.
     */
    fun setFilter(filter: FetchFilter?)
            : StatusEvent{return this.apply { dataFilter = filter}}

    fun setSortType(sortType: SortType?)
            : StatusEvent{return this.apply { dataSortType = sortType}}

    fun setDataOrder(dataOrder: DataOrder?)
            : StatusEvent{return this.apply { dataSortOrder = dataOrder}}

    fun setCount(count: Int)
            : StatusEvent{return this.apply { this.count = count}}

    fun setEntriesGroupType(entriesGroupType: EntriesGroupTypeEnum?)
            : StatusEvent{return this.apply { entriesDataGroupType = entriesGroupType}}

    fun setModuleType(moduleType: ModuleType?)
            : StatusEvent{return this.apply { featureModuleType = moduleType}}

    companion object{
        /**
         * Returns a fresh instance with every nullable field null and count 0.
         */
        fun builder() : StatusEvent {
            return StatusEvent()
        }
    }


}
