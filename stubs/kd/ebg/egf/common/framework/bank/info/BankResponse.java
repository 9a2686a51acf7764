// Host platform stand-in.
package kd.ebg.egf.common.framework.bank.info;

/**
 * Record of code and message with getter aliases.
 */
public record BankResponse(String responseCode, String responseMessage) {

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }
}
