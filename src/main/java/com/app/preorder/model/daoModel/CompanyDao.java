/*
 * Declares the TCompany DAO; it adds nothing beyond BaseDao<TCompany>.
 */
package com.app.preorder.model.daoModel;

import com.app.preorder.helper.database.BaseDao;
import com.app.preorder.model.TCompany;

public abstract class CompanyDao implements BaseDao<TCompany> {

}
