/*
 * Models the status part of an API reply as Jackson reads it: a success flag, a StatusCodes value,
 * a message and a map of field errors, with unknown JSON keys skipped. The "code" value goes
 * through StatusDeserializer, which is named on setCode and turns the number into a StatusCodes
 * constant.
 */
package com.app.preorder.api;

import android.util.Log;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.io.IOException;
import java.util.HashMap;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StatusResponse {
    @JsonProperty("success")
    boolean status;
    @JsonProperty("code")
    StatusCodes code;
    @JsonProperty("message")
    String message;

    /**
     * Filled from the "errors" JSON object as string keys and string values, and stays null when
     * the reply has no such key.
     */
    @JsonProperty("errors")
    HashMap<String,String> mapErrors;

    public StatusResponse() {
    }

    /**
     * Copies only status, code and message, so mapErrors in the copy is left null.
     */
    public StatusResponse(StatusResponse that) {
        this.status = that.status;
        this.code = that.code;
        this.message = that.message;
    }

    public Boolean getStatus() {
        return status;
    }

    /**
     * A null argument throws NullPointerException when it is unboxed into the primitive field.
     */
    public void setStatus(Boolean status) {
        this.status = status;
    }

    public StatusCodes getCode() {
        return code;
    }

    @JsonDeserialize(using = StatusDeserializer.class)
    public void setCode(StatusCodes code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public HashMap<String, String> getMapErrors() {
        return mapErrors;
    }

    public static class StatusDeserializer extends JsonDeserializer<StatusCodes> {

        @Override
        public StatusCodes deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
            // A numeric code gives the constant with that code (a non-numeric token reads as 0), and
            // a number that no constant has gives CODE; the shared constants are not changed.
            Log.i("StatusCodes","deserialize:"+p.getValueAsInt());
            // Constants are checked in declaration order, so if two constants share a code the one
            // declared first is returned.
            for (StatusCodes mStatusCode : StatusCodes.values())
                if (mStatusCode.mCode == p.getValueAsInt())
                    return mStatusCode;
            return StatusCodes.CODE;
        }
    }
}
