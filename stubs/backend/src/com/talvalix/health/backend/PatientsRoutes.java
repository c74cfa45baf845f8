// Part of the backend stand-in (see Backend.java): the members of each health manager, their daily
// records (one per member and day: basic signs, readings, sport, diet, medicine, evaluation), the
// dictionary, and each user's notice settings.
//
// A daily record in the state (seed "dailyRecords") holds: id, uniqueNo, memberNo, createDate,
// createTime, isViewed, basic {walkStep, temperature, weight, height, sleepDurationTypeCode/Name,
// bodyStatus[]} or null, bodyIndex {bloodPressureVos, bloodOxygenVos, bloodSugarVos, ecgRecordVos},
// sports[], diet {planIntakeCalories, breakfast/lunch/dinner (meal plan or null),
// breakfast/lunch/dinnerPictures[], breakfast/lunch/dinnerCalories} or null, medicine {respect[],
// disrespect[]} or null, evaluate {uniqueNo, 7 evaluation fields, evaluateUserNo/Name/RoleName} or null.
package com.talvalix.health.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PatientsRoutes {

    private static final String APP = "/app/healthManager";
    private static final String[] EVALUATION = {"sportEvaluate", "dietEvaluate", "dietEvaluateCode", "dietEvaluateName",
            "medicineEvaluate", "bodyStatusEvaluate", "otherEvaluate"};
    private static final String[] BASIC = {"walkStep", "temperature", "weight", "height", "sleepDurationTypeName",
            "sleepDurationTypeCode"};

    /** Members by memberNo; each names its health manager's account in "manager". */
    final Map<String, JsonObject> members = new LinkedHashMap<>();
    /** Daily records, in seed order (by member, then date). */
    final List<JsonObject> records = new ArrayList<>();
    JsonObject dictionary;
    JsonArray noticeTypes;
    /** Notice status ("1" on, "0" off) by account and notice type; a type not listed is on. */
    JsonObject noticeSettings;
    private int evaluateCount;
    private Backend backend;

    void load(JsonObject seed) {
        members.clear();
        records.clear();
        for (JsonElement e : seed.getAsJsonArray("members")) {
            members.put(e.getAsJsonObject().get("memberNo").getAsString(), e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("dailyRecords")) {
            records.add(e.getAsJsonObject());
        }
        dictionary = seed.getAsJsonObject("dictionary");
        noticeTypes = seed.getAsJsonArray("noticeTypes");
        noticeSettings = seed.getAsJsonObject("noticeSettings");
        evaluateCount = 2000;
    }

    void register(Backend b) {
        backend = b;
        b.route("GET", APP + "/memberDailyData/detail", true, r -> {
            JsonObject record = record(r.account, r.param("memberNo"), r.param("createDate"));
            if (record == null) {
                return Backend.fail("1102", "当日没有数据");
            }
            record.addProperty("isViewed", "1");
            return Backend.ok(detail(record, userNo(r.account)));
        });
        b.route("POST", APP + "/memberDailyData/insertEvaluate", true, r -> {
            JsonObject record = record(r.account, r.param("memberNo"), r.param("createDate"));
            if (record == null) {
                return Backend.fail("1102", "当日没有数据");
            }
            if (!record.get("evaluate").isJsonNull()) {
                return Backend.fail("1103", "该日已评价");
            }
            JsonObject user = b.account.user(r.account);
            JsonObject evaluate = new JsonObject();
            evaluate.addProperty("uniqueNo", "EV-" + (++evaluateCount));
            evaluate.addProperty("evaluateUserNo", user.get("userNo").getAsString());
            evaluate.addProperty("evaluateUserName", user.get("personName").getAsString());
            evaluate.addProperty("evaluateUserRoleName", "健康管理师");
            record.add("evaluate", evaluate);
            return saveEvaluation(evaluate, r);
        });
        b.route("POST", APP + "/memberDailyData/updateEvaluate", true, r -> {
            JsonObject record = evaluated(r.account, r.param("uniqueNo"));
            if (record == null) {
                return Backend.fail("1104", "评价不存在或不是您的评价");
            }
            return saveEvaluation(record.getAsJsonObject("evaluate"), r);
        });
        b.route("POST", APP + "/memberDailyData/deleteEvaluate", true, r -> {
            JsonObject record = evaluated(r.account, r.param("uniqueNo"));
            if (record == null) {
                return Backend.fail("1104", "评价不存在或不是您的评价");
            }
            record.add("evaluate", JsonNull.INSTANCE);
            return Backend.ok(true);
        });
        b.route("POST", "/api/dictionaryInfo/list", true, r -> {
            JsonArray list = dictionary.getAsJsonArray(String.valueOf(r.param("dictionaryCode")));
            return Backend.ok(list == null ? new JsonArray() : list);
        });
        b.route("GET", APP + "/userNoticeSetting/list", true, r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : noticeTypes) {
                JsonObject notice = e.getAsJsonObject().deepCopy();
                notice.addProperty("noticeStatus", noticeStatus(r.account, notice.get("noticeTypeCode").getAsString()));
                list.add(notice);
            }
            return Backend.ok(list);
        });
        b.route("POST", APP + "/userNoticeSetting/open", true, r -> setNotice(r, "1", "开启成功"));
        b.route("POST", APP + "/userNoticeSetting/close", true, r -> setNotice(r, "0", "关闭成功"));
    }

    /** The members of a health manager, in seed order. */
    public List<JsonObject> membersOf(String account) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject member : members.values()) {
            if (member.get("manager").getAsString().equals(account)) {
                list.add(member);
            }
        }
        return list;
    }

    /** The member if it belongs to the account's health manager, else null. */
    public JsonObject member(String account, String memberNo) {
        JsonObject member = members.get(memberNo);
        return member != null && member.get("manager").getAsString().equals(account) ? member : null;
    }

    /** A member's daily records, oldest first. */
    public List<JsonObject> recordsOf(String memberNo) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject record : records) {
            if (record.get("memberNo").getAsString().equals(memberNo)) {
                list.add(record);
            }
        }
        return list;
    }

    /** The record of the account's member on that day, or null. */
    public JsonObject record(String account, String memberNo, String createDate) {
        if (member(account, memberNo) == null) {
            return null;
        }
        for (JsonObject record : recordsOf(memberNo)) {
            if (record.get("createDate").getAsString().equals(createDate)) {
                return record;
            }
        }
        return null;
    }

    /** The status ("1"/"0") of one notice type for an account. */
    public String noticeStatus(String account, String noticeTypeCode) {
        JsonObject settings = noticeSettings.getAsJsonObject(account);
        return settings != null && settings.has(noticeTypeCode) ? settings.get(noticeTypeCode).getAsString() : "1";
    }

    /** The record, among the account's members, that holds this account's evaluation, or null. */
    private JsonObject evaluated(String account, String evaluateUniqueNo) {
        for (JsonObject record : records) {
            JsonElement evaluate = record.get("evaluate");
            if (!evaluate.isJsonNull() && member(account, record.get("memberNo").getAsString()) != null
                    && evaluate.getAsJsonObject().get("uniqueNo").getAsString().equals(evaluateUniqueNo)
                    && evaluate.getAsJsonObject().get("evaluateUserNo").getAsString().equals(userNo(account))) {
                return record;
            }
        }
        return null;
    }

    private static JsonObject saveEvaluation(JsonObject evaluate, Backend.Request r) {
        for (String key : EVALUATION) {
            evaluate.addProperty(key, r.param(key) == null ? "" : r.param(key));
        }
        return Backend.ok(true);
    }

    private JsonObject setNotice(Backend.Request r, String status, String message) {
        String code = r.param("noticeTypeCode");
        for (JsonElement e : noticeTypes) {
            if (e.getAsJsonObject().get("noticeTypeCode").getAsString().equals(code)) {
                if (!noticeSettings.has(r.account)) {
                    noticeSettings.add(r.account, new JsonObject());
                }
                noticeSettings.getAsJsonObject(r.account).addProperty(code, status);
                JsonObject reply = Backend.ok(true);
                reply.addProperty("message", message);
                return reply;
            }
        }
        return Backend.fail("1201", "没有该通知类型");
    }

    private String userNo(String account) {
        return backend.account.user(account).get("userNo").getAsString();
    }

    /** The day as the detail page reads it; JSON held in strings stays strings. */
    private JsonObject detail(JsonObject record, String userNo) {
        JsonElement evaluate = record.get("evaluate");
        boolean evaluated = !evaluate.isJsonNull();
        boolean own = evaluated && evaluate.getAsJsonObject().get("evaluateUserNo").getAsString().equals(userNo);
        JsonObject basicVo = new JsonObject();
        basicVo.addProperty("uniqueNo", record.get("uniqueNo").getAsString());
        basicVo.addProperty("memberNo", record.get("memberNo").getAsString());
        basicVo.addProperty("createDate", record.get("createDate").getAsString());
        basicVo.addProperty("isEvaluate", evaluated ? "1" : "0");
        if (!record.get("basic").isJsonNull()) {
            JsonObject basic = record.getAsJsonObject("basic");
            for (String key : BASIC) {
                basicVo.add(key, basic.get(key));
            }
            basicVo.addProperty("bodyStatusJson", basic.get("bodyStatus").toString());
        }
        JsonObject data = new JsonObject();
        data.add("memberDailyBasicVo", basicVo);
        data.add("bodyIndexVo", record.get("bodyIndex"));
        data.add("memberDailySportVos", record.get("sports"));
        if (!record.get("diet").isJsonNull()) {
            JsonObject diet = record.getAsJsonObject("diet");
            JsonObject dietVo = new JsonObject();
            dietVo.add("planIntakeCalories", diet.get("planIntakeCalories"));
            for (String meal : new String[]{"breakfast", "lunch", "dinner"}) {
                dietVo.addProperty(meal + "Json", diet.get(meal).isJsonNull() ? "" : diet.get(meal).toString());
                String part = Character.toUpperCase(meal.charAt(0)) + meal.substring(1);
                JsonArray pictures = new JsonArray();
                for (JsonElement e : diet.getAsJsonArray(meal + "Pictures")) {
                    JsonObject picture = e.getAsJsonObject().deepCopy();
                    picture.addProperty("fileUrl", backend.baseUrl() + picture.get("fileUrl").getAsString());
                    pictures.add(picture);
                }
                data.add("memberDailyDiet" + part + "Vos", pictures);
                data.add(meal + "Calories", diet.get(meal + "Calories"));
            }
            data.add("memberDailyDietVo", dietVo);
        }
        if (!record.get("medicine").isJsonNull()) {
            JsonObject medicine = record.getAsJsonObject("medicine");
            JsonObject medicineVo = new JsonObject();
            medicineVo.addProperty("respectAdviceOralMedicationJson", jsonOrEmpty(medicine.getAsJsonArray("respect")));
            medicineVo.addProperty("disrespectAdviceOralMedicationJson", jsonOrEmpty(medicine.getAsJsonArray("disrespect")));
            data.add("memberDailyMedicineVo", medicineVo);
        }
        data.add("memberDailyEvaluateVo", evaluate);
        data.addProperty("canEvaluate", evaluated && !own ? "0" : "1");
        // "0" no buttons (someone else evaluated), "1" add, "2" fix and delete one's own.
        data.addProperty("evaluateHandleType", !evaluated ? "1" : own ? "2" : "0");
        return data;
    }

    private static String jsonOrEmpty(JsonArray list) {
        return list.size() == 0 ? "" : list.toString();
    }
}
