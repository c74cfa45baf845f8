/*
 * Holds the detail data for one video item. It has the same identifying and descriptive strings as
 * PicTextDetailsBean, plus a list of DetailsDoctorBean, a list of VoiceBean, a nested VideoInfo, a
 * share URL and a majorContentTopFileUrlTemp. Three constructors cover empty, full and partial
 * setup, and the partial one leaves seven later fields null. VideoInfo is a non-static inner
 * class, so each instance is tied to an enclosing VideoDetailsBean. Outside code must create it
 * with an existing instance, as in outer.new VideoInfo().
 */
package com.talvalix.health.manager.ui.education.bean;

import java.util.List;

public class VideoDetailsBean {

    private String uniqueNo;

    private String majorTitle;

    private String majorAbstract;

    private String majorLogoFileNo;

    private String majorTypeCode;

    private String majorTypeName;

    private String createTime;

    private String tagNames;

    private String majorLogoFileUrlTemp;

    private String majorBriefIntroduction;

    private List<DetailsDoctorBean> doctorDetails;

    /**
     * Voice entries keep the list's order. Each VoiceBean carries its own file number, URLs and
     * duration.
     */
    private List<VoiceBean> voiceInfos;

    /**
     * Set only by setVideoInfoVo or the fifteen-argument constructor. The eight-argument
     * constructor leaves it null.
     */
    private VideoInfo videoInfoVo;

    private String shareUrl;

    /**
     * Assigned only by the fifteen-argument constructor or its setter. The other constructors
     * leave it null.
     */
    private String majorContentTopFileUrlTemp;

    public String getMajorContentTopFileUrlTemp() {
        return majorContentTopFileUrlTemp;
    }

