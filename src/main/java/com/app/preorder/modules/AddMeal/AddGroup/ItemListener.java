/*
 * Callback that reports a changed TAdditions to whoever registered it.
 */
package com.app.preorder.modules.AddMeal.AddGroup;

import com.app.preorder.model.TAdditions;

public interface ItemListener {
    public void onItemChanged(TAdditions tAdditions);

}
