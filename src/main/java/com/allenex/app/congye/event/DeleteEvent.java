package com.allenex.app.congye.event;

/**
 * 离线缓存：删除了下载的课程或知识点
 */
public class DeleteEvent {
}
