/*
 * Part of the stand-in for the app's own server (see StubServer): the endpoints, one per method
 * of the app's Retrofit services, each answering from what the Store holds.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubserver.StubServer.HttpError;
import stubserver.StubServer.Reply;
import stubserver.StubServer.Request;
import stubserver.Store.Account;

import static stubserver.StubServer.array;
import static stubserver.StubServer.string;

/**
 * Registers the routes on the StubServer, each as a lambda that reads the Request and either
 * answers with a Reply or throws an HttpError carrying a status, an error code and a message. Many
 * routes start with r.account() and then read or change that Account. The Store holds what routes
 * share across accounts: accounts keyed by login, content files keyed by Store.contentKey, party
 * packs, support tickets and the shared-entry maps. Shared users are Accounts whose parentUserId
 * names the owner, and the owner also keeps their JSON under sharedUsers, so deleting the owner
 * removes them as well. The shared-entry routes are registered twice, under tx/entries/ and
 * tx/invoice/, each reading store.shared(kind).
 */
final class Endpoints {
    private static final Gson GSON = new Gson();
    private static final String[] CONTENT_COUNTS = {"Reports", "Invoices", "Receipts", "InvoiceReceipts", "Products", "PartyImages", "AccountImages"};

    private Endpoints() {
    }

