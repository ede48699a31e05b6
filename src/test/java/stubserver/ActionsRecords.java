package stubserver;

import com.google.gson.JsonObject;

/** Test helper for the entry and party action tests: the stub server's backups and shared entries. */
public final class ActionsRecords {
    private ActionsRecords() {
    }

    /** When the server last received a database backup of the user (0 when never). */
    public static long recentBackup(StubServer server, String userId) {
        synchronized (server.store()) {
            return server.store().accounts.get(userId).recentBackup;
        }
    }

    /** A shared entry the user has posted, under the key the server gives it. */
    public static void sharedEntry(StubServer server, String key, String userId) {
        Store.SharedEntry shared = new Store.SharedEntry();
        shared.entry = new JsonObject();
        shared.creator = userId;
        shared.owner = userId;
        synchronized (server.store()) {
            server.store().shared("entries").put(key, shared);
        }
    }
}
