/*
 * Forwards patient-management requests from a screen to a PatientsModel and routes each result
 * back to that screen. Each public method first checks the model, the weak view reference and its
 * target, and sends nothing if any is null. It then hands the model an anonymous listener. That
 * listener re-reads the weak reference when a result comes back, casts the view to the interface
 * for that request, and calls the matching success or failure method. The model and the view
 * reference are fields inherited from PresenterFather and shared by every request.
 */
package com.talvalix.health.manager.ui.patients.presenter;

import android.content.Context;

import com.talvalix.health.manager.base.IView;
import com.talvalix.health.manager.base.PresenterFather;
import com.talvalix.health.manager.ui.patients.Listener.AttentionListener;
import com.talvalix.health.manager.ui.patients.Listener.BoTrendListener;
import com.talvalix.health.manager.ui.patients.Listener.BpTrendListener;
import com.talvalix.health.manager.ui.patients.Listener.BsTrendListener;
import com.talvalix.health.manager.ui.patients.Listener.DailyListListener;
import com.talvalix.health.manager.ui.patients.Listener.DeleteEvaluateListener;
import com.talvalix.health.manager.ui.patients.Listener.ECGTrendListener;
import com.talvalix.health.manager.ui.patients.Listener.EvalueDietListener;
import com.talvalix.health.manager.ui.patients.Listener.GetECGDataListener;
import com.talvalix.health.manager.ui.patients.Listener.WeightTrendListener;
import com.talvalix.health.manager.ui.patients.Listener.getCommStringListener;
import com.talvalix.health.manager.ui.patients.Listener.getCommunicationListListener;
import com.talvalix.health.manager.ui.patients.Listener.getDictionaryListListener;
import com.talvalix.health.manager.ui.patients.Listener.getDietDetailsListener;
import com.talvalix.health.manager.ui.patients.Listener.getDonotHandleNumberListener;
import com.talvalix.health.manager.ui.patients.Listener.getMemberBasicInfoListener;
import com.talvalix.health.manager.ui.patients.Listener.getMemberDiagnosedDiseaseListener;
import com.talvalix.health.manager.ui.patients.Listener.getMemberListListener;
import com.talvalix.health.manager.ui.patients.Listener.getMemberStatisticsListener;
import com.talvalix.health.manager.ui.patients.Listener.getMemberWeightHeightTemperatureListener;
import com.talvalix.health.manager.ui.patients.Listener.getNoticeListListener;
import com.talvalix.health.manager.ui.patients.bean.BoTrendBean;
import com.talvalix.health.manager.ui.patients.bean.BodyStatusBean;
import com.talvalix.health.manager.ui.patients.bean.BpTrendBean;
import com.talvalix.health.manager.ui.patients.bean.BsTrendBean;
import com.talvalix.health.manager.ui.patients.bean.CommunicationBean;
import com.talvalix.health.manager.ui.patients.bean.DailyListBean;
import com.talvalix.health.manager.ui.patients.bean.DictionaryBean;
import com.talvalix.health.manager.ui.patients.bean.EcgDataBean;
import com.talvalix.health.manager.ui.patients.bean.EcgStatisticVo;
import com.talvalix.health.manager.ui.patients.bean.MemberBean;
import com.talvalix.health.manager.ui.patients.bean.MemberStatisticsBean;
import com.talvalix.health.manager.ui.patients.bean.NoticeBean;
import com.talvalix.health.manager.ui.patients.bean.PatientBean;
import com.talvalix.health.manager.ui.patients.bean.WeightTrendBean;
import com.talvalix.health.manager.ui.patients.bean.extramural.ExtramuralBean;
import com.talvalix.health.manager.ui.patients.model.PatientsModel;
import com.talvalix.health.manager.ui.patients.view.IBoTrendView;
import com.talvalix.health.manager.ui.patients.view.IBpTrendView;
import com.talvalix.health.manager.ui.patients.view.IBsTrendView;
import com.talvalix.health.manager.ui.patients.view.ICommStringView;
import com.talvalix.health.manager.ui.patients.view.IDeleteEvaluateView;
import com.talvalix.health.manager.ui.patients.view.IDictionaryView;
import com.talvalix.health.manager.ui.patients.view.IECGTrendView;
import com.talvalix.health.manager.ui.patients.view.IEvalueDietView;
import com.talvalix.health.manager.ui.patients.view.IGetCommunicationListView;
import com.talvalix.health.manager.ui.patients.view.IGetDailyListView;
import com.talvalix.health.manager.ui.patients.view.IGetDietDatilsView;
import com.talvalix.health.manager.ui.patients.view.IGetDonotHandleNumberView;
import com.talvalix.health.manager.ui.patients.view.IGetECGDataView;
import com.talvalix.health.manager.ui.patients.view.IGetMemberBasicInfoView;
import com.talvalix.health.manager.ui.patients.view.IGetMemberDiagnosedDiseaseView;
import com.talvalix.health.manager.ui.patients.view.IGetMemberListView;
import com.talvalix.health.manager.ui.patients.view.IGetMemberStatisticeView;
import com.talvalix.health.manager.ui.patients.view.IMemberAttentionView;
import com.talvalix.health.manager.ui.patients.view.INoticeView;
import com.talvalix.health.manager.ui.patients.view.IWeightTrendView;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * One presenter serves many view interfaces, such as statistics, lists, trends, evaluations,
 * attention and notices. The view passed in must implement the interface for every request it
 * triggers, because each callback casts it without an instanceof check. A view lacking that
 * interface gets a ClassCastException when the result arrives, not when the request is sent.
 */
