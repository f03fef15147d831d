/*
 * Callback interface carrying a TAdditions; PopUpAddOptions implements it to drop a row's view.
 */
package com.app.preorder.modules.AddMeal.AddOptions;

import com.app.preorder.model.TAdditions;

public interface ItemOptionsListener {
    public void onItemChanged(TAdditions tAdditions);

}
