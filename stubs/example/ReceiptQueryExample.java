// Example of the host's part: args: ACCOUNT yyyy-MM-dd
package example;

import java.time.LocalDate;
import java.util.List;

import kd.ebg.receipt.banks.fjhxb.dc.service.api.B2ESelfReceiptPrnQry;
import kd.ebg.receipt.business.receipt.bank.frontProxy.BankReceiptRequest;

/**
 * Prints one account's receipts for a date, then their count.
 */
public class ReceiptQueryExample {

    public static void main(String[] args) {
        B2ESelfReceiptPrnQry service = new B2ESelfReceiptPrnQry();
        List<?> receipts = (List<?>) service.pageProcess(new BankReceiptRequest(args[0], LocalDate.parse(args[1]))).getData();
        receipts.forEach(System.out::println);
        System.out.println(receipts.size() + " " + service.getBizDesc());
    }
}
