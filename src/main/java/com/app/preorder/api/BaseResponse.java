/*
 * The Jackson-mapped envelope of an API response: a status, pagination, a map of errors, and one
 * list of items delivered under whichever key the endpoint uses. Each list key has its own setter,
 * and Jackson calls these while parsing. Every setter makes its list the current objectsList and
 * appends it to objectsToSave. The setters for constants, settings, diet, branches, user, meal and
 * meals also write objectsToSave to the local database as part of deserialization.
 */
package com.app.preorder.api;

import com.app.preorder.helper.database.DatabaseHelper;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BaseResponse<T> implements Serializable {
    @JsonProperty("status")
    private StatusResponse mResponseStatus;
    /**
     * Gathers items from every list setter called on this instance. A later database save
     * therefore also writes items gathered from earlier keys in the same response.
     */
    private List<T> objectsToSave = new ArrayList<T>();
    /**
     * Holds only the list from the most recently parsed key, and stays empty when no list key is
     * present.
     */
    private List<T> objectsList = new ArrayList<T>();
    @JsonProperty("pagination")
    private Pagination pagination;
    /**
     * Error entries are kept as string keys mapped to string values.
     */
    @JsonProperty("errors")
    public HashMap<String, String> error_fields;

    public BaseResponse() {
    }

    /**
     * Runs during JSON parsing, so database writes happen before the caller gets the response
     * object.
     */
    @JsonProperty("constants")
    public void setConstantsList(List<T> objectsList) {
        this.objectsList = objectsList;

        objectsToSave.addAll(objectsList);
        //save all data to local db
        DatabaseHelper.getInstance().savaAllData(objectsToSave);
    }

    @JsonProperty("settings")
    public void setsettingsList(List<T> objectsList) {
        this.objectsList = objectsList;

        objectsToSave.addAll(objectsList);
        //save all data to local db
        DatabaseHelper.getInstance().savaAllData(objectsToSave);
    }

    @JsonProperty("diet")
    public void setdietsList(List<T> objectsList) {
        this.objectsList = objectsList;

        objectsToSave.addAll(objectsList);
        //save all data to local db
        DatabaseHelper.getInstance().savaAllData(objectsToSave);
    }

    @JsonProperty("branches")
    public void setBranchesList(List<T> objectsList) {
        this.objectsList = objectsList;

        objectsToSave.addAll(objectsList);
        //save all data to local db
        DatabaseHelper.getInstance().savaAllData(objectsToSave);
    }

    @JsonProperty("user")
    public void setUserList(List<T> objectsList) {
        this.objectsList = objectsList;

        objectsToSave.addAll(objectsList);
        //save all data to local db
        DatabaseHelper.getInstance().savaAllData(objectsToSave);
    }
    @JsonProperty("meal")
    public void setMealList(List<T> objectsList) {
        this.objectsList = objectsList;

        objectsToSave.addAll(objectsList);
        //save all data to local db
        DatabaseHelper.getInstance().savaAllData(objectsToSave);
    }
    @JsonProperty("meals")
    public void setMealsList(List<T> objectsList) {
        this.objectsList = objectsList;

        objectsToSave.addAll(objectsList);
        //save all data to local db
        DatabaseHelper.getInstance().savaAllData(objectsToSave);
    }
    /**
     * This setter and the ones after it only collect items; nothing from these keys is written to
     * the database here.
     */
    @JsonProperty("invoices")
    public void setInvoicesList(List<T> objectsList) {
        this.objectsList = objectsList;

        objectsToSave.addAll(objectsList);
    }

    @JsonProperty("restaurant")
    public void setRestaurantList(List<T> objectsList) {
        this.objectsList = objectsList;

        objectsToSave.addAll(objectsList);
    }

    @JsonProperty("orders")
    public void setOrdersList(List<T> objectsList) {
        this.objectsList = objectsList;

        objectsToSave.addAll(objectsList);
    }
    @JsonProperty("order")
    public void setOrderList(List<T> objectsList) {
        this.objectsList = objectsList;

        objectsToSave.addAll(objectsList);
    }
    @JsonProperty("categories")
    public void setcategoriesList(List<T> objectsList) {
        this.objectsList = objectsList;

        objectsToSave.addAll(objectsList);
    }
    @JsonProperty("category")
    public void setCategory(List<T> objectsList) {
        this.objectsList = objectsList;

        objectsToSave.addAll(objectsList);
    }
    @JsonProperty("complaints")
    public void setComplaintList(List<T> objectsList) {
        this.objectsList = objectsList;

        objectsToSave.addAll(objectsList);
    }
    @JsonProperty("notifications")
    public void setNotificationsList(List<T> objectsList) {
        this.objectsList = objectsList;

        objectsToSave.addAll(objectsList);
    }
    /**
     * The count key is bound as a list of T, like the other keys.
     */
    @JsonProperty("notifications_count")
    public void setNotificationsCount(List<T> objectsList) {
        this.objectsList = objectsList;

        objectsToSave.addAll(objectsList);
    }
    @JsonProperty("messages")
    public void setMessages(List<T> objectsList) {
        this.objectsList = objectsList;

        objectsToSave.addAll(objectsList);
    }
    /**
     * Returns the list from the last key Jackson processed, not the combined objectsToSave.
     */
    public List<T> getObjectsList() {
        return objectsList;
    }

    public StatusResponse getStatusResponse() {
        return mResponseStatus;
    }

    public Pagination getPagination() {
        return pagination;
    }
}