public class PatientsPresenter extends PresenterFather {

	/**
	 * Each presenter builds its own PatientsModel, so the model is not shared between presenter
	 * instances. If mView is null, the reference still exists but get() returns null, so every
	 * request method returns at its third guard and sends nothing.
	 */
	public PatientsPresenter(IView mView) {
		mIModel = new PatientsModel();
		// The view is held only weakly, so a pending request does not keep it reachable. Once the
		// view is collected, get() yields null and later results are dropped without notice.
		mViewReference = new WeakReference<IView>(mView);
	}

	/**
	 * 获取会员的统计数据
	 *
	 * @param context
	 */
	public void getMemberStatistics(Context context) {
		// A null model means there is nothing to call, so the request is skipped and the view gets
		// no failure callback either.
		if (null == mIModel) {
			return;
		}
		// This guard only matters if the inherited field was never set or was cleared. The
		// constructor always assigns it.
		if (null == mViewReference) {
			return;
		}
		// If the view is already gone, the request is not sent at all. This saves a network or
		// model call whose answer nobody could receive.
		if (null == mViewReference.get()) {
			return;
		}
		((PatientsModel) mIModel).getMemberStatistics(context,
				new getMemberStatisticsListener() {
					// The weak reference is read again here rather than captured at call time. For
					// example: the request is sent, the screen is collected, the response arrives,
					// get() returns null, and the method returns before the cast.
					@Override
					public void getMemberStatisticsSuccess(String code,
														   MemberStatisticsBean memberStatisticsBean) {
						// This checks only the referent. mViewReference itself was checked before
						// the request and is not re-checked inside the callback.
						if (null == mViewReference.get()) {
							return;
						}
						((IGetMemberStatisticeView) mViewReference.get())
								.getMemberStatisticsSuccess(code,
										memberStatisticsBean);
					}

					// The failure path carries the model's code and message unchanged. The
					// presenter neither interprets nor retries them.
					@Override
					public void getMemberStatisticsFiled(String code,
														 String errMsg) {
						if (null == mViewReference.get()) {
							return;
						}
						((IGetMemberStatisticeView) mViewReference.get())
								.getMemberStatisticsFiled(code, errMsg);
					}
				});
	}

	/**
	 * 获取会员的待处理数量
	 *
	 * @param context
	 */
	public void getDonotHandleStatistics(Context context) {
		// Same three-step guard as the other requests. Any null ends the call silently, with no
		// callback to the view.
		if (null == mIModel) {
			return;
		}
		if (null == mViewReference) {
			return;
		}
		if (null == mViewReference.get()) {
			return;
		}
		((PatientsModel) mIModel).getDonotHandleStatistics(context,
				new getDonotHandleNumberListener() {

					// The count reaches the view as a String exactly as the model supplied it. Any
					// parsing to a number, and handling of a null or non-numeric value, is left to
					// the view.
					@Override
					public void getDonotHandleNumberSuccess(String code,
															String donotHandleNumber) {
						if (null == mViewReference.get()) {
							return;
						}
						((IGetDonotHandleNumberView) mViewReference.get())
								.getDonotHandleNumberSuccess(code,
										donotHandleNumber);
					}

					@Override
					public void getDonotHandleNumberFiled(String code,
														  String errMsg) {
						if (null == mViewReference.get()) {
							return;
						}
						((IGetDonotHandleNumberView) mViewReference.get())
								.getDonotHandleNumberFiled(code, errMsg);
					}
				});
	}

