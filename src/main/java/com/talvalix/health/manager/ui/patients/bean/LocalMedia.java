package com.talvalix.health.manager.ui.patients.bean;

/**
 * 选中的本地图片或视频 (回复页只声明了它的列表, 没有用到成员).
 */
public class LocalMedia {
}
