/*
 * Dialog built with the given theme style, whose content is the given layout, set at construction.
 */
package com.allenex.app.congye.view.exam.view;

import android.app.Dialog;
import android.content.Context;

/**
 * 显示指定布局的对话框
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, int layoutId, int styleId) {
        super(context, styleId);
        setContentView(layoutId);
    }
}
