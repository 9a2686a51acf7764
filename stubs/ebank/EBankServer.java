// Stand-in for the bank's e-bank server: answers receipt queries from a data file.
package ebank;

import java.io.IOException;
import java.net.*;
import java.nio.file.*;
import java.util.List;
import java.util.stream.Collectors;

import com.sun.net.httpserver.HttpServer;

import kd.ebg.egf.common.context.RequestContextUtils;
import kd.ebg.egf.common.utils.xml.JDomUtils;

import org.jdom2.Element;

/**
 * Serves receipt queries over HTTP on the loopback address from comma-separated rows read once at
 * start. It checks userPassword, filters by AcNo and by date compared as strings, and returns one
 * page plus the total.
 */
public class EBankServer {

    private static final String[] FIELDS = {"AcNo", "ReceiptNo", "ReceiptType", "TrsDate", "Amount", "JnlNo", "DtlSeqNum"};

    // args: PORT PASSWORD FILE
    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), args[1], Path.of(args[2]));
    }

    public static HttpServer start(int port, String password, Path file) throws IOException {
        List<String> lines = Files.readAllLines(file);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/eweb/B2ESelfReceiptPrnQry.do", exchange -> {
            String charset = RequestContextUtils.getCharset();
            Element query = JDomUtils.string2Root(new String(exchange.getRequestBody().readAllBytes(), charset), charset).getChild("Body");
            Element reply = new Element("Message");
            Element head = JDomUtils.addChild(reply, "Head");
            if (("&" + exchange.getRequestURI().getRawQuery() + "&").contains("&userPassword=" + URLEncoder.encode(password, "UTF-8") + "&")) {
                List<String[]> selected = lines.stream().map(line -> line.split(",")).filter(f -> f[0].equals(query.getChildText("AcNo"))
                        && f[3].compareTo(query.getChildText("BeginDate")) >= 0 && f[3].compareTo(query.getChildText("EndDate")) <= 0)
                        .collect(Collectors.toList());
                int pageSize = Integer.parseInt(query.getChildText("pageSize"));
                JDomUtils.addChild(head, "ResCode", "0000");
                Element body = JDomUtils.addChild(reply, "Body");
                JDomUtils.addChild(body, "recordNumber", "" + selected.size());
                Element list = JDomUtils.addChild(body, "List");
                selected.stream().skip((Integer.parseInt(query.getChildText("pageIndex")) - 1L) * pageSize).limit(pageSize).forEach(f -> {
                    Element map = JDomUtils.addChild(list, "Map");
                    for (int i = 1; i < FIELDS.length; i++) {
                        JDomUtils.addChild(map, FIELDS[i], f[i]);
                    }
                });
            } else {
                JDomUtils.addChild(head, "ResCode", "E001");
                JDomUtils.addChild(head, "ResMsg", "密码错误");
            }
            byte[] bytes = JDomUtils.root2String(reply, charset).getBytes(charset);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        return server;
    }
}
