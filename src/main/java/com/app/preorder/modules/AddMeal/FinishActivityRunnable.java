/*
 * Wraps one AddMealActivity; each run of this task calls that activity's finish method.
 */
package com.app.preorder.modules.AddMeal;

class FinishActivityRunnable implements Runnable {
    final AddMealActivity activity;

    FinishActivityRunnable(AddMealActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
