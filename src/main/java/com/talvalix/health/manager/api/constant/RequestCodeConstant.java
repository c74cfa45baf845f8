/*
 * Integer request codes, which must stay distinct so that each result can be matched to its
 * request.
 */
package com.talvalix.health.manager.api.constant;

public class RequestCodeConstant {

    public final static Integer REQUEST_CODE_MESSAGE_CENTER = 1001;
    public final static Integer REQUEST_CODE_DIET_EVALUATE = 1002;

}
