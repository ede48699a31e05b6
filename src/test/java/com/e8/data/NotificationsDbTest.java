/*
 * Checks the notification message table through its DAO on a real Room database: three rows go in
 * unread, one is marked read by the id its insert returned, the newest message of a type and the
 * highest timestamp are read back, and deleting all rows empties the list.
 */
package com.e8.data;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.e8.data.dao.notifications.MessagesDao;

import entity.notifications.AppMessages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The notifications table, opened with DatabaseModule's builder calls. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NotificationsDbTest {

    @Test
    public void messagesAreStoredCountedUnreadAndMarkedRead() {
        // The DAO calls below run on the test thread, which Robolectric treats as the main thread,
        // so Room's main-thread check has to be lifted.
        NotificationsDb db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), NotificationsDb.class, "dev_notifications.db")
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .setJournalMode(RoomDatabase.JournalMode.TRUNCATE)
                .build();
        db.setTracker(new NotificationDBChangeTracker(new String[]{"AppMessages"}));
        MessagesDao dao = db.getMessageDao();
        // The returned row id is what markRead takes later.
        long first = dao.insert(AppMessages.builder().title("a").typeid(1).ts(10L).build());
        dao.insert(AppMessages.builder().title("b").typeid(4).ts(20L).build());
        dao.insert(AppMessages.builder().title("c").typeid(1).ts(30L).build());

        // New rows count as unread, so all three are counted.
        assertEquals(3, (int) dao.getUnreadMessageCount().blockingGet());
        // markRead returns the number of rows it changed: one for a single existing id.
        assertEquals(1, dao.markRead(first));
        assertEquals(2, (int) dao.getUnreadMessageCount().blockingGet());
        // Of the two type-1 rows, "c" has ts 30 and "a" has ts 10, so the single message returned
        // is the later one.
        assertEquals("c", dao.getMessagesByType(1).blockingGet().getTitle());
        // 30 is the highest ts over all three rows (10, 20, 30).
        assertEquals(30L, dao.getGetTs());
        dao.deleteAll();
        // Blocks until the query emits, so the list reflects the deleteAll above.
        assertEquals(0, dao.getAllNotifications().blockingGet().size());
        db.close();
    }
}
