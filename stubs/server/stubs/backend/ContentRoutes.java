// Stands in for the rest of the app's backend: the basic config, the update check of both
// generations, protocol documents (as JSON and as web pages), the analytics, monitor and APM
// upload endpoints (kept for tests to read), and the file CDN (see Media).
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static stubs.backend.BackendServer.obj;
import static stubs.backend.Store.num;
import static stubs.backend.Store.str;

final class ContentRoutes {

    private ContentRoutes() {
    }

    static void register(BackendServer s) {
        Store store = s.store;
        s.get("config/v2/basic", ContentRoutes::config);
        s.get("ktv-webapp/v1/info", c -> obj("upgrade", BackendServer.GSON.toJson(update(c))));
        s.get("v1.1/upgrade/check", ContentRoutes::upgradeCheck);
        s.get("babel/v1/protocol/document/list", c -> document(c, c.q("param")));
        s.get("fd-page/document/show", c -> BackendServer.Reply.html(page(document(c, c.q("param")))));
        for (JsonObject doc : store.documents.values()) {
            if (doc.has("page")) {
                s.get(java.util.regex.Pattern.quote(str(doc, "page")), c -> BackendServer.Reply.html(page(document(c, str(doc, "param")))));
            }
        }
        s.post("v1.1/log/client", c -> receive(c, "analytics"));
        s.post("monitor/client", c -> receive(c, "monitor"));
        s.post("monitor/apm", c -> receive(c, "apm"));
        s.get("(img|media)/.+", ContentRoutes::file);
    }

    /** The basic config, with every CDN, download and probe host pointing at this server. */
    private static JsonObject config(BackendServer.Call c) {
        JsonObject data = c.server.store.config.getAsJsonObject("basic").deepCopy();
        JsonArray hosts = new JsonArray();
        hosts.add(c.server.baseUrl());
        // A CDN host is a base that a file's path is appended to (scheme and authority only).
        JsonArray cdnHosts = new JsonArray();
        cdnHosts.add(c.server.baseUrl().replaceAll("/$", ""));
        data.add("cdnHosts", cdnHosts);
        data.add("staticDomains", hosts);
        data.add("netDiagUrl", hosts);
        return data;
    }

    /** The newest version (config.json "update") and its package, as TvUpdateEntity. */
    private static JsonObject update(BackendServer.Call c) {
        JsonObject update = c.server.store.config.getAsJsonObject("update");
        String path = Media.apkPath(str(update, "versionName"));
        return obj("versionName", str(update, "versionName"), "versionCode", num(update, "versionCode"),
                "url", c.url(path), "md5", c.server.media.md5(path));
    }

    /** The older check: an update is needed when the caller's x-version-code is lower. */
    private static JsonObject upgradeCheck(BackendServer.Call c) {
        JsonObject update = c.server.store.config.getAsJsonObject("update");
        JsonObject latest = update(c);
        String code = c.header("x-version-code");
        boolean needUpdate = !code.isEmpty() && Integer.parseInt(code) < num(update, "versionCode");
        return obj("needUpdate", needUpdate, "detail", obj("isForce", false, "url", latest.get("url"),
                "targetVersion", str(update, "versionName"), "title", str(update, "title"),
                "content", str(update, "content"), "hash", latest.get("md5"), "hashType", "md5"));
    }

    private static JsonObject document(BackendServer.Call c, String param) {
        JsonObject doc = c.server.store.documents.get(param);
        if (doc == null) {
            throw BackendServer.ApiError.notFound("document " + param);
        }
        return obj("id", num(doc, "id"), "param", param, "name", str(doc, "name"), "business", "tv",
                "version", num(doc, "version"), "status", 1, "description", str(doc, "name"),
                "content", str(doc, "content"), "updateTime", str(doc, "updateTime"), "onlineTime", str(doc, "updateTime"));
    }

    /** A document as a web page; blank lines set its content apart, so Markdown content stays Markdown. */
    private static String page(JsonObject doc) {
        return "<!DOCTYPE html>\n<html>\n<head>\n<meta charset=\"utf-8\">\n<title>" + str(doc, "name")
                + "</title>\n</head>\n<body>\n<h1>" + str(doc, "name") + "</h1>\n\n" + str(doc, "content") + "\n\n</body>\n</html>\n";
    }

    private static JsonElement receive(BackendServer.Call c, String kind) {
        c.server.store.receive(kind, c);
        return null;
    }

    private static BackendServer.Reply file(BackendServer.Call c) {
        byte[] bytes = c.server.media.file(c.path);
        if (bytes == null) {
            throw BackendServer.ApiError.notFound("file /" + c.path);
        }
        return new BackendServer.Reply(200, Media.contentType(c.path), bytes);
    }
}
