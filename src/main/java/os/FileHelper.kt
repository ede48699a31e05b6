/*
 * Stores, reads, exports and shares the app's files: database backups, invoices, reports, receipts
 * and profile images. Typed saves go through writeToCache, which places each file in a per-type
 * folder that getResolvedFolder creates on demand under appFileLocation. Backup export reads the
 * database with GetFileAsStream, optionally AES-encrypting it, and SaveFile writes those bytes to
 * a picked Uri. Restore copies a picked Uri to a temp file, checks its SQLite header, then either
 * renames it or decrypts it through DecodeFile. Share, view and print paths hand files to other
 * apps through FileProvider Uris.
 */
package os

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.os.Parcelable
import android.print.PrintAttributes
import android.print.PrintManager
import android.util.Log

import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity

import com.e8.common.enums.PLContentType
import com.e8.common.enums.PLFormatDialogType
import com.e8.common.enums.ReportOperationType
import com.e8.data.LedgerDb
import com.google.common.io.ByteStreams
import com.google.gson.Gson
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

import data.FileBackupRestoreHelper

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.FileReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.CipherOutputStream
import javax.crypto.spec.SecretKeySpec
import javax.inject.Inject
import javax.inject.Singleton

import org.apache.commons.lang3.RandomStringUtils

import os.pl.reports.PlPrintDocumentAdapter
import os.pokledlite.PLApplication
import os.pokledlite.R

/**
 * Singleton built with the app context and the device metadata helper. gson, helper and ledgerDb
 * are field-injected after the constructor has run, so the init block and property initializers
 * must not touch them. Every catch that calls helper.LogException relies on that injection having
 * completed before the first method call.
 */
@Singleton
class FileHelper @Inject constructor(private val plAppContext: Context, private val deviceMetadataHelper: DeviceMetadataHelper) {

    @Inject
    lateinit var gson: Gson
    /**
     * Exception logger used by most catch blocks in this class. Some methods only print the stack
     * trace and bypass it.
     */
    @Inject
    lateinit var helper: Helper
    /**
     * Used only by ViewSharePrintPDF to load an invoice's metadata by id.
     */
    @Inject
    lateinit var ledgerDb: LedgerDb