	/**
	 * 获取会员列表数据
	 */
	public void getMemberList(Context context, String type,
							  String memberNameLike,String page, String size) {
		// type, memberNameLike, page and size are passed to the model as strings without
		// validation. Empty or null values go through as they are.
		if (null == mIModel) {
			return;
		}
		if (null == mViewReference) {
			return;
		}
		if (null == mViewReference.get()) {
			return;
		}
		((PatientsModel) mIModel).getMemberList(context, type, memberNameLike,page,size,
				new getMemberListListener() {
					// The list goes to the view as is, so the view must cope with an empty list or
					// null.
					@Override
					public void getMemberListSuccess(String code,
													 List<MemberBean> memberBeanList) {
						if (null == mViewReference.get()) {
							return;
						}
						((IGetMemberListView) mViewReference.get())
								.getMemberListSuccess(code, memberBeanList);
					}

					// Failures go to IGetMemberListView, the same interface as success. A list
					// screen handles both outcomes itself.
					@Override
					public void getMemberListFiled(String code,
												   String errMsg) {
						if (null == mViewReference.get()) {
							return;
						}
						((IGetMemberListView) mViewReference.get())
								.getMemberListFiled(code, errMsg);
					}
				});
	}


	/**
	 * 获取会员的基本信息
	 *
	 * @param context
	 */
	public void getPatientsBasicInfo(Context context, final String memberNo) {
		// memberNo is the only request argument besides context and is handed to the model
		// unchanged.
		if (null == mIModel) {
			return;
		}
		if (null == mViewReference) {
			return;
		}
		if (null == mViewReference.get()) {
			return;
		}
		((PatientsModel) mIModel).getPatientsBasicInfo(context, memberNo,
				new getMemberBasicInfoListener() {
					// The PatientBean reaches IGetMemberBasicInfoView through
					// getMemberBasicInfoSuccess, which keeps it apart from the weight, height and
					// temperature result.
					@Override
					public void getMemberBasicInfoSuccess(String code,
														  PatientBean patientBean) {
						if (null == mViewReference.get()) {
							return;
						}
						((IGetMemberBasicInfoView) mViewReference.get())
								.getMemberBasicInfoSuccess(code, patientBean);
					}

					@Override
					public void getMemberBasicInfoFiled(String code,
														String errMsg) {
						if (null == mViewReference.get()) {
							return;
						}
						((IGetMemberBasicInfoView) mViewReference.get())
								.getMemberBasicInfoFiled(code, errMsg);
					}
				});
	}

	/**
	 * 获取会员的最新的体重与身高、体温数据
	 *
	 * @param context
	 */
	public void getMemberWeightHeightTemperature(Context context,
												 final String memberNo) {
		// The result goes to IGetMemberBasicInfoView, the same interface as getPatientsBasicInfo.
		// A screen making both requests needs only that one interface.
		if (null == mIModel) {
			return;
		}
		if (null == mViewReference) {
			return;
		}
		if (null == mViewReference.get()) {
			return;
		}
		((PatientsModel) mIModel).getMemberWeightHeightTemperature(context,
				memberNo, new getMemberWeightHeightTemperatureListener() {
					// A PatientBean arrives here too. The view tells the two results apart only by
					// which of its methods is called, not by the bean type.
					@Override
					public void getMemberWeightHeightTemperatureSuccess(
							String code, PatientBean patientBean) {
						if (null == mViewReference.get()) {
							return;
						}
						((IGetMemberBasicInfoView) mViewReference.get())
								.getMemberWeightHeightTemperatureSuccess(code,
										patientBean);
					}

					@Override
					public void getMemberWeightHeightTemperatureFiled(
							String code, String errMsg) {
						if (null == mViewReference.get()) {
							return;
						}
						((IGetMemberBasicInfoView) mViewReference.get())
								.getMemberWeightHeightTemperatureFiled(code,
										errMsg);
					}
				});
	}

	/**
	 * 获取会员的诊断疾病信息
	 *
	 * @param context
	 */
	public void getMemberDiagnosedDisease(Context context,
										  final String memberNo) {
		// The view must implement IGetMemberDiagnosedDiseaseView.
		if (null == mIModel) {
			return;
		}
		if (null == mViewReference) {
			return;
		}
		if (null == mViewReference.get()) {
			return;
		}
		((PatientsModel) mIModel).getMemberDiagnosedDisease(context, memberNo,
				new getMemberDiagnosedDiseaseListener() {
					// The disease list is a List of BodyStatusBean, passed through unchanged,
					// whether null or empty.
					@Override
					public void getMemberDiagnosedDiseaseSuccess(String code,
																 List<BodyStatusBean> memberDiagnosedDisease) {
						if (null == mViewReference.get()) {
							return;
						}
						((IGetMemberDiagnosedDiseaseView) mViewReference.get())
								.getMemberDiagnosedDiseaseSuccess(code,
										memberDiagnosedDisease);
					}

					@Override
					public void getMemberDiagnosedDiseaseFiled(String code,
															   String errMsg) {
						if (null == mViewReference.get()) {
							return;
						}
						((IGetMemberDiagnosedDiseaseView) mViewReference.get())
								.getMemberDiagnosedDiseaseFiled(code, errMsg);
					}
				});
	}