    public void setMajorContentTopFileUrlTemp(String majorContentTopFileUrlTemp) {
        this.majorContentTopFileUrlTemp = majorContentTopFileUrlTemp;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public VideoInfo getVideoInfoVo() {
        return videoInfoVo;
    }

    public void setVideoInfoVo(VideoInfo videoInfoVo) {
        this.videoInfoVo = videoInfoVo;
    }

    /**
     * Assigns all fifteen fields in declaration order. The first ten parameters are all Strings,
     * so passing two of them in swapped order compiles and silently fills the wrong fields.
     */
    public VideoDetailsBean(String uniqueNo, String majorTitle, String majorAbstract,
                            String majorLogoFileNo, String majorTypeCode, String majorTypeName,
                            String createTime, String tagNames, String majorLogoFileUrlTemp,
                            String majorBriefIntroduction, List<DetailsDoctorBean> doctorDetails,
                            List<VoiceBean> voiceInfos, VideoInfo videoInfoVo, String shareUrl,
                            String majorContentTopFileUrlTemp) {
        this.uniqueNo = uniqueNo;
        this.majorTitle = majorTitle;
        this.majorAbstract = majorAbstract;
        this.majorLogoFileNo = majorLogoFileNo;
        this.majorTypeCode = majorTypeCode;
        this.majorTypeName = majorTypeName;
        this.createTime = createTime;
        this.tagNames = tagNames;
        this.majorLogoFileUrlTemp = majorLogoFileUrlTemp;
        this.majorBriefIntroduction = majorBriefIntroduction;
        this.doctorDetails = doctorDetails;
        this.voiceInfos = voiceInfos;
        this.videoInfoVo = videoInfoVo;
        this.shareUrl = shareUrl;
        this.majorContentTopFileUrlTemp = majorContentTopFileUrlTemp;
    }

    /**
     * Leaves every field null, including videoInfoVo and both lists.
     */
    public VideoDetailsBean() {
    }

    /**
     * Sets the first six strings and both lists. createTime, tagNames, majorLogoFileUrlTemp,
     * majorBriefIntroduction, videoInfoVo, shareUrl and majorContentTopFileUrlTemp all stay null.
     * The parameters doctorDetail and voiceContent fill the fields doctorDetails and voiceInfos.
     */
    public VideoDetailsBean(String uniqueNo, String majorTitle, String majorAbstract, String majorLogoFileNo, String majorTypeCode,
                            String majorTypeName, List<DetailsDoctorBean> doctorDetail, List<VoiceBean> voiceContent) {
        this.uniqueNo = uniqueNo;
        this.majorTitle = majorTitle;
        this.majorAbstract = majorAbstract;
        this.majorLogoFileNo = majorLogoFileNo;
        this.majorTypeCode = majorTypeCode;
        this.majorTypeName = majorTypeName;
        this.doctorDetails = doctorDetail;
        this.voiceInfos = voiceContent;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getTagNames() {
        return tagNames;
    }

    public void setTagNames(String tagNames) {
        this.tagNames = tagNames;
    }

    public String getMajorLogoFileUrlTemp() {
        return majorLogoFileUrlTemp;
    }

    public void setMajorLogoFileUrlTemp(String majorLogoFileUrlTemp) {
        this.majorLogoFileUrlTemp = majorLogoFileUrlTemp;
    }

    public String getMajorBriefIntroduction() {
        return majorBriefIntroduction;
    }

    public void setMajorBriefIntroduction(String majorBriefIntroduction) {
        this.majorBriefIntroduction = majorBriefIntroduction;
    }

    public String getUniqueNo() {
        return uniqueNo;
    }

    public void setUniqueNo(String uniqueNo) {
        this.uniqueNo = uniqueNo;
    }

    public String getMajorTitle() {
        return majorTitle;
    }

    public void setMajorTitle(String majorTitle) {
        this.majorTitle = majorTitle;
    }

    public String getMajorAbstract() {
        return majorAbstract;
    }

    public void setMajorAbstract(String majorAbstract) {
        this.majorAbstract = majorAbstract;
    }

    public String getMajorLogoFileNo() {
        return majorLogoFileNo;
    }

    public void setMajorLogoFileNo(String majorLogoFileNo) {
        this.majorLogoFileNo = majorLogoFileNo;
    }

    public String getMajorTypeCode() {
        return majorTypeCode;
    }

    public void setMajorTypeCode(String majorTypeCode) {
        this.majorTypeCode = majorTypeCode;
    }

    public String getMajorTypeName() {
        return majorTypeName;
    }

    public void setMajorTypeName(String majorTypeName) {
        this.majorTypeName = majorTypeName;
    }

    public List<DetailsDoctorBean> getDoctorDetails() {
        return doctorDetails;
    }

    public void setDoctorDetails(List<DetailsDoctorBean> doctorDetails) {
        this.doctorDetails = doctorDetails;
    }

    public List<VoiceBean> getVoiceInfos() {
        return voiceInfos;
    }

    public void setVoiceInfos(List<VoiceBean> voiceInfos) {
        this.voiceInfos = voiceInfos;
    }

    /**
     * Holds the video's majorNo, browse duration, total duration and video id as Strings. All four
     * start null because only the implicit default constructor exists. Being an inner class, each
     * instance keeps a reference to the VideoDetailsBean it was created from.
     */
    public class VideoInfo {
        private String majorNo;
        /**
         * videoBrowseDuration and videoDuration are both text, so comparing them needs parsing
         * first. For example, "30" sorts after "120" as strings, even though 30 is less than 120.
         */
        private String videoBrowseDuration;
        private String videoDuration;
        private String videoId;

        public String getMajorNo() {
            return majorNo;
        }

        public void setMajorNo(String majorNo) {
            this.majorNo = majorNo;
        }

        public String getVideoBrowseDuration() {
            return videoBrowseDuration;
        }

        public void setVideoBrowseDuration(String videoBrowseDuration) {
            this.videoBrowseDuration = videoBrowseDuration;
        }

        public String getVideoId() {
            return videoId;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }

        public String getVideoDuration() {
            return videoDuration;
        }

        public void setVideoDuration(String videoDuration) {
            this.videoDuration = videoDuration;
        }
    }
}
