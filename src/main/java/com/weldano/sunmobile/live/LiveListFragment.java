/*
 * Shows one of two live lists in a refreshable list, chosen by the "listType" argument: 0 for
 * trailers and 1 for playbacks, each with its own data list and adapter. initData reads the
 * arguments, builds the matching adapter, then loads the first page. Refresh and load-more change
 * the shared page counter on LiveActionImpl before requesting again, and the response callbacks
 * either replace the list on page 1 or append to it. Tapping an item opens the matching detail
 * activity with the item's id and entity. With any other listType no adapter is set, and
 * requestData only shows the progress dialog.
 */
package com.weldano.sunmobile.live;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.base.app.BaseFragmentWithList;
import com.weldano.sunmobile.core.live.LiveActionImpl;
import com.weldano.sunmobile.live.adapter.LivePlayBackListAdapter;
import com.weldano.sunmobile.live.adapter.LiveTrailerAdatper;
import com.weldano.sunmobile.model.api.LivePlayBackListApiResponse;
import com.weldano.sunmobile.model.api.LiveTrailerListApiResponse;
import com.weldano.sunmobile.model.app.live.LivePlaybackListEntity;
import com.weldano.sunmobile.model.app.live.LiveTrailerEntity;
import com.weldano.sunmobile.utils.AppConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播预告/回放列表fragment
 */

public class LiveListFragment extends BaseFragmentWithList {

    private LiveActionImpl mLiveActionImpl;

    private List<LiveTrailerEntity> trailerDataList;
    private List<LivePlaybackListEntity> playbackDataList;
    private LiveTrailerAdatper mTrailerAdapter;
    private LivePlayBackListAdapter mPlayBackAdatper;

    /**
     * Selects which list this fragment shows and which of the paired fields above are used: 0 for
     * trailers, 1 for playbacks.
     */
    private int listType = 0;
    /**
     * Search text passed to both list requests; it comes from the two-argument factory.
     */
    private String searchContent = "";

    /**
     * Builds a list fragment without search text; initData reads the type back.
     */
    public static LiveListFragment newInstance(int type) {
        LiveListFragment fragment = new LiveListFragment();
        Bundle args = new Bundle();
        args.putInt("listType", type);
        fragment.setArguments(args);
        return fragment;
    }
    public static LiveListFragment newInstance(int type, String content) {
        LiveListFragment fragment = new LiveListFragment();
        Bundle args = new Bundle();
        args.putInt("listType", type);
        args.putString("searchContent", content);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            listType = getArguments().getInt("listType");
            // Bundle.getString returns null for a missing key, so after the one-argument factory
            // searchContent becomes null rather than the empty default.
            searchContent = getArguments().getString("searchContent");
        }
        if (listType == 0) {
            trailerDataList = new ArrayList<>();
            mTrailerAdapter = new LiveTrailerAdatper(getContext(), trailerDataList);
            setAdapter(mTrailerAdapter);
        } else if (listType == 1) {
            playbackDataList = new ArrayList<>();
            mPlayBackAdatper = new LivePlayBackListAdapter(getContext(), playbackDataList);
            setAdapter(mPlayBackAdatper);
        }

        mLiveActionImpl = new LiveActionImpl(this);

        requestData();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the list that matches listType, which is the list the adapter
        // shows.
        if (listType == 0) {
            LiveTrailerEntity trailerEntity = trailerDataList.get(position);
            Intent intent = new Intent(getContext(), LiveTrailerDetailActivity.class);
            intent.putExtra(AppConstants.ACTIVITY_ID, trailerEntity.getId());
            intent.putExtra("LiveTrailerEntity", trailerEntity);
            startActivity(intent);
        } else if (listType == 1) {
            LivePlaybackListEntity playbackEntity = playbackDataList.get(position);
            Intent intent = new Intent(getContext(), LivePlaybackDetailActivity.class);
            intent.putExtra(AppConstants.ACTIVITY_ID, playbackEntity.getPlaybackid());
            intent.putExtra("LivePlaybackListEntity", playbackEntity);
            startActivity(intent);
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes the success callback clear the list before adding results.
        mLiveActionImpl.page = 1;
        requestData();
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request, and the failure callbacks step it back; for
        // example, a failed load of page 3 leaves the counter at 2.
        mLiveActionImpl.page++;
        requestData();
    }

    private void requestData() {
        showProgressDialog(R.string.loading);
        if (listType == 0) {
            mLiveActionImpl.getLiveTrailerList(searchContent, new IApiCallbackListener<LiveTrailerListApiResponse>() {
                @Override
                public void onSuccess(LiveTrailerListApiResponse liveTrailerListApiResponse) {
                    dismissDialog();
                    refreshComplete();
                    // The dialog and the refresh end for any result, but the list changes only
                    // when the response code is 0.
                    if (liveTrailerListApiResponse.getCode() == 0) {
                        List<LiveTrailerEntity> tempList = liveTrailerListApiResponse.getLiveAnnouncementsList();
                        // Page 1 replaces the list and later pages append, so a refresh returning
                        // 10 items after 30 were shown leaves 10.
                        if (mLiveActionImpl.page == 1) {
                            trailerDataList.clear();
                        }
                        if (tempList != null && tempList.size() != 0) {
                            trailerDataList.addAll(tempList);
                        }

                        // showContent is called only when there is data, so an empty first page
                        // leaves the current view as it is.
                        if (trailerDataList.size() > 0) {
                            showContent();
                        }
                        notifyDataSetChanged();
                    }
                }

                // Both failures step the page back, dismiss the dialog and end the refresh, while
                // the playback failure also shows the empty view.
                @Override
                public void onFailure(String errorCode, String errorMessage) {
                    if (mLiveActionImpl.page > 1) {
                        mLiveActionImpl.page--;
                    }
                    dismissDialog();
                    refreshComplete();
                }
            });
        } else if (listType == 1) {
            mLiveActionImpl.getLivePlaybackList(searchContent, new IApiCallbackListener<LivePlayBackListApiResponse>() {
                @Override
                public void onSuccess(LivePlayBackListApiResponse livePlayBackListApiResponse) {
                    dismissDialog();
                    refreshComplete();
                    // Same handling as the trailer branch, applied to the playback list and its
                    // adapter.
                    if (livePlayBackListApiResponse.getCode() == 0) {
                        List<LivePlaybackListEntity> tempList = livePlayBackListApiResponse.getPlaybackList();
                        if (mLiveActionImpl.page == 1) {
                            playbackDataList.clear();
                        }
                        if (tempList != null && tempList.size() != 0) {
                            playbackDataList.addAll(tempList);
                        }

                        if (playbackDataList.size() > 0) {
                            showContent();
                        }
                        notifyDataSetChanged();
                    }

                }

                @Override
                public void onFailure(String errorCode, String errorMessage) {
                    if (mLiveActionImpl.page > 1) {
                        mLiveActionImpl.page--;
                    }
                    dismissDialog();
                    refreshComplete();
                    showLoading();
                }
            });
        }

    }
}
