package com.talvalix.health.manager.base;

import java.lang.ref.WeakReference;

/**
 * @description: MVP架构：父类
 * @package: com.talvalix.health.manager.base
 */
public class PresenterFather {

    //view 层弱引用
    protected WeakReference<IView> mViewReference;
    /**
     * Both fields start null; nothing in this class assigns either of them.
     */
    protected IModel mIModel;

}
