/*
 * Supplies the fragments and tab titles for a pager of order lists on the exchanged-gifts screen.
 * getCount and getPageTitle both read the titles array passed in. getItem maps positions 0 to 3 to
 * MallOrderFragment instances, each created on first request and cached in its own field, so
 * repeated requests for one position return the same fragment.
 */
package com.weldano.sunmobile.mall.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.weldano.sunmobile.mall.frag.MallOrderFragment;
import com.weldano.sunmobile.utils.log.MyLog;

/**
 * FileName: MallGiftAdapter
 * Profile: 已兑换礼品Activity的Fragment固定适配器
 */
public class MallGiftAdapter extends FragmentPagerAdapter
{

    private String[] tabTitle;

    /**
     * One cached fragment per position from 0 to 3, each null until getItem first asks for it.
     */
    private MallOrderFragment mOrderFragment;
    private MallOrderFragment mWaitPayFragment;
    private MallOrderFragment mWaitReceiveFragment;
    private MallOrderFragment mWaitCommentFragment;

    public MallGiftAdapter(FragmentManager fm, String[] tabTitle)
    {
        super(fm);
        this.tabTitle = tabTitle;
    }

    /**
     * The tab count is the title count, so each title position from 0 to 3 gets a fragment.
     */
    @Override
    public int getCount()
    {
        return tabTitle.length;
    }

    @Override
    public Fragment getItem(int position)
    {
        Fragment fragment = null;
        // An exception while creating a fragment is logged under the tag "zh", and null is then
        // returned.
        try
        {
            // Each position p passes p - 1 to newInstance: 0 gives -1, 1 gives 0, 2 gives 1 and 3
            // gives 2. Any other position leaves fragment null.
            switch (position)
            {
                case 0:
                    if (mOrderFragment == null)
                    {
                        mOrderFragment = MallOrderFragment.newInstance(-1);
                    }
                    fragment = mOrderFragment;
                    break;
                case 1:
                    if (mWaitPayFragment == null)
                    {
                        mWaitPayFragment = MallOrderFragment.newInstance(0);
                    }
                    fragment = mWaitPayFragment;
                    break;
                case 2:
                    if (mWaitReceiveFragment == null)
                    {
                        mWaitReceiveFragment = MallOrderFragment.newInstance(1);
                    }
                    fragment = mWaitReceiveFragment;
                    break;
                case 3:
                    if (mWaitCommentFragment == null)
                    {
                        mWaitCommentFragment = MallOrderFragment.newInstance(2);
                    }
                    fragment = mWaitCommentFragment;
                    break;
            }
        } catch (Exception e)
        {
            MyLog.e("zh", "exception:" + e.getMessage());
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position)
    {
        // Titles are read by position, so the array's order must match the fragment order above.
        return tabTitle[position];
    }

}
