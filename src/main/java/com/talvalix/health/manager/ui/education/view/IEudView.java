/*
 * Three callback pairs, for education material, specialty and doctor lists, each giving a typed
 * list on success or an error message on failure.
 */
package com.talvalix.health.manager.ui.education.view;

import com.talvalix.health.manager.base.IView;
import com.talvalix.health.manager.ui.education.bean.DiseaseBean;
import com.talvalix.health.manager.ui.education.bean.DoctorBean;
import com.talvalix.health.manager.ui.education.bean.EduListBean;

import java.util.List;

//获取资料列表的抽象方法，可获取图文、语音、视频类的资料列表
public interface IEudView extends IView {
    void onObtainEduListSuccess(List<EduListBean> datas);
    void onObtainEduListFailed(String errMsg);

    void onObtainDiseaseListSuccess(List<DiseaseBean> datas);//专科列表的获取成功
    void onObtainDiseaseListFailed(String errMsg);

    void onObtainDoctorsListSuccess(List<DoctorBean> datas);
    void onObtainDoctorsListFailed(String errMsg);
}
