// Part of the backend stand-in (see Backend.java): the members endpoints (home page counts and
// member pages, attention, basic info, trends, ECG). Members are PatientsRoutes' seed members; their
// readings and the clock ("now") are this area's state.
package com.talvalix.health.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MemberRoutes {

    private static final String HM = "/app/healthManager";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** Blood sugar collect types 1..4 and the prefixes of their keys in a member card. */
    private static final String[] BS_CARD = {"fasting", "breakfast", "lunch", "dinner"};
    /** ... and in a trend row. */
    private static final String[] BS_ROW = {"bloodSugarValue", "breakfastBloodSugarValue", "lunchBloodSugarValue", "dinnerBloodSugarValue"};

    private Backend backend;
    private LocalDateTime now;
    private JsonObject unReadNums;
    private final List<Integer> ecgBeat = new ArrayList<>();
    /**
     * Each member's readings by kind (weights, temperatures, bloodPressures, bloodSugars,
     * bloodOxygens, ecgs), oldest first.
     */
    public final Map<String, JsonObject> readings = new HashMap<>();

    void load(JsonObject seed) {
        now = LocalDateTime.parse(seed.get("now").getAsString(), TIME);
        unReadNums = seed.getAsJsonObject("unReadNums");
        ecgBeat.clear();
        for (JsonElement e : seed.getAsJsonArray("ecgBeat")) {
            ecgBeat.add(e.getAsInt());
        }
        readings.clear();
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("readings").entrySet()) {
            readings.put(e.getKey(), e.getValue().getAsJsonObject());
        }
    }

    void register(Backend b) {
        backend = b;
        b.route("GET", HM + "/homepage/memberStatistics", true, r -> {
            int body = 0, temperature = 0;
            List<JsonObject> members = members(r.account);
            for (JsonObject m : members) {
                body += bodyAbnormal(no(m)) ? 1 : 0;
                temperature += temperatureAbnormal(no(m)) ? 1 : 0;
            }
            JsonObject data = new JsonObject();
            data.addProperty("totalMemberCount", String.valueOf(members.size()));
            data.addProperty("bodyAbnormalMemberCount", String.valueOf(body));
            data.addProperty("temperatureAbnormalMemberCount", String.valueOf(temperature));
            return Backend.ok(data);
        });
        // The pending work is the manager's unread messages in the message centre.
        b.route("GET", HM + "/homepage/workStatistics", true, r -> {
            int count = 0;
            for (JsonObject message : backend.messages.messages) {
                if (message.get("account").getAsString().equals(r.account) && !message.get("readed").getAsBoolean()) {
                    count++;
                }
            }
            return Backend.ok(String.valueOf(count));
        });
        b.route("GET", HM + "/homepage/memberPage", true, this::memberPage);
        b.route("POST", HM + "/memberBasicInfo/attention", true, r -> attention(r, "1"));
        b.route("POST", HM + "/memberBasicInfo/cancelAttention", true, r -> attention(r, "0"));
        b.route("GET", HM + "/memberBasicInfo/basicInfo", true, r -> {
            JsonObject m = member(r);
            if (m == null) {
                return noMember();
            }
            JsonObject data = new JsonObject();
            String[][] keys = {{"uniqueNo", "memberNo"}, {"personName", "memberName"}, {"age", "memberAge"}, {"genderName", "genderName"},
                    {"memberTypeName", "memberTypeName"}, {"memberTypeCode", "memberTypeCode"}, {"mobileNum", "mobileNum"},
                    {"maritalTypeName", "maritalTypeName"}, {"educationalLevelName", "educationalLevelName"}, {"workTypeName", "workTypeName"},
                    {"contractStartTime", "contractStartTime"}, {"contractEndTime", "contractEndTime"}, {"clientId", "clientId"}};
            for (String[] k : keys) {
                data.add(k[0], m.get(k[1]));
            }
            return Backend.ok(data);
        });
        b.route("GET", HM + "/memberBasicInfo/diagnosedDisease", true, r -> {
            JsonObject m = member(r);
            return m == null ? noMember() : Backend.ok(m.get("memberDiseaseVos"));
        });
        b.route("GET", HM + "/memberDailyData/basicPhysicalInfo", true, r -> {
            JsonObject m = member(r);
            if (m == null) {
                return noMember();
            }
            JsonObject data = new JsonObject();
            JsonObject weight = last(no(m), "weights", 0);
            if (weight != null) {
                data.add("weight", weight.get("weight"));
                data.add("height", weight.get("height"));
                data.add("weightCreateDateString", weight.get("createDate"));
            }
            JsonObject temperature = last(no(m), "temperatures", 0);
            if (temperature != null) {
                data.add("temperature", temperature.get("temperature"));
                data.addProperty("temperatureCreateDateString", time(temperature).substring(0, 16));
            }
            return Backend.ok(data);
        });
        b.route("GET", HM + "/memberBasicInfo/memberWeightTendency", true, r -> tendency(r, "weights", "weight", "createDate"));
        b.route("GET", HM + "/memberBasicInfo/memberBloodPressureTendency", true,
                r -> tendency(r, "bloodPressures", "systolicPressure", "diastolicPressure", "recordTime"));
        b.route("GET", HM + "/memberBasicInfo/memberBloodOxygenTendency", true, r -> tendency(r, "bloodOxygens", "bloodOxygen", "recordTime"));
        b.route("GET", HM + "/memberBasicInfo/memberBloodSugarTendency", true, this::bloodSugarTendency);
        b.route("GET", HM + "/memberBasicInfo/memberEcgTendency", true, r -> {
            JsonObject m = member(r);
            if (m == null) {
                return noMember();
            }
            LocalDate start = start(r);
            JsonArray list = new JsonArray();
            for (JsonObject ecg : list(no(m), "ecgs")) {
                if (!day(ecg).isBefore(start)) {
                    list.add(ecgVo(no(m), ecg));
                }
            }
            JsonArray newestFirst = new JsonArray();
            for (int i = list.size() - 1; i >= 0; i--) {
                newestFirst.add(list.get(i));
            }
            return Backend.ok(newestFirst);
        });
        b.route("GET", HM + "/ecgRecord/ecgData", true, r -> {
            for (JsonObject m : members(r.account)) {
                for (JsonObject ecg : list(no(m), "ecgs")) {
                    if (ecg.get("uniqueNo").getAsString().equals(r.param("uniqueNo"))) {
                        JsonObject data = new JsonObject();
                        data.addProperty("ecgData", encodeEcg(ecgSamples(Integer.parseInt(ecg.get("heartRate").getAsString()))));
                        data.add("uploadTime", ecg.get("uploadTime"));
                        return Backend.ok(data);
                    }
                }
            }
            return Backend.fail("1202", "心电记录不存在");
        });
    }

    private List<JsonObject> members(String account) {
        return backend.patients.membersOf(account);
    }

    /** The account's member named by the memberNo parameter, or null. */
    private JsonObject member(Backend.Request r) {
        return backend.patients.member(r.account, r.param("memberNo"));
    }

    private static JsonObject noMember() {
        return Backend.fail("1201", "会员不存在");
    }

    private static String no(JsonObject m) {
        return m.get("memberNo").getAsString();
    }

    private JsonObject memberPage(Backend.Request r) {
        String type = r.param("type");
        String nameLike = r.param("memberNameLike");
        List<JsonObject> matched = new ArrayList<>();
        for (JsonObject m : members(r.account)) {
            boolean typeMatches = "1".equals(type) ? bodyAbnormal(no(m)) : !"2".equals(type) || temperatureAbnormal(no(m));
            if (typeMatches && m.get("memberName").getAsString().contains(nameLike == null ? "" : nameLike)) {
                matched.add(m);
            }
        }
        int page = Integer.parseInt(r.param("page"));
        int size = Integer.parseInt(r.param("size"));
        JsonArray result = new JsonArray();
        for (JsonObject m : matched.subList(Math.min((page - 1) * size, matched.size()), Math.min(page * size, matched.size()))) {
            result.add(card(m));
        }
        JsonObject data = new JsonObject();
        data.add("result", result);
        data.addProperty("total", matched.size());
        return Backend.ok(data);
    }

    private JsonObject card(JsonObject m) {
        String no = no(m);
        JsonObject card = new JsonObject();
        for (String key : new String[]{"memberNo", "memberName", "memberTypeCode", "memberAge", "genderCode", "isConcernMember", "clientId", "memberDiseaseVos"}) {
            card.add(key, m.get(key));
        }
        card.add("unReadNum", unReadNums.get(no));
        JsonObject t = last(no, "temperatures", 0);
        if (t != null) {
            JsonObject vo = new JsonObject();
            vo.add("temperature", t.get("temperature"));
            vo.addProperty("temperatureChangeStatus", change(last(no, "temperatures", 1), t, "temperature"));
            vo.addProperty("temperatureIsNormal", temperatureAbnormal(no) ? "0" : "1");
            vo.addProperty("temperatureTimeBeforeNow", beforeNow(t));
            card.add("temperatureVo", vo);
        }
        JsonObject bp = last(no, "bloodPressures", 0);
        if (bp != null) {
            JsonObject vo = new JsonObject();
            for (String k : new String[]{"systolicPressure", "diastolicPressure"}) {
                vo.add(k, bp.get(k));
                vo.addProperty(k + "IsNormal", normal(bp, k) ? "1" : "0");
                vo.addProperty(k + "ChangeStatus", change(last(no, "bloodPressures", 1), bp, k));
            }
            vo.addProperty("bloodPressureBeforeNow", beforeNow(bp));
            card.add("bloodPressureVo", vo);
        }
        JsonObject bs = new JsonObject();
        for (int type = 1; type <= 4; type++) {
            List<JsonObject> ofType = bloodSugars(no, type);
            if (!ofType.isEmpty()) {
                JsonObject latest = ofType.get(ofType.size() - 1);
                String prefix = BS_CARD[type - 1];
                bs.add(prefix + "BloodSugar" + (type <= 2 ? "Value" : ""), latest.get("bloodSugarValue"));
                bs.addProperty(prefix + "BloodSugarChangeStatus", ofType.size() < 2 ? "0" : change(ofType.get(ofType.size() - 2), latest, "bloodSugarValue"));
                bs.addProperty(prefix + "BloodSugarIsNormal", normal(latest, "bloodSugarValue") ? "1" : "0");
                bs.addProperty(prefix + "BloodSugarTimeBeforeNow", beforeNow(latest));
            }
        }
        if (bs.size() > 0) {
            card.add("bloodSugarVo", bs);
        }
        JsonObject ecg = last(no, "ecgs", 0);
        if (ecg != null) {
            card.add("ecgStatisticVo", ecgVo(no, ecg));
        }
        return card;
    }

    private JsonObject ecgVo(String memberNo, JsonObject ecg) {
        JsonObject vo = ecg.deepCopy();
        vo.addProperty("memberNo", memberNo);
        vo.addProperty("ecgUploadTimeBeforeNow", beforeNow(ecg));
        return vo;
    }

    private JsonObject attention(Backend.Request r, String flag) {
        JsonObject m = member(r);
        if (m == null) {
            return noMember();
        }
        m.addProperty("isConcernMember", flag);
        return Backend.ok(true);
    }

    /** Body abnormal: the latest blood pressure, blood sugar of any type, blood oxygen or ECG is out of range. */
    private boolean bodyAbnormal(String no) {
        JsonObject bp = last(no, "bloodPressures", 0);
        JsonObject bo = last(no, "bloodOxygens", 0);
        JsonObject ecg = last(no, "ecgs", 0);
        boolean abnormal = bp != null && !(normal(bp, "systolicPressure") && normal(bp, "diastolicPressure"))
                || bo != null && !normal(bo, "bloodOxygen")
                || ecg != null && "0".equals(ecg.get("isNormal").getAsString());
        for (int type = 1; type <= 4; type++) {
            List<JsonObject> ofType = bloodSugars(no, type);
            abnormal |= !ofType.isEmpty() && !normal(ofType.get(ofType.size() - 1), "bloodSugarValue");
        }
        return abnormal;
    }

    private boolean temperatureAbnormal(String no) {
        JsonObject t = last(no, "temperatures", 0);
        return t != null && !normal(t, "temperature");
    }

    /** The normal ranges; fasting blood sugar (type 1) has its own. */
    private static boolean normal(JsonObject reading, String key) {
        float v = Float.parseFloat(reading.get(key).getAsString());
        switch (key) {
            case "temperature":
                return v >= 36.0f && v <= 37.3f;
            case "systolicPressure":
                return v >= 90 && v < 140;
            case "diastolicPressure":
                return v >= 60 && v < 90;
            case "bloodOxygen":
                return v >= 95;
            default:
                return v >= 3.9f && v < ("1".equals(reading.get("bloodCollectType").getAsString()) ? 7.0f : 11.1f);
        }
    }

    /** "1" up, "-1" down, "0" same (or no earlier reading) against the reading before. */
    private static String change(JsonObject before, JsonObject latest, String key) {
        if (before == null) {
            return "0";
        }
        return String.valueOf((int) Math.signum(Float.parseFloat(latest.get(key).getAsString()) - Float.parseFloat(before.get(key).getAsString())));
    }

    private String beforeNow(JsonObject reading) {
        long minutes = Duration.between(LocalDateTime.parse(time(reading), TIME), now).toMinutes();
        if (minutes < 60) {
            return minutes + "分钟前";
        }
        return minutes < 24 * 60 ? minutes / 60 + "小时前" : minutes / (24 * 60) + "天前";
    }

    private List<JsonObject> list(String no, String kind) {
        List<JsonObject> list = new ArrayList<>();
        JsonObject r = readings.get(no);
        if (r != null) {
            for (JsonElement e : r.getAsJsonArray(kind)) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    /** The reading `back` places before the latest of its kind, or null. */
    private JsonObject last(String no, String kind, int back) {
        List<JsonObject> list = list(no, kind);
        return list.size() > back ? list.get(list.size() - 1 - back) : null;
    }

    private List<JsonObject> bloodSugars(String no, int type) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject bs : list(no, "bloodSugars")) {
            if (bs.get("bloodCollectType").getAsString().equals(String.valueOf(type))) {
                list.add(bs);
            }
        }
        return list;
    }

    /** recordTime, or a weight's createDate at midnight, or an ECG's uploadTime. */
    private static String time(JsonObject reading) {
        for (String key : new String[]{"recordTime", "uploadTime"}) {
            if (reading.has(key)) {
                return reading.get(key).getAsString();
            }
        }
        return reading.get("createDate").getAsString() + " 00:00:00";
    }

    private static LocalDate day(JsonObject reading) {
        return LocalDate.parse(time(reading).substring(0, 10));
    }

    /** The first day of the intervalTypeCode range (1week when none) that ends today. */
    private LocalDate start(Backend.Request r) {
        String code = r.param("intervalTypeCode");
        LocalDate today = now.toLocalDate();
        if ("1month".equals(code)) {
            return today.minusMonths(1).plusDays(1);
        } else if ("3month".equals(code)) {
            return today.minusMonths(3).plusDays(1);
        } else if ("6month".equals(code)) {
            return today.minusMonths(6).plusDays(1);
        }
        return today.minusDays(6);
    }

    /** {startTime, endTime, list}: the member's readings of a kind in the range, with the given keys. */
    private JsonObject tendency(Backend.Request r, String kind, String... keys) {
        JsonObject m = member(r);
        if (m == null) {
            return noMember();
        }
        LocalDate start = start(r);
        JsonArray list = new JsonArray();
        for (JsonObject reading : list(no(m), kind)) {
            if (!day(reading).isBefore(start)) {
                JsonObject row = new JsonObject();
                for (String key : keys) {
                    row.add(key, reading.get(key));
                }
                list.add(row);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("startTime", start.toString());
        data.addProperty("endTime", now.toLocalDate().toString());
        data.add("list", list);
        return Backend.ok(data);
    }

    /**
     * One row per day of the range, oldest first, with each type's last value of that day; none
     * for a member without blood sugars.
     */
    private JsonObject bloodSugarTendency(Backend.Request r) {
        JsonObject m = member(r);
        if (m == null) {
            return noMember();
        }
        JsonArray rows = new JsonArray();
        if (list(no(m), "bloodSugars").isEmpty()) {
            return Backend.ok(rows);
        }
        for (LocalDate d = start(r); !d.isAfter(now.toLocalDate()); d = d.plusDays(1)) {
            JsonObject row = new JsonObject();
            row.addProperty("recordDate", d.toString());
            for (JsonObject bs : list(no(m), "bloodSugars")) {
                if (day(bs).equals(d)) {
                    String key = BS_ROW[Integer.parseInt(bs.get("bloodCollectType").getAsString()) - 1];
                    row.add(key, bs.get("bloodSugarValue"));
                    row.addProperty(key + "IsNormal", normal(bs, "bloodSugarValue") ? "1" : "0");
                }
            }
            rows.add(row);
        }
        return Backend.ok(rows);
    }

    /** 15 s at 500 samples/s: the stored beat once per RR interval, the baseline 512 between. */
    List<Integer> ecgSamples(int heartRate) {
        List<Integer> samples = new ArrayList<>();
        int rr = 30000 / heartRate;
        for (int i = 0; i < 7500; i++) {
            samples.add(i % rr < ecgBeat.size() ? ecgBeat.get(i % rr) : 512);
        }
        return samples;
    }

    /**
     * The compressed 12-bit form: a 6-digit header, then 15 blocks of 501 bytes in hex, each a
     * big-endian first sample and 499 steps (below 0x80 added, else 0x80 + the fall).
     */
    static String encodeEcg(List<Integer> samples) {
        StringBuilder hex = new StringBuilder("A12B00");
        for (int block = 0; block < 15; block++) {
            int value = samples.get(block * 500);
            hex.append(String.format("%04X", value));
            for (int i = 1; i < 500; i++) {
                int step = Math.max(-127, Math.min(127, samples.get(block * 500 + i) - value));
                hex.append(String.format("%02X", step >= 0 ? step : 0x80 - step));
                value += step;
            }
        }
        return hex.toString();
    }
}