    static void register(StubServer server) {
        Store store = server.store();

        // ---- register, login, PIN, sign out, metadata (PlMetadataService) ----
        server.route("POST", "register/android", r -> {
            JsonObject packet = r.object();
            String login = login(packet);
            if (login.isEmpty()) throw new HttpError(400, "A001004", "email or phone number required");
            if (store.accounts.containsKey(login)) throw new HttpError(409, "A001003", "user exists");
            Account account = new Account();
            account.id = StubServer.newId();
            account.userId = login;
            account.pin = string(packet, "pin");
            account.createdDate = System.currentTimeMillis();
            JsonElement metadata = packet.get("metadata");
            if (metadata != null && metadata.isJsonObject())
                for (Map.Entry<String, JsonElement> e : metadata.getAsJsonObject().entrySet())
                    account.metadata.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            store.accounts.put(login, account);
            account.seeDevice(r.header("did"), r.header("devicemodel"));
            JsonObject response = new JsonObject();
            response.addProperty("CreatedDate", account.createdDate);
            response.addProperty("Pin", account.pin);
            response.addProperty("RecentLoginTimestamp", account.recentLogin);
            response.addProperty("ThumbnailUrl", account.thumbnailUrl);
            response.addProperty("UserId", account.userId);
            response.addProperty("Id", account.id);
            return Reply.json(response);
        });
        server.route("POST", "login", r -> {
            JsonObject packet = r.object();
            Account account = store.accountByLogin(login(packet));
            if (account == null) throw new HttpError(404, "A001001", "user not found");
            if (!account.pin.equals(string(packet, "pin"))) throw new HttpError(401, "A001002", "pin mismatch");
            account.recentLogin = System.currentTimeMillis();
            account.seeDevice(r.header("did"), r.header("devicemodel"));
            return Reply.json(userMetaData(store, account));
        });
        server.route("GET", "metadata", r -> Reply.json(userMetaData(store, r.account())));
        server.route("GET", "changepin/{pin}", r -> {
            Account account = r.account();
            if (r.var("pin").isEmpty()) return Reply.of(false);
            account.pin = r.var("pin");
            return Reply.of(true);
        });
        // The PIN would go out by mail or SMS; here the answer says whether the account exists.
        server.route("GET", "forgotpin/email", r -> Reply.of(store.accountByLogin(r.header("email")) != null));
        // The app registers a phone number as "+<country code><number>" and asks with the two apart.
        server.route("GET", "forgotpin/phone", r -> Reply.of(
                store.accountByLogin("+" + r.header("countrycode") + r.header("userid")) != null));
        server.route("POST", "signout", r -> {
            Account account = r.account();
            return Reply.of(account.devices.remove(r.header("did")) != null);
        });
        server.route("POST", "desktoplogin", r -> {
            Account account = r.account();
            String payload = r.bodyString();
            if (payload.isEmpty()) return Reply.of(false);
            account.desktopLogins.add(payload);
            return Reply.of(true);
        });
        server.route("POST", "account/delete", r -> {
            Account account = r.account();
            for (String email : account.sharedUsers.keySet()) store.accounts.remove(email);
            store.accounts.remove(account.userId);
            store.contents.keySet().removeIf(k -> k.startsWith(account.userId + "|"));
            for (Map<String, Store.SharedEntry> entries : store.shared.values())
                entries.values().removeIf(e -> e.owner.equals(account.userId) || e.creator.equals(account.userId));
            return new Reply(200, "text/plain", ("deleted " + account.userId).getBytes(StandardCharsets.UTF_8));
        });

        // ---- licence server: always refuses ----
        server.route("POST", "purchase/promocode/{code}", r -> Reply.of(0));
        server.route("POST", "purchase", r -> Reply.json(403, new JsonPrimitive(false)));

        // ---- businesses and backups ----
        server.route("GET", "business", r -> Reply.json(array(r.account().businesses.values())));
        server.route("POST", "business", r -> {
            Account account = r.account();
            JsonObject business = r.object();
            if (string(business, "id").isEmpty()) business.addProperty("id", StubServer.newId());
            // The first business's database is named by the device id, not a UUID; the app finds
            // it in the list as "default" (LoginFragment, AppSettingsHelper.getResolvedDbId).
            if (!string(business, "id").matches("[0-9a-fA-F]{8}(-[0-9a-fA-F]{4}){3}-[0-9a-fA-F]{12}"))
                business.addProperty("id", "default");
            if (!business.has("createdDate") || business.get("createdDate").getAsLong() == 0)
                business.addProperty("createdDate", System.currentTimeMillis());
            account.businesses.put(string(business, "id"), business);
            return Reply.of(string(business, "id"));
        });
        server.route("DELETE", "business/{id}", r -> {
            Account account = r.account();
            account.backups.remove(r.var("id"));
            return Reply.of(account.businesses.remove(r.var("id")) != null);
        });
        server.route("GET", "data/metadata/all", r -> {
            JsonObject all = new JsonObject();
            for (Map.Entry<String, Store.Backup> e : r.account().backups.entrySet()) {
                JsonObject info = new JsonObject();
                info.addProperty("size", String.valueOf(e.getValue().data.length));
                info.addProperty("backupts", String.valueOf(e.getValue().ts));
                info.addProperty("did", e.getValue().did);
                all.add(e.getKey(), info);
            }
            return Reply.json(all);
        });
        server.route("GET", "data/su/{accountId}", r -> {
            Account account = r.account();
            String parent = r.header("puid");
            if (parent.isEmpty() || !parent.equals(account.parentUserId)) throw new HttpError(403, "A001005", "not a shared user of " + parent);
            return backup(store.accountByLogin(parent), r.var("accountId"));
        });
        server.route("GET", "data/{accountId}", r -> backup(r.account(), r.var("accountId")));
        server.route("POST", "data/{accountId}", r -> {
            Account account = r.account();
            if (r.body.length == 0) return Reply.of(false);
            account.recentBackup = System.currentTimeMillis();
            account.backups.put(r.var("accountId"), new Store.Backup(r.body, r.header("did"), account.recentBackup));
            return Reply.of(true);
        });

        // ---- devices, custom fields, settings, what's new ----
        server.route("GET", "settings/devices", r -> {
            JsonArray devices = new JsonArray();
            for (Store.Device d : r.account().devices.values()) devices.add(server.gson().toJsonTree(d));
            return Reply.json(devices);
        });
        server.route("PUT", "settings/device/{id}/sync/mode/{mode}", r -> {
            Store.Device device = r.account().devices.get(r.var("id"));
            if (device == null) return Reply.of(false);
            device.syncstatus = r.var("mode");
            return Reply.of(true);
        });
        server.route("DELETE", "settings/device/{id}", r -> Reply.of(r.account().devices.remove(r.var("id")) != null));
        server.route("POST", "settings/cf", r -> {
            Account account = r.account();
            JsonObject field = r.object();
            String key = string(field, "key");
            if (key.isEmpty()) return Reply.of(false);
            JsonObject old = account.customFields.get(key);
            if (string(field, "id").isEmpty() || field.get("id").getAsLong() == 0)
                field.addProperty("id", old != null ? old.get("id").getAsLong() : store.next());
            account.customFields.put(key, field);
            return Reply.of(true);
        });
        server.route("GET", "settings/cf", r -> Reply.json(array(r.account().customFields.values())));
        server.route("GET", "settings/whatsnew", r -> {
            r.account();
            return Reply.json(array(store.whatsNew));
        });
        server.route("POST", "settings", r -> {
            Account account = r.account();
            account.settings = r.bodyString();
            return Reply.of(!account.settings.isEmpty());
        });
        server.route("POST", "settings/filters", r -> {
            Account account = r.account();
            account.filterSettings = r.bodyString();
            return Reply.of(!account.filterSettings.isEmpty());
        });

        // ---- shared users ----
        server.route("POST", "users/add", r -> {
            Account owner = r.account();
            JsonObject user = r.object();
            String email = string(user, "email");
            if (email.isEmpty()) throw new HttpError(400, "A001004", "email required");
            if (store.accounts.containsKey(email)) throw new HttpError(409, "A001003", "user exists");
            if (string(user, "userId").isEmpty()) user.addProperty("userId", email);
            Account account = new Account();
            account.id = StubServer.newId();
            account.userId = email;
            account.createdDate = System.currentTimeMillis();
            account.parentUserId = owner.userId;
            account.metadata.put("businessid", r.header("aid"));
            applySharedUser(account, user);
            store.accounts.put(email, account);
            owner.sharedUsers.put(email, user);
            return Reply.of(string(user, "userId"));
        });
        server.route("PATCH", "users/update", r -> {
            Account owner = r.account();
            JsonObject user = r.object();
            String email = findSharedUser(owner, user);
            if (email == null) throw new HttpError(404, "A001001", "shared user not found");
            user.addProperty("email", email);
            owner.sharedUsers.put(email, user);
            applySharedUser(store.accounts.get(email), user);
            return Reply.of(string(user, "userId"));
        });
        server.route("GET", "users/all", r -> {
            JsonArray users = new JsonArray();
            for (JsonObject user : r.account().sharedUsers.values()) {
                JsonObject copy = user.deepCopy();
                Account account = store.accounts.get(string(user, "email"));
                copy.addProperty("lastlogin", account == null ? 0 : account.recentLogin);
                users.add(copy);
            }
            return Reply.json(users);
        });
        server.route("DELETE", "users/{id}", r -> {
            Account owner = r.account();
            if (owner.sharedUsers.remove(r.var("id")) == null) return Reply.of(false);
            store.accounts.remove(r.var("id"));
            return Reply.of(true);
        });
        // The invitation would go out by mail; here the answer says whether the user is known.
        server.route("POST", "users/sendemail", r -> Reply.of(findSharedUser(r.account(), r.object()) != null));

        // ---- content files (PlFunctionService) ----
        server.route("POST", "content/accountimage/{id}", r -> {
            Account account = r.account();
            String key = Store.contentKey(account.userId, "", "accountimage", r.var("id"));
            store.contents.put(key, r.multipartPayload());
            return Reply.of("accountimage/" + r.var("id"));
        });
        server.route("GET", "content/accountimage/{id}", r -> content(store, Store.contentKey(r.account().userId, "", "accountimage", r.var("id"))));
        server.route("POST", "content/{type}", r -> {
            Account account = r.account();
            String id = r.header("eid");
            if (id.isEmpty()) throw new HttpError(400, "E000400", "eid header required");
            Store.Content content = r.multipartPayload();
            store.contents.put(Store.contentKey(account.userId, r.header("aid"), r.var("type"), id), content);
            return new Reply(200, "text/plain", (r.var("type") + "/" + id + "/" + content.fileName).getBytes(StandardCharsets.UTF_8));
        });
        server.route("GET", "content/{type}/{id}", r -> content(store, Store.contentKey(r.account().userId, r.header("aid"), r.var("type"), r.var("id"))));

        // ---- notifications, reminders, iob, analytics, referral code ----
        server.route("GET", "notifications/{ts}", r -> {
            long since = Long.parseLong(r.var("ts"));
            List<JsonObject> newer = new ArrayList<>();
            for (JsonObject n : r.account().notifications) if (n.get("ts").getAsLong() > since) newer.add(n);
            return Reply.json(array(newer));
        });
        server.route("DELETE", "notifications/{id}", r -> Reply.of(r.account().notifications.removeIf(n -> string(n, "id").equals(r.var("id")) || string(n, "msgid").equals(r.var("id")))));
        server.route("POST", "reminder", r -> {
            Account account = r.account();
            JsonObject reminder = r.object();
            long id = store.next();
            reminder.addProperty("id", id);
            account.reminders.put(id, reminder);
            account.reminderStatus.put(id, 0);
            return Reply.json(reminderMap(account, id));
        });
        server.route("POST", "reminder/{id}/{status}", r -> {
            Account account = r.account();
            Long id = number(r.var("id"));
            if (id == null || !account.reminders.containsKey(id)) return Reply.of(false);
            account.reminderStatus.put(id, Integer.parseInt(r.var("status")));
            return Reply.of(true);
        });
        server.route("GET", "reminder/{id}", r -> {
            Long id = number(r.var("id"));
            JsonObject reminder = id == null ? null : r.account().reminders.get(id);
            if (reminder == null) throw new HttpError(404, "E000404", "no reminder " + r.var("id"));
            return Reply.json(reminder);
        });
        server.route("DELETE", "reminder/{id}", r -> {
            Account account = r.account();
            Long id = number(r.var("id"));
            account.reminderStatus.remove(id);
            return Reply.of(id != null && account.reminders.remove(id) != null);
        });
        server.route("POST", "iob", r -> {
            Account account = r.account();
            JsonElement iob = r.json();
            if (!iob.isJsonObject()) return Reply.of(false);
            account.iob.removeIf(old -> string(old, "id").equals(string(iob.getAsJsonObject(), "id"))
                    && string(old, "customer").equals(string(iob.getAsJsonObject(), "customer")));
            account.iob.add(iob.getAsJsonObject());
            return Reply.of(true);
        });
        server.route("POST", "analytics/weekly", r -> {
            Account account = r.account();
            String data = r.bodyString();
            if (data.isEmpty()) return Reply.of(false);
            account.analytics.add(data);
            return Reply.of(true);
        });
        server.route("GET", "account/referralcode", r -> {
            Account account = r.account();
            if (account.referralCode.isEmpty())
                account.referralCode = Long.toString(store.next() * 7919 + Math.abs(account.id.hashCode() % 7919), 36).toUpperCase();
            return Reply.of(account.referralCode);
        });

        // ---- transfer (PlDataService) ----
        server.route("GET", "transfer/party/{Id}", r -> {
            r.account();
            JsonElement pack = store.partyPacks.get(r.var("Id"));
            if (pack == null) throw new HttpError(404, "E000404", "no party pack " + r.var("Id"));
            return Reply.json(pack);
        });
        server.route("POST", "transfer/party/{Id}", r -> {
            r.account();
            store.partyPacks.put(r.var("Id"), r.json());
            return Reply.of(r.var("Id"));
        });
        // The pack is kept as the app sent it (gzip); the receiving app writes the answer as its ledger file.
        server.route("GET", "transfer/{accountId}", r -> Reply.bytes(gunzip(backup(r.account(), r.var("accountId")).body)));

        // ---- support (PlSupportService) ----
        server.route("POST", "support", r -> {
            Store.Ticket ticket = new Store.Ticket();
            ticket.id = store.next();
            ticket.did = r.header("did");
            ticket.uid = r.header("uid");
            ticket.body = r.bodyString();
            ticket.ts = System.currentTimeMillis();
            store.tickets.add(ticket);
            Account account = store.accountByLogin(ticket.uid);
            if (account != null) account.notify(store, 0, "Support", "Ticket " + ticket.id + " received");
            return Reply.of(String.valueOf(ticket.id));
        });
        server.route("GET", "support/live", r -> {
            Store.Ticket last = null;
            int count = 0;
            for (Store.Ticket t : store.tickets) if (t.did.equals(r.header("did"))) { last = t; count++; }
            if (last == null) throw new HttpError(404, "E000404", "no ticket from this device");
            JsonObject data = new JsonObject();
            data.addProperty("title", "Ticket " + last.id);
            data.addProperty("body", "Ticket " + last.id + " received (" + count + " from this device)");
            data.addProperty("payload", String.valueOf(last.id));
            JsonObject notification = new JsonObject();
            notification.add("data", data);
            return Reply.json(notification);
        });
        // The virtual assistant's page (remote config's VA_HTML): a plain page that tells the app
        // through its JSBridge that it has loaded.
        server.route("GET", "assistant.html", r -> new Reply(200, "text/html", ("<html><body><p>Virtual assistant</p>"
                + "<script>JSBridge.showMessageInNative('load')</script></body></html>").getBytes(StandardCharsets.UTF_8)));

        // ---- shared entries and invoices (EntrySyncService, InvoiceSyncService) ----
        for (String kind : new String[]{"entries", "invoice"}) sharedEntries(server, store, kind);
    }

