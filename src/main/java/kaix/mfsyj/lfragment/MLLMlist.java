/*
 * Holds one record of four ints and three strings behind plain getters and setters, and is
 * Serializable so instances can go through Java object serialization.
 */
package kaix.mfsyj.lfragment;

import java.io.Serializable;

/**
 *  需要被反序列的类必须直接或间接实现Serializable接口，而且需要为所有的成员都是实现。
 */
public class MLLMlist  implements Serializable {
	
	private  int mindexid,mfenlei,mwcategory,mcateid;
	private String mdownurl,mimages,mname;
	
	/**
	 * Leaves every int at 0 and every string at null until setters run.
	 */
	public MLLMlist() {
		
	}

	/**
	 * Parameters come in a different order from the fields, with cateid last after the three
	 * strings, so swapped int arguments still compile.
	 */
	public MLLMlist(int indexid,int fenlei, int wcategory,String downurl, String images, String name,int cateid) {
		super();
		this.mindexid=indexid;
		this.mfenlei = fenlei;
		this.mwcategory = wcategory;
		this.mdownurl = downurl;
		this.mimages = images;
		this.mname = name;
		this.mcateid=cateid;
	}
	
	public int getFenlei() {
		return mfenlei;
	}

	public void setFenlei(int fenlei) {
		this.mfenlei = fenlei;
	}

	/**
	 * getAllDatas in the home tab keeps only records whose value here equals its requested
	 * category.
	 */
	public int getWcategory() {
		return mwcategory;
	}

	public void setWcategory(int category) {
		this.mwcategory = category;
	}

	public String getDownurl() {
		return mdownurl;
	}

	public void setDownurl(String downurl) {
		this.mdownurl = downurl;
	}

	public String getImages() {
		return mimages;
	}

	public void setImages(String images) {
		this.mimages = images;
	}

	public int getCateid() {
		return mcateid;
	}

	public void setCateid(int cateid) {
		this.mcateid = cateid;
	}

	public String getName() {
		return mname;
	}

	public void setName(String name) {
		this.mname = name;
	}

	public int getIndexid() {
		return mindexid;
	}

	public void setIndexid(int indexid) {
		this.mindexid = indexid;
	}
	
}
