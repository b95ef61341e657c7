package com.allenex.app.congye.widget.swipe;

/**
 * 侧滑菜单（只有 SwipeMenuCreator 用到这个类型）
 */
public class SwipeMenu {
}
