/*
 * Contract for row views bound by NAdapter; the adapter and fragment hooks default to doing
 * nothing.
 */
package com.app.preorder.customViews.recyclerview;

import com.app.preorder.modules.base.BaseFragment;

public interface ViewBinder<T> {
     void bindViews(T item, int position);
     default void AdapterInstance(NAdapter nAdapter){};
     default void  FragmentInstance(BaseFragment baseFragment){};
}
