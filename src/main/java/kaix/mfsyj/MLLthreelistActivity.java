/*
 * Album screen: the name and image arrive as extras "data" and "tupian". A collect label toggles
 * the album in the local favourites store, and an episode request fills a title list. Tapping a
 * title turns every loaded episode into the play queue and opens the player at that index.
 */
package kaix.mfsyj;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

import java.util.ArrayList;
import java.util.List;

import kaix.mfsyj.lbean.LLMusicItem;
import kaix.mfsyj.lserializable.MLLtingshulist;
import kaix.mfsyj.lutils.MLLGetNetworkData;

/**
 * 专辑页：图片、标题、收藏按钮和节目列表，点节目进入播放页
 */
public class MLLthreelistActivity extends MLLBaseActivity {

	private String album, tupian;
	private TextView mCollect;
	private ListView mListView;
	private MLLDetailNewsDao dao;
	private List<MLLtingshulist> mEpisodes = new ArrayList<MLLtingshulist>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_threelist);
		Intent intent = getIntent();
		album = intent.getStringExtra("data");
		tupian = intent.getStringExtra("tupian");
		((NetworkImageView) findViewById(R.id.three_image)).setImageUrl(tupian, MLLApplicationController.getInstance().getImageLoader());
		((TextView) findViewById(R.id.three_title)).setText(album);
		//收藏
		dao = new MLLDetailNewsDao(this);
		mCollect = (TextView) findViewById(R.id.three_collect);
		mCollect.setText(dao.findCollection(album) ? "已收藏" : "收藏");
		mCollect.setOnClickListener(v -> {
			// Checks the store on each tap rather than caching, so the label follows the stored
			// state.
			if (dao.findCollection(album)) {
				dao.del(album);
				mCollect.setText("收藏");
			} else {
				// Only the album name and image are kept; the other fields are empty.
				dao.add(new MLLtingshulist("", "", album, tupian, "", ""));
				mCollect.setText("已收藏");
			}
		});
		//节目列表
		mListView = (ListView) findViewById(R.id.three_list);
		// position indexes mEpisodes because the titles were built from it in the same order.
		mListView.setOnItemClickListener((parent, view, position, id) -> {
			ArrayList<LLMusicItem> items = new ArrayList<LLMusicItem>();
			for (MLLtingshulist t : mEpisodes)
				items.add(LLMusicItem.fromtingshu(t));
			MLLUIHelper.startMusicActivity(this, position, items);
		});
		MLLGetNetworkData data = new MLLGetNetworkData(this);
		data.setCallBack(new MLLGetNetworkData.EntryActivityCallback() {
			@Override
			public void entryactivity(List<MLLtingshulist> result) {
				mEpisodes = result;
				List<String> titles = new ArrayList<String>();
				for (MLLtingshulist t : result)
					titles.add(t.getContent());
				mListView.setAdapter(new ArrayAdapter<String>(MLLthreelistActivity.this, android.R.layout.simple_list_item_1, titles));
			}

			@Override
			public void loadmoredata(List<MLLtingshulist> result) {
			}

			@Override
			public void showlayout() {
			}
		});
		// The album name goes in the third-level field; page "0" routes the reply to
		// entryactivity.
		data.getResult("", "", album, "3", "0");
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Binds again on each resume.
		allowBindService();
	}
}
