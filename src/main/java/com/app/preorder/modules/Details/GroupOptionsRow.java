/*
 * Expandable row that shows a TGroupOptions name and lists its TOptions in a nested vertical
 * RecyclerView built from row_group_options_details. bindViews takes the group and rebuilds the
 * nested list on every call. ll_expand toggles the ExpandableLayout and updates the arrow icon and
 * background color to match the new state. All view fields, and the header click that calls
 * ll_expand, are set up by GroupOptionsRow_.
 */
package com.app.preorder.modules.Details;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.preorder.R;
import com.app.preorder.customViews.recyclerview.NAdapter;
import com.app.preorder.customViews.recyclerview.ViewBinder;
import com.app.preorder.model.TGroupOptions;
import com.app.preorder.model.TOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

public class GroupOptionsRow extends LinearLayout
        implements ViewBinder<Object>, View.OnClickListener {

    TextView tvAddtional;
    RecyclerView rlvAdditions;
    LinearLayout ll_expand;
    ImageView iv_arrow;
    ExpandableLayout expandable_layout_emp_details;

    Context context;
    TGroupOptions tGroup;
    /**
     * Replaced with a fresh adapter every time InitRecycleView runs.
     */
    NAdapter<TOptions> nAdapter;

    public GroupOptionsRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        Init();
    }

    public GroupOptionsRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        Init();
    }

    private void Init() {
        setOnClickListener(this);
    }

    @Override
    public void bindViews(Object model, int pos) {
        tGroup = (TGroupOptions) model;
        tvAddtional.setText(tGroup.getNameWithLang());
        // Rebuilding on each bind keeps a recycled row from showing the options of the group it
        // held before.
        InitRecycleView(tGroup.gettOptionsList());
    }

    /**
     * Creates a new adapter and LinearLayoutManager on every call, attaches them, and then gives
     * the list to the adapter with setNewInstance as its data.
     */
    public void InitRecycleView(List<TOptions> list) {
        nAdapter = new NAdapter(R.layout.row_group_options_details);
        nAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rlvAdditions.setLayoutManager(linearLayoutManager);
        rlvAdditions.setAdapter(nAdapter);
        nAdapter.setNewInstance(list);
    }

    /**
     * Driven by the current state. When expanded, it collapses with animation, shows the down
     * arrow and clears the background. When collapsed, it expands with animation, shows the up
     * arrow and turns the background white.
     */
    void ll_expand() {
        if (expandable_layout_emp_details.isExpanded()) {
            expandable_layout_emp_details.collapse(true);
            iv_arrow.setImageResource(R.drawable.ic_arrow_down);
            setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
        } else {
            expandable_layout_emp_details.expand(true);
            iv_arrow.setImageResource(R.drawable.ic_arrow_up);
            setBackgroundColor(getContext().getResources().getColor(R.color.white));
        }
    }

    @Override
    public void onClick(View v) {
    }
}