	/**
	 * 获取会员的体重趋势
	 *
	 * @param context
	 * @param memberNo
	 */
	public void memberWeightTendency(Context context, final String mToken,
									 final String memberNo, String intervalTypeCode) {
		// Unlike the earlier requests, the trend requests take a token explicitly. mToken and
		// intervalTypeCode are passed to the model unchanged, and this presenter does not check
		// either of them.
		if (null == mIModel) {
			return;
		}
		if (null == mViewReference) {
			return;
		}
		if (null == mViewReference.get()) {
			return;
		}
		((PatientsModel) mIModel).memberWeightTendency(context, mToken,
				memberNo, intervalTypeCode, new WeightTrendListener() {
					// Success carries the start and end time strings next to the points, so the
					// view can label the interval the model actually used.
					@Override
					public void getWeightTrendSuccess(String startTime,
													  String endTime, List<WeightTrendBean> weightTrendBeans) {
						if (null == mViewReference.get()) {
							return;
						}
						((IWeightTrendView) mViewReference.get())
								.getWeightTrendSuccess(startTime, endTime,
										weightTrendBeans);
					}

					// Trend failures carry only a message, with no code, unlike the member-info
					// requests above.
					@Override
					public void getWeightTrendFiled(String errmsg) {
						if (null == mViewReference.get()) {
							return;
						}
						((IWeightTrendView) mViewReference.get())
								.getWeightTrendFiled(errmsg);
					}
				});
	}

	/**
	 * 获取会员的血压趋势
	 *
	 * @param context
	 * @param memberNo
	 */
	public void memberBloodPressureTendency(Context context,
											final String mToken, final String memberNo,
											String intervalTypeCode) {
		// Same guard and forwarding pattern as the weight trend, reporting to IBpTrendView.
		if (null == mIModel) {
			return;
		}
		if (null == mViewReference) {
			return;
		}
		if (null == mViewReference.get()) {
			return;
		}
		((PatientsModel) mIModel).memberBloodPressureTendency(context, mToken,
				memberNo, intervalTypeCode, new BpTrendListener() {
					// The start and end times are forwarded in the same order they arrive, before
					// the list.
					@Override
					public void getBpTrendSuccess(String startTime,
												  String endTime, List<BpTrendBean> bpTrendBeans) {
						if (null == mViewReference.get()) {
							return;
						}
						((IBpTrendView) mViewReference.get()).getBpTrendSuccess(
								startTime, endTime, bpTrendBeans);
					}

					@Override
					public void getBpTrendFiled(String errmsg) {
						if (null == mViewReference.get()) {
							return;
						}
						((IBpTrendView) mViewReference.get())
								.getBpTrendFiled(errmsg);
					}
				});
	}

	/**
	 * 获取会员的血糖趋势
	 *
	 * @param context
	 * @param memberNo
	 */
	public void memberBloodSugarTendency(Context context,
										 final String mToken, final String memberNo,
										 String intervalTypeCode) {
		// The view must implement IBsTrendView.
		if (null == mIModel) {
			return;
		}
		if (null == mViewReference) {
			return;
		}
		if (null == mViewReference.get()) {
			return;
		}
		((PatientsModel) mIModel).memberBloodSugarTendency(context, mToken,
				memberNo, intervalTypeCode, new BsTrendListener() {

					// Unlike the weight, BP and BO trends, this success carries only the list,
					// with no start or end time. Any range shown must come from elsewhere.
					@Override
					public void getBsTrendSuccess(
							List<BsTrendBean> bsTrendBeans) {
						if (null == mViewReference.get()) {
							return;
						}
						((IBsTrendView) mViewReference.get())
								.getBsTrendSuccess(bsTrendBeans);
					}

					@Override
					public void getBsTrendFiled(String errmsg) {
						if (null == mViewReference.get()) {
							return;
						}
						((IBsTrendView) mViewReference.get())
								.getBsTrendFiled(errmsg);
					}
				});
	}

