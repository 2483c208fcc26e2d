/*
 * Shows the project list in a draggable grid and lets the user pick or reorder projects. initData
 * creates the action object and calls requestData. On success, requestData stores the server list
 * in the shared AppConstants.projectEntityList and sets a new MainProjectAdapter built from it.
 * Dragging moves entries in that shared list and sets AppConstants.isProjectChanged. Tapping
 * stores the chosen project in AppConstants.selectProjectEntity, records it through the action
 * object and posts a sticky ProjectMsgEvent. A StudyInfoViewMsgEvent starts a fresh requestData.
 */
package com.weldano.sunmobile.main;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.base.app.BaseActivity;
import com.weldano.sunmobile.core.IActionCallbackListener;
import com.weldano.sunmobile.core.app.AppActionImpl;
import com.weldano.sunmobile.core.app.IAppAction;
import com.weldano.sunmobile.main.adapter.MainProjectAdapter;
import com.weldano.sunmobile.model.api.ProjectListApiResponse;
import com.weldano.sunmobile.model.app.ProjectEntity;
import com.weldano.sunmobile.utils.AppConstants;
import com.weldano.sunmobile.utils.eventbus.ProjectMsgEvent;
import com.weldano.sunmobile.utils.eventbus.StudyInfoViewMsgEvent;
import com.weldano.sunmobile.utils.widget.dynamicgrid.DynamicGridView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 项目管理类
 */
public class ProjectManagerActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Filled by the generated view binder when showContent calls ButterKnife.bind, and set to null
     * on unbind. It is package-private so the binder can assign it.
     */
    DynamicGridView mainGridView;

    /**
     * Created in initData. requestData and onItemClick both use it, so initData must run before
     * either.
     */
    private IAppAction mIAppAction;
    /**
     * Replaced by a new adapter on each successful load instead of being refreshed.
     */
    private MainProjectAdapter mMainProjectAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.main_act_projectmanager;
    }

    @Override
    protected void initContentView() {
        setContentView(getLayoutId());
    }

    @Override
    public void initData() {
        mIAppAction = new AppActionImpl(this);
        requestData();
    }

    @Override
    public void initWidget() {
        mainGridView.setOnDragListener(new DynamicGridView.OnDragListener() {
            @Override
            public void onDragStarted(int position) {
            }

            @Override
            public void onDragPositionsChanged(int oldPosition, int newPosition) {
                // Moves the dragged entry within the shared list. For example, a drag from 0 to 2
                // in [A,B,C] removes A, leaving [B,C], then inserts it at 2, giving [B,C,A].
                // onItemClick indexes this list by grid position, so the list must follow the
                // grid's order.
                ProjectEntity projectEntity = AppConstants.projectEntityList.remove(oldPosition);
                AppConstants.projectEntityList.add(newPosition, projectEntity);
                // Flags the new order for any code that reads AppConstants.isProjectChanged.
                AppConstants.isProjectChanged = true;
                // Edit mode ends after a position change as well as on drop.
                mainGridView.stopEditMode();
            }
        });
        mainGridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view,
                                           int position, long id) {
                // A long press enters edit mode at the pressed item. Returning true marks the long
                // press as consumed.
                mainGridView.startEditMode(position);
                return true;
            }
        });
        mainGridView.setOnDropListener(new DynamicGridView.OnDropListener() {
            @Override
            public void onActionDrop() {
                mainGridView.stopEditMode();
            }
        });
        mainGridView.setOnItemClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void requestData() {
        mIAppAction.getProjectList(new IActionCallbackListener<ProjectListApiResponse>() {
            @Override
            public void onFailure(String errorEvent, String message) {
                // A failure only shows the server message; the grid keeps whatever adapter it
                // already had.
                Toast.makeText(ProjectManagerActivity.this, message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(ProjectListApiResponse data, Object... objects) {
                // The cast needs getProjectList to return an ArrayList at runtime. The list is
                // stored globally so the drag and click handlers work on the same entries.
                AppConstants.projectEntityList = (ArrayList<ProjectEntity>) data.getProjectList();
                mMainProjectAdapter = new MainProjectAdapter(ProjectManagerActivity.this, AppConstants.projectEntityList);
                mainGridView.setAdapter(mMainProjectAdapter);
            }
        });
    }

    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    public void showContent() {
        ButterKnife.bind(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped position indexes straight into the shared list, which the drag handler keeps
        // in grid order.
        AppConstants.selectProjectEntity = AppConstants.projectEntityList.get(position);
        mIAppAction.setLoggedInProject(AppConstants.selectProjectEntity);
        // Posted sticky so that subscribers registering later still receive the selected project
        // id.
        EventBus.getDefault().postSticky(new ProjectMsgEvent(AppConstants.selectProjectEntity.getId()));
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Because the subscription is sticky, a StudyInfoViewMsgEvent posted before this subscriber
     * registered still triggers a reload, delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onProjectMsgEventMain(StudyInfoViewMsgEvent studyInfoViewMsgEvent) {
        requestData();
    }
}
