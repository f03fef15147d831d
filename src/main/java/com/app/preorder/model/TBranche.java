/*
 * Holds one branch as parsed by Jackson: name, address, phone numbers, city, district and province
 * ids and names, coordinates, an enabled flag, two timestamps and the owning company as a nested
 * object. The fields are public as well as annotated, so Jackson and other code can read and write
 * them directly besides going through the accessors. getInnerTables overrides the base version to
 * expose the nested company, the only nested model in this class.
 */
package com.app.preorder.model;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Unknown JSON keys are skipped, so extra columns sent for a branch do not break parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TBranche extends BaseModel {

	@JsonProperty("pk_i_id")
	public int pk_i_id;
	@JsonProperty("s_name")
	public String s_name;
	@JsonProperty("s_address")
	public String s_address;
	@JsonProperty("fk_i_city_id")
	public int fk_i_city_id;
	@JsonProperty("s_phone")
	public String s_phone;
	@JsonProperty("s_mobile")
	public String s_mobile;
	@JsonProperty("fk_i_province_id")
	public int fk_i_province_id;
	@JsonProperty("fk_i_district_id")
	public int fk_i_district_id;
	@JsonProperty("b_enabled")
	public boolean b_enabled;
	@JsonProperty("s_city")
	public String s_city;
	@JsonProperty("s_district")
	public String s_district;
	@JsonProperty("s_province")
	public String s_province;
	/**
	 * Primitive doubles and ints default to 0 when their keys are absent, so a branch with no
	 * position or ids cannot be told apart from one whose values are really 0.
	 */
	@JsonProperty("d_longitude")
	public double d_longitude;
	@JsonProperty("d_latitude")
	public double d_latitude;
	/**
	 * Timestamps are parsed from year-month-day then 24-hour time with seconds; text in a
	 * different layout fails the parse.
	 */
	@JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd HH:mm:ss", locale = "US")
	@JsonProperty(value = "dt_created_date")
	public Date dt_created_date;
	@JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd HH:mm:ss", locale = "US")
	@JsonProperty(value = "dt_modified_date")
	public Date dt_modified_date;
	/**
	 * The nested object under the JSON key company is mapped into this field, which shares its
	 * name with the TCompany type; it has a getter but no setter.
	 */
	@JsonProperty("company")
	public TCompany TCompany;

	@Override
	public List<BaseModel> getInnerTables() {
		// Always returns a one-element list; when no company was parsed that element is null, so
		// callers walking inner tables must handle a null entry.
		List<BaseModel> baseModelList = new ArrayList<>();
		baseModelList.add(getTCompany());
		return baseModelList;
	}

	public TCompany getTCompany() {
		return TCompany;
	}

	public String getS_phone() {
		return s_phone;
	}

	public void setS_phone(String s_phone) {
		this.s_phone = s_phone;
	}

	public String getS_district() {
		return s_district;
	}

	public void setS_district(String s_district) {
		this.s_district = s_district;
	}

	public double getD_latitude() {
		return d_latitude;
	}

	public void setD_latitude(double d_latitude) {
		this.d_latitude = d_latitude;
	}

	public Date getDt_created_date() {
		return dt_created_date;
	}

	public void setDt_created_date(Date dt_created_date) {
		this.dt_created_date = dt_created_date;
	}

	public Date getDt_modified_date() {
		return dt_modified_date;
	}

	public void setDt_modified_date(Date dt_modified_date) {
		this.dt_modified_date = dt_modified_date;
	}

	public int getPk_i_id() {
		return pk_i_id;
	}

	public void setPk_i_id(int pk_i_id) {
		this.pk_i_id = pk_i_id;
	}

	public String getS_address() {
		return s_address;
	}

	public void setS_address(String s_address) {
		this.s_address = s_address;
	}

	public int getFk_i_city_id() {
		return fk_i_city_id;
	}

	public void setFk_i_city_id(int fk_i_city_id) {
		this.fk_i_city_id = fk_i_city_id;
	}

	public String getS_mobile() {
		return s_mobile;
	}

	public void setS_mobile(String s_mobile) {
		this.s_mobile = s_mobile;
	}

	public int getFk_i_province_id() {
		return fk_i_province_id;
	}

	public void setFk_i_province_id(int fk_i_province_id) {
		this.fk_i_province_id = fk_i_province_id;
	}

	public String getS_city() {
		return s_city;
	}

	public void setS_city(String s_city) {
		this.s_city = s_city;
	}

	public double getD_longitude() {
		return d_longitude;
	}

	public void setD_longitude(double d_longitude) {
		this.d_longitude = d_longitude;
	}

	public boolean isB_enabled() {
		return b_enabled;
	}

	public void setB_enabled(boolean b_enabled) {
		this.b_enabled = b_enabled;
	}

	public String getS_province() {
		return s_province;
	}

	public void setS_province(String s_province) {
		this.s_province = s_province;
	}

	public String getS_name() {
		return s_name;
	}

	public void setS_name(String s_name) {
		this.s_name = s_name;
	}

	public int getFk_i_district_id() {
		return fk_i_district_id;
	}

	public void setFk_i_district_id(int fk_i_district_id) {
		this.fk_i_district_id = fk_i_district_id;
	}

}