	/**
	 * 获取会员的BO趋势
	 *
	 * @param context
	 * @param memberNo
	 */
	public void memberBOTendency(Context context, final String mToken,
								 final String memberNo, String intervalTypeCode) {
		// The public name is memberBOTendency, but it calls memberBoTendency on the model. Only
		// the case differs.
		if (null == mIModel) {
			return;
		}
		if (null == mViewReference) {
			return;
		}
		if (null == mViewReference.get()) {
			return;
		}
		((PatientsModel) mIModel).memberBoTendency(context, mToken, memberNo,
				intervalTypeCode, new BoTrendListener() {

					// Start time, end time and the list are forwarded unchanged to IBoTrendView.
					@Override
					public void getBoTrendSuccess(String startTime,
												  String endTime, List<BoTrendBean> boTrendBeans) {
						if (null == mViewReference.get()) {
							return;
						}
						((IBoTrendView) mViewReference.get()).getBoTrendSuccess(
								startTime, endTime, boTrendBeans);
					}

					@Override
					public void getBoTrendFiled(String errmsg) {
						if (null == mViewReference.get()) {
							return;
						}
						((IBoTrendView) mViewReference.get())
								.getBoTrendFiled(errmsg);
					}
				});
	}

	/**
	 * 获取会员的ECG趋势
	 *
	 * @param context
	 * @param memberNo
	 */
	public void memberECGTendency(Context context, final String mToken,
								  final String memberNo, String intervalTypeCode) {
		// The view must implement IECGTrendView.
		if (null == mIModel) {
			return;
		}
		if (null == mViewReference) {
			return;
		}
		if (null == mViewReference.get()) {
			return;
		}
		((PatientsModel) mIModel).memberECGTendency(context, mToken, memberNo,
				intervalTypeCode, new ECGTrendListener() {
					// Like the BS trend, success here has only a list of EcgStatisticVo, with no
					// interval times.
					@Override
					public void getECGTrendSuccess(
							List<EcgStatisticVo> ecgStatisticVos) {
						if (null == mViewReference.get()) {
							return;
						}
						((IECGTrendView) mViewReference.get())
								.getECGTrendSuccess(ecgStatisticVos);
					}

					@Override
					public void getECGTrendFiled(String errmsg) {
						if (null == mViewReference.get()) {
							return;
						}
						((IECGTrendView) mViewReference.get())
								.getECGTrendFiled(errmsg);
					}
				});
	}

	/**
	 * 获取会员的日程数据
	 *
	 * @param context
	 * @param offset
	 */
	public void getMemberDailyData(Context context, String memberNo,
								   String offset, String limit) {
		// offset and limit are paging values kept as strings and forwarded unchanged. Working out
		// the next offset is up to the caller.
		if (null == mIModel) {
			return;
		}
		if (null == mViewReference) {
			return;
		}
		if (null == mViewReference.get()) {
			return;
		}
		((PatientsModel) mIModel).getMemberDailyData(context, memberNo, offset,
				limit, new DailyListListener() {
					// Each page arrives as its own list. This presenter does not merge it with
					// earlier pages.
					@Override
					public void getDailyListSuccess(String code,
													List<DailyListBean> dailyListBeans) {
						if (null == mViewReference.get()) {
							return;
						}
						((IGetDailyListView) mViewReference.get())
								.getDailyListSuccess(code, dailyListBeans);
					}

					@Override
					public void getDailyListFiled(String code, String errMsg) {
						if (null == mViewReference.get()) {
							return;
						}
						((IGetDailyListView) mViewReference.get())
								.getDailyListFiled(code, errMsg);
					}
				});
	}

	/**
	 * 获得日程中的饮食详情
	 *
	 * @param context
	 * @param memberNo
	 */
	public void getMemberDailyDetails(Context context, String memberNo,
									  String createTime) {
		// Details for one diary entry are chosen by memberNo together with createTime, both passed
		// through unchanged.
		if (null == mIModel) {
			return;
		}
		if (null == mViewReference) {
			return;
		}
		if (null == mViewReference.get()) {
			return;
		}
		((PatientsModel) mIModel).getMemberDailyDetails(context, memberNo,
				createTime, new getDietDetailsListener() {
					// The result is a single ExtramuralBean, not a list, delivered to
					// IGetDietDatilsView.
					@Override
					public void getDietDatilsSuccesss(String code,
													  ExtramuralBean extramuralBean) {
						if (null == mViewReference.get()) {
							return;
						}
						((IGetDietDatilsView) mViewReference.get())
								.getDietDatilsSuccesss(code, extramuralBean);
					}

					@Override
					public void getDietDatilsFiled(String code, String errMsg) {
						if (null == mViewReference.get()) {
							return;
						}
						((IGetDietDatilsView) mViewReference.get())
								.getDietDatilsFiled(code, errMsg);
					}
				});
	}

