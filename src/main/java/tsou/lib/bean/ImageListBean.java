/*
 * A list item; toString returns the title, so an ArrayAdapter shows it as the row's text.
 */
package tsou.lib.bean;

import tsou.lib.base.TsouBean;

public class ImageListBean extends TsouBean {
	public String title, logo, price2;

	public String getTitle() {
		return title;
	}

	public String getLogo() {
		return logo;
	}

	public String getPrice2() {
		return price2;
	}

	@Override
	public String toString() {
		return title;
	}
}
