/*
 * Serializable base for the model classes; getInnerTables returns a new empty list unless a
 * subclass overrides it.
 */
package com.app.preorder.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseModel implements Serializable {
    public List<BaseModel> getInnerTables() {
        return new ArrayList<BaseModel>();
    };

}