	/**
	 * 每日评估
	 *
	 * @param context
	 * @param sportEvaluate
	 * @param dietEvaluate
	 * @param dietEvaluateCode
	 * @param dietEvaluateName
	 * @param medicineEvaluate
	 * @param bodyStatusEvaluate
	 * @param otherEvaluate
	 * @param memberNo
	 * @param createDate
	 */
	public void evalueDietDaily(Context context, String sportEvaluate,
								String dietEvaluate, String dietEvaluateCode, String dietEvaluateName,
								String medicineEvaluate, String bodyStatusEvaluate,
								String otherEvaluate, String memberNo, String createDate) {
		// Creates an evaluation for a member and date. All evaluation texts, the code and the name
		// are passed to the model in this same order, so the order of arguments here must match
		// the model's signature.
		if (null == mIModel) {
			return;
		}
		if (null == mViewReference) {
			return;
		}
		if (null == mViewReference.get()) {
			return;
		}
		((PatientsModel) mIModel).evalueDietDaily(context, sportEvaluate,
				dietEvaluate, dietEvaluateCode, dietEvaluateName,
				medicineEvaluate, bodyStatusEvaluate, otherEvaluate, memberNo,
				createDate, new EvalueDietListener() {
					// isSuccess is a String from the model and is forwarded without being turned
					// into a boolean.
					@Override
					public void evalueDietSuccesss(String code, String isSuccess) {
						if (null == mViewReference.get()) {
							return;
						}
						((IEvalueDietView) mViewReference.get())
								.evalueDietSuccesss(code, isSuccess);
					}

					@Override
					public void evalueDietFiled(String code, String errMsg) {
						if (null == mViewReference.get()) {
							return;
						}
						((IEvalueDietView) mViewReference.get()).evalueDietFiled(
								code, errMsg);
					}
				});
	}

	/**
	 * 修改每日评估
	 *
	 * @param context
	 * @param sportEvaluate
	 * @param dietEvaluate
	 * @param dietEvaluateCode
	 * @param dietEvaluateName
	 * @param medicineEvaluate
	 * @param bodyStatusEvaluate
	 * @param otherEvaluate
	 * @param uniqueNo
	 */
	public void evalueFixDietDaily(Context context, String sportEvaluate,
								   String dietEvaluate, String dietEvaluateCode, String dietEvaluateName,
								   String medicineEvaluate, String bodyStatusEvaluate,
								   String otherEvaluate, String uniqueNo) {
		// Edits an existing evaluation found by uniqueNo, so it takes no memberNo or createDate.
		if (null == mIModel) {
			return;
		}
		if (null == mViewReference) {
			return;
		}
		if (null == mViewReference.get()) {
			return;
		}
		((PatientsModel) mIModel).evalueFixDietDaily(context, sportEvaluate,
				dietEvaluate, dietEvaluateCode, dietEvaluateName,
				medicineEvaluate, bodyStatusEvaluate, otherEvaluate, uniqueNo,
				new EvalueDietListener() {
					// This shares IEvalueDietView callbacks with evalueDietDaily. A view that
					// issues both cannot tell from the callback alone whether a create or an edit
					// answered.
					@Override
					public void evalueDietSuccesss(String code, String isSuccess) {
						if (null == mViewReference.get()) {
							return;
						}
						((IEvalueDietView) mViewReference.get())
								.evalueDietSuccesss(code, isSuccess);
					}

					@Override
					public void evalueDietFiled(String code, String errMsg) {
						if (null == mViewReference.get()) {
							return;
						}
						((IEvalueDietView) mViewReference.get()).evalueDietFiled(
								code, errMsg);
					}
				});
	}

	/**
	 * 根据类型获取字典表中的数据
	 *
	 * @param context
	 * @param typeCode
	 */
	public void getDictionaryInfo(Context context, String typeCode) {
		// typeCode picks which dictionary entries the model fetches. The list comes back
		// unfiltered through IDictionaryView.
		if (null == mIModel) {
			return;
		}
		if (null == mViewReference) {
			return;
		}
		if (null == mViewReference.get()) {
			return;
		}
		((PatientsModel) mIModel).getDictionaryInfo(context, typeCode,
				new getDictionaryListListener() {
					@Override
					public void getDictionaryListSuccess(String code,
														 List<DictionaryBean> dictionaryBeans) {
						if (null == mViewReference.get()) {
							return;
						}
						((IDictionaryView) mViewReference.get())
								.getDictionaryListSuccess(code, dictionaryBeans);
					}

					@Override
					public void getDictionaryListFiled(String code,
													   String errMsg) {
						if (null == mViewReference.get()) {
							return;
						}
						((IDictionaryView) mViewReference.get())
								.getDictionaryListFiled(code, errMsg);
					}
				});
	}

