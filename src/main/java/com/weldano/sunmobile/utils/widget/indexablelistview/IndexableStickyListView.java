package com.weldano.sunmobile.utils.widget.indexablelistview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldano.sunmobile.utils.widget.swipemenu.SwipeListView;
import com.weldano.sunmobile.utils.widget.swipemenu.SwipeMenu;
import com.weldano.sunmobile.utils.widget.swipemenu.SwipeMenuCreator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * A list of IndexEntity rows: first the given header sections, then the entries sorted by name
 * and grouped under the first letter of their name, each section opened by a title row. The
 * title of the section at the top stays pinned above the list, and a letter bar on the right
 * jumps to a section. Rows can carry swipe menus like a SwipeListView; title rows never do.
 * <p>
 * Index of a name: its first character upper-cased when that is a letter ("a" gives "A"; a
 * Chinese name is indexed by its first character, there is no pinyin). With
 * setInterceptSpecial(true), names starting with anything else (digits, signs, or empty) go
 * under "#", after every other section; otherwise under their own first character.
 */
public class IndexableStickyListView extends FrameLayout {
    private static final String SPECIAL = "#";

    private final SwipeListView mListView;
    private final LinearLayout mIndexBar;
    private View mStickyView;
    private TextView mStickyTitle;
    private IndexableAdapter mAdapter;
    private RowAdapter mRowAdapter;
    private boolean mInterceptSpecial;

    /** Rows: a String is a section title, an IndexEntity an entry. */
    private final List<Object> mRows = new ArrayList<>();
    /** Title of the section each row belongs to. */
    private final List<String> mRowSections = new ArrayList<>();
    /** First row of each section listed in the letter bar. */
    private final List<Integer> mBarPositions = new ArrayList<>();

    public IndexableStickyListView(Context context) {
        this(context, null);
    }

