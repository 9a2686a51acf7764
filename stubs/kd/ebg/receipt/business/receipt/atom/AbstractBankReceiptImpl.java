// Host platform stand-in.
package kd.ebg.receipt.business.receipt.atom;

import java.io.IOException;
import java.net.URI;
import java.net.http.*;
import java.nio.charset.Charset;

import kd.ebg.egf.common.context.RequestContextUtils;
import kd.ebg.egf.common.exception.EBExceiptionUtil;
import kd.ebg.egf.common.framework.communication.ConnectionFactory;
import kd.ebg.receipt.business.receipt.bank.frontProxy.BankReceiptRequest;
import kd.ebg.receipt.business.receipt.bank.frontProxy.BankReceiptResponseEB;

/**
 * doBiz lets configFactory set the path, posts pack's text to the ip and port bank parameters in
 * the context charset, and passes the reply to parse. currentPage starts at "1".
 */
public abstract class AbstractBankReceiptImpl {

    private String currentPage = "1";
    private boolean lastPage;

    public abstract String getDeveloper();

    public abstract String getBizCode();

    public abstract String getBizDesc();

    public abstract String pack(BankReceiptRequest request);

    public abstract BankReceiptResponseEB parse(BankReceiptRequest request, String response);

    public void configFactory(ConnectionFactory factory) {
    }

    public BankReceiptResponseEB doBiz(BankReceiptRequest request) {
        ConnectionFactory factory = new ConnectionFactory();
        configFactory(factory);
        String url = "http://" + RequestContextUtils.getBankParameterValue("ip") + ":" + RequestContextUtils.getBankParameterValue("port");
        Charset charset = Charset.forName(RequestContextUtils.getCharset());
        HttpRequest post = HttpRequest.newBuilder(URI.create(url + factory.getUri())).POST(HttpRequest.BodyPublishers.ofString(pack(request), charset)).build();
        try {
            return parse(request, HttpClient.newHttpClient().send(post, HttpResponse.BodyHandlers.ofString(charset)).body());
        } catch (IOException | InterruptedException e) {
            throw EBExceiptionUtil.serviceException(e.getMessage());
        }
    }

    public String getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(Object currentPage) {
        this.currentPage = String.valueOf(currentPage);
    }

    public boolean isLastPage() {
        return lastPage;
    }

    public void setLastPage(boolean lastPage) {
        this.lastPage = lastPage;
    }
}
