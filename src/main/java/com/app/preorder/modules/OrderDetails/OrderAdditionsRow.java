/*
 * Shows one group's name and the group's items in one of two vertical lists. A TGroup fills
 * rlvAdditions with its TAdditions, and a TGroupOptions fills rlvOptions with its TOptions.
 * bindViews clears both lists, then passes the group's non-empty list to initRecycle or
 * initRecycleOption, and each of those builds a fresh NAdapter. tvGroupName, rlvOptions and
 * rlvAdditions are never assigned in this class. OrderAdditionsRow_ must set them before bindViews
 * runs, or the first call on them throws NullPointerException.
 */
package com.app.preorder.modules.OrderDetails;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.preorder.R;
import com.app.preorder.customViews.recyclerview.NAdapter;
import com.app.preorder.customViews.recyclerview.ViewBinder;
import com.app.preorder.model.TAdditions;
import com.app.preorder.model.TGroup;
import com.app.preorder.model.TGroupOptions;
import com.app.preorder.model.TOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class OrderAdditionsRow extends LinearLayout implements ViewBinder<Object>, View.OnClickListener {

    Context context;
    int pos;
    TGroup tGroup;
    RecyclerView rlvOptions;
    RecyclerView rlvAdditions;
    TextView tvGroupName;
    TGroupOptions tGroupOptions;
    /**
     * Both adapters are replaced with a new instance on every bind that has items; they are not
     * reused.
     */
    NAdapter<TAdditions> nAdapterAdds;
    NAdapter<TOptions> tOptionsNAdapter;


    public OrderAdditionsRow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        Init();
    }

    public OrderAdditionsRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        Init();
    }


    private void Init() {
        setOnClickListener(this);

    }

    @Override
    public void bindViews(Object data, int position) {
        // The two type checks are independent. Both lists are emptied first; data of any other
        // type only updates pos, and the text keeps what an earlier bind set.
        pos = position;
        // Clearing here means a row bound again with an empty or absent list shows nothing, rather
        // than the items of the group it showed before.
        rlvAdditions.setAdapter(null);
        rlvOptions.setAdapter(null);
        // tGroup and tGroupOptions keep whatever was bound last, even after the row is bound to
        // the other type.
        if (data instanceof TGroup) {
            tGroup = (TGroup) data;
            tvGroupName.setText(tGroup.getNameWithLang());

            // A null or empty list skips adapter setup, so rlvAdditions stays empty.
            if (tGroup.gettAdditionsList() != null && !tGroup.gettAdditionsList().isEmpty())
                initRecycle(tGroup.gettAdditionsList());
        }
        if (data instanceof TGroupOptions) {
            tGroupOptions = (TGroupOptions) data;
            tvGroupName.setText(tGroupOptions.getNameWithLang());
            if (tGroupOptions.gettOptionsList() != null && !tGroupOptions.gettOptionsList().isEmpty())
                initRecycleOption(tGroupOptions.gettOptionsList());
        }
    }

    /**
     * Each call makes a new adapter and a new layout manager, so calling it twice simply replaces
     * the first list.
     */
    public void initRecycle(List<TAdditions> tAdditions) {
        // Uses the same row layout as initRecycleOption, so additions and options are drawn alike.
        nAdapterAdds = new NAdapter<>(R.layout.row_order_adds);
        nAdapterAdds.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);

        rlvAdditions.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rlvAdditions.setAdapter(nAdapterAdds);
        nAdapterAdds.setNewInstance(tAdditions);
    }

    public void initRecycleOption(List<TOptions> tOptions) {
        tOptionsNAdapter = new NAdapter<>(R.layout.row_order_adds);
        tOptionsNAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);

        rlvOptions.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rlvOptions.setAdapter(tOptionsNAdapter);
        tOptionsNAdapter.setNewInstance(tOptions);
    }


    @Override
    public void onClick(View view) {

    }
}