    /**
     * Both encryption in GetFileAsStream and decryption in DecodeFile pass this same
     * transformation to Cipher.getInstance. Changing it in one place only would make existing
     * backups unreadable, because the provider's default mode and padding apply to both.
     */
    private val ENC_ALGO = "AES"
    /**
     * Root for every typed content folder resolved by getResolvedFolder.
     * Context.getExternalFilesDir can return null when shared storage is unavailable, and
     * File(null, child) then resolves the child as a relative path.
     */
    val appFileLocation = plAppContext.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)

    /**
     * Read by getSdcardFileName, SaveFileFromIntentResult, SaveAccountProfilePhoto and the profile
     * image loaders. It is assigned only in init.
     */
    private var appSettingsHelper: AppSettingsHelper? = null

    init {
        // Resolved once, when the singleton is constructed. If the activity component is null at
        // that moment, this field stays null for the life of the instance, because nothing
        // reassigns it.
        appSettingsHelper = PLApplication.components.activityComponent?.getSettingsHelper()
    }

    /**
     * Maps each ".db" file in the app's databases directory to a human-readable size. A file whose
     * name contains the device id is reported twice: under its own name and under "default.db".
     * Example: with device id abc and a 2048-byte abc.db, the map holds "default.db" to "2 kB" and
     * "abc.db" to "2 kB".
     */
    fun GetAllDBFilesWithSizes(): HashMap<String, String> {
        val filesList = HashMap<String, String>()
        try {

            //Get File Directory
            val directory = File("data/data/os.pokledlite/databases/")
            // listFiles returns null when the directory is missing. Iterating that null throws,
            // and the outer catch then returns the map empty.
            val files = directory.listFiles()

            for (f in files) {
                if (f.name.endsWith(".db")) {
                    try {
                        if (f.name.contains(deviceMetadataHelper.GetDeviceId())) {
                            filesList["default.db"] = getFormattedSize(f.length())
                        }
                        filesList[f.name] = getFormattedSize(f.length())
                    } catch (ex: Exception) {
                        // If the device id lookup failed inside the inner block, the size is
                        // stored under the device id instead. If that second lookup also throws,
                        // the exception reaches the outer catch.
                        filesList[deviceMetadataHelper.GetDeviceId()] = getFormattedSize(f.length())
                    }
                }
            }

        } catch (ex: Exception) {
            // Any failure is logged, and whatever entries were added before it are still returned.
            helper.LogException(ex)
        }
        return filesList
    }

    companion object {

        /**
         * Log tag used by CleanupAllData.
         */
        private const val TAG = "FileHelper"
    }

    /**
     * Returns false when the file is missing or unreadable, when its first 16 characters differ
     * from the SQLite header, or when reading fails. A null argument throws before the try,
     * because of the !!.
     */
    fun isValidSQLite(file: File?): Boolean {
        var validity = false
        // Checks the 16-byte SQLite file header
        if (file!!.exists() && file.canRead()) {
            try {
                val reader = FileReader(file)
                val buffer = CharArray(16)
                reader.read(buffer, 0, 16)
                val str = String(buffer)
                reader.close()
                // The expected value includes the trailing NUL, so all 16 characters must match
                // exactly.
                validity = str == "SQLite format 3\u0000"
            } catch (ex: Exception) {
                helper.LogException(ex)
                ex.printStackTrace()
            }

        }
        return validity
    }

    /**
     * Picks the unit by the integer part of log base 1024 of the size. Example: 5,000,000 bytes
     * gives log1024 of about 2.22, so index 2; 5,000,000 / 1024² ≈ 4.77, printed as "4.8 MB". The
     * four units keep the index in range only for sizes below 1024⁴ bytes.
     */
    fun getFormattedSize(size: Long): String {

        // The logarithm of zero or a negative number is undefined, so these sizes return a bare
        // "0" with no unit.
        if (size <= 0)
            return "0"

        val units = arrayOf("B", "kB", "MB", "GB")
        val digitGroups = (Math.log10(size.toDouble()) / Math.log10(1024.0)).toInt()
        val fsize = size / Math.pow(1024.0, digitGroups.toDouble())
        // The pattern uses grouping and at most one decimal digit, with the default locale's
        // separators. For example, 1536 bytes gives 1.5 and prints as "1.5 kB".
        return DecimalFormat("#,##0.#").format(fsize) + " " + units[digitGroups]
    }

    /**
     * Copies the whole stream to the given path in 1 KB chunks and returns the file, or null on an
     * IOException. A null stream throws a NullPointerException, which is not an IOException, so it
     * propagates to the caller.
     */
    private fun createFileFromInputStream(inputStream: InputStream?, fileNameWithPath: String): File? {
        try {
            val file = File(fileNameWithPath)
            file.setWritable(true, false)
            val outputStream = FileOutputStream(file)

            val buffer = ByteArray(1024)
            var length : Int = 0
            try {
                do {
                    length = inputStream!!.read(buffer)
                    // read returns -1 at end of stream. With a non-empty buffer it never returns
                    // 0, so this is the only exit from the loop.
                    if(length <= 0) break
                    outputStream.write(buffer, 0, length)
                } while (true )
            } finally {
                // Close the streams
                outputStream.close()
                inputStream?.close()
            }

            return file
        } catch (e: IOException) {
            println("error in creating a file")
            e.printStackTrace()
            helper.LogException(e)
        }
        return null
    }

    /**
     * Returns the whole file as a byte array, encrypted or raw, fully held in memory. Any
     * exception, including a null or missing path or a rejected key, is logged and turns into
     * null, which SaveFile treats as failure.
     */
    fun GetFileAsStream(filepath: String?, tobeEncrypted: Boolean): ByteArray? {
        val stream: InputStream
        try {
            val file = File(filepath)

            if (tobeEncrypted) {
                // AES accepts only 16-, 24- or 32-byte keys. A key string of any other UTF-8
                // length makes init throw, and the catch then returns null.
                val plsk = SecretKeySpec("REPLACE_WITH_KEY".toByteArray(charset("UTF-8")), ENC_ALGO)
                val aes = Cipher.getInstance(ENC_ALGO)
                var encryptedBytes: ByteArray? = null

                aes.init(Cipher.ENCRYPT_MODE, plsk)
                val sourceStream = FileInputStream(file)
                val outut = ByteArrayOutputStream()
                val cipherOutputStream = CipherOutputStream(outut, aes)
                var count: Int
                // The buffer size only sets the read chunk size. The cipher buffers internally, so
                // the encrypted output does not depend on it.
                val buffer = ByteArray(8)
                do {
                    count = sourceStream.read(buffer)

                    if (count == -1) break
                    cipherOutputStream.write(buffer, 0, count)
                } while (true)
                cipherOutputStream.flush()
                // Closing the cipher stream runs the final cipher step that writes the last padded
                // block. toByteArray must come after this close, or the output would miss that
                // block and could not be decrypted.
                cipherOutputStream.close()
                sourceStream.close()
                encryptedBytes = outut.toByteArray()
                return encryptedBytes
            }
            // The unencrypted path copies the raw file bytes with Guava's ByteStreams. use closes
            // the stream even if the read fails.
            stream = FileInputStream(file)
            return stream.use { ByteStreams.toByteArray(it) }
        } catch (exc: Exception) {
            exc.printStackTrace()
            helper.LogException(exc)
            return null
        }
    }

    /**
     * Builds a target file, named by getSdcardFileName, under an app subfolder of the first
     * external files directory. It then passes that file's FileProvider Uri and true to
     * FileBackupRestoreHelper. The lambda given to that helper opens an email chooser with the Uri
     * attached. onComplete runs right after the chooser is launched, not after anything is sent.
     */
    fun SendBackupInEmail(onComplete: Runnable?, activity: FragmentActivity) {
        try {
            val folders = plAppContext.getExternalFilesDirs(null)
            val directory = File(folders[0].toString() + "/PocketLedger/")
            // mkdir creates only the last path level, which is enough because the external files
            // directory above it already exists whenever getExternalFilesDirs returns it.
            if (!directory.exists()) directory.mkdir()
            val attachmentFile = File(directory, getSdcardFileName())
            val uri = FileProvider.getUriForFile(
                    plAppContext, "os.pokledlite.fileprovider", attachmentFile)
            if (uri != null) {
                FileBackupRestoreHelper(activity).execute(uri, true) {
                    var intentshareFile = Intent(Intent.ACTION_SEND)
                    intentshareFile.type = "vnd.android.cursor.dir/email"
                    // Prefills the recipients with the device's account emails and grants the
                    // receiving app read access to the attachment Uri.
                    intentshareFile.putExtra(Intent.EXTRA_EMAIL, deviceMetadataHelper.getAccountEmails())
                    intentshareFile.putExtra(Intent.EXTRA_STREAM, uri)
                    intentshareFile.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    intentshareFile.putExtra(Intent.EXTRA_SUBJECT, "Subject")
                    activity.startActivity(Intent.createChooser(intentshareFile, "Send email..."))
                    if (onComplete != null)
                        onComplete.run()
                }

            }
        } catch (ex: Exception) {
            helper.LogException(ex)
        }

    }

    @Throws(Exception::class)
    fun DecodeFile(tempFile: File?, fileNameWithPath: String?): Boolean {
        val sourceStream = FileInputStream(tempFile)
        val entryFile = File(fileNameWithPath)
        // Opening the output stream creates or truncates the target immediately. A failed decode
        // therefore leaves a partial or empty file at that path.
        val entryOutputStream = FileOutputStream(entryFile)
        var cipherInputStream: CipherInputStream? = null
        try {

            val plsk = SecretKeySpec("REPLACE_WITH_KEY".toByteArray(charset("UTF-8")), ENC_ALGO)
            val aes = Cipher.getInstance(ENC_ALGO)
            aes.init(Cipher.DECRYPT_MODE, plsk)
            cipherInputStream = CipherInputStream(sourceStream, aes)

            val buffer = ByteArray(8)
            var count: Int
            do {
                count = cipherInputStream.read(buffer)

                if (count == -1) break
                entryOutputStream.write(buffer, 0, count)
            } while (true)
            // The encrypted source is removed only after every decrypted byte has been written.
            tempFile!!.delete()

            return true
        } catch (ex: Exception) {
            helper.LogException(ex)
            return false
        } finally {
            // Runs on both success and failure. Closing the cipher stream also closes the
            // underlying source file stream.
            entryOutputStream.flush()
            entryOutputStream.close()
            cipherInputStream?.close()
        }
    }

    /**
     * Exports the active database, whose file name comes from the settings helper, to the picked
     * Uri.
     */
    fun SaveFileFromIntentResult(pathHolder: Uri?, tobeEncrypted: Boolean, activity: Activity): Boolean {

        val pathToFile = "data/data/os.pokledlite/databases/" + appSettingsHelper?.databaseFileName
        return SaveFile(pathHolder, tobeEncrypted, activity, pathToFile)
    }

    /**
     * Opens the picked Uri for writing through the content resolver and writes the whole database
     * image to it. Only FileNotFoundException and IOException are caught. Other exceptions, such
     * as the one a null Uri raises, escape to the caller.
     */
    fun SaveFile(pathHolder: Uri?, tobeEncrypted: Boolean, activity: Activity, pathToFile: String?): Boolean {

        try {
            val pfd = activity.contentResolver.openFileDescriptor(pathHolder!!, "w")

            pfd!!.use {
                FileOutputStream(pfd.fileDescriptor).use { fileOutputStream ->
                    val bytes = GetFileAsStream(pathToFile, tobeEncrypted) ?: return false
                    fileOutputStream.write(bytes)
                }
            }
            return true
        } catch (e: FileNotFoundException) {
            helper.LogException(e)
            e.printStackTrace()
        } catch (e: IOException) {
            helper.LogException(e)
            e.printStackTrace()
        }

        return false
    }

    /**
     * Writes bytes to <appFileLocation>/<location>/<filename>, replacing any existing file, and
     * returns that file. An IOException turns into null, which SaveInvoice and SaveReport report
     * as false. Other exceptions propagate.
     */
    fun writeToCache(bytes: ByteArray?, filename: String?, location: PLContentType): File?
    {
        val dirPath = getResolvedFolder(location.toString())
        val file = File(dirPath, filename)
        try {
            val tempFile = File(plAppContext.getExternalFilesDir(null), filename)
            tempFile.createNewFile()
            FileOutputStream(file).use { outputStream ->
                outputStream.write(bytes)
            }
            // The returned File points into the typed folder, which is where getFileByType and
            // getFileBytesByType later look it up.
            return file
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Copies the picked backup into a temp database file. If the temp file carries the SQLite
     * header it is moved into place as ledger_filebk.db. Otherwise it is treated as an encrypted
     * backup and decrypted into that path. A null Uri, a failed copy or any exception yields
     * false.
     */
    fun RestoreBackupFromIntentResult(pathHolder: Uri?, mainActivity: Activity): Boolean  {
        if(pathHolder != null) {
            try {
                val inputStream = plAppContext.contentResolver.openInputStream(pathHolder)
                val temporaryFileName = "data/data/os.pokledlite/databases/ledgertemp.db"
                // createFileFromInputStream closes the content resolver stream when it finishes.
                val tempFile = createFileFromInputStream(inputStream, temporaryFileName)
                if(tempFile != null && tempFile.exists()) {
                    if (isValidSQLite(tempFile)) {
                        val entryFilePath = "data/data/os.pokledlite/databases/ledger_filebk.db"
                        // A plain SQLite backup is moved as it is, so the temp file no longer
                        // exists afterwards.
                        tempFile.renameTo(File(entryFilePath))
                        return true
                    } else return DecodeFile(tempFile, "data/data/os.pokledlite/databases/ledger_filebk.db")
                }
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                return false
            } catch (ex: Exception) {
                ex.printStackTrace()
                return false
            }
        }
        return false
    }

    /**
     * Builds the export name: the current business name with spaces replaced by underscores, then
     * a yy_MM_dd_HHmmss timestamp in the default locale, then ".txt". Throws a
     * NullPointerException when the settings helper or the business name is null.
     */
    fun getSdcardFileName(): String {
        return appSettingsHelper?.getCurrentBusinessName()!!.replace(" ", "_") + SimpleDateFormat("yy_MM_dd_HHmmss", Locale.getDefault()).format(Date()) + ".txt"
    }

    /**
     * Returns the asset's text with its lines joined and no separators between them, because
     * readLine drops line terminators. A missing asset gives null through the IOException catch. A
     * null name throws before the try block can catch it.
     */
    fun GetDefaultInvoiceTemplateFromAsset(filename: String?): String? {
        val stringBuilder = StringBuilder()
        val assetManager = plAppContext.assets
        try {
            val inputStream = assetManager.open(filename!!)
            BufferedReader(InputStreamReader(inputStream)).use { `is` ->
                while (`is`.ready()) {
                    stringBuilder.append(`is`.readLine())
                }
            }
            return stringBuilder.toString()
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }

    }

    /**
     * Returns an id and its PDF file name. Example: an invoice gives a pair like "INV-7K2QA" and
     * "INV-7K2QA.pdf". The five characters come from RandomStringUtils and are uppercased. Nothing
     * here checks whether that number already exists.
     */
    fun GetInvoiceNumberAndFileName(isForQuote: Int): Pair<String, String> {
        // 1 marks a quote, anything else an invoice
        var tempNumber = if(isForQuote == 1) "QOT-%s" else "INV-%s"
        var invoiceNumber = String.format(tempNumber, RandomStringUtils.randomAlphanumeric(5).uppercase(Locale.getDefault()))
        return Pair(invoiceNumber, invoiceNumber + ".pdf")
    }

    /**
     * Save report bytes to the reports folder
     */
    fun SaveReportToCacheWithBytes(bytes: ByteArray?, filename: String, runnable: Runnable?){
        // Null bytes do nothing and skip the runnable. The runnable runs only after a successful
        // write. Unlike saveTempFileToCacheWithBytes, I/O errors are rethrown to the caller after
        // being printed.
        bytes?.let{
            val dirPath = getResolvedFolder(PLContentType.Reports.toString())
            dirPath?.let {
                // getResolvedFolder creates only a single level. mkdirs also creates any missing
                // parents, so the write below can succeed.
                dirPath.mkdirs()
                val path = dirPath.toString() + "/" + filename

                try {
                    val outputStream = FileOutputStream(path)
                    outputStream.write(bytes)
                    outputStream.close()
                    runnable?.run()
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                    throw e
                } catch (e: IOException) {
                    e.printStackTrace()
                    throw e
                }
            }

        }
    }

    /**
     * Save temporary file to cache
     */
    fun saveTempFileToCacheWithBytes(bytes: ByteArray?, filename: String, runnable: Runnable?){
        // Writes to a "reports" subfolder of the app's internal cache, not the documents Reports
        // folder. Errors are printed and swallowed, and the runnable is skipped, so callers that
        // act only in the runnable silently do nothing on failure.
        bytes?.let{
            val dirPath = File(plAppContext.cacheDir, "reports")
            dirPath.mkdirs()
            val path = dirPath.toString() + "/" + filename

            try {
                val outputStream = FileOutputStream(path)
                outputStream.write(bytes)
                outputStream.close()
                runnable?.run()
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * delete temporary file from cache
     */
    fun deleteTempReportFromCache(activity: Activity?, runnable: Runnable?){
        // Requests external storage permissions through Dexter. Once the check completes, it
        // empties the cache "reports" folder whatever the grant result is, since the report is
        // never inspected. Only direct children are deleted, and File.delete fails on non-empty
        // subfolders. The runnable is skipped if an exception occurs.
        Dexter.withContext(activity)
                .withPermissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                )

                .withListener(object : MultiplePermissionsListener {
                    override fun onPermissionsChecked(report: MultiplePermissionsReport) {

                        try{
                            val dirPath = File(plAppContext.cacheDir, "reports").listFiles()

                            dirPath?.let {
                                for(file in dirPath) {
                                    file.delete()
                                }
                            }
                            runnable?.run()
                        }catch(ex: Exception){}
                    }

                    override fun onPermissionRationaleShouldBeShown(permissions: MutableList<PermissionRequest>, token: PermissionToken) {
                        // Continues the request so the system permission dialog appears without
                        // any custom rationale screen.
                        token.continuePermissionRequest()
                    }
                }).check()
    }

    /**
     * Reads the whole file into an array sized from file.length(). A missing file or an I/O error
     * gives null.
     */
    private fun getFileContent(file: File):ByteArray?
    {
        if(file.exists())
        {
            try
            {
                val length =  file.length().toInt()

                val bytes = ByteArray(length)

                val `in` =  BufferedInputStream( FileInputStream( file));

                `in`.read(bytes, 0, bytes.size)
                `in`.close()
                return bytes
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                return null
            } catch (e: IOException) {
                e.printStackTrace()
                return null
            }
        }
        return null
    }
    /**
     * Returns the path in the typed folder without checking that the file exists. Resolving the
     * folder creates it as a side effect.
     */
    fun getFileByType(name: String?, type: PLContentType): File
    {
        val dir = getResolvedFolder(type.toString())
        return File(dir, name)
    }

    /**
     * A null name returns null without resolving or creating the folder.
     */
    fun getFileBytesByType(name: String?, type: PLContentType): ByteArray?
    {
        if(name != null)
        {
            val dir = getResolvedFolder(type.toString())
            val file = File(dir, name)
            return getFileContent(file)
        }
        return null
    }

    /**
     * A null path gives false. Otherwise the method reports whether the file exists in the typed
     * folder, and it creates that folder first if needed.
     */
    fun checkIfContentExistByType(localPath: String?, plContentType: PLContentType): Boolean {

        localPath?.let {
            val dirPath = getResolvedFolder(plContentType.toString())
            val path = File(dirPath, localPath)
            return path.exists()
        }
        return false
    }

    /**
     * Checks only that the PartyImages folder exists. The returned File may name an image that is
     * not on disk, so callers must check exists themselves.
     */
    fun GetPartyProfilePic(filename: String): File?
    {
        val path = getResolvedFolder(PLContentType.PartyImages.toString())
        return if(path != null && path.exists()){
            File(path,filename)
        }else null
    }
    
    /**
     * Delete a receipt file
     */
    fun DeleteReceipt(rid: String?){
        try {
            val path = getResolvedFolder(PLContentType.Receipts.toString())
            val file = File(path, rid)
            if(file.exists()) file.delete()
        } catch (e: Exception) {
        }
    }

    /**
     * Delete a customer profile image
     */
    fun DeleteCustomerProfileImage(filename: String?) {
        filename?.let {
            if (filename.isNotEmpty()) {
                val path = getResolvedFolder(PLContentType.PartyImages.toString())
                val file = File(path, filename)

                file?.let {
                    if (file.exists()) {
                        file.delete()
                    }
                }
            }
        }
    }

    /**
     * Save the account profile photo
     */
    fun SaveAccountProfilePhoto(data: ByteArray){
            // The file is named by the user id, with no extension, in AccountImages. That is the
            // same name setAccountProfileImage reads back. Whether the write succeeded is
            // discarded.
            writeToCache(data ,appSettingsHelper?.userID, PLContentType.AccountImages)
    }

    /**
     * True only when writeToCache returned a file, meaning the write did not hit an IOException.
     */
    fun SaveInvoice(invoiceBytes: ByteArray?, filename: String?) : Boolean
    {
        var saved = true
        if(writeToCache(invoiceBytes, filename, PLContentType.Invoices) == null)
            saved = false

        return saved
    }

    /**
     * Returns the saved receipt file, or null on an IOException.
     */
    fun SaveInvoiceReceipt(invoiceBytes: ByteArray?, filename: String?) : File?
    {
        return writeToCache(invoiceBytes, filename, PLContentType.InvoiceReceipts)
    }

    /**
     * Same success rule as SaveInvoice, but the file goes to the Reports folder.
     */
    fun SaveReport(reportBytes: ByteArray?, filename: String?) : Boolean
    {
        var saved = true
        if(writeToCache(reportBytes, filename, PLContentType.Reports) == null)
            saved = false

        return saved
    }
    /**
     * Saves into the Products folder and returns the file, or null on an IOException.
     */
    fun SaveProductImage(reportBytes: ByteArray?, filename: String?) : File?
    {
        return writeToCache(reportBytes, filename, PLContentType.Products)
    }

    /**
     * Writes into the PartyImages folder and ignores the result.
     */
    fun SaveCustomerProfileImage(bytes: ByteArray?, filename: String?){
                writeToCache(bytes, filename, PLContentType.PartyImages)
    }

    /**
     * Business images share the AccountImages folder with the account photo. They differ only by
     * file name.
     */
    fun SaveBusinessProfileImage(bytes: ByteArray?, filename: String?){
                writeToCache(bytes, filename, PLContentType.AccountImages)
    }

    /**
     * Compresses the bitmap to JPEG at quality 100 in memory, then saves those bytes like the
     * byte-array overload.
     */
    fun SaveCustomerProfileImage(data: Bitmap, filename: String?): File?{
        var outputStream = ByteArrayOutputStream()
        data.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
        return  writeToCache(outputStream.toByteArray(), filename, PLContentType.PartyImages)
    }
    
    fun SaveEntryReciepts(bytes: ByteArray?, filename: String?): File?{
        return  writeToCache(bytes, filename, PLContentType.Receipts)
    }

    /**
     * Builds the same path as getFileByType by joining strings. Because location is non-null, the
     * resolved folder is never null here.
     */
    fun getFullDocumentPath(filename: String, location: PLContentType) : File {
        return File(getResolvedFolder(location.toString()).toString() + '/' + filename)
    }

    /**
     * On an IO thread, it closes the current database, waits 500 ms, deletes every database the
     * context lists, clears the given preferences synchronously with commit, and removes the
     * "default" account image. Failures are logged and mapped to false, so the runnable runs on
     * the main thread in both outcomes. The subscription is not kept, so the cleanup runs to
     * completion even if the caller goes away.
     */
    fun CleanupAllData(sharedPreferences: SharedPreferences, runnable: Runnable?) {
        Observable.fromCallable {
            try {

                // The open database must be closed before its files are deleted below.
                PLApplication.components.getCurrentDb().close()
                Thread.sleep(500)
                val databaseList = plAppContext.databaseList()
                for (databaseName in databaseList) {
                    try {
                        // Per-database failures are skipped, so one undeletable database does not
                        // stop the rest.
                        plAppContext.deleteDatabase(databaseName)
                        Log.d(TAG, "CleanupAllData: Deleted " + databaseName)
                    }catch (ex: Exception){
                    }
                }

                sharedPreferences.edit().clear().commit()
                // Only the "default" account image is removed here. Other typed folders and their
                // files remain.
                val accountImage = getFileByType("default", PLContentType.AccountImages)
                if(accountImage.exists()) accountImage.delete()
                true
            } catch (e: Exception) {
                helper.LogException(e)
                Log.e(TAG, "CleanupAllData: ", e)
                false
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if(runnable != null)
                    runnable.run()
                },{})
    }

    /**
     * A null file does nothing. The MIME type comes from the content resolver for the FileProvider
     * Uri. Request code 100 is shared with every chooser this class launches, so a result handler
     * cannot tell them apart by code.
     */
    fun shareContent(file: File?, activity: Activity) {
        var mFileUri: Uri? = null

        if (file != null)
            mFileUri =  FileProvider.getUriForFile(plAppContext, "os.pokledlite.fileprovider", file)

        if (mFileUri != null) {
            val u = ArrayList<Uri>()
            u.add(mFileUri)
            val intent = Intent()
            // Sends a one-element list with ACTION_SEND_MULTIPLE, so EXTRA_STREAM must be an
            // ArrayList of Uris rather than a single Uri.
            intent.action = Intent.ACTION_SEND_MULTIPLE
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.type = plAppContext.contentResolver.getType(mFileUri)
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, u)
            activity.startActivityForResult(Intent.createChooser(intent, "Choose an app"), 100)
        }
    }

    /**
     * Writes the bytes to the cache as reports/receipt.pdf, replacing the previous receipt. It
     * then shares or views that file. Nothing happens when the bytes are null or the write fails,
     * because the lambda runs only after a successful save. PRINT and a null operation type do
     * nothing here.
     */
    fun ViewShareEntryReceiptPDF(bytes: ByteArray?, activity: Activity, reportOperationType: ReportOperationType?) {
        saveTempFileToCacheWithBytes(bytes, "receipt.pdf", Runnable {
            val pdfToBeOpened =
                    File(plAppContext.cacheDir, "reports/receipt.pdf")
            val mFileUri =
                    FileProvider.getUriForFile(plAppContext, "os.pokledlite.fileprovider", pdfToBeOpened)
            when (reportOperationType) {
                ReportOperationType.SHARE -> {
                    val intent = Intent()
                    intent.action = Intent.ACTION_SEND
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    intent.type = "application/pdf"
                    intent.putExtra(Intent.EXTRA_STREAM, mFileUri)
                    // Sets EXTRA_EMAIL explicitly to null, so no recipients are prefilled.
                    intent.putExtra(Intent.EXTRA_EMAIL, null as Array<Parcelable>?)
                    intent.putExtra(Intent.EXTRA_SUBJECT, plAppContext.getString(R.string.pl_invoice))
                    intent.putExtra(Intent.EXTRA_TEXT, plAppContext.getString(R.string.report_share_invoice))
                    activity.startActivityForResult(Intent.createChooser(intent, "Choose an app"), 100)
                }
                ReportOperationType.VIEW -> {
                    if (mFileUri != null) {
                        val intent = Intent()
                        intent.action = Intent.ACTION_VIEW
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        intent.setDataAndType(mFileUri, "application/pdf")
                        activity.startActivityForResult(Intent.createChooser(intent, "Choose an app"), 100)
                    }
                }
                ReportOperationType.PRINT -> {
                }
                else -> {}
            }
        })
    }

    /**
     * Loads the invoice with blockingGet, which waits on the calling thread. The method acts only
     * when the invoice has metadata with a filename and that PDF exists in the Invoices folder. A
     * missing invoice throws through the !!.
     */
    fun ViewSharePrintPDF(bytes: ByteArray?, activity: Activity, reportOperationType: ReportOperationType?, invoiceId: Long) {
        val invoice = ledgerDb.invoiceDao.getInvoice(invoiceId).blockingGet()

        invoice!!.getMetadata()?.let {
            if (checkIfContentExistByType(it.filename, PLContentType.Invoices)) {
                it.filename?.let {
                    val pdfFile =
                            getFullDocumentPath(it, PLContentType.Invoices)

                    val mFileUri = FileProvider.getUriForFile(plAppContext, "os.pokledlite.fileprovider", pdfFile)
                    when (reportOperationType) {
                        ReportOperationType.SHARE -> {
                            val intent = Intent()
                            intent.action = Intent.ACTION_SEND
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            intent.type = "application/pdf"
                            intent.putExtra(Intent.EXTRA_STREAM, mFileUri)
                            intent.putExtra(Intent.EXTRA_EMAIL, null as Array<Parcelable>?)
                            intent.putExtra(Intent.EXTRA_SUBJECT, plAppContext.getString(R.string.pl_invoice))
                            intent.putExtra(Intent.EXTRA_TEXT, plAppContext.getString(R.string.report_share_invoice))
                            activity.startActivityForResult(Intent.createChooser(intent, "Choose an app"), 100)
                        }
                        ReportOperationType.VIEW -> {
                            if (mFileUri != null) {
                                val intent = Intent()
                                intent.action = Intent.ACTION_VIEW
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                intent.setDataAndType(mFileUri, "application/pdf")
                                activity.startActivityForResult(Intent.createChooser(intent, "Choose an app"), 100)
                            }
                        }
                        ReportOperationType.PRINT -> {
                            // Starts a print job named after the app with default attributes.
                            // PlPrintDocumentAdapter receives the same invoice PDF path that was
                            // used for share and view.
                            val printManager = plAppContext.getSystemService(Context.PRINT_SERVICE) as PrintManager
                            printManager.print(plAppContext.getString(R.string.app_name_full) + " Document",
                                    PlPrintDocumentAdapter(activity, getFullDocumentPath(it, PLContentType.Invoices)), PrintAttributes.Builder().build())
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Deletes the named PDF in the Invoices folder if it exists. A null filename resolves to a
     * File call that throws, and nothing here catches it.
     */
    fun DeleInvoiceFile(filename: String?){
        val dir = getResolvedFolder(PLContentType.Invoices.toString())
        val file = File(dir, filename)

        file?.let{
            if(file.exists()) file.delete()
        }
    }

    fun GetFiles(fileLocation: PLContentType): List<File>{
        // Resolves the folder by the enum's name, while most methods use toString(). The two give
        // the same folder unless PLContentType overrides toString.
        val dir = getResolvedFolder(fileLocation.name)
        return dir?.let {
            if (it.exists()) {
                val files = dir.listFiles()
                return files?.toList() ?: listOf()
            }
            // getResolvedFolder has already tried to create the folder, so this branch is reached
            // only when that creation failed. It retries once and returns an empty list.
            it.mkdir()
            return ArrayList()
        } ?: listOf()
    }

    /**
     * Keeps files whose name, after stripping ".jpg", parses as a UUID, such as
     * 123e4567-e89b-12d3-a456-426614174000.jpg. Also keeps any file whose name contains "default".
     * Everything else in AccountImages is dropped.
     */
    fun GetAccountImageFiles(): List<File> {
        val allFiles = GetFiles(PLContentType.AccountImages)
        val files = ArrayList<File>()
        allFiles.forEach {
            try {
                val fileText = it.name.removeSuffix(".jpg")
                UUID.fromString(fileText)
                files.add(it)
            } catch (ex: IllegalArgumentException) {
                if(it.name.contains("default")) files.add(it)
            }
        }
        return files
    }

    /**
     * Supplies the option strings shown for each format dialog type. Symbol entries read "country
     * ~ symbol" with uneven spacing before the tilde. Date entries are a date pattern followed by
     * an example, and Currency entries are a label followed by an example. A null or other type
     * gives a list holding one empty string.
     */
    fun getSettingsData(type: PLFormatDialogType?) : List<String> {
        when (type) {
            PLFormatDialogType.Symbol -> {
                val thisArray = ArrayList<String>()
                thisArray.add("Afghanistan    ~  Af")
                thisArray.add("Albania    ~  L")
                thisArray.add("Algeria    ~  د.ج")
                thisArray.add("American Samoa ~  $")
                thisArray.add("Angola ~  Kz")
                thisArray.add("Anguilla   ~  $")
                thisArray.add("Antigua and Barbuda    ~  $")
                thisArray.add("Argentina  ~  $")
                thisArray.add("Armenia    ~  Դ")
                thisArray.add("Ascension Island   ~  £")
                thisArray.add("Australia  ~  $")
                thisArray.add("Austria    ~  €")
                thisArray.add("Azerbaijan ~  ман")
                thisArray.add("Bahamas    ~  $")
                thisArray.add("Bahrain    ~  ب.د")
                thisArray.add("Bangladesh ~  ৳")
                thisArray.add("Barbados   ~  $")
                thisArray.add("Belarus    ~  Br")
                thisArray.add("Belgium    ~  €")
                thisArray.add("Belize ~  $")
                thisArray.add("Benin  ~  ₣")
                thisArray.add("Bermuda    ~  $")
                thisArray.add("Bhutan ~  ₹")
                thisArray.add("Bolivia    ~  Bs.")
                thisArray.add("Bosnia and Herzegovina ~  КМ")
                thisArray.add("Botswana   ~  P")
                thisArray.add("Brazil ~  R$")
                thisArray.add("British Indian Ocean Territory ~  $")
                thisArray.add("British Indian Ocean Territory ~  £")
                thisArray.add("British Virgin Islands ~  $")
                thisArray.add("Brunei ~  $")
                thisArray.add("Brunei ~  $")
                thisArray.add("Bulgaria   ~  лв")
                thisArray.add("Burkina Faso   ~  ₣")
                thisArray.add("Burundi    ~  ₣")
                thisArray.add("Cambodia   ~  ៛")
                thisArray.add("Cameroon   ~  ₣")
                thisArray.add("Canada ~  $")
                thisArray.add("Cape Verde ~  $")
                thisArray.add("Cayman Islands ~  $")
                thisArray.add("Central African Republic   ~  ₣")
                thisArray.add("Chad   ~  ₣")
                thisArray.add("Chile  ~  $")
                thisArray.add("China  ~  ¥")
                thisArray.add("Coconut Islands    ~  $")
                thisArray.add("Colombia   ~  $")
                thisArray.add("Congo (Brazzaville)    ~  ₣")
                thisArray.add("Congo (Kinshasa)   ~  ₣")
                thisArray.add("Cook Islands   ~  $")
                thisArray.add("Costa Rica ~  ₡")
                thisArray.add("Côte d'Ivoire  ~  ₣")
                thisArray.add("Croatia    ~  Kn")
                thisArray.add("Cuba   ~  $")
                thisArray.add("Cyprus ~  €")
                thisArray.add("Czech Republic ~  Kč")
                thisArray.add("Denmark    ~  kr")
                thisArray.add("Djibouti   ~  ₣")
                thisArray.add("Dominica   ~  $")
                thisArray.add("Dominican Republic ~  $")
                thisArray.add("Egypt  ~  £")
                thisArray.add("Equatorial Guinea  ~  ₣")
                thisArray.add("Eritrea    ~  Nfk")
                thisArray.add("Estonia    ~  €")
                thisArray.add("Falkland Islands   ~  £")
                thisArray.add("Fiji   ~  $")
                thisArray.add("Finland    ~  €")
                thisArray.add("France ~  €")
                thisArray.add("French Polynesia   ~  ₣")
                thisArray.add("Gabon  ~  ₣")
                thisArray.add("Gambia ~  D")
                thisArray.add("Georgia    ~  ლ")
                thisArray.add("Germany    ~  €")
                thisArray.add("Ghana  ~  ₵")
                thisArray.add("Gibraltar  ~  £")
                thisArray.add("Great Britain  ~  £")
                thisArray.add("Greece ~  €")
                thisArray.add("Grenada    ~  $")
                thisArray.add("Guam   ~  $")
                thisArray.add("Guatemala  ~  Q")
                thisArray.add("Guinea ~  ₣")
                thisArray.add("Guinea-Bissau  ~  ₣")
                thisArray.add("Guyana ~  $")
                thisArray.add("Haiti  ~  $")
                thisArray.add("Haiti  ~  G")
                thisArray.add("Honduras   ~  L")
                thisArray.add("Hong Kong  ~  $")
                thisArray.add("Hungary    ~  Ft")
                thisArray.add("Iceland    ~  Kr")
                thisArray.add("India  ~  ₹")
                thisArray.add("Indonesia  ~  Rp")
                thisArray.add("Iran   ~  ﷼")
                thisArray.add("Iraq   ~  ع.د")
                thisArray.add("Ireland    ~  €")
                thisArray.add("Isle of Maine  ~  £")
                thisArray.add("Israel ~  ₪")
                thisArray.add("Italy  ~  €")
                thisArray.add("Jamaica    ~  $")
                thisArray.add("Japan  ~  ¥")
                thisArray.add("Jordan ~  د.ا")
                thisArray.add("Kazakhstan ~  〒")
                thisArray.add("Kenya  ~  Sh")
                thisArray.add("Kiribati   ~  $")
                thisArray.add("Kosovo ~  €")
                thisArray.add("Kosovo ~  din")
                thisArray.add("Kuwait ~  د.ك")
                thisArray.add("Laos   ~  ₭")
                thisArray.add("Latvia ~  €")
                thisArray.add("Lebanon    ~  ل.ل")
                thisArray.add("Lesotho    ~  L")
                thisArray.add("Lesotho    ~  R")
                thisArray.add("Liberia    ~  $")
                thisArray.add("Libya  ~  ل.د")
                thisArray.add("Lithuania  ~  €")
                thisArray.add("Luxembourg ~  €")
                thisArray.add("Macao  ~  P")
                thisArray.add("Macedonia  ~  ден")
                thisArray.add("Malawi ~  MK")
                thisArray.add("Malaysia   ~  RM")
                thisArray.add("Maldives   ~  ރ.")
                thisArray.add("Mali   ~  ₣")
                thisArray.add("Malta  ~  €")
                thisArray.add("Marshall Islands   ~  $")
                thisArray.add("Mauritania ~  UM")
                thisArray.add("Mauritius  ~  ₨")
                thisArray.add("Mexico ~  $")
                thisArray.add("Micronesia ~  $")
                thisArray.add("Moldova    ~  L")
                thisArray.add("Monaco ~  €")
                thisArray.add("Mongolia   ~  ₮")
                thisArray.add("Montenegro ~  €")
                thisArray.add("Montserrat ~  $")
                thisArray.add("Morocco    ~  د.م.")
                thisArray.add("Mozambique ~  MTn")
                thisArray.add("Myanmar (Burma)    ~  K")
                thisArray.add("Namibia    ~  $")
                thisArray.add("Namibia    ~  R")
                thisArray.add("Nauru  ~  $")
                thisArray.add("Nepal  ~  ₨")
                thisArray.add("Netherlands    ~  €")
                thisArray.add("New Caledonia  ~  ₣")
                thisArray.add("New Zealand    ~  $")
                thisArray.add("Nicaragua  ~  C$")
                thisArray.add("Niger  ~  ₣")
                thisArray.add("Nigeria    ~  ₦")
                thisArray.add("Niue   ~  $")
                thisArray.add("North Cyprus   ~  ₤")
                thisArray.add("North Korea    ~  ₩")
                thisArray.add("Northern Mariana Islands   ~  $")
                thisArray.add("Norway ~  kr")
                thisArray.add("Oman   ~  ر.ع.")
                thisArray.add("Pacific Remote islands ~  $")
                thisArray.add("Pakistan   ~  ₨")
                thisArray.add("Palau  ~  $")
                thisArray.add("Palestine  ~  ₪")
                thisArray.add("Panama ~  $")
                thisArray.add("Panama ~  B/.")
                thisArray.add("Papua New Guinea   ~  K")
                thisArray.add("Paraguay   ~  ₲")
                thisArray.add("Peru   ~  S/.")
                thisArray.add("Philippines    ~  ₱")
                thisArray.add("Pitcairn Island    ~  $")
                thisArray.add("Poland ~  zł")
                thisArray.add("Portugal   ~  €")
                thisArray.add("Puerto Rico    ~  $")
                thisArray.add("Qatar  ~  ر.ق")
                thisArray.add("Romania    ~  L")
                thisArray.add("Russia ~  р.")
                thisArray.add("Rwanda ~  ₣")
                thisArray.add("Saint Helena   ~  £")
                thisArray.add("Saint Kitts and Nevis  ~  $")
                thisArray.add("Saint Lucia    ~  $")
                thisArray.add("Saint Vincent and Grenadine    ~  $")
                thisArray.add("Samoa  ~  T")
                thisArray.add("San-Marino ~  €")
                thisArray.add("Sao Tome and Principe  ~  Db")
                thisArray.add("Saudi Arabia   ~  ر.س")
                thisArray.add("Senegal    ~  ₣")
                thisArray.add("Serbia ~  din")
                thisArray.add("Seychelles ~  ₨")
                thisArray.add("Sierra Leone   ~  Le")
                thisArray.add("Singapore  ~  $")
                thisArray.add("Singapore  ~  $")
                thisArray.add("Slovakia   ~  €")
                thisArray.add("Slovenia   ~  €")
                thisArray.add("Solomon Islands    ~  $")
                thisArray.add("Somalia    ~  Sh")
                thisArray.add("South Africa   ~  R")
                thisArray.add("South Korea    ~  ₩")
                thisArray.add("South Ossetia  ~  р.")
                thisArray.add("South Ossetia  ~  ლ")
                thisArray.add("Spain  ~  €")
                thisArray.add("Sri Lanka  ~  Rs")
                thisArray.add("Sudan  ~  £")
                thisArray.add("Suriname   ~  $")
                thisArray.add("Swaziland  ~  L")
                thisArray.add("Sweden ~  kr")
                thisArray.add("Switzerland    ~  ₣")
                thisArray.add("Syria  ~  ل.س")
                thisArray.add("Taiwan ~  $")
                thisArray.add("Tajikistan ~  \u0405\u041c")
                thisArray.add("Tanzania   ~  Sh")
                thisArray.add("Thailand   ~  ฿")
                thisArray.add("Togo   ~  ₣")
                thisArray.add("Tonga  ~  T$")
                thisArray.add("Trinidad and Tobago    ~  $")
                thisArray.add("Tristan da Cunha   ~  £")
                thisArray.add("Tunisia    ~  د.ت")
                thisArray.add("Turkey ~  ₤")
                thisArray.add("Turkmenistan   ~  m")
                thisArray.add("Turks and Caicos Islands   ~  $")
                thisArray.add("Tuvalu ~  $")
                thisArray.add("UAE ~  د.إ")
                thisArray.add("Uganda ~  Sh")
                thisArray.add("Ukraine    ~  ₴")
                thisArray.add("United States of America   ~  $")
                thisArray.add("Uruguay    ~  $")
                thisArray.add("US Virgin Islands  ~  $")
                thisArray.add("Vanuatu    ~  Vt")
                thisArray.add("Vatican    ~  €")
                thisArray.add("Venezuela  ~  Bs F")
                thisArray.add("Vietnam    ~  ₫")
                thisArray.add("Wallis and Futuna  ~  ₣")
                thisArray.add("Yemen  ~  ﷼")
                thisArray.add("Zambia ~  ZK")
                thisArray.add("Zimbabwe   ~  $")
                return thisArray
            }
            PLFormatDialogType.Date -> {
                return mutableListOf("MM-dd-yyyy e.g (03-22-2018)","dd-MM-yyyy e.g (22-03-2018)","MM-dd-yy e.g (03-22-18)","dd-MM-yy e.g (22-03-18)","dd-MMM-yy e.g (22-Mar-18)","MMM-dd-yy e.g (Mar-22-18)","dd/MM/yy e.g (22/03/18)","MM/dd/yy e.g (03/22/18)","dd/MM/yyyy e.g (22/03/2018)","MM/dd/yyyy e.g (03/22/2018)")
            }
            PLFormatDialogType.Currency -> {
                return mutableListOf("0.00 e.g (1,345.00)","No-Decimals e.g (123,345)","Without-Commas e.g (12345600)","Round-Up e.g (345.27 -> 345)","Round-Down e.g (345.67 -> 346)")
            }
            else -> return mutableListOf("")
        }
    }

    /**
     * Lists the typed folder's contents recursively, and gives an empty list only when the folder
     * cannot be resolved.
     */
    fun getFilesByKnownLocation(fileLocation: PLContentType): List<String> {
        val dir = getResolvedFolder(fileLocation.toString())
        return dir?.let{ getFilesRecursively(it) } ?: listOf()
    }

    /**
     * Plain files are listed by bare name, but subdirectories are added as full paths before their
     * contents, so the entries mix both forms. If dir is not a directory, the result is just its
     * full path. Order follows listFiles, which is unspecified.
     */
    fun  getFilesRecursively(dir: File) : List<String> {
        val files = ArrayList<String>()

        if (dir.isDirectory) {
            dir.listFiles()?.forEach {
                if (it.isDirectory) {
                    files += it.toString()
                    files.addAll(getFilesRecursively(it))
                } else {
                    files.add(it.name)
                }
            }

        }
        else {
            files += dir.toString()
        }

        return files
    }

    /**
     * Every typed save, read and check resolves its folder here, so even read-only calls create
     * the folder. mkdir creates one level and its failure is ignored, so the returned File may not
     * exist. The result is null only for a null path.
     */
    fun getResolvedFolder(path: String?) : File? {

        path?.let {
            val dir = File(appFileLocation, path)
            if (!dir.exists()) {
                dir.mkdir()
            }
            return dir
        }
        return null
    }

    /**
     * Diffrentiate between default profile picture and downloaded profile picture
     */
    fun GetDefaultBusinessProfileImage(): Bitmap? {

        try {
            val fileId = appSettingsHelper?.databaseIdFromSP
            val file = getFileByType(if(fileId == deviceMetadataHelper.GetDeviceId()) "default" else fileId, PLContentType.AccountImages)

            if(file.exists()){
                return BitmapFactory.decodeFile(file.absolutePath)
            }
        } catch (ex: Exception) {

        }

        return BitmapFactory.decodeResource(plAppContext.getResources(), R.drawable.ic_icon)
    }

    /**
     * Load the account profile image, falling back to the app icon
     */
    fun setAccountProfileImage(): Bitmap?{
        try {
            // Reads the file that SaveAccountProfilePhoto wrote under the user id. A null user id
            // makes getFileByType throw, and the empty catch then falls through to the icon.
            val file = getFileByType(appSettingsHelper?.userID, PLContentType.AccountImages)

            if(file.exists()){
                return BitmapFactory.decodeFile(file.absolutePath)
            }
        } catch (ex: Exception) {
        }
        return BitmapFactory.decodeResource(plAppContext.getResources(), R.drawable.ic_icon)
    }
}
