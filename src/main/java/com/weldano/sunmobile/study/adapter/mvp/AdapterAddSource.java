/*
 * Contract for changing and reading an adapter's backing list: insert first or last, append,
 * clear, remove by index, and read size or items.
 */
package com.weldano.sunmobile.study.adapter.mvp;

import java.util.List;

public interface AdapterAddSource<T> {

    void addAdapterItemFirstSource(T data);

    void addAdapterItemLastSource(T data);

    void addAdapterSource(List<T> datas);

    void clearAdapterSource();

    int getAdapterSize();

    List<T> getAdapterSource();

    T getItemSource(int position);

    void removeAdapterPosition(int pos);

}
