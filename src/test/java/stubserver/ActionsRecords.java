package stubserver;

import com.google.gson.JsonObject;

/** Test helper for the entry and party action tests: a shared entry on the stub server. */
public final class ActionsRecords {
    private ActionsRecords() {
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
