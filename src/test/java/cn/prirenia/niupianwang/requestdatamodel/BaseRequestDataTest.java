package cn.prirenia.niupianwang.requestdatamodel;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class BaseRequestDataTest {

    @Test
    public void paramsCarryEveryKeyAndAnEmptyTokenWhenLoggedOut() {
        SetPhoneRequestData request = new SetPhoneRequestData();
        request.setKanToken(null);
        request.setMobile("13800000000");
        request.setVcode("1234");
        request.setC_type("1");
        request.setS_type("1");

        Map<String, String> expected = new HashMap<>();
        expected.put("kan_token", "");
        expected.put("mobile", "13800000000");
        expected.put("vcode", "1234");
        expected.put("c_type", "1");
        expected.put("s_type", "1");
        assertEquals(expected, request.getParams());
    }

    @Test
    public void baseRequestCarriesIdPageAndType() {
        BaseRequestData request = new BaseRequestData();
        request.setKanToken("t");
        request.setId("7");
        request.setPage("2");
        request.setType("wx");

        Map<String, String> expected = new HashMap<>();
        expected.put("kan_token", "t");
        expected.put("id", "7");
        expected.put("page", "2");
        expected.put("type", "wx");
        assertEquals(expected, request.getParams());
    }
}
