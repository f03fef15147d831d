/*
 * Renders one ordered line in the order details list: its quantity, name and price with the app
 * currency, any additions and options in nested lists, and the ingredients left out. The OrderRow_
 * subclass assigns the text views and recyclers after inflation, so bindViews works only on rows
 * created through it. Rows are reused, so every bind resets each part before filling it.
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
import com.app.preorder.Utils.Utils;
import com.app.preorder.app.MainApplication;
import com.app.preorder.customViews.recyclerview.NAdapter;
import com.app.preorder.customViews.recyclerview.ViewBinder;
import com.app.preorder.model.TGroup;
import com.app.preorder.model.TGroupOptions;
import com.app.preorder.model.TIngredient;
import com.app.preorder.model.TOrder_Details;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class OrderRow extends LinearLayout implements ViewBinder<Object>, View.OnClickListener {

    int pos;

    NAdapter<TGroup> nAdapterGroup;
    NAdapter<TGroupOptions> tGroupOptionsNAdapter;
    RecyclerView rlvAdditions,rlvOptions;
    TextView tvNumber, tvName, tvTotalPrice,tvIngredient;


    TOrder_Details tOrderDetails;

    Context context;


    public OrderRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        Init();
    }

    public OrderRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        Init();
    }

    private void Init() {
        setOnClickListener(this);
    }

    @Override
    public void bindViews(Object data, int position) {
        tOrderDetails = (TOrder_Details) data;
        pos = position;
       
        // A quantity of 3 shows as "x3"; the price is Utils.doublefmt2 of the total, then a space,
        // then the currency from MainApplication.
        tvNumber.setText("x"+tOrderDetails.getI_quantity());
        tvName.setText(tOrderDetails.getNameWithLang());
        tvTotalPrice.setText(Utils.doublefmt2(tOrderDetails.getD_total_price())+" "+ MainApplication.getS_currency());

        // The additions and options recyclers are emptied first and bound only when their list
        // has entries, so a reused row shows none of the previous line's.
        rlvAdditions.setAdapter(null);
        rlvOptions.setAdapter(null);
        if(tOrderDetails.gettGroupList()!=null&&!tOrderDetails.gettGroupList().isEmpty()){
            initRecycle(tOrderDetails.gettGroupList());
        }

        if(tOrderDetails.gettGroupOptions()!=null&&!tOrderDetails.gettGroupOptions().isEmpty()){
            initRecycleOptions(tOrderDetails.gettGroupOptions());
        }

        // The ingredient list must not be null here, because InitIngredient calls isEmpty on it.
        InitIngredient(tOrderDetails.gettIngredientList());

    }


    private void InitIngredient(List<TIngredient> list) {
        // Hidden first, so a reused row whose new line has no ingredients shows nothing.
        tvIngredient.setVisibility(GONE);
        if (list.isEmpty()) {
            return;
        }
        String ingredient = joinNames(list);
        tvIngredient.setVisibility(VISIBLE);
        // Example: ingredients Onion and Garlic give "( ", then the without string, then " : Onion
        // , Garlic )".
        tvIngredient.setText("( " + getContext().getString(R.string.without) + " : " + ingredient + " )");

    }

    /**
     * The separator " , " goes only between names: a single name comes back alone, and an empty
     * list gives an empty string.
     */
    private String joinNames(List<TIngredient> list) {
        String ingredientStr = "";
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                ingredientStr = ingredientStr + list.get(i).getNameWithLang();
            } else {
                ingredientStr = ingredientStr + " , " + list.get(i).getNameWithLang();
            }
        }
        return ingredientStr;
    }

    public void initRecycle(List<TGroup> list) {
        // A new adapter is built on each bind; additions and options both use the
        // row_order_details_adds row layout.
        nAdapterGroup = new NAdapter<>(R.layout.row_order_details_adds);
        nAdapterGroup.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        rlvAdditions.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rlvAdditions.setAdapter(nAdapterGroup);
        nAdapterGroup.setNewInstance(list);
    }

    public void initRecycleOptions(List<TGroupOptions> list) {
        tGroupOptionsNAdapter = new NAdapter<>(R.layout.row_order_details_adds);
        tGroupOptionsNAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        rlvOptions.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rlvOptions.setAdapter(tGroupOptionsNAdapter);
        tGroupOptionsNAdapter.setNewInstance(list);
    }


    @Override
    public void onClick(View v) {

    }


}
