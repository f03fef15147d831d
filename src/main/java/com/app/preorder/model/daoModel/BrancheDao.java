/*
 * Declares the TBranche DAO; it adds nothing beyond BaseDao<TBranche>.
 */
package com.app.preorder.model.daoModel;

import com.app.preorder.helper.database.BaseDao;
import com.app.preorder.model.TBranche;

public abstract class BrancheDao implements BaseDao<TBranche> {

}
