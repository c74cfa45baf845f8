/*
 * Connects the account screens to AccountModel. Each public method passes its arguments to the
 * matching AccountModel call, together with an anonymous listener that relays success or failure
 * to the view. The view is held only through a WeakReference set in the constructor, so the
 * presenter never keeps a screen alive. Every method and every callback checks that the referent
 * still exists before using it. Each method casts the same stored view to a different interface,
 * so the view must implement the interface of every method it triggers.
 */
package com.talvalix.health.manager.ui.account.presenter;

import android.content.Context;

import com.talvalix.health.manager.base.IView;
import com.talvalix.health.manager.base.PresenterFather;
import com.talvalix.health.manager.ui.account.Listener.GetForwordListListener;
import com.talvalix.health.manager.ui.account.Listener.LoginListener;
import com.talvalix.health.manager.ui.account.Listener.LogoutListener;
import com.talvalix.health.manager.ui.account.Listener.UpdateVersionListener;
import com.talvalix.health.manager.ui.account.Listener.getCustomerServicePhoneListener;
import com.talvalix.health.manager.ui.account.Listener.getNewTokenListener;
import com.talvalix.health.manager.ui.account.Listener.getUserInfoListener;
import com.talvalix.health.manager.ui.account.bean.ForwordListBean;
import com.talvalix.health.manager.ui.account.bean.LoginBean;
import com.talvalix.health.manager.ui.account.model.AccountModel;
import com.talvalix.health.manager.ui.account.view.DoctorInfoView;
import com.talvalix.health.manager.ui.account.view.GetCustomerServicePhoneView;
import com.talvalix.health.manager.ui.account.view.IGetForworListView;
import com.talvalix.health.manager.ui.account.view.IRefreshTokenView;
import com.talvalix.health.manager.ui.account.view.IUpdateVersionView;
import com.talvalix.health.manager.ui.account.view.LoginView;
import com.talvalix.health.manager.ui.account.view.LogoutView;

import java.lang.ref.WeakReference;
import java.util.List;

public class AccountPresenter extends PresenterFather {
    /**
     * Sets the model and view fields inherited from PresenterFather. The model is always an
     * AccountModel here, which every later cast of mIModel relies on.
     */
    public AccountPresenter(IView view) {
        mIModel = new AccountModel();
        mViewReference = new WeakReference<>(view);
    }

    /**
     * Passes the login details unchanged to the model. The result reaches LoginView as
     * LogingSuccess with code, bean and token, or as LoginFiled with code and message.
     */
    public void login(Context context, String account, String password, String deviceVeresion, String appVersion, String deviceBrand, String deviceSystemVersion) {
        // If the view has already been collected, no request is made and no callback follows, so
        // the caller gets no signal at all.
        if ((mIModel != null) && (mViewReference != null) && (mViewReference.get() != null)) {
            ((AccountModel) mIModel).login(context, account, password, deviceVeresion, appVersion, deviceBrand, deviceSystemVersion, new LoginListener() {
                @Override
                public void LogingSuccess(String code, LoginBean loginBean, String token) {
                    // Checked again because the reference can be cleared between the request and
                    // the callback. Without this check, the cast call would throw a
                    // NullPointerException.
                    if (mViewReference.get() != null) {
                        ((LoginView) mViewReference.get()).LogingSuccess(code, loginBean, token);
                    }
                }

                @Override
                public void LoginFiled(String code, String errMsg) {
                    if (mViewReference.get() != null) {
                        ((LoginView) mViewReference.get()).LoginFiled(code, errMsg);
                    }
                }
            });
        }
    }

    /**
     * Asks the model to log out. The istrue string from the model is handed to LogoutView as is,
     * with no parsing here.
     */
    public void logout(Context context) {
        if ((mIModel != null) && (mViewReference != null) && (mViewReference.get() != null)) {
            ((AccountModel) mIModel).logout(context, new LogoutListener() {
                @Override
                public void LogoutSuccess(String code, String istrue) {
                    if (mViewReference.get() != null) {
                        ((LogoutView) mViewReference.get()).LogoutSuccess(code, istrue);
                    }
                }

                @Override
                public void LogoutFiled(String code, String errMsg) {
                    if (mViewReference.get() != null) {
                        ((LogoutView) mViewReference.get()).LogoutFiled(code, errMsg);
                    }
                }
            });
        }
    }

