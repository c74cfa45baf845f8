// Part of the backend stand-in (see Backend.java): the daily-data list (over the daily records that
// PatientsRoutes holds), the members' questions and their replies, and the upload of the reply's
// voices.
//
// A question in the state (seed "communications") holds: id, uniqueNo, memberNo, messageTime,
// messageTextContent, pictures [{fileNo, fileSort}], voices [{fileNo, fileSort, voiceLength}], and
// reply {replyTime, replyTextContent, replyUserNo, replyUserName, replyUserRoleName, voices[]} or
// null. Files (seed "files" at FILE_PATH + fileNo, plus the uploads) are served by Backend.
package com.talvalix.health.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class CommunicationRoutes {

    private static final String APP = "/app/healthManager";
    static final String FILE_PATH = "/common/fs/file/";

    /** The questions, in seed order, then the ones added. */
    public final List<JsonObject> communications = new ArrayList<>();
    private int fileCount;
    private Backend backend;

    void load(JsonObject seed) {
        communications.clear();
        fileCount = 0;
        if (seed.has("communications")) {
            seed.getAsJsonArray("communications").forEach(e -> communications.add(e.getAsJsonObject()));
        }
    }

    void register(Backend b) {
        backend = b;
        b.route("GET", APP + "/memberDailyData/pageList", true, r -> {
            if (b.patients.member(r.account, r.param("memberNo")) == null) {
                return Backend.fail("1301", "会员不存在");
            }
            List<JsonObject> days = b.patients.recordsOf(r.param("memberNo"));
            days.sort(Comparator.comparing((JsonObject d) -> d.get("createDate").getAsString()).reversed());
            JsonArray data = new JsonArray();
            for (JsonObject day : page(days, r)) {
                data.add(dailyItem(day));
            }
            return Backend.ok(data);
        });
        b.route("GET", APP + "/memberCommunication/pageList", true, r -> {
            if (b.patients.member(r.account, r.param("memberNo")) == null) {
                return Backend.fail("1301", "会员不存在");
            }
            List<JsonObject> questions = new ArrayList<>();
            for (JsonObject c : communications) {
                if (c.get("memberNo").getAsString().equals(r.param("memberNo"))) {
                    questions.add(c);
                }
            }
            questions.sort(Comparator.comparing((JsonObject c) -> c.get("messageTime").getAsString()).reversed());
            JsonArray data = new JsonArray();
            for (JsonObject c : page(questions, r)) {
                data.add(communicationItem(c));
            }
            return Backend.ok(data);
        });
        b.route("POST", "/common/fs/upload", true, r -> {
            String type = r.headers.getOrDefault("content-type", "");
            int at = type.indexOf("boundary=");
            byte[] file = at < 0 ? null : filePart(r.rawBody, type.substring(at + "boundary=".length()).replace("\"", ""));
            if (file == null) {
                return Backend.fail("1311", "没有上传文件");
            }
            String fileNo = "F" + (++fileCount) + "-" + Long.toHexString(System.nanoTime());
            b.fileTypes.put(FILE_PATH + fileNo, "application/octet-stream");
            b.files.put(FILE_PATH + fileNo, file);
            JsonObject data = new JsonObject();
            data.addProperty("uniqueNo", fileNo);
            data.addProperty("fileUrl", fileUrl(fileNo));
            return Backend.ok(data);
        });
        b.route("POST", APP + "/memberCommunication/reply", true, r -> {
            JsonObject question = null;
            for (JsonObject c : communications) {
                if (c.get("uniqueNo").getAsString().equals(r.param("uniqueNo"))
                        && b.patients.member(r.account, c.get("memberNo").getAsString()) != null) {
                    question = c;
                }
            }
            if (question == null) {
                return Backend.fail("1321", "问题不存在");
            }
            if (!question.get("reply").isJsonNull()) {
                return Backend.fail("1322", "该问题已回复");
            }
            JsonArray voices = new JsonArray();
            JsonElement attachments = r.body.get("replyAttachmentList");
            if (attachments != null && attachments.isJsonArray()) {
                for (JsonElement e : attachments.getAsJsonArray()) {
                    JsonObject a = e.getAsJsonObject();
                    if (!b.files.containsKey(FILE_PATH + a.get("fileNo").getAsString())) {
                        return Backend.fail("1323", "附件不存在");
                    }
                    if ("2".equals(a.get("attachmentType").getAsString())) {
                        JsonObject voice = new JsonObject();
                        for (String key : new String[]{"fileNo", "fileSort", "voiceLength"}) {
                            voice.add(key, a.get(key));
                        }
                        voices.add(voice);
                    }
                }
            }
            String text = r.param("replyTextContent") == null ? "" : r.param("replyTextContent").trim();
            if (text.isEmpty() && voices.size() == 0) {
                return Backend.fail("1324", "请输入回复内容");
            }
            JsonObject user = b.account.user(r.account);
            JsonObject reply = new JsonObject();
            reply.addProperty("replyTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            reply.addProperty("replyTextContent", text);
            reply.addProperty("replyUserNo", user.get("userNo").getAsString());
            reply.addProperty("replyUserName", user.get("personName").getAsString());
            reply.addProperty("replyUserRoleName", "健康管理师");
            reply.add("voices", voices);
            question.add("reply", reply);
            JsonObject ok = Backend.ok(true);
            ok.addProperty("message", "回复成功");
            return ok;
        });
    }

    /** The items after the one whose id is the offset ("" or absent: from the first), at most limit. */
    private static List<JsonObject> page(List<JsonObject> items, Backend.Request r) {
        String offset = r.param("offset") == null ? "" : r.param("offset");
        int from = 0;
        if (!offset.isEmpty()) {
            from = items.size();
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).get("id").getAsString().equals(offset)) {
                    from = i + 1;
                }
            }
        }
        int limit = r.param("limit") == null || r.param("limit").isEmpty() ? 10 : Integer.parseInt(r.param("limit"));
        return items.subList(from, Math.min(items.size(), from + limit));
    }

    /** One day of the daily-data list: what was uploaded, viewed, evaluated and by whom. */
    private static JsonObject dailyItem(JsonObject day) {
        JsonObject item = new JsonObject();
        for (String key : new String[]{"id", "uniqueNo", "createDate", "createTime", "isViewed"}) {
            item.add(key, day.get(key));
        }
        item.addProperty("isUploadBasic", day.get("basic").isJsonNull() ? "0" : "1");
        item.addProperty("isUploadSport", day.getAsJsonArray("sports").size() == 0 ? "0" : "1");
        item.addProperty("isUploadDiet", day.get("diet").isJsonNull() ? "0" : "1");
        item.addProperty("isUploadMedicine", day.get("medicine").isJsonNull() ? "0" : "1");
        JsonElement evaluate = day.get("evaluate");
        item.addProperty("isEvaluate", evaluate.isJsonNull() ? "0" : "1");
        if (evaluate.isJsonNull()) {
            item.add("dailyEvaluateVo", JsonNull.INSTANCE);
        } else {
            JsonObject vo = new JsonObject();
            for (String key : new String[]{"evaluateUserNo", "evaluateUserName", "evaluateUserRoleName"}) {
                vo.add(key, evaluate.getAsJsonObject().get(key));
            }
            item.add("dailyEvaluateVo", vo);
        }
        return item;
    }

    /** A question as the list reads it, with absolute file URLs. */
    private JsonObject communicationItem(JsonObject c) {
        JsonObject item = new JsonObject();
        for (String key : new String[]{"id", "uniqueNo", "messageTime", "messageTextContent"}) {
            item.add(key, c.get(key));
        }
        item.add("messagePictureAttachmentList", withUrls(c.getAsJsonArray("pictures")));
        item.add("messageVoiceAttachmentList", withUrls(c.getAsJsonArray("voices")));
        JsonElement reply = c.get("reply");
        item.addProperty("isReplied", reply.isJsonNull() ? "0" : "1");
        if (!reply.isJsonNull()) {
            for (String key : new String[]{"replyTime", "replyTextContent", "replyUserNo", "replyUserName", "replyUserRoleName"}) {
                item.add(key, reply.getAsJsonObject().get(key));
            }
            item.add("replyVoiceAttachmentList", withUrls(reply.getAsJsonObject().getAsJsonArray("voices")));
        }
        return item;
    }

    private JsonArray withUrls(JsonArray attachments) {
        JsonArray list = new JsonArray();
        for (JsonElement e : attachments) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            a.addProperty("fileUrl", fileUrl(a.get("fileNo").getAsString()));
            list.add(a);
        }
        return list;
    }

    public String fileUrl(String fileNo) {
        return backend.baseUrl() + FILE_PATH + fileNo;
    }

    /** The bytes of the multipart part named "file", or null. */
    private static byte[] filePart(byte[] body, String boundary) {
        // ISO-8859-1 maps each byte to one char and back, so the file's bytes survive the split.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int end = part.indexOf("\r\n\r\n");
            if (end > 0 && part.substring(0, end).contains("name=\"file\"")) {
                String content = part.substring(end + 4);
                if (content.endsWith("\r\n")) {
                    content = content.substring(0, content.length() - 2);
                }
                return content.getBytes(StandardCharsets.ISO_8859_1);
            }
        }
        return null;
    }
}
