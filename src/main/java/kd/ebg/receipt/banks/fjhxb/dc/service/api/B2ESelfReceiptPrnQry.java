/*
 * Fetches the bank's receipt list for one account on one transaction date and merges every page
 * into a single successful response. pageProcess resets the shared page cursor and calls doBiz
 * until the last-page flag stays set. pack builds the XML request for the current page,
 * configFactory sets the endpoint, and parse reads the reply into ReceiptInfo entries. parse also
 * decides whether another page exists and, if so, advances the cursor before returning.
 */
package kd.ebg.receipt.banks.fjhxb.dc.service.api;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.egf.common.context.RequestContextUtils;
import kd.ebg.egf.common.exception.EBExceiptionUtil;
import kd.ebg.egf.common.framework.bank.info.BankResponse;
import kd.ebg.egf.common.framework.communication.ConnectionFactory;
import kd.ebg.egf.common.framework.frame.Sequence;
import kd.ebg.egf.common.log.EBGLogger;
import kd.ebg.egf.common.utils.collect.CollectionUtil;
import kd.ebg.egf.common.utils.string.StringUtils;
import kd.ebg.egf.common.utils.xml.JDomUtils;
import kd.ebg.receipt.banks.fjhxb.dc.service.utils.FJHXB_Packer;
import kd.ebg.receipt.banks.fjhxb.dc.service.utils.FJHXB_Parser;
import kd.ebg.receipt.banks.fjhxb.dc.service.utils.FJHXB_Util;
import kd.ebg.receipt.business.receipt.atom.AbstractBankReceiptImpl;
import kd.ebg.receipt.business.receipt.atom.IBankReceipt;
import kd.ebg.receipt.business.receipt.bank.frontProxy.BankReceiptRequest;
import kd.ebg.receipt.business.receipt.bank.frontProxy.BankReceiptResponseEB;

import org.jdom2.Element;

public class B2ESelfReceiptPrnQry extends AbstractBankReceiptImpl implements IBankReceipt {

    private static final EBGLogger logger = EBGLogger.getInstance().getLogger(B2ESelfReceiptPrnQry.class);

    @Override
    public String getDeveloper() {
        return "";
    }

    @Override
    public String getBizCode() {
        return "B2ESelfReceiptPrnQry";
    }

    @Override
    public String getBizDesc() {
        return ResManager.loadKDString("回单查询","B2ESelfReceiptPrnQry_0", "ebg-receipt-banks-fjhxb-dc", new Object[0]);
    }

    @Override
    public BankReceiptResponseEB pageProcess(BankReceiptRequest request) {
        // Collects receipts from all pages; each page's list from doBiz is appended in page order.
        List<ReceiptInfo> receiptInfos = new ArrayList<>(16);
        // Resetting the cursor makes every call start at page 1, even if this instance's earlier
        // paging left the cursor on a later page.
        setCurrentPage("1");
        setLastPage(false);

        BankReceiptResponseEB responseEB;
        List<ReceiptInfo> subReceiptInfos;
        do {
            responseEB = doBiz(request);

            // The data is cast unchecked to the ReceiptInfo list that parse returns; a null or
            // empty page adds nothing but does not stop the loop by itself.
            subReceiptInfos = (List<ReceiptInfo>) responseEB.getData();
            if (CollectionUtil.isNotEmpty(subReceiptInfos)) {
                receiptInfos.addAll(subReceiptInfos);
            }

        } while (!isLastPage());

        return BankReceiptResponseEB.success(receiptInfos);
    }

    @Override
    public String pack(BankReceiptRequest bankReceiptRequest) {
        Element ebank_root = new Element("Message");
        // A new serial is generated for each request, so every page request carries its own serial
        // in the head.
        String serialNo = Sequence.gen18Sequence();
        JDomUtils.addChild(ebank_root, FJHXB_Packer.buildHead("B2ESelfReceiptPrnQry", serialNo));
        Element body = JDomUtils.addChild(ebank_root, "Body");
        JDomUtils.addChild(body, "AcNo", bankReceiptRequest.getAccNo());
        JDomUtils.addChild(body, "PrintStatus", "0");
        // Begin and end dates are both the request's transaction date in yyyy-MM-dd form, so the
        // query covers exactly one day.
        JDomUtils.addChild(body, "BeginDate", bankReceiptRequest.getTransDate().format(DateTimeFormatter.ofPattern("yyyy-MM-dd")));
        JDomUtils.addChild(body, "EndDate", bankReceiptRequest.getTransDate().format(DateTimeFormatter.ofPattern("yyyy-MM-dd")));
        // The page index comes from the cursor set by pageProcess and advanced in parse.
        JDomUtils.addChild(body, "pageIndex", getCurrentPage());
        // The page size of 30 must match the 30 that parse uses to compute whether more pages
        // remain.
        JDomUtils.addChild(body, "pageSize", "30");
        return JDomUtils.root2String(ebank_root, RequestContextUtils.getCharset());
    }

