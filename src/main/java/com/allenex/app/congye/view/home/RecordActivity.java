/*
 * Shows the user's study records in one frame, switching between a listening-record fragment and a
 * practice-record fragment through the checkable title. onCreate sets the layout, binds the views
 * and calls initView, which adds the listening fragment and registers the checked-change listener.
 * Both fragments are created once in initView and reused on every toggle. The left title image
 * closes the screen.
 */
package com.allenex.app.congye.view.home;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.allenex.app.congye.R;
import com.allenex.app.congye.app.BaseFragmentActivity;
import com.allenex.app.congye.view.home.fragments.ListenRecordFragment;
import com.allenex.app.congye.view.home.fragments.PagerRecordFragment;

public class RecordActivity extends BaseFragmentActivity implements
		CompoundButton.OnCheckedChangeListener {
	private ListenRecordFragment listenRecordFragment;//听课记录fragment
	private PagerRecordFragment pagerRecordFragment;//做题记录fragment

	private TextView topLeft;
	private TextView topRight;
	@Bind(R.id.top_title_left)
	ImageView topTitleLeft;
	@Bind(R.id.top_title_right)
	ImageView topTitleRight;
	@Bind(R.id.top_title_text)
	CheckBox topTitleText;
	@Bind(R.id.tv_right)
	TextView tvRight;
	@Bind(R.id.record_fragment)
	FrameLayout recordFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.record_activity);
		 // Binding must happen before initView, because initView uses the bound topTitleLeft and
		 // topTitleText straight away.
		 ButterKnife.bind(this);
		initView();
		// Runs after the listener is registered, so if the box changes to checked here,
		// onCheckedChanged swaps the listening fragment for the practice fragment.
		topTitleText.setChecked(true);
	}

	@Override
	public void initView() {
		topTitleLeft.setImageResource(R.drawable.nav_left);
		// These two labels are looked up directly rather than bound, and onCheckedChanged
		// recolours them to mark the active tab.
		topLeft = (TextView) findViewById(R.id.record_left);
		topRight = (TextView) findViewById(R.id.record__right);
		topTitleLeft.setVisibility(View.VISIBLE);
		// The activity itself is the click listener; onClick finishes the screen for this id.
		topTitleLeft.setOnClickListener(this);
		listenRecordFragment = new ListenRecordFragment();
		pagerRecordFragment = new PagerRecordFragment();
		topTitleText.setOnCheckedChangeListener(this);
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		// add puts in the first content; later toggles use replace, so only one record fragment
		// occupies the frame at a time.
		ft.add(R.id.record_fragment, listenRecordFragment);
		ft.commit();
	}

	@Override
	public void initData() {

	}

	@Override
	public void onClick(View v) {
			switch(v.getId()){
				case R.id.top_title_left:
					finish();
					break;
			}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		// Unchecked shows the listening fragment with the left label grey and the right one white;
		// checked shows the practice fragment with the colours swapped.
		if (!isChecked) {
			topLeft.setTextColor(Color.parseColor("#BFC8D8"));
			topRight.setTextColor(getResources().getColor(R.color.white));
			ft.replace(R.id.record_fragment, listenRecordFragment);
			ft.commit();
		} else {
			topLeft.setTextColor(getResources().getColor(R.color.white));
			topRight.setTextColor(Color.parseColor("#BFC8D8"));
			ft.replace(R.id.record_fragment, pagerRecordFragment);
			ft.commit();

		}
	}
}
