package kaix.mfsyj.lutils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import kaix.mfsyj.lfragment.MLLMlist;
import kaix.mfsyj.lserializable.MLLtingshulist;

/**
 * 读取json文件中的条目；文件读不到时返回空列表
 */
public class MLLreadjson {

	//指定层级(fenlei)的条目
	public List<MLLMlist> getMlist(String file, int fenlei) {
		List<MLLMlist> list = new ArrayList<MLLMlist>();
		JSONArray array = readarray(file);
		for (int i = 0; i < array.length(); i++) {
			JSONObject o = array.optJSONObject(i);
			// optInt gives 0 for a missing fenlei, so asking for level 0 also returns entries that
			// have none.
			if (o.optInt("fenlei") == fenlei) {
				list.add(new MLLMlist(o.optInt("indexid"), fenlei, o.optInt("wcategory"), o.optString("downurl"),
						o.optString("images"), o.optString("name"), o.optInt("cateid")));
			}
		}
		return list;
	}

	public static List<MLLtingshulist> gettinghsulist(String file) {
		List<MLLtingshulist> list = new ArrayList<MLLtingshulist>();
		JSONArray array = readarray(file);
		for (int i = 0; i < array.length(); i++) {
			JSONObject o = array.optJSONObject(i);
			// Every entry is kept, whatever its level; missing fields become empty strings.
			list.add(new MLLtingshulist(o.optString("firstfenlei"), o.optString("secondfenlei"), o.optString("threefenlei"),
					o.optString("tupian"), o.optString("content"), o.optString("yinpin")));
		}
		return list;
	}

	/**
	 * A missing file or text that is not a JSON array gives an empty array, so both list methods
	 * return an empty list instead of throwing.
	 */
	private static JSONArray readarray(String file) {
		try (InputStream in = new FileInputStream(file)) {
			byte[] data = new byte[in.available()];
			in.read(data);
			return new JSONArray(new String(data, "UTF-8"));
		} catch (Exception e) {
			return new JSONArray();
		}
	}
}
