package com.app.preorder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.preorder.customViews.recyclerview.NAdapter;
import com.app.preorder.modules.Home.HomeActivity_;
import com.app.preorder.modules.Home.Meal.MealFragment;

import org.junit.Test;

public class MealsTest extends AppTest {

    @Test
    public void explore() throws Exception {
        signIn();
        HomeActivity_ home = openHome().get();
        home.tabLayout.getTabAt(1).select();
        waitFor(() -> home.mAdapter.mealFragment != null && home.mAdapter.mealFragment.getView() != null);
        MealFragment f = home.mAdapter.mealFragment;
        RecyclerView rv = f.getView().findViewById(R.id.my_recyclerView);
        waitFor(() -> ((NAdapter<?>) rv.getAdapter()).getData().size() > 0 && rv.getChildCount() > 0);
        System.out.println("EXPLORE data " + ((NAdapter<?>) rv.getAdapter()).getData().size() + " children " + rv.getChildCount());
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            if (row.findViewById(R.id.tvName) == null) { System.out.println("EXPLORE other " + row); continue; }
            System.out.println("EXPLORE row " + t(row, R.id.tvName) + " | " + t(row, R.id.tvCategory) + " | " + t(row, R.id.tvPrice) + " | " + t(row, R.id.tvCalories) + " | " + t(row, R.id.tv_status) + " pending " + row.findViewById(R.id.tv_pending).getVisibility());
        }
    }

    private static String t(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
