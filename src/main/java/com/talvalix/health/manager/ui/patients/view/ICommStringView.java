/*
 * Generic callbacks carrying a code and a raw string; unlike its siblings it does not extend
 * IView.
 */
package com.talvalix.health.manager.ui.patients.view;

/**
 * 公共的Stringview
 */

public interface ICommStringView {

    void getCommStringSuccess(String code, String data);

    void getCommStringFiled(String errMsg);

}
