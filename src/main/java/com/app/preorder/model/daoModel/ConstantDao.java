/*
 * Declares TConstant lookups by key or by id, alongside the base DAO operations, returning either
 * one item or a list.
 */
package com.app.preorder.model.daoModel;

import com.app.preorder.helper.database.BaseDao;
import com.app.preorder.model.TConstant;

import java.util.List;

public abstract class ConstantDao implements BaseDao<TConstant> {

    public abstract TConstant getItemByKey(String key);

    public abstract TConstant getItemById(int id);

    public abstract List<TConstant> getListByKey(String key);

}
