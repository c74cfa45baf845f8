/*
 * Builds fixed, in-memory sample data for the message, patient, education, account and
 * daily-record screens, with one static factory method per screen model. Each call builds new
 * lists and beans from literals, except for the day fields taken from CommonUtils when the method
 * runs. The methods share no state and need no call order. The daily-record builder also passes
 * parts through Gson to get the JSON-string fields and DTO types that the extramural screens read.
 */
package com.talvalix.health.manager.ui.data;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.talvalix.health.manager.ui.account.bean.LoginBean;
import com.talvalix.health.manager.ui.education.bean.DetailsDoctorBean;
import com.talvalix.health.manager.ui.education.bean.DiseaseBean;
import com.talvalix.health.manager.ui.education.bean.DoctorBean;
import com.talvalix.health.manager.ui.education.bean.EduListBean;
import com.talvalix.health.manager.ui.education.bean.PicTextDetailsArticleBean;
import com.talvalix.health.manager.ui.education.bean.PicTextDetailsBean;
import com.talvalix.health.manager.ui.message.bean.MsgBean;
import com.talvalix.health.manager.ui.message.bean.MsgSction;
import com.talvalix.health.manager.ui.message.bean.MsgSectionBean;
import com.talvalix.health.manager.ui.patients.bean.BloodPressureVo;
import com.talvalix.health.manager.ui.patients.bean.BloodSugarVo;
import com.talvalix.health.manager.ui.patients.bean.BsTrendBean;
import com.talvalix.health.manager.ui.patients.bean.DictionaryBean;
import com.talvalix.health.manager.ui.patients.bean.MemberBean;
import com.talvalix.health.manager.ui.patients.bean.MemberDiseaseVos;
import com.talvalix.health.manager.ui.patients.bean.MemberStatisticsBean;
import com.talvalix.health.manager.ui.patients.bean.PatientBean;
import com.talvalix.health.manager.ui.patients.bean.TemperatureVo;
import com.talvalix.health.manager.ui.patients.bean.extramural.BreakFastJsonBean;
import com.talvalix.health.manager.ui.patients.bean.extramural.DietImgBean;
import com.talvalix.health.manager.ui.patients.bean.extramural.DinnerJsonBean;
import com.talvalix.health.manager.ui.patients.bean.extramural.ExtramuralBean;
import com.talvalix.health.manager.ui.patients.bean.extramural.ExtramuralDailyBasicBean;
import com.talvalix.health.manager.ui.patients.bean.extramural.ExtramuralDailyBasicBodyStatusBean;
import com.talvalix.health.manager.ui.patients.bean.extramural.ExtramuralDailyDietBean;
import com.talvalix.health.manager.ui.patients.bean.extramural.ExtramuralDailyEvaluateBean;
import com.talvalix.health.manager.ui.patients.bean.extramural.ExtramuralDailyMedicineBean;
import com.talvalix.health.manager.ui.patients.bean.extramural.ExtramuralDailyMedicineDisrespectBean;
import com.talvalix.health.manager.ui.patients.bean.extramural.ExtramuralDailyMedicineRespectBean;
import com.talvalix.health.manager.ui.patients.bean.extramural.ExtramuralDailySportBean;
import com.talvalix.health.manager.ui.patients.bean.extramural.LunchJsonBean;
import com.talvalix.health.manager.ui.patients.bean.extramural.MemberDailyDietVo;
import com.talvalix.health.manager.ui.patients.bean.extramural.MemberDailyDietVos;
import com.talvalix.health.manager.ui.patients.bean.extramural.MemberDailyMedicineVo;
import com.talvalix.health.manager.ui.patients.bean.extramural.UseListBean;
import com.talvalix.health.manager.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static factories; the private constructor below stops anyone from creating an
 * instance, so every caller goes through the class name.
 */
public class DataServer {

    private DataServer() {
        //no instance
    }

    private static final String HTTPS_AVATARS1_GITHUBUSERCONTENT_COM_LINK = "https://avatars.example/u/1000001?v=3&s=460";

    private static final String CHAY_CHAN = "MockUserOne";

    private static final String CYM_CHAD = "MockUserTwo";

