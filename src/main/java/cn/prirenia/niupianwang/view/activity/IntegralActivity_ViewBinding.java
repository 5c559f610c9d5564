/*
 * Wires IntegralActivity's layout into the activity with ButterKnife. The constructor looks up
 * each view by id and stores it in the activity's field. Ten of those views also get a debouncing
 * click listener that passes the clicked view to the activity's single onViewClicked handler. For
 * each clickable view, a second View field is kept here so that unbind can later detach its
 * listener. The binding must be built after the layout is in place, and unbind may run only once:
 * it clears the activity's fields and the listeners, and a second call throws.
 */
package cn.prirenia.niupianwang.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.prirenia.niupianwang.R;

public class IntegralActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  public IntegralActivity target;

  /**
   * The raw view behind imgBack, kept only so unbind can remove its click listener. The other nine
   * View fields below do the same for their own clickable views.
   */
  public View imgBackView;

  public View tvMoreView;

  public View btnDuixianView;

  public View btnLoginView;

  public View btnAuthenticateView;

  public View btnUploadView;

  public View btnCommentView;

  public View btnAppreciateView;

  public View btnOkView;

  public View btnUploadArticleView;

  /**
   * Searches the whole window, starting at the decor view. The content layout must already be set;
   * otherwise the first required lookup finds nothing and throws.
   */
  @UiThread
  public IntegralActivity_ViewBinding(IntegralActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view. A required lookup throws IllegalStateException, naming the field,
   * when the id is missing from source. A cast throws when the view is not of the declared class.
   * So a layout change that drops or retypes a view fails here, not later as a null field.
   */
  @UiThread
  public IntegralActivity_ViewBinding(final IntegralActivity target, View source) {
    this.target = target;

    // Holds the untyped result for each clickable view, so that one object can be both cast into
    // the activity's field and kept for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener ignores clicks that come in quick succession. It hands over the view
    // itself, so onViewClicked receives the one that was tapped among the ten sources.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that only show content are bound with one typed lookup. They get no listener and no
    // kept View field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
    // A TextView is clickable here too; tvMore reaches the same handler as the buttons.
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvAmount is display-only, unlike the button that follows it.
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_duixian, "field 'btnDuixian' and method 'onViewClicked'");
    target.btnDuixian = Utils.castView(view, R.id.btn_duixian, "field 'btnDuixian'", Button.class);
    btnDuixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_authenticate, "field 'btnAuthenticate' and method 'onViewClicked'");
    target.btnAuthenticate = Utils.castView(view, R.id.btn_authenticate, "field 'btnAuthenticate'", Button.class);
    btnAuthenticateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvUpload = Utils.findRequiredViewAsType(source, R.id.tv_upload, "field 'tvUpload'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_upload, "field 'btnUpload' and method 'onViewClicked'");
    target.btnUpload = Utils.castView(view, R.id.btn_upload, "field 'btnUpload'", Button.class);
    btnUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_comment, "field 'btnComment' and method 'onViewClicked'");
    target.btnComment = Utils.castView(view, R.id.btn_comment, "field 'btnComment'", Button.class);
    btnCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAppreciate = Utils.findRequiredViewAsType(source, R.id.tv_appreciate, "field 'tvAppreciate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_appreciate, "field 'btnAppreciate' and method 'onViewClicked'");
    target.btnAppreciate = Utils.castView(view, R.id.btn_appreciate, "field 'btnAppreciate'", Button.class);
    btnAppreciateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The cast requires a ViewSwitcher in the layout; any other widget class under this id makes
    // construction throw.
    target.viewSwitcher = Utils.findRequiredViewAsType(source, R.id.viewswitcher, "field 'viewSwitcher'", ViewSwitcher.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These labels and score texts are display-only. They are bound in one run before the last
    // clickable button.
    target.tvDenglu = Utils.findRequiredViewAsType(source, R.id.tv_denglu, "field 'tvDenglu'", TextView.class);
    target.tvLoginScore = Utils.findRequiredViewAsType(source, R.id.tv_login_score, "field 'tvLoginScore'", TextView.class);
    target.tvRenzheng = Utils.findRequiredViewAsType(source, R.id.tv_renzheng, "field 'tvRenzheng'", TextView.class);
    target.tvRenzhengScore = Utils.findRequiredViewAsType(source, R.id.tv_renzheng_score, "field 'tvRenzhengScore'", TextView.class);
    target.tvUploadScore = Utils.findRequiredViewAsType(source, R.id.tv_upload_score, "field 'tvUploadScore'", TextView.class);
    target.tvCommentScore = Utils.findRequiredViewAsType(source, R.id.tv_comment_score, "field 'tvCommentScore'", TextView.class);
    target.tvAppreciateScore = Utils.findRequiredViewAsType(source, R.id.tv_appreciate_score, "field 'tvAppreciateScore'", TextView.class);
    target.tvUploadArticle = Utils.findRequiredViewAsType(source, R.id.tv_upload_article, "field 'tvUploadArticle'", TextView.class);
    target.tvUploadArticleScore = Utils.findRequiredViewAsType(source, R.id.tv_upload_article_score, "field 'tvUploadArticleScore'", TextView.class);
    // The last clickable view. Its listener is the tenth one that unbind removes.
    view = Utils.findRequiredView(source, R.id.btn_upload_article, "field 'btnUploadArticle' and method 'onViewClicked'");
    target.btnUploadArticle = Utils.castView(view, R.id.btn_upload_article, "field 'btnUploadArticle'", Button.class);
    btnUploadArticleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Reads target into a local and nulls the field first. A second unbind then hits the null check
   * and throws instead of clearing twice. The local is used to null every bound field of the
   * activity so its views can be released.
   */
  @Override
  @CallSuper
  public void unbind() {
    IntegralActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.imgMore = null;
    target.tvMore = null;
    target.tvAmount = null;
    target.btnDuixian = null;
    target.btnLogin = null;
    target.btnAuthenticate = null;
    target.tvUpload = null;
    target.btnUpload = null;
    target.tvComment = null;
    target.btnComment = null;
    target.tvAppreciate = null;
    target.btnAppreciate = null;
    target.viewSwitcher = null;
    target.btnOk = null;
    target.tvDenglu = null;
    target.tvLoginScore = null;
    target.tvRenzheng = null;
    target.tvRenzhengScore = null;
    target.tvUploadScore = null;
    target.tvCommentScore = null;
    target.tvAppreciateScore = null;
    target.tvUploadArticle = null;
    target.tvUploadArticleScore = null;
    target.btnUploadArticle = null;

    // The anonymous listeners capture the activity. Removing them keeps a view that outlives the
    // activity from holding it. These View fields are non-null only between construction and
    // unbind.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    btnDuixianView.setOnClickListener(null);
    btnDuixianView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    btnAuthenticateView.setOnClickListener(null);
    btnAuthenticateView = null;
    btnUploadView.setOnClickListener(null);
    btnUploadView = null;
    btnCommentView.setOnClickListener(null);
    btnCommentView = null;
    btnAppreciateView.setOnClickListener(null);
    btnAppreciateView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    btnUploadArticleView.setOnClickListener(null);
    btnUploadArticleView = null;
  }
}
