/*
 * Shows a pull-to-refresh list of recommended games inside an activity. The constructor stores the
 * session and channel values, builds cached, rounded image options, inflates the layout, wires the
 * adapter and listeners, and then requests the first page. requestPage signs the query with an MD5
 * over the session fields and posts it asynchronously. RecommendDataCallback then writes the
 * parsed list into games, replaces or appends the adapter's rows by replaceMode, and calls
 * finishRefresh. The helper listener classes read the package-private fields (activity, adapter,
 * listView, games, paging values), so these must be set before any callback runs.
 */
package com.braveren.android.sdk.account;

import android.app.Activity;
import android.app.Dialog;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braveren.android.sdk.adapter.ItemClickListener;
import com.braveren.android.sdk.adapter.MoreGamesAdapter;
import com.braveren.android.sdk.image.core.ImageLoader;
import com.braveren.android.sdk.image.core.ImageOptions;
import com.braveren.android.sdk.image.core.ImageOptionsBuilder;
import com.braveren.android.sdk.image.core.display.RoundedImageDisplayer;
import com.braveren.android.sdk.listview.ListViewListener;
import com.braveren.android.sdk.listview.XListView;
import com.braveren.android.sdk.request.GameInfo;
import com.braveren.android.sdk.request.PageQueryRequest;
import com.braveren.android.sdk.request.RequestContext;
import com.braveren.android.sdk.parser.GameListParser;
import com.braveren.android.sdk.util.CommonUtil;
import com.braveren.android.sdk.util.HttpDispatcher;
import com.braveren.android.sdk.util.ResourceUtil;
import com.braveren.android.sdk.util.ResultCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class GameRecommendationPage extends LinearLayout {
    Activity activity;
    com.braveren.android.sdk.adapter.MoreGamesAdapter adapter;
    Dialog dialog;
    FrameLayout.LayoutParams dialogLayoutParams;
    private SimpleDateFormat dateFormat;
    private TextView emptyView;
    private String channelId;
    private Integer gameId;
    private String userId;
    private String appId;
    private String channel;
    private String version;
    private Integer sessionId;
    private String token;
    private String extraParam;
    View clauseView;
    XListView listView;
    private final String logTag = "GameRecommendationPage";
    protected ImageLoader imageLoader;
    private ImageOptions displayOptions;

    private PageQueryRequest requestParams;

    private ArrayList initialGames;
    /**
     * Holds only the most recent page returned by the server, because RecommendDataCallback
     * replaces the reference on every response; it is not a running total.
     */
    ArrayList games;

    /**
     * These are the paging values for the first request, which uses start 0 and size 10. A
     * response shorter than pageSize turns load-more off.
     */
    int pageStart;
    int pageSize;

    /**
     * When true, a response replaces the adapter's rows; otherwise it is appended. It starts as
     * true.
     */
    boolean replaceMode;


    /**
     * Instantiates a new game recommendation page.
     *
     * @param appId  the app id
     * @param channelId the channel id
     * @param gameId the game id
     * @param channel the channel
     * @param version the version
     * @param sessionId the session id
     * @param activity the activity
     * @param initialGames the initial games
     */
    public GameRecommendationPage(Activity activity, String appId,
                          String channelId, Integer gameId, String userId, String token, String channel,
                          String version, Integer sessionId, String extraParam, ArrayList initialGames) {
        super(activity);
        imageLoader = ImageLoader.getInstance();
        this.initialGames = new ArrayList();
        pageStart = 0;
        pageSize = 10;
        replaceMode = true;


        this.channelId = channelId;
        this.gameId = gameId;
        this.userId = userId;
        this.appId = appId;
        this.channel = channel;
        this.version = version;
        this.sessionId = sessionId;
        this.token = token;
        this.activity = activity;
        this.extraParam = extraParam;
        // Loading, empty-URI and failure states all show the same placeholder drawable. Loaded
        // images are cached in memory and on disk and drawn through a RoundedImageDisplayer.
        this.displayOptions = new ImageOptionsBuilder().setLoadingImage(ResourceUtil.getDrawableId(activity,"sq_gift_default_loading"))
                .setEmptyUriImage(ResourceUtil.getDrawableId(activity,"sq_gift_default_loading"))
                .setFailureImage(ResourceUtil.getDrawableId(activity,"sq_gift_default_loading"))
                .setResetBeforeLoading(true).setCacheInMemory(true)
                .setCacheOnDisk(true)
                .setDisplayer(new RoundedImageDisplayer(20)).build();
        games = new ArrayList();

        // The empty list created earlier is overwritten here, so initialGames is exactly the
        // argument passed in.
        this.initialGames = initialGames;
        // The order matters: initAdapter needs listView and emptyView from initViews, and the
        // first request must follow initAdapter because its callback writes into adapter and
        // listView. The listener fields are already set, since Java runs field initializers right
        // after super and before the rest of the constructor body.
        initViews();
        initAdapter();
        bindListeners();
        requestPage(pageStart, pageSize);
    }

    /**
     * Initialize the views in this layout.
     */
    private void initViews() {
        inflate(activity, ResourceUtil.getLayoutId(activity,"sq_game_recommendationpage_layout"), this);
        this.listView = (XListView) findViewById(ResourceUtil.getViewId(activity,"sq_show_game_refresh_list"));
        this.emptyView = (TextView) findViewById(ResourceUtil.getViewId(activity,"sq_empty_list_view"));
        emptyView.setText("下拉刷新数据\n上拉加载更多");
        // The empty view shows the pull-down and pull-up hint and is displayed whenever the
        // adapter has no rows.
        this.listView.setEmptyView(emptyView);
        this.listView.setDivider(null);
        this.listView.setDividerHeight(0);


    }

    /**
     * Requests one page of recommended games from the server; the result
     * is delivered to the data callback.
     */
    final void requestPage(int pageIndex, int pageSize) {
        // The signature input joins, with no separators, the session id, app id, version, channel,
        // MAC address, device id, action name, channel id, timestamp and extraParam. A null value
        // is appended as "null". Its lower-case MD5 is sent as the last request argument, so
        // reordering or adding a field changes the signature.
        int timestamp = CommonUtil.getTimestamp();
        String macAddr = CommonUtil.getMacAddress(activity);
        String deviceId = CommonUtil.getDeviceId(activity);
        String signingString = sessionId
                + appId
                + version
                + channel
                + macAddr
                + deviceId
                + "more_game"
                + channelId
                + timestamp
                + extraParam;

        // Each call builds a fresh request from the given page index and size; the pageStart and
        // pageSize fields are not updated here.
        requestParams = new PageQueryRequest(
                "more_game",
                appId,
                sessionId,
                channel,
                version, macAddr, deviceId,
                gameId, userId, token, channelId, timestamp,
                pageIndex, pageSize,
                CommonUtil.getDefaultCode(),
                CommonUtil.toLowerMd5(signingString)
        );
        // Returns at once. The result parsed by GameListParser arrives later through dataCallback,
        // whose success and error paths both call finishRefresh.
        HttpDispatcher.requestAsync(
                activity,
                new RequestContext("https://api.gamesdk.example/sdk/ext/getInfo.php", activity, this.requestParams, new GameListParser()),
                dataCallback);

    }
    /**
     * Created in a field initializer, so it already exists when the constructor calls requestPage.
     */
    private com.braveren.android.sdk.util.ResultCallback dataCallback = new RecommendDataCallback(this);

    /**
     * Fills the clause view with the game's icon, name, description
     * and the confirm button.
     */
    final void showClauseDialog(GameInfo gameInfo) {
        // The clause view is inflated once with no parent and reused, so later calls only rewrite
        // its icon, texts and button listener.
        if (null == clauseView) {
            LayoutInflater inflater = LayoutInflater.from(activity);
            clauseView = inflater.inflate(ResourceUtil.getLayoutId(activity,"sq_loginclause_dialog"), null);
        }

        ImageView ivGameIcon = (ImageView) clauseView
                .findViewById(ResourceUtil.getViewId(activity,"sq_login_clause_dialog_iv_icon"));
        ivGameIcon.setVisibility(View.VISIBLE);
        this.imageLoader.displayImage(gameInfo.getIconUrl(), ivGameIcon);

        TextView tvGameName = (TextView) clauseView
                .findViewById(ResourceUtil.getViewId(activity,"sq_login_clause_dialog_iv_title"));

        // Name and description are parsed as HTML, so markup in the server's text renders instead
        // of showing as tags.
        tvGameName.setText(Html.fromHtml(gameInfo.getGameName()));

        TextView tvClauseContent = (TextView) clauseView
                .findViewById(ResourceUtil.getViewId(activity,"sq_login_clause_dialog_tv_content"));
        tvClauseContent.setText(Html.fromHtml(gameInfo.getDes()));

        Button btnLinkAgree = (Button) clauseView
                .findViewById(ResourceUtil.getViewId(activity,"sq_login_clause_dialog_btn_agree"));

        btnLinkAgree.setText("确 定");
        btnLinkAgree.setOnClickListener(new DialogCloseClickListener(this));

    }

    /**
     * Sets up the list view and its adapter.
     */
    private void initAdapter() {
        this.listView.setPullRefreshEnable(true);
        this.listView.setPullLoadEnable(true);
        // The adapter gets the same games list object that exists now. Later responses reach it
        // through setItems or addItems, because the callback swaps the games reference.
        this.adapter = new MoreGamesAdapter(this.games, activity, this.displayOptions, this.imageLoader, initialGames);
        this.adapter.setItemClickListener(itemListener);
        this.listView.setListViewListener(listListener);
        this.listView.setAdapter(adapter);

        // The first refresh label shows minutes only; finishRefresh later switches the format to
        // include seconds.
        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        this.listView.setRefreshTime(dateFormat.format(new Date()));
    }

    /**
     * Assign listeners to the corresponding views and listen to clicking
     * events.
     */
    private void bindListeners() {
        this.listView.setListViewListener(listListener);
        this.emptyView.setOnTouchListener(new TouchResetListener(this));
        this.listView.setOnItemClickListener(new GameItemClickListener(this));

    }

    private ItemClickListener itemListener = new DownloadOrLaunchListener(this);

    /**
     * While dialogLayoutParams is null, each call returns a newly created 342 by 342 centered
     * layout from CommonUtil.
     */
    final FrameLayout.LayoutParams getDialogLayoutParams() {
        if (null == this.dialogLayoutParams) {
            return CommonUtil.createLayoutParams(this.activity, 342, 342,
                    Gravity.CENTER);
        }
        return this.dialogLayoutParams;
    }

    private ListViewListener listListener = new ListLoadListener(this);

    /**
     * Stops both the pull-down refresh and the load-more states, whichever one started, so success
     * and error can share it. It then stamps the label with the current time.
     */
    final void finishRefresh() {
        this.listView.stopRefresh();
        this.listView.stopLoadMore();
        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        this.listView.setRefreshTime(dateFormat.format(new Date()));
    }
}
