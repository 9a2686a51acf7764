// Host platform stand-in.
package kd.ebg.receipt.business.receipt.bank.frontProxy;

import java.time.LocalDate;

/**
 * Record of account and transaction date with getter aliases.
 */
public record BankReceiptRequest(String accNo, LocalDate transDate) {

    public String getAccNo() {
        return accNo;
    }

    public LocalDate getTransDate() {
        return transDate;
    }
}
