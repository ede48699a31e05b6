/*
 * Ten data-free filter constants, matched case-sensitively by name through valueOf.
 */
package com.e8.common.enums

enum class FetchFilter{
    Singledate,
    Currentweek,
    Lastweek,
    Currentmonth,
    Lastmonth,
    Last6months,
    Daterange,
    None,
    Alldata,
    Year
}
