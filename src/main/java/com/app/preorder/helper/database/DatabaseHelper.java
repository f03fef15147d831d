/*
 * A Room database with five entity tables, opened lazily as one shared instance with main-thread
 * queries allowed. Besides the generated DAO getters, it keeps a map from entity class to DAO so
 * that savaAllData can insert a mixed list of models. setClass must fill that map before
 * savaAllData runs; otherwise nothing is inserted.
 */
package com.app.preorder.helper.database;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.app.preorder.app.MainApplication;
import com.app.preorder.model.BaseModel;
import com.app.preorder.model.TBranche;
import com.app.preorder.model.TCompany;
import com.app.preorder.model.TConstant;
import com.app.preorder.model.TDiet;
import com.app.preorder.model.TUser;
import com.app.preorder.model.daoModel.BrancheDao;
import com.app.preorder.model.daoModel.CompanyDao;
import com.app.preorder.model.daoModel.ConstantDao;
import com.app.preorder.model.daoModel.DietsDao;
import com.app.preorder.model.daoModel.UserDao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Database(entities = {TDiet.class, TConstant.class, TBranche.class, TCompany.class, TUser.class}, exportSchema = true, version = 1)
public abstract class DatabaseHelper extends RoomDatabase {
    private static final String DATABASE_NAME = "PreOrderDB.db";
    private static volatile DatabaseHelper INSTANCE;

    // Filled only by setClass. Keys are exact runtime classes, so a subclass of an entity finds no
    // DAO.
    private Map<Class, BaseDao> classMap = new HashMap<>();

    // synchronized makes the null check and the build one step, so concurrent first calls create a
    // single database.
    public static synchronized DatabaseHelper getInstance() {
        if (INSTANCE == null) {
            INSTANCE = Room.databaseBuilder(MainApplication.sContext, DatabaseHelper.class, DATABASE_NAME).allowMainThreadQueries().build();
        }
        return INSTANCE;
    }

    public abstract BrancheDao getBrancheDao();

    public abstract CompanyDao getCompanyDao();

    public abstract UserDao getUserDao();

    public abstract DietsDao getDietsDao();

    public abstract ConstantDao getConstant();

    public void setClass() {
        // Clearing first lets setClass be called repeatedly with the same result.
        classMap.clear();
        classMap.put(TDiet.class, getDietsDao());
        classMap.put(TConstant.class, getConstant());
        classMap.put(TBranche.class, getBrancheDao());
        classMap.put(TCompany.class, getCompanyDao());
        classMap.put(TUser.class, getUserDao());
    }

    public <T> void savaAllData(List<T> obj) {
        for (T local : obj) {
            // Every element must be a BaseModel; any other type fails this cast with a
            // ClassCastException.
            BaseModel baseModel = (BaseModel) local;
            // Inner tables are saved before their parent, depth first, through the same map
            // lookup, and inserts replace rows with matching keys.
            if (!baseModel.getInnerTables().isEmpty()) {
                savaAllData(baseModel.getInnerTables());
            }
            // An object whose class has no map entry is skipped silently, although its inner
            // tables were already saved.
            if (classMap.containsKey(local.getClass())) {
                classMap.get(local.getClass()).insert(local);
            }
        }
    }
}
