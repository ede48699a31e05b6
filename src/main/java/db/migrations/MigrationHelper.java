/*
 * Supplies the reads Migration1_6 needs, namely the stored settings text, every ledger row and the
 * lines of an asset file, plus the list of migrations handed to Room. The database reads each run
 * in their own non-exclusive transaction and report errors by logging. Asset reads go through a
 * Context kept in a static field, so a MigrationHelper must be constructed before
 * GetStringListFromAsset is called.
 */
package db.migrations;

import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.util.Log;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import entity.LedgerEntry;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MigrationHelper {

    /**
     * The field is static and shared by every instance, so the Context from the most recent
     * constructor call is the one used.
     */
    private static Context context;

    public MigrationHelper(Context context) {
        MigrationHelper.context = context;
    }

    /**
     * Returns the value column of the row whose keyid is 1000, or null when the table or row is
     * missing or the query fails.
     */
    public static String GetSettings(SupportSQLiteDatabase db) {
        String SettingsJson = null;
        db.beginTransactionNonExclusive();
        try {

            Cursor cursor = db.query("select * from PlAppSettings where keyid=1000 limit 1", null);
            if (cursor != null) {
                try {
                    while (cursor.moveToNext()) {
                        SettingsJson = cursor.getString(cursor.getColumnIndex("value"));
                    }
                } finally {
                    cursor.close();
                }
                // The transaction is marked successful only when the query produced a cursor and
                // no exception was thrown.
                db.setTransactionSuccessful();
            }
        } catch (Exception e) {
            Log.d("DH", String.valueOf(e.getMessage()));
        } finally {
            db.endTransaction();
        }
        return SettingsJson;
    }

    /**
     * Builds one LedgerEntry per row in ascending id order. If an error occurs, it is logged and
     * the rows added before it are returned, so the result is never null.
     */
    public static List<LedgerEntry> GetAllLedgerEntires(SupportSQLiteDatabase db) {
        db.beginTransactionNonExclusive();
        List<LedgerEntry> data = new ArrayList<>();
        try {

            Cursor cursor = db.query("select * from LedgerEntry order by id ASC", null);
            if (cursor != null) {
                try {
                while (cursor.moveToNext()) {
                    // Columns are looked up by name, so their order in the old table does not
                    // matter. A missing column makes the read fail at that row.
                    data.add(LedgerEntry.builder().id(cursor.getLong(cursor.getColumnIndex("id"))).customer_id(cursor.getLong(cursor.getColumnIndex("customer_id"))).entrydate(cursor.getLong(cursor.getColumnIndex("entrydate")))
                            .type(cursor.getInt(cursor.getColumnIndex("type")))
                            .amount(cursor.getFloat(cursor.getColumnIndex("amount")))
                            .taxAmount(cursor.getFloat(cursor.getColumnIndex("taxAmount")))
                            .interestAmount(cursor.getFloat(cursor.getColumnIndex("interestAmount")))
                            .balance(cursor.getFloat(cursor.getColumnIndex("balance")))
                            .particulars(cursor.getString(cursor.getColumnIndex("particulars")))
                            .accountid(cursor.getLong(cursor.getColumnIndex("accountid")))
                            .metadata(cursor.getString(cursor.getColumnIndex("lemetadata"))).build());
                }
                } finally {
                    cursor.close();
                }
                db.setTransactionSuccessful();
            }
        } catch (Exception e) {
            Log.d("DH", String.valueOf(e.getMessage()));
        } finally {
            db.endTransaction();
        }
        return data;
    }

    /**
     * Returns one string per line of the named asset, or null if the asset cannot be opened or
     * read. It reads through the static context, so it fails if no MigrationHelper has been
     * constructed.
     */
    public static List<String> GetStringListFromAsset(String fileName) {
        List<String> data = new ArrayList<>();
        AssetManager am = context.getAssets();
        InputStream inputStream;
        String line;
        try {
            inputStream = am.open(fileName);
            try (BufferedReader bufferedReader = new BufferedReader(new
                    InputStreamReader(inputStream))) {
                // Lines are read only while the reader reports that input is ready.
                while (bufferedReader.ready()) {
                    line = bufferedReader.readLine();
                    data.add(line);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return data;
    }


    /**
     * Room chooses a path through these start-to-end pairs. For example, a version-3 database runs
     * 3→6, then 6→7, 7→8 and 8→9. Start versions 1, 2, 3, 4 and 12 all use Migration1_6, while
     * version 5 has its own migration to 6.
     */
    public Migration[] GetAllMigrations() {
        return (Migration[]) Arrays.asList(new Migration[]{new Migration1_6(1, 6), new Migration1_6(2, 6), new Migration1_6(3, 6), new Migration1_6(4, 6), new Migration1_6(12, 6),
                new Migration5_6(5, 6), new Migration6_7(6, 7), new Migration7_8(7, 8), new Migration8_9(8, 9)}).toArray(new Migration[]{});
    }


}
