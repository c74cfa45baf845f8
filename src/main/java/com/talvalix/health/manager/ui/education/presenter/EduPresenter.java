/*
 * Connects the education screens to EduModel: each public method asks the model for one kind of
 * data (doctor list, disease list, education list, picture-text, audio or video details, video
 * play address, or browsing history) and hands the result back to the view. State lives in two
 * inherited fields, mIModel (set to an EduModel here) and mViewReference (a weak reference to the
 * view), so the presenter does not keep the view alive. The results come back through anonymous
 * listeners. Each listener casts the view to the interface its screen needs, so the view given to
 * the constructor must implement the interface matching the methods its screen calls, or the cast
 * fails when the callback runs.
 */
package com.talvalix.health.manager.ui.education.presenter;

import android.content.Context;

import com.talvalix.health.manager.base.IView;
import com.talvalix.health.manager.base.PresenterFather;
import com.talvalix.health.manager.ui.education.bean.DiseaseBean;
import com.talvalix.health.manager.ui.education.bean.DoctorBean;
import com.talvalix.health.manager.ui.education.bean.EduHistoryResult;
import com.talvalix.health.manager.ui.education.bean.EduListBean;
import com.talvalix.health.manager.ui.education.bean.PicTextDetailsBean;
import com.talvalix.health.manager.ui.education.bean.VideoDetailsBean;
import com.talvalix.health.manager.ui.education.bean.VoiceDetailsBean;
import com.talvalix.health.manager.ui.education.listener.onAudioDetailsListener;
import com.talvalix.health.manager.ui.education.listener.onDiseaseListListener;
import com.talvalix.health.manager.ui.education.listener.onDoctorsListListener;
import com.talvalix.health.manager.ui.education.listener.onEduHistoryListener;
import com.talvalix.health.manager.ui.education.listener.onEduListListener;
import com.talvalix.health.manager.ui.education.listener.onPicTextDetailsListener;
import com.talvalix.health.manager.ui.education.listener.onVideoDetailsListener;
import com.talvalix.health.manager.ui.education.listener.onVideoUrlListener;
import com.talvalix.health.manager.ui.education.medel.EduModel;
import com.talvalix.health.manager.ui.education.view.IAudioView;
import com.talvalix.health.manager.ui.education.view.IEduHistoryView;
import com.talvalix.health.manager.ui.education.view.IEudView;
import com.talvalix.health.manager.ui.education.view.IPicTextView;
import com.talvalix.health.manager.ui.education.view.IVideoView;

import java.lang.ref.WeakReference;
import java.util.List;

public class EduPresenter extends PresenterFather {

    /**
     * Builds its own EduModel and wraps the given view weakly; no request is started here, so
     * callers must invoke the getter methods themselves.
     */
    public EduPresenter(IView onLineview) {
        mIModel = new EduModel();
        mViewReference = new WeakReference<>(onLineview);
    }

    /**
     * 获取医生列表
     **/
    public void getDoctorList(Context context) {
        // If the model or view is missing, or the view has already been collected, no request is
        // made and no callback ever fires, so the caller receives no success or failure signal.
        if (mIModel != null && mViewReference != null && mViewReference.get() != null) {
            ((EduModel) mIModel).getDoctorsList(context, new onDoctorsListListener() {
                @Override
                public void getDoctorlistSuccess(List<DoctorBean> doctorBeans) {

                    // Checked again because the view may be collected between sending the request
                    // and the model's answer; in that case the result is silently dropped. The
                    // view must implement IEudView.
                    if (mViewReference.get() != null) {
                        ((IEudView) mViewReference.get()).onObtainDoctorsListSuccess(doctorBeans);
                    }
                }

                @Override
                public void getDoctorlistFailed(String errMsg) {
                    // The model's error message is passed to the view unchanged; a collected view
                    // drops it the same way as a success.
                    if (mViewReference.get() != null) {
                        ((IEudView) mViewReference.get()).onObtainDoctorsListFailed(errMsg);
                    }
                }
            });
        }
    }

    /**
     * 获取疾病列表
     **/
    public void getDiseaseList(Context context) {
        // Same guard as the doctor list; the disease result also goes to IEudView, so one screen
        // can receive both lists.
        if (mIModel != null && mViewReference != null && mViewReference.get() != null) {
            ((EduModel) mIModel).getDiseaseList(context, new onDiseaseListListener() {
                @Override
                public void getDiseaseListSuccess(List<DiseaseBean> diseaseBeans) {
                    if (mViewReference.get() != null) {
                        ((IEudView) mViewReference.get()).onObtainDiseaseListSuccess(diseaseBeans);
                    }
                }

                @Override
                public void getDiseaseListFailed(String errorMsg) {
                    if (mViewReference.get() != null) {
                        ((IEudView) mViewReference.get()).onObtainDiseaseListFailed(errorMsg);
                    }
                }
            });
        }
    }

    /**
     * 获取宣教列表
     **/
    public void getEduList(Context context, String doctorNo, String diseaseCode, String majorTitleLike, String page, String size) {
        // All filter and paging values are passed to the model as strings, exactly as given; the
        // presenter neither validates nor converts page or size.
        if (mIModel != null && mViewReference != null && mViewReference.get() != null) {
            ((EduModel) mIModel).getEduList(context, doctorNo, diseaseCode, majorTitleLike, page, size,
                    new onEduListListener() {
                        @Override
                        public void getEduListSuccess(List<EduListBean> list) {
                            // The list is forwarded as received, so an empty page reaches the view
                            // like any other result.
                            if (mViewReference.get() != null) {
                                ((IEudView) mViewReference.get()).onObtainEduListSuccess(list);
                            }
                        }

                        // Failure of the list request goes to the same IEudView as the doctor and
                        // disease failures, each through its own callback method.
                        @Override
                        public void getEduListFiled(String errorMsg) {
                            if (mViewReference.get() != null) {
                                ((IEudView) mViewReference.get()).onObtainEduListFailed(errorMsg);
                            }
                        }
                    });
        }
    }

