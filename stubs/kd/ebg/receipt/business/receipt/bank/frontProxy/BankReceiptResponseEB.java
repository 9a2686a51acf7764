// Host platform stand-in.
package kd.ebg.receipt.business.receipt.bank.frontProxy;

/**
 * success only wraps the data; nothing marks failure.
 */
public record BankReceiptResponseEB(Object data) {

    public static BankReceiptResponseEB success(Object data) {
        return new BankReceiptResponseEB(data);
    }

    public Object getData() {
        return data;
    }
}
