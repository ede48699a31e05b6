/*
 * Lets a report generator return its finished document bytes synchronously.
 */
package os.pl.reports

import java.io.IOException

interface IReportCreator{
    @Throws(IOException::class)
    fun createReport():ByteArray
}
