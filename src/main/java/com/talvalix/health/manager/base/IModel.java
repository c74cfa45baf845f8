package com.talvalix.health.manager.base;

/**
 * @description: Model 层。负责数据的存取。
 */
public interface IModel {
}