    private static void sharedEntries(StubServer server, Store store, String kind) {
        String base = "tx/" + kind + "/";
        server.route("POST", base + "add", r -> {
            Account creator = r.account();
            JsonObject entry = r.object();
            JsonObject ledgerEntry = entry.getAsJsonObject("ledgerEntry");
            String key = creator.userId + "-" + string(ledgerEntry, "businessid") + "-" + string(ledgerEntry, "id");
            ledgerEntry.addProperty("id", key);
            entry.addProperty("syncstatus", 1);
            Store.SharedEntry shared = new Store.SharedEntry();
            shared.entry = entry;
            shared.creator = creator.userId;
            shared.owner = creator.parentUserId.isEmpty() ? creator.userId : creator.parentUserId;
            store.shared(kind).put(key, shared);
            Account owner = store.accountByLogin(shared.owner);
            if (owner != null && owner != creator) owner.notify(store, 1, "Shared " + kind, "New from " + creator.userId);
            return Reply.of(1);
        });
        server.route("POST", base + "add/{entryId}", r -> {
            Account creator = r.account();
            Store.SharedEntry shared = store.shared(kind).get(r.var("entryId"));
            if (shared == null || !shared.creator.equals(creator.userId)) return Reply.of(0);
            shared.entry.addProperty("syncstatus", 1);
            Account owner = store.accountByLogin(shared.owner);
            if (owner != null && owner != creator) owner.notify(store, 1, "Shared " + kind, "Approval asked by " + creator.userId);
            return Reply.of(1);
        });
        server.route("GET", base + "my", r -> {
            String me = r.account().userId;
            List<JsonObject> mine = new ArrayList<>();
            for (Store.SharedEntry e : store.shared(kind).values()) if (e.creator.equals(me)) mine.add(e.entry);
            return Reply.json(array(mine));
        });
        server.route("GET", base + "all", r -> {
            String me = r.account().userId;
            List<JsonObject> pending = new ArrayList<>();
            for (Store.SharedEntry e : store.shared(kind).values())
                if (e.owner.equals(me) && e.entry.get("syncstatus").getAsInt() == 1) pending.add(e.entry);
            return Reply.json(array(pending));
        });
        server.route("POST", base + "updatestatus/{status}", r -> {
            Account owner = r.account();
            int status = Integer.parseInt(r.var("status"));
            Set<String> creators = new HashSet<>();
            for (JsonElement id : r.json().getAsJsonArray()) {
                Store.SharedEntry shared = store.shared(kind).get(id.getAsString());
                if (shared == null || !shared.owner.equals(owner.userId)) continue;
                shared.entry.addProperty("syncstatus", status);
                creators.add(shared.creator);
            }
            for (String creator : creators) {
                Account account = store.accountByLogin(creator);
                if (account != null && account != owner) account.notify(store, 2, "Shared " + kind, "Status " + status + " set by " + owner.userId);
            }
            return Reply.of(!creators.isEmpty());
        });
        server.route("GET", base + "content/{aid}/{id}", r -> {
            Account owner = r.account();
            Account creator = store.accountByLogin(r.header("suid"));
            if (creator == null || !owner.userId.equals(creator.parentUserId)) throw new HttpError(403, "A001005", "not a shared user of this account");
            for (String type : new String[]{"Receipts", "InvoiceReceipts", "Invoices"}) {
                Store.Content content = store.contents.get(Store.contentKey(creator.userId, r.var("aid"), type, r.var("id")));
                if (content != null) return Reply.bytes(content.data);
            }
            throw new HttpError(404, "E000404", "no receipt " + r.var("id"));
        });
    }

