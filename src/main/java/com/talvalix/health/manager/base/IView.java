package com.talvalix.health.manager.base;

/**
 * @description: View 层。负责用户界面的交互，状态的显示。
 */
public interface IView {
}
