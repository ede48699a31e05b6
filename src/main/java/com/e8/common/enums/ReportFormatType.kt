package com.e8.common.enums

/**
 * Defines the various  format types supported  to generate report
 */
enum class ReportFormatType(val code: Int) {

       //PDF report
        PDF(code =1),

       //Excel report
        EXCEL(code = 2),

      //Nothing
        NONE(code = 0),



}
