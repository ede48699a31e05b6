/*
 * Plain mutable holder for report settings: the enum fields and customer start null, while the
 * dates and id stay 0 until the caller assigns them.
 */
package com.e8.dtos.eventmessages

import com.e8.common.enums.AdvanceReportType
import com.e8.common.enums.FetchFilter
import com.e8.common.enums.ReportFormatType
import com.e8.common.enums.ReportOperationType

class ReportFragmentMessege {
    var fetchFilter : FetchFilter? = null
    var reportOperationType: ReportOperationType? = null
    var reportFormatType: ReportFormatType? = null
    var advanceReportType: AdvanceReportType? = null
    var customer: String? = null
    var startdate: Long = 0
    var enddate: Long = 0
    var id: Long= 0
}
