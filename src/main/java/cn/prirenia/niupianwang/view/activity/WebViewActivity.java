/*
 * Shows a web page in a shared WebView and lets the page drive the screen through three channels:
 * JS alerts read as commands, a JsBridge object, and an EventBus login event whose token is passed
 * back into the page. initView attaches the WebView and its clients, and initData builds the URL
 * (optionally adding a token parameter) and loads it. initData uses the webView field that
 * initView assigns, so initView has to run first. Both the alert branch and the bridge open the
 * invite popup, which builds a QR bitmap over the user's avatar; the user can save it (after a
 * storage permission round trip with request code 66) or capture and share it.
 */
package cn.prirenia.niupianwang.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import cn.prirenia.niupianwang.R;
import cn.prirenia.niupianwang.resultdatamodel.JSTokenEvent;
import cn.prirenia.niupianwang.resultdatamodel.LoginData;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import app.common.AppUtils;
import app.common.ImageLoader;
import app.common.ScreenUtils;
import app.common.WebViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebViewActivity extends BaseActivity {

	@BindView(R.id.rela_parent)
	public RelativeLayout relaParent;
	@BindView(R.id.img_back)
	public ImageView imgBack;
	@BindView(R.id.img_more)
	public ImageView imgMore;
	@BindView(R.id.tv_title)
	public TextView tvTitle;
	@BindView(R.id.frame_parent)
	public FrameLayout frameLayout;
	/**
	 * Taken from the WebViewHolder singleton rather than built here, then added to relaParent;
	 * every client, bridge and load below goes through this one instance.
	 */
	public WebView webView;
	public String url = "";
	/**
	 * Besides the header text, onViewClicked compares this against "我的课程" to choose how the back
	 * button behaves.
	 */
	public String title = "";
	public boolean needParams = true;     // 是否需要追加参数 如 token
	/**
	 * Checked before saving the QR bitmap; any that are missing are requested with code 66, and
	 * onRequestPermissionsResult finishes the save.
	 */
	public String[] permissions = {
			Manifest.permission.READ_EXTERNAL_STORAGE,
			Manifest.permission.WRITE_EXTERNAL_STORAGE,
	};
	public String from = "";
	/**
	 * Created lazily on the first showInvitePopup call and reused afterwards, together with its
	 * content view popupView.
	 */
	public PopupWindow invitePopup;
	public View popupView;
	/**
	 * Stays null until the avatar load in showInvitePopup completes, which is why both save paths
	 * check it before writing.
	 */
	public Bitmap qrBitmap;

	@Override
	public int getLayoutId() {
		return R.layout.activity_web_view;
	}

	@Override
	public void initView() {

		from = getIntent().getStringExtra("from");
		title = getIntent().getStringExtra("title");
		if (tvTitle != null) {
			tvTitle.setText(title);
		}

		// Alpha 0 hides the dimming foreground; showInvitePopup raises it to 125, and the popup's
		// dismiss listener sets it back to 0.
		frameLayout.getForeground().setAlpha(0);
		imgMore.setVisibility(View.INVISIBLE);
		webView = WebViewHolder.getInstance().getWebView(this);
		//文字大小
		webView.getSettings().setTextZoom(100);

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		relaParent.addView(webView, params);

		// MIXED_CONTENT_NEVER_ALLOW only exists from API 21; on older versions the WebView keeps
		// its default mixed-content handling.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
		}
		// Dismissed in onPageFinished, so the dialog stays up until the first page has loaded.
		showProgressDialog("玩命加载中", true);
		webView.setWebViewClient(new WebViewClient() {

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				// Network images are allowed once the page finishes, which undoes any image
				// blocking left on the shared WebView's settings.
				webView.getSettings().setBlockNetworkImage(false);
				dismissProgressDialog();
			}

			@Override
			public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
				// the default implementation cancels the load
				super.onReceivedSslError(view, handler, error);
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
				// These payment and chat schemes are handed to an external app through
				// ACTION_VIEW. Returning true keeps the WebView from trying to load them. If no
				// app can open the URL, startActivity throws and a toast is shown instead.
				if (request.getUrl().toString().startsWith("alipays:") || request.getUrl().toString().startsWith("alipay")) {
					try {
						startActivity(new Intent("android.intent.action.VIEW", request.getUrl()));
					} catch (Exception e) {
						AppUtils.showShortToast(WebViewActivity.this, "未安装支付宝");
					}
					return true;
				}

				if (request.getUrl().toString().startsWith("weixin://")) {
					try {
						startActivity(new Intent("android.intent.action.VIEW", request.getUrl()));
					} catch (Exception e) {
						AppUtils.showShortToast(WebViewActivity.this, "未安装微信");
					}
					return true;
				}
				// Any other URL goes to the default handling, which lets the WebView load it in
				// place.
				return super.shouldOverrideUrlLoading(view, request);
			}
		});
		// the page calls operationResult on the bridge object named JsBridge
		webView.addJavascriptInterface(new JsBridge(this), "JsBridge");
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
				// The alert text is a command. "200" closes the screen, "400" opens login, and any
				// text containing "https" is an invite link with an optional "inviteLink:" prefix
				// stripped. Because "login" is tested last, a message that contains "https" is
				// always taken as a link.
				if ("200".equals(message)) {
					finish();
				} else if ("400".equals(message)) {
					startActivity(new Intent(WebViewActivity.this, LoginActivity.class));
				} else if (message.contains("https")) { // 二维码
					showInvitePopup(message.replace("inviteLink:", ""));
				} else if ("login".equals(message)) {
					startActivity(new Intent(WebViewActivity.this, LoginActivity.class).putExtra("fromType", "course"));
				}

				// Cancelling and returning true shows no native dialog and lets the page's alert
				// call return at once.
				result.cancel();
				return true;
			}

			@Override
			public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
				return super.onJsConfirm(view, url, message, result);
			}

			@Override
			public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
				return super.onJsPrompt(view, url, message, defaultValue, result);
			}
		});
	}

	/**
	 * Runs on the main thread because it touches the WebView. It only receives events between the
	 * register call in onCreate and the unregister call in onDestroy. The token is wrapped in
	 * single quotes as the argument of the page's onLoginSucc function.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void doJsToken(JSTokenEvent jsTokenEvent) {

		webView.loadUrl("javascript:onLoginSucc('" + jsTokenEvent.getToken() + "')");
	}

	@Override
	public void finish() {

		// Every exit path goes through here (the back button, the "200" alert), so the share API
		// is released before the screen closes.
		UMShareAPI.get(this).release();
		super.finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EventBus.getDefault().register(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void initListener() {

	}

	public void showInvitePopup(final String link) {

		// Full screen width, and screen height minus 100dp. The last argument makes the popup
		// focusable.
		if (invitePopup == null) {
			popupView = LayoutInflater.from(this).inflate(R.layout.layout_invite_pop, null);
			invitePopup = new PopupWindow(popupView, (int) ScreenUtils.getScreenWidth(this), (int) ScreenUtils.getScreenHeight(this) - ScreenUtils.dp2px(this, 100.0F), true);
		}

		// These buttons live in the reused popupView. Assigning their listeners on every call
		// replaces the previous ones instead of stacking them.
		Button btnSave = popupView.findViewById(R.id.btn_save);
		Button btnShare = popupView.findViewById(R.id.btn_share);

		RelativeLayout consPop = popupView.findViewById(R.id.cons_pop);
		frameLayout.getForeground().setAlpha(125);
		ImageView imgInvite = popupView.findViewById(R.id.img_invite);

		invitePopup.showAtLocation(relaParent, Gravity.CENTER, 0, 0);

		invitePopup.setOutsideTouchable(true);
		btnSave.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				// Saving needs the storage permissions first. If any are missing, they are
				// requested and this click ends; the save resumes in onRequestPermissionsResult.
				List<String> deniedPermissions = AppUtils.getDeniedPermissions(permissions, WebViewActivity.this);
				if (deniedPermissions != null && deniedPermissions.size() > 0){
					AppUtils.requestPermissions(deniedPermissions, WebViewActivity.this, 66);
					return;
				}

				if (qrBitmap == null){
					AppUtils.showShortToast(WebViewActivity.this, "二维码下载失败,请重试");
					return;
				}

				ImageLoader.saveBitmap(WebViewActivity.this, qrBitmap);
			}
		});

		btnShare.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				// The popup is dismissed before consPop is captured into a bitmap, which is shared
				// as a scaled PNG to the WEIXIN platform through ShareAction.
				invitePopup.dismiss();

				Bitmap bitmap = ImageLoader.captureView(consPop);
				UMImage image = new UMImage(WebViewActivity.this, bitmap);
				image.compressStyle = UMImage.CompressStyle.SCALE;
				image.compressFormat = Bitmap.CompressFormat.PNG;
				new ShareAction(WebViewActivity.this).withMedia(image).setPlatform(SHARE_MEDIA.WEIXIN).share();
			}
		});

		invitePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				frameLayout.getForeground().setAlpha(0);
			}
		});

		// The avatar URL comes from the login JSON stored under the "loginData" preference. Once
		// the avatar arrives, it is passed with the link and the size argument 230 to
		// AppUtils.createQrCode. Until then qrBitmap stays null, so pressing save in the meantime
		// only shows the retry toast.
		Glide.with(this).asBitmap().load(AppUtils.gson.fromJson(AppUtils.getStringPref("loginData"), LoginData.class).getData().getList().getAvatar()).into(new SimpleTarget<Bitmap>() {
			@Override
			public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
				if (resource == null){
					AppUtils.showShortToast(WebViewActivity.this, "二维码下载失败,请重试");
					return;
				}

				qrBitmap = AppUtils.createQrCode(link, 230, resource);
				imgInvite.setImageBitmap(qrBitmap);
			}
		});
	}

	@Override
	public void initData() {

		url = getIntent().getStringExtra("url");
		// The extra key is read as "needPrams" and defaults to true when absent.
		needParams = getIntent().getBooleanExtra("needPrams", true);
		StringBuilder sb = new StringBuilder();
		sb.append(url);
		// url 追加参数 (token 等)
		if (needParams) {
			sb.append("?");
			if ("https://xue.video-site.example/tocourse.html".equals(url) || "https://www.video-site.example/pull_new.html".equals(url)) {
				sb.append("token");
			} else {
				sb.append("kan_token");
			}
			sb.append("=").append(AppUtils.getKanToken());

			if ("https://xue.video-site.example/tocourse.html".equals(url)) {
				sb.append("&type=1");
			} else if ("https://www.video-site.example/pull_new.html".equals(url)) {
				sb.append("&mtype=3");
			}
		}
		webView.loadUrl(sb.toString());
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Only request code 66 from the save button is handled. A single denied grant stops with a
		// toast; otherwise the save runs the same null check as the click path.
		if (requestCode == 66){
			for (int grantResult : grantResults) {
				if (grantResult == PackageManager.PERMISSION_DENIED){
					AppUtils.showShortToast(this, "权限未授予");
					return;
				}
			}

			if (qrBitmap == null){
				AppUtils.showShortToast(WebViewActivity.this, "二维码下载失败,请重试");
				return;
			}
			ImageLoader.saveBitmap(WebViewActivity.this, qrBitmap);
		}
	}

	@OnClick(R.id.img_back)
	public void onViewClicked() {

		// The "我的课程" page closes directly. Other pages first step back through the WebView history
		// and close only when there is none left.
		if ("我的课程".equals(title)) {
			finish();
		} else {
			if (webView.canGoBack()) {
				webView.goBack();
			} else {
				finish();
			}
		}

	}

	/**
	 * Registered under the name "JsBridge" in initView. Its context field is stored but only
	 * operationResult is exposed to the page.
	 */
	public class JsBridge {
		public Context context;

		//构造函数
		public JsBridge(Context context) {
			this.context = context;
		}

		@JavascriptInterface
		public void operationResult(final String link) {
			// JS calls arrive on the WebView's bridge thread; the popup is shown on the UI thread
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					showInvitePopup(link);
				}
			});
		}

	}
}
