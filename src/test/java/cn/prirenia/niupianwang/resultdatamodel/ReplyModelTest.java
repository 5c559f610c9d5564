/*
 * Checks on the plain JVM how Gson-built reply models report errors and carry typed list data.
 * getError returns the server's text only when the code is 200; other codes map to fixed texts,
 * and unknown ones fall back to a generic text, in both BaseLIstDataModel and BaseMessageModel.
 */
package cn.prirenia.niupianwang.resultdatamodel;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import org.junit.Test;

import java.util.List;

public class ReplyModelTest {

    private final Gson gson = new Gson();

    @Test
    public void errorTextIsTheServersOnlyFor200AndUnknownCodesSaySo() {
        String ok = "{\"code\":200,\"data\":{\"has\":1,\"list\":[]},\"error\":\"修改成功\"}";
        assertEquals("修改成功", gson.fromJson(ok, BaseLIstDataModel.class).getError());
        assertEquals("未知错误", gson.fromJson("{\"code\":500,\"error\":\"x\"}", BaseLIstDataModel.class).getError());
        assertEquals("老账号密码错误", gson.fromJson("{\"code\":702}", BaseLIstDataModel.class).getError());
        assertEquals("登录过期", gson.fromJson("{\"code\":400}", BaseMessageModel.class).getError());
        assertEquals("未知错误", gson.fromJson("{\"code\":500,\"error\":\"x\"}", BaseMessageModel.class).getError());
    }

    @Test
    public void aTypedListReplyGivesItsModelObjects() {
        String reply = "{\"code\":200,\"data\":{\"has\":1,\"list\":[{\"msg\":3}]},\"error\":\"\"}";
        // The anonymous TypeToken subclass keeps the generic argument; without it Gson would fill
        // the list with maps, and getMsg() on element 0 would fail with a ClassCastException.
        BaseLIstDataModel<List<SimpleData>> model = gson.fromJson(reply, new TypeToken<BaseLIstDataModel<List<SimpleData>>>() {}.getType());
        assertEquals(3, model.getData().list.get(0).getMsg());
    }
}
