package kd.ebg.receipt.banks.fjhxb.dc.service.utils;

public class FJHXB_Util {

    // The response code in the reply's Head when the bank accepted the request.
    public static final String SUCCESS_CODE = "0000";
}