    /**
     * Mixes two kinds of MsgSction entries: ones built from a boolean and a date string, and ones
     * wrapping a MsgSectionBean. The result holds two groups, each one boolean entry followed by
     * three bean entries, eight entries in all.
     */
    public static List<MsgSction> getMsgNotList() {

        List<MsgSction> msgSctions = new ArrayList<>();

        msgSctions.add(new MsgSction(true, "2020-01-02"));
        // The last two arguments come from CommonUtils at call time, so every item carries the
        // current day whatever group it sits under. The first argument runs from "1" to "6" across
        // both groups, while the second repeats 1001 to 1003 in each group.
        msgSctions.add(new MsgSction(new MsgSectionBean("1", "1001",
                "1", "日常沟通", "客户【张三】上传了每日一诊", "",
                "b827e859092e41ef9f7e45cb367fdae2",
                CommonUtils.getCurDayDate(), CommonUtils.getCurDay())));
        msgSctions.add(new MsgSction(new MsgSectionBean("2", "1002",
                "2", "院外数据", "客户【里斯本】上传了院外数据", "",
                "b827e859092e41ef9f7e45cb367fdae2",
                CommonUtils.getCurDayDate(), CommonUtils.getCurDay())));
        msgSctions.add(new MsgSction(new MsgSectionBean("3", "1003",
                "1", "日常沟通", "客户【张三】上传了每日一诊", "",
                "b827e859092e41ef9f7e45cb367fdae2",
                CommonUtils.getCurDayDate(), CommonUtils.getCurDay())));

        msgSctions.add(new MsgSction(true, "2020-01-04"));
        msgSctions.add(new MsgSction(new MsgSectionBean("4", "1001",
                "1", "日常沟通", "客户【张三】上传了每日一诊", "",
                "b827e859092e41ef9f7e45cb367fdae2",
                CommonUtils.getCurDayDate(), CommonUtils.getCurDay())));
        msgSctions.add(new MsgSction(new MsgSectionBean("5", "1002",
                "2", "院外数据", "客户【里斯本】上传了院外数据", "",
                "b827e859092e41ef9f7e45cb367fdae2",
                CommonUtils.getCurDayDate(), CommonUtils.getCurDay())));
        msgSctions.add(new MsgSction(new MsgSectionBean("6", "1003",
                "1", "日常沟通", "客户【张三】上传了每日一诊", "",
                "b827e859092e41ef9f7e45cb367fdae2",
                CommonUtils.getCurDayDate(), CommonUtils.getCurDay())));
        return msgSctions;
    }

    /**
     * Builds ten MsgBean rows whose type, customer text and date string are chosen by the index
     * branches below.
     */
    public static List<MsgBean> getMsgList() {

        List<MsgBean> msgBeans = new ArrayList<>();

        // The second argument is string concatenation, not addition: i = 3 gives "1003", not 103.
        for (int i = 0; i < 10; i++) {

            // Branches are tried in order. Indexes 0 and 1 get type "1", and the rest get type "2"
            // in groups of 2, 3, 2 and 1 (index 9 falls to the last else), so each group has its
            // own date string.
            if (i == 0 || i == 1) {
                MsgBean msgBean = new MsgBean(i + "",
                        "100" +i, "1", "日常沟通", "客户【张三】上传了每日一诊", "",
                        "b827e859092e41ef9f7e45cb367fdae2", "2020-02-01", CommonUtils.getCurDay());
                msgBeans.add(msgBean);
            } else if (i == 2 || i == 3) {
                MsgBean msgBean = new MsgBean(i + "",
                        "100" + i, "2", "日常沟通", "客户【李四】上传了院外管理", "",
                        "b827e859092e41ef9f7e45cb367fdae2", "2020-02-02", CommonUtils.getCurDay());
                msgBeans.add(msgBean);
            } else if (i == 4 || i == 5 || i == 6) {
                MsgBean msgBean = new MsgBean(i + "",
                        "100" + i, "2", "日常沟通", "客户【王五】上传了院外管理", "",
                        "b827e859092e41ef9f7e45cb367fdae2", "2020-02-03", CommonUtils.getCurDay());
                msgBeans.add(msgBean);
            } else if (i == 7 || i == 8) {
                MsgBean msgBean = new MsgBean(i + "",
                        "100" + i, "2", "日常沟通", "客户【赵六】上传了院外管理", "",
                        "b827e859092e41ef9f7e45cb367fdae2", "2020-02-04", CommonUtils.getCurDay());
                msgBeans.add(msgBean);
            } else {
                MsgBean msgBean = new MsgBean(i + "",
                        "100" + i, "2", "日常沟通", "客户【合十】上传了院外管理", "",
                        "b827e859092e41ef9f7e45cb367fdae2", "2020-02-05", CommonUtils.getCurDay());
                msgBeans.add(msgBean);
            }
        }
        return msgBeans;
    }

