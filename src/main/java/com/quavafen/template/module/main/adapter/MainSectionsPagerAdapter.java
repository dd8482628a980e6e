/*
 * Supplies ViewPager pages from a fragment list given through setFragments, and records which page
 * is currently primary. getCount and getItem read that list, and a null list yields zero pages.
 * Saved state is discarded and getItemPosition reports every item as stale, so each data-set
 * change rebuilds the pages from the current list. destroyFragments releases the list once it is
 * no longer needed.
 */
package com.quavafen.template.module.main.adapter;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.obraren.tool.base.fragment.AbstractFragment;

import java.util.List;

public class MainSectionsPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Set by setPrimaryItem; null when the primary page is not an AbstractFragment.
     */
    public AbstractFragment<?> currentFragment;


    private List<AbstractFragment<?>> fragments;
    private FragmentTransaction transaction;


    public MainSectionsPagerAdapter(FragmentManager fm) {
        super(fm);
        transaction = fm.beginTransaction();
    }

    /**
     * Does nothing when no list is set. Otherwise it calls onDestroy on each fragment, and an
     * exception from any fragment ends the loop early. The list is still cleared and dropped, so
     * getCount returns 0 afterwards.
     */
    public void destroyFragments() {
        if (fragments != null) {
            try {
                for (AbstractFragment<?> fragment : fragments) {
                    fragment.onDestroy();
                }
            } catch (Exception e) {

            }
            fragments.clear();
            fragments = null;
            transaction = null;
        }
    }


    public  List<AbstractFragment<?>> getFragments() {
        return fragments;
    }

    public void setFragments(List<AbstractFragment<?>> fragments) {
        this.fragments = fragments;
    }

    /**
     * Ignores any saved state. saveState returns null, so after recreation the pages come only
     * from the current list.
     */
    @Override
    public void restoreState(@Nullable Parcelable arg0, @Nullable ClassLoader arg1) {
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    /**
     * Expects position to lie within the list; returns null when no list is set.
     */
    @Override
    public Fragment getItem(int position) {
        if (fragments != null) {
            return fragments.get(position);
        }
        return null;

    }

    /**
     * POSITION_NONE marks every existing item as stale, so notifyDataSetChanged destroys and
     * recreates all pages rather than keeping them.
     */
    @Override
    public int getItemPosition(Object object) {

        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        //页面总数
        if (fragments != null) {
            return fragments.size();
        }
        return 0;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // 将每个项目加载到 ViewPager 对应位置上。
        return super.instantiateItem(container, position);
    }


    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        AbstractFragment<?> f = (AbstractFragment<?>) object;
        transaction.remove(f);
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        currentFragment = object instanceof AbstractFragment<?> ? (AbstractFragment<?>) object : null;
    }

    /**
     * Any exception from the superclass's commit of pending fragment changes is caught and dropped
     * here.
     */
    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        try {
            super.finishUpdate(container);
        } catch (Exception e) {
        }
    }
}
