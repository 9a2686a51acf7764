/*
 * Runs the query service against a local EBankServer built from a temporary file, then feeds parse
 * hand-written replies to check when paging stops. The server returns only lines whose account
 * equals AcNo and whose date lies between BeginDate and EndDate.
 */
package kd.ebg.receipt.banks.fjhxb.dc.service.api;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import java.time.LocalDate;
import java.util.*;

import ebank.EBankServer;
import kd.ebg.receipt.business.receipt.bank.frontProxy.BankReceiptRequest;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class B2ESelfReceiptPrnQryTest {

    private final BankReceiptRequest request = new BankReceiptRequest("6222001", LocalDate.of(2026, 12, 1));
    private final B2ESelfReceiptPrnQry service = new B2ESelfReceiptPrnQry();

    @Test
    void pageProcessMergesEveryPage(@TempDir Path dir) throws Exception {
        List<String> receipts = new ArrayList<>();
        for (int i = 0; i < 65; i++) {
            receipts.add("6222001,R" + i + ",01,2026-12-01,9.50,J,1");
        }
        List<String> file = new ArrayList<>(receipts);
        // Neither line may appear in the result: the first has another date, the second another
        // account.
        file.addAll(List.of("6222001,X,01,2026-12-02,1,J,1", "6222999,X,01,2026-12-01,1,J,1"));
        // The &, + and % in the password only match if the client URL-encodes it in the query
        // string.
        var server = EBankServer.start(0, "secret&+%", Files.write(dir.resolve("f"), file));
        System.setProperty("ip", "127.0.0.1");
        System.setProperty("port", "" + server.getAddress().getPort());
        System.setProperty("userPassword", "secret&+%");
        assertEquals(receipts.toString(), service.pageProcess(request).getData().toString());
        // A repeated call on the same instance must return the same list.
        assertEquals(receipts.toString(), service.pageProcess(request).getData().toString());
        System.setProperty("userPassword", "wrong");
        String message = assertThrows(RuntimeException.class, () -> service.pageProcess(request)).getMessage();
        assertTrue(message.contains("E001") && message.contains("密码错误"), message);
        server.stop(0);
    }

    @Test
    void parseEndsPagingWithoutListOrNumericRecordNumber() {
        String head = "<M><Head><ResCode>0000</ResCode></Head><Body>";
        assertEquals(List.of(), service.parse(request, head + "</Body></M>").getData());
        assertTrue(service.isLastPage());

        // This reset is needed because the first parse left lastPage true, so the check below
        // would otherwise pass without parse setting it.
        service.setLastPage(false);
        assertEquals(1, ((List<?>) service.parse(request, head + "<recordNumber>x</recordNumber><List><Map/></List></Body></M>").getData()).size());
        assertTrue(service.isLastPage());
    }
}
