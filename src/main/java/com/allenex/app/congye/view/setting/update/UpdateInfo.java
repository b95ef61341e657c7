package com.allenex.app.congye.view.setting.update;

/**
 * 版本更新信息（只有 OnUpdateListener 用到这个类型）
 */
public class UpdateInfo {
}
