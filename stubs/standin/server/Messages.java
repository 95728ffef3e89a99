/*
 * Stand-in for the app's API server: in-app messages (messages.json) behind msgContentApi. The
 * body is the app's MsgReq {userId, searchType, messageTypeList[{messageType, searchTime}]};
 * searchType MESSAGE_COUNT counts unread ones per type, MESSAGE_INFO lists one type, and
 * MESSAGE_READ / MESSAGE_DELETE (with messageIdList, or the types) mark read or delete, per user.
 */
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class Messages {

    private final Server server;
    private final List<JSONObject> messages = new ArrayList<>();
    private final Map<String, Set<String>> read = new ConcurrentHashMap<>();
    private final Map<String, Set<String>> deleted = new ConcurrentHashMap<>();

    Messages(Server server) {
        this.server = server;
        for (Object o : server.loadData("messages.json").getJSONArray("messages")) messages.add((JSONObject) o);
        // newest first: "yyyy-MM-dd HH:mm:ss" sorts as text
        messages.sort((a, b) -> b.getString("createdTime").compareTo(a.getString("createdTime")));
    }

    void register() {
        server.route("/msg/content", this::content);
    }

    /** The user's messages of a type that are not deleted, newest first. */
    private List<JSONObject> of(Auth.User user, String type) {
        Set<String> gone = deleted.getOrDefault(user.phone, Set.of());
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject m : messages) {
            boolean mine = "*".equals(m.getString("to")) || user.phone.equals(m.getString("to"));
            if (mine && !gone.contains(m.getString("id")) && (type == null || type.equalsIgnoreCase(m.getString("type")))) {
                out.add(m);
            }
        }
        return out;
    }

    /** A message as the app's MsgBean reads it (Gson names). */
    private JSONObject bean(JSONObject m) {
        JSONObject b = new JSONObject(true);
        b.put("mailMessageId", m.getString("id"));
        b.put("mailMessageType", m.getString("type"));
        b.put("subType", m.getString("subType"));
        b.put("mailMessageDetail", m.getString("content"));
        // the list shows the time from epoch millis; counts compare the stored text with searchTime
        b.put("createdTime", String.valueOf(java.sql.Timestamp.valueOf(m.getString("createdTime")).getTime()));
        b.put("otherRemark", m.get("route"));
        return (JSONObject) Server.routesAsText(b);
    }

    private void content(Server.Ex ex) {
        ex.requireMethod("POST");
        Auth.User user = server.auth.userOf(ex);
        JSONObject req = ex.json();
        String userId = Auth.str(req, "userId");
        if (!userId.isEmpty() && !userId.equals(user.phone)) {
            ex.sendJson(Server.ok(Server.resp("1", "无权查看该用户的消息")));
            return;
        }
        JSONArray types = req.getJSONArray("messageTypeList");
        if (types == null) types = new JSONArray();
        String searchType = Auth.str(req, "searchType");
        JSONObject r = Server.resp("0", "成功");
        Set<String> readIds = read.computeIfAbsent(user.phone, k -> ConcurrentHashMap.newKeySet());
        switch (searchType) {
            case "MESSAGE_COUNT": {
                JSONArray counts = new JSONArray();
                int total = 0;
                for (Object o : types) {
                    JSONObject t = (JSONObject) o;
                    String since = Auth.str(t, "searchTime");
                    int n = 0;
                    String first = "";
                    for (JSONObject m : of(user, Auth.str(t, "messageType"))) {
                        if (first.isEmpty()) first = m.getString("content");
                        if (!readIds.contains(m.getString("id")) && m.getString("createdTime").compareTo(since) > 0) n++;
                    }
                    JSONObject c = new JSONObject(true);
                    c.put("messageType", Auth.str(t, "messageType"));
                    c.put("count", n);
                    c.put("firstMessageDetail", first);
                    counts.add(c);
                    total += n;
                }
                r.put("messageCountList", counts);
                r.put("messageTotalCount", String.valueOf(total));
                break;
            }
            case "MESSAGE_INFO": {
                List<JSONObject> list = new ArrayList<>();
                for (Object o : types) list.addAll(of(user, Auth.str((JSONObject) o, "messageType")));
                if (types.isEmpty()) list.addAll(of(user, null));
                int size = req.getIntValue("pageSize") > 0 ? req.getIntValue("pageSize") : Math.max(list.size(), 1);
                int page = Math.max(req.getIntValue("pageNo"), 1);
                JSONArray data = new JSONArray();
                for (int i = (page - 1) * size; i < Math.min(list.size(), page * size); i++) data.add(bean(list.get(i)));
                JSONObject p = new JSONObject(true);
                p.put("data", data);
                p.put("page", String.valueOf(page));
                p.put("records", String.valueOf(list.size()));
                p.put("total", String.valueOf((list.size() + size - 1) / size));
                r.put("messagePage", p);
                break;
            }
            case "MESSAGE_READ":
            case "MESSAGE_DELETE": {
                Set<String> ids = new HashSet<>();
                JSONArray idList = req.getJSONArray("messageIdList");
                if (idList != null) for (Object id : idList) ids.add(String.valueOf(id));
                for (Object o : types) for (JSONObject m : of(user, Auth.str((JSONObject) o, "messageType"))) ids.add(m.getString("id"));
                Set<String> target = "MESSAGE_READ".equals(searchType) ? readIds
                        : deleted.computeIfAbsent(user.phone, k -> ConcurrentHashMap.newKeySet());
                int n = 0;
                for (JSONObject m : of(user, null)) if (ids.contains(m.getString("id")) && target.add(m.getString("id"))) n++;
                r.put("resultMessage", ("MESSAGE_READ".equals(searchType) ? "已读 " : "已删除 ") + n + " 条");
                r.put("messageTotalCount", String.valueOf(n));
                break;
            }
            default:
                r = Server.resp("1", "不支持的查询类型：" + searchType);
        }
        ex.sendJson(Server.ok(r));
    }
}
