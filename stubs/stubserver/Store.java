/*
 * Part of the stand-in for the app's own server (see StubServer): the in-memory data it keeps
 * for the run. Accounts with their PIN, devices, businesses, settings, reminders, notifications,
 * shared users; database backups and content files as bytes; party packs, support tickets and
 * shared ledger entries.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Store {
    /** Accounts by user id (the email or phone number they signed up or were added with). */
    final Map<String, Account> accounts = new LinkedHashMap<>();
    /** Content files by owner user id, business id, type and entity id. */
    final Map<String, Content> contents = new LinkedHashMap<>();
    /** Party packs waiting to be picked up, by transfer id. */
    final Map<String, JsonElement> partyPacks = new LinkedHashMap<>();
    final List<Ticket> tickets = new ArrayList<>();
    /** Shared entries, by kind ("entries" or "invoice") and then by entry key. */
    final Map<String, Map<String, SharedEntry>> shared = new LinkedHashMap<>();
    /** What's-new items; none is published during a run unless added here. */
    final List<JsonObject> whatsNew = new ArrayList<>();
    long nextNumber = 1;

    long next() {
        return nextNumber++;
    }

    static String contentKey(String userId, String businessId, String type, String id) {
        return userId + "|" + businessId + "|" + StubServer.lower(type) + "|" + id;
    }

    int contentCount(String userId, String type) {
        String prefix = userId + "|";
        String suffix = "|" + StubServer.lower(type) + "|";
        int count = 0;
        for (String key : contents.keySet()) if (key.startsWith(prefix) && key.contains(suffix)) count++;
        return count;
    }

    Map<String, SharedEntry> shared(String kind) {
        return shared.computeIfAbsent(kind, k -> new LinkedHashMap<>());
    }

    Account accountByLogin(String login) {
        return login == null || login.isEmpty() ? null : accounts.get(login);
    }

    static final class Account {
        String id;
        String userId;
        String pin;
        String displayName = "";
        String parentUserId = "";
        String thumbnailUrl = "";
        long createdDate;
        long recentLogin;
        long recentBackup;
        final Map<String, String> metadata = new LinkedHashMap<>();
        final Map<String, String> permissions = new LinkedHashMap<>();
        final Map<String, Device> devices = new LinkedHashMap<>();
        final Map<String, JsonObject> businesses = new LinkedHashMap<>();
        final Map<String, JsonObject> customFields = new LinkedHashMap<>();
        final Map<String, Backup> backups = new LinkedHashMap<>();
        final Map<Long, JsonObject> reminders = new LinkedHashMap<>();
        final Map<Long, Integer> reminderStatus = new LinkedHashMap<>();
        final List<JsonObject> notifications = new ArrayList<>();
        /** Shared users this account added, by email. */
        final Map<String, JsonObject> sharedUsers = new LinkedHashMap<>();
        final List<JsonObject> iob = new ArrayList<>();
        final List<String> analytics = new ArrayList<>();
        final List<String> desktopLogins = new ArrayList<>();
        String settings = "";
        String filterSettings = "";
        String referralCode = "";

        void seeDevice(String did, String model) {
            if (did.isEmpty()) return;
            Device device = devices.computeIfAbsent(did, k -> new Device(did));
            if (!model.isEmpty()) device.name = model;
            device.lastaccess = System.currentTimeMillis();
        }

        void notify(Store store, int typeId, String title, String body) {
            long now = System.currentTimeMillis();
            long id = store.next();
            JsonObject notification = new JsonObject();
            notification.addProperty("typeid", typeId);
            notification.addProperty("isIsread", false);
            notification.addProperty("title", title);
            notification.addProperty("body", body);
            notification.addProperty("date", now);
            notification.addProperty("ts", now);
            notification.addProperty("id", id);
            notification.addProperty("msgid", "n" + id);
            notifications.add(notification);
        }
    }

    static final class Device {
        final String id;
        String name = "";
        long lastaccess;
        String syncstatus = "";

        Device(String id) {
            this.id = id;
        }
    }

    static final class Backup {
        final byte[] data;
        final String did;
        final long ts;

        Backup(byte[] data, String did, long ts) {
            this.data = data;
            this.did = did;
            this.ts = ts;
        }
    }

    static final class Content {
        final String fileName;
        final byte[] data;

        Content(String fileName, byte[] data) {
            this.fileName = fileName;
            this.data = data;
        }
    }

    static final class Ticket {
        long id;
        String did;
        String uid;
        String body;
        long ts;
    }

    static final class SharedEntry {
        /** The PLEntry as posted, its ledgerEntry id replaced by the key. */
        JsonObject entry;
        String creator;
        String owner;
    }
}