    // ---- helpers ----

    private static String login(JsonObject packet) {
        String email = string(packet, "email");
        return email.isEmpty() ? string(packet, "phoneNumber") : email;
    }

    private static JsonObject userMetaData(Store store, Account account) {
        JsonObject user = new JsonObject();
        user.addProperty("Id", account.id);
        user.addProperty("ParentUserId", account.parentUserId);
        user.addProperty("CreatedDate", String.valueOf(account.createdDate));
        user.addProperty("DisplayName", account.displayName);
        user.addProperty("UserId", account.userId);
        user.addProperty("Pin", account.pin);
        user.addProperty("ThumbnailUrl", account.thumbnailUrl);
        user.add("Metadata", GSON.toJsonTree(account.metadata));
        user.add("Permissions", GSON.toJsonTree(account.permissions));
        JsonArray backups = new JsonArray();
        for (Map.Entry<String, Store.Backup> e : account.backups.entrySet()) {
            JsonObject log = new JsonObject();
            log.addProperty("bid", e.getKey());
            log.addProperty("did", e.getValue().did);
            log.addProperty("backupts", e.getValue().ts);
            backups.add(log);
        }
        user.add("devicebackups", backups);
        user.addProperty("RecentBackupTimestamp", account.recentBackup);
        user.addProperty("RecentLoginTimestamp", account.recentLogin);
        JsonObject metadata = new JsonObject();
        // No licence is ever granted by this server: licence 0 is neither paid nor expired.
        metadata.addProperty("licence", 0);
        String owner = account.parentUserId.isEmpty() ? account.userId : account.parentUserId;
        for (String type : CONTENT_COUNTS) metadata.addProperty(StubServer.lower(type), store.contentCount(owner, type));
        JsonObject userMetaData = new JsonObject();
        userMetaData.add("User", user);
        userMetaData.add("Metadata", metadata);
        return userMetaData;
    }

