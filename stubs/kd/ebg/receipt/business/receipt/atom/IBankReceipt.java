// Host platform stand-in.
package kd.ebg.receipt.business.receipt.atom;

import kd.ebg.receipt.business.receipt.bank.frontProxy.BankReceiptRequest;
import kd.ebg.receipt.business.receipt.bank.frontProxy.BankReceiptResponseEB;

/**
 * One method turns a receipt request into a response.
 */
public interface IBankReceipt {

    BankReceiptResponseEB pageProcess(BankReceiptRequest request);
}
