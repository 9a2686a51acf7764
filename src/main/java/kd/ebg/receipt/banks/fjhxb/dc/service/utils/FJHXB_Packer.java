/*
 * Builds a request's Head element with a TrsCode child and then a SerialNo child, each added as a
 * text child through JDomUtils.
 */
package kd.ebg.receipt.banks.fjhxb.dc.service.utils;

import kd.ebg.egf.common.utils.xml.JDomUtils;

import org.jdom2.Element;

public class FJHXB_Packer {

    public static Element buildHead(String trsCode, String serialNo) {
        Element head = new Element("Head");
        JDomUtils.addChild(head, "TrsCode", trsCode);
        JDomUtils.addChild(head, "SerialNo", serialNo);
        return head;
    }
}