    @Override
    public BankReceiptResponseEB parse(BankReceiptRequest bankReceiptRequest, String responseStr) {
        // The flag defaults to last page, so the early returns for a missing List or missing Map
        // entries end the paging loop.
        setLastPage(true);
        Element root = JDomUtils.string2Root(responseStr, RequestContextUtils.getCharset());
        BankResponse bankResponse = FJHXB_Parser.parserCommonInfo(root);
        // Any response code other than the success code is turned into a service exception
        // carrying the bank's code and message.
        if (!FJHXB_Util.SUCCESS_CODE.equalsIgnoreCase(bankResponse.getResponseCode())) {
            String resMsg = String.format(ResManager.loadKDString("本次回单查询异常，异常返回码：%1$s，异常信息：%2$s。","", "ebg-receipt-banks-fjhxb-dc", new Object[0]), bankResponse.getResponseCode(), bankResponse.getResponseMessage());
            throw EBExceiptionUtil.serviceException(resMsg);
        }
        Element body = root.getChild("Body");
        List<ReceiptInfo> receiptInfos = new ArrayList<>(8);
        Element bodyList = body.getChild("List");
        if (bodyList == null) {
            return BankReceiptResponseEB.success(receiptInfos);
        }
        List<Element> maps = bodyList.getChildren("Map");
        if (CollectionUtil.isEmpty(maps)) {
            return BankReceiptResponseEB.success(receiptInfos);
        }
        String recordNumber = body.getChildTextTrim("recordNumber");
        if (StringUtils.isNotEmpty(recordNumber)) {
            try {
                int currentPage = Integer.parseInt(getCurrentPage());
                int recordNum = Integer.parseInt(recordNumber);
                // With 65 records: on page 1, 65 > 30 moves the cursor to page 2. On page 2, 65 >
                // 60 moves it to page 3. On page 3, 65 > 90 is false, so paging ends. With exactly
                // 60 records, page 2 is the last page.
                if (recordNum > currentPage * 30) {
                    // 标识未到最后一页
                    setLastPage(false);
                    setCurrentPage(currentPage + 1);
                }
            } catch (NumberFormatException e) {
                // A non-numeric total is only logged, so paging ends after this page.
                logger.info("非数字{}", recordNumber);
            }
        }

        for (Element element : maps) {
            ReceiptInfo receiptInfo = new ReceiptInfo();
            String receiptNo = element.getChildTextTrim("ReceiptNo");
            String receiptType = element.getChildTextTrim("ReceiptType");
            String trsDate = element.getChildTextTrim("TrsDate");
            String amount = element.getChildTextTrim("Amount");
            String jnlNo = element.getChildTextTrim("JnlNo");
            String dtlSeqNum = element.getChildTextTrim("DtlSeqNum");
            // The account number is copied from the request, not read from the response entry.
            receiptInfo.setAccNo(bankReceiptRequest.getAccNo());
            receiptInfo.setReceiptNo(receiptNo);
            receiptInfo.setReceiptType(receiptType);
            receiptInfo.setTrsDate(trsDate);
            receiptInfo.setAmount(amount);
            receiptInfo.setJnlNo(jnlNo);
            receiptInfo.setDtlSeqNum(dtlSeqNum);
            receiptInfos.add(receiptInfo);
        }
        return BankReceiptResponseEB.success(receiptInfos);
    }

    @Override
    public void configFactory(ConnectionFactory factory) {
        // The URI is rebuilt on each call from the current bank parameter value, with SIGDATA
        // fixed to 2.
        String uri = "/eweb/B2ESelfReceiptPrnQry.do"
                + "?userPassword=" + URLEncoder.encode(RequestContextUtils.getBankParameterValue("userPassword"), StandardCharsets.UTF_8)
                + "&SIGDATA=2";
        factory.setUri(uri);
        // The URI is set before the superclass configuration runs.
        super.configFactory(factory);
    }
}
