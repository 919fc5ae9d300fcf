/*
 * Builds a quote request from a request number, service code and parameter array and serializes it
 * to JSON bytes with Gson. Gson names the JSON keys after the private fields, so RequestNo, Params
 * and ServiceCode are the keys sent; renaming a field changes the payload.
 */
package cn.brirevio.artist.model.quote;

import cn.brirevio.artist.tools.LogoUtils;

import com.google.gson.Gson;

public class QuoteModel {
    private String RequestNo;
    private String[] Params;
    private String ServiceCode;

    /**
     * The parameter order differs from the field order: params comes first, then requestNo, then
     * serviceCode.
     */
    public QuoteModel(String[] params, String requestNo, String serviceCode) {
        Params = params;
        RequestNo = requestNo;
        ServiceCode = serviceCode;
    }

    public String[] getParams() {
        return Params;
    }

    public void setParams(String[] params) {
        Params = params;
    }

    public String getRequestNo() {
        return RequestNo;
    }

    public void setRequestNo(String requestNo) {
        RequestNo = requestNo;
    }

    public String getServiceCode() {
        return ServiceCode;
    }

    public void setServiceCode(String serviceCode) {
        ServiceCode = serviceCode;
    }

    /**
     * Encodes with the platform default charset and logs the whole JSON body on every call. Under
     * Gson's default settings, null fields are left out of the output.
     */
    public byte[] getBodyBytes() {
        Gson gson = new Gson();
        String value = gson.toJson(this).toString();
        LogoUtils.error("quote body", "getBodyBytes: " + value);
        return value.getBytes();
    }
}
