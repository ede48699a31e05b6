package stubserver;

import java.util.ArrayList;
import java.util.List;

/** Test helper: what the stub server has recorded, for the tests of jobs whose only trace is there. */
public final class Recorded {
    private Recorded() {
    }

    /** The desktop-login payloads the user has posted. */
    public static List<String> desktopLogins(StubServer server, String userId) {
        synchronized (server.store()) {
            return new ArrayList<>(server.store().accounts.get(userId).desktopLogins);
        }
    }

    /** The ids under which the user's files of the content type are stored. */
    public static List<String> contentIds(StubServer server, String userId, String type) {
        String prefix = userId + "|";
        String kind = "|" + StubServer.lower(type) + "|";
        List<String> ids = new ArrayList<>();
        synchronized (server.store()) {
            for (String key : server.store().contents.keySet()) {
                if (key.startsWith(prefix) && key.contains(kind)) ids.add(key.substring(key.indexOf(kind) + kind.length()));
            }
        }
        return ids;
    }

    /** The bodies of the support tickets received. */
    public static List<String> tickets(StubServer server) {
        List<String> bodies = new ArrayList<>();
        synchronized (server.store()) {
            for (Store.Ticket ticket : server.store().tickets) bodies.add(ticket.body);
        }
        return bodies;
    }
}
