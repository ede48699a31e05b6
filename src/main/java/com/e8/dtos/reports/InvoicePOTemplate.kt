/*
 * Pairs a page template and its layout metadata under an id and a version number.
 */
package com.e8.dtos.reports

import entity.reports.PageTemplate

data class InvoicePOTemplate (var id:String,
                              var template:PageTemplate,
                              var metadata: TemplateMetaData,
                              var version:Int)
