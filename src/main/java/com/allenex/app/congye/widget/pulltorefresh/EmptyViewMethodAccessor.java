/*
 * Declares two methods, each taking a single View argument.
 */
package com.allenex.app.congye.widget.pulltorefresh;

import android.view.View;

public interface EmptyViewMethodAccessor {

	public void setEmptyViewInternal(View emptyView);

	public void setEmptyView(View emptyView);
}
