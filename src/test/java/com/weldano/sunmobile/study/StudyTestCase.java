package com.weldano.sunmobile.study;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.weldano.sunmobile.AppTestCase;
import com.weldano.sunmobile.R;
import com.weldano.sunmobile.model.app.study.CourseEntity;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The study tests: zhangsan and the course records of data-study.json. */
abstract class StudyTestCase extends AppTestCase {

    @Before
    public void loginAsZhangsan() {
        login("zhangsan", "Abc123!@");
    }

    /** A course as a list row hands it to the detail screen (only its id is needed online). */
    protected static Intent courseIntent(android.content.Context context, int courseId) {
        CourseEntity course = new CourseEntity();
        course.setCourseId(courseId);
        return new Intent(context, StudyInfoActivity.class).putExtra("Course", course);
    }

    /** The detail screen of a course, once its resource rows are shown. */
    protected ActivityController<StudyInfoActivity> openCourse(int courseId) {
        return open(courseIntent(app, courseId));
    }

    /**
     * The detail screen started by intent, once its resource rows are shown. The backend answers only after
     * the screen's first frame (as over a network): the tabs take the course only once they exist.
     */
    protected ActivityController<StudyInfoActivity> open(Intent intent) {
        ActivityController<StudyInfoActivity> c;
        synchronized (backend.store()) {
            c = Robolectric.buildActivity(StudyInfoActivity.class, intent).setup();
            advance(100);
        }
        waitFor(() -> resources(c.get()).getAdapter() != null);
        return c;
    }

    /** The resource tab's rows. */
    protected static RecyclerView resources(StudyInfoActivity info) {
        return (RecyclerView) page(info.vpContext, 0).getView().findViewById(R.id.recyclerview);
    }

    /** A bound resource-tab row. */
    protected static View resourceRow(RecyclerView rows, int position) {
        RecyclerView.Adapter adapter = rows.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rows, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    protected static Fragment page(ViewPager pager, int position) {
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position);
    }

    /** A course-list row as the list shows it. */
    protected static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /** zhangsan's record of learning a resource, or null. */
    protected JsonObject learnRecord(int resId) {
        for (Object o : backend.store().table("resourceLearns")) {
            JsonObject l = (JsonObject) o;
            if (l.get("userId").getAsInt() == 1 && l.get("resId").getAsInt() == resId) {
                return l;
            }
        }
        return null;
    }
}
