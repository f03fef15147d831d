/*
 * Adds a getList query returning TDiet entries to the shared BaseDao operations.
 */
package com.app.preorder.model.daoModel;

import com.app.preorder.helper.database.BaseDao;
import com.app.preorder.model.TDiet;

import java.util.List;

public abstract class DietsDao implements BaseDao<TDiet> {
    public abstract List<TDiet> getList();
}