    /**
     * Same row shape as getMsgList, giving a second page of ten rows. The ids restart at "0", so
     * they repeat the first page's ids.
     */
    public static List<MsgBean> getMsgListLoadMore() {

        List<MsgBean> msgBeans = new ArrayList<>();

        for (int i = 0; i < 10; i++) {

            // Index 0 gets type "1", then indexes 1 to 3, 4 to 6 and 7 to 9 each take three rows
            // of type "2". 1 + 3 + 3 + 3 covers all ten indexes.
            if (i == 0) {
                MsgBean msgBean = new MsgBean(i + "",
                        "100" + i, "1", "日常沟通", "客户【张三】上传了每日一诊", "",
                        "b827e859092e41ef9f7e45cb367fdae2", "2020-02-05", CommonUtils.getCurDay());
                msgBeans.add(msgBean);
            } else if (i == 1 || i == 2 || i == 3) {
                MsgBean msgBean = new MsgBean(i + "",
                        "100" + i, "2", "日常沟通", "客户【李四】上传了院外管理", "",
                        "b827e859092e41ef9f7e45cb367fdae2", "2020-02-06", CommonUtils.getCurDay());
                msgBeans.add(msgBean);
            } else if (i == 4 || i == 5 || i == 6) {
                MsgBean msgBean = new MsgBean(i + "",
                        "100" + i, "2", "日常沟通", "客户【王五】上传了院外管理", "",
                        "b827e859092e41ef9f7e45cb367fdae2", "2020-02-06", CommonUtils.getCurDay());
                msgBeans.add(msgBean);
            } else if (i == 7 || i == 8 || i == 9) {
                MsgBean msgBean = new MsgBean(i + "",
                        "100" + i, "2", "日常沟通", "客户【赵六】上传了院外管理", "",
                        "b827e859092e41ef9f7e45cb367fdae2", "2020-02-07", CommonUtils.getCurDay());
                msgBeans.add(msgBean);
            } else {
                MsgBean msgBean = new MsgBean(i + "",
                        "100" + i, "2", "日常沟通", "客户【合十】上传了院外管理", "",
                        "b827e859092e41ef9f7e45cb367fdae2", "2020-02-08", CommonUtils.getCurDay());
                msgBeans.add(msgBean);
            }
        }
        return msgBeans;
    }


    /**
     * Fills a new LoginBean setter by setter with literal profile, hospital, department, title and
     * token values, so each call returns an independent object.
     */
    public static LoginBean getDoctorInfo() {
        LoginBean doctor = new LoginBean();
        doctor.setUserNo("1");
        doctor.setUserAccount("0100000001");
        doctor.setDoctorHeadImgUrl("http://b-ssl.duitang.com/uploads/item/201607/17/20160717115120_VjLFZ.thumb.700_0.jpeg");
        doctor.setPersonName("林知远");
        doctor.setGenderCode("man");
        doctor.setGetnderName("男");
        doctor.setBirthday("1998-01-01");
        doctor.setMobileNum("13800000000");
        doctor.setHospitalCode("001");
        doctor.setHospitalName("中国人民第一医院");
        doctor.setDeptCode("0001");
        doctor.setDeptName("综合科(什么都能治)");
        doctor.setProfessionalTitleCode("01");
        doctor.setProfessionalTitleName("中国医学院最高院士");
        doctor.setToken("dfnsdlmflsmfls");
        return doctor;
    }

