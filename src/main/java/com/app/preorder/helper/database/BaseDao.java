package com.app.preorder.helper.database;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Update;

/**
 * Shared Room writes for the entity DAOs. REPLACE on insert removes any row with the same primary
 * key and then inserts the new one. Delete and update match rows by primary key.
 */
public interface BaseDao<T> {

    /**
     * Insert an object in the database.
     *
     * @param obj the object to be inserted.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(T obj);

    /**
     * Update an object from the database.
     *
     * @param obj the object to be updated
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(T obj);

    /**
     * Delete an object from the database
     *
     * @param obj the object to be deleted
     */
    @Delete
    void delete(T obj);

    /**
     * Delete multiple objects from the database
     *
     * @param obj the objects to be deleted
     */
    @Delete
    void delete(T... obj);

    /**
     * Insert a multiple objects in the database
     *
     * @param obj the objects to be inserted
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(T... obj);

    /**
     * update a multiple objects in the database
     *
     * @param obj the objects to be updated
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(T... obj);

}
