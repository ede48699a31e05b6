/*
 * Holds a fetch filter, a from/to date range and a report operation type; its one constructor
 * requires all four, so none starts null.
 */
package com.e8.dtos.eventmessages

import com.e8.common.enums.FetchFilter
import com.e8.common.enums.ReportOperationType

class ReportFilterMessege {
    var type: FetchFilter
    var fromDate: Long = 0
    var toDate: Long = 0
    var reportOperationType: ReportOperationType

    constructor(type: FetchFilter, fromDate: Long, toDate: Long, operationType: ReportOperationType) {
        this.type = type
        this.fromDate = fromDate
        this.toDate = toDate
        this.reportOperationType = operationType
    }

}
