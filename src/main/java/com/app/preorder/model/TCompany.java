/*
 * Holds a company's id and name as parsed by Jackson; TBranche nests it under the company key and
 * returns it from getInnerTables.
 */
package com.app.preorder.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TCompany extends BaseModel {
	@JsonProperty("pk_i_id")
	public  int pk_i_id;
	@JsonProperty("s_name")
	public  String s_name;

	public int getPk_i_id() {
		return pk_i_id;
	}

	public void setPk_i_id(int pk_i_id) {
		this.pk_i_id = pk_i_id;
	}

	public String getS_name() {
		return s_name;
	}

	public void setS_name(String s_name) {
		this.s_name = s_name;
	}
}
