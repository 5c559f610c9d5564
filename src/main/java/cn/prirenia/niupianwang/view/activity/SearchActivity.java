/*
 * Runs a search screen with two faces on a ViewSwitcher: child 0 shows saved search records and a
 * grid of hot keywords, and child 1 shows results under three tabs. A search starts from the
 * editor's search key, a tapped record or a tapped hot keyword. Each one fills the shared
 * requestData with the keyword, page 1 and a category code chosen from the selected tab and the
 * "from" extra, then submits it through KeywordSearchPresenter. onRequestSuccess tells the
 * hot-keyword and search answers apart by URL and fills the video or user list. Load-more pages
 * append to the same lists, steered by page, loadingMore and one has-more flag per tab.
 */
package cn.prirenia.niupianwang.view.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.prirenia.niupianwang.R;
import cn.prirenia.niupianwang.adapter.SearchResultUserAdapter;
import cn.prirenia.niupianwang.adapter.SearchResultVideoAdapter;
import cn.prirenia.niupianwang.requestdatamodel.SearchRequestData;
import cn.prirenia.niupianwang.resultdatamodel.BaseMessageModel;
import cn.prirenia.niupianwang.resultdatamodel.RecordStringData;
import cn.prirenia.niupianwang.resultdatamodel.CollectUserListData;
import cn.prirenia.niupianwang.resultdatamodel.DiscoveryLIstData;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.callback.StringCallback;

import app.client.core.adapter.HotSearchAdapter;
import app.lib.common.base.ItemAdapterBase;
import app.client.core.adapter.SearchRecordAdapter;
import app.net.api.HttpApi;
import app.common.AppUtils;
import app.client.core.common.HotSearchDiffCallback;
import app.presenter.KeywordSearchPresenter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Acts as its own listener for the editor, clicks, hot-keyword taps, tab changes, follow buttons
 * and the refresh layout, so every event lands in a method of this class and works on the shared
 * fields below.
 */
