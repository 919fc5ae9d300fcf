/*
 * Stand-in for the CloudWise APM agent's web page request record (com.cloudwise.agent.app.mobile.events.MRequest),
 * whose core no registry serves.
 */
package com.cloudwise.agent.app.mobile.events;

public class MRequest {
    public String url;
    public String httpMethod;
    public long execute_time;
    public int response_time;
    public String error_code;
    public String error_type;
    public int is_error;
    public boolean done;

    @Override
    public String toString() {
        return "{\"url\":\"" + url + "\",\"httpMethod\":\"" + httpMethod + "\",\"execute_time\":" + execute_time
                + ",\"response_time\":" + response_time + ",\"error_code\":\"" + error_code + "\",\"error_type\":\""
                + error_type + "\",\"is_error\":" + is_error + ",\"done\":" + done + "}";
    }
}
