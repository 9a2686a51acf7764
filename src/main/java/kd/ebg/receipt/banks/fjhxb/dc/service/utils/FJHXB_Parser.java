/*
 * Turns a reply's Head into a BankResponse of the trimmed ResCode and ResMsg texts; a root without
 * a Head child fails with NullPointerException.
 */
package kd.ebg.receipt.banks.fjhxb.dc.service.utils;

import kd.ebg.egf.common.framework.bank.info.BankResponse;

import org.jdom2.Element;

public class FJHXB_Parser {

    public static BankResponse parserCommonInfo(Element root) {
        Element head = root.getChild("Head");
        return new BankResponse(head.getChildTextTrim("ResCode"), head.getChildTextTrim("ResMsg"));
    }
}
