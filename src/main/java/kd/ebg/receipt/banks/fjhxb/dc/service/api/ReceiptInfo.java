/*
 * Holds one receipt's seven fields as text, set one at a time through setters and read back only
 * through toString, which joins them with commas.
 */
package kd.ebg.receipt.banks.fjhxb.dc.service.api;

public class ReceiptInfo {

    private String accNo;
    private String receiptNo;
    private String receiptType;
    private String trsDate;
    private String amount;
    private String jnlNo;
    private String dtlSeqNum;

    public void setAccNo(String accNo) {
        this.accNo = accNo;
    }

    public void setReceiptNo(String receiptNo) {
        this.receiptNo = receiptNo;
    }

    public void setReceiptType(String receiptType) {
        this.receiptType = receiptType;
    }

    public void setTrsDate(String trsDate) {
        this.trsDate = trsDate;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setJnlNo(String jnlNo) {
        this.jnlNo = jnlNo;
    }

    public void setDtlSeqNum(String dtlSeqNum) {
        this.dtlSeqNum = dtlSeqNum;
    }

    @Override
    public String toString() {
        // The fields are joined in declaration order, and an unset field appears as the word null:
        // with only accNo set to 6222001 the result is 6222001,null,null,null,null,null,null.
        return String.join(",", accNo, receiptNo, receiptType, trsDate, amount, jnlNo, dtlSeqNum);
    }
}