    private static Reply backup(Account account, String accountId) throws HttpError {
        Store.Backup backup = account == null ? null : account.backups.get(accountId);
        if (backup == null) throw new HttpError(404, "E000404", "no backup for " + accountId);
        return Reply.bytes(backup.data);
    }

    private static byte[] gunzip(byte[] data) throws HttpError {
        try (java.util.zip.GZIPInputStream in = new java.util.zip.GZIPInputStream(new java.io.ByteArrayInputStream(data))) {
            return StubServer.readAll(in);
        } catch (java.io.IOException e) {
            throw new HttpError(409, "E000409", "the stored pack is not gzip: " + e.getMessage());
        }
    }

    private static Reply content(Store store, String key) throws HttpError {
        Store.Content content = store.contents.get(key);
        if (content == null) throw new HttpError(404, "E000404", "no content");
        return Reply.bytes(content.data);
    }

    private static JsonObject reminderMap(Account account, long id) {
        JsonObject map = new JsonObject();
        for (Map.Entry<String, JsonElement> e : account.reminders.get(id).entrySet())
            if (!e.getValue().isJsonNull()) map.addProperty(e.getKey(), e.getValue().getAsString());
        map.addProperty("status", String.valueOf(account.reminderStatus.get(id)));
        return map;
    }

    private static void applySharedUser(Account account, JsonObject user) {
        if (account == null) return;
        if (!string(user, "pin").isEmpty()) account.pin = string(user, "pin");
        account.displayName = string(user, "displayName");
        account.permissions.clear();
        JsonElement permissions = user.get("permissions");
        if (permissions != null && permissions.isJsonObject())
            for (Map.Entry<String, JsonElement> e : permissions.getAsJsonObject().entrySet())
                account.permissions.put(e.getKey(), e.getValue().getAsString());
    }

    private static String findSharedUser(Account owner, JsonObject user) {
        String email = string(user, "email");
        if (owner.sharedUsers.containsKey(email)) return email;
        for (Map.Entry<String, JsonObject> e : owner.sharedUsers.entrySet())
            if (string(e.getValue(), "userId").equals(string(user, "userId"))) return e.getKey();
        return null;
    }

    private static Long number(String text) {
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
