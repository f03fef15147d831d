/*
 * Carries a single notification count read from the i_notification_count JSON key; unknown keys
 * are ignored, and a missing count reads as 0.
 */
package com.app.preorder.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TNotificationCount extends  BaseModel {

    @JsonProperty("i_notification_count")
    private int i_notification_count;

    public int getI_notification_count() {
        return i_notification_count;
    }

    public void setI_notification_count(int i_notification_count) {
        this.i_notification_count = i_notification_count;
    }
}