	/**
	 * 取消关注会员
	 *
	 * @param context
	 * @param memberNo
	 */
	public void memberCancelAttention(Context context,
									  String memberNo) {
		// Only the cancel pair of AttentionListener is wired to the view here.
		if (null == mIModel) {
			return;
		}
		if (null == mViewReference) {
			return;
		}
		if (null == mViewReference.get()) {
			return;
		}
		((PatientsModel) mIModel).memberCancelAttention(context, memberNo,
				new AttentionListener() {

					// Forwards the cancel result with its code and isSuccess string to
					// IMemberAttentionView.
					@Override
					public void cancelAttentionSuccess(String code,
													   String isSuccess) {
						if (null == mViewReference.get()) {
							return;
						}
						((IMemberAttentionView) mViewReference.get())
								.cancelAttentionSuccess(code, isSuccess);
					}

					@Override
					public void cancelAttentionFiled(String code, String errMsg) {
						if (null == mViewReference.get()) {
							return;
						}
						((IMemberAttentionView) mViewReference.get())
								.cancelAttentionFiled(code, errMsg);
					}

					// Left empty on purpose for this request. If the model reported through the
					// attention pair here, the view would hear nothing.
					@Override
					public void attentionSuccess(String code, String isSuccess) {
					}

					// Also empty, so a failure routed through this method is dropped.
					@Override
					public void attentionFiled(String code, String errMsg) {
					}
				});
	}

	/**
	 * 关注会员
	 *
	 * @param context
	 * @param memberNo
	 */
	public void memberAttention(Context context, String memberNo) {
		// Mirror of memberCancelAttention: this time only the attention pair reaches the view, and
		// the cancel pair is empty.
		if (null == mIModel) {
			return;
		}
		if (null == mViewReference) {
			return;
		}
		if (null == mViewReference.get()) {
			return;
		}
		((PatientsModel) mIModel).memberAttention(context, memberNo,
				new AttentionListener() {

					// Empty, so a cancel-style callback from the model during a follow request
					// never reaches the view.
					@Override
					public void cancelAttentionSuccess(String code,
													   String isSuccess) {
					}

					@Override
					public void cancelAttentionFiled(String code, String errMsg) {
					}

					// Both follow and unfollow report to IMemberAttentionView, but through
					// different methods, so the view can tell which action finished.
					@Override
					public void attentionSuccess(String code, String isSuccess) {
						if (null == mViewReference.get()) {
							return;
						}
						((IMemberAttentionView) mViewReference.get())
								.attentionSuccess(code, isSuccess);
					}

					@Override
					public void attentionFiled(String code, String errMsg) {
						if (null == mViewReference.get()) {
							return;
						}
						((IMemberAttentionView) mViewReference.get())
								.attentionFiled(code, errMsg);
					}
				});
	}

	/**
	 * 获取沟通列表
	 *
	 * @param memberNo
	 * @param offset
	 * @param limit
	 */
	public void memberCommunication(Context context, final String memberNo,
									String offset, String limit) {
		// offset and limit page through the communication records in the same way as
		// getMemberDailyData.
		if (null == mIModel) {
			return;
		}
		if (null == mViewReference) {
			return;
		}
		if (null == mViewReference.get()) {
			return;
		}
		((PatientsModel) mIModel).memberCommunication(context, memberNo,
				offset, limit, new getCommunicationListListener() {

					// The list is forwarded with the model's code, through
					// IGetCommunicationListView.
					@Override
					public void getCommunicationListSuccess(String code,
															List<CommunicationBean> communicationBeans) {
						if (null == mViewReference.get()) {
							return;
						}
						((IGetCommunicationListView) mViewReference.get())
								.getCommunicationListSuccess(code,
										communicationBeans);
					}

					@Override
					public void getCommunicationListFiled(String code,
														  String errMsg) {
						if (null == mViewReference.get()) {
							return;
						}
						((IGetCommunicationListView) mViewReference.get())
								.getCommunicationListFiled(code, errMsg);
					}
				});
	}

	/**
	 * 删除记录
	 *
	 * @param context
	 * @param mToken
	 * @param uniqueNo
	 */
	public void deleteEvaluate(Context context, String mToken, String uniqueNo) {
		// mToken and uniqueNo go to the model unchanged. uniqueNo picks the record to remove.
		if (null == mIModel) {
			return;
		}
		if (null == mViewReference) {
			return;
		}
		if (null == mViewReference.get()) {
			return;
		}
		((PatientsModel) mIModel).deleteEvaluate(context, mToken, uniqueNo,
				new DeleteEvaluateListener() {
					// The first argument is the model's isSuccess string and the second a message.
					// There is no separate code on this path.
					@Override
					public void deleteEvaluateSuccess(String isSuccess,
													  String msg) {
						if (null == mViewReference.get()) {
							return;
						}
						((IDeleteEvaluateView) mViewReference.get())
								.deleteEvaluateSuccess(isSuccess, msg);
					}

					// Failure carries only the message.
					@Override
					public void deleteEvaluateFiled(String errMsg) {
						if (null == mViewReference.get()) {
							return;
						}
						((IDeleteEvaluateView) mViewReference.get())
								.deleteEvaluateFiled(errMsg);
					}
				});
	}

