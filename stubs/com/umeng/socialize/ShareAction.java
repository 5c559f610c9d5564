// Stand-in for Umeng share (com.umeng.socialize, not served; it hands shares to the WeChat app and
// other hosts): a plain stand-in that lets the app's code run.
// open shows a share board listing the display list and hands the pick to the board listener.
// share tells the listener onStart and hands the web page or image to WeChat through the served
// WeChat SDK (chat for WEIXIN, moments for WEIXIN_CIRCLE); WeChat's reply reaches the listener
// through UMWXHandler. When WeChat does not take the message, the listener gets onError.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.handler.UMWXHandler;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private ShareBoardlistener boardListener;
    private UMWeb web;
    /**
     * With both a web page and an image set, only the web page is sent. The page's thumbnail and
     * the image's compress settings are not used, while Umeng's share sends a thumbnail with the
     * message.
     */
    private UMImage image;
    private SHARE_MEDIA platform = SHARE_MEDIA.WEIXIN;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList = list;
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        boardListener = listener;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * A plain dialog of names stands in for Umeng's share board with its platform icons.
     */
    public void open() {
        String[] names = new String[displayList.length];
        for (int i = 0; i < names.length; i++) {
            names[i] = displayList[i].showWord;
        }
        new AlertDialog.Builder(activity).setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (boardListener != null) boardListener.onclick(new SnsPlatform(displayList[which]), displayList[which]);
            }
        }).show();
    }

    public void share() {
        if (listener != null) listener.onStart(platform);
        WXMediaMessage message;
        if (web != null) {
            WXWebpageObject page = new WXWebpageObject();
            page.webpageUrl = web.url;
            message = new WXMediaMessage(page);
            message.title = web.title;
            message.description = web.description;
        } else {
            message = new WXMediaMessage(new WXImageObject(image.bitmap));
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = message;
        req.scene = platform == SHARE_MEDIA.WEIXIN_CIRCLE ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        UMWXHandler handler = UMShareAPI.get(activity).getHandler(platform);
        handler.onCreate(activity.getApplicationContext(), PlatformConfig.getPlatform(platform));
        handler.await(platform, listener);
        if (!handler.getWXApi().sendReq(req)) {
            handler.await(null, null);
            if (listener != null) listener.onError(platform, new IllegalStateException("WeChat did not take the share"));
        }
    }
}
