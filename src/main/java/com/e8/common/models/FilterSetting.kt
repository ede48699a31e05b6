/*
 * Holds a list filter made of the known years and which of them are selected, a fetch filter, a
 * sort column with its order, and an optional date range. In the years map, true marks a selected
 * year. The derived properties read only the true entries, while getAllYearsRange reads every key.
 */
package com.e8.common.models

import com.e8.common.enums.DataOrder
import com.e8.common.enums.FetchFilter
import com.e8.common.enums.SortType
import java.util.Calendar

data class FilterSetting(
    var years: HashMap<Int, Boolean>,
    var fetchFilter: FetchFilter,
    var sortType: Pair<SortType, DataOrder> //First Value Determines the Sorted By column and Second Value the sort order
) {
    var dateRange: Pair<Long, Long>? = null

    /**
     * Adds the current year as selected before reading, so calling it changes years. Two or more
     * keys give "min - max", and a single key gives that year alone.
     */
    fun getAllYearsRange(): String {
        val cal: Calendar = Calendar.getInstance()
        years[cal.get(Calendar.YEAR)] = true
        val yearsRange: Set<Int> = years.keys

        return if (yearsRange.size > 1)
            "${yearsRange.min()} - ${yearsRange.max()}"
        else
            yearsRange.joinToString(separator = ",")
    }

    val selectedYears: String get() {
        val selectedYears: MutableMap<Int, Boolean> = mutableMapOf()
        for (year in years) {
            if (year.value)
                selectedYears[year.key] = year.value
        }

        return if (selectedYears.keys.size > 1)
            "${selectedYears.keys.min()} - ${selectedYears.keys.max()}"
        else
            selectedYears.keys.joinToString(separator = ",")
    }

    val carrierForwardYear: Int get() {
        val selectedYears: MutableMap<Int, Boolean> = mutableMapOf()
        for (year in years) {
            if (year.value)
                selectedYears[year.key] = year.value
        }
        return if (selectedYears.keys.isNotEmpty()) selectedYears.keys.min()
        else Calendar.getInstance().get(Calendar.YEAR)
    }

    fun includeEntryYearInFilters(year: Int) {
        this.years[year] = true
    }

    val previousYearFromSelection: Int get() {
        val selectedYears: MutableMap<Int, Boolean> = mutableMapOf()
        for (year in years) {
            if (year.value)
                selectedYears[year.key] = year.value
        }
        // With one selected year, that year is returned. With none, first() throws
        // NoSuchElementException, so callers need at least one selection.
        return if (selectedYears.keys.size > 1)
            selectedYears.keys.min()
        else
            selectedYears.keys.first()
    }
}