    public IndexableStickyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mListView = new SwipeListView(context);
        addView(mListView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                updateSticky(firstVisibleItem);
            }
        });

        mIndexBar = new LinearLayout(context);
        mIndexBar.setOrientation(LinearLayout.VERTICAL);
        mIndexBar.setVisibility(GONE);
        addView(mIndexBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.END | Gravity.CENTER_VERTICAL));
        mIndexBar.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int count = mBarPositions.size();
                if (count > 0 && v.getHeight() > 0) {
                    int i = (int) (event.getY() * count / v.getHeight());
                    i = Math.max(0, Math.min(i, count - 1));
                    mListView.setSelection(mBarPositions.get(i));
                }
                return true;
            }
        });
    }

    /**
     * Sets the adapter that makes the rows; the pinned title is made by it too.
     */
    public void setAdapter(IndexableAdapter adapter) {
        mAdapter = adapter;
        if (mStickyView != null) {
            removeView(mStickyView);
            mStickyView = null;
        }
        if (adapter != null) {
            mStickyTitle = adapter.onCreateTitleViewHolder(this);
            mStickyView = rootOf(mStickyTitle);
            addView(mStickyView, 1);
        }
        mRowAdapter = new RowAdapter();
        mListView.setAdapter(mRowAdapter);
        updateSticky(mListView.getFirstVisiblePosition());
    }

    /**
     * Whether names that start with neither a letter nor an ideograph are gathered under "#".
     */
    public void setInterceptSpecial(boolean interceptSpecial) {
        mInterceptSpecial = interceptSpecial;
    }

    /**
     * Shows the header sections in the given order, then the entries sorted and grouped by index.
     * The lists are copied; bind again after changing them.
     */
    @SafeVarargs
    public final <T extends IndexEntity> void bindDatas(List<T> datas, IndexHeaderEntity<T>... headers) {
        mRows.clear();
        mRowSections.clear();
        mBarPositions.clear();
        List<String> barTitles = new ArrayList<>();
        for (IndexHeaderEntity<T> header : headers) {
            String index = header.getIndex();
            if (index != null && index.length() > 0) {
                barTitles.add(index);
                mBarPositions.add(mRows.size());
            }
            addRow(header.getTitle(), header.getTitle());
            if (header.getDatas() != null) {
                for (T entity : header.getDatas()) {
                    addRow(entity, header.getTitle());
                }
            }
        }

        List<T> sorted = datas == null ? new ArrayList<T>() : new ArrayList<>(datas);
        Collections.sort(sorted, new Comparator<T>() {
            @Override
            public int compare(T a, T b) {
                int c = compareIndex(indexOf(a), indexOf(b));
                return c != 0 ? c : nameOf(a).compareTo(nameOf(b));
            }
        });
        String section = null;
        for (T entity : sorted) {
            String index = indexOf(entity);
            if (!index.equals(section)) {
                section = index;
                barTitles.add(index);
                mBarPositions.add(mRows.size());
                addRow(index, index);
            }
            addRow(entity, index);
        }

        mIndexBar.removeAllViews();
        for (String title : barTitles) {
            TextView letter = new TextView(getContext());
            letter.setText(title);
            letter.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            letter.setTextColor(Color.GRAY);
            letter.setGravity(Gravity.CENTER);
            letter.setPadding(12, 2, 12, 2);
            mIndexBar.addView(letter);
        }
        mIndexBar.setVisibility(barTitles.isEmpty() ? GONE : VISIBLE);
        if (mRowAdapter != null) {
            mRowAdapter.notifyDataSetChanged();
        }
        updateSticky(mListView.getFirstVisiblePosition());
    }

    /**
     * Menus for entry rows; the creator gets the row's IndexEntity and its position.
     */
    public void setMenuCreator(final SwipeMenuCreator creator) {
        mListView.setMenuCreator(creator == null ? null : new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu, Object data, int position) {
                if (data instanceof IndexEntity) {
                    creator.create(menu, data, position);
                }
            }
        });
    }

    /**
     * Told of a tap on a menu button, with the row's IndexEntity as data.
     */
    public void setOnMenuItemClickListener(SwipeListView.OnMenuItemClickListener listener) {
        mListView.setOnMenuItemClickListener(listener);
    }

    private void addRow(Object row, String section) {
        mRows.add(row);
        mRowSections.add(section);
    }

    private static String nameOf(IndexEntity entity) {
        return entity.getName() == null ? "" : entity.getName().trim();
    }

    private String indexOf(IndexEntity entity) {
        String name = nameOf(entity);
        char c = name.isEmpty() ? '#' : Character.toUpperCase(name.charAt(0));
        if (Character.isLetter(c) || !mInterceptSpecial) {
            return String.valueOf(c);
        }
        return SPECIAL;
    }

    /** "#" sorts last, other indexes by character value. */
    private static int compareIndex(String a, String b) {
        if (a.equals(b)) {
            return 0;
        }
        if (SPECIAL.equals(a)) {
            return 1;
        }
        if (SPECIAL.equals(b)) {
            return -1;
        }
        return a.compareTo(b);
    }

    private void updateSticky(int firstVisible) {
        if (mStickyView == null) {
            return;
        }
        if (firstVisible < 0 || firstVisible >= mRowSections.size()) {
            mStickyView.setVisibility(GONE);
        } else {
            mStickyView.setVisibility(VISIBLE);
            mStickyTitle.setText(mRowSections.get(firstVisible));
        }
    }

    private static View rootOf(View view) {
        while (view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return view;
    }

    /**
     * Title rows (type 0) and entry rows (type 1), made by the IndexableAdapter.
     */
    private class RowAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mAdapter == null ? 0 : mRows.size();
        }

        @Override
        public Object getItem(int position) {
            return mRows.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return mRows.get(position) instanceof String ? 0 : 1;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            return getItemViewType(position) == 1;
        }

        @Override
        @SuppressWarnings("unchecked")
        public View getView(int position, View convertView, ViewGroup parent) {
            Object row = mRows.get(position);
            if (row instanceof String) {
                if (convertView == null) {
                    TextView title = mAdapter.onCreateTitleViewHolder(parent);
                    convertView = rootOf(title);
                    convertView.setTag(title);
                }
                ((TextView) convertView.getTag()).setText((String) row);
                return convertView;
            }
            IndexableAdapter.ViewHolder holder;
            if (convertView == null) {
                holder = mAdapter.onCreateViewHolder(parent);
                convertView = holder.itemView;
                convertView.setTag(holder);
            } else {
                holder = (IndexableAdapter.ViewHolder) convertView.getTag();
            }
            mAdapter.onBindViewHolder(holder, (IndexEntity) row);
            return convertView;
        }
    }
}
