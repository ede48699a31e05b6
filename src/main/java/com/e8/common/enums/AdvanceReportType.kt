/*
 * Lists report kinds as constants whose lowercase names, plus the mixed-case EntryReceipt, are
 * exactly what name and valueOf use, so spelling matters.
 */
package com.e8.common.enums

enum class AdvanceReportType {
    monthlydebitbyparty,
    monthlycreditbyparty,
    monthlytotalbyparty,
    dailydebitsummary,
    dailycreditsummary,
    dailytotalsummary,
    fullbalancebycategory_party,
    monthlydebitbalanceforsingleparty,
    monthlycreditbalanceforsingleparty,
    monthlysummarybalanceforsingleparty,
    dailydebitbalanceforsingleparty,
    dailycreditbalanceforsingleparty,
    dailysummarybalanceforsingleparty,
    entrypage,
    none,
    fullpartyreport,
    EntryReceipt
}
