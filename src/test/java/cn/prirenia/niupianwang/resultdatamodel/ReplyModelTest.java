package cn.prirenia.niupianwang.resultdatamodel;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import org.junit.Test;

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
    public void storedLoginSurvivesTheMeTabsWriteBack() {
        String reply = "{\"code\":200,\"error\":\"登录成功\",\"data\":{\"list\":{\"kan_token\":\"tok\",\"score\":5,"
                + "\"im_sign\":\"sig\",\"userid\":\"12\",\"avatar\":\"a.png\",\"user_nicename\":\"n\",\"sex\":\"1\","
                + "\"kqy_rank_id\":\"1\",\"sum_money\":\"0.00\",\"sum_score\":\"10\",\"sum_equity\":\"2\"}}}";
        LoginData login = gson.fromJson(reply, LoginData.class);
        login.getData().getList().setSum_money("9.50");
        login.getData().getList().setKqy_rank_id("4");

        LoginData.DataBean.ListBean back = gson.fromJson(JSON.toJSONString(login), LoginData.class).getData().getList();
        assertEquals("tok", back.getKan_token());
        assertEquals("sig", back.getIm_sign());
        assertEquals("12", back.getUserid());
        assertEquals(5, back.getScore());
        assertEquals("9.50", back.getSum_money());
        assertEquals("4", back.getKqy_rank_id());
        assertEquals("2", back.getSum_equity());
    }
}