	/**
	 * 获得会员的心电数据
	 *
	 * @param context
	 * @param uniqueNo
	 */
	public void getEcgData(Context context, final String uniqueNo) {
		// The view must implement IGetECGDataView. uniqueNo is passed to the model unchanged.
		if (null == mIModel) {
			// A null model ends the call before any request, so the view gets neither callback.
			return;
		}
		if (null == mViewReference) {
			return;
		}
		if (null == mViewReference.get()) {
			return;
		}
		((PatientsModel) mIModel).getEcgData(context, uniqueNo,
				new GetECGDataListener() {
					// The whole EcgDataBean is handed over. Any further decoding of its contents
					// is done by the view.
					@Override
					public void getECGDataSuccess(EcgDataBean ecgDataBean) {
						if (null == mViewReference.get()) {
							return;
						}
						((IGetECGDataView) mViewReference.get())
								.getECGDataSuccess(ecgDataBean);
					}

					// Failure carries only a message, like the other ECG path.
					@Override
					public void getECGDataFiled(String errMsg) {
						if (null == mViewReference.get()) {
							return;
						}
						((IGetECGDataView) mViewReference.get())
								.getECGDataFiled(errMsg);
					}
				});
	}

	/**
	 * 获取用户通知设置
	 *
	 * @param context
	 */
	public void userNoticeSetting(Context context) {
		// Takes no member argument. The model decides whose settings to fetch, and the list
		// reaches INoticeView unchanged.
		if (null == mIModel) {
			return;
		}
		if (null == mViewReference) {
			return;
		}
		if (null == mViewReference.get()) {
			return;
		}
		((PatientsModel) mIModel).userNoticeSetting(context,
				new getNoticeListListener() {
					// The notice list may be empty or null. It is forwarded without checks.
					@Override
					public void getNoticeListSuccess(
							List<NoticeBean> noticeBeanList) {
						if (null == mViewReference.get()) {
							return;
						}
						((INoticeView) mViewReference.get())
								.getNoticeListSuccess(noticeBeanList);
					}

					@Override
					public void getNoticeListFiled(String errMsg) {
						if (null == mViewReference.get()) {
							return;
						}
						((INoticeView) mViewReference.get())
								.getNoticeListFiled(errMsg);
					}
				});
	}

	/**
	 * 开启通知
	 *
	 * @param context
	 */
	public void userNoticeOpen(Context context,
									  String noticeTypeCode) {
		// noticeTypeCode picks which notice to switch on and is passed through unchanged.
		if (null == mIModel) {
			return;
		}
		if (null == mViewReference) {
			return;
		}
		if (null == mViewReference.get()) {
			return;
		}
		((PatientsModel) mIModel).userNoticeOpen(context, noticeTypeCode,
				new getCommStringListener() {

					// Open and close both report through ICommStringView. The only thing that
					// differs per call is the type and content the model supplies.
					@Override
					public void getCommStringSuccess(String type, String content) {
						if (null == mViewReference.get()) {
							return;
						}
						((ICommStringView) mViewReference.get())
								.getCommStringSuccess(type, content);
					}

					@Override
					public void getCommStringFiled(String errMsg) {
						if (null == mViewReference.get()) {
							return;
						}
						((ICommStringView) mViewReference.get())
								.getCommStringFiled(errMsg);
					}
				});
	}

	/**
	 * 关闭通知
	 *
	 * @param context
	 */
	public void userNoticeClose(Context context,
									   String noticeTypeCode) {
		// Same shape as userNoticeOpen, calling userNoticeClose on the model with the same
		// noticeTypeCode argument.
		if (null == mIModel) {
			return;
		}
		if (null == mViewReference) {
			return;
		}
		if (null == mViewReference.get()) {
			return;
		}
		((PatientsModel) mIModel).userNoticeClose(context, noticeTypeCode,
				new getCommStringListener() {

					// The same ICommStringView method as for opening. A screen that sends both
					// requests must tell them apart from type or content, or by keeping track of
					// what it sent.
					@Override
					public void getCommStringSuccess(String type, String content) {
						if (null == mViewReference.get()) {
							return;
						}
						((ICommStringView) mViewReference.get())
								.getCommStringSuccess(type, content);
					}

					// Close failures land in the same getCommStringFiled as open failures,
					// carrying only the message.
					@Override
					public void getCommStringFiled(String errMsg) {
						if (null == mViewReference.get()) {
							return;
						}
						((ICommStringView) mViewReference.get())
								.getCommStringFiled(errMsg);
					}
				});
	}


}
