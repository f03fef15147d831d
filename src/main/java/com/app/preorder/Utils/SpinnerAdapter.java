/*
 * Spinner adapter that styles each row as a TextView and takes its text from the item's
 * toString(). The drop-down list highlights the row matching the spinner's current selection. The
 * closed view greys out the first entry.
 */
package com.app.preorder.Utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.app.preorder.R;

import java.util.List;

public class SpinnerAdapter<T> extends ArrayAdapter<T> {
    Context context;
    List<T> list;
    int resourses;
    Spinner spinner;
    LayoutInflater inflater;

    /**
     * resource is the closed-spinner layout and textViewResourceId the drop-down row layout; the
     * spinner is kept only to read its selected position while drawing drop-down rows.
     */
    public SpinnerAdapter(Context context, int resource, int textViewResourceId, List<T> objects, Spinner mspinner) {
        super(context, resource, objects);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.list = objects;
        resourses = resource;
        this.spinner = mspinner;
        setDropDownViewResource(textViewResourceId);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        // The cast to TextView assumes the root of the drop-down layout is a TextView; a row's
        // colours are reset on every call because recycled views keep their old styling.
        View mview = super.getDropDownView(position, convertView, parent);
        TextView itemTextView = null;
        // For example, with item 2 selected, row 2 gets a green background with white text, and
        // every other row gets a white background with gray text.
        if (position == spinner.getSelectedItemPosition()) {
            itemTextView = (TextView) mview;
            itemTextView.setBackgroundResource(R.color.view_color_green);
            itemTextView.setTextColor(getContext().getResources().getColor(R.color.white));
        } else {
            itemTextView = (TextView) mview;
            itemTextView.setBackgroundResource(R.color.white);
            itemTextView.setTextColor(getContext().getResources().getColor(R.color.text_gray_color));
        }

        ((TextView) mview).setText(list.get(position).toString());

        return mview;
    }

    @Override
    public int getCount() {
        // Counts from the adapter's own list reference rather than ArrayAdapter's copy, and
        // reports zero when that list is null.
        return list == null ? 0 : list.size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View mview = super.getView(position, convertView, parent);
        TextView selectedTextView = null;

        selectedTextView = (TextView) mview;
        // Position 0 is drawn in gray as a placeholder entry, while real choices are drawn in
        // black.
        if (position == 0) {
            String str = selectedTextView.getText().toString();
            selectedTextView.setText(str);
            selectedTextView.setTextColor(getContext().getResources().getColor(R.color.text_gray_color));

        } else {
            selectedTextView.setTextColor(getContext().getResources().getColor(R.color.text_black_color));
        }
        ((TextView) mview).setText(list.get(position).toString());

        return mview;
    }
}
