/*
 * Backs a ViewPager with a caller-supplied list of fragments and optional page titles. The page
 * count and the pages come straight from the list. setFragments swaps in a new list after it has
 * removed the old fragments from the FragmentManager, so the pager builds its pages from the new
 * list.
 */
package dlan.tools.project.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

/**
 * 一个简单的适配器
 */
public class BaseViewPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    /**
     * Kept only so setFragments can remove the current fragments.
     */
    private FragmentManager fragmentManager;
    /**
     * May be null when the two-argument constructor is used, and then every title is null. When it
     * is set, it needs at least as many entries as there are fragments, or getPageTitle indexes
     * past its end.
     */
    private CharSequence[] titles;

    public BaseViewPagerAdapter(FragmentManager fm, List<Fragment> list, CharSequence[] titles) {
        super(fm);
        this.fragmentManager=fm;
        this.fragments = list;
        this.titles = titles;
    }

    public BaseViewPagerAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        this.fragmentManager=fm;
        this.fragments = list;
    }

    public void setFragments(List<Fragment> list) {
        if(this.fragments !=null && fragmentManager!=null){
            FragmentTransaction ft=fragmentManager.beginTransaction();
            for(Fragment f:this.fragments){
                ft.remove(f);
            }
            ft.commitAllowingStateLoss();
            // Runs the removal now, before notifyDataSetChanged makes the pager look up its pages
            // again. Otherwise the pager could find the old fragments still attached under their
            // tags and reuse them.
            fragmentManager.executePendingTransactions();
        }
        this.fragments = list;

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return fragments != null ? fragments.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments != null ? fragments.get(position) : null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles != null ? titles[position] : null;
    }

}