    /**
     * The user info result is delivered to DoctorInfoView under its getDoctorInfo method names.
     * The listener and the view are named differently but carry the same code and LoginBean.
     */
    public void getUserInfo(Context context) {
        if ((mIModel != null) && (mViewReference != null) && (mViewReference.get() != null)) {
            ((AccountModel) mIModel).getUserInfo(context, new getUserInfoListener() {
                @Override
                public void getUserInfoSuccess(String code, LoginBean loginBean) {
                    if (mViewReference.get() != null) {
                        ((DoctorInfoView) mViewReference.get()).getDoctorInfoSuccess(code, loginBean);
                    }
                }

                @Override
                public void getUserInfoFiled(String code, String errMsg) {
                    if (mViewReference.get() != null) {
                        ((DoctorInfoView) mViewReference.get()).getDoctorInfoFiled(code, errMsg);
                    }
                }
            });
        }
    }

    /**
     * Relays the customer service phone string, or a code and message on failure, to
     * GetCustomerServicePhoneView.
     */
    public void getCustomerServicePhone(Context context) {
        if ((mIModel != null) && (mViewReference != null) && (mViewReference.get() != null)) {
            ((AccountModel) mIModel).getCustomerServicePhone(context, new getCustomerServicePhoneListener() {
                @Override
                public void getCustomerServicePhoneSuccess(String code, String phone) {
                    if (mViewReference.get() != null) {
                        ((GetCustomerServicePhoneView) mViewReference.get()).getCustomerServicePhoneSuccess(code, phone);
                    }
                }

                @Override
                public void getCustomerServicePhoneFiled(String code, String errMsg) {
                    if (mViewReference.get() != null) {
                        ((GetCustomerServicePhoneView) mViewReference.get()).getCustomerServicePhoneFiled(code, errMsg);
                    }
                }
            });
        }
    }

    /**
     * Calls the model's updataVerson with the token, apk name and OS type. Unlike most methods
     * here, a failure carries only a message and no code.
     */
    public void updateVersion(Context context, String token, String apkName, String ostype) {
        if ((mIModel != null) && (mViewReference != null) && (mViewReference.get() != null)) {
            ((AccountModel) mIModel).updataVerson(context, token, apkName, ostype, new UpdateVersionListener() {
                @Override
                public void getUpdateVersionInfoSuccess(String storePath, String description, String serverVersionNo, Integer versionCode, String appName, boolean isForce) {
                    if (mViewReference.get() != null) {
                        ((IUpdateVersionView) mViewReference.get()).getUpdateVersionInfoSuccess(storePath, description, serverVersionNo, versionCode, appName, isForce);
                    }
                }

                @Override
                public void getUpdateVersionInfoFiled(String errmsg) {
                    if (mViewReference.get() != null) {
                        ((IUpdateVersionView) mViewReference.get()).getUpdateVersionInfoFiled(errmsg);
                    }
                }
            });
        }
    }

    /**
     * Requests a new token and delivers it through IRefreshTokenView. That interface does not
     * extend IView, so the view object must implement both IView and IRefreshTokenView to work
     * with this method.
     */
    public void refreshToken(Context context) {
        if ((mIModel != null) && (mViewReference != null) && (mViewReference.get() != null)) {
            ((AccountModel) mIModel).refreshToken(context, new getNewTokenListener() {
                @Override
                public void getNewTokenSuccess(String code, String newToken) {
                    if (mViewReference.get() != null) {
                        ((IRefreshTokenView) mViewReference.get()).getNewTokenSuccess(code, newToken);
                    }
                }

                @Override
                public void getNewTokenFiled(String code, String errMsg) {
                    if (mViewReference.get() != null) {
                        ((IRefreshTokenView) mViewReference.get()).getNewTokenFiled(code, errMsg);
                    }
                }
            });
        }
    }


    /**
     * Fetches the doctor and health manager list for the given token. Success hands the whole list
     * to IGetForworListView; failure hands over only a message.
     */
    public void getDoctorAndHealthManagerList(Context context, String token) {
        if ((mIModel != null) && (mViewReference != null) && (mViewReference.get() != null)) {
            ((AccountModel) mIModel).getDoctorAndHealthManagerList(context, token, new GetForwordListListener() {
                @Override
                public void getForwordListSuccess(List<ForwordListBean> forwordListBean) {
                    if (mViewReference.get() != null) {
                        ((IGetForworListView) mViewReference.get()).getForwordListSuccess(forwordListBean);
                    }
                }

                @Override
                public void getForwordListFiled(String errMsg) {
                    if (mViewReference.get() != null) {
                        ((IGetForworListView) mViewReference.get()).getForwordListFiled(errMsg);
                    }
                }
            });
        }
    }
}