    /**
     * The three counts are kept as strings, so a caller that needs arithmetic must parse them
     * first.
     */
    public static MemberStatisticsBean getMemberStatisticsInfo() {
        MemberStatisticsBean b = new MemberStatisticsBean();
        b.setTotalMemberCount("106");
        b.setBodyAbnormalMemberCount("55");
        b.setTemperatureAbnormalMemberCount("89");
        return b;
    }

    /**
     * Builds fourteen MemberBean rows. The single five-entry disease list built here is passed to
     * every member's constructor.
     */
    public static List<MemberBean> getMemberListBean() {

        List<MemberBean> memberBeans = new ArrayList<>();

        List<MemberDiseaseVos> memberDiseaseVos = new ArrayList<>()   ;
        memberDiseaseVos.add(new MemberDiseaseVos("001", "高血压"));
        memberDiseaseVos.add(new MemberDiseaseVos("002", "高血脂"));
        memberDiseaseVos.add(new MemberDiseaseVos("003", "糖尿病"));
        memberDiseaseVos.add(new MemberDiseaseVos("004", "心脑血管"));
        memberDiseaseVos.add(new MemberDiseaseVos("005", "小儿麻痹"));


        // The index is appended to each name, so names differ per row. Branches are tried in
        // order, so an even i always takes the first branch even when it is divisible by 3. For
        // example, i = 6 takes the first branch, i = 3 and i = 9 take the second, and the other
        // odd indexes take the last.
        for (int i = 0; i < 14; i++) {
            if (i % 2 == 0) {
                // TemperatureVo, BloodPressureVo and BloodSugarVo receive their readings, flags
                // and relative-time labels as plain strings in constructor order. BloodSugarVo
                // takes four groups of four values each.
                MemberBean b = new MemberBean("赵东来" + i, "100", "9", "32", "man", "0", memberDiseaseVos,
                        new TemperatureVo("36.9", "-1", "1", "3天前"),
                        new BloodPressureVo("120", "1", "40", "0", "0", "1", "五个月前"),
                        new BloodSugarVo("4.4", "-1", "0", "昨天", "9", "1", "1", "上礼拜", "7.7", "-1", "1", "2天前", "12.9", "1", "0", "5小时前"));
                memberBeans.add(b);
            } else if (i % 3 == 0) {
                MemberBean b = new MemberBean("侯亮平" + i, "100", "1", "25", "man", "0", memberDiseaseVos,
                        new TemperatureVo("34", "-1", "1", "3天前"),
                        new BloodPressureVo("160", "0", "90", "1", "-1", "1", "1个月前"),
                        new BloodSugarVo("5", "-1", "0", "昨天", "8.7", "1", "1", "8个小时前", "7", "-1", "1", "2天前", "5", "1", "0", "2小时前"));
                memberBeans.add(b);
            } else if (i % 4 == 0) {
                MemberBean b = new MemberBean("沙瑞金" + i, "100", "9", "44", "man", "0", memberDiseaseVos,
                        new TemperatureVo(),
                        new BloodPressureVo(),
                        new BloodSugarVo());
                memberBeans.add(b);
            } else {
                MemberBean b = new MemberBean("高小琴" + i, "100", "9", "31", "woman", "0", memberDiseaseVos,
                        new TemperatureVo("35.1", "1", "1", "8天前"),
                        new BloodPressureVo("90", "0", "60", "0", "-1", "1", "大前天"),
                        new BloodSugarVo("5.1", "-1", "0", "昨天", "4.8", "1", "1", "上礼拜", "7.6", "-1", "1", "半年前", "12", "0", "1", "16小时前"));
                memberBeans.add(b);
            }
        }
        return memberBeans;
    }
    /**
     * Twelve doctors. The name gets the index as a suffix, and the other two fields both get the
     * index as a string, so i = 4 gives "4" and "4".
     */
    public static List<DoctorBean> getDoctorBeans() {

        List<DoctorBean> DoctorBeans = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            DoctorBean d = new DoctorBean("林知远" + i, i + "", i + "");
            DoctorBeans.add(d);
        }
        return DoctorBeans;
    }

    /**
     * Twelve disease entries. The label carries the index suffix and the flag always starts false.
     */
    public static List<DiseaseBean> getDisease() {

        List<DiseaseBean> DiseaseBeans = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            DiseaseBean d = new DiseaseBean("高血压" + i ,false);
            DiseaseBeans.add(d);
        }
        return DiseaseBeans;
    }
    /**
     * Twelve education rows that share the same title, summary, image and type values. Only the id
     * changes, by concatenation: i = 10 gives "10010".
     */
    public static List<EduListBean> getEduList() {

        List<EduListBean> eduListBeans = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            EduListBean d = new EduListBean("100" + i,
                    "战“疫”以来第四次考察，习近平首先关注这件大事",
                    "3月29日，习近平赴浙江考察调研。这是疫情防控阻击战打响以来总书记第四次考察调研。当前，国内外疫情防控和经济形势正在发生新的重大变化。作为中国干在实处、走在前列的重要省份，总书记到浙江会考察哪些地方、关注哪些议题、释放哪些信息，备受瞩目。",
                    "111",
                    "https://n.sinaimg.cn/news/crawl/4/w550h254/20200330/31c3-irpunah3164642.jpg",
                    "","1","图文","0","","");
            eduListBeans.add(d);
        }
        return eduListBeans;
    }

    /**
     * Returns one detail bean built from literals. The two lists made just above are passed as its
     * last two arguments.
     */
    public static PicTextDetailsBean getEduPicTextDetails() {

        List<DetailsDoctorBean> doctorBeans =new ArrayList<>();
        List<PicTextDetailsArticleBean> articleBeans =new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            doctorBeans.add(new DetailsDoctorBean());
        }
        // Three blank doctor entries and no article entries.
        PicTextDetailsBean bean = new PicTextDetailsBean("100",
                "战“疫”以来第四次考察，习近平首先关注这件大事",
                "3月29日，习近平赴浙江考察调研。这是疫情防控阻击战打响以来总书记第四次考察调研。当前，国内外疫情防控和经济形势正在发生新的重大变化。作为中国干在实处、走在前列的重要省份，总书记到浙江会考察哪些地方、关注哪些议题、释放哪些信息，备受瞩目。",
                "1214",
                "1","图文","置顶，最美","","","",
                "https://n.sinaimg.cn/news/crawl/4/w550h254/20200330/31c3-irpunah3164642.jpg",doctorBeans,articleBeans
                );

        return bean;
    }

    /**
     * Uses the twelve-argument PatientBean constructor, with every value, including age and
     * counts, passed as a string.
     */
    public static PatientBean getPatientBean(){
        PatientBean b = new PatientBean("100","陈思齐","24","man","超级vip","9","110114120","已婚男士","博士后","脑力|体力劳动者","昨天开始","世界末日");
        return b;
    }

    /**
     * Uses the five-argument PatientBean overload, so this patient carries only those five string
     * values.
     */
    public static PatientBean getPatientBean_wht(){
        PatientBean b = new PatientBean("78","190","29","6个月钱","昨天");
        return b;
    }
    /**
     * Five diagnosis labels returned in insertion order in a new list.
     */
    public static List<String> getMemberDiagnosedDisease(){
        List<String> strings =new ArrayList<>();
        strings.add("高血压");
        strings.add("高血脂");
        strings.add("糖尿病");
        strings.add("心脑血管");
        strings.add("中风");
        return strings;
    }

    /**
     * Twelve identical trend points with the same date and readings, all as strings, so a chart
     * built from them shows a flat line.
     */
    public static List<BsTrendBean> getBsTrendBeans(){
        List<BsTrendBean> bsTrendBeans = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            BsTrendBean b = new  BsTrendBean("2020-12-23", "4","5", "6.6", "15");
            bsTrendBeans.add(b);
        }
        return  bsTrendBeans;
    }

    /**
     * Builds a full daily record. It first fills plain beans for body status, evaluation, sport,
     * diet and medicine, then sets them on an ExtramuralBean, some directly and some converted
     * through Gson into JSON strings or DTO types.
     */
    public static ExtramuralBean getDietDatilsBean(){
        ExtramuralDailyBasicBodyStatusBean statusBean;
        List<ExtramuralDailyBasicBodyStatusBean> statusBeans =new ArrayList<>();
        // Five body-status entries. Each code is "110" plus the index and each label gets the
        // index as a suffix, so i = 2 gives "1102".
        for (int i = 0; i < 5; i++) {
            statusBean =new ExtramuralDailyBasicBodyStatusBean("110"+i,"早餐"+i);
            statusBeans.add(statusBean);
        }
        // One evaluation bean whose six text fields are passed in constructor order and later set
        // on the record unchanged.
        ExtramuralDailyEvaluateBean commBean =new ExtramuralDailyEvaluateBean("运动挺好","吃听好","000","偏高","用药评价","其他评价");
        ExtramuralDailySportBean sportBean;
        List<ExtramuralDailySportBean> sportBeans = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            // The first argument is the literal text "i", while the third is "i" + i, giving "i0"
            // to "i4". The fourth argument ends in the index digit.
            sportBean= new ExtramuralDailySportBean("i","球"+i,"i"+i,"2020_04-0"+i, "0","1");
            sportBeans.add(sportBean);
        }
        DietImgBean dietImgBean;
        List<DietImgBean> dietImgBeans =new ArrayList<>();
        // Six image entries that share one URL and differ only in the last field, which holds the
        // index as a string. This one list is later reused for all three meals.
        for (int i = 0; i < 6; i++) {
            dietImgBean = new  DietImgBean("1","1","https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1585741221850&di=3a4c90c918688f904d159ede5ea67573&imgtype=0&src=http%3A%2F%2Fpic.rmb.bdstatic.com%2F5f1e5e4c0baad4cdd48cfefe445d6320.jpeg",""+i);
            dietImgBeans.add(dietImgBean);
        }
        //饮食
        ExtramuralDailyDietBean dietBean =new ExtramuralDailyDietBean();
        // Breakfast, lunch and dinner receive identical quantity pairs. The day total set below is
        // its own literal and is not derived from the three meal values.
        dietBean.setBreakfastJson(new BreakFastJsonBean("1","2斤","2","3kg","3","8吨","4","45框","5","9桶","6","4框"));
        dietBean.setBreakfastCalories("2345");
        dietBean.setBreakfastImageFiles(dietImgBeans);
        dietBean.setLunchJson(new LunchJsonBean("1","2斤","2","3kg","3","8吨","4","45框","5","9桶","6","4框"));
        dietBean.setLunchCalories("3456");
        dietBean.setLunchImageFiles(dietImgBeans);
        dietBean.setDinnerJson(new DinnerJsonBean("1","2斤","2","3kg","3","8吨","4","45框","5","9桶","6","4框"));
        dietBean.setDinnerCalories("908");
        dietBean.setDinnerImageFiles(dietImgBeans);
        dietBean.setDietCalories("1200");
        //用药

        List<UseListBean> useListBeans =new ArrayList<>();
        List<ExtramuralDailyMedicineDisrespectBean> disrespectBeans =new ArrayList<>();
        List<ExtramuralDailyMedicineRespectBean> respectBeans =new ArrayList<>();
        for (int i = 0; i < 4; i++) {
             // Four UseListBean entries. The same list is passed to each of the eleven medicine
             // beans built below.
             useListBeans.add(new UseListBean("早餐"+i,""+i));
        }
        ExtramuralDailyMedicineDisrespectBean disrespectBean;
        // Five medicine entries of the first kind, all with identical values.
        for (int i = 0; i < 5; i++) {
            disrespectBean = new ExtramuralDailyMedicineDisrespectBean("抗高血压药","1","1","针剂","1","卡托普利片-KTPLP","MT-20190816104405-9096","片","M-20190816104405-1603",useListBeans);
            disrespectBeans.add(disrespectBean);
        }
        ExtramuralDailyMedicineRespectBean respectBean =null;
        // Six medicine entries of the second kind, all with identical values. Each loop pass
        // replaces the previous bean in respectBean, but the list keeps every one.
        for (int i = 0; i < 6; i++) {
            respectBean = new ExtramuralDailyMedicineRespectBean("抗高血压药222","1","1","桶剂","1","安神片","kfhkdshfk","大个丸","fdlkfm","1",useListBeans);
            respectBeans.add(respectBean);
        }
        ExtramuralDailyMedicineBean medicineBean = new ExtramuralDailyMedicineBean();
        medicineBean.setDisrespectAdviceOralMedicationJson(disrespectBeans);
        medicineBean.setRespectAdviceOralMedicationJson(respectBeans);

        // Every part built above is set on the returned object; the parts it keeps as JSON text
        // are written with Gson, in the form the server sends them.
        ExtramuralBean b = new ExtramuralBean();
       // The evaluation bean is set as an object, with no JSON conversion.
       b.setMemberDailyEvaluateVo(commBean);
        Gson gson = new Gson();
        ExtramuralDailyBasicBean basicBean = new ExtramuralDailyBasicBean();
        // The five status entries are written as one JSON array string, so anyone reading
        // bodyStatusJson must parse it back with the element type.
        basicBean.setBodyStatusJson(gson.toJson(statusBeans));
        b.setMemberDailyBasicVo(basicBean);
        b.setMemberDailySportVos(sportBeans);
        // Builds a JsonObject whose meal properties hold JSON text as string values, then maps it
        // onto MemberDailyDietVo by field name. Gson skips properties with no matching field and
        // leaves fields without a property at their defaults.
        JsonObject dietVo = new JsonObject();
        // The day total from the diet bean is stored under planIntakeCalories.
        dietVo.addProperty("planIntakeCalories", dietBean.getDietCalories());
        dietVo.addProperty("breakfastJson", gson.toJson(dietBean.getBreakfastJson()));
        dietVo.addProperty("lunchJson", gson.toJson(dietBean.getLunchJson()));
        dietVo.addProperty("dinnerJson", gson.toJson(dietBean.getDinnerJson()));
        b.setMemberDailyDietVo(gson.fromJson(dietVo, MemberDailyDietVo.class));
        // Turns the image beans into MemberDailyDietVos by writing JSON and reading it back, so
        // only fields whose JSON names match carry over. The anonymous TypeToken subclass keeps
        // the List element type, which erasure would otherwise lose.
        List<MemberDailyDietVos> imageVos = gson.fromJson(gson.toJson(dietImgBeans), new TypeToken<List<MemberDailyDietVos>>() {
        }.getType());
        // The same converted list is set for breakfast, lunch and dinner.
        b.setMemberDailyDietBreakfastVos(imageVos);
        b.setMemberDailyDietLunchVos(imageVos);
        b.setMemberDailyDietDinnerVos(imageVos);
        // Per-meal calories are copied as strings from the diet bean onto the record itself.
        b.setBreakfastCalories(dietBean.getBreakfastCalories());
        b.setLunchCalories(dietBean.getLunchCalories());
        b.setDinnerCalories(dietBean.getDinnerCalories());
        MemberDailyMedicineVo medicineVo = new MemberDailyMedicineVo();
        // Both medicine lists are written as JSON array strings of five and six elements, the
        // string form MemberDailyMedicineVo holds.
        medicineVo.setDisrespectAdviceOralMedicationJson(gson.toJson(medicineBean.getDisrespectAdviceOralMedicationJson()));
        medicineVo.setRespectAdviceOralMedicationJson(gson.toJson(medicineBean.getRespectAdviceOralMedicationJson()));
        b.setMemberDailyMedicineVo(medicineVo);

        return b;
    }

    /**
     * Four code and label pairs with codes "100" to "400" in steps of 100, returned in that order.
     */
    public static List<DictionaryBean> getDictionaryList() {

        List<DictionaryBean> dictionaryBeans =new ArrayList<>();
        dictionaryBeans.add(new DictionaryBean("100","偏低"));
        dictionaryBeans.add(new DictionaryBean("200","还行"));
        dictionaryBeans.add(new DictionaryBean("300","够呛了"));
        dictionaryBeans.add(new DictionaryBean("400","偏高"));
        return dictionaryBeans;
    }
}
