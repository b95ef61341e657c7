package com.allenex.app.congye.view.play.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.allenex.app.congye.view.play.fragment.CourseHandOutFragment;
import com.allenex.app.congye.view.play.fragment.CourseListFragment;
import com.allenex.mainclient.model.bean.play.CourseDetail;
import com.allenex.mainclient.model.bean.play.CourseWare;

import java.util.List;

/**
 * Exactly two pages: position 0 is the course list and every other position is the handout.
 */
public class PlayContentFrameAdapter extends FragmentPagerAdapter {

    private String[] titles;
    /**
     * The setters below act on these instances, and getItem returns these same instances whenever
     * the pager asks for a page. After the activity is recreated the fragment manager has restored
     * the pages, and the pager reuses them without calling getItem, so those are taken instead.
     */
    private CourseListFragment courseListFragment = new CourseListFragment();
    private CourseHandOutFragment courseHandOutFragment = new CourseHandOutFragment();

    public void setTitles(String[] titles) {
        this.titles = titles;
    }

    public PlayContentFrameAdapter(FragmentManager fm) {
        super(fm);
        for (Fragment fragment : fm.getFragments()) {
            if (fragment instanceof CourseListFragment) {
                courseListFragment = (CourseListFragment) fragment;
            } else if (fragment instanceof CourseHandOutFragment) {
                courseHandOutFragment = (CourseHandOutFragment) fragment;
            }
        }
    }

    @Override
    public Fragment getItem(int pos) {
        Fragment fragment = null;
        switch (pos) {
            case 0:
                fragment = courseListFragment;
                break;
            default:
                fragment = courseHandOutFragment;
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }

    /**
     * This method may be called by the ViewPager to obtain a title string to describe the specified page. This method may return null indicating no title for this page. The default implementation returns null.
     *
     * @param position The position of the title requested
     * @return A title for the requested page
     */
    @Override
    public CharSequence getPageTitle(int position) {
        // Once titles is set, it must hold at least two entries, or page 1 throws an index error.
        return titles != null ? titles[position] : super.getPageTitle(position);
    }

    public void setCourseListGroupData(CourseDetail courseDetail) {
        courseListFragment.showGroupData(courseDetail);
    }

    public void setCwListData(List<CourseWare> courseWareList) {
        courseListFragment.showCwData(courseWareList);
    }

    public void setCourseListLoadDataError() {
        courseListFragment.setLoadDataError();
    }

    public void notifyPlayStatus() {
        courseListFragment.notifyAdapter();
    }

    public void setCourseHandOutUrl(String courseHandOutUrl, boolean isCanChangeProgress) {
        courseHandOutFragment.setCourseHandOutUrl(courseHandOutUrl,isCanChangeProgress);
    }

    public void setCourseHandOutFragmentWebviewProgress(long position) {
        courseHandOutFragment.setWebViewProgress(position);
    }
}
