package com.allenex.app.congye.view.setting.domain;

/**
 * 离线缓存的一组（按科目）
 */
public class GourpDomain {
}
