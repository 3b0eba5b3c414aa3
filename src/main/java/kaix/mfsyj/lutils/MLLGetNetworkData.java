/*
 * Fetches one page of episode records. getResult builds a GET URL with five query parameters,
 * parses the JSON array into records, and routes page "0" to entryactivity and later pages to
 * loadmoredata. A failed request shows a toast and calls showlayout. The callback is read only
 * when the reply arrives.
 */
package kaix.mfsyj.lutils;

import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonArrayRequest;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import kaix.mfsyj.MLLApplicationController;
import kaix.mfsyj.lserializable.MLLtingshulist;

/**
 * 从服务器获取节目列表：第0页交给entryactivity，之后的页交给loadmoredata，出错时showlayout
 */
public class MLLGetNetworkData {

	private Context mContext;
	private EntryActivityCallback mCallBack;

	public MLLGetNetworkData(Context context) {
		mContext = context;
	}

	public void setCallBack(EntryActivityCallback callBack) {
		mCallBack = callBack;
	}

	public void getResult(String firstfenlei, String secondfenlei, String threefenlei, String type, final String page) {
		// The Uri builder encodes each value, so names with spaces or Chinese text stay valid
		// query values.
		String url = Uri.parse(MLLApplicationController.BASE_URL + "tingshulist").buildUpon()
				.appendQueryParameter("firstfenlei", firstfenlei)
				.appendQueryParameter("secondfenlei", secondfenlei)
				.appendQueryParameter("threefenlei", threefenlei)
				.appendQueryParameter("type", type)
				.appendQueryParameter("page", page).build().toString();
		JsonArrayRequest request = new JsonArrayRequest(Request.Method.GET, url, null, response -> {
			List<MLLtingshulist> result = new ArrayList<MLLtingshulist>();
			for (int i = 0; i < response.length(); i++) {
				JSONObject o = response.optJSONObject(i);
				// optString turns missing keys into empty strings.
				result.add(new MLLtingshulist(o.optString("firstfenlei"), o.optString("secondfenlei"), o.optString("threefenlei"),
						o.optString("tupian"), o.optString("content"), o.optString("yinpin")));
			}
			// Without a callback the parsed list is dropped.
			if (mCallBack == null)
				return;
			// Compared as text, so "00" counts as a later page.
			if ("0".equals(page))
				mCallBack.entryactivity(result);
			else
				mCallBack.loadmoredata(result);
		}, error -> {
			Toast.makeText(mContext, "网络不给力，检查下网络吧", Toast.LENGTH_SHORT).show();
			if (mCallBack != null)
				mCallBack.showlayout();
		});
		MLLApplicationController.getInstance().addToRequestQueue(request);
	}

	public interface EntryActivityCallback {
		void entryactivity(List<MLLtingshulist> result);

		void loadmoredata(List<MLLtingshulist> result);

		void showlayout();
	}
}
