/*
 * Pairs a report operation, defaulting to NONE, with an optional saved user report.
 */
package com.e8.dtos.eventmessages

import com.e8.common.enums.ReportOperationType
import com.e8.entities.dbEntities.UserReports

class SavedReportMessage {
    var reportOperationType = ReportOperationType.NONE
    var userReports: UserReports? = null
}
