/*
 * Declares TUser lookups, one user or one by id, on top of BaseDao.
 */
package com.app.preorder.model.daoModel;

import com.app.preorder.helper.database.BaseDao;
import com.app.preorder.model.TUser;

public abstract class UserDao implements BaseDao<TUser> {
    public abstract TUser getUser();

    public abstract TUser getUserByID(int id);
}