public
class SearchActivity extends BaseActivity implements
        HttpApi.HttpBasicOps,
        TextView.OnEditorActionListener,
        View.OnClickListener,
        ItemAdapterBase.ItemClickListener<RecordStringData.DataBean.ListBean.RecBean>,
        TabLayout.OnTabSelectedListener,
        SearchResultUserAdapter.FollowListener,
        OnRefreshListener,
        OnLoadMoreListener {

	// record
	public SearchRecordAdapter recordAdapter;
	/**
	 * Backing list of the record adapter, filled from AppUtils.getSearchRecords in initData;
	 * clearing the records sets this field to null.
	 */
	public List<String> recordKeywords = new ArrayList<>();
	public HotSearchAdapter hotSearchAdapter;
	/**
	 * Filled by the hot-keyword answer; its first entry's searchkey becomes the editor hint.
	 */
	public List<RecordStringData.DataBean.ListBean.RecBean> hotKeywords = new ArrayList<>();
	public SearchResultVideoAdapter videoAdapter;
	/**
	 * One list serves both video-adapter modes, so tabs using mode 0 and mode 1 overwrite each
	 * other's results.
	 */
	public List<DiscoveryLIstData.DataBean.ListBean> videoResults = new ArrayList<>();
	public SearchResultUserAdapter userAdapter;
	public List<CollectUserListData.DataBean.ListBean> userResults = new ArrayList<>();
	/**
	 * One request object reused by every search, tab switch and page load; callers overwrite only
	 * page, keyword and category, so anything they leave unset keeps its value from the previous
	 * call.
	 */
	public SearchRequestData requestData = new SearchRequestData();
	// 最近一次搜索的关键词
	public String lastKeyword = "";
	/**
	 * A single counter for all tabs: reset to 1 by each new search and tab switch, raised by
	 * onLoadMore, and lowered again by onRequestError when a load-more fails.
	 */
	public int page = 1;
	/**
	 * True while a load-more request is out; onRequestSuccess appends results when it is set,
	 * replaces them when it is clear, and resets it in either case.
	 */
	public boolean loadingMore;
	public final String fromDiscoveryTag = "FromDiscovery";
	public final String fromFindPersonTag = "FromFindPerson";
	/**
	 * Holds the "from" extra, which decides whether tab 0 or tab 2 lists users; tab 1 uses
	 * category 2 for both sources.
	 */
	public String fromSource = "";
	/**
	 * One flag per tab position, written by setHasMore from each search answer and read by
	 * onLoadMore for the selected tab only.
	 */
	public boolean hasMoreFirstTab = true;
	public boolean hasMoreSecondTab = true;
	public boolean hasMoreThirdTab = true;

	/**
	 * Created and attached in initData and detached in onDestroy; it serves load for hot keywords,
	 * submit for searches and request for follows.
	 */
	public KeywordSearchPresenter requester;
	@BindView
	(
			R.id.tv_cancel
	) public TextView tvCancel;
	@BindView
	(
			R.id.et_search
	) public EditText etSearch;
	@BindView
	(
			R.id.tv_clear_record
	) public TextView tvClear;
	@BindView
	(
			R.id.recycler_hot_search
	) public RecyclerView recyclerHotSearch;
	/**
	 * Child 0 holds the records and hot keywords, child 1 the tabs and results.
	 */
	@BindView
	(
			R.id.viewswitcher
	) public ViewSwitcher switcher;
	@BindView
	(
			R.id.recycler_search_result
	) public RecyclerView recycler_result;
	@BindView
	(
			R.id.img_clear
	) public ImageView imgClear;
	/**
	 * Wraps the result list; initView turns pull-to-refresh off and load-more on.
	 */
	@BindView
	(
			R.id.smart
	) public SmartRefreshLayout smart;
	@BindView
	(
			R.id.rela_load_error
	) public RelativeLayout relaError;
	@BindView
	(
			R.id.tab
	) public TabLayout tabLayout;
	@BindView
	(
			R.id.recycler_record
	) public RecyclerView recyclerRecord;

	@Override
    public int getLayoutId()
    {
        return R.layout.activity_search;
    }

	/**
	 * Reads the "from" extra first, because the tab labels and every category choice later depend
	 * on it.
	 */
	@Override
	public void initView()
	{
		// getStringExtra gives null when the extra is absent; the equals calls below are made on
		// the constant tags, so a null source simply matches neither.
		fromSource = getIntent().getStringExtra("from");
		switcher.setDisplayedChild(0);
		etSearch.clearFocus();
		smart.setRefreshHeader(new ClassicsHeader(this));
		smart.setRefreshFooter(new ClassicsFooter(this));
		smart.setEnableLoadMore(true);
		smart.setEnableRefresh(false);
		// From find-person, tab 0 is labelled users and tab 2 videos, matching the category codes
		// picked elsewhere (3 for tab 0, 4 for tab 2).
		if(fromFindPersonTag.equals(fromSource)){
			tabLayout.getTabAt(0).setText("用户");
			tabLayout.getTabAt(2).setText("视频");
		}
	}

	/**
	 * Registers listeners on adapters that initData creates, so initData must have run before this
	 * or these calls meet null adapters.
	 */
	@Override
	public void initListener()
	{
		this.etSearch.setOnEditorActionListener(this);
		this.tvCancel.setOnClickListener(this);
		// A tapped record runs the same search as the editor, but unlike the editor and
		// hot-keyword paths it does not store the keyword again.
		recordAdapter.setOnItemClickListener(new ItemAdapterBase.ItemClickListener<String>()
		{
			@Override
			public
			void onItemClick(View itemView, String item, int position)
			{
				etSearch.setText(item);
				page = 1;
				requestData.setPage("" + page);
				requestData.setS(item);
				lastKeyword = item;
				// Category code by tab and source: tab 1 is always "2"; tab 0 is "4" from
				// discovery and "3" from find-person; tab 2 the reverse. For example, discovery
				// with tab 2 selected sends "3". With any other source, tabs 0 and 2 leave c at
				// its last value.
				switch(tabLayout.getSelectedTabPosition()){
					case 0:
						if(fromDiscoveryTag.equals(fromSource)){
							//发现-视频
							requestData.setC("4");
						}else if(fromFindPersonTag.equals(fromSource)){
							//找人-用户
							requestData.setC("3");
						}
						break;
					case 1:
						requestData.setC("2");
						break;
					case 2:
						if(fromDiscoveryTag.equals(fromSource)) {
							//发现-用户
							requestData.setC("3");
						}else if(fromFindPersonTag.equals(fromSource)) {
							//找人-视频
							requestData.setC("4");
						}
						break;
				}
				requester.submit("https://apis.service.example/Client/Index/searech_data", requestData.getParams());
				switcher.setDisplayedChild(1);
			}
		});
		hotSearchAdapter.setOnItemClickListener(this);
		this.tvClear.setOnClickListener(this);
		this.tabLayout.addOnTabSelectedListener(this);
		this.etSearch.setOnClickListener(this);
		this.imgClear.setOnClickListener(this);
		// Shows the clear icon only while the editor holds text; INVISIBLE rather than GONE keeps
		// its space, so the editor does not resize.
		this.etSearch.addTextChangedListener(new TextWatcher()
		{
			@Override
			public
			void beforeTextChanged(CharSequence s, int start, int count, int after)
			{

			}

			@Override
			public
			void onTextChanged(CharSequence s, int start, int before, int count)
			{

			}

			@Override
			public
			void afterTextChanged(Editable s)
			{
				if(s != null && s.toString().length() > 0)
				{
					imgClear.setVisibility(View.VISIBLE);
				}
				else
				{
					imgClear.setVisibility(View.INVISIBLE);
				}
			}
		});
		// The adapter's mode picks the screen: mode 0 opens VideoPlayActivity, any other mode
		// opens ArticleReadActivity, both with the item id. The tab handlers set mode 1 for tab 1
		// and mode 0 for the video tab.
		videoAdapter.setOnItemClickListener(new ItemAdapterBase.ItemClickListener<DiscoveryLIstData.DataBean.ListBean>()
		{
			@Override
			public
			void onItemClick(View itemView, DiscoveryLIstData.DataBean.ListBean item, int position)
			{
				if (videoAdapter.getMode() == 0)
				{
					startActivity(
							new Intent(SearchActivity.this, VideoPlayActivity.class)
									.putExtra("id", item.getId())
					);
				}
				else
				{
					startActivity(
							new Intent(SearchActivity.this, ArticleReadActivity.class)
									.putExtra("id", item.getId())
					);
				}
			}
		});
		userAdapter.setOnItemClickListener(new ItemAdapterBase.ItemClickListener<CollectUserListData.DataBean.ListBean>()
		{
			@Override
			public
			void onItemClick(View itemView, CollectUserListData.DataBean.ListBean item, int position)
			{
				// The user id travels under the key "userid", not "id" as the video and article
				// screens use.
				startActivity(new Intent(SearchActivity.this, UserHostPageActivity.class).putExtra("userid", item.getId()));
			}
		});
		this.smart.setOnRefreshListener(this);
		this.smart.setOnLoadMoreListener(this);
	}

	@Override
	public void initData()
	{
		// The presenter is attached to this view before its first load, so the hot-keyword
		// response can come back through onRequestSuccess.
		requester = new KeywordSearchPresenter();
		requester.attachView(this);
		requester.load("https://apis.service.example/Client/Index/keywords");
		// Saved records are copied into the list the record adapter is built on just below, so
		// they appear without a separate notify.
		recordKeywords.clear();
		recordKeywords.addAll(AppUtils.getSearchRecords());
		// Defaults before any search: category "4", page "1", empty keyword, source "1" and the
		// stored token; the token and source are set only here and ride along on every later
		// search.
		requestData.setC("4");
		requestData.setPage("1");
		requestData.setS("");
		requestData.setSource("1");
		requestData.setKanToken(AppUtils.getKanToken());
		recordAdapter = new SearchRecordAdapter(recordKeywords, this);
		// Records wrap in rows like tags, starting from the left and centred vertically within
		// each row.
		FlexboxLayoutManager manager = new FlexboxLayoutManager(this);
		manager.setFlexWrap(FlexWrap.WRAP);
		manager.setAlignItems(AlignItems.CENTER);
		manager.setFlexDirection(FlexDirection.ROW);
		manager.setJustifyContent(JustifyContent.FLEX_START);
		recyclerRecord.setAdapter(recordAdapter);
		recyclerRecord.setLayoutManager(manager);
		this.hotSearchAdapter = new HotSearchAdapter(hotKeywords, this);
		// Hot keywords are laid out in a grid of two columns.
		this.recyclerHotSearch.setLayoutManager(new GridLayoutManager(this, 2));
		this.recyclerHotSearch.setAdapter(hotSearchAdapter);
		// The result list starts on the video adapter; the user adapter is built here too but is
		// attached only when a user answer arrives.
		this.videoAdapter = new SearchResultVideoAdapter(videoResults, this);
		this.recycler_result.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
		this.recycler_result.setAdapter(videoAdapter);
		this.userAdapter = new SearchResultUserAdapter(userResults, this);
	}

	@Override
	public void onDestroy()
	{
		// requester is created in initData, so this teardown relies on initData having run.
		requester.detachView();
		super.onDestroy();
	}

	@Override
	public
	void hideLoadError()
	{
		// loadErrorLayout is looked up again on each call; only a VISIBLE overlay is hidden, so an
		// INVISIBLE one stays as it is.
		loadErrorLayout = findViewById(R.id.rela_load_error);
		if(loadErrorLayout != null)
		{
			if(loadErrorLayout.getVisibility() == View.VISIBLE)
			{
				loadErrorLayout.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Acts only while the overlay is GONE. If the overlay is already visible, its title, image and
	 * progress bar are left as they are. showSearchEmpty also replaces this loading state.
	 */
	@Override
	public
	void showLoading()
	{
		loadErrorLayout = findViewById(R.id.rela_load_error);
		if(loadErrorLayout != null)
		{
			if(loadErrorLayout.getVisibility() == View.GONE)
			{
				loadErrorLayout.setVisibility(View.VISIBLE);
				TextView tv = findViewById(R.id.tv_title_load);
				TextView content = findViewById(R.id.tv_content_load);
				content.setVisibility(View.INVISIBLE);
				tv.setText("Loading...");
				findViewById(R.id.img).setVisibility(View.INVISIBLE);
				ContentLoadingProgressBar progressBar = findViewById(R.id.progress_bar);
				progressBar.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public
	void showSearchEmpty()
	{
		loadErrorLayout = findViewById(R.id.rela_load_error);
		if(loadErrorLayout != null)
		{
			// also over the spinner that showLoading put up when the tab was switched
			if(loadErrorLayout.getVisibility() == View.GONE || findViewById(R.id.progress_bar).getVisibility() == View.VISIBLE)
			{
				loadErrorLayout.setVisibility(View.VISIBLE);
				ImageView img = findViewById(R.id.img);
				TextView tv = findViewById(R.id.tv_title_load);
				img.setVisibility(View.VISIBLE);
				img.setImageResource(R.mipmap.img_sousouwujieguo);
				tv.setText("没有搜索到相关结果，换个关键词试试");
				ContentLoadingProgressBar progressBar = findViewById(R.id.progress_bar);
				progressBar.setVisibility(View.INVISIBLE);
			}
		}
	}

	/**
	 * Empties the hot-keyword grid: diffs the adapter's current list against a new empty list
	 * without move detection, swaps the empty list in, then dispatches the diff so the rows are
	 * removed as removals rather than a full reset.
	 */
	public
	void refreshHotSearchList()
	{
		ArrayList<RecordStringData.DataBean.ListBean.RecBean> temp = new ArrayList<>();
		DiffUtil.DiffResult result = DiffUtil.calculateDiff(
				new HotSearchDiffCallback(hotSearchAdapter.getList(), temp),
				false
		);
		hotSearchAdapter.setList(temp);
		result.dispatchUpdatesTo(hotSearchAdapter);
	}

	@Override
	public
	void onRequestSuccess(String response, String reqUrl)
	{
		try
		{
			// Both answers share this callback, so the request URL is the only thing that tells
			// them apart.
			if("https://apis.service.example/Client/Index/keywords".equals(reqUrl))
			{
				RecordStringData records = AppUtils.gson.fromJson(response, RecordStringData.class);
				this.hotKeywords.clear();
				// With no rec list the keywords stay cleared and the method returns before the
				// adapter is notified or the hint is set.
				if(records.getData().getList().getRec() == null)
				{
					return;
				}
				this.hotKeywords.addAll(records.getData().getList().getRec());
				hotSearchAdapter.notifyDataSetChanged();
				// The hint shows the first hot keyword, so the editor suggests a search without
				// holding text.
				etSearch.setHint("大家都在搜：" + hotKeywords.get(0).getSearchkey());
			}
			else if("https://apis.service.example/Client/Index/searech_data".equals(reqUrl))
			{
				// Closes the footer after a load-more and the header otherwise, so the refresh
				// layout never stays spinning after an answer.
				if(smart != null)
				{
					if(loadingMore)
					{
						this.smart.finishLoadMore();
					}
					else
					{
						this.smart.finishRefresh();
					}
				}
				// Picks the parser by tab and source. From find-person, tabs 1 and 2 are videos
				// and tab 0 users; otherwise tabs 0 and 1 are videos and tab 2 users. For example,
				// find-person with tab 0 selected gives false, so the answer is read as
				// CollectUserListData.
				boolean isVideo = false;
				if(fromFindPersonTag.equals(fromSource)){
					isVideo = (tabLayout.getSelectedTabPosition() == 2 || tabLayout.getSelectedTabPosition() == 1);
				}else {
					isVideo = (tabLayout.getSelectedTabPosition() == 0 || tabLayout.getSelectedTabPosition() == 1);
				}
				if(isVideo){
					this.recycler_result.setVisibility(View.VISIBLE);
					DiscoveryLIstData results = AppUtils.gson.fromJson(response, DiscoveryLIstData.class);
					// A has value of 2 sets the selected tab's flag to false, so onLoadMore stops
					// requesting and shows the "no more" toast instead.
					setHasMore(results.getData().getHas());
					// A code other than 200 is treated like an empty list: a fresh search hides
					// the results and shows the empty overlay, while a failed next page keeps what
					// is already shown.
					if(results.getCode() != 200 || results.getData().getList().size() == 0)
					{
						// an empty next page keeps the results shown
						if(!loadingMore)
						{
							recycler_result.setVisibility(View.GONE);
							showSearchEmpty();
						}
						loadingMore = false;
						return;
					}
					// Past the empty check: a fresh search replaces the list, a load-more appends
					// to it and clears the flag.
					hideLoadError();
					if(!loadingMore)
					{
						this.videoResults.clear();
					}
					else
					{
						loadingMore = false;
					}
					if(results.getData().getList() == null)
					{
						return;
					}
					videoResults.addAll(results.getData().getList());
					// If the user adapter is attached, the video adapter is put back, which
					// redraws from scratch; otherwise only a notify is needed and the scroll
					// position stays.
					if(recycler_result.getAdapter() instanceof SearchResultUserAdapter){
						recycler_result.setAdapter(videoAdapter);
					}else{
						videoAdapter.notifyDataSetChanged();
					}
				}else{
					// The user branch mirrors the video one, using CollectUserListData and the
					// user adapter.
					CollectUserListData result = AppUtils.gson.fromJson(response, CollectUserListData.class);
					setHasMore(result.getData().getHas());
					if(result.getCode() != 200 || result.getData().getList().size() == 0)
					{
						if(!loadingMore)
						{
							recycler_result.setVisibility(View.GONE);
							showSearchEmpty();
						}
						loadingMore = false;
						return;
					}else{
						recycler_result.setVisibility(View.VISIBLE);
					}
					hideLoadError();
					if(!loadingMore)
					{
						userResults.clear();
					}
					else
					{
						loadingMore = false;
					}
					if(result.getData().getList() == null)
					{
						return;
					}
					userResults.addAll(result.getData().getList());
					// As for videos: bound once, then only redrawn, so a next page keeps the scroll.
					if(userAdapter == null){
						userAdapter = new SearchResultUserAdapter(userResults, this);
						recycler_result.setAdapter(userAdapter);
					}else if(recycler_result.getAdapter() != userAdapter){
						recycler_result.setAdapter(userAdapter);
					}else{
						userAdapter.notifyDataSetChanged();
					}
					// The follow listener is set on every user answer, so follow taps in the list
					// reach onFollow.
					userAdapter.setListener(this);
				}
			}
		}
		catch(Exception e)
		{
			// A parse failure or a null in the getter chains above ends here: a network-error
			// toast, and the message is reported to analytics with a "searchactivity:" prefix.
			AppUtils.showShortToast(this, getResources().getString(R.string.net_error));
			MobclickAgent.reportError(this, "searchactivity:" + e.getMessage());
		}
	}

	/**
	 * Whether the selected tab has another page, as the last answer for it said (has 2: the last page),
	 * so a new keyword or a refresh can page again.
	 */
	public
	void setHasMore(int has)
	{
		switch(tabLayout.getSelectedTabPosition()){
			case 0:
				// Only the value 2 means last page: for example has 1 or 0 leaves the flag true,
				// so a later load-more still sends a request.
				hasMoreFirstTab = has != 2;
				break;
			case 1:
				hasMoreSecondTab = has != 2;
				break;
			default:
				hasMoreThirdTab = has != 2;
				break;
		}
	}

	/**
	 * Closes whichever spinner is running, then shows the error overlay. A failed load-more gives
	 * its page back, so the next one asks for it again and a new search is not appended.
	 */
	@Override
	public
	void onRequestError()
	{
		if(smart != null)
		{
			if(smart.getState() == RefreshState.Refreshing)
			{
				this.smart.finishRefresh();
			}
			else if(smart.getState() == RefreshState.Loading)
			{
				this.smart.finishLoadMore();
				// For example, onLoadMore raised page to 3 and the request failed; page drops back
				// to 2, so the next load-more asks for 3 again.
				page--;
				loadingMore = false;
			}
		}
		showLoadError();
	}

	@Override
	public
	void onClick(View v)
	{
		switch(v.getId())
		{
			case R.id.et_search:
				// initView cleared focus from the editor; a tap makes it focusable again, takes
				// focus and forces the soft keyboard visible.
				etSearch.setFocusable(true);
				etSearch.setFocusableInTouchMode(true);
				etSearch.requestFocus();
				getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
				AppUtils.showSoftInput(etSearch, this);
				break;
			case R.id.img_clear:
				this.etSearch.setText("");
				break;
			case R.id.tv_cancel:
				finish();
				break;
			case R.id.tv_clear_record:
				// Clearing drops the adapter and the list reference, detaches the record list from
				// its view and wipes the stored records.
				recordAdapter = null;
				if(recordKeywords != null)
				{
					recordKeywords.clear();
					recordKeywords = null;
				}
				recyclerRecord.setAdapter(null);
				AppUtils.clearSearchRecords();
				break;
		}
	}

	@Override
	public
	boolean onEditorAction(TextView v, int actionId, KeyEvent event)
	{
		// Only the search key with non-empty text starts a search and returns true to consume the
		// action; anything else returns false and gets the default handling.
		if(actionId == EditorInfo.IME_ACTION_SEARCH && !TextUtils.isEmpty(etSearch.getText().toString()))
		{
			AppUtils.hideSoftInput(this);
			// Switches to the results child only if it is not already showing.
			if(!switcher.getChildAt(1).isShown())
			{
				switcher.setDisplayedChild(1);
			}
			page = 1;
			requestData.setPage("" + page);
			requestData.setS(etSearch.getText().toString());
			lastKeyword = etSearch.getText().toString();
			switch(tabLayout.getSelectedTabPosition()){
				case 0:
					if(fromDiscoveryTag.equals(fromSource)){
						//发现-视频
						requestData.setC("4");
					}else if(fromFindPersonTag.equals(fromSource)){
						//找人-用户
						requestData.setC("3");
					}
					break;
				case 1:
					requestData.setC("2");
					break;
				case 2:
					if(fromDiscoveryTag.equals(fromSource)) {
						//发现-用户
						requestData.setC("3");
					}else if(fromFindPersonTag.equals(fromSource)) {
						//找人-视频
						requestData.setC("4");
					}
					break;
			}
			requester.submit("https://apis.service.example/Client/Index/searech_data", requestData.getParams());
			// The keyword is stored as a record after the request is submitted; the record list on
			// screen is not refreshed here.
			AppUtils.addSearchRecord(lastKeyword);
			switcher.setDisplayedChild(1);
			return true;
		}
		return false;
	}

	/**
	 * A tapped hot keyword is put into the editor and searched exactly like typed text, including
	 * being saved as a record.
	 */
	@Override
	public
	void onItemClick(View v, RecordStringData.DataBean.ListBean.RecBean data, int position)
	{
		this.etSearch.setText(data.getSearchkey());
		page = 1;
		requestData.setPage("" + page);
		requestData.setS(data.getSearchkey());
		lastKeyword = data.getSearchkey();
		switch(tabLayout.getSelectedTabPosition()){
			case 0:
				if(fromDiscoveryTag.equals(fromSource)){
					//发现-视频
					requestData.setC("4");
				}else if(fromFindPersonTag.equals(fromSource)){
					//找人-用户
					requestData.setC("3");
				}
				break;
			case 1:
				requestData.setC("2");
				break;
			case 2:
				if(fromDiscoveryTag.equals(fromSource)) {
					//发现-用户
					requestData.setC("3");
				}else if(fromFindPersonTag.equals(fromSource)) {
					//找人-视频
					requestData.setC("4");
				}
				break;
		}
		requester.submit("https://apis.service.example/Client/Index/searech_data", requestData.getParams());
		AppUtils.addSearchRecord(lastKeyword);
		switcher.setDisplayedChild(1);
	}

	@Override
	public
	void onTabSelected(TabLayout.Tab tab)
	{
		// Every tab change shows the loading overlay, resets the page and hides the results until
		// the new answer arrives.
		showLoading();
		page = 1;
		requestData.setPage("" + page);
		recycler_result.setVisibility(View.GONE);
		// On the records page no request is sent; only the video adapter's mode is set, so the
		// next search on this tab opens the matching screen.
		switch(tab.getPosition()){
			case 0:
				if(fromDiscoveryTag.equals(fromSource)) {
					if (switcher.getDisplayedChild() == 1) {
						requestData.setC("4");
						requester.submit("https://apis.service.example/Client/Index/searech_data", requestData.getParams());
						videoAdapter.setMode(0);
					} else {
						videoAdapter.setMode(0);
					}
				}else if(fromFindPersonTag.equals(fromSource)) {
					if (switcher.getDisplayedChild() == 1) {
						requestData.setC("3");
						requester.submit("https://apis.service.example/Client/Index/searech_data", requestData.getParams());
					}
				}
				break;
			case 1:
				if (switcher.getDisplayedChild() == 1)
				{
					requestData.setC("2");
					requester.submit("https://apis.service.example/Client/Index/searech_data", requestData.getParams());
					videoAdapter.setMode(1);
				}
				else
				{
					videoAdapter.setMode(1);
				}
				break;
			case 2:
				if(fromDiscoveryTag.equals(fromSource)) {
					if (switcher.getDisplayedChild() == 1) {
						requestData.setC("3");
						requester.submit("https://apis.service.example/Client/Index/searech_data", requestData.getParams());
					}
				}else if(fromFindPersonTag.equals(fromSource)) {
					if (switcher.getDisplayedChild() == 1) {
						requestData.setC("4");
						requester.submit("https://apis.service.example/Client/Index/searech_data", requestData.getParams());
						videoAdapter.setMode(0);
					}else {
						videoAdapter.setMode(0);
					}
				}
				break;
		}
	}

	@Override
	public
	void onTabUnselected(TabLayout.Tab tab)
	{
		// Redraws the list belonging to the tab being left. Case 0 falls into case 1, so leaving
		// tab 0 also redraws the video adapter, even from find-person.
		switch(tab.getPosition()){
			case 0:
				if(fromDiscoveryTag.equals(fromSource)) {
					videoAdapter.notifyDataSetChanged();
				}else if(fromFindPersonTag.equals(fromSource)) {
					userAdapter.notifyDataSetChanged();
				}
				// falls through
			case 1:
				videoAdapter.notifyDataSetChanged();
				break;
			case 2:
				if(fromDiscoveryTag.equals(fromSource)) {
					userAdapter.notifyDataSetChanged();
				}else if(fromFindPersonTag.equals(fromSource)) {
					videoAdapter.notifyDataSetChanged();
				}
				break;
		}
	}

	@Override
	public
	void onTabReselected(TabLayout.Tab tab)
	{

	}

	/**
	 * Uses its own local request object, so a follow never changes the keyword, page or category
	 * held in the shared requestData.
	 */
	@Override
	public
	void onFollow(final String uid)
	{
		SearchRequestData requestData = new SearchRequestData();
		requestData.setKanToken(AppUtils.getKanToken());
		requestData.setId("1");
		requestData.setUid(uid);
		// The answer comes back through this callback rather than onRequestSuccess, so the
		// search-handling code there never sees it.
		requester.request("https://apis.service.example/Client/Index/concern", requestData.getParams(), new StringCallback()
		{
			@Override
			public
			void onError(Call call, Exception e, int i)
			{
				AppUtils.showShortToast(SearchActivity.this, "操作失败");
			}

			@Override
			public
			void onResponse(String response, int i)
			{
				BaseMessageModel result = AppUtils.gson.fromJson(response, BaseMessageModel.class);
				if(result.getCode() != 200)
				{
					AppUtils.showShortToast(SearchActivity.this, "操作失败");
					return;
				}
				// Only the first user with a matching id is updated: a server message containing
				// "取消" means unfollowed (gz = 0), anything else followed (gz = 1). The list is then
				// redrawn in full.
				for(CollectUserListData.DataBean.ListBean user : userResults){
					if(user.getId().equals(uid)){
						if(result.getError().contains("取消")){
							user.setGz(0);
						}else{
							user.setGz(1);
						}
						break;
					}
				}
				// Redrawn even when no listed user matched the id; the server message is then
				// shown as a toast.
				userAdapter.notifyDataSetChanged();
				AppUtils.showShortToast(SearchActivity.this, result.getError());
			}
		});
	}

	@Override
	public
	void onRefresh(@NonNull RefreshLayout refreshlayout)
	{
		// Clears loadingMore so the answer replaces the list; page is not touched, so the request
		// keeps the page requestData already holds. Pull-to-refresh is disabled in initView, so a
		// pull gesture does not start this.
		loadingMore = false;
		switch(tabLayout.getSelectedTabPosition()){
			case 0:
				if(fromDiscoveryTag.equals(fromSource)) {
					//发现-视频
					requestData.setC("4");
					requester.submit("https://apis.service.example/Client/Index/searech_data", requestData.getParams());
					videoAdapter.setMode(0);
				}else if(fromFindPersonTag.equals(fromSource)){
					//找人-用户
					requestData.setC("3");
					requester.submit("https://apis.service.example/Client/Index/searech_data", requestData.getParams());
				}
				break;
			case 1:
				requestData.setC("2");
				requester.submit("https://apis.service.example/Client/Index/searech_data", requestData.getParams());
				videoAdapter.setMode(1);
				break;
			case 2:
				if(fromDiscoveryTag.equals(fromSource)) {
					//发现-用户
					requestData.setC("3");
					requester.submit("https://apis.service.example/Client/Index/searech_data", requestData.getParams());
				}else if(fromFindPersonTag.equals(fromSource)) {
					//找人-视频
					requestData.setC("4");
					requester.submit("https://apis.service.example/Client/Index/searech_data", requestData.getParams());
					videoAdapter.setMode(0);
				}
				break;
		}
	}

	/**
	 * page is incremented before it is copied into the request. After a fresh search (page 1) the
	 * first load-more asks for page "2". With no more pages, no request is sent, the footer is
	 * closed at once and the next answer is again taken as a fresh list.
	 */
	@Override
	public
	void onLoadMore(@NonNull RefreshLayout refreshlayout)
	{
		// Set before the checks so that onRequestSuccess treats the answer as an appended page;
		// each "no more" path resets it at once.
		loadingMore = true;
		switch(tabLayout.getSelectedTabPosition()){
			case 0:
				if(!hasMoreFirstTab){
					AppUtils.showShortToast(this, "没有更多了");
					smart.finishLoadMore();
					loadingMore = false;
				}else{
					// For example, after a fresh search page is 1; this makes it 2, and
					// onRequestError brings it back to 1 if the request fails.
					page++;
					if(fromDiscoveryTag.equals(fromSource)) {
						//发现-视频
						requestData.setC("4");
						requestData.setPage("" + page);
						requester.submit("https://apis.service.example/Client/Index/searech_data", requestData.getParams());
						videoAdapter.setMode(0);
					}else if(fromFindPersonTag.equals(fromSource)) {
						//找人-用户
						requestData.setC("3");
						requestData.setPage("" + page);
						requester.submit("https://apis.service.example/Client/Index/searech_data", requestData.getParams());
					}
				}
				break;
			case 1:
				if(!hasMoreSecondTab){
					AppUtils.showShortToast(this, "没有更多了");
					smart.finishLoadMore();
					loadingMore = false;
				}else{
					page++;
					requestData.setC("2");
					requestData.setPage("" + page);
					requester.submit("https://apis.service.example/Client/Index/searech_data", requestData.getParams());
					videoAdapter.setMode(1);
				}
				break;
			case 2:
				if(!hasMoreThirdTab){
					AppUtils.showShortToast(this, "没有更多了");
					smart.finishLoadMore();
					loadingMore = false;
				}else{
					page++;
					if(fromDiscoveryTag.equals(fromSource)) {
						//发现-用户
						requestData.setC("3");
						requestData.setPage("" + page);
						requester.submit("https://apis.service.example/Client/Index/searech_data", requestData.getParams());
					}else if(fromFindPersonTag.equals(fromSource)) {
						//找人-视频
						requestData.setC("4");
						requestData.setPage("" + page);
						requester.submit("https://apis.service.example/Client/Index/searech_data", requestData.getParams());
						videoAdapter.setMode(0);
					}
				}
				break;
		}
	}

}
