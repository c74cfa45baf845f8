// Part of the backend stand-in (see Backend.java): the online-education endpoints and their state:
// the doctors, diseases and articles of edu.json, and each account's reading records.
package com.talvalix.health.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class EduRoutes {

    private static final String EDU = "/app/healthManager/onlineEducation";

    final Map<String, JsonObject> doctors = new LinkedHashMap<>();
    final List<JsonObject> diseases = new ArrayList<>();
    /** The articles, newest first, by uniqueNo. */
    public final Map<String, JsonObject> articles = new LinkedHashMap<>();
    /** Per account, newest first: majorNo → {browseDuration, browseDate}; an update moves the record to the front. */
    public final Map<String, Map<String, JsonObject>> records = new LinkedHashMap<>();

    void load(JsonObject seed) {
        doctors.clear();
        diseases.clear();
        articles.clear();
        records.clear();
        for (JsonElement e : seed.getAsJsonArray("eduDoctors")) {
            doctors.put(e.getAsJsonObject().get("uniqueNo").getAsString(), e.getAsJsonObject());
        }
        seed.getAsJsonArray("eduDiseases").forEach(e -> diseases.add(e.getAsJsonObject()));
        seed.getAsJsonArray("eduArticles").forEach(e -> articles.put(e.getAsJsonObject().get("uniqueNo").getAsString(), e.getAsJsonObject()));
        for (Map.Entry<String, JsonElement> account : seed.getAsJsonObject("eduRecords").entrySet()) {
            for (JsonElement e : account.getValue().getAsJsonArray()) {
                record(account.getKey()).put(e.getAsJsonObject().get("majorNo").getAsString(), e.getAsJsonObject());
            }
        }
    }

    void register(Backend b) {
        b.route("GET", EDU + "/doctorSelectionList", true, r -> {
            JsonArray data = new JsonArray();
            for (JsonObject d : doctors.values()) {
                data.add(pick(d, "doctorName", "uniqueNo", "userNo"));
            }
            return Backend.ok(data);
        });
        b.route("GET", EDU + "/diseaseSelectionList", true, r -> Backend.ok(diseases));
        b.route("GET", EDU + "/queryPage", true, r -> {
            List<String> doctorNos = tokens(r.param("doctorNos"));
            List<String> diseaseCodes = tokens(r.param("diseaseCodes"));
            String titleLike = r.param("majorTitleLike") == null ? "" : r.param("majorTitleLike");
            List<JsonObject> matches = new ArrayList<>();
            for (JsonObject a : articles.values()) {
                if ((doctorNos.isEmpty() || overlaps(doctorNos, a.get("doctorNos").getAsString()))
                        && (diseaseCodes.isEmpty() || overlaps(diseaseCodes, a.get("diseaseCodes").getAsString()))
                        && a.get("majorTitle").getAsString().contains(titleLike)) {
                    matches.add(a);
                }
            }
            int page = Integer.parseInt(r.param("page"));
            int size = Integer.parseInt(r.param("size"));
            JsonArray result = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(page * size, matches.size()); i++) {
                JsonObject row = listFields(matches.get(i), r.headers.get("host"));
                row.addProperty("isRead", record(r.account).containsKey(matches.get(i).get("uniqueNo").getAsString()) ? "1" : "0");
                result.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("result", result);
            data.addProperty("total", matches.size());
            return Backend.ok(data);
        });
        b.route("GET", EDU + "/majorDetail", true, r -> {
            JsonObject a = articles.get(r.param("uniqueNo"));
            if (a == null) {
                return Backend.fail("7501", "内容不存在");
            }
            if (LocalDate.parse(a.get("validUntil").getAsString()).isBefore(LocalDate.now())) {
                return Backend.fail("7504", "该内容已过期");
            }
            return Backend.ok(detail(a, r.headers.get("host"), record(r.account).get(a.get("uniqueNo").getAsString())));
        });
        b.route("GET", EDU + "/getVideoUrl", true, r -> {
            for (JsonObject a : articles.values()) {
                if (a.has("videoPath") && a.get("videoId").getAsString().equals(r.param("videoId"))) {
                    return Backend.ok(url(r.headers.get("host"), a, "videoPath"));
                }
            }
            return Backend.fail("7502", "视频不存在");
        });
        // The app spells this path "onlineEducatioHistory".
        b.route("POST", "/app/healthManager/onlineEducatioHistory/update", true, r -> {
            String majorNo = r.param("majorNo");
            if (majorNo == null || !articles.containsKey(majorNo)) {
                return Backend.fail("7501", "内容不存在");
            }
            JsonObject rec = new JsonObject();
            rec.addProperty("majorNo", majorNo);
            rec.addProperty("browseDuration", r.param("browseDuration") == null ? "" : r.param("browseDuration"));
            rec.addProperty("browseDate", LocalDate.now().toString());
            Map<String, JsonObject> older = new LinkedHashMap<>(record(r.account));
            older.remove(majorNo);
            record(r.account).clear();
            record(r.account).put(majorNo, rec);
            record(r.account).putAll(older);
            return Backend.ok("");
        });
        b.route("GET", "/app/healthManager/onlineEducationHistory/queryPage", true, r -> {
            // Days newest first; offset is the last day the app has, limit the number of days.
            TreeMap<String, JsonArray> days = new TreeMap<>((x, y) -> y.compareTo(x));
            for (JsonObject rec : record(r.account).values()) {
                JsonObject item = listFields(articles.get(rec.get("majorNo").getAsString()), r.headers.get("host"));
                item.addProperty("browseDuration", rec.get("browseDuration").getAsString());
                days.computeIfAbsent(rec.get("browseDate").getAsString(), d -> new JsonArray()).add(item);
            }
            String offset = r.param("offset");
            int limit = Integer.parseInt(r.param("limit"));
            JsonArray data = new JsonArray();
            for (Map.Entry<String, JsonArray> day : (offset == null || offset.isEmpty() ? days : days.tailMap(offset, false)).entrySet()) {
                if (data.size() == limit) {
                    break;
                }
                JsonObject group = new JsonObject();
                group.addProperty("browseDate", day.getKey());
                group.add("educationMajorInfoVoList", day.getValue());
                data.add(group);
            }
            return Backend.ok(data);
        });
    }

    private Map<String, JsonObject> record(String account) {
        return records.computeIfAbsent(account, k -> new LinkedHashMap<>());
    }

    /** The comma-separated values, without the empty ones (the app ends doctorNos with a comma). */
    private static List<String> tokens(String csv) {
        List<String> list = new ArrayList<>();
        for (String s : (csv == null ? "" : csv).split(",")) {
            if (!s.isEmpty()) {
                list.add(s);
            }
        }
        return list;
    }

    private static boolean overlaps(List<String> wanted, String csv) {
        for (String s : tokens(csv)) {
            if (wanted.contains(s)) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject to = new JsonObject();
        for (String k : keys) {
            if (from.has(k)) {
                to.add(k, from.get(k));
            }
        }
        return to;
    }

    /** A seed file path on this server, which serves the pictures among them (seed "files"), not the audio and video. */
    private static String url(String host, JsonObject a, String key) {
        return "http://" + host + a.get(key).getAsString();
    }

    private JsonObject listFields(JsonObject a, String host) {
        JsonObject row = pick(a, "uniqueNo", "majorTitle", "majorAbstract", "majorTypeCode", "majorTypeName",
                "duration", "doctorNos", "diseaseCodes", "tagNames", "majorBriefIntroduction");
        row.addProperty("majorLogoFileNo", a.get("uniqueNo").getAsString() + "-logo");
        row.addProperty("majorLogoFileUrlTemp", url(host, a, "logoPath"));
        return row;
    }

    private JsonObject detail(JsonObject a, String host, JsonObject rec) {
        JsonObject d = listFields(a, host);
        d.add("createTime", a.get("createTime"));
        d.addProperty("shareUrl", "http://" + host + "/share/" + a.get("uniqueNo").getAsString());
        d.addProperty("majorContentTopFileUrlTemp", url(host, a, "topPath"));
        JsonArray doctorDetails = new JsonArray();
        for (String no : tokens(a.get("doctorNos").getAsString())) {
            doctorDetails.add(pick(doctors.get(no), "doctorName", "professionalTitleName", "portraitUrlTemp", "summaryInfo", "hospitalRelationVos"));
        }
        d.add("doctorDetails", doctorDetails);
        if (a.has("articleInfos")) {
            JsonArray infos = new JsonArray();
            int sort = 1;
            for (JsonElement e : a.getAsJsonArray("articleInfos")) {
                JsonObject info = new JsonObject();
                info.addProperty("fileSort", String.valueOf(sort++));
                String pic = e.getAsJsonObject().has("picPath") ? e.getAsJsonObject().get("picPath").getAsString() : "";
                info.addProperty("fileNo", pic.isEmpty() ? "" : a.get("uniqueNo").getAsString() + "-" + info.get("fileSort").getAsString());
                info.addProperty("fileUrlTemp", pic.isEmpty() ? "" : "http://" + host + pic);
                info.add("textContent", e.getAsJsonObject().get("text"));
                infos.add(info);
            }
            d.add("articleInfos", infos);
        }
        if (a.has("voicePath")) {
            JsonObject voice = new JsonObject();
            voice.addProperty("fileNo", a.get("uniqueNo").getAsString() + "-voice");
            voice.add("fileUrl", a.get("voicePath"));
            voice.addProperty("fileUrlTemp", url(host, a, "voicePath"));
            voice.add("voiceDuration", a.get("duration"));
            d.add("voiceInfoVo", voice);
        }
        if (a.has("videoId")) {
            JsonObject video = new JsonObject();
            video.add("majorNo", a.get("uniqueNo"));
            video.add("videoId", a.get("videoId"));
            video.add("videoDuration", a.get("duration"));
            video.addProperty("videoBrowseDuration", rec == null ? "" : rec.get("browseDuration").getAsString());
            d.add("videoInfoVo", video);
        }
        return d;
    }
}
