/*
 * Shows one option group: the group's localised name, plus a nested vertical list of its TOptions
 * using the row_option_add_meal layout. bindViews casts the item to TGroupOptions and stores it
 * with its position. Edit hands both to the hosting AddMealActivity right away; delete does so
 * only after confirmation. The views are assigned by GroupOptionsRow_.onViewChanged.
 */
package com.app.preorder.modules.AddMeal;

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
import com.app.preorder.helper.SweetAlertDialogHelper;
import com.app.preorder.model.TGroupOptions;
import com.app.preorder.model.TOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class GroupOptionsRow extends LinearLayout implements ViewBinder<Object>, View.OnClickListener {
    TextView tvGroupName;
    RecyclerView rlvAdditions;
    TGroupOptions tGroup;
    NAdapter<TOptions> nAdapter;
    int pos;
    Context context;

    public GroupOptionsRow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        Init();
    }

    public GroupOptionsRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        Init();
    }

    private void Init() {
        setOnClickListener(this);
    }


    @Override
    public void bindViews(Object object, int pos) {
        // The cast throws ClassCastException if the item is not a TGroupOptions.
        this.tGroup = (TGroupOptions) object;
        this.pos = pos;
        tvGroupName.setText(tGroup.getNameWithLang());
        // A null or empty list takes the adapter off rlvAdditions, so nothing from an earlier
        // bind of this row stays shown.
        if (tGroup.gettOptionsList() != null && !tGroup.gettOptionsList().isEmpty())
            initRecycle(tGroup.gettOptionsList());
        else
            rlvAdditions.setAdapter(null);
    }

    /**
     * A new adapter and layout manager are created on every bind with options, so a row reused for
     * another group does not keep the previous group's adapter. The adapter then receives this
     * group's options as its data.
     */
    public void initRecycle(List<TOptions> tOptionsList) {
        nAdapter = new NAdapter<>(R.layout.row_option_add_meal);
        nAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        rlvAdditions.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false));
        rlvAdditions.setAdapter(nAdapter);
        nAdapter.setNewInstance(tOptionsList);
    }

    /**
     * Sends the position from the latest bind together with the group object, so the activity gets
     * both the index and the data.
     */
    void imgEdit() {
        ((AddMealActivity) getContext()).editGroupOptions(pos, tGroup);
    }

    /**
     * Removal happens only on Yes, passing the bound position and group. No does nothing.
     */
    void imgDelete() {
        SweetAlertDialogHelper.getInstance().setS_msg(getContext().
                getString(R.string.delete_component)).
                setRunNoBtn(() -> {
                }).setRunYesBtn(() ->
                ((AddMealActivity) getContext()).removeOptions(pos, tGroup)).show();
    }

    @Override
    public void onClick(View v) {

    }
}
