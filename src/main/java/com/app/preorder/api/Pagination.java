/*
 * Holds the pagination block of a response, which BaseResponse reads from its "pagination" key.
 * Unknown fields are ignored, and any count absent from the JSON stays 0.
 */
package com.app.preorder.api;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Pagination {

    @JsonProperty("i_total_pages")
    public int i_total_pages;
    @JsonProperty("i_per_page")
    public int i_per_page;
    @JsonProperty("i_items_on_page")
    public int i_items_on_page;
    @JsonProperty("i_total_objects")
    public int i_total_objects;
    @JsonProperty("i_current_page")
    public int i_current_page;
}