    /**
     * 获取图文宣教详情
     **/
    public void getPicTextDetails(Context context, String token, String uniqueNo) {
        // The token and uniqueNo are forwarded untouched; the result is delivered to a view
        // implementing IPicTextView.
        if (mIModel != null && mViewReference != null && mViewReference.get() != null) {
            ((EduModel) mIModel).getPicTextDetails(context, token, uniqueNo, new onPicTextDetailsListener() {
                @Override
                public void getPicTextDetailsSuccess(String resultCode, PicTextDetailsBean bean) {
                    // The model's resultCode is forwarded with the bean, and with the error
                    // message on failure, so the view can tell result kinds apart.
                    if (mViewReference.get() != null) {
                        ((IPicTextView) mViewReference.get()).onObtainEduPicTextDetailsSuccess(resultCode, bean);
                    }
                }

                @Override
                public void getPicTextDetailsFailed(String resultCode, String errorMsg) {
                    if (mViewReference.get() != null) {
                        ((IPicTextView) mViewReference.get()).onObtainEduPicTextDetailsFailed(resultCode, errorMsg);
                    }
                }
            });
        }
    }

    /**
     * 获取语音宣教详情
     **/
    public void getAudioDetails(Context context, String token, String uniqueNo) {
        // Same flow as the picture-text details, but the result is delivered to a view
        // implementing IAudioView as a VoiceDetailsBean.
        if (mIModel != null && mViewReference != null && mViewReference.get() != null) {
            ((EduModel) mIModel).getAudioDetails(context, token, uniqueNo, new onAudioDetailsListener() {
                @Override
                public void getAudioDetailsSuccess(String resultCode, VoiceDetailsBean bean) {
                    // The resultCode travels with the bean unchanged, as in the other detail
                    // requests.
                    if (mViewReference.get() != null) {
                        ((IAudioView) mViewReference.get()).onObtainEduAudioDetailsSuccess(resultCode, bean);
                    }
                }

                @Override
                public void getAudioDetailsFailed(String resultCode, String errorMsg) {
                    if (mViewReference.get() != null) {
                        ((IAudioView) mViewReference.get()).onObtainEduAudioDetailsFailed(resultCode, errorMsg);
                    }
                }
            });
        }
    }

    /**
     * 获取视频宣教详情
     **/
    public void getVideoDetails(Context context, String token, String uniqueNo) {
        // Video details and the play address (below) both report to IVideoView; the presenter
        // enforces no order between the two requests.
        if (mIModel != null && mViewReference != null && mViewReference.get() != null) {
            ((EduModel) mIModel).getVideoDetails(context, token, uniqueNo, new onVideoDetailsListener() {
                @Override
                public void getVideoDetailsSuccess(String resultCode, VideoDetailsBean bean) {
                    // A collected view drops the details; otherwise resultCode and bean go through
                    // as received.
                    if (mViewReference.get() != null) {
                        ((IVideoView) mViewReference.get()).onObtainEduVideoDetailsSuccess(resultCode, bean);
                    }
                }

                @Override
                public void getVideoDetailsFailed(String resultCode, String errorMsg) {
                    if (mViewReference.get() != null) {
                        ((IVideoView) mViewReference.get()).onObtainEduVideoDetailsFailed(resultCode, errorMsg);
                    }
                }
            });
        }
    }

    /**
     * 获取视频宣教播放地址
     **/
    public void getVideoUrl(Context context, String token, String videoId) {
        // The videoId is passed through as given; the presenter does not take it from earlier
        // details results.
        if (mIModel != null && mViewReference != null && mViewReference.get() != null) {
            ((EduModel) mIModel).getVideoUrl(context, token, videoId, new onVideoUrlListener() {
                @Override
                public void getVideoUrlSuccess(String videoUrl) {
                    // Only the address string is returned on success; there is no resultCode on
                    // this path.
                    if (mViewReference.get() != null) {
                        ((IVideoView) mViewReference.get()).onObtatinEduVideoUrlSuccess(videoUrl);
                    }
                }

                @Override
                public void getVideoUrlFailed(String errorMsg) {
                    if (mViewReference.get() != null) {
                        ((IVideoView) mViewReference.get()).onObtatinEduVideoUrlFailed(errorMsg);
                    }
                }
            });
        }
    }

    /**
     * 获取宣教历史记录
     **/
    public void getEduHistoryList(Context context, String token, String page, String size) {
        // History needs the token plus paging strings; the result is delivered to a view
        // implementing IEduHistoryView.
        if (mIModel != null && mViewReference != null && mViewReference.get() != null) {
            ((EduModel) mIModel).getEduHistory(context, token, page, size,
                    new onEduHistoryListener() {
                        @Override
                        public void getEduHistorySuccess(List<EduHistoryResult> list) {
                            // The list of EduHistoryResult is forwarded unchanged to the history
                            // screen.
                            if (mViewReference.get() != null) {
                                ((IEduHistoryView) mViewReference.get()).onObtainEduHistorySuccess(list);
                            }
                        }

                        @Override
                        public void getEduHistoryFailed(String errorMsg) {
                            if (mViewReference.get() != null) {
                                ((IEduHistoryView) mViewReference.get()).onObtainEduHistoryFailed(errorMsg);
                            }
                        }
                    });
        }
    }


}
