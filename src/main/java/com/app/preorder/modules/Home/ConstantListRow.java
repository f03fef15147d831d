/*
 * A list row that shows the name of a TBranche item in its tvTitle child. bindViews casts the
 * bound object to TBranche, returns early when it is null, and otherwise looks up tvTitle and sets
 * the text, so the row's layout must contain R.id.tvTitle.
 */
package com.app.preorder.modules.Home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.preorder.R;
import com.app.preorder.customViews.recyclerview.ViewBinder;
import com.app.preorder.model.TBranche;

public class ConstantListRow extends LinearLayout implements ViewBinder<Object>, View.OnClickListener {
    Context context;
    TextView tvTitle;

    @Override
    public void onClick(View v) {

    }

    public ConstantListRow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        Init();
    }

    public ConstantListRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        Init();
    }

    TBranche object;

    private void Init() {
        // The row registers itself as its own click listener, so a tap anywhere on the row goes to
        // onClick.
        setOnClickListener(this);
    }

    @Override
    public void bindViews(Object object, int position) {
        // Casting null does not throw, so a null item still overwrites the previously bound object
        // before the early return below.
        this.object = (TBranche) object;
        if (object == null) return;
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvTitle.setText(this.object.getS_name());
    }

}
