/*
 * The pager keeps every page alive, so the child fragment manager still holds the MyCourseFragment
 * when a reload is requested. EventBus registration lasts from onCreateView to onDestroyView.
 */
package com.allenex.app.congye.view.classroom;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allenex.app.congye.R;
import com.allenex.app.congye.app.BaseFragment;
import com.allenex.app.congye.event.KeTangGoToBuy;
import com.allenex.app.congye.event.PaySuccessEvent;
import com.allenex.app.congye.view.classroom.fragment.ChapterListFragment;
import com.allenex.app.congye.view.classroom.fragment.MyCourseFragment;
import com.allenex.app.congye.view.classroom.fragment.TaoCanFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 课堂：套餐、我的课程、课程目录三页；KeTangGoToBuy 切到套餐页，PaySuccessEvent 和再次显示时重新加载我的课程
 */
public class ClassroomFragment extends BaseFragment {
    private ViewPager viewPager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tab_ketang, container, false);
        viewPager = (ViewPager) view.findViewById(R.id.tab_ketang_vp);
        initView();
        // Paired with the unregister in onDestroyView, so each created view registers once.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void initView() {
        final String[] titles = getResources().getStringArray(R.array.ketang_pages);
        // A limit of the page count minus one (2 for three titles) keeps every page attached once
        // created, so loadMyCourse can find MyCourseFragment among the child fragments.
        viewPager.setOffscreenPageLimit(titles.length - 1);
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Positions map to pages by index, and any position from 2 upward yields
                // ChapterListFragment, so the titles array order must match this switch.
                switch (position) {
                    case 0:
                        return new TaoCanFragment();
                    case 1:
                        return new MyCourseFragment();
                    default:
                        return new ChapterListFragment();
                }
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
    }

    @Subscribe
    public void onEvent(KeTangGoToBuy event) {
        // Page 0 is TaoCanFragment.
        viewPager.setCurrentItem(0);
    }

    /**
     * 支付成功：重新加载我的课程
     */
    @Subscribe
    public void onEvent(PaySuccessEvent event) {
        loadMyCourse();
    }

    /**
     * 再次显示课堂时（如登录之后）重新加载我的课程
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            loadMyCourse();
        }
    }

    private void loadMyCourse() {
        // instanceof is false for null, so a null entry in the list is skipped. If no
        // MyCourseFragment exists yet, nothing reloads.
        for (Fragment page : getChildFragmentManager().getFragments()) {
            if (page instanceof MyCourseFragment) {
                ((MyCourseFragment) page).initData();
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Events posted after this no longer reach the fragment, whose viewPager belongs to the
        // destroyed view.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
