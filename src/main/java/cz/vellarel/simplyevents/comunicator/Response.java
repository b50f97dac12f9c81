/*
 * Plain holder with public mutable fields; callers such as ReadMessageTask read responseCode
 * directly.
 */
package cz.vellarel.simplyevents.comunicator;

/**
 * Status code and body of one HTTP request, as JSONSendAndReceive.send returns them.
 */
public class Response {

    public int responseCode;
    public String responseJSON;

    public Response(int responseCode, String responseJSON) {
        this.responseCode = responseCode;
        this.responseJSON = responseJSON;
    }
}
